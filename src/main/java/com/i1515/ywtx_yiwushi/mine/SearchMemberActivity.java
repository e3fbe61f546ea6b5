/*
 * Screen for finding members either by a typed keyword or by one of four time tabs, showing paged
 * results in a pull-to-refresh list. A keyword submit or a tab click enters search mode and asks
 * MemberNet for page 0 with the current keyWord and timeTag. refreshView applies a returned page
 * to mDates and the adapter and decides from the page count whether more pages exist. Pull-down
 * and pull-up post messages to handler, which reset or advance pageIndexNumb and repeat the same
 * request. isSearch tracks search mode; the back key, the back image and tv_message leave it
 * through showOriginal.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.SearchMemberBean;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索会员：按关键字搜索或按时间搜索
 */
public class SearchMemberActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_search_title)
    LinearLayout llSearchTitle;
    @BindView(R.id.tv_time0)
    TextView tvTime0;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.img_back)
    ImageButton imgBack;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.ll_header)
    RelativeLayout llHeader;
    @BindView(R.id.tv_count_desc)
    TextView tvCountDesc;
    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.ll_member_count)
    LinearLayout llMemberCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.bga_refresh_layout)
    BGARefreshLayout bgaRefreshLayout;
    @BindView(R.id.iv_nodata)
    TextView ivNodata;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.view01)
    View view01;
    @BindView(R.id.view02)
    View view02;
    @BindView(R.id.view0)
    View view0;

    /**
     * Zero-based page index sent as a string with every request; reset to 0 by any new search or
     * pull-down and raised by one per load-more.
     */
    public int pageIndexNumb = 0;
    private Context context;
    private SearchMemberAdapter memberAdapter;
    /**
     * Backing list shared with memberAdapter, so it is only mutated in place, never replaced, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<SearchMemberBean.ContentBean.UserListBean> mDates = new ArrayList<>();
    // 共有多少页
    private int totalPage;
    //是否是最后一页
    private boolean isLastPage;

    /**
     * Created on the thread that constructs the activity, so its messages run where the views may
     * be touched. Message 0 empties the list and restarts at page 0, message 1 requests the next
     * page, and both end their indicator as soon as the request is issued.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mDates.clear();
                    memberAdapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    MemberNet.getInstance().searchMember(context, pageIndexNumb+"",timeTag,keyWord);
                    bgaRefreshLayout.endRefreshing();
                    break;
                case 1:
                    pageIndexNumb++;
                    MemberNet.getInstance().searchMember(context, pageIndexNumb+"",timeTag,keyWord);
                    bgaRefreshLayout.endLoadingMore();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView so the ids exist, and context must be set before
        // initView and setBgaRefreshLayout because both pass it on.
        ButterKnife.bind(this);
        context = this;
        initView();
        setBgaRefreshLayout();
    }

    private void setBgaRefreshLayout() {
        bgaRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(context, true);
        bgaRefreshLayout.setRefreshViewHolder(viewHolder);
    }


    private void initView() {
        llHeader.setVisibility(View.GONE);
        tvTitles.setText("时间搜索");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        memberAdapter = new SearchMemberAdapter(context, mDates);
        recyclerView.setAdapter(memberAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so default
                // handling still runs. An empty or blank entry shows a toast and sends no request,
                // though keyWord is already set to the trimmed empty text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.Show(SearchMemberActivity.this, "请输入关键字");
                    } else {
                        isSearch = true;
                        llTime.setVisibility(View.GONE);
                        pageIndexNumb = 0;
                        // Keyword search clears the time tag and hides the time row, so a
                        // keyword and a time filter are never combined, paging included.
                        timeTag = "";
                        MemberNet.getInstance().searchMember(context, pageIndexNumb+"","",keyWord);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_member;
    }

    private boolean isSearch;

    /**
     * A time tab selects only itself, sets timeTag to its own literal "1" to "4", switches to the
     * time-search layout and requests with the keyword cleared.
     */
    @OnClick({R.id.tv_message, R.id.tv_time0, R.id.tv_time1, R.id.tv_time2, R.id.tv_time3, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                // tv_message acts as back while in search mode and closes the screen otherwise.
                if (isSearch) {
                    showOriginal();
                } else {
                    finish();
                }
                break;
            case R.id.tv_time0:
                timeTag = "1";
                tvTime0.setSelected(true);
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                showTimeSearch();
                // pageIndexNumb is already 0 here because showTimeSearch reset it, so a tab click
                // always requests the first page.
                MemberNet.getInstance().searchMember(context, pageIndexNumb+"",timeTag,keyWord);
                break;
            case R.id.tv_time1:
                timeTag = "2";
                tvTime0.setSelected(false);
                tvTime1.setSelected(true);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                showTimeSearch();
                MemberNet.getInstance().searchMember(context, pageIndexNumb+"",timeTag,keyWord);
                break;
            case R.id.tv_time2:
                timeTag = "3";
                tvTime0.setSelected(false);
                tvTime1.setSelected(false);
                tvTime2.setSelected(true);
                tvTime3.setSelected(false);
                showTimeSearch();
                MemberNet.getInstance().searchMember(context, pageIndexNumb+"",timeTag,keyWord);
                break;
            case R.id.tv_time3:
                timeTag = "4";
                tvTime0.setSelected(false);
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(true);
                showTimeSearch();
                MemberNet.getInstance().searchMember(context, pageIndexNumb+"",timeTag,keyWord);
                break;
            case R.id.img_back:
                showOriginal();
                break;
        }
    }

    /**
     * Runs before the request in each tab case: clearing keyWord and the input sends the time
     * filter alone, and pageIndexNumb is zeroed.
     */
    private void showTimeSearch() {
        isSearch = true;
        etSearch.setText("");
        keyWord = "";
        pageIndexNumb = 0;
        llSearchTitle.setVisibility(View.GONE);
        llHeader.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
        view01.setVisibility(View.VISIBLE);
        view0.setVisibility(View.GONE);
        view02.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the title bar and time row and hides the header, count, results and empty view with
     * no tab selected; keyWord, timeTag and mDates are left as they are.
     */
    private void showOriginal() {
        isSearch = false;
        llSearchTitle.setVisibility(View.VISIBLE);
        llHeader.setVisibility(View.GONE);
        llTime.setVisibility(View.VISIBLE);
        view01.setVisibility(View.GONE);
        view02.setVisibility(View.GONE);
        llMemberCount.setVisibility(View.GONE);
        bgaRefreshLayout.setVisibility(View.GONE);
        ivNodata.setVisibility(View.GONE);
        tvTime0.setSelected(false);
        tvTime1.setSelected(false);
        tvTime2.setSelected(false);
        tvTime3.setSelected(false);
    }

    /**
     * Filters passed to every searchMember call; at most one is non-empty, because a keyword
     * submit clears timeTag and a tab click clears keyWord.
     */
    private String keyWord = "";
    private String timeTag = "";

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network the indicator is ended here at once, since no handler message will end
        // it.
        if (NetStateUtil.isNetworkAvailable(this)) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(this, "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returns true only when a next-page message was queued; on the last page or without a
        // network it queues nothing and returns false.
        if (NetStateUtil.isNetworkAvailable(this)) {
            if (isLastPage) {
                ToastUtils.Show(this, "没有更多数据了");
                return false;
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
                return true;
            }
        } else {
            ToastUtils.Show(this, "无法访问网络");
            return false;
        }
    }

    /**
     * A null content changes nothing; a non-empty list appends rows and shows the count and list,
     * and an empty list, on any page, marks the end and shows only the no-data view.
     */
    public void refreshView(SearchMemberBean.ContentBean commentBeans) {
        if (commentBeans != null) {
            int  memberCounts = commentBeans.getTotalCount();
            tvMemberTotal.setText(memberCounts+"人");
            List<SearchMemberBean.ContentBean.UserListBean> userBeans = commentBeans.getUserList();
            if (userBeans.size() > 0) {

                totalPage = commentBeans.getTotalPage();
                //判断当前是否是最后一页
                if (pageIndexNumb + 1 == totalPage) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }
                // Page 0 replaces the old rows, which keyword and tab searches rely on because
                // only the pull-down path clears mDates before requesting.
                if (pageIndexNumb == 0){
                    mDates.clear();
                }
                llMemberCount.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                bgaRefreshLayout.setVisibility(View.VISIBLE);
                ivNodata.setVisibility(View.GONE);
                mDates.addAll(userBeans);
                memberAdapter.notifyDataSetChanged();
            } else {
                isLastPage = true;
                llMemberCount.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                ivNodata.setVisibility(View.VISIBLE);
                bgaRefreshLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In search mode the back key returns to the starting layout and is consumed; otherwise
        // the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSearch) {
                showOriginal();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

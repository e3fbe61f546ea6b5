/*
 * Lists members filtered by a status from the fragment arguments and by an optional time filter,
 * with pull-to-refresh and load-more paging. Every request goes through MemberNet with this
 * fragment, a zero-based page index, status and timeTag. refreshView takes one page of results and
 * appends or replaces rows. Refresh and load-more are routed through the handler: message 0 resets
 * to page 0 and reloads, and message 1 moves to the next page. The four time views act like radio
 * buttons that can also all be off, and any change triggers a reload.
 */
package com.i1515.ywtx_yiwushi.mine.cityFragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.MemberBean;
import com.i1515.ywtx_yiwushi.mine.MemberAdapter;
import com.i1515.ywtx_yiwushi.mine.MemberNet;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示会员信息的
 */
public class MyMemberFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.tv_member_total)
    TextView tvMemberTotal;
    @BindView(R.id.ll_member_count)
    LinearLayout llMemberCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_nodata)
    TextView ivNodata;
    @BindView(R.id.bga_refresh_layout)
    BGARefreshLayout bgaRefreshLayout;
    @BindView(R.id.tv_count_desc)
    TextView tvCountDesc;
    @BindView(R.id.tv_time0)
    TextView tvTime0;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private Context context;
    private MemberAdapter memberAdapter;
    /**
     * The same list object is handed to MemberAdapter, so clearing or appending here changes what
     * the adapter shows once it is notified.
     */
    private List<MemberBean.ContentBean.UserBean> mDates = new ArrayList<>();
    /**
     * Zero-based page number, sent to MemberNet as a string.
     */
    public int pageIndexNumb = 0;
    /**
     * Set from each page result and read by onBGARefreshLayoutBeginLoadingMore to decide whether
     * another page is requested.
     */
    private boolean isLastPage;
    private int totalPage;
    /**
     * Read from the arguments in initView; "1" to "4" pick the count label and the value is also
     * sent with every request.
     */
    private String status;

    /**
     * Passes status through the arguments Bundle, so the value stays available to initView when
     * the fragment is recreated.
     */
    public static MyMemberFragment newInstance(String status) {
        MyMemberFragment memberFragment = new MyMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        memberFragment.setArguments(bundle);
        return memberFragment;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //下拉刷新
                    mDates.clear();
                    memberAdapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    // The refresh indicator is ended right after the request is started, not when
                    // the data arrives.
                    MemberNet.getInstance().getMember(MyMemberFragment.this, "" + pageIndexNumb, status, timeTag);
                    bgaRefreshLayout.endRefreshing();
                    break;
                case 1:
                    //上拉加载
                    pageIndexNumb++;
                    MemberNet.getInstance().getMember(MyMemberFragment.this, "" + pageIndexNumb, status, timeTag);
                    bgaRefreshLayout.endLoadingMore();
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member, null);
        // Binding must happen before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        setBgaRefreshLayout();
        return view;
    }

    private void setBgaRefreshLayout() {
        bgaRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgaRefreshLayout.setRefreshViewHolder(viewHolder);
    }

    private void initView() {
        if (getArguments() != null) {
            status = getArguments().getString("status");
            if (!TextUtils.isEmpty(status)) {
                // Any other non-empty status leaves the label as the layout defines it.
                switch (status) {
                    case "1":
                        tvCountDesc.setText("全部会员总数：");
                        break;
                    case "2":
                        tvCountDesc.setText("未充值会员总数：");
                        break;
                    case "3":
                        tvCountDesc.setText("正常会员总数：");
                        break;
                    case "4":
                        tvCountDesc.setText("过期会员总数：");
                        break;
                }
            }
        }

        context = getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        memberAdapter = new MemberAdapter(context, mDates);
        recyclerView.setAdapter(memberAdapter);
        // The first page is requested at creation; timeTag already holds "" here, because field
        // initializers run before onCreateView.
        MemberNet.getInstance().getMember(this, "" + pageIndexNumb, status, timeTag);
    }

    @OnClick({R.id.tv_time0, R.id.tv_time1, R.id.tv_time2, R.id.tv_time3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time0:
                // Tapping toggles this view and clears the other three. With tvTime0 selected,
                // tapping tvTime0 again clears it and sets timeTag to "".
                tvTime0.setSelected(!tvTime0.isSelected());
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);

                if (tvTime0.isSelected()) {
                    timeTag = "1";
                } else {
                    timeTag = "";
                }

                // Message 0 clears the list and reloads from page 0 with the new timeTag.
                handler.sendEmptyMessageDelayed(0, 0);
                break;
            case R.id.tv_time1:
                tvTime1.setSelected(!tvTime1.isSelected());
                tvTime0.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);

                if (tvTime1.isSelected()) {
                    timeTag = "2";
                } else {
                    timeTag = "";
                }

                handler.sendEmptyMessageDelayed(0, 0);
                break;
            case R.id.tv_time2:
                tvTime2.setSelected(!tvTime2.isSelected());
                tvTime1.setSelected(false);
                tvTime0.setSelected(false);
                tvTime3.setSelected(false);

                if (tvTime2.isSelected()) {
                    timeTag = "3";
                } else {
                    timeTag = "";
                }

                handler.sendEmptyMessageDelayed(0, 0);
                break;
            case R.id.tv_time3:
                tvTime3.setSelected(!tvTime3.isSelected());
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime0.setSelected(false);

                if (tvTime3.isSelected()) {
                    timeTag = "4";
                } else {
                    timeTag = "";
                }

                handler.sendEmptyMessageDelayed(0, 0);
                break;
        }
    }

    /**
     * Takes one page of results. A non-empty page is appended to the list, after clearing it first
     * when this is page 0. An empty page hides the list and shows the no-data view. A null
     * argument changes nothing.
     */
    public void refreshView(MemberBean.ContentBean contentBean) {
        if (contentBean != null) {
            //设置会员总量
            int memberCounts = contentBean.getMemberCounts();
            tvMemberTotal.setText(memberCounts + "人");
            List<MemberBean.ContentBean.UserBean> userBeans = contentBean.getUser();
            if (userBeans.size() > 0) {
                totalPage = contentBean.getTotalPage();
                // For example, with totalPage 3, page index 2 is the last page, since the index
                // starts at 0.
                if (pageIndexNumb + 1 == totalPage) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }
                // Page 0 replaces the list, so results loaded through refreshData do not append to
                // rows of the old filter.
                if (pageIndexNumb == 0) {
                    mDates.clear();
                }

                llMemberCount.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                bgaRefreshLayout.setVisibility(View.VISIBLE);
                ivNodata.setVisibility(View.GONE);
                mDates.addAll(userBeans);
                memberAdapter.notifyDataSetChanged();
            } else {
                // An empty page at any index hides the count, list and refresh layout, shows the
                // no-data view and stops further load-more.
                isLastPage = true;
                llMemberCount.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                ivNodata.setVisibility(View.VISIBLE);
                bgaRefreshLayout.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views and click listeners set up in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network connection the refresh indicator is ended at once, so it does not keep
        // spinning.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The returned value tells BGARefreshLayout whether a load is under way; false keeps it
        // out of its loading-more state.
        boolean isHadMore = false;
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            if (isLastPage) {
                ToastUtils.Show(getActivity(),"没有更多数据了");
            } else {
                isHadMore = true;
                handler.sendEmptyMessageDelayed(1, 0);
            }
        }else {
            ToastUtils.Show(getActivity(), "无法访问网络");
        }
        return isHadMore;
    }

    /**
     * "" means no time filter; "1" to "4" come from the four time views.
     */
    private String timeTag = "";

    /**
     * Unlike the handler path, this neither clears mDates nor changes which time view is selected.
     * Old rows stay until refreshView replaces them with page 0 results, or hides them if that
     * page is empty.
     */
    public void refreshData(String timeTag) {
        this.timeTag=timeTag;
        // Reloads from page 0 with the new filter.
        pageIndexNumb = 0;
        MemberNet.getInstance().getMember(this, "" + pageIndexNumb, status, timeTag);
    }
}

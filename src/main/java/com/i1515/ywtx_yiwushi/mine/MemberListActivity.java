/*
 * Shows a paged list of member top-up records, with a total count and four toggleable time
 * filters. initView sets up the RecyclerView adapter over the shared mDates list and the
 * BGARefreshLayout delegate, then asks MemberNet.getUserPayList for page 0. The reply arrives
 * later in refreshView, which replaces or appends rows and sets isLastPage. Pull-to-refresh,
 * load-more and filter clicks all post messages to handler, which owns the page changes: what 0
 * restarts at page 0 and what 1 moves to the next page. refreshView reads pageIndexNumb when the
 * reply arrives, so the reply is judged against the page number current at that moment.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.i1515.ywtx_yiwushi.bean.MemberListBean;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:充值记录
 */

public class MemberListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Filled in by ButterKnife.bind in onCreate through MemberListActivity$$ViewBinder, so none of
     * these fields can be used before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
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
    @BindView(R.id.tv_time0)
    TextView tvTime0;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    /**
     * 向服务器传进去的页数
     */
    public int pageIndexNumb = 0;

    //判断是不是最后一页
    private boolean isLastPage;

    /**
     * Wraps mDates by reference, so changes to mDates show up once notifyDataSetChanged is called.
     */
    private MemberListAdapter memberListAdapter;

    /**
     * Taken from each non-empty reply and compared with pageIndexNumb + 1 to decide whether the
     * current page is the last.
     */
    public int totalPage;

    //创建新的list用户存数据
    private List<MemberListBean.ContentBean.UserListBean> mDates = new ArrayList<>();

    /**
     * Empty while no time view is selected. onViewClicked sets it to "1" through "4" for tv_time0
     * through tv_time3, and every list request sends the current value.
     */
    private String timeTag = "";//时间标识

    /**
     * Created on the main thread during field initialisation, so its messages run there. Message 0
     * starts over from the first page and message 1 requests the next page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Clearing the rows first empties the list at once. Resetting pageIndexNumb to 0
                // makes refreshView treat the coming reply as a first page. The header is closed
                // as soon as the request is sent, not when the reply arrives.
                case 0:
                    //下拉刷新
                    //1,清空数据
                    mDates.clear();
                    memberListAdapter.notifyDataSetChanged();
                    //2,重新加载第一页的数据
                    pageIndexNumb = 0;
                    MemberNet.getInstance().getUserPayList(MemberListActivity.this, pageIndexNumb + "",timeTag);
                    //关闭头部刷新
                    bgaRefreshLayout.endRefreshing();

                    break;
                // The page number is raised before the request. For example, with page 0 on screen
                // the request sends "1", and refreshView later checks 1 + 1 against totalPage.
                case 1:
                    //上拉加载更多
                    pageIndexNumb++;
                    MemberNet.getInstance().getUserPayList(MemberListActivity.this, pageIndexNumb + "",timeTag);
                    //关闭尾部刷新
                    bgaRefreshLayout.endLoadingMore();
                    break;
            }
        }
    };
    /**
     * setContentView must run before ButterKnife.bind so the views exist to be found, and bind
     * must run before initView, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }


    //初始化相关view
    private void initView() {
        //设置Title数据
        tvTitle.setText("会员充值");
        //设置右上角数据
        tvRightTitle.setVisibility(View.GONE);
        //设置Recyclerview
        initRecyclerView();
        //设置刷新控件
        setBgaRefreshLayout();

        //获取服务器上的数据
        MemberNet.getInstance().getUserPayList(this, pageIndexNumb + "",timeTag);
    }

    /**
     * 设置Recyclerview
     */
    private void initRecyclerView() {
        // The adapter gets the same mDates instance that refreshView fills, so rows are never
        // copied between the activity and the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberListAdapter = new MemberListAdapter(this, mDates);
        recyclerView.setAdapter(memberListAdapter);
    }

    //设置刷新控件
    private void setBgaRefreshLayout() {
        bgaRefreshLayout.setDelegate(this);
        // The second constructor argument turns on the load-more footer, without which
        // onBGARefreshLayoutBeginLoadingMore would not be triggered.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(viewHolder);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_list;
    }



    /* ************************* 上拉刷新加载更多 *****************************/
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, the header is closed here because no message is posted to close it later.
        if (NetStateUtil.isNetworkAvailable(this)) {
            // A zero delay still queues the work on handler, so it runs after this callback
            // returns.
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(this,"无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The return value tells BGARefreshLayout whether loading has started. It stays false when
        // offline or on the last page, so the footer does not keep spinning.
        boolean isLoadingMore = false;

        if (NetStateUtil.isNetworkAvailable(this)) {
            if (isLastPage) {
                ToastUtils.Show(this,"没有更多数据了");
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
                isLoadingMore = true;
            }
        }else {
            ToastUtils.Show(this,"无法访问网络");
        }
        return isLoadingMore;
    }
    /*********************** 填充数据 ***********************/
    public void refreshView(MemberListBean.ContentBean content) {
        // A null content leaves every view and the list unchanged.
        if (content != null){
            //1,设置充值总笔数
            int memberCounts = content.getTotalCount();
            // For example, a totalCount of 25 shows "25笔".
            tvMemberTotal.setText(memberCounts+"笔");
            //2，设置充值纪录
            List<MemberListBean.ContentBean.UserListBean> userList = content.getUserList();
            if (userList.size() > 0){
                //3,设置列表的信息
                totalPage = content.getTotalPage();
                //4,判断是否是最后一页
                if((pageIndexNumb + 1) == totalPage){
                    isLastPage = true;
                }else{
                    isLastPage = false;
                }
                //5,填充数据
                /*page=0时清除数据*/
                if (pageIndexNumb == 0) {
                    mDates.clear();
                }

                // These views are shown again here because an earlier empty first page, for
                // example under a time filter, may have hidden them.
                llMemberCount.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                bgaRefreshLayout.setVisibility(View.VISIBLE);
                ivNodata.setVisibility(View.GONE);

                mDates.addAll(userList);
                memberListAdapter.notifyDataSetChanged();
            }else {
                // An empty page marks the end, so a later load-more only shows the "no more data"
                // toast. On the first page the count, list and refresh layout are hidden and the
                // no-data view is shown.
                isLastPage = true;
                if (pageIndexNumb == 0) {
                    llMemberCount.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    bgaRefreshLayout.setVisibility(View.GONE);
                    ivNodata.setVisibility(View.VISIBLE);
                }
            }
        }

    }
    //筛选充值查找
    @OnClick({R.id.ib_back, R.id.tv_time0, R.id.tv_time1, R.id.tv_time2, R.id.tv_time3})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_time0:
                tvTime0.setSelected(tvTime0.isSelected() ? false : true);
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                if (tvTime0.isSelected()) {
                    timeTag = "1";
                }else{
                    timeTag = "";
                }
                handler.sendEmptyMessageDelayed(0, 0);
                break;
            case R.id.tv_time1:
                tvTime1.setSelected(tvTime1.isSelected() ? false : true);
                tvTime0.setSelected(false);
                tvTime2.setSelected(false);
                tvTime3.setSelected(false);
                if (tvTime1.isSelected()) {
                    timeTag = "2";
                }else{
                    timeTag = "";
                }
                handler.sendEmptyMessageDelayed(0, 0);
                break;
            case R.id.tv_time2:
                tvTime2.setSelected(tvTime2.isSelected() ? false : true);
                tvTime1.setSelected(false);
                tvTime0.setSelected(false);
                tvTime3.setSelected(false);
                if (tvTime2.isSelected()) {
                    timeTag = "3";
                }else{
                    timeTag = "";
                }
                handler.sendEmptyMessageDelayed(0, 0);
                break;
            case R.id.tv_time3:
                tvTime3.setSelected(tvTime3.isSelected() ? false : true);
                tvTime1.setSelected(false);
                tvTime2.setSelected(false);
                tvTime0.setSelected(false);
                if (tvTime3.isSelected()) {
                    timeTag = "4";
                }else{
                    timeTag = "";
                }
                handler.sendEmptyMessageDelayed(0, 0);
                break;
            case R.id.ib_back:
                finish();
                break;
        }
    }





}

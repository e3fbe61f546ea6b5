/*
 * Shows one user's orders with status 1 as a paged list fetched from the server. onCreateView sets
 * up the refresh layout and adapter, then requests the first page. Pull-down and load-more
 * requests pass through a main-thread Handler into getOrderList. Each accepted reply adds its rows
 * to mDatas, which the adapter shares, and moves pages to the next zero-based page. isLastPage
 * blocks further load-more, and replies for a page other than pages are ignored.
 */
package com.i1515.ywtx_yiwushi.workorder;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.OrderListBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 处理中订单列表(status=1)
 */
public class ProcessingOrderlistFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.ll_wudianpu)
    LinearLayout llWudianpu;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;

    @BindView(R.id.ll_wait)
    LinearLayout llWait;


    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    private Context mContext;
    private Unbinder bind;

    private PendingAdapter pendingAdapter;
    /**
     * Shared by reference with the adapter, so updates are made in place and then announced with
     * notifyDataSetChanged.
     */
    private List<OrderListBean.ContentBean.OrdersListBean> mDatas = new ArrayList<>();

    /**
     * Gives out the same list the adapter shows, not a copy.
     */
    public List<OrderListBean.ContentBean.OrdersListBean> getmDatas() {
        return mDatas;
    }

    //分页加载的pageIndex
    public int pages = 0;
    /**
     * Changed only by a successful reply; when true, onBGARefreshLayoutBeginLoadingMore refuses to
     * load.
     */
    private boolean isLastPage;
    private String simpleName;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        simpleName = ProcessingOrderlistFragment.this.getClass().getSimpleName();
        // Must come before getOrderList, because a reply calls notifyDataSetChanged on
        // pendingAdapter.
        setBgaRefreshLayout();
        // A new fragment starts with pages 0, so this fetches the first page.
        getOrderList("1", pages + "");

        return view;
    }

    /**
     * 处理中的列表
     *
     * @param status    1--处理中，2--处理成功
     * @param pageIndex 分页
     */
    public void getOrderList(String status, final String pageIndex) {
        // Sends userId from preferences, status, pageIndex and the shared headers. Because the
        // reply can arrive after the view is gone, both result callbacks test refreshlayout for
        // null first.
        OkHttpUtils.post()
                .url(ClientUtil.GET_ORDERS_LIST_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("status", status)
                .addParams("pageIndex", pageIndex)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {


                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String ret = response.body().string();
                        // Only returned, because this runs on a background thread; onResponse
                        // reads its argument.
                        return GsonUtil.fromJson(ret, OrderListBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // refreshlayout is null only after unbind, when no view is left to update.
                        if (refreshlayout == null) {
                            return;
                        }
                        // The footer closes on failure as well, and pages stays put, so the next
                        // load-more retries the same page.
                        refreshlayout.endLoadingMore();
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (refreshlayout == null) {
                            return;
                        }
                        refreshlayout.endLoadingMore();
                        // Ignores an outdated reply. For example, after a refresh sets pages to 0,
                        // a reply for pageIndex "2" no longer equals "0" and is skipped.
                        if (!pageIndex.equals(pages + "")) {
                            return;
                        }
                        OrderListBean orderListBean = (OrderListBean) response;
                        // "0" is the success code; on any other code the server's msg is shown and
                        // nothing else changes.
                        if ("0".equals(orderListBean.getCode())) {
                            //数据解析成功
                            List<OrderListBean.ContentBean.OrdersListBean> ordersList = orderListBean.getContent().getOrdersList();
                            // Page 0 replaces the list, and the empty-state view appears only when
                            // this first page has no orders.
                            if (pages == 0) {
                                mDatas.clear();
                                rlDefault.setVisibility(ordersList.size() == 0 ? View.VISIBLE : View.GONE);
                            }
                            if (ordersList.size() > 0) {
                                mDatas.addAll(ordersList);
                            }
                            pendingAdapter.notifyDataSetChanged();
                            int totalPage = orderListBean.getContent().getTotalPage();
                            int totalCount = orderListBean.getContent().getTotalCount();
                            // Turns the page count into the last zero-based index. For example,
                            // totalPage 2 with totalCount 15 becomes 1: page 0 advances pages to
                            // 1, and page 1 sets isLastPage. When totalCount is 0 the server's
                            // totalPage is used as is.
                            if (totalCount > 0) {
                                totalPage = totalPage - 1;
                            }

                            //加载更多
                            if (pages == totalPage) {
                                //最后一页，数据加载完毕
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                                // Moved on only after a page is accepted, so pages names the page
                                // to request next.
                                pages++;
                            }


                        } else {
                            //数据解析失败
                            ToastUtils.Show(mContext, orderListBean.getMsg());

                        }

                    }
                });
    }


    private void setBgaRefreshLayout() {
        refreshlayout.setDelegate(this);
        // A single-column grid shows the orders as a vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        pendingAdapter = new PendingAdapter(mContext, mDatas);
        recyclerview.setAdapter(pendingAdapter);
        // true enables the load-more footer, which calls onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshlayout.setRefreshViewHolder(viewHolder);

    }

    //下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            // 如果网络可用，则加载网络数据
            handler.sendEmptyMessageDelayed(HANDLER_REFRESH, 0);
        } else {
            ToastUtils.Show(mContext, "无法访问网络");
            // No request is sent, so the spinner is stopped here.
            refreshLayout.endRefreshing();
        }


    }

    /**
     * The two message codes handler understands.
     */
    private static final int HANDLER_REFRESH = 0;
    private static final int HANDLER_LOADMORE = 1;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_REFRESH:   //下拉刷新
                    // Empties the rows and resets pages before requesting page 0, so the reply
                    // clears and refills the list and older in-flight replies fail the page check.
                    mDatas.clear();
                    pendingAdapter.notifyDataSetChanged();
                    pages = 0;
                    getOrderList("1", pages + "");
                    // The spinner closes as soon as the request is sent, before any reply.
                    refreshlayout.endRefreshing();

                    break;
                case HANDLER_LOADMORE:  //加载更多
                    // Requests the page that pages currently names; a successful reply advances
                    // it.
                    getOrderList("1", pages + "");

                    break;


            }
        }
    };

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            // At the last page or offline the method returns false, so the layout does not treat a
            // load as started.
            if (isLastPage) {
                ToastUtils.Show(mContext, "没有更多数据了");
                return false;
            } else {
                handler.sendEmptyMessageDelayed(HANDLER_LOADMORE, 0);
                // Returning true tells the layout a load is under way; endLoadingMore in the
                // reply closes it.
                return true;

            }


        } else {
            ToastUtils.Show(mContext, "无法访问网络");
        }

        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any queued refresh or load-more, so no message runs against the views that are
        // about to be unbound.
        handler.removeCallbacksAndMessages(null);
        // Nulls the bound views, which the callbacks detect through their refreshlayout checks.
        bind.unbind();
    }


}

/*
 * Shows the orders with status "3" as a paged list with pull-to-refresh and load-more, with guards
 * on each reply. onCreateView binds the views, creates the adapter over mDatas and requests page
 * 0. The getOrderList callback appends results and advances pages. The delegate methods post
 * messages to a Handler that either resets to page 0 or requests the current page. onDestroyView
 * drops queued messages and unbinds, and the callback's checks then skip replies that arrive after
 * the view is gone or for a page that is no longer expected.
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

public class ProcessFailureOrderlistFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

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

    private Unbinder bind;
    private Context mContext;
    private String simpleName;
    private List<OrderListBean.ContentBean.OrdersListBean> mDatas = new ArrayList<>();

    public List<OrderListBean.ContentBean.OrdersListBean> getmDatas() {
        return mDatas;
    }

    private PendingAdapter pendingAdapter;
    /**
     * Zero-based index of the next page; a reply is applied only when its page string still
     * matches this value.
     */
    public int pages = 0;
    /**
     * Decided by each applied reply; load-more reads it to refuse further requests.
     */
    private boolean isLastPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        // The returned Unbinder is kept so that onDestroyView can null the bound fields.
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        simpleName = getClass().getSimpleName();
        setBgaRefreshLayout();
        // Requested after setBgaRefreshLayout so that the adapter and delegate are in place before
        // any reply arrives.
        getOrderList("3", pages + "");
        return view;
    }


    /**
     * @param type 0  待补货
     *             3 失败
     * @param p 页数
     *
     */
    public void getOrderList( String type,final String p) {
        // p is captured for the reply check. If a refresh resets pages to 0 while a request for
        // page "2" is still out, that reply compares "2" with "0" and is dropped, so it can
        // neither add stale rows nor advance pages.
        OkHttpUtils.post()
                .url(ClientUtil.GET_ORDERS_LIST_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("status", type)
                .addParams("pageIndex", p)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Handed to onResponse as its argument.
                        return GsonUtil.fromJson(response.body().string(), OrderListBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After onDestroyView the bound fields are null, so a late failure does
                        // nothing.
                        if (refreshlayout == null) {
                            return;
                        }
                        refreshlayout.endLoadingMore();
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (refreshlayout == null) {
                            return;
                        }
                        // Load-more is ended before the page check, so even a reply that is
                        // dropped still closes the footer.
                        refreshlayout.endLoadingMore();
                        // A reply for a page other than the one now expected is dropped.
                        if (!p.equals(pages + "")) {
                            return;
                        }
                        OrderListBean orderListBean = (OrderListBean) response;
                        // Any other code shows the message from the reply and leaves the list and
                        // paging state as they were.
                        if ("0".equals(orderListBean.getCode())) {
                            List<OrderListBean.ContentBean.OrdersListBean> ordersList = orderListBean.getContent().getOrdersList();
                            // In the reply, only page 0 empties the list and decides whether the
                            // empty default view shows.
                            if (pages == 0) {
                                mDatas.clear();
                                rlDefault.setVisibility(ordersList.size() == 0 ? View.VISIBLE : View.GONE);
                            }
                            if (ordersList.size() > 0) {
                                mDatas.addAll(ordersList);
                            }
                            int totalPage = orderListBean.getContent().getTotalPage();
                            int totalCount = orderListBean.getContent().getTotalCount();
                            // With totalCount 12 and totalPage 2, totalPage becomes 1: the reply
                            // for page 0 moves pages to 1, and the reply for page 1 sets
                            // isLastPage. If totalCount is 0, totalPage is used as sent.
                            if (totalCount>0){
                                totalPage --;
                            }
                            pendingAdapter.notifyDataSetChanged();
                            if (pages == totalPage) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                                pages++;
                            }
                        } else {
                            ToastUtils.Show(mContext, orderListBean.getMsg());
                        }
                    }

                });
    }

    private void setBgaRefreshLayout() {
        refreshlayout.setDelegate(this);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        pendingAdapter = new PendingAdapter(mContext, mDatas);
        recyclerview.setAdapter(pendingAdapter);

        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshlayout.setRefreshViewHolder(viewHolder);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)){
            handler.sendEmptyMessageDelayed(0, 0);
        }else {
            ToastUtils.Show(mContext, "无法访问网络");
            // No request is made, so the header must be closed here.
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)){
            // false keeps the layout out of its loading state; true leaves the footer showing
            // until the reply calls endLoadingMore.
            if (isLastPage) {
                ToastUtils.Show(mContext, "没有更多数据了");
                return false;
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
                return true;
            }
        }else {
            ToastUtils.Show(mContext, "无法访问网络");
        }
        return false;
    }

    /**
     * Bound to the thread that built the fragment. Message 0 restarts at page 0, and message 1
     * requests the page held in pages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clearing and resetting before the request makes its reply take the
                    // first-page branch. Resetting pages here also makes any reply still out for a
                    // later page fail the page check.
                    mDatas.clear();
                    pendingAdapter.notifyDataSetChanged();
                    pages = 0;
                    getOrderList("3", pages + "");
                    // Closed right after the request is queued, not when its reply arrives.
                    refreshlayout.endRefreshing();
                    break;
                case 1:
                    getOrderList("3", pages + "");
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed first so that no queued refresh or load-more message sends a request after the
        // view is gone.
        handler.removeCallbacksAndMessages(null);
        // Nulls the bound fields, which is what the reply callbacks test for; bind is set again on
        // the next onCreateView.
        bind.unbind();
    }
}

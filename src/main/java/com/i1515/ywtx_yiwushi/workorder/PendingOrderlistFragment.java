/*
 * Shows the orders with status "0" as a paged list with pull-to-refresh and load-more.
 * onCreateView binds the views, hands the shared mDatas list to a PendingAdapter and asks for page
 * 0. getOrderList posts the user id, status and page index, and its callback fills mDatas and
 * moves the pages counter. The refresh and load-more delegate methods only post messages to a
 * Handler, which either resets to page 0 or asks for the current value of pages. The pages and
 * isLastPage fields carry state from one reply to the next request.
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

public class PendingOrderlistFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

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
    /**
     * Backing list for the adapter; every change to it below is followed by notifyDataSetChanged.
     */
    private List<OrderListBean.ContentBean.OrdersListBean> mDatas = new ArrayList<>();

    public List<OrderListBean.ContentBean.OrdersListBean> getmDatas() {
        return mDatas;
    }

    private PendingAdapter pendingAdapter;
    /**
     * Zero-based index of the next page to request; it rises only after a successful reply that
     * was not the last page.
     */
    public int pages = 0;
    /**
     * Set from each successful reply and read by load-more to refuse further requests.
     */
    private boolean isLastPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        simpleName = getClass().getSimpleName();
        // The adapter must exist before the first request, because the reply calls
        // notifyDataSetChanged on it.
        setBgaRefreshLayout();
        // The first request uses pages, which is 0 for a new fragment.
        getOrderList("0", pages + "");
        return view;
    }


    /**
     * @param type 0  待补货
     *             3 失败
     * @param p 页数
     *
     */
    public void getOrderList(String type, String p) {
        // Asynchronous POST; the three callbacks below run later, once the reply or a failure
        // arrives.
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
                        // onResponse works on the object returned here.
                        return GsonUtil.fromJson(response.body().string(), OrderListBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        refreshlayout.endLoadingMore();
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        OrderListBean orderListBean = (OrderListBean) response;
                        refreshlayout.endLoadingMore();
                        // A code other than "0" leaves mDatas, pages and isLastPage unchanged and
                        // shows the message from the reply.
                        if ("0".equals(orderListBean.getCode())) {
                            List<OrderListBean.ContentBean.OrdersListBean> ordersList = orderListBean.getContent().getOrdersList();
                            // On the first page the list starts over, and the default view is
                            // shown only when that page is empty.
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
                            // totalPage becomes the zero-based index of the last page. With
                            // totalCount 25 and totalPage 3 it becomes 2, so page 0's reply moves
                            // pages to 1, page 1's reply moves it to 2, and page 2's reply sets
                            // isLastPage. With totalCount 0 and totalPage 0 it stays 0, so the
                            // first reply is already the last.
                            if (totalCount>0){
                                totalPage --;
                            }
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

    /**
     * Makes this fragment the delegate, lays the list out in a single column, and attaches the
     * refresh header.
     */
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
        // With no network the header is closed at once, since no request will be made to close it.
        if (NetStateUtil.isNetworkAvailable(mContext)){
            handler.sendEmptyMessageDelayed(0, 0);
        }else {
            ToastUtils.Show(mContext, "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)){
            // Returning false keeps the layout out of its loading-more state; returning true
            // leaves it waiting for endLoadingMore in the reply.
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
     * Message 0 restarts from page 0 and message 1 loads the page stored in pages; the delegate
     * methods send both with no delay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The list is emptied and pages reset before the request, so the reply takes
                    // the pages == 0 branch and decides the default view again.
                    mDatas.clear();
                    pendingAdapter.notifyDataSetChanged();
                    pages = 0;
                    getOrderList("0", pages + "");
                    // The refresh header closes as soon as the request is queued; load-more ends on
                    // the reply.
                    refreshlayout.endRefreshing();
                    break;
                case 1:
                    // pages already points past the last loaded page, because the previous reply
                    // advanced it.
                    getOrderList("0", pages + "");
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

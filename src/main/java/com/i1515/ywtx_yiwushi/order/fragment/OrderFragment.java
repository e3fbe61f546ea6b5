/*
 * Shows a paged list of the user's orders for one status in a RecyclerView, with pull-to-refresh
 * and load-more. The status arrives through the fragment arguments. initView reads it, passes it
 * to the adapter, and every request sends it. Each fetch appends one page of up to ten orders to
 * orderListBeen and gives the whole accumulated list to the adapter. So before fetching page 0, a
 * caller must clear the list and reset pageIndex, as onResume and the handler's refresh case do.
 * Load-more raises pageIndex first, and the error and empty paths lower it again so the same page
 * is requested next time.
 */
package com.i1515.ywtx_yiwushi.order.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.order.OrderListAdapter;
import com.i1515.ywtx_yiwushi.order.bean.BankCarListBean;
import com.i1515.ywtx_yiwushi.order.bean.OrderBean;
import com.i1515.ywtx_yiwushi.order.bean.OrderTimeOut;
import com.i1515.ywtx_yiwushi.order.view.MyDecoration;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OrderFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public static final String TAG = "OrderFragment";
    private static final String[] PLANETS = new String[]{
            "Mercury", "Venus", "Earth", "Mars", "Jupiter", "Uranus", "Neptune", "Pluto"
    };
    private RecyclerView recyclerView;
    private OrderListAdapter orderListAdapter;
    private BGARefreshLayout mBGARefreshLayout;
    /**
     * Page number sent to the server, starting at 0. onResume and pull-to-refresh set it to 0 and
     * load-more raises it by one. A failed or empty later page lowers it only when it is at least
     * 1, so this code never drives it below 0.
     */
    private int pageIndex = 0;
    private TextView iv_nodata;
    /**
     * Every order loaded since the last reset, in page order; the adapter is always given this
     * whole list, not just the newest page.
     */
    private List<OrderBean.Content.OrderListBean> orderListBeen = new ArrayList<>();
    /**
     * Stays empty when the fragment has no arguments, and is then still sent as an empty status
     * parameter.
     */
    private String status = "";
    private OrderTimeOut orderTimeOut;
    private BGANormalRefreshViewHolder viewHolder;
    private BankCarListBean bankbean;
    private InputMethodManager imm;
    int selectindex = -1;
    private int posi = -1;
    private int REQUEST_ADD = 10;
    private int RESULT_CODE = 20;
    private View view_pay;
    //0:刷新1:加载更多
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Cleared before fetching so that page 0 replaces the old rows instead of
                    // being appended to them.
                    orderListBeen.clear();
                    getUrlData();
                    mBGARefreshLayout.endRefreshing();
                    break;
                case 1:
                    // Raised before fetching so getUrlData asks for the next page; onError and the
                    // null-content branch undo this step.
                    pageIndex += 1;
                    getUrlData();
                    mBGARefreshLayout.endLoadingMore();
                    break;
            }
        }
    };

    /**
     * Puts status in the arguments bundle, which the system keeps when it recreates the fragment;
     * initView reads it back from there.
     */
    public static OrderFragment newInstance(String status) {
        OrderFragment orderFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes are not resolved against
        // container. initView must run before setBgaRefreshLayout, because the latter uses the
        // refresh layout that initView finds.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.order_fragment, null);
        initView(view);
        setBgaRefreshLayout();
        return view;
    }
    private void initView(View view) {
       // Without arguments the status keeps its empty default.
       if (getArguments()!=null){
           status=getArguments().getString("status");
       }
        mBGARefreshLayout = (BGARefreshLayout) view.findViewById(R.id.define_bga_refresh_with_load);
        // Registers this fragment for the refresh and load-more callbacks below.
        mBGARefreshLayout.setDelegate(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.ryv_order);
        iv_nodata=(TextView) view.findViewById(R.id.iv_nodata);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderListAdapter = new OrderListAdapter();
        orderListAdapter.setStatus(status);
        recyclerView.setAdapter(orderListAdapter);
        recyclerView.addItemDecoration(new MyDecoration(getActivity(), LinearLayoutManager.VERTICAL));

   }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 each time the fragment resumes, which drops any rows added through
        // load-more.
        pageIndex=0;
        orderListBeen.clear();
        getUrlData();

    }


    /**
     * 设置上拉刷新相关
     */
    private void setBgaRefreshLayout() {
        // The true argument enables the load-more footer of BGARefreshLayout.
        viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);

        mBGARefreshLayout.setRefreshViewHolder(viewHolder);
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, the spinner is stopped at once and no request is made, so the current rows
        // stay on screen.
        if (!NetStateUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
        } else {
            // Set here before message 0 is handled, so the list is cleared and page 0 requested
            // together.
            pageIndex = 0;
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true tells the layout that loading is under way; returning false when offline
        // keeps it from entering that state.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessageDelayed(1, 0);
            return true;
        } else {

            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
            return false;
        }
    }

    private void getUrlData() {
        // The query carries the stored userId, the current pageIndex, a fixed page size of 10 and
        // the status filter.
        OkHttpUtils.get().url(ClientUtil.GET_USER_ORDER_URL)
                .addParams("userId", PrefUtils.getString(getContext(), "userId"))
                        .addParams("pageIndex", "" + pageIndex)
                        .addParams("pageSize", "10")
                        .addParams("status", status)
                        .build()
                        .execute(new Callback<OrderBean>() {
                            @Override
                            public OrderBean parseNetworkResponse(Response response, int id) throws Exception {
                                OrderBean orderBean = new Gson().fromJson(response.body().string(), OrderBean.class);
                                return orderBean;
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("pjw", "" + e.getMessage());
                                // Rolls back a load-more step: a failure on page 2 sets pageIndex
                                // to 1, so the next load-more requests page 2 again. A failure on
                                // page 0 is only logged.
                                if (pageIndex >= 1) {
                                    pageIndex--;
                                    ToastUtils.Show(getActivity(), "加载失败");
                                }
                            }

                            @Override
                            public void onResponse(OrderBean response, int id) {
                                // A null response, a null or empty code, or any code other than
                                // "0" leaves the screen unchanged.
                                if (null != response && response.getCode() != null && !response.getCode().equals("")) {
                                    if (response.getCode().equals("0")) {

                                        if (null != response.getContent()) {
                                            recyclerView.setVisibility(View.VISIBLE);
                                            iv_nodata.setVisibility(View.GONE);
                                            orderListBeen.addAll(response.getContent().getList());
                                            orderListAdapter.replaceAll(orderListBeen);
                                            // The empty-state text appears only when the first
                                            // page itself has no items; an empty later page leaves
                                            // the rows already shown.
                                            if (pageIndex == 0) {

                                                List<OrderBean.Content.OrderListBean> list=response.getContent().getList();
                                                if (list.size()==0){
                                                    recyclerView.setVisibility(View.GONE);
                                                    iv_nodata.setVisibility(View.VISIBLE);
                                                }

                                            }
                                        } else {
                                            recyclerView.setVisibility(View.VISIBLE);
                                            iv_nodata.setVisibility(View.GONE);
                                            // Null content on a later page means there is no more
                                            // data. pageIndex goes back one, for example from 3 to
                                            // 2, so the next load-more tries page 3 again.
                                            if (pageIndex >= 1) {
                                                pageIndex--;
                                                ToastUtils.Show(getActivity(), "没有更多数据了");
                                            } else if (pageIndex == 0) {
                                                recyclerView.setVisibility(View.GONE);
                                                iv_nodata.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        });
    }


    public String makeDate(String time) {

        return "";

       }


}

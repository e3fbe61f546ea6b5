/*
 * Shows a paged list of logistics records fetched with status 1, ten per page, with pull-down
 * refresh and load-more. onCreateView binds the views, attaches an adapter over the shared datum
 * list and requests page 0. The refresh layout's delegate callbacks post messages to handler,
 * which calls getLogisticsItems with page 0 or with pageIndexNumb. A reply is accepted only if its
 * page still equals pageIndexNumb; it then replaces or extends datum and sets pageIndexNumb and
 * isLastPage from the server's page counts. onDestroyView clears pending messages and unbinds,
 * after which late replies see null views and stop.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.LogisticsItemsBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class SendLogisticsFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_no_logistics)
    TextView tvNoLogistics;

    private Context mContext;
    private Unbinder bind;
    private LogisticsItemsAdapter logisticsItemsAdapter;
    /**
     * Set by the latest accepted reply; while true, load-more shows a toast and returns false
     * without requesting.
     */
    private boolean isLastPage;
    private final String TAG = "SendLogisticsFragment";
    /**
     * Zero-based index of the next page to ask for; a reply whose pageIndex differs from it is
     * ignored, and page 0 replaces datum instead of extending it.
     */
    public int pageIndexNumb = 0;
    /**
     * The adapter holds this same list, so edits here followed by notifyDataSetChanged are what
     * update the screen.
     */
    public ArrayList<LogisticsItemsBean.ContentBean.LigicListBean> datum = new ArrayList<>();
    /**
     * Guards against creating a second adapter in onResponse when setBgaRefreshLayout has already
     * attached one.
     */
    private boolean isSetAdapter =false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_list, container, false);
        // The returned Unbinder is kept so onDestroyView can null the bound views.
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        //监听加载更多
        setBgaRefreshLayout();

        //获取物流集合
        pageIndexNumb = 0;
        // pageIndexNumb is reset to 0 first so the reply for page "0" passes the page check in
        // onResponse.
        getLogisticsItems("0");

        return view;
    }

    /**
     * @desc 设置lv头部
     */
    private void setBgaRefreshLayout() {
        // The delegate routes pull-down and load-more gestures to the two onBGARefreshLayout
        // callbacks below.
        refreshLayout.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        logisticsItemsAdapter = new LogisticsItemsAdapter(mContext,datum);
        recyclerView.setAdapter(logisticsItemsAdapter);
        isSetAdapter = true ;
        // The true argument turns on the load-more footer in the BGA view holder.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * @desc 获取物流集合
     */
    public void getLogisticsItems(final String pageIndex) {
        // Sends a form POST with the stored userId, status 1, the given zero-based page and page
        // size 10, plus the shared headers; parseNetworkResponse turns the body into a
        // LogisticsItemsBean that reaches onResponse as an Object.
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_LOGISTICS_ITEMS_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("status", "1")
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {


                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String newsContentStr = response.body().string();
                        // onResponse reads its own response argument, so each reply is handled
                        // with its own result.
                        return new Gson().fromJson(newsContentStr, LogisticsItemsBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Bound views are nulled by onDestroyView, so a reply arriving after the
                        // view is gone returns here without touching them.
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.endLoadingMore();
                        LogUtil.Logi(TAG, "错误信息" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (refreshLayout == null) {
                            return;
                        }
                        // Load-more is ended before the page check, so the footer closes even for
                        // a reply that is then dropped.
                        refreshLayout.endLoadingMore();
                        // Drops stale replies: if a pull-down reset pageIndexNumb to 0 while page
                        // 2 was in flight, the page-2 reply fails this check and cannot append to
                        // the fresh list.
                        if (!pageIndex.equals(String.valueOf(pageIndexNumb))) {
                            return;
                        }
                        LogisticsItemsBean logisticsItemsBean = (LogisticsItemsBean) response;
                        if ("0".equals(logisticsItemsBean.getCode())) {
                        //    当物流结合的数据不为 null 的时候
                            ArrayList<LogisticsItemsBean.ContentBean.LigicListBean> ligicList = logisticsItemsBean.getContent().getLigicList();
                            if (ligicList != null && ligicList.size() > 0){
                                LogUtil.Logi(TAG, "物流集合数据有");
                                //通知适配器数据改变
                                if (pageIndexNumb == 0){
                                    // pageIndexNumb still holds the page just received at this
                                    // point, so 0 means a first page whose rows replace the old
                                    // ones.
                                    datum.clear();
                                }
                                datum.addAll(logisticsItemsBean.getContent().getLigicList());

                                if (isSetAdapter == false){
                                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    logisticsItemsAdapter = new LogisticsItemsAdapter(mContext,datum);
                                    recyclerView.setAdapter(logisticsItemsAdapter);
                                    isSetAdapter =true;
                                }

                                // notifyDataSetChanged redraws from datum, which the adapter
                                // shares; the increment below then points pageIndexNumb at the
                                // following page.
                                logisticsItemsAdapter.notifyDataSetChanged();

                                //给出页签
                                int currentPage = logisticsItemsBean.getContent().getCurrentPage();
                                int totalPage = logisticsItemsBean.getContent().getTotalPage();
                                // Load-more is allowed, and pageIndexNumb advanced, while the page
                                // just loaded (currentPage, 1-based) is before the last. For
                                // example, currentPage 1 and totalPage 3 give isLastPage false and
                                // pageIndexNumb 1. totalPage 0 or the last page sets isLastPage.
                                if (totalPage == 0){
                                    isLastPage = true;
                                }else if (currentPage < totalPage){
                                    isLastPage = false;
                                    pageIndexNumb +=1 ;
                                }else {
                                    isLastPage = true;
                                }
                                // The empty-state text follows datum's total size, not the size of
                                // this reply.
                                if (datum.size()==0){
                                    tvNoLogistics.setVisibility(View.VISIBLE);
                                }else {
                                    tvNoLogistics.setVisibility(View.GONE);
                                }
                            }else {
                                //当前请求的数据为空
                                if (pageIndexNumb == 0){
                                    // An empty first page clears old rows; an empty later page
                                    // leaves the existing rows, isLastPage and pageIndexNumb as
                                    // they were.
                                    datum.clear();
                                }
                                if (datum.size()==0){
                                    tvNoLogistics.setVisibility(View.VISIBLE);
                                }else {
                                    tvNoLogistics.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A code other than "0" shows the server's message and leaves datum
                            // and the paging state untouched.
                            ToastUtils.Show(mContext, logisticsItemsBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping pending 0 and 1 messages keeps the handler from starting requests or touching
        // refreshLayout after the views are unbound.
        handler.removeCallbacksAndMessages(null);
        // Nulls the four bound fields, which the null checks in the request callbacks rely on.
        bind.unbind();
    }

    /**
     * Runs refresh (what 0) and load-more (what 1) on the looper of the thread that builds the
     * fragment; the delegate callbacks post with zero delay, so the work runs after the callback
     * has returned.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //下拉刷新
                case 0:
                    // Clearing and resetting to page 0 before the request makes any reply still in
                    // flight for a later page fail the page check.
                    datum.clear();
                    logisticsItemsAdapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    getLogisticsItems("0");
                    // The header is closed as soon as the request is sent; the reply handlers end
                    // only load-more.
                    refreshLayout.endRefreshing();
                    break;
                //上拉加载
                case 1:
                    // pageIndexNumb was advanced by the last accepted reply, so this asks for the
                    // page after the rows already shown.
                    getLogisticsItems(pageIndexNumb+"");
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, nothing is posted and the header is closed at once so the layout leaves
        // its refreshing state.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            // isLastPage comes from the previous accepted reply; returning false tells the layout
            // not to enter its loading-more state.
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
                return false;
            }
            handler.sendEmptyMessageDelayed(1, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            return false;
        }
        // true keeps the footer visible until the reply calls endLoadingMore.
        return true;
    }
}

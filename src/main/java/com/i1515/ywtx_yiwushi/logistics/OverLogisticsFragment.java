/*
 * Shows a paged list of logistics items fetched with status "3", with pull-to-refresh and
 * load-more. onCreateView binds the views, hands the datum list to an adapter and requests page
 * "0". The refresh layout's callbacks post messages to a handler, which either resets to page 0 or
 * requests the page held in pageIndexNumb. A reply is dropped if its page no longer matches
 * pageIndexNumb; otherwise it fills datum, advances pageIndexNumb while pages remain, and toggles
 * the empty-text view. onDestroyView drops queued messages and clears the bound views, and any
 * later reply then returns early.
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

public class OverLogisticsFragment extends Fragment implements BGARefreshLayout
        .BGARefreshLayoutDelegate{
    private Context mContext;
    private final String TAG = "OverLogisticsFragment";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_no_logistics)
    TextView tvNoLogistics;

    private LogisticsItemsAdapter logisticsItemsAdapter;
    /**
     * Index of the next page to ask for, counted from 0 and sent as a string; only a reply whose
     * currentPage is below totalPage moves it forward.
     */
    public int pageIndexNumb = 0;
    /**
     * Items handed to the adapter; the code only clears and appends to this one list and then
     * notifies the adapter, never replacing it.
     */
    public ArrayList<LogisticsItemsBean.ContentBean.LigicListBean> datum = new ArrayList<>();
    /**
     * Becomes true in setBgaRefreshLayout, so the adapter setup inside onResponse is skipped once
     * that has run.
     */
    private boolean isSetAdapter = false;
    /**
     * Starts false, so load-more is allowed before any reply; set true when totalPage is 0 or the
     * current page is the last.
     */
    private boolean isLastPage;
    private Unbinder bind;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_list, container, false);
        //绑定
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();

        //初始化视图
        setBgaRefreshLayout();

        //进入页面显示所有数据
        pageIndexNumb = 0;
        // Resetting pageIndexNumb first makes the reply to page "0" pass the stale check and clear
        // datum before appending.
        getLogisticsItems("0");
        return view;
    }

    private void setBgaRefreshLayout() {
        /**
         *为BGARefreshLayout设置代理
         */
        refreshLayout.setDelegate(this);
        /**
         * 设置recyclerView的布局管理者
         * 及设置adapter
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        logisticsItemsAdapter = new LogisticsItemsAdapter(mContext, datum);
        recyclerView.setAdapter(logisticsItemsAdapter);
        isSetAdapter = true;

        /**
         * 设置刷新风格
         */
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * Sends one page request with the stored userId, status "3", the given pageIndex and a fixed
     * page size of 10; the callbacks keep pageIndex to spot replies that arrive after the page has
     * moved on.
     */
    public void getLogisticsItems(final String pageIndex) {
        OkHttpUtils.post().url(ClientUtil.GET_LOGISTICS_ITEMS_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("status", "3")
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The parsed bean is returned; onResponse reads it from its own
                        // response argument.
                        return new Gson().fromJson(response.body().string(), LogisticsItemsBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Views are nulled by unbind in onDestroyView, so a reply after that
                        // returns without touching them.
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
                        // The load-more indicator is stopped before the stale check, so it also
                        // stops for replies that are then dropped.
                        refreshLayout.endLoadingMore();
                        // A response for a page other than the one now expected is stale.
                        if (!pageIndex.equals("" + pageIndexNumb)) {
                            return;
                        }
                        LogisticsItemsBean logisticsItemsBean = (LogisticsItemsBean) response;
                        //code等于0表示可以成功得到物流消息
                        if ("0".equals(logisticsItemsBean.getCode())) {
                            ArrayList<LogisticsItemsBean.ContentBean.LigicListBean> ligicList = logisticsItemsBean.getContent().getLigicList();
                            // A null or empty list skips the paging step, leaving pageIndexNumb
                            // and isLastPage as they were.
                            if (ligicList!=null&&ligicList.size()>0){
                                LogUtil.Logi(TAG,"物流集合数据有");
                                // On the first page the list is replaced rather than extended, so
                                // a refresh does not duplicate earlier items.
                                if (pageIndexNumb == 0) {
                                    datum.clear();
                                }
                                datum.addAll(logisticsItemsBean.getContent().getLigicList());
                                if (!isSetAdapter) {
                                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    logisticsItemsAdapter = new LogisticsItemsAdapter(mContext, datum);
                                    recyclerView.setAdapter(logisticsItemsAdapter);
                                    isSetAdapter = true;
                                }
                                logisticsItemsAdapter.notifyDataSetChanged();

                                //获取当前页
                                int currentPage =
                                        logisticsItemsBean.getContent().getCurrentPage();
                                //获取总页数
                                int totalPage =
                                        logisticsItemsBean.getContent().getTotalPage();
                                // A totalPage of 0 is taken to mean there is nothing more to load.
                                if (totalPage == 0) {
                                    isLastPage = true;
                                } else {
                                    // Only this branch advances the page index, e.g. currentPage 1
                                    // (1-based) with totalPage 3 moves pageIndexNumb to 1; the last
                                    // page marks the list finished.
                                    if (currentPage < totalPage) {
                                        isLastPage = false;
                                        //页码加一
                                        pageIndexNumb++;
                                    } else {
                                        isLastPage = true;
                                    }
                                }
                                if (datum.size()==0){
                                    tvNoLogistics.setVisibility(View.VISIBLE);
                                }else {
                                    tvNoLogistics.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty first page clears the list and shows the no-logistics
                                // text; an empty later page keeps the items already shown.
                                if (pageIndexNumb == 0) {
                                    datum.clear();
                                }
                                if (datum.size()==0){
                                    tvNoLogistics.setVisibility(View.VISIBLE);
                                }else {
                                    tvNoLogistics.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            // Any code other than "0" shows the server's msg and leaves the list
                            // as it was.
                            ToastUtils.Show(mContext, logisticsItemsBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With a network, the refresh runs through the handler as message 0; without one a toast
        // is shown and the spinner is stopped at once.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true lets the layout show its loading-more state, which endLoadingMore in the
        // request callbacks stops; false is returned when offline or on the last page.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
                return false;
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
            }
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            return false;
        }
        return true;
    }

    /**
     * Created without a Looper argument, so it runs messages on the looper of the thread that
     * builds the fragment; message 0 refreshes and message 1 loads the next page.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //下拉刷新
                    //刷新时清空集合，
                    datum.clear();
                    logisticsItemsAdapter.notifyDataSetChanged();
                    //从第一页开始刷新
                    pageIndexNumb = 0;
                    getLogisticsItems("0");
                    // The refresh indicator ends as soon as the request is sent, not when its
                    // reply arrives.
                    refreshLayout.endRefreshing();

                    break;
                // Requests pageIndexNumb, which the previous successful reply already advanced,
                // e.g. 1 after the first of three pages.
                case 1:
                    //加载更多
                    getLogisticsItems(pageIndexNumb + "");
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued messages are dropped before unbinding so the handler cannot run against nulled
        // views.
        handler.removeCallbacksAndMessages(null);
        bind.unbind();
    }
}

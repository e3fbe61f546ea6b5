/*
 * Shows a paged list of logistics entries with status "2" for the stored user, requested from a
 * POST endpoint at 10 entries a page. onCreateView binds the views, puts an adapter over the
 * shared datum list and asks for page 0. The pull-to-refresh and load-more callbacks post messages
 * to a Handler, which either resets the paging or asks for the next page. Each reply is matched
 * against pageIndexNumb, advances it while more pages remain, and sets isLastPage to stop further
 * load-more. The callbacks return early once onDestroyView has cleared the view fields.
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
import com.i1515.ywtx_yiwushi.bean.LogisticsItemsBean.ContentBean.LigicListBean;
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

public class ReceivedLogisticsFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private final String TAG = "ReceivedLogisticsFragment";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//recyclerview
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;//下拉刷新
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;//转圈loading
    @BindView(R.id.tv_no_logistics)
    TextView tvNoLogistics;
    /**
     * This list is passed to LogisticsItemsAdapter and is only changed in place before the adapter
     * is notified.
     */
    public ArrayList<LigicListBean> datum = new ArrayList<>();
    private LogisticsItemsAdapter logisticsItemsAdapter;
    /**
     * setBgaRefreshLayout sets this to true, so the adapter setup in onResponse runs only if that
     * setup has not happened.
     */
    private boolean isSetAdapter = false;
    /**
     * The 0-based index of the next page to request, sent as the pageIndex string. Any reply whose
     * pageIndex differs from it is dropped.
     */
    public int pageIndexNumb = 0;
    /**
     * Starts as false, so load-more is allowed until a reply marks the last page.
     */
    private boolean isLastPage;
    /**
     * Kept so that onDestroyView can clear the bound view fields.
     */
    private Unbinder bind;
    private Context mContext;

    public ReceivedLogisticsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_list, container, false);
        // setBgaRefreshLayout uses recyclerView and refreshLayout, so binding must happen first.
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        setBgaRefreshLayout();
        // The first page is requested as soon as the view exists, also when the pager recreates
        // it, so the result replaces datum.
        pageIndexNumb = 0;
        getLogisticsItems("0");
        return view;
    }

    private void setBgaRefreshLayout() {
        refreshLayout.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        logisticsItemsAdapter = new LogisticsItemsAdapter(mContext, datum);
        recyclerView.setAdapter(logisticsItemsAdapter);
        isSetAdapter = true;
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * 获得物流信息
     */
    public void getLogisticsItems(final String pageIndex) {
        // Each request asks for 10 entries. pageIndex is the string form of pageIndexNumb at the
        // time the call was made.
        OkHttpUtils.post().url(ClientUtil.GET_LOGISTICS_ITEMS_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("status", "2")
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // This runs on the HTTP worker thread; onResponse reads the bean from its
                        // argument.
                        return new Gson().fromJson(response.body().string(), LogisticsItemsBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // After onDestroyView, refreshLayout is null. A reply that arrives later
                        // is therefore ignored instead of touching views that no longer exist.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Both onError and onResponse end loading-more, so the footer stops on
                        // either outcome.
                        refreshLayout.endLoadingMore();
                        LogUtil.Logi(TAG, "错误信息" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.endLoadingMore();
                        // A response for a page other than the one now expected is stale.
                        if (!pageIndex.equals("" + pageIndexNumb)) {
                            // Example: load-more sends "1", then a pull-to-refresh resets
                            // pageIndexNumb to 0. The late "1" reply returns here and cannot
                            // append to the refreshed list.
                            return;
                        }
                        LogisticsItemsBean logisticsItemsBean = (LogisticsItemsBean) response;
                        // A code of "0" counts as success. Any other code shows the server's
                        // message and leaves the list unchanged.
                        if ("0".equals(logisticsItemsBean.getCode())) {
                            ArrayList<LigicListBean> ligicList = logisticsItemsBean.getContent().getLigicList();
                            // A null or empty list goes to the else branch below.
                            if (ligicList != null && ligicList.size() > 0) {
                                LogUtil.Logi(TAG, "物流集合数据有");
                                // Page 0 replaces the list contents and later pages append to it.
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
                                // If totalPage is 0, paging stops. Otherwise the counter advances
                                // while the page just loaded (currentPage, 1-based) is before the
                                // last: currentPage 1 with totalPage 3 loads on.
                                int currentPage = logisticsItemsBean.getContent().getCurrentPage();
                                int totalPage = logisticsItemsBean.getContent().getTotalPage();
                                if (totalPage == 0) {
                                    isLastPage = true;
                                } else {
                                    if (currentPage < totalPage) {
                                        isLastPage = false;
                                        pageIndexNumb++;
                                    } else {
                                        isLastPage = true;
                                    }
                                }
                                if (datum.size() == 0) {
                                    tvNoLogistics.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoLogistics.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty first page clears the old rows so the empty-state text
                                // is shown. An empty later page leaves the earlier rows in place.
                                if (pageIndexNumb == 0) {
                                    datum.clear();
                                }
                                if (datum.size() == 0) {
                                    tvNoLogistics.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoLogistics.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            ToastUtils.Show(mContext, logisticsItemsBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the null checks in the request callbacks depend on
        // that. A second unbind on the same binder would throw.
        bind.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, endRefreshing stops the header at once, because no request will end
        // it.
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            // Posting with zero delay runs the reload in a later main-thread pass rather than
            // inside this delegate call.
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(getActivity())) {
            // Returning false keeps the layout from entering loading-more. Returning true pairs
            // with the endLoadingMore calls in the request callbacks.
            if (isLastPage) {
                ToastUtils.Show(getActivity(), "没有更多数据了");
                return false;
            } else {

                handler.sendEmptyMessageDelayed(1, 0);
                return true;
            }
        } else {
            ToastUtils.Show(getActivity(), "无法访问网络");
            return false;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // The list is cleared and the counter reset before page "0" is requested, so
                    // replies for any other page fail the page check. endRefreshing runs right
                    // after the request is sent, not when its reply arrives.
                    datum.clear();
                    logisticsItemsAdapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    getLogisticsItems("" + 0);
                    refreshLayout.endRefreshing();

                    break;
                case 1:

                    // Requests the page that the previous successful reply advanced the counter
                    // to.
                    getLogisticsItems("" + pageIndexNumb);

                    break;

            }
        }
    };
}

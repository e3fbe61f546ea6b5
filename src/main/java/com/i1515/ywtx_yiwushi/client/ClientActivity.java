/*
 * Shows one paged list chosen by the "source" intent extra: customers for "releaseGoods" and
 * "client", messages of type 2 for "mine" and messages of type 5 for "system". onCreate, onRestart
 * and the handler all lead into getClientList or getNewsList. Each of those posts a page index,
 * fills mUserList or mNewsList in its callback, and then either advances pageindex or sets
 * isLastPage. Pull-to-refresh and load-more reach the handler through the BGARefreshLayout
 * delegate methods; the handler raises isRefreshing or isLoadingMore, and the onAfter callbacks
 * clear them again through endIndicators. An adapter is installed by initListVIew and replaced
 * once on the first non-empty reply, guarded by hasSetAdapter, and an empty first page shows the
 * rlDefault placeholder instead of rows.
 */
package com.i1515.ywtx_yiwushi.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.ClientBean;
import com.i1515.ywtx_yiwushi.bean.NewsBean;
import com.i1515.ywtx_yiwushi.bean.OrderListBean;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.workorder.PendingAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ClientActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.activity_client)
    RelativeLayout activityClient;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    /**
     * Read once in onCreate from the intent extra; every branch compares it with "releaseGoods",
     * "client", "mine" or "system", and any other value, or null, starts no request.
     */
    private String source;
    /**
     * Customer rows gathered across pages; they are cleared when page 0 is requested or answered
     * and appended to for later pages.
     */
    private List<ClientBean.ContentBean.UserListBean> mUserList = new ArrayList<>();
    private ClientAdapter clientAdapter;
    /**
     * Holds the last parsed customer reply; parseNetworkResponse stores it here and onResponse
     * reads it from this field rather than from its argument.
     */
    private ClientBean clientBean;
    private BGANormalRefreshViewHolder viewHolder;
    /**
     * isRefreshing and isLoadingMore are raised by the handler before a request and lowered by
     * endIndicators, so each indicator is ended only when the handler started it.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    /**
     * Set from each reply's page counts; while it is true, onBGARefreshLayoutBeginLoadingMore
     * refuses to load more.
     */
    private boolean isLastPage;
    /**
     * The next page to request, starting at 0. getNewsList increments it after each page that is
     * not the last, and getClientList sets it to the answered page plus one.
     */
    private int pageindex = 0;
    private Context mContext;
    private String simpleName;
    private OrderListBean orderListBean;
    private List<OrderListBean.ContentBean.OrdersListBean> mDatas = new ArrayList<>();
    /**
     * Stays false until the first non-empty reply installs a fresh adapter; the news, customer and
     * order callbacks all share this one flag.
     */
    private boolean hasSetAdapter;
    private PendingAdapter pendingAdapter;
    private List<NewsBean.ContentBean.NewsListBean> mNewsList = new ArrayList<>();

    /**
     * Message 0 restarts the list from page 0, and message 1 asks for the page that pageindex
     * currently points to; both dispatch on source to the matching request.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Resetting the counter is what makes pull-to-refresh start over, e.g. after
                    // pages 0 to 2 are loaded pageindex is 3, and this sets it back to 0, clears
                    // the list and fetches page 0.
                    pageindex = 0;
                    isRefreshing = true;
                    if (!TextUtils.isEmpty(source) && "releaseGoods".equals(source)) {
                        mUserList.clear();
                        getClientList("" + pageindex);
                    } else if (!TextUtils.isEmpty(source) && "mine".equals(source)) {
                        mNewsList.clear();
                        getNewsList("" + pageindex, "2");
                    } else if (!TextUtils.isEmpty(source) && "system".equals(source)) {
                        //系统消息类型为5
                        mNewsList.clear();
                        getNewsList("" + pageindex, "5");
                    } else if (!TextUtils.isEmpty(source) && "client".equals(source)) {
                        mUserList.clear();
                        getClientList("" + pageindex);
                    }

                    break;
                case 1:
                    // pageindex is not reset here, so the request asks for the page the previous
                    // reply advanced the counter to.
                    isLoadingMore = true;
                    if (!TextUtils.isEmpty(source) && "releaseGoods".equals(source)) {
                        getClientList("" + pageindex);
                    } else if (!TextUtils.isEmpty(source) && "mine".equals(source)) {
                        getNewsList("" + pageindex, "2");
                    } else if (!TextUtils.isEmpty(source) && "system".equals(source)) {
                        getNewsList("" + pageindex, "5");
                    } else if (!TextUtils.isEmpty(source) && "client".equals(source)) {
                        getClientList("" + pageindex);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        simpleName = this.getClass().getSimpleName();
        ButterKnife.bind(this);
        // source has to be read before initView, because the title, the right-hand button and the
        // adapter all depend on it.
        source = getIntent().getStringExtra("source");
        initView();
        // The customer sources request page "0" literally, while the message sources pass
        // pageindex, which is still 0 at this point.
        if (!TextUtils.isEmpty(source) && "releaseGoods".equals(source)) {
            getClientList("0");
        } else if (!TextUtils.isEmpty(source) && "mine".equals(source)) {
            getNewsList("" + pageindex, "2");
        } else if (!TextUtils.isEmpty(source) && "system".equals(source)) {
            getNewsList("" + pageindex, "5");
        } else if (!TextUtils.isEmpty(source) && "client".equals(source)) {
            getClientList("0");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs whenever the activity comes back to the front, for example after
        // CreateClientActivity, and it reloads page 0 with the list cleared first.
        if (!TextUtils.isEmpty(source) && "releaseGoods".equals(source)) {
            mUserList.clear();
            getClientList("0");
        } else if (!TextUtils.isEmpty(source) && "mine".equals(source)) {
            pageindex = 0;
            mNewsList.clear();
            getNewsList("" + pageindex, "2");
        } else if (!TextUtils.isEmpty(source) && "system".equals(source)) {
            pageindex = 0;
            mNewsList.clear();
            getNewsList("" + pageindex, "5");
        } else if (!TextUtils.isEmpty(source) && "client".equals(source)) {
            pageindex = 0;
            mUserList.clear();
            getClientList("0");
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The default title and button belong to the customer list; the message sources overwrite
        // the title and hide the button below, and releaseGoods only hides the button.
        tvTitle.setText("客户管理");
        tvRightTitle.setText("新增客户");
        if (!TextUtils.isEmpty(source) && "releaseGoods".equals(source)) {
            tvRightTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(source) && "mine".equals(source)) {
            tvTitle.setText("系统消息");
            tvRightTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(source) && "system".equals(source)) {
            tvTitle.setText("系统消息");
            tvRightTitle.setVisibility(View.GONE);
        }
        initRefreshLayout();
        initListVIew();
    }

    @OnClick({R.id.ib_back, R.id.tv_right_title})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_right_title:
                startActivity(new Intent(ClientActivity.this, CreateClientActivity.class));
                break;
        }
    }

    /**
     * 下拉刷新
     */
    private void initRefreshLayout() {
        // The activity acts as delegate, so pull and load-more gestures arrive in the two
        // onBGARefreshLayoutBegin methods at the end of the class.
        refreshlayout.setDelegate(this);
        viewHolder = new BGANormalRefreshViewHolder(this, true);
        //设置下拉刷新和上拉加载更多的风格
        refreshlayout.setRefreshViewHolder(viewHolder);
    }

    /**
     * 设置RecyclerView的布局和适配器
     */
    public void initListVIew() {
        // No branch matches "system", so that screen has only a layout manager until getNewsList
        // installs an adapter on its first non-empty reply.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        if (!TextUtils.isEmpty(source) && "releaseGoods".equals(source)) {
            clientAdapter = new ClientAdapter(mContext, mUserList, source, null);
            recyclerview.setAdapter(clientAdapter);
        } else if (!TextUtils.isEmpty(source) && "mine".equals(source)) {
            clientAdapter = new ClientAdapter(mContext, null, source, mNewsList);
            recyclerview.setAdapter(clientAdapter);

        } else if (!TextUtils.isEmpty(source) && "client".equals(source)) {
            clientAdapter = new ClientAdapter(mContext, mUserList, source, null);
            recyclerview.setAdapter(clientAdapter);
        }
    }

    /**
     * 获得消息列表
     */
    private void getNewsList(final String pageIndex, final String type) {
        // The stored userId is sent as parentId, and the shared WelcomeActivity.headMap headers go
        // along with the request.
        String userId = PrefUtils.getString(mContext, "userId");
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_NEWS_LIST_URL)
                .addParams("parentId", userId)
                .addParams("pageIndex", pageIndex)//传入当前页
                .addParams("type", type)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs on OkHttp's worker thread; the bean returned here is delivered to
                        // onResponse, and onResponse, onError and onAfter run on the main thread.
                        String result = response.body().string();
                        return GsonUtil.fromJson(result, NewsBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onAfter(int id) {
                        endIndicators();
                    }

                    // This reads the bean that parseNetworkResponse returned as the response
                    // argument.
                    @Override
                    public void onResponse(Object response, int id) {
                        NewsBean newsBean = (NewsBean) response;
                        String code = newsBean.getCode();
                        if ("0".equals(code)) {
                            List<NewsBean.ContentBean.NewsListBean> newsList = newsBean.getContent().getNewsList();
                            // A non-empty page hides the placeholder; page 0 replaces the old
                            // rows, and any later page is appended to them.
                            if (newsList.size() > 0) {
                                rlDefault.setVisibility(View.GONE);
                                if (pageindex == 0) {
                                    mNewsList.clear();
                                }
                                mNewsList.addAll(newsList);
                                if (!hasSetAdapter) {
                                    recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                                    // Maps type "2" to "mine" and any other type to "system", so
                                    // the adapter receives the same source key that the activity
                                    // uses.
                                    String newsType = "";
                                    if ("2".equals(type)) {
                                        newsType = "mine";
                                    } else {
                                        newsType = "system";
                                    }
                                    clientAdapter = new ClientAdapter(mContext, null, newsType, mNewsList);
                                    recyclerview.setAdapter(clientAdapter);
                                    hasSetAdapter = true;
                                }

                                clientAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page leaves the loaded rows as they are; only an
                                // empty first page clears the list and shows the no-messages
                                // placeholder.
                                if (pageindex == 0) {
                                    mNewsList.clear();
                                    if (clientAdapter != null) {
                                        clientAdapter.notifyDataSetChanged();
                                    }
                                    rlDefault.setVisibility(View.VISIBLE);
                                    imgDefault.setImageResource(R.mipmap.no_news);
                                    tvDesc.setText("没有消息");
                                }
                            }
                            // The last page is the one whose index equals totalPage - 1; with
                            // totalPage 3, the replies for pages 0 and 1 move pageindex to 1 and
                            // then 2, and the reply for page 2 sets isLastPage.
                            if (pageindex == newsBean.getContent().getTotalPage() - 1) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                                pageindex++;
                            }
                        } else {
                            // A non-zero code shows the server's message, and pageindex and
                            // isLastPage stay as they were.
                            ToastUtils.Show(mContext, newsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取工单列表
     */
    private void getOrderList(String status, final String pageIndex) {
        String userId = PrefUtils.getString(mContext, "userId");
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ORDERS_LIST_URL)
                .addParams("userId", userId)
                .addParams("status", status)
                .addParams("pageIndex", pageIndex)//传入当前页
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        // The parsed reply is kept in orderListBean, which onResponse reads in
                        // place of its argument.
                        orderListBean = GsonUtil.fromJson(result, OrderListBean.class);
                        return orderListBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        String code = orderListBean.getCode();
                        if ("0".equals(code)) {
                            List<OrderListBean.ContentBean.OrdersListBean> ordersList = orderListBean.getContent().getOrdersList();
                            // An empty reply shows the no-work-order placeholder without clearing
                            // mDatas.
                            if (ordersList.size() == 0) {
                                rlDefault.setVisibility(View.VISIBLE);
                                imgDefault.setImageResource(R.mipmap.no_work_order);
                                tvDesc.setText("没有工单消息");
                            } else {
                                mDatas.addAll(ordersList);
                                if (!hasSetAdapter) {
                                    recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                                    pendingAdapter = new PendingAdapter(mContext, mDatas);
                                    recyclerview.setAdapter(pendingAdapter);
                                    hasSetAdapter = true;
                                }
                                // Here the last page is reached when pageindex equals totalPage
                                // itself, and not totalPage - 1 as in getNewsList.
                                if (pageindex == orderListBean.getContent().getTotalPage()) {
                                    isLastPage = true;
                                } else {
                                    isLastPage = false;
                                    pageindex++;
                                }
                                pendingAdapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.Show(mContext, orderListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取客户列表
     */
    public void getClientList(final String pageIndex) {
        // The type is fixed to "1" and parentId comes from the stored userId; unlike the other two
        // requests, no headers are added.
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_CLIENT_LIST_URL)
                .addParams("type", "1")
                .addParams("parentId", PrefUtils.getString(mContext, "userId"))
                .addParams("pageIndex", pageIndex)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        clientBean = GsonUtil.fromJson(result, ClientBean.class);
                        return clientBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onAfter(int id) {
                        endIndicators();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        String code = clientBean.getCode();
                        if ("0".equals(code)) {
                            List<ClientBean.ContentBean.UserListBean> userList = clientBean.getContent().getUserList();
                            if (userList.size() > 0) {
                                rlDefault.setVisibility(View.GONE);
                                // The decision uses the requested pageIndex string rather than the
                                // field, so it follows the page this request asked for.
                                if ("0".equals(pageIndex)) {
                                    mUserList.clear();
                                }
                                mUserList.addAll(userList);
                                if (!hasSetAdapter) {
                                    recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                                    clientAdapter = new ClientAdapter(mContext, mUserList, source, null);
                                    recyclerview.setAdapter(clientAdapter);
                                    hasSetAdapter = true;
                                }
                                clientAdapter.notifyDataSetChanged();
                            } else {
                                if ("0".equals(pageIndex)) {
                                    mUserList.clear();
                                    // clientAdapter is already set by initListVIew for both
                                    // customer sources, so it exists here even before
                                    // hasSetAdapter turns true.
                                    clientAdapter.notifyDataSetChanged();
                                    rlDefault.setVisibility(View.VISIBLE);
                                    imgDefault.setImageResource(R.mipmap.no_client);
                                    tvDesc.setText("没有客户");
                                }
                            }
                            // The end of the list is decided by the server's currentPage matching
                            // totalPage. The counter moves to the page after the one answered, so a
                            // reload of page 0 (after a delete) restarts paging.
                            int currentPage = clientBean.getContent().getCurrentPage();
                            int totalPage = clientBean.getContent().getTotalPage();
                            if (currentPage == totalPage) {
                                isLastPage = true;
                            } else {
                                isLastPage = false;
                                // Example: a request for "2" answered with currentPage 2 and
                                // totalPage 5 sets pageindex to 3, and the next load-more asks for
                                // page 3.
                                pageindex = Integer.parseInt(pageIndex) + 1;
                            }
                        } else {
                            ToastUtils.Show(mContext, clientBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Stops whichever indicator is running. The news and customer requests call it after every
     * reply, error or success, so the layout does not stay in its loading state.
     */
    private void endIndicators() {
        // Each flag is lowered right after its indicator ends, so a later reply that was not
        // started through the handler, such as onRestart's reload, ends nothing.
        if (isRefreshing) {
            refreshlayout.endRefreshing();
            isRefreshing = false;
        }
        if (isLoadingMore) {
            refreshlayout.endLoadingMore();
            isLoadingMore = false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //判断当前是否有网络
        boolean b = NetStateUtil.isNetworkAvailable(mContext);
        if (b) {
            // The zero-delay message puts the reload on the handler's queue instead of running it
            // inside the layout's callback.
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(mContext, "无法访问网络");
            // Without network no request is made and onAfter will not run, so the refresh
            // indicator is stopped here directly.
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //判断当前是否有网络
        boolean b = NetStateUtil.isNetworkAvailable(mContext);
        if (b) {
            // Returning false keeps the layout out of its loading-more state; returning true
            // leaves it loading until endIndicators calls endLoadingMore.
            if (isLastPage) {
                ToastUtils.Show(mContext, "没有更多数据了");
                return false;
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
                return true;
            }
        } else {
            ToastUtils.Show(mContext, "无法访问网络");
            return false;
        }
    }

}

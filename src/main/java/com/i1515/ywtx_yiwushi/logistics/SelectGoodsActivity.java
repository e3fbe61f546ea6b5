/*
 * Shows a paged list of the stored user's goods, fetched from a POST endpoint 10 at a time with
 * isBarter "1" and type "1". onCreate binds the views, sets the title bar, puts an adapter over
 * datas and requests page 0. The pull-to-refresh and load-more callbacks post Handler messages
 * that reset or advance the request. Each successful reply replaces or appends rows, and advances
 * pageIndexNumb only while the server's isLastPage flag is "0". A progress bar is shown from
 * onBefore until onAfter, and the back button finishes the activity.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsManageBean;
import com.i1515.ywtx_yiwushi.bean.GoodsManageBean.ContentBean.ItemModelListBean;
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
import okhttp3.Request;
import okhttp3.Response;

/**
 * 选择商品
 */
public class SelectGoodsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private final String TAG = "SelectGoodsActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//recyclerview
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;//下拉刷新
    @BindView(R.id.pb_wait)
    ProgressBar pbWait;//转圈loading
    /**
     * This list is passed to SelectGoodsAdapter and is only changed in place before the adapter is
     * notified.
     */
    public ArrayList<ItemModelListBean> datas = new ArrayList<>();//获得数据后的集合
    private SelectGoodsAdapter selectGoodsAdapter;
    private Context mContext;
    /**
     * Starts as false, so load-more is allowed until a reply sets it.
     */
    private boolean isLastPage;//判断是否是最后一页
    /**
     * setBgaRefreshLayout leaves this false. The first reply with items therefore installs a new
     * SelectGoodsAdapter over the same list and sets it to true.
     */
    private boolean isSetAdapter = false;

    /**
     * 判断是否是下拉刷新的标志，默认值0，不带参数的话
     * 如果是下拉刷新的话就传此参数，
     * 如果是上拉加载更多的话就传动态参数
     */
    private int pageIndexNumb = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the view fields that initView and setBgaRefreshLayout read, so those calls
        // must come after it.
        ButterKnife.bind(this);
        mContext = this;
        initView();
        setBgaRefreshLayout();
        // The first load uses page "0", which matches the initial value of pageIndexNumb.
        getItemList("0");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_goods;
    }

    private void setBgaRefreshLayout() {
        refreshLayout.setDelegate(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        selectGoodsAdapter = new SelectGoodsAdapter(datas, mContext);
        recyclerView.setAdapter(selectGoodsAdapter);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    private void initView() {
        tvTitle.setText("选择商品");
        tvRightTitle.setVisibility(View.GONE);
    }

    @OnClick(R.id.ib_back)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * 获得商品集合
     */
    public void getItemList(String pageIndex) {

        // Unlike a refresh, this request does not check which page the reply belongs to. A reply
        // is applied using the value pageIndexNumb has when it arrives.
        LogUtil.Logi(TAG, "开始请求");
        OkHttpUtils.post().url(ClientUtil.GET_ITEM_MANAGE_LIST_URL)
                .addParams("userId", PrefUtils.getString(mContext, "userId"))
                .addParams("isBarter", "1")
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("type", "1")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // This runs on the HTTP worker thread. The bean is returned, and onResponse
                        // reads the returned value.
                        return new Gson().fromJson(response.body().string(), GoodsManageBean.class);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        pbWait.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter runs once the request finishes, whether it succeeded or failed,
                        // so the footer and the spinner are reset on every outcome.
                        super.onAfter(id);
                        refreshLayout.endLoadingMore();
                        pbWait.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        GoodsManageBean goodsManageBean = (GoodsManageBean) response;
                        // A code of "0" means success. Any other code shows the server's message
                        // and leaves the list as it was.
                        if ("0".equals(goodsManageBean.getCode())) {
                            LogUtil.Logi(TAG, "请求成功");
                            int jsonArraySize = goodsManageBean.getContent().getItemModelList().size();
                            if (jsonArraySize > 0) {
                                LogUtil.Logi(TAG, "有数据");
                                if (pageIndexNumb == 0) {
                                    datas.clear();
                                }
                                datas.addAll(goodsManageBean.getContent().getItemModelList());
                                if (!isSetAdapter) {
                                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    selectGoodsAdapter = new SelectGoodsAdapter(datas, mContext);
                                    recyclerView.setAdapter(selectGoodsAdapter);
                                    isSetAdapter = true;
                                }
                                selectGoodsAdapter.notifyDataSetChanged();
                                // Only the flag "0" means more pages follow, and any other value
                                // stops paging. Example: a first reply with "0" moves the counter
                                // to 1, so the next load-more requests "1".
                                if ("0".equals(goodsManageBean.getContent().getIsLastPage())) {
                                    isLastPage = false;
                                    pageIndexNumb++;
                                } else {
                                    isLastPage = true;
                                }
                            } else {
                                // An empty first page clears the stale rows and notifies the
                                // adapter. Any empty page marks the end of paging.
                                if (pageIndexNumb == 0) {
                                    datas.clear();
                                    selectGoodsAdapter.notifyDataSetChanged();
                                }
                                isLastPage = true;
                            }
                        } else {
                            ToastUtils.Show(mContext, goodsManageBean.getMsg());
                        }
                    }
                });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The list is cleared and the counter reset before page "0" is requested, so
                    // the reply replaces rows instead of appending them. endRefreshing runs
                    // immediately, not when the reply arrives.
                    datas.clear();
                    selectGoodsAdapter.notifyDataSetChanged();
                    pageIndexNumb = 0;
                    getItemList("0");
                    refreshLayout.endRefreshing();
                    break;
                case 1:
                    // Requests the page that the previous successful reply advanced the counter
                    // to.
                    getItemList("" + pageIndexNumb);
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Without a network, endRefreshing stops the header at once, because no request will end
        // it.
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(mContext, "无法访问网络");
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            // Returning false keeps the layout from entering loading-more. Returning true pairs
            // with the endLoadingMore call in onAfter.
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

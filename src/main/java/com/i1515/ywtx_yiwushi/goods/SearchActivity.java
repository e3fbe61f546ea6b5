/*
 * Product search screen: the user types a keyword, taps the search icon or picks a saved keyword
 * tag, and results are fetched page by page from the item-list endpoint into a pull-to-refresh
 * list. Search history is stored in preferences under "search" as one string in which each keyword
 * is preceded by '%'. That string is rebuilt into the tag layout on start and after each non-empty
 * first page. A scroll view with the history and the refresh layout with the results take turns
 * being visible, tracked by isShow, while pageindex, mDatas and the refresh flags are shared by
 * the search triggers, the handler and the network callback.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsListBean;
import com.i1515.ywtx_yiwushi.fragment.GoodsAdapter;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品搜索
 */
public class SearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These views are assigned by the view binder during onCreate and set to null again when it
     * unbinds.
     */
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_search_title)
    LinearLayout llSearchTitle;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_remove_search)
    TextView tvRemoveSearch;
    @BindView(R.id.activity_search)
    RelativeLayout activitySearch;

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.img_remove)
    ImageView imgRemove;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;
    @BindView(R.id.sv_search)
    ScrollView svSearch;


    private String simpleName;
    private Context mContext;
    /**
     * The adapter is given this same list, so clearing or appending here and then calling
     * notifyDataSetChanged changes what is shown.
     */
    private ArrayList<GoodsListBean.ItemBean> mDatas = new ArrayList<>();
    /**
     * isRefreshing and isLoadingMore tell onAfter which indicator to stop when the request
     * completes.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    /**
     * Index of the next page to request, with 0 meaning a fresh search. Example: the first request
     * sends 0; if the server reports more pages this becomes 1, so the next load-more asks for
     * page 1.
     */
    private int pageindex = 0;
    /**
     * Set from the server's isLastPage on each non-empty page; load-more will not start while it
     * is true.
     */
    private boolean isLastPage;
    /**
     * Keyword of the current search, reused by refresh and load-more.
     */
    private String keyWord;
    /**
     * History keywords backing the tag layout, in saved order, without the empty entry left by the
     * leading '%'.
     */
    private List<String> datas = new ArrayList<String>();
    /**
     * Reset to true before each history check and set to false when the keyword is already stored.
     */
    private boolean isSave =true;
    private GoodsAdapter adapter;
    /**
     * Message 0 restarts from the first page and message 1 fetches the page that pageindex points
     * to; each sets the flag that lets onAfter end the matching indicator.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://下拉刷新
                    pageindex = 0;
                    isRefreshing = true;
                    mDatas.clear();
                    getItemList(pageindex + "", keyWord);
                    break;
                case 1://上拉加载更多
                    isLoadingMore = true;
                    getItemList(pageindex + "", keyWord);
                    break;
            }
        }
    };
    /**
     * True while results are visible; the back text uses it to return to the history instead of
     * closing the screen.
     */
    private boolean isShow;
    /**
     * False until the first non-empty page replaces the list's adapter with one that opens item
     * details.
     */
    private boolean hasSetAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleName = this.getClass().getSimpleName();
        mContext = this;
        // Binding has to come before the init calls, because they use the bound views.
        ButterKnife.bind(this);
        initRefreshLayout();

        initListVIew();
        myInitFlowLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    private void myInitFlowLayout() {
        String search = PrefUtils.getString(mContext, "search");
        // With no stored history the tag layout gets no adapter until a search succeeds.
        if (!TextUtils.isEmpty(search)) {
            String[] split = search.split("%");
            List<String> strings = Arrays.asList(split);
            datas.clear();
            datas.addAll(strings);
            // Example: a stored value "%shoes%bags" splits into "", "shoes" and "bags"; removing
            // index 0 leaves the two keywords as tags.
            datas.remove(0);
            initFlowLayout();
        }


    }

    private void initRefreshLayout() {

        refreshlayout.setDelegate(this);
        // The second argument enables the load-more footer, which
        // onBGARefreshLayoutBeginLoadingMore relies on.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshlayout.setRefreshViewHolder(viewHolder);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString().trim();
                    // A keyword that is empty after trimming shows a prompt and sends no request.
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.Show(mContext, "请输入关键字");
                    } else {
                        // Paging restarts at 0 and the list is emptied, so new results do not
                        // append to the previous search.
                        pageindex = 0;
                        mDatas.clear();
                        getItemList("0", keyWord);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    public void initListVIew() {
        // This first adapter has no item click listener; onResponse replaces it once results
        // arrive.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsAdapter(mDatas, mContext, 1);
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.tv_message, R.id.img_search, R.id.img_remove, R.id.tv_remove_search})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                // While the history is showing this closes the screen; while results are showing
                // it goes back to the history and resets paging.
                if(!isShow){
                    finish();
                }else{
                    pageindex = 0;
                    mDatas.clear();
                    svSearch.setVisibility(View.VISIBLE);
                    refreshlayout.setVisibility(View.GONE);
                    isShow=false;

                }
                break;
            case R.id.img_search:
                keyWord = etSearch.getText().toString().trim();
                pageindex = 0;
                mDatas.clear();
                getItemList("0", keyWord);
                break;
            case R.id.img_remove:
                etSearch.setText(null);
                break;
            case R.id.tv_remove_search:
                LogUtil.Logi(simpleName,"清除按钮点击了");
                // Empties the stored history, so the next successful search starts a new string
                // with '%' followed by its keyword.
                PrefUtils.putString(mContext,"search", "");
                datas.clear();
                // Rebinding the tag layout to the now-empty list removes every tag.
                initFlowLayout();
                break;
        }
    }

    private void getItemList(String pageIndex, final String keyWord) {
        // Posts pageIndex, a fixed page size of 10 and the keyword. The reply body is parsed in
        // parseNetworkResponse and handled by onResponse, or by onError on failure, and onAfter
        // runs in both cases.
        OkHttpUtils
                .post()
                .url(ClientUtil.GET_ITEM_LIST_URL)
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("keyWord", keyWord)
                .build()
                .execute(new Callback() {
                    @Override                         //json字符解析给GoodsListBean 保存到goodsListBean
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Returns the parsed bean to onResponse.
                        return new Gson().fromJson(response.body().string(), GoodsListBean.class);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Every reply, error or success, stops whichever indicator is running, so the layout
                        // does not keep spinning.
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
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        GoodsListBean goodsListBean = (GoodsListBean) response;
                        // Code "0" marks success.
                        if ("0".equals(goodsListBean.getCode())) {
                            List<GoodsListBean.ItemBean> itemList =
                                    goodsListBean.getContent().getItemList();
                            // pageindex is still 0 only for a first-page reply, so an empty first
                            // page brings the history back and shows a message.
                            if (pageindex == 0 && itemList.size() == 0) {
                                svSearch.setVisibility(View.VISIBLE);
                                refreshlayout.setVisibility(View.GONE);
                                isShow=false;
                                ToastUtils.Show(mContext, "没有相关商品");

                            }

                            // A non-empty first page switches to the results and records the
                            // keyword in the history.
                            if (pageindex == 0 && itemList.size()>0) {
                                svSearch.setVisibility(View.GONE);
                                refreshlayout.setVisibility(View.VISIBLE);
                                isShow=true;

                                String search = PrefUtils.getString(mContext, "search");
                                if (!TextUtils.isEmpty(search)) {
                                    // isSave is reset on every first page, so one duplicate does
                                    // not block later keywords.
                                    isSave = true;
                                    String[] split1 = search.split("%");
                                    for (int i = 0; i < split1.length; i++) {
                                        // Exact match against each saved segment; a keyword
                                        // already stored is not appended again.
                                        if (keyWord.equals(split1[i])){
                                            isSave=false;
                                            break;
                                        }
                                    }
                                    if (isSave) {
                                        // 如果不为空 保存之前存储的同时  加上%符号
                                        PrefUtils.putString(mContext,"search", search + "%" + keyWord);
                                    }
                                } else {
                                    //保存 字符串 加上%符号
                                    PrefUtils.putString(mContext,"search", "%" + keyWord);
                                }

                                // The string is read again so the tags include a keyword just
                                // appended. Example: "%shoes" plus "bags" becomes "%shoes%bags".
                                String[] split = PrefUtils.getString(mContext,"search").split("%");
                                List<String> strings = Arrays.asList(split);
                                datas.clear();
                                datas.addAll(strings);
                                datas.remove(0);
                                initFlowLayout();


                            }

                            // An empty later page adds nothing and leaves pageindex unchanged.
                            if (itemList.size() > 0) {
                                mDatas.addAll(itemList);
                                // On the first results the adapter is rebuilt over the same
                                // mDatas, with a listener that opens the detail screen for the
                                // tapped item's id.
                                if (!hasSetAdapter) {
                                    recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapter = new GoodsAdapter(mDatas, mContext, 1);
                                    adapter.setOnItemClickListener(new MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int postion) {
                                            Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                                            intent.putExtra("itemId", mDatas.get(postion).getItemId());
                                            startActivity(intent);
                                        }
                                    });
                                    recyclerview.setAdapter(adapter);
                                    hasSetAdapter = true;
                                }
                                // An isLastPage value of "0" means more pages exist, so pageindex
                                // moves to the next page; any other value marks the end and keeps
                                // pageindex as it is.
                                if ("0".equals(goodsListBean.getContent().getIsLastPage())) {//不是最后一页
                                    isLastPage = false;
                                    pageindex++;//当前加载完成，页码加1
                                } else {
                                    isLastPage = true;
                                }
                                adapter.notifyDataSetChanged();
                            }

                        } else {
                            // A non-"0" code shows the server message and leaves the list unchanged.
                            ToastUtils.Show(mContext, goodsListBean.getMsg());
                        }

                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Even with zero delay, the work is queued through the handler instead of running inside
        // the layout callback.
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            handler.sendEmptyMessageDelayed(0,
                    0);
        } else {
            ToastUtils.Show(mContext, "无法访问网络");
            // Without a network connection the refresh that already started is ended here, because
            // no request will reach onAfter.
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            // Returning false means no load began and no request will end the indicator.
            if (isLastPage) {
                ToastUtils.Show(mContext, "没有更多数据了");
                return false;
            } else {
                handler.sendEmptyMessageDelayed(1,
                        0);
                return true;
            }

        } else {
            ToastUtils.Show(mContext, "无法访问网络");
            return false;
        }

    }

    private void initFlowLayout() {
        // A new TagAdapter is set on every call, so the layout redraws from the current datas.
        flowlayout.setAdapter(new TagAdapter(datas) {
            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                TextView textView = (TextView) View.inflate(mContext, R.layout.item_demand, null);
                textView.setText(datas.get(position));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tag runs a fresh first-page search for that keyword, the same
                        // way the search icon does.
                        keyWord = datas.get(position);
                        pageindex = 0;
                        mDatas.clear();
                        getItemList("0", keyWord);
                    }
                });
                return textView;
            }

        });
    }

}

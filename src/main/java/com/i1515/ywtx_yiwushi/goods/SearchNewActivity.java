/*
 * Runs a goods search screen that can query by typed keyword or by region, pages through results
 * with pull-to-refresh, and keeps a keyword history. It starts by loading region data that fills a
 * hot-region chip row and a letter-indexed region list. Keyword, chip, hot-region and list-item
 * actions all set the shared keyWord and provinceId fields, reset pageindex and mDatas, then call
 * getItemList. getItemList's callback decides whether the result panel or the search panel is
 * shown, appends items, advances paging and rewrites the history. The refresh and load-more
 * delegates go through a Handler that sets the isRefreshing or isLoadingMore flag that onAfter
 * later clears.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.i1515.ywtx_yiwushi.bean.Cities;
import com.i1515.ywtx_yiwushi.bean.GoodsListBean;
import com.i1515.ywtx_yiwushi.fragment.GoodsAdapter;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.SideBar;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SearchNewActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    public static final String TAG = "SearchNewActivity";
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_remove)
    ImageView imgRemove;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_search_title)
    LinearLayout llSearchTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.view_01)
    View view01;
    @BindView(R.id.tv_remove_search)
    TextView tvRemoveSearch;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.sv_search)
    ScrollView svSearch;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    BGARefreshLayout refreshlayout;
    @BindView(R.id.activity_search_new)
    RelativeLayout activitySearchNew;
    @BindView(R.id.tv_keyword)
    TextView tvKeyword;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tfl_hot_city)
    TagFlowLayout tflHotCity;

    private Context mContext;
    /**
     * The same list instance is handed to every GoodsAdapter here, so clearing or appending to it
     * and then calling notifyDataSetChanged is what updates the result list.
     */
    private ArrayList<GoodsListBean.ItemBean> mDatas = new ArrayList<GoodsListBean.ItemBean>();
    private GoodsListBean goodsListBean;
    private GoodsAdapter adapter;
    /**
     * Set just before a request is sent from the handler, and read by onAfter to know which
     * spinner to stop.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    /**
     * True once a reply reports that no further page exists. Load-more then refuses to send
     * another request.
     */
    private boolean isLastPage;
    /**
     * The next page index to request. It is reset to 0 by every new search, and raised only after
     * a non-empty page arrives that is not the last.
     */
    private int pageindex = 0;
    /**
     * Becomes true after the first non-empty reply installs an adapter with an item click
     * listener, and is never reset, so that adapter is installed only once.
     */
    private boolean hasSetAdapter;
    /**
     * The current query. keyWord and provinceId are read by the refresh and load-more handler to
     * repeat the last search.
     */
    private String keyWord = "";
    private String provinceId = "";
    private String cityId = "";
    /**
     * Keyword history shown as chips in flowlayout, without the leading empty entry that splitting
     * the stored string produces.
     */
    private List<String> datas = new ArrayList<>();
    private boolean isSave = true;
    private boolean isShow;//搜索完成服务器返回正确结果之后，title隐藏。默认是显示的
    private int selectIndex;//0:关键字搜索，1：地区搜索 默认是0.
    private List<String> citydatas = new ArrayList<>();
    /**
     * Flattened region entries, each tagged with its index letter. The same list backs
     * searchAdapter and is indexed by list position in onItemClick.
     */
    private List<Cities.ContentBean.Msg> data = new ArrayList<>();
    private SearchAdapter searchAdapter;

    /**
     * Written by the hot-region request's parse step and then read in onResponse, instead of using
     * the response argument.
     */
    private Cities cities;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the init calls, because each of them dereferences bound
        // views.
        super.onCreate(savedInstanceState);
        mContext = this;
        ButterKnife.bind(this);
        initRefreshLayout();
        initListVIew();
        myInitFlowLayout();
        getHotCities();
    }


    /*******************************获取热门城市*****************************************/

    private void getHotCities() {

        // The body is parsed into cities in parseNetworkResponse, and onResponse then reads that
        // field to fill both region widgets.
        OkHttpUtils.post().url(ClientUtil.GET_HOT_CITY_URL).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                cities = new Gson().fromJson(string, Cities.class);

                return cities;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                ToastUtils.Show(mContext, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                // A code of "0" means success. Any other code shows the server's msg as a toast.
                if ("0".equals(cities.getCode())) {
                    List<Map<String, List<Cities.ContentBean.Msg>>> comRegions = cities.getContent().getComRegions();
                    List<Cities.ContentBean.HotRegionsBean> hotRegions = cities.getContent().getHotRegions();
                    initHotFlowLayout(hotRegions);
                    initCities(comRegions);
                } else {
                    LogUtil.Logi(TAG, cities.getMsg());
                    ToastUtils.Show(mContext, cities.getMsg());
                }
            }
        });
    }

    private void initCities(List<Map<String, List<Cities.ContentBean.Msg>>> comRegions) {

        // A null or empty region list leaves data, the list adapter and the sidebar unchanged.
        if (comRegions != null && comRegions.size() > 0) {

            data.clear();
            for (int i = 0; i < comRegions.size(); i++) {
                Map<String, List<Cities.ContentBean.Msg>> stringListMap = comRegions.get(i);
                // Each map goes from an index letter to that letter's regions. Example:
                // [{"A":[a1,a2]},{"B":[b1]}] gives data [a1,a2,b1] with letters A, A, B. Within
                // one map the order follows that map's key iteration.
                for (String str : stringListMap.keySet()) {
                    List<Cities.ContentBean.Msg> msgs = stringListMap.get(str);
                    for (int j = 0; j < msgs.size(); j++) {
                        msgs.get(j).setLetter(str);
                    }
                    data.addAll(stringListMap.get(str));
                }
            }

            // A fresh adapter is built on each call. The sidebar listener reads searchAdapter to
            // map a letter to a list position.
            searchAdapter = new SearchAdapter(mContext, data);
            listview.setAdapter(searchAdapter);
            listview.setOnItemClickListener(this);
            // The letter sidebar is made visible only when at least one region was loaded.
            if (data.size()>0){
                sidebar.setVisibility(View.VISIBLE);
            }
        }
    }

    /*******************本地sp初始化Flowlayout（关键字搜索历史）*****************/
    private void myInitFlowLayout() {
        // History is stored as one string in which every keyword is preceded by "%". An empty
        // string after clearing skips the rebuild.
        String search = PrefUtils.getString(mContext, "search");
        if (!TextUtils.isEmpty(search)) {
            String[] split = search.split("%");//搜索历史，mp4%华为手机%ps4
            List<String> strings = Arrays.asList(split);//['','mp4','华为手机','ps4]
            datas.clear();
            // Copying into the ArrayList is needed because Arrays.asList returns a fixed-size
            // list, on which remove(0) would throw.
            datas.addAll(strings);//将字符串数据转换成集合方式加入datas
            if (datas.size() > 0) {
                // Drops the empty first element that the leading "%" produces, for example
                // "%mp4%ps4" gives ["", "mp4", "ps4"] and then ["mp4", "ps4"].
                datas.remove(0);
                initFlowLayout();
            }
        }
    }

    private void initRefreshLayout() {
        refreshlayout.setDelegate(this);
        // The true argument turns on the load-more footer, so onBGARefreshLayoutBeginLoadingMore
        // can be reached.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshlayout.setRefreshViewHolder(viewHolder);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed. Other editor actions return false
                // and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.Show(mContext, "请输入关键字");
                    } else {
                        pageindex = 0;
                        mDatas.clear();
                        //关键字搜索的时候，在点击地区头部上面的listview加载数据列表，搜索结果城市应该是全部的，所以在这里重置provinceId
                        if (selectIndex==0){
                            provinceId="";
                        }
                        // In area mode the chosen provinceId is kept, so the keyword search is
                        // limited to that province. In keyword mode it is cleared first.
                        getItemList("" + 0, keyWord, provinceId);
                    }
                    flag = true;
                }
                return flag;
            }
        });

    }

    public void initListVIew() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // This first adapter has no item click listener. The first non-empty reply in getItemList
        // replaces it with one that does.
        adapter = new GoodsAdapter(mDatas, mContext, 1);
        recyclerview.setAdapter(adapter);

        sidebar.setTextView(dialog);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to the first list position for that letter. A result of
                // -1 means no region has it, so the list is not moved.
                int position = searchAdapter.getPositionForSelection(s.charAt(0));
                if (position != -1) {
                    listview.setSelection(position);
                }
            }
        });

    }


    @OnClick({R.id.tv_message, R.id.img_search, R.id.tv_remove_search, R.id.img_remove, R.id.tv_keyword, R.id.tv_area})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                // Unlike the keyboard search action, this button always clears provinceId and
                // sends whatever text is present, even when it is empty.
                keyWord = etSearch.getText().toString().trim();
                provinceId = "";
                pageindex = 0;
                mDatas.clear();
                getItemList("" + 0, keyWord, provinceId);
                break;
            case R.id.img_remove:
                etSearch.setText(null);
                break;
            case R.id.tv_message:
                // tv_message acts as back. While results are shown it returns to the panel of the
                // current mode and hides the result list. Otherwise it closes the screen.
                if (isShow) {
                    pageindex = 0;
                    mDatas.clear();
                    llTitle.setVisibility(View.VISIBLE);
                    if (selectIndex == 0) {
                        svSearch.setVisibility(View.VISIBLE);
                    } else if (selectIndex == 1) {
                        rlList.setVisibility(View.VISIBLE);
                    }
                    refreshlayout.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    finish();
                }
                break;
            case R.id.tv_remove_search:
                LogUtil.Logi(TAG, "清除按钮点击了");
                // Writing an empty string makes myInitFlowLayout skip the history on the next
                // start. Clearing datas empties the chips at once.
                PrefUtils.putString(mContext, "search", "");
                datas.clear();
                initFlowLayout();
                break;
            case R.id.tv_keyword:
                // setState highlights its first argument and resets its second, whatever its
                // parameter names suggest.
                setState(tvKeyword, tvArea);
                selectIndex = 0;
                svSearch.setVisibility(View.VISIBLE);
                rlList.setVisibility(View.GONE);
                break;
            case R.id.tv_area:
                setState(tvArea, tvKeyword);
                // selectIndex decides which panel comes back after an empty search or after
                // leaving the results with tv_message.
                selectIndex = 1;
                rlList.setVisibility(View.VISIBLE);
                svSearch.setVisibility(View.GONE);
                break;
        }
    }

    private void setState(TextView tvArea, TextView tvKeyword) {
        tvArea.setTextColor(Color.parseColor("#FF520D"));
        Drawable drawable = getResources().getDrawable(R.drawable.shape_buttom_ff520d_title);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        tvArea.setCompoundDrawables(null, null, null, drawable);
        tvKeyword.setCompoundDrawables(null, null, null, null);
        tvKeyword.setTextColor(Color.parseColor("#333333"));
    }


    /**
     * Requests one page of 10 items. An empty keyWord or provinceId is still sent as an empty
     * parameter. Callers set pageindex and clear mDatas beforehand when starting a new search.
     */
    public void getItemList(String pageIndex, String keyWord, String provinceId) {
        OkHttpUtils.post()
                .url(ClientUtil.GET_ITEM_LIST_URL)
                .addParams("pageIndex", pageIndex)
                .addParams("pageSize", "10")
                .addParams("keyWord", keyWord)
                .addParams("provinceId", provinceId)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        // Returned as a local; onResponse stores it in goodsListBean on the
                        // main thread.
                        GoodsListBean bean = new Gson().fromJson(string, GoodsListBean.class);

                        return bean;
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // Every reply, error or success, stops both spinners, so the layout does not
                        // stay stuck in a loading state.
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
                        LogUtil.Logi(TAG, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        goodsListBean = (GoodsListBean) response;
                        // A code of "0" means success. Any other code only shows the server's msg
                        // and leaves the list and panels as they were.
                        if ("0".equals(goodsListBean.getCode())) {
                            List<GoodsListBean.ItemBean> itemList = goodsListBean.getContent().getItemList();
                            // pageindex is read before it is advanced below, so 0 here means this
                            // reply is the first page of a new search, refresh or search repeated
                            // from the history.
                            if (pageindex == 0 && itemList.size() == 0) {//说明搜索没有产品
                                llTitle.setVisibility(View.VISIBLE);
                                if (selectIndex == 0) {
                                    svSearch.setVisibility(View.VISIBLE);
                                } else {
                                    rlList.setVisibility(View.VISIBLE);
                                }
                                refreshlayout.setVisibility(View.GONE);
                                isShow = false;
                                ToastUtils.Show(mContext, "没有相关商品");
                            }
                            if (pageindex == 0 && itemList.size() > 0) {//说明有产品，关闭flowlayout,展示刷新
                                svSearch.setVisibility(View.GONE);
                                rlList.setVisibility(View.GONE);
                                refreshlayout.setVisibility(View.VISIBLE);
                                llTitle.setVisibility(View.GONE);
                                isShow = true;
                                //首先获取sp里面是否有关键字搜索,是否和输入的关键字重复

                                String search = PrefUtils.getString(mContext, "search");
                                // History update: with nothing stored, a non-empty keyword is
                                // saved as "%kw". With history present, it is appended only if no
                                // stored entry equals it exactly. Example: "%mp4" plus "ps4" gives
                                // "%mp4%ps4", and plus "mp4" stays "%mp4". An empty keyword, as in
                                // a region search, writes nothing.
                                if (TextUtils.isEmpty(search) || TextUtils.isEmpty(keyWord)) {
                                    if (!TextUtils.isEmpty(keyWord)) {//为空，但是关键字不为空
                                        search = "%" + keyWord;
                                        PrefUtils.putString(mContext, "search", search);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(keyWord)) {//这里已经说明搜索不为空了
                                        String[] str = search.split("%");
                                        isSave = true;
                                        for (int i = 0; i < str.length; i++) {
                                            // The empty first element from the split never
                                            // matches, because this branch runs only for a
                                            // non-empty keyword.
                                            if (keyWord.equals(str[i])) {
                                                isSave = false;
                                                break;
                                            }
                                        }
                                        if (isSave) {
                                            search = search + "%" + keyWord;
                                            PrefUtils.putString(mContext, "search", search);
                                        }
                                    }

                                }
                                //处理完毕，开始初始化
                                String search1 = PrefUtils.getString(mContext, "search");
                                // The chips are rebuilt from the stored string instead of from
                                // datas, so they match what was just saved.
                                String[] split = search1.split("%");//搜索历史，mp4%华为手机%ps4
                                List<String> strings = Arrays.asList(split);//['','mp4','华为手机','ps4]
                                datas.clear();
                                datas.addAll(strings);//将字符串数据转换成集合方式加入datas
                                // This removes the empty element that comes before the first "%".
                                // Had nothing been stored, the split gives [""] and the chip list
                                // ends up empty.
                                datas.remove(0);
                                initFlowLayout();
                            }

                            if (itemList.size() > 0) {
                                mDatas.addAll(itemList);
                                if (!hasSetAdapter) {
                                    recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                                    adapter = new GoodsAdapter(mDatas, mContext, 1);
                                    adapter.setOnItemClickListener(new MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int postion) {
                                            Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                                            // Uses the position in mDatas, which this adapter
                                            // displays, to pass the item's id and name to the
                                            // details screen.
                                            intent.putExtra("itemId", mDatas.get(postion).getItemId());
                                            intent.putExtra("itemName", mDatas.get(postion).getName());
                                            startActivity(intent);
                                        }
                                    });
                                    recyclerview.setAdapter(adapter);
                                    hasSetAdapter = true;
                                }
                                // An isLastPage of "0" means more pages exist, so pageindex moves
                                // on for the next load-more. Example: the first reply with 10
                                // items and "0" sets pageindex to 1, and load-more then sends "1".
                                // An empty page changes neither the index nor isLastPage.
                                if ("0".equals(goodsListBean.getContent().getIsLastPage())) {
                                    isLastPage = false;
                                    pageindex++;
                                } else {
                                    isLastPage = true;
                                }
                            }
                            // Runs for every successful reply, even an empty one, so a list
                            // cleared by the caller is redrawn empty.
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.Show(mContext, goodsListBean.getMsg());
                        }
                    }
                });
    }

    /**
     * What 0 repeats the current search from page 0 as a refresh. What 1 fetches pageindex as
     * load-more. Each sets its flag before the request, so onAfter ends the matching animation.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    pageindex = 0;
                    isRefreshing = true;
                    mDatas.clear();
                    getItemList("" + pageindex, keyWord, provinceId);
                    break;
                case 1:
                    isLoadingMore = true;
                    getItemList("" + pageindex, keyWord, provinceId);
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        if (NetStateUtil.isNetworkAvailable(mContext)) {
            // A zero delay still posts the message to the main thread's queue, so the request
            // starts after this delegate call returns.
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            ToastUtils.Show(mContext, "无法访问网络");
            // With no network nothing is sent, so onAfter never runs and the refresh animation is
            // stopped here.
            refreshLayout.endRefreshing();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The value returned is true only when a page request was queued, the only case in which
        // onAfter will later call endLoadingMore.
        boolean b = false;
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            if (isLastPage) {
                ToastUtils.Show(mContext, "没有更多数据了");
            } else {
                handler.sendEmptyMessageDelayed(1, 0);
                b = true;
            }
        } else {
            ToastUtils.Show(mContext, "无法访问网络");
        }
        return b;
    }

    private void initFlowLayout() {
        // The adapter reads datas by reference, so it must be set again after datas changes, as
        // every caller of this method does.
        flowlayout.setAdapter(new TagAdapter(datas) {

            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                final TextView tv = (TextView) View.inflate(mContext, R.layout.item_demand, null);

                tv.setText(datas.get(position));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A history chip runs a keyword-only search with no province filter.
                        provinceId = "";
                        keyWord = datas.get(position);
                        pageindex = 0;
                        mDatas.clear();
                        getItemList("" + 0, keyWord, provinceId);
                    }
                });
                return tv;
            }
        });
    }

    /*****************************热门城市********************************/
    private void initHotFlowLayout(final List<Cities.ContentBean.HotRegionsBean> hotRegions) {
        // A null or empty list leaves the hot-region row as it was.
        if (hotRegions!=null&&hotRegions.size()>0){
            tflHotCity.setAdapter(new TagAdapter(hotRegions) {

                @Override
                public View getView(FlowLayout parent, final int position, Object o) {
                    final TextView tv = (TextView) View.inflate(mContext, R.layout.item_demand, null);


                    tv.setText(hotRegions.get(position).getFatherName());
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A hot-region chip does the opposite of a history chip: it clears the
                            // keyword and searches by that region's fatherId.
                            keyWord = "";
                            provinceId = hotRegions.get(position).getFatherId();
                            pageindex = 0;
                            mDatas.clear();
                            getItemList("" + 0, keyWord, provinceId);
                        }
                    });
                    return tv;
                }
            });
        }
    }

    /**
     * Keeps at most one criterion, checked in the order keyword, then province, then city, and
     * clears the other two. Example: ("", "p", "") gives keyWord "", provinceId "p", cityId "". If
     * all three are empty, nothing changes.
     */
    public void setSearchData(String keyWord, String provinceId, String cityId) {
        if (!TextUtils.isEmpty(keyWord)) {
            this.keyWord = keyWord;
            this.provinceId = "";
            this.cityId = "";
        } else if (!TextUtils.isEmpty(provinceId)) {
            this.keyWord = "";
            this.provinceId = provinceId;
            this.cityId = "";
        } else if (!TextUtils.isEmpty(cityId)) {
            this.keyWord = "";
            this.provinceId = "";
            this.cityId = cityId;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes data, the list the region adapter shows. Going through setSearchData
        // clears keyWord, so the request is a province-only search.
        setSearchData("", data.get(position).getId(), "");
        pageindex = 0;
        mDatas.clear();
        getItemList(""+0,keyWord,provinceId);
    }
}

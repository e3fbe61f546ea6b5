/*
 * Shows a paged two-column grid of goods with a horizontal category strip, a price filter panel, a
 * banner and a message icon, and reloads them from the server. onCreateView binds the views, sets
 * up the refresh layout and the grid, and requests the categories and page 0 of items. Showing the
 * fragment again, or resuming after a pause, repeats those requests. Every item request reads the
 * shared filter fields and appends its results to mDatas, so any caller that starts over first
 * clears mDatas and resets the static page counter to 0. Pull-to-refresh and load-more go through
 * the handler, which sets isRefreshing or isLoadingMore, and each response callback ends whichever
 * animation is running.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.BannerBean;
import com.i1515.ywtx_yiwushi.bean.GoodsListBean;
import com.i1515.ywtx_yiwushi.bean.NewsBean;
import com.i1515.ywtx_yiwushi.bean.PubClassBeen;
import com.i1515.ywtx_yiwushi.client.ClientActivity;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;
import com.i1515.ywtx_yiwushi.goods.MyItemClickListener;
import com.i1515.ywtx_yiwushi.goods.SearchNewActivity;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.WelcomeActivity;
import com.i1515.ywtx_yiwushi.login.LoginActivity;
import com.i1515.ywtx_yiwushi.login.RegisterAgreementWeb;
import com.i1515.ywtx_yiwushi.utils.ClientUtil;
import com.i1515.ywtx_yiwushi.utils.GsonUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.NetStateUtil;
import com.i1515.ywtx_yiwushi.utils.PrefUtils;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.HorizontiaListView;
import com.i1515.ywtx_yiwushi.viewHolder.LocalImageHolderView;
import com.i1515.ywtx_yiwushi.viewHolder.NetworkImageHolderView;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 报盘板块,
 */
public class GoodsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    //搜索框
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    //消息
    @BindView(R.id.tv_message)
    TextView tvMessage;
    //搜索框2
    @BindView(R.id.ll_search_title)
    LinearLayout llSearchTitle;
    //滚动图片
    @BindView(R.id.banner)
    ConvenientBanner banner;
    //搜搜图片
    @BindView(R.id.img_title)
    ImageView imgTitle;
    //全部报盘
    @BindView(R.id.tv_goods_all)
    TextView tvGoodsAll;
    //分类名称
    @BindView(R.id.hv_scrollview)
    HorizontiaListView hvScrollview;
    //下拉小图标
    @BindView(R.id.img_arrow_down)
    ImageView imgArrowDown;
    //滚动条
    @BindView(R.id.ll_scrol_title)
    LinearLayout llScrolTitle;
    //输入最低价
    @BindView(R.id.et_min_price_screen)
    EditText etMinPriceScreen;
    //输入最高价
    @BindView(R.id.et_max_price_screen)
    EditText etMaxPriceScreen;
    //确定
    @BindView(R.id.tv_ok)
    TextView tvOk;
    //出价区域
    @BindView(R.id.ll_prices)
    LinearLayout llPrices;
    //列表
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    /**
     * This fragment is the layout's delegate, so pull and load-more gestures arrive at the two
     * onBGARefreshLayout methods.
     */
    @BindView(R.id.refershlayout)
    BGARefreshLayout refershlayout;
    //商品类型s
    private List<PubClassBeen.ContentBean> goodsType = new ArrayList<>();
    //解绑butterknife
    private Unbinder unbinder;
    /**
     * parseNetworkResponse writes this field off the main thread, and onResponse reads it
     * afterwards.
     */
    private PubClassBeen pubClassBeen;
    //商品集合
    private ArrayList<GoodsListBean.ItemBean> mDatas = new ArrayList<>();
    /**
     * Adapter for the horizontal category strip, backed directly by goodsType.
     */
    private MyAdapter myAdapter;
    //商品列表bean
    private GoodsListBean goodsListBean;
    //商品详情适配器
    private GoodsAdapter adapter;
    //下拉刷新相当于updateview
    private boolean isRefreshing;
    //上啦加载相当于在上一个基础上加载，addview
    private boolean isLoadingMore;
    //是否为最后一页
    private boolean isLastPage;
    //页数从0开始
    public static int pageIndexNumb = 0;
    //消息bean
    private NewsBean newsBean;
    //banner图片
    private BannerBean bannerBean;
    //recycleviewer是否设置过适配器
    private boolean hasSetAdapter;
    private String simpleName;
    //下拉箭头
    private boolean isShow;
    /**
     * The value -1 means "all goods" is selected, so no category in the strip is drawn as
     * selected.
     */
    private int mCurrentPos = -1;
    private String keyWord = "";
    /**
     * An empty string means that bound is not applied. Both values are sent as-is with every item
     * request.
     */
    private String minPrice = "";
    private String maxPrice = "";
    //banner图片
    private ArrayList<Integer> itemImages = new ArrayList<Integer>();
    /**
     * imagesStr, httpStr and titleStr are parallel lists: the same index in each describes one
     * banner entry.
     */
    private ArrayList<String> imagesStr = new ArrayList<>();
    private ArrayList<String> httpStr = new ArrayList<>();
    private ArrayList<String> titleStr = new ArrayList<>();
    /**
     * mMatchType "2" together with mUserId is used only for the extra first category. Otherwise
     * both are empty and mItemCategoryId carries the filter.
     */
    private String mMatchType = "";
    private String mUserId = "";
    private String mItemCategoryId = "";
    /**
     * Set only in onPause, so onResume reloads data after a pause but not on the first resume.
     */
    private boolean isRefresh = false;
    private Context mContext;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View filterView = inflater.inflate(R.layout.fragment_demand_new, container, false);
        // Views must be bound before anything below touches them; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, filterView);
        simpleName = this.getClass().getSimpleName();
        // mContext must be set before the init methods and requests below, because they all use
        // it.
        mContext = getActivity();
        initRefreshLayout();
        // The grid adapter is installed before any item request, so a response finds adapter
        // already set.
        initListVIew();
        // The response is delivered after onCreateView returns, by which time myAdapter below
        // exists for notifyDataSetChanged.
        getCategory("0");
        getItemList("0", mItemCategoryId, mMatchType, mUserId);
        // When isVisiter is true, unread messages are checked and the banner is fetched for the
        // stored company number. Otherwise the plain message icon and the local banner images are
        // used.
        if (MyApplication.isVisiter) {
            getNewsList();
            String companyNumber = PrefUtils.getString(mContext, "companyNumber");
            if (!TextUtils.isEmpty(companyNumber)) {
                // With no stored company number, initBanner is not called on this path.
                getBannerInfo(companyNumber);
            }

        } else {
            Drawable nav_up = getResources().getDrawable(R.mipmap.home_message_normal);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvMessage.setCompoundDrawables(null, nav_up, null, null);
            // imagesStr is still empty here, so initBanner falls back to the three local
            // drawables.
            initBanner(imagesStr, httpStr, titleStr);
        }


        myAdapter = new MyAdapter();
        hvScrollview.setAdapter(myAdapter);
        hvScrollview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a category highlights it, un-highlights "all", resets paging and the
                // price filter, then picks the request parameters.
                mCurrentPos = position;
                myAdapter.notifyDataSetChanged();
                tvGoodsAll.setTextColor(Color.parseColor("#666666"));
                pageIndexNumb = 0;
                keyWord = goodsType.get(position).getName();
                minPrice = "";
                maxPrice = "";
                // Position 0 is the extra entry only when isVisiter is true, because getCategory
                // inserts that entry at the front only in that case.
                if (position == 0 && MyApplication.isVisiter) {
                    //我要换的商品
                    mMatchType = "2";
                    mUserId = PrefUtils.getString(mContext, "userId");
                    mItemCategoryId = "";
                } else {
                    mMatchType = "";
                    mUserId = "";
                    mItemCategoryId = goodsType.get(position).getCategoryId();
                }
                // The list is cleared first because the response appends to mDatas rather than
                // replacing it.
                mDatas.clear();
                getItemList("0", mItemCategoryId, mMatchType, mUserId);
            }
        });
        return filterView;
    }

    /**
     * Fetches the banner entries for one company and, on a success code, rebuilds the banner from
     * them.
     */
    private void getBannerInfo(String companyNum) {
        OkHttpUtils.post().url(ClientUtil.GET_BANNER_ITEM_URL)
                .addParams("companyNum", companyNum)
                .headers(WelcomeActivity.headMap)
                .build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                bannerBean = new Gson().fromJson(response.body().string(), BannerBean.class);
                return bannerBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(TAG, "获得banner图的异常信息" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                // bannerBean is the object that parseNetworkResponse stored just before this
                // callback.
                if ("0".equals(bannerBean.getCode())) {
                    List<BannerBean.ContentBean.BannerListBean> bannerList = bannerBean.getContent().getBannerList();
                    // If the server returns no entries, the previous lists are kept, and
                    // initBanner shows either those entries or, if they are empty, the local
                    // images.
                    if (bannerList.size() > 0) {
                        imagesStr.clear();
                        httpStr.clear();
                        titleStr.clear();
                        for (int i = 0; i < bannerList.size(); i++) {
                            imagesStr.add(bannerList.get(i).getImageUrl());
                            httpStr.add(bannerList.get(i).getUrl());
                            titleStr.add(bannerList.get(i).getTitle());
                        }
                    }
                    initBanner(imagesStr, httpStr, titleStr);
                }
            }
        });
    }

    //隐藏和显示的方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible. Being hidden triggers no request.
        if (!hidden) {
            getCategory("0");
            mDatas.clear();
            pageIndexNumb = 0;
            getItemList("0", mItemCategoryId, mMatchType, mUserId);
            if (MyApplication.isVisiter) {
                getNewsList();
                String companyNumber = PrefUtils.getString(mContext, "companyNumber");
                if (!TextUtils.isEmpty(companyNumber)) {
                    getBannerInfo(companyNumber);
                }
            } else {
                Drawable nav_up = getResources().getDrawable(R.mipmap.home_message_normal);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvMessage.setCompoundDrawables(null, nav_up, null, null);
                // The lists are emptied so initBanner shows the local images instead of entries
                // left over from the server.
                imagesStr.clear();
                httpStr.clear();
                titleStr.clear();
                initBanner(imagesStr, httpStr, titleStr);
            }

        }
    }

    //暂停过后再回到前台时刷新数据
    @Override
    public void onResume() {
        super.onResume();
        // Unlike onHiddenChanged, this path does not touch the banner.
        if (isRefresh) {
            getCategory("0");
            mDatas.clear();
            pageIndexNumb = 0;
            getItemList("0", mItemCategoryId, mMatchType, mUserId);
            if (MyApplication.isVisiter) {
                getNewsList();
            } else {
                Drawable nav_up = getResources().getDrawable(R.mipmap.home_message_normal);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvMessage.setCompoundDrawables(null, nav_up, null, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isRefresh = true;
    }

    /**
     * Asks for one unread message (pageSize 1, isRead 0) for the stored user. Any result switches
     * the message icon to its other drawable.
     */
    private void getNewsList() {
        OkHttpUtils.post().url(ClientUtil.GET_NEWS_LIST_URL)
                .addParams("parentId", PrefUtils.getString(mContext, "userId"))
                .addParams("pageIndex", "0")
                .addParams("isRead", "0")
                .addParams("pageSize", 1 + "")
                .headers(WelcomeActivity.headMap)
                .build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                newsBean = GsonUtil.fromJson(response.body().string(), NewsBean.class);
                return newsBean;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                ToastUtils.Show(mContext, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if ("0".equals(newsBean.getCode())) {
                    List<NewsBean.ContentBean.NewsListBean> newsList = newsBean.getContent().getNewsList();
                    // An empty list leaves the current icon unchanged.
                    if (newsList.size() > 0) {
                        Drawable nav_up = getResources().getDrawable(R.mipmap.home_message);
                        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                        tvMessage.setCompoundDrawables(null, nav_up, null, null);
                    }
                }

            }
        });

    }

    //获得分类目录
    private void getCategory(String parentId) {
        // Loads the categories under parentId and rebuilds goodsType, which the strip adapter
        // reads.
        OkHttpUtils.post().url(ClientUtil.GET_CATEGORY_URL)
                .addParams("parentId", parentId)
                .build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                pubClassBeen = new Gson().fromJson(response.body().string(), PubClassBeen.class);
                return pubClassBeen;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
            }

            @Override
            public void onResponse(Object response, int id) {
                if ("0".equals(pubClassBeen.getCode())) {
                    goodsType.clear();
                    List<PubClassBeen.ContentBean> content = pubClassBeen.getContent();
                    if (MyApplication.isVisiter) {
                        // The extra entry goes in front of the server's categories. Its click is
                        // handled by position, not by its "-1" id.
                        goodsType.add(new PubClassBeen.ContentBean("我要换的", "-1", false));
                    }
                    goodsType.addAll(content);
                    // The strip redraws only here. A failure code leaves the old categories in
                    // place.
                    myAdapter.notifyDataSetChanged();
                } else {
                    LogUtil.Logi(simpleName, pubClassBeen.getMsg());
                }
            }
        });
    }

    /**
     * One method handles all five clickable views and branches on the view id.
     */
    @OnClick({R.id.img_arrow_down, R.id.ll_search, R.id.tv_message, R.id.tv_goods_all, R.id.tv_ok})
    void onClick(View view) {
        switch (view.getId()) {
            //消息
            case R.id.tv_message:
                //判断是否登陆如果登陆就进入消息界面
                if (MyApplication.isVisiter) {
                    //消息
                    Intent yietent = new Intent(mContext, ClientActivity.class);
                    yietent.putExtra("source", "mine");
                    startActivity(yietent);
                } else {//去登陆界面
                    startActivity(new Intent(mContext, LoginActivity.class));
                }

                break;
            //搜索框
            case R.id.ll_search:
                //进入搜索界面
                startActivity(new Intent(mContext, SearchNewActivity.class));
                break;
            //出价
            case R.id.img_arrow_down:
                // isShow tracks whether the price panel is open. Each tap flips the arrow, the
                // panel and the flag together.
                if (isShow) {
                    imgArrowDown.setImageResource(R.mipmap.arrow_down);
                    llPrices.setVisibility(View.GONE);
                } else {
                    imgArrowDown.setImageResource(R.mipmap.arrow_up);
                    llPrices.setVisibility(View.VISIBLE);
                }
                isShow = !isShow;
                break;
            // "All goods" clears every filter and the selection, then reloads from page 0.
            case R.id.tv_goods_all:
                tvGoodsAll.setTextColor(Color.parseColor("#C80000"));
                mCurrentPos = -1;
                myAdapter.notifyDataSetChanged();
                pageIndexNumb = 0;
                mDatas.clear();
                keyWord = "";
                minPrice = "";
                maxPrice = "";
                mMatchType = "";
                mUserId = "";
                mItemCategoryId = "";
                getItemList("0", mItemCategoryId, "", "");
                break;

            // At least one bound is required; the other may stay empty and is sent as an empty
            // string.
            case R.id.tv_ok:
                if (TextUtils.isEmpty(etMinPriceScreen.getText().toString().trim()) && TextUtils
                        .isEmpty(etMaxPriceScreen.getText().toString().trim())) {
                    ToastUtils.Show(mContext, "请输入参数");
                    return;
                }
                // The panel is closed, but isShow is not changed here.
                imgArrowDown.setImageResource(R.mipmap.arrow_down);
                llPrices.setVisibility(View.GONE);
                minPrice = etMinPriceScreen.getText().toString().trim();
                maxPrice = etMaxPriceScreen.getText().toString().trim();
                //重新开始
                pageIndexNumb = 0;
                mDatas.clear();
                // The current category and match type are kept, so the price bounds narrow the
                // current selection.
                getItemList("0", mItemCategoryId, mMatchType, mUserId);
                break;
        }
    }


    /**
     * The true argument turns on the load-more footer, which leads to
     * onBGARefreshLayoutBeginLoadingMore.
     */
    private void initRefreshLayout() {
        refershlayout.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refershlayout.setRefreshViewHolder(viewHolder);
    }


    /**
     * Feeds goodsType to the horizontal strip. The item id is simply the position.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return goodsType.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsType.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Row views are recycled through a ViewHolder stored in the tag, so findViewById runs once
         * per inflated row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_horizontia_listview, null);
                viewHolder = new ViewHolder();
                viewHolder.goodsTitle = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.goodsTitle.setText(goodsType.get(position).getName());
            // Only the row at mCurrentPos is enabled. With -1, every row is disabled, which is how
            // "all" shows no selection.
            if (mCurrentPos == position) {
                viewHolder.goodsTitle.setEnabled(true);
            } else {
                viewHolder.goodsTitle.setEnabled(false);
            }
            return convertView;
        }
    }

    static class ViewHolder {

        TextView goodsTitle;
    }

    /**
     * Reads a static int field by name from class c via reflection. The object passed to getInt is
     * ignored for static fields. Any exception, such as an unknown name, yields -1.
     */
    public int getResId(String variableName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    //初始化广告条
    private void initBanner(ArrayList<String> imagesStr, ArrayList<String> httpStr, final ArrayList<String> titles) {
        //设置是否可循环
        banner.setCanLoop(true);
        //网络加载例子
        if (imagesStr.size() > 0) {
            banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView(getActivity());
                }
            }, imagesStr);
        } else {//本地加载例子
            itemImages.clear();
            itemImages.add(R.drawable.banner1);
            itemImages.add(R.drawable.banner2);
            itemImages.add(R.drawable.banner3);
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new LocalImageHolderView();
                }
            }, itemImages);
        }
        banner.setPointViewVisible(true);
        //设置指示器（顺序依次）
        banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator_goodsdetail_while, R.drawable.ic_page_indicator_goodsdetail})
                //设置指示器位置（左、中、右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setManualPageable(true);
        //设置是否可以自动翻滚动
        banner.startTurning(2000);

        banner.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {


                Intent intentHttp = new Intent(getActivity(), RegisterAgreementWeb.class);
                // A network banner passes its link and title at the clicked index. A local banner
                // passes only the index.
                if (imagesStr.size() > 0) {
                    intentHttp.putExtra("http", httpStr.get(position));
                    intentHttp.putExtra("title", titles.get(position));
                } else {
                    intentHttp.putExtra("position", position);
                }
                startActivity(intentHttp);
            }
        });
    }


    //recycleview
    public void initListVIew() {
        //使线性的recycleview变成网格
        myRecyclerView.setLayoutManager(new GridLayoutManager(mContext,
                2));
        // The adapter shares the mDatas list itself, so items appended later appear after
        // notifyDataSetChanged.
        adapter = new GoodsAdapter(mDatas, mContext, 0);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("itemId", mDatas.get(postion).getItemId());
                intent.putExtra("itemName", mDatas.get(postion).getName());
                startActivity(intent);
            }
        });
        myRecyclerView.setAdapter(adapter);
        hasSetAdapter = true;

    }


    //进行网络访问
    private void getItemList(String pageIndex, String itemCategoryId, String matchType, String userId) {
        OkHttpUtils.post()
                .url(ClientUtil.GET_ITEM_LIST_URL).addParams("pageIndex", pageIndex)
                .addParams("minPrice", minPrice)
                .addParams("maxPrice", maxPrice)
                .addParams("pageSize", "10")
                .addParams("itemCategoryId", itemCategoryId)
                .addParams("matchType", matchType)
                .addParams("userId", userId)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        goodsListBean = new Gson().fromJson(response.body().string(), GoodsListBean.class);
                        return goodsListBean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");

                        // A failed request still ends whichever refresh or load-more animation the
                        // handler started.
                        if (isRefreshing) {
                            refershlayout.endRefreshing();
                            isRefreshing = false;
                        }
                        if (isLoadingMore) {
                            refershlayout.endLoadingMore();
                            isLoadingMore = false;
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if ("0".equals(goodsListBean.getCode())) {
                            // A non-empty page is appended to whatever mDatas already holds.
                            if (goodsListBean.getContent().getItemList().size() > 0) {
                                mDatas.addAll(goodsListBean.getContent().getItemList());
                                // hasSetAdapter is false only after an empty first page installed
                                // the empty view, so the grid and its click handler are rebuilt
                                // here.
                                if (!hasSetAdapter) {
                                    myRecyclerView.setLayoutManager(new GridLayoutManager(mContext,
                                            2));
                                    adapter = new GoodsAdapter(mDatas, mContext, 0);
                                    adapter.setOnItemClickListener(new MyItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, int postion) {
                                            Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                            intent.putExtra("itemId", mDatas.get(postion).getItemId());
                                            intent.putExtra("itemName", mDatas.get(postion).getName());
                                            startActivity(intent);
                                        }
                                    });
                                    myRecyclerView.setAdapter(adapter);
                                    hasSetAdapter = true;
                                }
                                adapter.notifyDataSetChanged();
                            } else {//没有数据就空
                                // An empty page 0 swaps in a one-column list with NoGoodsAdapter.
                                // Clearing hasSetAdapter makes the next non-empty page restore the
                                // grid.
                                if (pageIndexNumb == 0) {
                                    mDatas.clear();
                                    myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    NoGoodsAdapter noGoodsAdapter = new NoGoodsAdapter(mDatas, mContext);
                                    myRecyclerView.setAdapter(noGoodsAdapter);
                                    hasSetAdapter = false;
                                }
                            }
                            // An isLastPage value of "0" means more pages exist. For example,
                            // after page 0 the counter becomes 1, so the next load-more requests
                            // "1".
                            if ("0".equals(goodsListBean.getContent().getIsLastPage())) {//是为0从有
                                isLastPage = false;
                                pageIndexNumb++;
                            } else {//1没有
                                isLastPage = true;
                            }
                            // These flags are set only by the handler, so requests started
                            // elsewhere end no animation.
                            if (isRefreshing) {
                                refershlayout.endRefreshing();
                                isRefreshing = false;
                            }
                            if (isLoadingMore) {
                                refershlayout.endLoadingMore();
                                isLoadingMore = false;
                            }


                        } else {
                            ToastUtils.Show(mContext, goodsListBean.getMsg());
                            if (isRefreshing) {
                                refershlayout.endRefreshing();
                                isRefreshing = false;
                            }
                            if (isLoadingMore) {
                                refershlayout.endLoadingMore();
                                isLoadingMore = false;
                            }
                        }
                    }
                });
    }

    private final String TAG = "GoodsFragment";
    /**
     * Message 0 restarts from page 0 as a refresh. Any other message loads the page at
     * pageIndexNumb as load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mDatas.clear();
                isRefreshing = true;
                pageIndexNumb = 0;
                getItemList("0", mItemCategoryId, mMatchType, mUserId);
            } else {
                isLoadingMore = true;
                // The page is taken from pageIndexNumb, which the previous successful response
                // advanced.
                getItemList(pageIndexNumb + "", mItemCategoryId, mMatchType, mUserId);
                adapter.notifyDataSetChanged();

            }
        }
    };


    /**
     * With a zero delay, the reload is queued on the main thread and runs after this callback
     * returns. Without a network, the refresh ends at once.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            refershlayout.beginRefreshing();
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            refreshLayout.endRefreshing();
            ToastUtils.Show(mContext, "无网络访问");
        }
    }

    /**
     * Returns true only when loading has started. Returning false makes the layout show no
     * load-more state.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            if (!isLastPage) {
                if (adapter != null) {
                    refershlayout.beginLoadingMore();
                    handler.sendEmptyMessageDelayed(1, 0);

                    return true;
                }
            } else {
                ToastUtils.Show(mContext, "没有更多了，您可以尝试搜索更多商品");
                return false;
            }
        } else {
            ToastUtils.Show(mContext, "无网络访问");
            return false;
        }
        // Reached when more pages exist but adapter is null.
        return false;
    }

    //解绑视图
    @Override
    public void onDestroyView() {
        // Releases the Butter Knife bindings. A second unbind on the same unbinder throws.
        super.onDestroyView();
        unbinder.unbind();
    }
}

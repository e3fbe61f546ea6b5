/*
 * Shows a goods browser: a banner, two copies of a category strip and price filter (a normal bar
 * and a "shade" bar swapped in past a scroll threshold), a paged two-column grid of goods and a
 * vertical ticker of item names. Click handlers, strip selections and onActivityResult set the
 * shared query state (mItemCategoryId, mMatchType, mUserId, minPrice, maxPrice). They reset the
 * static pageIndexNumb to 0 and clear mDatas before calling getItemList. getItemList posts that
 * state, and its callback appends the page to mDatas, rebuilds the ticker on page 0 and advances
 * pageIndexNumb while more pages exist. Pull-to-refresh and load-more go through handler messages
 * 0 and 1, which set isRefreshing or isLoadingMore; the network callbacks read these flags to
 * start and stop the layout's indicators.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.BannerBean;
import com.i1515.ywtx_yiwushi.bean.GoodsListBean;
import com.i1515.ywtx_yiwushi.bean.NewsBean;
import com.i1515.ywtx_yiwushi.bean.PubClassBeen;
import com.i1515.ywtx_yiwushi.goods.GoodsDetailsActivity;
import com.i1515.ywtx_yiwushi.goods.MyItemClickListener;
import com.i1515.ywtx_yiwushi.goods.SearchNewActivity;
import com.i1515.ywtx_yiwushi.launch.MyApplication;
import com.i1515.ywtx_yiwushi.launch.SearchTypeActivity;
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
import com.i1515.ywtx_yiwushi.view.TabAdapter;
import com.i1515.ywtx_yiwushi.view.VerticalScrollView;
import com.i1515.ywtx_yiwushi.viewHolder.LocalImageHolderView;
import com.i1515.ywtx_yiwushi.viewHolder.NetworkImageHolderView;
import com.solidfire.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implementing the delegate lets refershlayout call onBGARefreshLayoutBeginRefreshing and
 * onBGARefreshLayoutBeginLoadingMore here once initRefreshLayout registers this fragment.
 */
public class GoodsFragmentNew extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    @BindView(R.id.refershlayout)
    BGARefreshLayout refershlayout;
    private Unbinder unbinder;
    @BindView(R.id.bga_scrollView)
    BGAStickyNavLayout bgaScrollView;
    /**
     * Items gathered over all pages of the current query. The list is cleared whenever a query
     * restarts at page 0, appended in getItemList's onResponse, and indexed by position in the
     * grid and ticker click handlers.
     */
    private ArrayList<GoodsListBean.ItemBean> mDatas = new ArrayList<>();
    private Context mContext;
    private GoodsAdapter adapter;
    /**
     * Set by the handler before a request and reset by the request's callback, on success or
     * error, so each started indicator is ended exactly once.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    private String simpleName;
    /**
     * Index of the next page to request; zero also tells onResponse it is handling a first page.
     * It is static, so every instance of this fragment shares it, which is why each new query
     * writes 0 before requesting.
     */
    public static int pageIndexNumb = 0;
    private BGANormalRefreshViewHolder viewHolder;
    /**
     * Set from each successful page; while true, load-more shows a toast and returns false instead
     * of requesting.
     */
    private boolean isLastPage;
    /**
     * True while the grid GoodsAdapter is attached. It becomes false when an empty first page
     * swaps in NoGoodsAdapter, so the next non-empty page reinstalls the grid.
     */
    private boolean hasSetAdapter;
    /**
     * llHang is the in-content filter bar and llHangShade its copy shown past the scroll
     * threshold; initRefreshLayout toggles the two.
     */
    @BindView(R.id.ll_hang)
    LinearLayout llHang;
    @BindView(R.id.ll_hang_shade)
    LinearLayout llHangShade;

    @BindView(R.id.ll_search_title)
    RelativeLayout llSearchTitle;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.img_title)
    ImageView imgTitle;
    @BindView(R.id.tv_goods_all)
    TextView tvGoodsAll;
    @BindView(R.id.hv_scrollview)
    HorizontiaListView hvScrollview;
    @BindView(R.id.img_arrow_down)
    ImageView imgArrowDown;
    @BindView(R.id.ll_scrol_title)
    LinearLayout llScrolTitle;
    @BindView(R.id.et_min_price_screen)
    EditText etMinPriceScreen;
    @BindView(R.id.et_max_price_screen)
    EditText etMaxPriceScreen;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_prices)
    LinearLayout llPrices;
    @BindView(R.id.scroll_textView)
    VerticalScrollView scrollTextView;
    /**
     * The *Shade views duplicate the normal filter bar. Both strips share myAdapter and write the
     * same query fields, so a choice in either bar applies to both.
     */
    @BindView(R.id.tv_goods_all_shade)
    TextView tvGoodsAllShade;
    @BindView(R.id.hv_scrollview_shade)
    HorizontiaListView hvScrollviewShade;
    @BindView(R.id.img_arrow_down_shade)
    ImageView imgArrowDownShade;
    @BindView(R.id.ll_scrol_title_shade)
    LinearLayout llScrolTitleShade;
    @BindView(R.id.et_min_price_screen_shade)
    EditText etMinPriceScreenShade;
    @BindView(R.id.et_max_price_screen_shade)
    EditText etMaxPriceScreenShade;
    @BindView(R.id.tv_ok_shade)
    TextView tvOkShade;
    @BindView(R.id.ll_prices_shade)
    LinearLayout llPricesShade;

    private boolean isShow;
    private PubClassBeen pubClassBeen;
    private List<PubClassBeen.ContentBean> goodsType = new ArrayList<>();
    private MyAdapter myAdapter;
    /**
     * Index into goodsType of the highlighted category; -1 means "all", in which case MyAdapter
     * enables no title.
     */
    private int mCurrentPos = -1;
    private String keyWord = "";
    /**
     * Price bounds sent with every getItemList call. A category choice and selectAll reset them to
     * empty; the OK buttons and onActivityResult fill them.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private ArrayList<Integer> itemImages = new ArrayList<>();
    private final String TAG = "GoodsFragment";
    /**
     * Current query filters, passed as arguments to getItemList by every caller.
     */
    private String mMatchType = "";
    private String mUserId = "";
    private String mItemCategoryId = "";
    private BannerBean bannerBean;
    /**
     * Stays false until the first onPause, so onResume reloads only when the fragment comes back,
     * not on first display, which onCreateView already loads.
     */
    private boolean isRefresh = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_demand_new_new, container, false);
        // Binding must happen before initRefreshLayout and initListVIew, which both use bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        simpleName = this.getClass().getSimpleName();
        // Stored once here; the network callbacks and adapters use mContext later.
        mContext = getActivity();
        initRefreshLayout();
        initListVIew();

        //获取商品类目
        getCategory("0");
        //获取商品列表
        pageIndexNumb = 0;
        // The static page counter may still hold a value from an earlier instance or view, so it
        // is reset before this first request.
        getItemList("0", mItemCategoryId, mMatchType, mUserId);

        // When isVisiter is true, the message check runs and the banner is fetched if a
        // companyNumber is stored. Otherwise initBanner is called with the current banner lists;
        // while imagesStr is empty, this shows the three bundled drawables.
        if (MyApplication.isVisiter) {
            getNewsList();
            String companyNumber = PrefUtils.getString(mContext, "companyNumber");
            if (!TextUtils.isEmpty(companyNumber)) {

                getBannerInfo(companyNumber);
            }
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.home_message_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            initBanner(imagesStr, httpStr, titleStr);
        }
        // getCategory's onResponse calls myAdapter.notifyDataSetChanged, so myAdapter has to exist
        // by the time that response is delivered.
        myAdapter = new MyAdapter();
        // One adapter backs both strips, so a highlight change in mCurrentPos redraws both with a
        // single notify.
        hvScrollview.setAdapter(myAdapter);
        hvScrollview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A strip pick highlights that entry, greys both "all" labels, drops the price
                // filters and restarts the list at page 0. The category branch is described below.
                mCurrentPos = position;
                myAdapter.notifyDataSetChanged();
                tvGoodsAll.setTextColor(Color.parseColor("#666666"));
                tvGoodsAllShade.setTextColor(Color.parseColor("#666666"));
                pageIndexNumb = 0;
                keyWord = goodsType.get(position).getName();
                minPrice = "";
                maxPrice = "";
                // For a logged-in user, position 0 ("我要换的") queries by matchType "2" and the user id
                // with no category. Every other position queries by that entry's category id and
                // clears the user filter.
                if (position == 0 && MyApplication.isVisiter) {
                    mMatchType = "2";
                    mUserId = PrefUtils.getString(mContext, "userId");
                    mItemCategoryId = "";
                } else {
                    mMatchType = "";
                    mUserId = "";
                    mItemCategoryId = goodsType.get(position).getCategoryId();
                }
                mDatas.clear();
                getItemList("0", mItemCategoryId, mMatchType, mUserId);
            }
        });
        // The shade strip applies exactly the same selection logic as the strip above, so either
        // bar leaves identical query state.
        hvScrollviewShade.setAdapter(myAdapter);
        hvScrollviewShade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                mCurrentPos = position;
                myAdapter.notifyDataSetChanged();
                tvGoodsAll.setTextColor(Color.parseColor("#666666"));
                tvGoodsAllShade.setTextColor(Color.parseColor("#666666"));
                pageIndexNumb = 0;
                keyWord = goodsType.get(position).getName();
                minPrice = "";
                maxPrice = "";
                if (position == 0 && MyApplication.isVisiter) {
                    mMatchType = "2";
                    mUserId = PrefUtils.getString(mContext, "userId");
                    mItemCategoryId = "";
                } else {
                    mMatchType = "";
                    mUserId = "";
                    mItemCategoryId = goodsType.get(position).getCategoryId();
                }
                mDatas.clear();
                getItemList("0", mItemCategoryId, mMatchType, mUserId);
            }
        });
        return view;
    }

    private void getBannerInfo(String companyNum) {

        // Posts the company number with the shared headers. The parsed bean is stored in
        // bannerBean, and onResponse reads that field rather than its argument.
        OkHttpUtils.post()
                .url(ClientUtil.GET_BANNER_ITEM_URL)
                .addParams("companyNum", companyNum)
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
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
                        // On code "0" with a non-empty list, the three banner lists are replaced.
                        // With an empty list they keep their previous contents, so initBanner
                        // shows those again, or the local images if they are empty.
                        if ("0".equals(bannerBean.getCode())) {
                            List<BannerBean.ContentBean.BannerListBean> bannerList = bannerBean.getContent().getBannerList();
                            if (bannerList.size() > 0) {
                                imagesStr.clear();
                                httpStr.clear();
                                titleStr.clear();
                                // The three lists stay parallel: entry i of imagesStr, httpStr and
                                // titleStr describe the same slide. The banner click reads httpStr
                                // and titles at the clicked position. For example, two slides give
                                // sizes 2, 2 and 2, and a click on slide 1 opens httpStr.get(1).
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

    /**
     * Runs when the fragment is shown again through hide and show. It reloads categories and
     * restarts the current query at page 0. When isVisiter is false it also empties the banner
     * lists, so initBanner falls back to the bundled drawables.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtil.Logi(TAG, "onHiddenChanged");

            //获取商品类目
            getCategory("0");

            mDatas.clear();
            pageIndexNumb = 0;

            //获取商品列表
            getItemList("" + pageIndexNumb, mItemCategoryId, mMatchType, mUserId);

            if (MyApplication.isVisiter) {
                getNewsList();
                String companyNumber = PrefUtils.getString(mContext, "companyNumber");
                if (!TextUtils.isEmpty(companyNumber)) {
                    getBannerInfo(companyNumber);
                }

            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.home_message_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                imagesStr.clear();
                httpStr.clear();
                titleStr.clear();
                initBanner(imagesStr, httpStr, titleStr);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes that follow a pause reload. The current category, match type and user
        // filters are kept; only the page and mDatas are reset.
        if (isRefresh) {

            //获取商品类目
            getCategory("0");

            mDatas.clear();
            pageIndexNumb = 0;
            LogUtil.Logi(TAG, "onResume");

            //获取商品列表
            getItemList("" + pageIndexNumb, mItemCategoryId, mMatchType, mUserId);
            if (MyApplication.isVisiter) {
                getNewsList();
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.home_message_normal);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume is a return to this fragment, which triggers the reload
        // there.
        isRefresh = true;
    }

    /**
     * 获得消息列表
     */
    private void getNewsList() {
        // Asks for at most one unread message (pageIndex 0, pageSize 1, isRead 0) for the stored
        // userId. On code "0" with at least one entry, the callback loads the home_message
        // drawable and sets its bounds.
        OkHttpUtils.post()
                .url(ClientUtil.GET_NEWS_LIST_URL)
                .addParams("parentId", PrefUtils.getString(mContext, "userId"))
                .addParams("pageIndex", "0")
                .addParams("isRead", "0")
                .addParams("pageSize", "1")
                .headers(WelcomeActivity.headMap)
                .build()
                .execute(new Callback() {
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
                            if (newsList.size() > 0) {
                                Drawable drawable = getResources().getDrawable(R.mipmap.home_message);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            }
                        }
                    }
                });
    }

    /**
     * Written by getNewsList's parseNetworkResponse and read by its onResponse.
     */
    private NewsBean newsBean;

    /**
     * 获得商品类目
     *
     * @param parentId
     */
    private void getCategory(String parentId) {
        // Fetches the child categories of parentId; every call in this class passes "0". On code
        // "0", goodsType is rebuilt and the strips are redrawn; any other code only logs the
        // message.
        OkHttpUtils.post()
                .url(ClientUtil.GET_CATEGORY_URL)
                .addParams("parentId", parentId)
                .build()
                .execute(new Callback() {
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
                                // This synthetic entry is added only when isVisiter is true, and
                                // it shifts every server category one index later. That is why
                                // position 0 is handled specially only in that case. For example,
                                // server category k then sits at index k+1.
                                goodsType.add(new PubClassBeen.ContentBean("我要换的", "-1", false));
                            }
                            goodsType.addAll(content);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            LogUtil.Logi(simpleName, pubClassBeen.getMsg());
                        }
                    }
                });
    }

    /**
     * Supplies goodsType entries to both horizontal strips. getView enables a title only when its
     * position equals mCurrentPos, so setting mCurrentPos and notifying moves the highlight.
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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row keeps its TextView in the tag, so only new rows are inflated and
            // searched for R.id.tv_title.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_horizontia_listview, null);
                viewHolder = new ViewHolder();
                viewHolder.goodsTitle = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.goodsTitle.setText(goodsType.get(position).getName());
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

    @OnClick({R.id.img_arrow_down, R.id.img_arrow_down_shade, R.id.tv_goods_all, R.id.img_search, R.id.tv_ok, R.id.tv_ok_shade,
            R.id.tv_goods_all_shade})
    void onClick(View view) {
        // A single entry point for the seven click bindings. The arrow buttons open
        // SearchTypeActivity for a result, the "all" labels clear every filter, and each OK button
        // reads its own pair of price fields.
        switch (view.getId()) {
            case R.id.img_search:
                startActivity(new Intent(mContext, SearchNewActivity.class));
                break;
            case R.id.img_arrow_down:
            case R.id.img_arrow_down_shade:
                Intent intent = new Intent(mContext, SearchTypeActivity.class);
                // The cast works because goodsType is only ever the ArrayList created at its
                // declaration; it is cleared and refilled, never reassigned.
                intent.putExtra("goodsType", (Serializable) goodsType);
                intent.putExtra("position", mCurrentPos);
                // Request code 100 is the only code onActivityResult handles.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_goods_all:
            case R.id.tv_goods_all_shade:
                selectAll();
                break;
            case R.id.tv_ok:
                // Only both boxes being empty is rejected. With one bound filled, the other is
                // sent as an empty string.
                if (TextUtils.isEmpty(etMinPriceScreen.getText().toString().trim())
                        && TextUtils.isEmpty(etMaxPriceScreen.getText().toString().trim())) {
                    ToastUtils.Show(mContext, "请输入参数");
                    return;
                }
                // Collapses the price panel and resets the arrow icon. The category filters are
                // kept, and the query restarts at page 0 with the new bounds.
                imgArrowDown.setImageResource(R.mipmap.arrow_down);
                llPrices.setVisibility(View.GONE);
                minPrice = etMinPriceScreen.getText().toString().trim();
                maxPrice = etMaxPriceScreen.getText().toString().trim();
                pageIndexNumb = 0;
                mDatas.clear();
                getItemList("0", mItemCategoryId, mMatchType, mUserId);
                break;
            case R.id.tv_ok_shade:
                if (TextUtils.isEmpty(etMinPriceScreenShade.getText().toString().trim())
                        && TextUtils.isEmpty(etMaxPriceScreenShade.getText().toString().trim())) {
                    ToastUtils.Show(mContext, "请输入参数");
                    return;
                }
                imgArrowDownShade.setImageResource(R.mipmap.arrow_down);
                llPricesShade.setVisibility(View.GONE);
                minPrice = etMinPriceScreenShade.getText().toString().trim();
                maxPrice = etMaxPriceScreenShade.getText().toString().trim();
                pageIndexNumb = 0;
                mDatas.clear();
                getItemList("0", mItemCategoryId, mMatchType, mUserId);
                break;
        }
    }

    /**
     * Resets the query to "all": no highlighted category (mCurrentPos -1), both "all" labels
     * coloured #C80000, and empty price, match, user and category filters. It then requests page
     * 0.
     */
    private void selectAll() {
        tvGoodsAll.setTextColor(Color.parseColor("#C80000"));
        tvGoodsAllShade.setTextColor(Color.parseColor("#C80000"));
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
        getItemList("0", mItemCategoryId, mMatchType, mUserId);
    }


    private void initRefreshLayout() {
        //      设置RefershLayout
        refershlayout.setDelegate(this);
        viewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refershlayout.setRefreshViewHolder(viewHolder);
        // View.setOnScrollChangeListener needs API 23. Below that, neither the title fade nor the
        // bar swap is installed.
        if (Build.VERSION.SDK_INT >= 23) {
            llSearchTitle.getBackground().setAlpha(0);
            bgaScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The alpha grows linearly with scroll. For example, scrollY 100 gives
                    // (int)(100 × 1.7) = 170 and scrollY 149 gives 253; from 150 on the value
                    // stays at 255.
                    float scale = 1.7f;
                    if (scrollY < 150) {
                        llSearchTitle.getBackground().setAlpha((int) (scrollY * scale));
                    } else {
                        llSearchTitle.getBackground().setAlpha(255);
                    }
                    // Past 570 the shade bar appears and the in-content price panel closes. llHang
                    // becomes INVISIBLE rather than GONE, so it keeps its layout space. Below 570
                    // the shade bar is removed, but llPricesShade is left in whatever state it
                    // had.
                    if (scrollY >= 570) {
                        LogUtil.Logi("tag", "向上滑动的距离");
                        llHangShade.setVisibility(View.VISIBLE);
                        llPrices.setVisibility(View.GONE);
                        llHang.setVisibility(View.INVISIBLE);
                    } else {
                        LogUtil.Logi("tag", "向上滑动的距离");
                        llHangShade.setVisibility(View.GONE);
                        llHang.setVisibility(View.VISIBLE);
                    }
                    LogUtil.Logi(TAG, "scrollY=" + scrollY);
                }
            });
        }
    }

    /**
     * Parallel lists of banner image URLs, link URLs and titles, filled by getBannerInfo; the same
     * list objects are passed to initBanner.
     */
    private ArrayList<String> imagesStr = new ArrayList<>();
    private ArrayList<String> httpStr = new ArrayList<>();
    private ArrayList<String> titleStr = new ArrayList<>();

    /**
     * 初始化传递过来图片
     *
     * @param titles 图片标题
     */
    private void initBanner(final ArrayList<String> imagesStr, final ArrayList<String> httpStr, final ArrayList<String> titles) {
        // Remote slides are used when imagesStr has entries; otherwise the three bundled drawables
        // are shown. A click opens RegisterAgreementWeb with the link and title at that position,
        // or with just the position for the local slides.
        LogUtil.Logi(TAG, "图片地址" + imagesStr);
        LogUtil.Logi(TAG, "图片标题" + titles);
        LogUtil.Logi(TAG, "图片对应网页地址" + httpStr);
        banner.setCanLoop(true);
        if (imagesStr.size() > 0) {
            banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView(getActivity());
                }
            }, imagesStr);
        } else {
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
        banner.setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator_goodsdetail_while, R.drawable.ic_page_indicator_goodsdetail})//设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求设置自己喜欢的指示器
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setManualPageable(true);//设置可手动切换
        banner.startTurning(2000);        //设置自动切换（同时设置了切换时间间隔）
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), RegisterAgreementWeb.class);
                // The check reads the captured list at click time, so the extras always match the
                // kind of slide currently shown.
                if (imagesStr.size() > 0) {
                    intent.putExtra("http", httpStr.get(position));
                    intent.putExtra("title", titles.get(position));
                } else {
                    intent.putExtra("position", position);
                }
                startActivity(intent);
            }
        });
    }

    public void initListVIew() {
        // Sets up the two-column grid over mDatas and marks hasSetAdapter. onResponse repeats this
        // setup after an empty-state adapter has replaced it.
        myRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new GoodsAdapter(mDatas, mContext, 0);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                // Grid positions index mDatas directly, so the adapter has to be notified whenever
                // mDatas changes.
                intent.putExtra("itemId", mDatas.get(postion).getItemId());
                intent.putExtra("itemName", mDatas.get(postion).getName());
                startActivity(intent);
            }
        });
        myRecyclerView.setAdapter(adapter);
        hasSetAdapter = true;
    }

    // ================获取商品的列表===============
    private void getItemList(String pageIndex, String itemCategoryId, String mMatchType, String mUserId) {
        // Posts one page of 10 items. The page, category, match type and user come from the
        // arguments, while minPrice and maxPrice are read from the fields when the request is
        // built. onBefore starts whichever indicator the handler flagged, and onResponse or
        // onError ends it. For example, with pageIndexNumb 0, a 10-item reply and isLastPage "0",
        // mDatas holds 10 items and pageIndexNumb becomes 1, so the next load-more asks for "1".
        OkHttpUtils.post()
                .url(ClientUtil.GET_ITEM_LIST_URL)
                .addParams("pageIndex", pageIndex)
                .addParams("minPrice", minPrice)
                .addParams("maxPrice", maxPrice)
                .addParams("pageSize", "10")
                .addParams("itemCategoryId", itemCategoryId)
                .addParams("matchType", mMatchType)
                .addParams("userId", mUserId)

                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is parsed into a GoodsListBean here, and the returned object is
                        // what onResponse receives and casts.
                        return new Gson().fromJson(response.body().string(), GoodsListBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.Logi(simpleName, "---------exception--------" + e.getMessage());
                        ToastUtils.Show(mContext, "网络错误，请稍后重试");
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
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The indicator shown matches the handler message that started the
                        // request; plain filter queries set neither flag and show none.
                        if (isLoadingMore) {
                            refershlayout.beginLoadingMore();
                        }
                        if (isRefreshing) {
                            refershlayout.beginRefreshing();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        final GoodsListBean goodsListBean = (GoodsListBean) response;
                        if ("0".equals(goodsListBean.getCode())) {
                            LogUtil.Logi(TAG, "商品总条数==" + goodsListBean.getContent().getTotalCount());
                            if (goodsListBean.getContent().getItemList().size() > 0) {
                                // Only a first page rebuilds the ticker. Later pages extend mDatas
                                // without touching title_content, so the ticker lists only the
                                // first page's names.
                                if (pageIndexNumb == 0) {
                                    // the ticker indexes into the current item list, so it must mirror it
                                    title_times.clear();
                                    title_content.clear();
                                    for (int i = 0; i < goodsListBean.getContent().getItemList().size(); i++) {
                                        title_times.add("刚刚");
                                        title_content.add(goodsListBean.getContent().getItemList().get(i).getName());
                                    }
                                    scrollTextView.setDirection(1);
                                    scrollTextView.setTabAdapter(new TabAdapter(R.layout.textviewad, title_content, title_times) {
                                        @Override
                                        public void getView(View v, String text, String icon) {
                                            final TextView t = (TextView) v.findViewById(R.id.item_text);
                                            TextView t1 = (TextView) v.findViewById(R.id.tv_text1);
                                            t.setText(text);
                                            t1.setText(icon);
                                            t.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // A tapped line is mapped back to mDatas by its
                                                    // name's first index in title_content, so duplicate
                                                    // names open the first such item. The bounds check
                                                    // covers mDatas having been cleared or shortened by
                                                    // a newer query.
                                                    int i = title_content.indexOf(t.getText().toString());
                                                    if (i < 0 || i >= mDatas.size()) {
                                                        return;
                                                    }
                                                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                                    intent.putExtra("itemId", mDatas.get(i).getItemId());
                                                    intent.putExtra("itemName", mDatas.get(i).getName());
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    });
                                    scrollTextView.startAutoScroll();
                                }

                                // Appending happens after the ticker rebuild, so on page 0 ticker
                                // index i and mDatas index i refer to the same item.
                                mDatas.addAll(goodsListBean.getContent().getItemList());
                                // This branch runs only after an empty first page has replaced the
                                // grid with NoGoodsAdapter.
                                if (!hasSetAdapter) {
                                    myRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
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
                            } else {
                                // An empty first page switches to a single-column NoGoodsAdapter.
                                // An empty later page leaves the current list untouched.
                                if (pageIndexNumb == 0) {
                                    mDatas.clear();
                                    myRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                                    NoGoodsAdapter noGoodsAdapter = new NoGoodsAdapter(mDatas, mContext);
                                    myRecyclerView.setAdapter(noGoodsAdapter);
                                    hasSetAdapter = false;
                                }
                            }
                            // Only the string "0" means more pages remain. Any other value,
                            // including null, marks the last page and leaves pageIndexNumb
                            // unchanged.
                            if ("0".equals(goodsListBean.getContent().getIsLastPage())) {
                                isLastPage = false;
                                pageIndexNumb++;
                            } else {
                                isLastPage = true;
                            }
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

    /**
     * Message 0 restarts the current query at page 0 with the refresh indicator. Any other value
     * requests pageIndexNumb, the next page, with the load-more indicator. Both work from the
     * fields set by the latest query.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mDatas.clear();
                isRefreshing = true;
                pageIndexNumb = 0;

                //获取商品列表
                getItemList("0", mItemCategoryId, mMatchType, mUserId);
            } else {
                isLoadingMore = true;
                getItemList("" + pageIndexNumb, mItemCategoryId, mMatchType, mUserId);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {//下拉刷新
        // Without a network, the refresh indicator the layout just started is ended at once and no
        // request is made.
        if (NetStateUtil.isNetworkAvailable(mContext)) {
            handler.sendEmptyMessageDelayed(0, 0);
        } else {
            refreshLayout.endRefreshing();
            ToastUtils.Show(mContext, "无网络访问");
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The result reports whether a load-more request was queued. It is false for no network,
        // for the last page, or before an adapter exists.
        boolean hasLoadingMore = false;
        if (NetStateUtil.isNetworkAvailable(mContext)) {//上拉加载
            if (!isLastPage) {
                if (adapter != null) {
                    handler.sendEmptyMessageDelayed(1, 0);
                    hasLoadingMore = true;
                } else {
                    hasLoadingMore = false;
                }
            } else {
                ToastUtils.Show(mContext, "没有更多了，您可以尝试搜索更多商品");
                hasLoadingMore = false;
            }
        } else {
            ToastUtils.Show(mContext, "无网络访问");
            hasLoadingMore = false;
        }
        return hasLoadingMore;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and detaches the click listeners that bind attached.
        unbinder.unbind();
    }


    /**
     * Ticker texts and their labels, kept at equal length and rebuilt from the first page of each
     * query.
     */
    private ArrayList<String> title_content = new ArrayList<>();
    private ArrayList<String> title_times = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A category pick takes priority: select_position 0 clears every filter, and any larger
        // value maps to goodsType index select_position − 1 (for example, 3 selects index 2). Both
        // paths clear minPrice and maxPrice, so the returned prices apply only when no category
        // was picked.
        if (requestCode == 100 && data != null) {
            int select_position = data.getIntExtra("select_position", -1);
            minPrice = data.getStringExtra("minPrice");
            maxPrice = data.getStringExtra("maxPrice");
            if (select_position != -1) {
                if (select_position == 0) {
                    selectAll();
                } else {
                    refreshGoods(select_position - 1);
                }
            } else if (!TextUtils.isEmpty(minPrice) || !TextUtils.isEmpty(maxPrice)) {
                searchGoodsPrice();
            }
        }
    }

    private void refreshGoods(int position) {
        // Applies the same selection as a strip click, with the isVisiter check written as nested
        // branches: only a visitor's index 0 queries by match type "2" and the stored userId.
        mCurrentPos = position;
        myAdapter.notifyDataSetChanged();
        tvGoodsAll.setTextColor(Color.parseColor("#666666"));
        tvGoodsAllShade.setTextColor(Color.parseColor("#666666"));
        pageIndexNumb = 0;
        keyWord = goodsType.get(position).getName();
        minPrice = "";
        maxPrice = "";
        MyApplication.getInstance();
        if (MyApplication.isVisiter) {
            if (position == 0) {
                mMatchType = "2";
                mUserId = PrefUtils.getString(mContext, "userId");
                mItemCategoryId = "";
            } else {
                mMatchType = "";
                mUserId = "";
                mItemCategoryId = goodsType.get(position).getCategoryId();
            }
        } else {
            mMatchType = "";
            mUserId = "";
            mItemCategoryId = goodsType.get(position).getCategoryId();
        }

        mDatas.clear();

        //获取商品列表
        getItemList("0", mItemCategoryId, mMatchType, mUserId);
    }

    private void searchGoodsPrice() {
        // Keeps the category, match and user filters together with the minPrice and maxPrice just
        // read from the result, and restarts at page 0.
        pageIndexNumb = 0;
        mDatas.clear();
        getItemList("0", mItemCategoryId, mMatchType, mUserId);
    }
}

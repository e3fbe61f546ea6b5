/*
 * Shows a goods comparison screen with three fragment pages (composite, price, attention) behind a
 * fixed TabLayout, plus a right-hand drawer for filtering by price range, site, brand and
 * category. The activity holds the current filter state in its public fields and the selected page
 * in index; filterCompareItems copies that state into all three fragments, clears their data,
 * resets their page counters and asks each to reload. The price tab carries a custom view whose
 * arrow toggles sortType between "0" and "1" and reloads only the price fragment. The drawer's tag
 * lists are built lazily on its first opening from lists held by the composite fragment, so those
 * must be loaded before the menu button is first tapped.
 */
package com.i1515.ywtx_yiwushi.compare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.bean.GoodsCompareBean;
import com.i1515.ywtx_yiwushi.goods.GoodsManagerViewPagerAdapter;
import com.i1515.ywtx_yiwushi.utils.DensityUtil;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GoodsCompareActivity extends AppCompatActivity  {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.img_toggle)
    ImageView imgToggle;
    @BindView(R.id.ll_tablayout)
    LinearLayout llTablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.et_min_price_screen)
    EditText etMinPriceScreen;
    @BindView(R.id.et_max_price_screen)
    EditText etMaxPriceScreen;
    @BindView(R.id.tv_up_down_shopping)
    TextView tvUpDownShopping;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.tv_up_down_brand)
    TextView tvUpDownBrand;
    @BindView(R.id.btn_empty_screen)
    Button btnEmptyScreen;
    @BindView(R.id.btn_sure_screen)
    Button btnSureScreen;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_right_screen)
    RelativeLayout llRightScreen;
    /**
     * Tab labels by position; index 1 is shown through the custom view from getTabView, the other
     * two as plain tab text.
     */
    private String[] titles = {"综合", "价格", "关注度"};
    @BindView(R.id.activity_goods_manage)
    DrawerLayout activityGoodsManage;
    public GoodsCompositeFragment goodsCompositeFragment;
    public GoodsPriceFragment goodsPriceFragment;
    public GoodsAttentionFragment goodsAttentionFragment;
    /**
     * Page currently selected, kept in step by onTabSelected; it gates the price sort toggle and
     * sets which fragment filterCompareItems refreshes first.
     */
    public int index = 0;
    @BindView(R.id.flowlayout_brand)
    TagFlowLayout flowlayoutBrand;
    @BindView(R.id.ll_search_shopping)
    LinearLayout llSearchShopping;
    @BindView(R.id.ll_search_brand)
    LinearLayout llSearchBrand;

    /**
     * Expanded flags for the site, brand and category sections; false means collapsed to a fixed
     * height, so the first tap on each header expands it.
     */
    private boolean isOpen_one = false;
    private boolean isOpen_two = false;
    private boolean isOpen_three = false;
    private Context mContext;
    /**
     * Cleared after the first drawer opening so the three tag adapters are built only once and
     * later openings keep the user's tag selections.
     */
    private boolean isFirstOpen = true;
    @BindView(R.id.tv_up_down_category)
    TextView tvUpDownCategory;
    @BindView(R.id.flowlayout_category)
    TagFlowLayout flowlayoutCategory;
    @BindView(R.id.ll_search_category)
    LinearLayout llSearchCategory;
    /**
     * Filter values shared with the fragments; an empty string means no filter for that field and
     * is what clearFilterData restores.
     */
    public String brandId = "";
    public String siteId = "";
    public String classId = "";
    public String minPrice ="";
    public String maxPrice ="";
    private TagAdapter<GoodsCompareBean.ContentBean.SiteListBean> siteAdapter;
    private List<GoodsCompareBean.ContentBean.SiteListBean> siteList;
    private List<GoodsCompareBean.ContentBean.BrandListBean> brandList;
    private TagAdapter<GoodsCompareBean.ContentBean.BrandListBean> brandAdapter;
    private TagAdapter<GoodsCompareBean.ContentBean.ClassListBean> categoryAdapter;
    /**
     * Price order flag read by the price fragment: "0" pairs with the price_up icon and "1" with
     * price_down.
     */
    private String sortType = "0";
    private ArrayList<Fragment> datas;
    /**
     * Search term from the launching intent, passed unchanged to every getCompareList call; it is
     * null if the intent lacks the extra.
     */
    public String itemName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_compare);
        mContext = this;
        // Read before binding and before the fragments exist, so it is ready for the first filter
        // call.
        itemName = getIntent().getStringExtra("itemName");
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * The pager needs its adapter before initTabLayout, because setupWithViewPager creates the
     * tabs from the adapter's pages and the code then expects three tabs.
     */
    private void initView() {
        tvTitle.setText("商品管理");
        tvRightTitle.setVisibility(View.GONE);

        initViewPager();
        initTabLayout();
        // Locked closed so a swipe cannot open the filter drawer; it opens only through the
        // openDrawer call in onClick.
        activityGoodsManage.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }
    /**
     * Links the tabs to the pager, swaps the price tab for a custom view, and installs two
     * listeners: one on the price tab's container that flips the sort order, and one that updates
     * labels, icons, the pager and index on selection changes.
     */
    private void initTabLayout() {
        tablayout.setTabMode(TabLayout.MODE_FIXED);//设置为固定模式，每一个item的重力占比相同,不可滚动
        tablayout.setupWithViewPager(viewpager);
        // Normal colour #333333, selected #C80000; the custom price tab does not pick these up, so
        // the selection listener below sets the same two colours on it by hand.
        tablayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#C80000"));
        final TabLayout.Tab tabAt0 = tablayout.getTabAt(0);
        final TabLayout.Tab tabAt1 = tablayout.getTabAt(1);
        TabLayout.Tab tabAt2 = tablayout.getTabAt(2);
        if (tabAt0 != null && tabAt1 != null && tabAt2 != null) {
            tabAt0.setText(titles[0]);
            tabAt1.setCustomView(getTabView(1));
            tabAt2.setText(titles[2]);
        }
        // The listener goes on the custom view's parent, the tab's own view, so a tap anywhere on
        // the price tab reaches it.
        View customView = (View) tabAt1.getCustomView().getParent();
        if (customView != null) {
            customView.setOnClickListener(new View.OnClickListener() {
                // Starts false while sortType starts "0", so the first toggle moves to "1"
                // (descending icon) and each later tap alternates.
                boolean isUp;

                @Override
                public void onClick(View v) {
                    //index==1,表示tablayout处于价格页面
                    if (index == 1) {
                        TextView customView = (TextView) tabAt1.getCustomView();
                        if (isUp) {
                            sortType = "0";
                            Drawable drawable = getResources().getDrawable(R.mipmap.price_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            //设置到右侧
                            customView.setCompoundDrawables(null, null, drawable, null);
                            // The price fragment's list and paging restart from zero so the
                            // reordered results replace rather than append to what is shown.
                            goodsPriceFragment.datas.clear();
                            goodsPriceFragment.pageIndexNumb =0;
                            goodsPriceFragment.sortType = "0";
                            goodsPriceFragment.getCompareList("0",itemName,sortType,minPrice,maxPrice,siteId,brandId,classId);
                        } else {
                            sortType = "1";
                            Drawable drawable = getResources().getDrawable(R.mipmap.price_down);
                            //提供Drawable位置，否则Drawable不显示
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            customView.setCompoundDrawables(null, null, drawable, null);
                            goodsPriceFragment.datas.clear();
                            goodsPriceFragment.pageIndexNumb =0;
                            goodsPriceFragment.sortType = "1";
                            goodsPriceFragment.getCompareList("0",itemName,sortType,minPrice,maxPrice,siteId,brandId,classId);
                        }
                        // Flipped after the reload so the next tap takes the other branch.
                        isUp = !isUp;
                    }
                }
            });
        }
        // setOnTabSelectedListener sets this listener as the one selection callback; it also moves
        // the pager and updates index so the rest of the activity knows which page is current.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        tab.setText(titles[0]);
                        viewpager.setCurrentItem(0);
                        index = 0;
                        break;
                    case 1:

                        TextView customView = (TextView) tab.getCustomView();
                        if (customView != null) {
                            customView.setTextColor(Color.parseColor("#C80000"));
                            //获取图片并设置大小
                            Drawable drawable = getResources().getDrawable("1".equals(sortType) ? R.mipmap.price_down : R.mipmap.price_up);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            customView.setCompoundDrawables(null, null, drawable, null);
                            viewpager.setCurrentItem(1);
                            index = 1;
                        }

                        break;
                    case 2:
                        tab.setText(titles[2]);
                        viewpager.setCurrentItem(2);
                        index = 2;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        tab.setText(titles[0]);
                        break;
                    case 1:
                        TextView customView = (TextView) tab.getCustomView();
                        if (customView != null) {
                            customView.setTextColor(Color.parseColor("#333333"));
                            //获取图片并设置大小
                            Drawable drawable = getResources().getDrawable(R.mipmap.price_normal);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            customView.setCompoundDrawables(null, null, drawable, null);
                        }
                        break;
                    case 2:
                        tab.setText(titles[2]);
                        break;
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Inflates the tab layout for a custom tab and labels it from titles; only position 1 uses it.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_compare, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(titles[position]);

        return view;
    }
    private void initViewPager() {
        goodsCompositeFragment = new GoodsCompositeFragment();
        goodsPriceFragment = new GoodsPriceFragment();
        goodsAttentionFragment = new GoodsAttentionFragment();
        datas = new ArrayList<>();
        datas.add(goodsCompositeFragment);
        datas.add(goodsPriceFragment);
        datas.add(goodsAttentionFragment);
        // With three pages, a limit of 2 keeps every page's fragment alive next to the current
        // one, so filterCompareItems can refresh all three.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(new GoodsManagerViewPagerAdapter(getSupportFragmentManager(), datas));

    }

    @OnClick({R.id.btn_sure_screen, R.id.ib_back, R.id.img_toggle, R.id.tv_up_down_shopping, R.id.tv_up_down_brand,R.id.btn_empty_screen,R.id.tv_up_down_category})
    void onClick(View view) {
        switch (view.getId()) {
            //menu布局被点击
            case R.id.img_toggle:
                // The filter lists come straight from goodsCompositeFragment, so they hold
                // whatever it has loaded at the moment of this first tap.
                if (isFirstOpen) {
                    LogUtil.Logi("tag", "商层的长度" + goodsCompositeFragment.brandList.size());
                    List<GoodsCompareBean.ContentBean.SiteListBean> siteList = goodsCompositeFragment.siteList;
                    List<GoodsCompareBean.ContentBean.BrandListBean> brandList = goodsCompositeFragment.brandList;
                    List<GoodsCompareBean.ContentBean.ClassListBean> classList = goodsCompositeFragment.classList;
                    LogUtil.Logi("tag", "商品分类的长度" + goodsCompositeFragment.classList.size());
                    // initFlowLayout binds sites, initFlowLayoutSite binds brands, and
                    // initFlowlayoutCategory binds categories.
                    initFlowLayout(siteList);
                    initFlowLayoutSite(brandList);
                    initFlowlayoutCategory(classList);
                    isFirstOpen = false;
                }
                activityGoodsManage.openDrawer(llRightScreen);

                break;
            case R.id.tv_up_down_shopping:
                // Open branch collapses the section to 145 dp with a down arrow; closed branch
                // lets it wrap its content with an up arrow. The flag is flipped afterwards, so
                // the first tap takes the else branch.
                if (isOpen_one) {
                    //让商层的三角朝下
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                    //提供Drawable位置，否则Drawable不显示
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvUpDownShopping.setCompoundDrawables(null, null, drawable, null);
                    //设置高度为145
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 145));
                    llSearchShopping.setLayoutParams(layoutParams);

                } else {
                    //让商层的三角朝上
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvUpDownShopping.setCompoundDrawables(null, null, drawable, null);
                    //让布局自适应
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llSearchShopping.setLayoutParams(layoutParams);
                }
                isOpen_one = !isOpen_one;
                break;
            case R.id.tv_up_down_brand:
                // Same two-state toggle as the site section, applied to the brand section and its
                // header arrow.
                if (isOpen_two) {
                    //让品牌的三角朝下
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                    //提供Drawable位置，否则Drawable不显示
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvUpDownBrand.setCompoundDrawables(null, null, drawable, null);
                    //设置品牌的高度为145
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 145));

                    llSearchBrand.setLayoutParams(layoutParams);
                } else {
                    //让品牌的三角朝上
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvUpDownBrand.setCompoundDrawables(null, null, drawable, null);
                    //让布局自适应
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    llSearchBrand.setLayoutParams(layoutParams);

                }
                isOpen_two = !isOpen_two;
                break;
            case R.id.tv_up_down_category:
                // Same toggle for categories, except both states keep a 50 dp bottom margin.
                if (isOpen_three) {
                    //让分类三角朝下
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_down);
                    //提供Drawable位置，否则Drawable不显示
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvUpDownCategory.setCompoundDrawables(null, null, drawable, null);
                    //高度为145
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 145));
                    layoutParams.setMargins(0,0,0,DensityUtil.dip2px(mContext,50));
                    llSearchCategory.setLayoutParams(layoutParams);
                } else {
                    //分类三角朝上
                    Drawable drawable = getResources().getDrawable(R.mipmap.arrow_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvUpDownCategory.setCompoundDrawables(null, null, drawable, null);
                    //让布局自适应
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0,0,0,DensityUtil.dip2px(mContext,50));
                    llSearchCategory.setLayoutParams(layoutParams);
                }
                isOpen_three = !isOpen_three;
                break;
            case R.id.btn_empty_screen:
                //清除筛选内容
                siteAdapter.notifyDataChanged();
                brandAdapter.notifyDataChanged();
                categoryAdapter.notifyDataChanged();
                clearFilterData();
                break;
            case R.id.btn_sure_screen:

                // 先关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                View focusView = getCurrentFocus();
                if (imm.isActive() && focusView != null) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                }
                // Trimmed text is stored as-is; blank boxes give an empty string, the same value
                // that means no price filter.
                minPrice = etMinPriceScreen.getText().toString().trim();
                maxPrice = etMaxPriceScreen.getText().toString().trim();

                // 筛选
                filterCompareItems();
                //关闭抽屉
                activityGoodsManage.closeDrawer(llRightScreen);
                break;
            case R.id.ib_back:
                //退出
                finish();
                break;

        }
    }

    /**
     * Only resets the activity's fields and price boxes; the fragments keep their old filters
     * until filterCompareItems runs.
     */
    private void clearFilterData() {
        etMinPriceScreen.setText(null);
        etMaxPriceScreen.setText(null);
        siteId = "";
        brandId = "";
        classId = "";
    }

    /**
     * Copies the current filter fields into all three fragments, clears their lists, resets
     * pageIndexNumb to 0 and calls getCompareList with "0" as the first argument; index only
     * decides which fragment is refreshed first. The price fragment also receives sortType, the
     * other two do not.
     */
    private void filterCompareItems() {
        switch (index){
            case 0:
                if(goodsCompositeFragment!=null){
                    goodsCompositeFragment.datas.clear();
                    goodsCompositeFragment.pageIndexNumb = 0;
                    goodsCompositeFragment.minPrice = minPrice;
                    goodsCompositeFragment.maxPrice = maxPrice;
                    goodsCompositeFragment.siteId = siteId;
                    goodsCompositeFragment.brandId = brandId;
                    goodsCompositeFragment.classId = classId;
                    // The fragment's own fields are assigned before the call so its later page
                    // loads reuse the same filter values.
                    goodsCompositeFragment.getCompareList("0",itemName,minPrice,maxPrice,siteId,brandId,classId);

                }
                if(goodsPriceFragment!=null){
                    goodsPriceFragment.datas.clear();
                    goodsPriceFragment.pageIndexNumb = 0;
                    goodsPriceFragment.minPrice = minPrice;
                    goodsPriceFragment.maxPrice = maxPrice;
                    goodsPriceFragment.siteId = siteId;
                    goodsPriceFragment.brandId = brandId;
                    goodsPriceFragment.classId = classId;
                    goodsPriceFragment.getCompareList("0",itemName,sortType,minPrice,maxPrice,siteId,brandId,classId);
                }
                if(goodsAttentionFragment!=null){
                    goodsAttentionFragment.datas.clear();
                    goodsAttentionFragment.pageIndexNumb = 0;
                    goodsAttentionFragment.minPrice = minPrice;
                    goodsAttentionFragment.maxPrice = maxPrice;
                    goodsAttentionFragment.siteId = siteId;
                    goodsAttentionFragment.brandId = brandId;
                    goodsAttentionFragment.classId = classId;
                    goodsAttentionFragment.getCompareList("0",itemName,minPrice,maxPrice,siteId,brandId,classId);
                }
                break;
            case 1:
                if(goodsPriceFragment!=null){
                    goodsPriceFragment.datas.clear();
                    goodsPriceFragment.pageIndexNumb = 0;
                    goodsPriceFragment.minPrice = minPrice;
                    goodsPriceFragment.maxPrice = maxPrice;
                    goodsPriceFragment.siteId = siteId;
                    goodsPriceFragment.brandId = brandId;
                    goodsPriceFragment.classId = classId;
                    goodsPriceFragment.getCompareList("0",itemName,sortType,minPrice,maxPrice,siteId,brandId,classId);
                }
                if(goodsAttentionFragment!=null){
                    goodsAttentionFragment.datas.clear();
                    goodsAttentionFragment.pageIndexNumb = 0;
                    goodsAttentionFragment.minPrice = minPrice;
                    goodsAttentionFragment.maxPrice = maxPrice;
                    goodsAttentionFragment.siteId = siteId;
                    goodsAttentionFragment.brandId = brandId;
                    goodsAttentionFragment.classId = classId;
                    goodsAttentionFragment.getCompareList("0",itemName,minPrice,maxPrice,siteId,brandId,classId);
                }
                if(goodsCompositeFragment!=null){
                    goodsCompositeFragment.datas.clear();
                    goodsCompositeFragment.pageIndexNumb = 0;
                    goodsCompositeFragment.minPrice = minPrice;
                    goodsCompositeFragment.maxPrice = maxPrice;
                    goodsCompositeFragment.siteId = siteId;
                    goodsCompositeFragment.brandId = brandId;
                    goodsCompositeFragment.classId = classId;
                    goodsCompositeFragment.getCompareList("0",itemName,minPrice,maxPrice,siteId,brandId,classId);
                }
                break;
            case 2:
                if(goodsAttentionFragment!=null){
                    goodsAttentionFragment.datas.clear();
                    goodsAttentionFragment.pageIndexNumb = 0;
                    goodsAttentionFragment.minPrice = minPrice;
                    goodsAttentionFragment.maxPrice = maxPrice;
                    goodsAttentionFragment.siteId = siteId;
                    goodsAttentionFragment.brandId = brandId;
                    goodsAttentionFragment.classId = classId;
                    goodsAttentionFragment.getCompareList("0",itemName,minPrice,maxPrice,siteId,brandId,classId);
                }
                if(goodsPriceFragment!=null){
                    goodsPriceFragment.datas.clear();
                    goodsPriceFragment.pageIndexNumb = 0;
                    goodsPriceFragment.minPrice = minPrice;
                    goodsPriceFragment.maxPrice = maxPrice;
                    goodsPriceFragment.siteId = siteId;
                    goodsPriceFragment.brandId = brandId;
                    goodsPriceFragment.classId = classId;
                    goodsPriceFragment.getCompareList("0",itemName,sortType,minPrice,maxPrice,siteId,brandId,classId);
                }
                if(goodsCompositeFragment!=null){
                    goodsCompositeFragment.datas.clear();
                    goodsCompositeFragment.pageIndexNumb = 0;
                    goodsCompositeFragment.minPrice = minPrice;
                    goodsCompositeFragment.maxPrice = maxPrice;
                    goodsCompositeFragment.siteId = siteId;
                    goodsCompositeFragment.brandId = brandId;
                    goodsCompositeFragment.classId = classId;
                    goodsCompositeFragment.getCompareList("0",itemName,minPrice,maxPrice,siteId,brandId,classId);
                }
                break;

        }

    }

    @Override
    protected void onRestart() {
        // Runs the same refresh as the confirm button, so returning to this screen reloads every
        // page with the current filters.
        super.onRestart();
       filterCompareItems();
    }

    /**
     * Binds the category list to flowlayoutCategory and keeps classId in step with the selection;
     * each tag is inflated from item_compare_one.
     */
    private void initFlowlayoutCategory(final List<GoodsCompareBean.ContentBean.ClassListBean> classList) {
      categoryAdapter = new TagAdapter<GoodsCompareBean.ContentBean.ClassListBean>(classList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsCompareBean.ContentBean.ClassListBean className) {
                TextView tv = (TextView) View.inflate(mContext, R.layout.item_compare_one, null);
                tv.setText(classList.get(position).getClassName());
                return tv;
            }


        };
        flowlayoutCategory.setAdapter(categoryAdapter);
        flowlayoutCategory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // An empty selection clears the filter; otherwise the loop keeps the id of the
                // last position iterated, so a single selected tag at position 2 gives
                // classList.get(2).getClassId().
                if (selectPosSet.size() != 0) {
                    for (Integer selectPos : selectPosSet) {
                        classId = classList.get(selectPos).getClassId();
                    }
                }else{
                    classId = "";
                }
            }
        });

    }

    /**
     * Binds the brand list to flowlayoutBrand and keeps brandId updated from the selected tag, the
     * same way as categories.
     */
    private void initFlowLayoutSite(final List<GoodsCompareBean.ContentBean.BrandListBean> brandList) {
        brandAdapter = new TagAdapter<GoodsCompareBean.ContentBean.BrandListBean>(brandList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsCompareBean.ContentBean.BrandListBean brandName) {
                TextView tv = (TextView) View.inflate(mContext, R.layout.item_compare_one, null);
                tv.setText(brandList.get(position).getBrandName());
                return tv;
            }
        };
        flowlayoutBrand.setAdapter(brandAdapter);
        flowlayoutBrand.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // No selection sets brandId to ""; with a selection, the last position in
                // iteration order wins.
                if (selectPosSet.size() != 0) {
                    for (Integer selectPos : selectPosSet) {
                        brandId = brandList.get(selectPos).getBrandId();
                    }
                }else{
                    brandId = "";
                }
            }
        });
    }

    /**
     * Binds the site list to flowlayout and keeps siteId updated from the selected tag.
     */
    private void initFlowLayout(final List<GoodsCompareBean.ContentBean.SiteListBean> siteList) {
        siteAdapter = new TagAdapter<GoodsCompareBean.ContentBean.SiteListBean>(siteList) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsCompareBean.ContentBean.SiteListBean siteName) {
                TextView tv = (TextView) View.inflate(mContext, R.layout.item_compare_one, null);
                tv.setText(siteList.get(position).getSiteName());
                return tv;
            }
        };
        flowlayout.setAdapter(siteAdapter);
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // No selection sets siteId to ""; with a selection, the last position in iteration
                // order wins.
                if (selectPosSet.size() != 0) {
                    for (Integer selectPos : selectPosSet) {
                        siteId = siteList.get(selectPos).getSiteId();
                    }
                }else{
                    siteId = "";
                }
            }
        });
    }

}

/*
 * Hosts the goods management screen: a three-tab pager (all, listed, delisted goods) with a drawer
 * of filter fields. onCreate binds the views and then builds the pager before the tabs, because
 * the tab layout takes its tabs from the pager. Selecting a tab switches the page and records its
 * position in index, which onRestart reads to reload only that tab's fragment from its first page.
 * Clicks on back, reset and confirm all route through onClick.
 */
package com.i1515.ywtx_yiwushi.goods;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.utils.LogUtil;
import com.i1515.ywtx_yiwushi.utils.ToastUtils;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;

import java.util.ArrayList;

public class GoodsManageActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;         //返回键
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;      //定义成隐藏，不用
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;    //头部
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;    //显示查询列表
    @BindView(R.id.et_min_price_screen)
    EditText etMinPriceScreen;  //最低价格
    @BindView(R.id.et_max_price_screen)
    EditText etMaxPriceScreen;      //最高价格
    @BindView(R.id.et_userID)
    EditText etUserID;              //用户ID
    @BindView(R.id.rb_all)
    RadioButton rbAll;              //商品类型  全部
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;           //商品类型
    @BindView(R.id.rb_vip)
    RadioButton rbVip;              //商品类型
    @BindView(R.id.rg_shoptype)
    RadioGroup rgShoptype;
    @BindView(R.id.btn_empty_screen)
    Button btnEmptyScreen;      //清空重置
    @BindView(R.id.btn_sure_screen)
    Button btnSureScreen;       //确定
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_right_screen)
    RelativeLayout llRightScreen;
    @BindView(R.id.activity_goods_manage)
    DrawerLayout activityGoodsManage;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Pages in tab order; positions 0, 1 and 2 must line up with titles and with the index values
     * used in onRestart.
     */
    private ArrayList<Fragment> datas;
    private String[] titles= {"全部","上架中","已下架"};
    @BindView(R.id.ll_tablayout)
    LinearLayout llTablayout;

    /**
     * Log tag, taken from the runtime class name so a subclass logs under its own name.
     */
    private String simpleName;
    /**
     * Created in initViewPager and never replaced, so onRestart reaches the same instances that
     * were handed to the pager adapter.
     */
    public GoodsAllFragment goodsAllFragment;
    public SellingGoodsFragment sellingGoodsFragment;
    public SoldOutFragment soldOutFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView so the drawer logging below already has a tag.
        simpleName = getClass().getSimpleName();
        // Binding has to precede initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("商品管理");
        tvRightTitle.setVisibility(View.GONE);
       //初始化ViewPager
        initViewPager();
        //初始化Tablayout
        initTabLayout();

        // The listener only logs each drawer event; it changes no state.
        activityGoodsManage.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                LogUtil.Logi(simpleName,"onDrawerSlide");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                LogUtil.Logi(simpleName,"onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                LogUtil.Logi(simpleName,"onDrawerClosed");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                LogUtil.Logi(simpleName,"onDrawerStateChanged");
            }
        });
    }

    private void initTabLayout() {
    //模式固定的
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // Builds tabs from the viewpager's adapter, so initViewPager must already have set it; the
        // three getTabAt calls below also assume at least three pages, else getTabAt returns null
        // and setText throws.
        tablayout.setupWithViewPager(viewpager);
        // Unselected tabs use dark grey text and the selected tab red, matching the indicator.
        tablayout.setTabTextColors(Color.parseColor("#333333"),Color.parseColor("#C80000"));
        tablayout.setSelectedTabIndicatorColor(Color.parseColor("#C80000"));
        // Fixed labels replace any page titles the adapter supplied.
        tablayout.getTabAt(0).setText(titles[0]);
        tablayout.getTabAt(1).setText(titles[1]);
        tablayout.getTabAt(2).setText(titles[2]);
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map one-to-one onto pages; for example, tapping the second tab shows
                // page 1 and sets index to 1, so a later onRestart refreshes sellingGoodsFragment.
                switch (tab.getPosition()) {
                    case 0://全部
                        tab.setText(titles[0]);
                        viewpager.setCurrentItem(0);
                        index=0;
                        break;
                    case 1://上架中
                        tab.setText(titles[1]);
                        viewpager.setCurrentItem(1);
                        index=1;
                        break;
                    case 2://已下架
                        tab.setText(titles[2]);
                        viewpager.setCurrentItem(2);
                        index=2;
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only re-applies the title; nothing else changes when a tab loses selection.
                switch (tab.getPosition()) {
                    case 0:
                        tab.setText(titles[0]);
                        break;
                    case 1:
                        tab.setText(titles[1]);
                        break;
                    case 2:
                        tab.setText(titles[2]);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initViewPager() {
        goodsAllFragment=new GoodsAllFragment();
        sellingGoodsFragment=new SellingGoodsFragment();
        soldOutFragment = new SoldOutFragment();
        datas=new ArrayList<Fragment>();
        datas.add(goodsAllFragment);
        datas.add(sellingGoodsFragment);
        datas.add(soldOutFragment);
        viewpager.setAdapter(new GoodsManagerViewPagerAdapter(getSupportFragmentManager(),datas));
    }
    /**
     * Position of the last selected tab, 0 until a tab is chosen; onRestart uses it to pick which
     * fragment to reload.
     */
    public int index=0;


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity comes back from being stopped; only the current tab's list is
        // reset and reloaded, and the other two fragments are left untouched.
        switch (index) {
            case 0:
                // Clearing the list and zeroing pageIndexNumb before getItemList means the fetch
                // starts from an empty list and a zero page counter.
                goodsAllFragment.datas.clear();
                goodsAllFragment.pageIndexNumb = 0;
                goodsAllFragment.getItemList("0");
                break;
            case 1:
                sellingGoodsFragment.datas.clear();
                sellingGoodsFragment.pageIndexNumb = 0;
                sellingGoodsFragment.getItemList("0");
                break;
            case 2:
                soldOutFragment.datas.clear();
                soldOutFragment.pageIndexNumb = 0;
                soldOutFragment.getItemList("0");
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the reset, confirm and back buttons. Reset clears the filter fields, confirm shows
     * a not-yet-available toast and back closes the activity.
     */
    @OnClick({R.id.btn_empty_screen, R.id.btn_sure_screen, R.id.ib_back})
    void onClick(View view) {
        // Dispatches on the id of the clicked view; the binder's debounced listeners are what call
        // this.
        switch (view.getId()) {
            case R.id.btn_empty_screen:
               etUserID.setText("");
                rbAll.setClickable(true);
                break;
            case R.id.btn_sure_screen:
                ToastUtils.Show(this,"此功能暂未开通，敬请期待！");
                break;
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }
}

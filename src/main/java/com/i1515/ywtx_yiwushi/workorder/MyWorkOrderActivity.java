/*
 * Shows the user's work orders in four pages (pending, processing, succeeded, failed) inside a
 * NoScrollViewPager driven by a TabLayout. onCreate binds views with ButterKnife, then sets the
 * title, builds the pager and links the tabs to it. A tab listener moves the pager and records the
 * chosen index in orderState. When the activity restarts, the fragment for that index has its list
 * cleared, its page counter reset and its orders requested again.
 */
package com.i1515.ywtx_yiwushi.workorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;

import java.util.ArrayList;

public class MyWorkOrderActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_headerView)
    RelativeLayout llHeaderView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_nsc_viewpager)
    NoScrollViewPager viewNscViewpager;

    /**
     * Pages in tab order; each fragment's index matches the orderState value and the status code
     * onRestart sends for it (pending 0, processing 1, succeeded 2, failed 3).
     */
    private ArrayList<Fragment> datas;
    /**
     * Tab labels by position, in the same order as the fragments in datas.
     */
    private String titles[] = new String[]{"待处理", "处理中", "处理成功", "处理失败"};
    private PendingOrderlistFragment pendingOrderlistFragment;
    private ProcessingOrderlistFragment processingOrderlistFragment;
    private ProcessSuccessOrderlistFragment processSuccessOrderlistFragment;
    private ProcessFailureOrderlistFragment processFailureOrderlistFragment;
    @BindView(R.id.activity_my_work_order)
    RelativeLayout activityMyWorkOrder;
    /**
     * The selected tab. onRestart reads it to decide which list to reload.
     */
    private int orderState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are null until this call, so initView must come after it.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_work_order;
    }

    private void initView() {
        tvTitle.setText("我的工单");
        tvRightTitle.setVisibility(View.GONE);
        // The pager needs its adapter before initTabLayout calls setupWithViewPager, which builds
        // the tabs from that adapter; without it no tabs exist and every getTabAt returns null.
        initViewPager();
        initTabLayout();
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //绑定ViewPager
        tabLayout.setupWithViewPager(viewNscViewpager);
        // getTabAt returns null for an index with no tab, such as when the adapter supplies fewer
        // than four pages, hence the null checks before setting labels.
        TabLayout.Tab tabAt1 = tabLayout.getTabAt(0);
        TabLayout.Tab tabAt2 = tabLayout.getTabAt(1);
        TabLayout.Tab tabAt3 = tabLayout.getTabAt(2);
        TabLayout.Tab tabAt4 = tabLayout.getTabAt(3);
        if (tabAt1 != null) {
            tabAt1.setText(titles[0]);
        }
        if (tabAt2 != null) {
            tabAt2.setText(titles[1]);
        }
        if (tabAt3 != null) {
            tabAt3.setText(titles[2]);
        }
        if (tabAt4 != null) {
            tabAt4.setText(titles[3]);
        }
        // Besides keeping the pager in sync, this listener stores the selected position in
        // orderState; a position outside 0 to 3 changes nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping the third tab gives position 2: the pager shows the succeeded list and
                // orderState becomes 2.
                switch (tab.getPosition()) {
                    case 0:
                        tab.setText(titles[0]);
                        viewNscViewpager.setCurrentItem(0);
                        orderState = 0;
                        break;
                    case 1:
                        tab.setText(titles[1]);
                        viewNscViewpager.setCurrentItem(1);
                        orderState = 1;
                        break;
                    case 2:
                        tab.setText(titles[2]);
                        viewNscViewpager.setCurrentItem(2);
                        orderState = 2;
                        break;
                    case 3:
                        tab.setText(titles[3]);
                        viewNscViewpager.setCurrentItem(3);
                        orderState = 3;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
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
                    case 3:
                        tab.setText(titles[3]);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initViewPager() {
        datas = new ArrayList<>();
        pendingOrderlistFragment = new PendingOrderlistFragment();
        processingOrderlistFragment = new ProcessingOrderlistFragment();
        processSuccessOrderlistFragment = new ProcessSuccessOrderlistFragment();
        processFailureOrderlistFragment = new ProcessFailureOrderlistFragment();
        datas.add(pendingOrderlistFragment);
        datas.add(processingOrderlistFragment);
        datas.add(processSuccessOrderlistFragment);
        datas.add(processFailureOrderlistFragment);
        // With a limit of 3 and four pages, every fragment stays attached, so switching tabs does
        // not tear down the lists onRestart may reload.
        viewNscViewpager.setOffscreenPageLimit(3);
        OrderManagerViewPagerAdapter viewPagerAdapter = new OrderManagerViewPagerAdapter(getSupportFragmentManager(), datas);
        viewNscViewpager.setAdapter(viewPagerAdapter);
    }

    @OnClick(R.id.ib_back)
    void onClick() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // orderState starts at 0, so with no tab change the pending list is the one reloaded. Each
        // fragment was created in initViewPager during onCreate, so it is non-null here.
        switch (orderState) {
            case 0:
                // The list is emptied and pages set to 0 before the request, so the reload starts
                // from an empty list and a reset page counter; the first argument is that page's
                // status code.
                pendingOrderlistFragment.getmDatas().clear();
                pendingOrderlistFragment.pages = 0;
                pendingOrderlistFragment.getOrderList("0", "0");
                break;
            case 1:
                processingOrderlistFragment.getmDatas().clear();
                processingOrderlistFragment.pages = 0;
                processingOrderlistFragment.getOrderList("1", "0");
                break;
            case 2:
                processSuccessOrderlistFragment.getmDatas().clear();
                processSuccessOrderlistFragment.pages = 0;
                processSuccessOrderlistFragment.getOrderList("2", "0");
                break;
            case 3:
                processFailureOrderlistFragment.getmDatas().clear();
                processFailureOrderlistFragment.pages = 0;
                processFailureOrderlistFragment.getOrderList("3", "0");
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the work-order screen: a titled header and four tabs over a pager holding the pending,
 * processing, success and failure order lists. The tab listener records the chosen tab in
 * orderState. When the fragment comes back into view, either resumed after a pause or shown after
 * being hidden, the list for that tab is reloaded. The reload clears the list, resets its page
 * counter and requests page "0" of its state again. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.i1515.ywtx_yiwushi.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.view.NoScrollViewPager;
import com.i1515.ywtx_yiwushi.workorder.OrderManagerViewPagerAdapter;
import com.i1515.ywtx_yiwushi.workorder.PendingOrderlistFragment;
import com.i1515.ywtx_yiwushi.workorder.ProcessFailureOrderlistFragment;
import com.i1515.ywtx_yiwushi.workorder.ProcessSuccessOrderlistFragment;
import com.i1515.ywtx_yiwushi.workorder.ProcessingOrderlistFragment;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment {
    public static final String TAG = "OrderFragment";
    /**
     * The selected tab. The value is also the state string passed to getOrderList, e.g. 2
     * selects the success list and sends "2".
     */
    private int orderState = 0; // 0:待处理   1:处理中     2:处理成功   3:处理失败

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
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_nsc_viewpager)
    NoScrollViewPager viewNscViewpager;
    @BindView(R.id.activity_my_work_order)
    RelativeLayout activityMyWorkOrder;

    /**
     * Stays false until the first onPause, so the first onResume after creation does not reload;
     * every later resume does.
     */
    private boolean isfrist;
    /**
     * Tab labels indexed by pager position; the order matches the pages added in initViewPager.
     */
    private String[] titles = new String[]{"待处理", "处理中", "处理成功", "处理失败"};
    /**
     * Pager pages in tab order; each page's index equals the orderState value that reloads it.
     */
    private ArrayList<Fragment> datas;
    private PendingOrderlistFragment pendingOrderlistFragment;
    private ProcessingOrderlistFragment processingOrderlistFragment;
    private ProcessFailureOrderlistFragment processFailureOrderlistFragment;
    private ProcessSuccessOrderlistFragment processSuccessOrderlistFragment;

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must happen before initView, which reads the bound fields.
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, leaving on the success tab (orderState 2) and coming back clears that list,
        // sets its pages to 0 and calls getOrderList("2", "0"). The other three lists stay as they
        // were.
        if (isfrist) {

            switch (orderState) {
                case 0:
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
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isfrist = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown triggers a reload; hiding does nothing. Switching with hide and
        // show does not pass through onResume, so this path covers that case.
        if (!hidden) {
            switch (orderState) {
                case 0:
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
            }
        }
    }


    private void initView() {
        tvTitle.setText("我的工单");
        tvRightTitle.setVisibility(View.GONE);
        ibBack.setVisibility(View.GONE);
        //设置状态栏高度
        activityMyWorkOrder.setPadding(0, 75, 0, 0);

        // The pager needs its adapter before initTabLayout links the tabs to it, so this order
        // matters.
        initViewPager();
        initTabLayout();
    }

    private void initTabLayout() {
        //设置tanLayout:点击和滑动都有相应的效果
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //给TabLayout设置适配器
        tabLayout.setupWithViewPager(viewNscViewpager);
        //设置文本选中和未选中的效果
        tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#C80000"));
        //设置导轨的颜色
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#C80000"));
        //getTabAT()可能为null，记得判空
        TabLayout.Tab tab0 = tabLayout.getTabAt(0);
        TabLayout.Tab tab1 = tabLayout.getTabAt(1);
        TabLayout.Tab tab2 = tabLayout.getTabAt(2);
        TabLayout.Tab tab3 = tabLayout.getTabAt(3);
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the labels are applied
        // afterwards. If any of the four tabs is missing, none of them gets a label.
        if (tab0 != null && tab1 != null && tab2 != null && tab3 != null) {
            tab0.setText(titles[0]);
            tab1.setText(titles[1]);
            tab2.setText(titles[2]);
            tab3.setText(titles[3]);
        }

        //设置点击监听
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeping orderState in step with the selected page is what makes onResume and
                // onHiddenChanged reload the visible list.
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
                // Re-applies the same label to the tab being left.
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

    /**
     * Success is added at index 2 and failure at index 3 to match titles and the orderState codes,
     * even though the fields are created in a different order.
     */
    private void initViewPager() {
        datas = new ArrayList<>();

        pendingOrderlistFragment = new PendingOrderlistFragment();
        processingOrderlistFragment = new ProcessingOrderlistFragment();
        processFailureOrderlistFragment = new ProcessFailureOrderlistFragment();
        processSuccessOrderlistFragment = new ProcessSuccessOrderlistFragment();
        datas.add(pendingOrderlistFragment);
        datas.add(processingOrderlistFragment);
        datas.add(processSuccessOrderlistFragment);
        datas.add(processFailureOrderlistFragment);

        // The child fragment manager ties the pages' lifecycle to this fragment.
        viewNscViewpager.setAdapter(new OrderManagerViewPagerAdapter(getChildFragmentManager(), datas));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is torn down, since the fragment can outlive
        // its view.
        bind.unbind();
    }


}

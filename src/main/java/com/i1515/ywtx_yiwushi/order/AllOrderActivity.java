/*
 * Shows a scrollable tab strip of seven order lists and opens on the tab whose index arrives in
 * the "position" intent extra. Each list is an OrderFragment built with its own status code.
 * onCreate inflates the layout from getLayoutId and then calls initView, which wires the back
 * button, fills the fragments list and hands it to the inner SimpleFragmentPagerAdapter. The
 * adapter reads that list by index, so tab i pairs fragments.get(i) with tabTitles[i].
 */
package com.i1515.ywtx_yiwushi.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.order.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ImageView iv_back;
    /**
     * Filled once in initView before the adapter is set; the adapter reads this list directly, so
     * its order defines the page order.
     */
    private List<Fragment> fragments;
    private SimpleFragmentPagerAdapter viewPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allorder_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    /**
     * 初始化内容
     */
    private void initView() {
        // Defaults to tab 0; the value must be 0 to 6, because getTabAt returns null outside the
        // tab count.
        int position = getIntent().getIntExtra("position", 0);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tabLayoutOrder);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        fragments = new ArrayList<>();
        // The codes passed here are not consecutive, and each list index must stay aligned with
        // the title at the same index in tabTitles.
        fragments.add(OrderFragment.newInstance("0"));
        fragments.add(OrderFragment.newInstance("1"));
        fragments.add(OrderFragment.newInstance("2"));
        fragments.add(OrderFragment.newInstance("3"));
        fragments.add(OrderFragment.newInstance("4"));
        fragments.add(OrderFragment.newInstance("6"));
        fragments.add(OrderFragment.newInstance("8"));
        viewPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // Must follow setAdapter: setupWithViewPager builds one tab per page from getPageTitle, so
        // select() below has tabs to find.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.getTabAt(position).select();

    }

    public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the size of fragments and of tabTitles, since getItem and getPageTitle index
         * both arrays with positions below this count.
         */
        final int PAGE_COUNT = 7;
        private String tabTitles[] = new String[]{"全部", "待回复", "待支付", "待发货", "待收货", "已完成", "已关闭"};

        public SimpleFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}

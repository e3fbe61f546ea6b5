/*
 * Shows the member list as four tabbed pages, one MyMemberFragment per status filter, with a back
 * button and a search shortcut in the header. onCreate sets the layout, binds the views, then
 * initView fills the fragment list, attaches MemberAdapter to the ViewPager, links the TabLayout
 * to it and selects the tab passed in the launching Intent. The adapter reads the titles and
 * fragments fields, so both lists must stay the same length and in the same order.
 */
package com.i1515.ywtx_yiwushi.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.i1515.ywtx_yiwushi.BaseActivity;
import com.i1515.ywtx_yiwushi.R;
import com.i1515.ywtx_yiwushi.mine.cityFragment.MyMemberFragment;

import java.util.ArrayList;
import java.util.List;

public class MyMemberActivity extends BaseActivity {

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
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels, in the same order as the fragments added in initView; their length is also the
     * page count.
     */
    private String[] titles = new String[]{"全部", "未充值","正常","过期"};
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view set by the line above, and must finish before initView
        // reads any bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The tab index chosen by the caller, 0 when absent; it must lie in 0 to 3, or getTabAt
        // returns no tab and select fails.
        int position = getIntent().getIntExtra("position",0);
        tvTitle.setText("我的会员");
        imgSelect.setVisibility(View.VISIBLE);
        tvRightTitle.setVisibility(View.GONE);
        imgSelect.setImageResource(R.mipmap.member_loupe);
        // Arguments "1" to "4" line up with titles[0] to titles[3], so page i shows the list for
        // title i.
        fragments.add(MyMemberFragment.newInstance("1"));
        fragments.add(MyMemberFragment.newInstance("2"));
        fragments.add(MyMemberFragment.newInstance("3"));
        fragments.add(MyMemberFragment.newInstance("4"));
        MemberAdapter memberAdapter = new MemberAdapter(getSupportFragmentManager());
        viewPager.setAdapter(memberAdapter);
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates a list.
        viewPager.setOffscreenPageLimit(3);
        // Creates one tab per adapter page using getPageTitle, so it must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(position).select();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_my_member;
    }

    /**
     * Both header buttons share this handler; the view id picks the action.
     */
    @OnClick({R.id.ib_back, R.id.img_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.img_select:
                startActivity(new Intent(this,SearchMemberActivity.class));
                break;
            default:
                break;
        }
    }

    private class MemberAdapter extends FragmentPagerAdapter {

        public MemberAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from titles, so adding a title without a fragment makes getItem go
            // out of range.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}

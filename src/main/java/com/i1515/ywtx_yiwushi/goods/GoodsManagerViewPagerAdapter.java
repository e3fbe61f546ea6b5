package com.i1515.ywtx_yiwushi.goods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per fragment of the caller's list; tab texts are set by the caller.
 */
public class GoodsManagerViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mDatas;

    public GoodsManagerViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> datas) {
        super(fm);
        this.mDatas = datas;
    }

    @Override
    public Fragment getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }
}

package com.i1515.ywtx_yiwushi.workorder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.i1515.ywtx_yiwushi.logistics.LogisticsAdapter;

import java.util.ArrayList;

/**
 * One page per fragment of the caller's list; tab texts are set by the caller.
 */
public class OrderManagerViewPagerAdapter extends LogisticsAdapter {

    public OrderManagerViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> datas) {
        super(fm, datas);
    }
}

/*
 * Serves a fixed fragment list to a view pager: a position indexes the list directly and the count
 * is the list size, so a position outside 0..size-1 throws.
 */
package com.i1515.ywtx_yiwushi.logistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LogisticsAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mDatum;

    public LogisticsAdapter(FragmentManager fm, ArrayList<Fragment> datum) {
        super(fm);
        this.mDatum = datum;
    }

    @Override
    public Fragment getItem(int position) {
        return mDatum.get(position);
    }

    @Override
    public int getCount() {
        return mDatum.size();
    }
}

package com.i1515.ywtx_yiwushi.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Province / city / district pages of the registration city picker; the address fragments
 * rename the tabs as the user picks.
 */
public class RegisterCityTabAdapter extends FragmentStatePagerAdapter {
    private String[] titles = {"请选择", "", ""};
    private List<Fragment> fragmentList;

    public RegisterCityTabAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

/*
 * Backs a ViewPager with a fixed array of Fragments, one per page.
 */
package com.jalrirex.ecep.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * ViewPager 的 Fragment 适配器，每页一个给定的 Fragment
 */
public class ViewPageFragmentAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public ViewPageFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the array throws.
        return fragments[position];
    }

    @Override
    public int getCount() {
        // A null array yields zero pages instead of throwing.
        return fragments == null ? 0 : fragments.length;
    }
}

/*
 * Serves a caller-supplied fragment list to a ViewPager, one page per entry, in list order.
 */
package com.example.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must be assigned before the pager asks for pages, since getCount and getItem read it with no
     * null check.
     */
    public List<Fragment>          fragments;

    protected BaseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

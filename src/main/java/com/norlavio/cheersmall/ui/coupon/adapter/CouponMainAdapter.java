/*
 * Serves a caller-owned list of fragments as pager pages, one page per list entry, in list order.
 */
package com.norlavio.cheersmall.ui.coupon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CouponMainAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public CouponMainAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list gives a count of zero, so the pager has no page to request and this
        // null return is not reached in normal paging.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

}

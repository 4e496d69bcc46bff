/*
 * Supplies a ViewPager's pages from the fragment list passed to the constructor, one page per
 * fragment in list order.
 */
package com.norlavio.cheersmall.ui.taobaoorder.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TaobaoOrderMainAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public TaobaoOrderMainAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so the pager never asks getItem for a page and
        // its null return is not reached.
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }
}

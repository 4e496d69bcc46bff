/*
 * Serves a fixed list of fragments supplied by the caller, one page per entry, in list order.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SearchResultAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public SearchResultAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // ViewPager requests only positions below getCount, which is 0 for a null or empty list,
        // so the pager does not reach the null branch.
        return fragments != null && fragments.size() > 0 ? fragments.get(position) : null;
    }

}

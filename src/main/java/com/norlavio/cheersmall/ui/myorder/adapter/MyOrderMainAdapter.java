/*
 * Feeds a ViewPager with a list of order fragments and their tab titles, both taken by reference
 * from the caller. The page count is the fragment list's size, or 0 when the list is null or
 * empty. A page's title comes from the titles array when the array is long enough.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlavio.cheersmall.ui.myorder.fragment.BaseOrderFragment;

import java.util.List;

public class MyOrderMainAdapter extends FragmentPagerAdapter {
    private List<BaseOrderFragment> fragments;
    private String[] mTitles;


    public MyOrderMainAdapter(FragmentManager fm, List<BaseOrderFragment> fragments, String[] pTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = pTitles;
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
        // FragmentPagerAdapter calls this only when it has no fragment stored for the position, so
        // the list's instances are reused rather than recreated.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles must be non-null. With 5 fragments and 4 titles, the fifth tab gets the default
        // title, which is null.
        if (position < mTitles.length) {
            return mTitles[position];
        }
        return super.getPageTitle(position);
    }
}

/*
 * Feeds a ViewPager from a list of fragments and a parallel array of tab titles, matched by
 * position. A null or empty list gives zero pages. A position with no entry in the title array
 * gets the superclass default title.
 */
package com.norlavio.cheersmall.ui.live.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlavio.cheersmall.base.BaseFragment;

import java.util.List;

public class InteractiveMainAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    /**
     * 标题
     */
    private String[] mTitles;

    public InteractiveMainAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        } else {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null && fragments.size() > 0) {
            // The position is not range-checked; the pager only asks for indices below getCount.
            return fragments.get(position);
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles must be non-null. A position past its end falls back to PagerAdapter's default
        // title, which is null.
        if (position < mTitles.length) {
            return mTitles[position];
        }
        return super.getPageTitle(position);
    }

}

/*
 * Pager adapter for the message page tabs that serves a fixed fragment list and a matching title
 * array.
 */
package com.norlavio.cheersmall.ui.notify.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Purpose 消息页面标签适配器
 */

public class NotifyCommentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] mTitles;

    public NotifyCommentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = titles;
    }


    @Override
    public int getCount() {
        // A null or empty list yields 0 pages.
        return fragments == null ? 0 : fragments.size() > 0 ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is not range-checked; an empty or null list gives null instead.
        return fragments == null ? null : fragments.size() > 0 ? fragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by position, so a non-empty array needs an entry for every page. A
        // null or empty array falls back to the default title.
        return mTitles == null ? super.getPageTitle(position) : mTitles.length > 0 ? mTitles[position] : super.getPageTitle(position);
    }
}

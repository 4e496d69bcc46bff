/*
 * Backs the search result tabs. The title array sets both the page count and the tab labels.
 * getItem creates a new fragment for each of the first four positions and hands it to an optional
 * listener before returning it.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.search.fragment.AccountSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.ArticleSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.ComprehensiveSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.VideoSearchListFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResutlnPagerAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;
    private List<Fragment> mFragments;
    private OnNotifyFragment mOnNotifyFragment;

    public SearchResutlnPagerAdapter(List<Fragment> fragments, String[] mTitles, FragmentManager fm) {
        super(fm);
        // A null list is replaced with an empty one, so this field is never null.
        this.mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.mTitles = mTitles;
    }


    @Override
    public int getCount() {
        // The count follows the titles, not the fragment list: four titles give four pages.
        return mTitles == null ? 0 : mTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        // Each call builds a new fragment. FragmentStatePagerAdapter calls getItem again when a
        // page it has removed comes back into range.
        if (position == 0) {
            fragment = new ComprehensiveSearchListFragment();
        } else if (position == 1) {
            fragment = new VideoSearchListFragment();
        } else if (position == 2) {
            fragment = new ArticleSearchListFragment();
        } else if (position == 3) {
            fragment = new AccountSearchListFragment();
        }
        // The listener sees each fragment before the pager adds it. Fragments created before
        // setOnNotifyFragment is called are not reported.
        if (mOnNotifyFragment != null) {
            mOnNotifyFragment.onClick(fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getCount limits positions to below mTitles.length, so this index stays in range.
        return mTitles[position];
    }

    public void setOnNotifyFragment(OnNotifyFragment mOnNotifyFragment) {
        this.mOnNotifyFragment = mOnNotifyFragment;
    }

    public interface OnNotifyFragment {
        void onClick(Fragment fragment);
    }

    /**
     * 返回POSITION_NONE，刷新时重建所有Fragment
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

/*
 * Backs a ViewPager of coupon category pages: the fragment list given to the constructor supplies
 * both the page count and each page, and the title array names the tabs by the same index. Both
 * are stored by reference, so their order must match.
 */
package com.norlavio.cheersmall.ui.couponnew.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norlavio.cheersmall.ui.couponnew.fragment.NewCouponCategoryContentFragment;

import java.util.List;

public class CouponTabAdapter extends FragmentPagerAdapter {
    
    private List<NewCouponCategoryContentFragment> fragments;
    
    private String[] mTitles;

    public CouponTabAdapter(FragmentManager fm, List<NewCouponCategoryContentFragment> fragments, String[] mTitles) {
        super(fm);
        this.fragments = fragments;
        this.mTitles = mTitles;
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
      
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title array fall back to the superclass title, which is
        // null by default.
        if (position < mTitles.length) {
            return mTitles[position];
        }
        return super.getPageTitle(position);
    }
}

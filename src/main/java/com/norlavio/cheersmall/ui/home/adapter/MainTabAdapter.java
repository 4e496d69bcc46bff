/*
 * Supplies the five main tab pages to a ViewPager, creating a new fragment for positions 0 to 4:
 * shop home, category, an H5 shop page, cart and mine. Each fragment getItem creates is first
 * handed to the listener set through setOnNotifyFragment, if there is one. The H5 page is also
 * kept so getH5ShopHomeFragment can return it. Returning POSITION_NONE makes the pager drop every
 * page on notifyDataSetChanged and call getItem again.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.home.fragment.HomeMineFragment;
import com.norlavio.cheersmall.ui.search.fragment.HomeCategoryTabFragment;
import com.norlavio.cheersmall.ui.shop.fragment.H5ShopHomeFragment;
import com.norlavio.cheersmall.ui.shop.fragment.ShopHomeFragment;
import com.norlavio.cheersmall.ui.shoppingcar.fragment.HomeCartTabFragment;

public class MainTabAdapter extends FragmentStatePagerAdapter {
    /**
     * Null until getItem(2) runs, and replaced by a new instance each time that page is rebuilt.
     */
    H5ShopHomeFragment h5ShopHomeFragment;
    public MainTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public H5ShopHomeFragment getH5ShopHomeFragment() {
        return h5ShopHomeFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 4 leaves this null, and that null is passed to the listener and
        // returned.
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ShopHomeFragment();
                break;
            case 1:
                // 分类页
                fragment = new HomeCategoryTabFragment();
                break;
            case 2:
                h5ShopHomeFragment = new H5ShopHomeFragment();
                h5ShopHomeFragment.setLinkUrl("https://static-h5.shop.example/page/floor/?keywords=brand");
                fragment = h5ShopHomeFragment;
                break;
            case 3:
                fragment = new HomeCartTabFragment();
                break;
            case 4:
                fragment = new HomeMineFragment();
                break;

        }
        // The listener sees each new fragment before the pager receives it.
        if (mOnNotifyFragment != null) {
            mOnNotifyFragment.notifyFragment(fragment);
        }
        return fragment;
    }

    public interface OnMainNotifyFragment {
        public void notifyFragment(Fragment fragment);
    }

    public void setOnNotifyFragment(OnMainNotifyFragment listener) {
        this.mOnNotifyFragment = listener;
    }

    private OnMainNotifyFragment mOnNotifyFragment;

    @Override
    public int getCount() {
        // Must match the number of cases in getItem, or the pager would get a null page.
        return 5;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

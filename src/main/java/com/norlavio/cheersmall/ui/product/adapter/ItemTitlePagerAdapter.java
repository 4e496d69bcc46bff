/*
 * Gives the product detail screen's ViewPager one fragment per page and takes each tab title from
 * the titles array at the same index, so titles must hold at least as many entries as
 * fragmentList.
 */
package com.norlavio.cheersmall.ui.product.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品详情页的 "商品"/"详情" 两页：每页一个 fragment，标题按同一下标取。
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private String[] titles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The list is used as given, so a fragment added or removed later changes what the pager
        // can return.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem and getPageTitle are never asked for a
        // position.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

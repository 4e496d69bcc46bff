/*
 * FragmentPagerAdapter subclass whose getCount reports zero pages and whose getItem returns null
 * for every position.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FragmentContentAdapter extends FragmentPagerAdapter {
    public FragmentContentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }
}

/*
 * Builds one PurchaseFragment for each CommendList entry in a ViewPager. Each fragment gets its
 * index and its entry in a Bundle, under "position" and "purchase_data". The adapter remembers the
 * fragment the pager last made primary, so callers can reach it through getCurrentFragment.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norlavio.cheersmall.ui.home.entity.CommendList;
import com.norlavio.cheersmall.ui.home.fragment.PurchaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHeaderVpAdapter extends FragmentStatePagerAdapter {
    private LayoutInflater mInflater;
    PurchaseFragment currentFragment;
    List<CommendList> list = new ArrayList<>();

    public PurchaseHeaderVpAdapter(List<CommendList> list, FragmentManager fm) {
        super(fm);
        // The caller's list replaces the default empty one, and getCount follows its size from
        // then on.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment on every call; FragmentStatePagerAdapter decides when to call
        // this and when to restore saved state instead.
        Fragment fragment = new PurchaseFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("purchase_data", list.get(position));
        fragment.setArguments(bundle);

        return fragment;
    }

    public PurchaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because getItem only creates PurchaseFragment pages; getCurrentFragment
        // returns null until the pager first calls this.
        currentFragment = (PurchaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

}

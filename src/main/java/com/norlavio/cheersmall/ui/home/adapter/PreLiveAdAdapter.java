/*
 * Pager adapter that builds a fresh LivePreFragment for each product, passing the product as a
 * Serializable argument under Constant.PRE_LIVE_DATA. The list is kept by reference, so the page
 * count follows its current size.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlavio.cheersmall.ui.detail.entity.Products;
import com.norlavio.cheersmall.ui.home.fragment.LivePreFragment;
import com.norlavio.cheersmall.utils.Constant;

import java.util.List;

/**
 * 直播预告卡片：每个商品一页 LivePreFragment，商品放在参数 pre_live_data 中
 */
public class PreLiveAdAdapter extends FragmentStatePagerAdapter {
    private List<Products> list;

    public PreLiveAdAdapter(List<Products> list, FragmentManager fm) {
        super(fm);
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly here.
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new LivePreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constant.PRE_LIVE_DATA, list.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
}

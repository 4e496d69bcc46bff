/*
 * Adds nothing to NormalRecyclerAdapter: the context, image URL list and click listener go
 * straight to its constructor, so looping and click handling belong entirely to the parent.
 */
package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;

import com.norlavio.cheersmall.ui.home.adapter.NormalRecyclerAdapter;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.List;

/**
 * 商城首页轮播(ShopBannerView)的适配器：与商品轮播相同，循环显示图片，点击回报图片下标。
 */
public class ShopBannerRecyclerAdapter extends NormalRecyclerAdapter {

    public ShopBannerRecyclerAdapter(Context context, List<String> urlList, RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener) {
        super(context, urlList, onBannerItemClickListener);
    }
}

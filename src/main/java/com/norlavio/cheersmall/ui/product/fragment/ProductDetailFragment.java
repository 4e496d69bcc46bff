/*
 * Placeholder second page of the product detail pager that takes no arguments and shows an empty
 * layout.
 */
package com.norlavio.cheersmall.ui.product.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 商品详情页的第二页("详情")。图文详情由 ProductInfoFragment 上拉后的 H5 正文显示，
 * 这一页不接收数据，只占住 ViewPager 的位置。
 */
public class ProductDetailFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A bare FrameLayout built from the inflater's context, so no layout resource or data is
        // needed.
        return new FrameLayout(inflater.getContext());
    }
}

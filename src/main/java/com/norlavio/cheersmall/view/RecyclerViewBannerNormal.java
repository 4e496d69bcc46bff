/*
 * Adds nothing to ProdBannerNormal: its three constructors pass their arguments through unchanged,
 * so it behaves exactly like the parent under this package's class name.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlavio.cheersmall.ui.product.ProdBannerNormal;

/**
 * 普通图片轮播：与商品页的 ProdBannerNormal 相同。
 */
public class RecyclerViewBannerNormal extends ProdBannerNormal {

    public RecyclerViewBannerNormal(Context context) {
        super(context);
    }

    public RecyclerViewBannerNormal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewBannerNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

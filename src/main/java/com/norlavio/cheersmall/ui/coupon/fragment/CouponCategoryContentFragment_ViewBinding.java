/*
 * Fills the fragment's three bound view fields from the inflated view by resource id and sets them
 * back to null on unbind. Butterknife's findRequiredViewAsType throws if a view with the given id
 * is missing or is not of the expected type.
 */
package com.norlavio.cheersmall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class CouponCategoryContentFragment_ViewBinding implements Unbinder {
    private CouponCategoryContentFragment target;

    @UiThread
    public CouponCategoryContentFragment_ViewBinding(CouponCategoryContentFragment target, View source) {
        // The target is kept so unbind can clear the same fragment's fields later.
        this.target = target;

        target.mCouponContentRv = Utils.findRequiredViewAsType(source, R.id.coupon_content_rv, "field 'mCouponContentRv'", RecyclerView.class);
        target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
        target.mCouponEmptySumLayout = Utils.findRequiredViewAsType(source, R.id.coupon_empty_sum_layout, "field 'mCouponEmptySumLayout'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CouponCategoryContentFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves no references to the old view hierarchy in the fragment.
        target.mCouponContentRv = null;
        target.mSmoothRefreshLayout = null;
        target.mCouponEmptySumLayout = null;
    }
}

/*
 * Binds recyclerView and couponInfoContentVp to their required views. It also attaches a click
 * listener to R.id.search_back_layout that forwards to CouponCenterActivity.onClick. The back view
 * is kept in a field so unbind can detach that listener. unbind nulls target first, so a second
 * call throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CouponCenterActivity_ViewBinding implements Unbinder {
    private CouponCenterActivity target;

    /**
     * Holds the back-layout view found in the constructor; unbind needs it to remove the click
     * listener.
     */
    private View view2131299059;

    @UiThread
    public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.couponInfoContentVp = Utils.findRequiredViewAsType(source, R.id.coupon_info_content_vp, "field 'couponInfoContentVp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.search_back_layout, "method 'onClick'");
        view2131299059 = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread's next
        // turn, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.couponInfoContentVp = null;

        // Removing the listener drops the view's reference to the activity; the field is then
        // cleared.
        view2131299059.setOnClickListener(null);
        view2131299059 = null;
    }
}

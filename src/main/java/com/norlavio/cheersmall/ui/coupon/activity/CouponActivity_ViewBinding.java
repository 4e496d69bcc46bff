/*
 * Binds CouponActivity's mContent field to the required R.id.content FrameLayout, searching the
 * window's decor view when no source view is passed. unbind clears that field and nulls its own
 * target first. A second unbind therefore throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
    }
}

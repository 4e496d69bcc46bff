/*
 * Butter Knife binding that fills the fragment's RecyclerView and refresh layout from the inflated
 * view, and nulls them on unbind.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class BaseInteractiveFragment_ViewBinding implements Unbinder {
    private BaseInteractiveFragment target;

    @UiThread
    public BaseInteractiveFragment_ViewBinding(BaseInteractiveFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view has a different
        // type.
        target.mCouponContentRv = Utils.findRequiredViewAsType(source, R.id.coupon_content_rv, "field 'mCouponContentRv'", RecyclerView.class);
        target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInteractiveFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCouponContentRv = null;
        target.mSmoothRefreshLayout = null;
    }
}

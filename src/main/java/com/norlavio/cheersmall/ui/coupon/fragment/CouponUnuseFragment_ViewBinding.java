/*
 * Connects the three @BindView fields of CouponUnuseFragment to views found by id in the given
 * root view. findRequiredViewAsType fails when a view is missing or has the wrong type. unbind
 * sets those fields and the stored target to null, and a second unbind throws
 * IllegalStateException.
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

public class CouponUnuseFragment_ViewBinding implements Unbinder {
  /**
   * When this is null, the bindings have already been cleared.
   */
  private CouponUnuseFragment target;

  @UiThread
  public CouponUnuseFragment_ViewBinding(CouponUnuseFragment target, View source) {
    this.target = target;

    target.mCouponContentRv = Utils.findRequiredViewAsType(source, R.id.coupon_content_rv, "field 'mCouponContentRv'", RecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    target.mCouponEmptySumLayout = Utils.findRequiredViewAsType(source, R.id.coupon_empty_sum_layout, "field 'mCouponEmptySumLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUnuseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind call fails at the check above.
    this.target = null;

    target.mCouponContentRv = null;
    target.mSmoothRefreshLayout = null;
    target.mCouponEmptySumLayout = null;
  }
}

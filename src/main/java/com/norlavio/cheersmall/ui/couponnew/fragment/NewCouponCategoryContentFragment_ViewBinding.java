/*
 * Assigns the fragment's two view fields from a root view by id and clears them on unbind; each
 * instance serves one bind, and unbind may run only once.
 */
package com.norlavio.cheersmall.ui.couponnew.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class NewCouponCategoryContentFragment_ViewBinding implements Unbinder {
  private NewCouponCategoryContentFragment target;

  @UiThread
  public NewCouponCategoryContentFragment_ViewBinding(NewCouponCategoryContentFragment target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type fails with an exception that names
    // the field.
    target.mCouponContentRv = Utils.findRequiredViewAsType(source, R.id.coupon_content_rv, "field 'mCouponContentRv'", RecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponCategoryContentFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponContentRv = null;
    target.mSmoothRefreshLayout = null;
  }
}

/*
 * Connects ProductSearchListFragment's mSmoothRefreshLayout field to the smooth_refresh_layout
 * view and clears that field on unbind.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class ProductSearchListFragment_ViewBinding implements Unbinder {
  private ProductSearchListFragment target;

  @UiThread
  public ProductSearchListFragment_ViewBinding(ProductSearchListFragment target, View source) {
    this.target = target;

    // A required lookup: the view is found by id and cast to SmoothRefreshLayout, and a missing
    // view fails here instead of leaving the field null.
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchListFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of acting on a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmoothRefreshLayout = null;
  }
}

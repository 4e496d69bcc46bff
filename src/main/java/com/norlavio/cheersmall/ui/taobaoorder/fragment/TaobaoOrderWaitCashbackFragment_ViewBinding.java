/*
 * Connects TaobaoOrderWaitCashbackFragment's RecyclerView and SmoothRefreshLayout to the views
 * with those ids in source, throwing if either is missing or of another type. No click listeners
 * are set, so unbind only nulls the two fields, and a second call throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class TaobaoOrderWaitCashbackFragment_ViewBinding implements Unbinder {
  private TaobaoOrderWaitCashbackFragment target;

  @UiThread
  public TaobaoOrderWaitCashbackFragment_ViewBinding(TaobaoOrderWaitCashbackFragment target,
      View source) {
    this.target = target;

    target.taobaoOrderContentRv = Utils.findRequiredViewAsType(source, R.id.taobao_order_content_rv, "field 'taobaoOrderContentRv'", RecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoOrderWaitCashbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.taobaoOrderContentRv = null;
    target.mSmoothRefreshLayout = null;
  }
}

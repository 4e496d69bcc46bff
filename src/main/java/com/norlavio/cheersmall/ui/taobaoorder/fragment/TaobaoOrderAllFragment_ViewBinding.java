/*
 * Connects TaobaoOrderAllFragment's two view fields to the views in an inflated layout, and
 * disconnects them later. The constructor looks up the list and the refresh layout by id in source
 * and assigns them to target. unbind nulls both fields and drops target, so a second unbind
 * throws.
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

public class TaobaoOrderAllFragment_ViewBinding implements Unbinder {
  private TaobaoOrderAllFragment target;

  @UiThread
  public TaobaoOrderAllFragment_ViewBinding(TaobaoOrderAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field in its message, if the id is absent or the
    // view has a different type.
    target.taobaoOrderContentRv = Utils.findRequiredViewAsType(source, R.id.taobao_order_content_rv, "field 'taobaoOrderContentRv'", RecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaobaoOrderAllFragment target = this.target;
    // target is set to null right after this check, so only the first call to unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taobaoOrderContentRv = null;
    target.mSmoothRefreshLayout = null;
  }
}

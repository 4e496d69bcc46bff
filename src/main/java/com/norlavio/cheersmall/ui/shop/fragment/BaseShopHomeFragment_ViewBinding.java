/*
 * Connects a BaseShopHomeFragment to its layout. The constructor finds three views by id in source
 * and stores them in the fragment's fields, typed as each field expects. unbind nulls them again
 * and works once per binding; a second call throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class BaseShopHomeFragment_ViewBinding implements Unbinder {
  private BaseShopHomeFragment target;

  @UiThread
  public BaseShopHomeFragment_ViewBinding(BaseShopHomeFragment target, View source) {
    this.target = target;

    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    target.ovalView = Utils.findRequiredView(source, R.id.oval, "field 'ovalView'");
    target.topBackgroundIv = Utils.findRequiredViewAsType(source, R.id.top_background_iv, "field 'topBackgroundIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShopHomeFragment target = this.target;
    // Because this.target is set to null before the fields are cleared, a repeat call stops here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmoothRefreshLayout = null;
    target.ovalView = null;
    target.topBackgroundIv = null;
  }
}

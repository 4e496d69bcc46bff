/*
 * Binds the webview id from the fragment's inflated layout into HomeShopFragment.mWebView and
 * nulls it in unbind. unbind can run once per binding, and a second call throws
 * IllegalStateException.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.NativeWebView;

public class HomeShopFragment_ViewBinding implements Unbinder {
  private HomeShopFragment target;

  @UiThread
  public HomeShopFragment_ViewBinding(HomeShopFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a NativeWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", NativeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}

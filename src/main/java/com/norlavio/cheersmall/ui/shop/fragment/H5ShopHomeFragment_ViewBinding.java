/*
 * Adds the web view to the base binding. super binds the shared views first, then the view with id
 * webview goes into mWebView. unbind clears mWebView before the parent clears the rest.
 */
package com.norlavio.cheersmall.ui.shop.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.NativeWebView;

public class H5ShopHomeFragment_ViewBinding extends BaseShopHomeFragment_ViewBinding {
  private H5ShopHomeFragment target;

  @UiThread
  public H5ShopHomeFragment_ViewBinding(H5ShopHomeFragment target, View source) {
    super(target, source);

    // The parent's target is private, so this class keeps its own reference and runs its own
    // already-cleared check.
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", NativeWebView.class);
  }

  @Override
  public void unbind() {
    H5ShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    super.unbind();
  }
}

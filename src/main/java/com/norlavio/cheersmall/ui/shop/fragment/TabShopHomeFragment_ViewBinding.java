/*
 * Binds the coupon RecyclerView of a TabShopHomeFragment on top of the superclass bindings. The
 * constructor looks the view up after the parent has bound its own views, and unbind clears this
 * field before handing off to the superclass.
 */
package com.norlavio.cheersmall.ui.shop.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class TabShopHomeFragment_ViewBinding extends BaseShopHomeFragment_ViewBinding {
  private TabShopHomeFragment target;

  @UiThread
  public TabShopHomeFragment_ViewBinding(TabShopHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCouponContentRv = Utils.findRequiredViewAsType(source, R.id.coupon_content_rv, "field 'mCouponContentRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabShopHomeFragment target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponContentRv = null;

    super.unbind();
  }
}

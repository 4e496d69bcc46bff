/*
 * Binds the views of MyOrderFragment for ButterKnife: it stores the tab layout, pager, banner and
 * single ad image on the fragment, and routes the two back controls to onViewClicked. unbind must
 * be called once after construction; it clears the fields and removes both listeners.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout2;

public class MyOrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private MyOrderFragment target;

  private View titleBackImgView;

  private View couponBackLayoutView;

  @UiThread
  public MyOrderFragment_ViewBinding(final MyOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if its id is missing from the
    // layout or has another type.
    target.id_tb_layout = Utils.findRequiredViewAsType(source, R.id.id_tb_layout, "field 'id_tb_layout'", SlidingTabLayout2.class);
    target.myOrderContentVp = Utils.findRequiredViewAsType(source, R.id.my_order_content_vp, "field 'myOrderContentVp'", ViewPager.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", ShopBannerView.class);
    target.oneAdImg = Utils.findRequiredViewAsType(source, R.id.one_ad_img, "field 'oneAdImg'", ImageView.class);
    // Both back views are kept in fields only so unbind can later remove their listeners.
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onViewClicked'");
    titleBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debouncing listener filters rapid repeat taps; onViewClicked then finishes the
        // activity for either id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onViewClicked'");
    couponBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tb_layout = null;
    target.myOrderContentVp = null;
    target.bannerView = null;
    target.oneAdImg = null;

    // Removing the listeners releases the anonymous classes that captured the fragment.
    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
    couponBackLayoutView.setOnClickListener(null);
    couponBackLayoutView = null;
  }
}

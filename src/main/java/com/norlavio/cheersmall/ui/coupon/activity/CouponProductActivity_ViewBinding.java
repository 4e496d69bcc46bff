/*
 * Connects CouponProductActivity's annotated fields to views in its layout and sends clicks on six
 * views to onViewClicked, then undoes all of it in unbind. Each view is looked up by id with the
 * required variant, so a missing view stops binding instead of leaving a null field. Clickable
 * views are also kept in fields here so that unbind can remove their listeners. unbind may run
 * only once, because it sets target to null and a second call throws.
 */
package com.norlavio.cheersmall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CouponProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private CouponProductActivity target;

  /**
   * Each of these fields keeps one clickable view, only so that unbind can detach its listener;
   * iv_back and ll_condition are kept only here and not on the activity.
   */
  private View view2131299506;

  private View view2131299508;

  private View view2131298179;

  private View view2131298031;

  private View view2131297995;

  private View view2131298178;

  @UiThread
  public CouponProductActivity_ViewBinding(CouponProductActivity target) {
    // Searches the activity window's whole decor view, so it must run after the activity has set
    // its content view, otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponProductActivity_ViewBinding(final CouponProductActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_condition_default, "field 'tvConditionDefault' and method 'onViewClicked'");
    target.tvConditionDefault = Utils.castView(view, R.id.tv_condition_default, "field 'tvConditionDefault'", TextView.class);
    view2131299506 = view;
    // Every listener sends the tap to the same onViewClicked, which tells the views apart by id;
    // the debouncing base drops a click that arrives while another is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_sales, "field 'tvConditionSales' and method 'onViewClicked'");
    target.tvConditionSales = Utils.castView(view, R.id.tv_condition_sales, "field 'tvConditionSales'", TextView.class);
    view2131299508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_condition_price, "field 'llConditionPrice' and method 'onViewClicked'");
    target.llConditionPrice = Utils.castView(view, R.id.ll_condition_price, "field 'llConditionPrice'", LinearLayout.class);
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no click handler, so they are looked up and cast in one step and no
    // listener field is kept for them.
    target.tvConditionPrice = Utils.findRequiredViewAsType(source, R.id.tv_condition_price, "field 'tvConditionPrice'", TextView.class);
    target.ivConditionPrice = Utils.findRequiredViewAsType(source, R.id.iv_condition_price, "field 'ivConditionPrice'", ImageView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_style, "field 'ivSearchStyle' and method 'onViewClicked'");
    target.ivSearchStyle = Utils.castView(view, R.id.iv_search_style, "field 'ivSearchStyle'", ImageView.class);
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.tv_tip_title = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tv_tip_title'", TextView.class);
    target.tv_tip_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_tip_coupon_name, "field 'tv_tip_coupon_name'", TextView.class);
    target.tv_tip_time = Utils.findRequiredViewAsType(source, R.id.tv_tip_time, "field 'tv_tip_time'", TextView.class);
    // The back button and ll_condition get only a listener; the activity has no field for either
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_condition, "method 'onViewClicked'");
    view2131298178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponProductActivity target = this.target;
    // Fails loudly on a second call instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it no longer holds the view tree after unbinding.
    target.tvConditionDefault = null;
    target.tvConditionSales = null;
    target.llConditionPrice = null;
    target.tvConditionPrice = null;
    target.ivConditionPrice = null;
    target.rvProductList = null;
    target.ivSearchStyle = null;
    target.rl_tip = null;
    target.tv_tip_title = null;
    target.tv_tip_coupon_name = null;
    target.tv_tip_time = null;

    // Removing each listener stops the views from calling back into the activity once it is
    // unbound.
    view2131299506.setOnClickListener(null);
    view2131299506 = null;
    view2131299508.setOnClickListener(null);
    view2131299508 = null;
    view2131298179.setOnClickListener(null);
    view2131298179 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131298178.setOnClickListener(null);
    view2131298178 = null;
  }
}

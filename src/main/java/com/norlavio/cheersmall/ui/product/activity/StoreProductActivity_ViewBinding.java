/*
 * Links StoreProductActivity's view fields to the views with matching ids, and sends clicks on the
 * three sort tabs, the merchant info text and the back button to onViewClicked. unbind later
 * clears those fields and removes the click listeners that were set here.
 */
package com.norlavio.cheersmall.ui.product.activity;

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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class StoreProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks these bindings as cleared.
   */
  private StoreProductActivity target;

  /**
   * These fields keep each clickable view, so that unbind can remove its listener.
   */
  private View view2131299506;

  private View view2131299508;

  private View view2131298179;

  private View view2131299568;

  private View view2131297995;

  @UiThread
  public StoreProductActivity_ViewBinding(StoreProductActivity target) {
    // Uses the window's decor view as the root for looking up every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreProductActivity_ViewBinding(final StoreProductActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception that names the field when the view is missing or
    // has the wrong type.
    target.rv_product_list = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rv_product_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_condition_default, "field 'tv_condition_default' and method 'onViewClicked'");
    target.tv_condition_default = Utils.castView(view, R.id.tv_condition_default, "field 'tv_condition_default'", TextView.class);
    view2131299506 = view;
    // DebouncingOnClickListener drops clicks that come before the previous click has been handled,
    // and then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition_sales, "field 'tv_condition_sales' and method 'onViewClicked'");
    target.tv_condition_sales = Utils.castView(view, R.id.tv_condition_sales, "field 'tv_condition_sales'", TextView.class);
    view2131299508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_condition_price, "field 'll_condition_price' and method 'onViewClicked'");
    target.ll_condition_price = Utils.castView(view, R.id.ll_condition_price, "field 'll_condition_price'", LinearLayout.class);
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price text and arrow get no listener of their own. Taps on them reach onViewClicked
    // through their parent ll_condition_price.
    target.tv_condition_price = Utils.findRequiredViewAsType(source, R.id.tv_condition_price, "field 'tv_condition_price'", TextView.class);
    target.iv_condition_price = Utils.findRequiredViewAsType(source, R.id.iv_condition_price, "field 'iv_condition_price'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.rl_merchant_info = Utils.findRequiredViewAsType(source, R.id.rl_merchant_info, "field 'rl_merchant_info'", RelativeLayout.class);
    target.qiv_logo = Utils.findRequiredViewAsType(source, R.id.qiv_logo, "field 'qiv_logo'", QMUIRadiusImageView.class);
    target.tv_merchname = Utils.findRequiredViewAsType(source, R.id.tv_merchname, "field 'tv_merchname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_merchinfo, "field 'tv_merchinfo' and method 'onViewClicked'");
    target.tv_merchinfo = Utils.castView(view, R.id.tv_merchinfo, "field 'tv_merchinfo'", TextView.class);
    view2131299568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131297995 = view;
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
    StoreProductActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the views after unbind.
    target.rv_product_list = null;
    target.tv_condition_default = null;
    target.tv_condition_sales = null;
    target.ll_condition_price = null;
    target.tv_condition_price = null;
    target.iv_condition_price = null;
    target.titleTv = null;
    target.rl_merchant_info = null;
    target.qiv_logo = null;
    target.tv_merchname = null;
    target.tv_merchinfo = null;

    // Removes each click listener so that the views no longer refer back to the activity.
    view2131299506.setOnClickListener(null);
    view2131299506 = null;
    view2131299508.setOnClickListener(null);
    view2131299508 = null;
    view2131298179.setOnClickListener(null);
    view2131298179 = null;
    view2131299568.setOnClickListener(null);
    view2131299568 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
  }
}

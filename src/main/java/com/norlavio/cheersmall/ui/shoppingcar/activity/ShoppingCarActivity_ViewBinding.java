/*
 * Binds views from the shopping-cart screen into fields of `ShoppingCarActivity` and routes clicks
 * on five views to its `Click` method. The constructor looks up each view by id in `source`. It
 * keeps the clickable views in fields so `unbind` can later detach their listeners. `unbind` nulls
 * every bound field and listener, and it may be called only once per binding.
 */
package com.norlavio.cheersmall.ui.shoppingcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.SwipeExpandableListView;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after `unbind`, which marks the binding as cleared.
   */
  private ShoppingCarActivity target;

  /**
   * Each `view…` field holds one view that received a click listener, kept only so `unbind` can
   * remove it.
   */
  private View view2131297267;

  private View view2131297312;

  private View view2131297470;

  private View view2131297654;

  private View view2131299445;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    // Each `findRequiredViewAsType` call throws if the id is missing or the view has another type.
    // The error message names the field from the given description.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", SwipeExpandableListView.class);
    target.id_select_all_ll = Utils.findRequiredViewAsType(source, R.id.id_select_all_ll, "field 'id_select_all_ll'", LinearLayout.class);
    target.id_select_al_im = Utils.findRequiredViewAsType(source, R.id.id_select_al_im, "field 'id_select_al_im'", ImageView.class);
    target.id_price_mark_tv = Utils.findRequiredViewAsType(source, R.id.id_price_mark_tv, "field 'id_price_mark_tv'", TextView.class);
    target.id_car_count_price_tv = Utils.findRequiredViewAsType(source, R.id.id_car_count_price_tv, "field 'id_car_count_price_tv'", TextView.class);
    target.id_balance_order_bt = Utils.findRequiredViewAsType(source, R.id.id_balance_order_bt, "field 'id_balance_order_bt'", Button.class);
    target.tv_cart_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_cart_price_desc, "field 'tv_cart_price_desc'", TextView.class);
    target.id_product_count_ll = Utils.findRequiredViewAsType(source, R.id.id_product_count_ll, "field 'id_product_count_ll'", LinearLayout.class);
    // Fetches the raw view first, because the same object is needed both as a typed field and as a
    // listener target.
    view = Utils.findRequiredView(source, R.id.id_delete_product_bt, "field 'id_delete_product_bt' and method 'Click'");
    target.id_delete_product_bt = Utils.castView(view, R.id.id_delete_product_bt, "field 'id_delete_product_bt'", Button.class);
    view2131297267 = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, so rapid
    // taps do not call `Click` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_edit_all_tv, "field 'id_edit_all_tv' and method 'Click'");
    target.id_edit_all_tv = Utils.castView(view, R.id.id_edit_all_tv, "field 'id_edit_all_tv'", TextView.class);
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    target.id_empty_ll = Utils.findRequiredViewAsType(source, R.id.id_empty_ll, "field 'id_empty_ll'", LinearLayout.class);
    target.id_recommend_rv = Utils.findRequiredViewAsType(source, R.id.id_recommend_rv, "field 'id_recommend_rv'", RecyclerView.class);
    target.id_shop_car_bottom_ll = Utils.findRequiredViewAsType(source, R.id.id_shop_car_bottom_ll, "field 'id_shop_car_bottom_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_net_error_ll_parent, "field 'id_net_error_ll_parent' and method 'Click'");
    target.id_net_error_ll_parent = Utils.castView(view, R.id.id_net_error_ll_parent, "field 'id_net_error_ll_parent'", RelativeLayout.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_server_error_ll_parent, "field 'id_server_error_ll_parent' and method 'Click'");
    target.id_server_error_ll_parent = Utils.castView(view, R.id.id_server_error_ll_parent, "field 'id_server_error_ll_parent'", RelativeLayout.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // The back image gets a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'Click'");
    view2131299445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields are nulled, so a repeat call fails fast at the
    // check above.
    this.target = null;

    target.elvShoppingCar = null;
    target.id_select_all_ll = null;
    target.id_select_al_im = null;
    target.id_price_mark_tv = null;
    target.id_car_count_price_tv = null;
    target.id_balance_order_bt = null;
    target.tv_cart_price_desc = null;
    target.id_product_count_ll = null;
    target.id_delete_product_bt = null;
    target.id_edit_all_tv = null;
    target.id_empty_ll = null;
    target.id_recommend_rv = null;
    target.id_shop_car_bottom_ll = null;
    target.id_net_error_ll_parent = null;
    target.id_server_error_ll_parent = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // outliving the screen does not keep it alive.
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
    view2131299445.setOnClickListener(null);
    view2131299445 = null;
  }
}

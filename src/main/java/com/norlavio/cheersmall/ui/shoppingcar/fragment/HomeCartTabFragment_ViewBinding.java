/*
 * Connects a HomeCartTabFragment to the views of its inflated layout, and later releases them. The
 * constructor looks up each view by id under source, casts it to the field's type and stores it in
 * the fragment. Four of those views also get a click listener that calls the fragment's Click with
 * the tapped view. This object keeps its own reference to those four views so unbind can detach
 * their listeners after the fragment's fields are cleared.
 */
package com.norlavio.cheersmall.ui.shoppingcar.fragment;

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

/**
 * An instance stays bound to one fragment from construction until unbind, which may succeed only
 * once.
 */
public class HomeCartTabFragment_ViewBinding implements Unbinder {
  private HomeCartTabFragment target;

  /**
   * The four view fields exist only so unbind can reach the click-bound views after the fragment's
   * own fields have been nulled.
   */
  private View view2131297267;

  private View view2131297312;

  private View view2131297470;

  private View view2131297654;

  @UiThread
  public HomeCartTabFragment_ViewBinding(final HomeCartTabFragment target, View source) {
    this.target = target;

    View view;
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", SwipeExpandableListView.class);
    target.id_select_all_ll = Utils.findRequiredViewAsType(source, R.id.id_select_all_ll, "field 'id_select_all_ll'", LinearLayout.class);
    target.id_select_al_im = Utils.findRequiredViewAsType(source, R.id.id_select_al_im, "field 'id_select_al_im'", ImageView.class);
    target.id_price_mark_tv = Utils.findRequiredViewAsType(source, R.id.id_price_mark_tv, "field 'id_price_mark_tv'", TextView.class);
    target.id_car_count_price_tv = Utils.findRequiredViewAsType(source, R.id.id_car_count_price_tv, "field 'id_car_count_price_tv'", TextView.class);
    target.tv_cart_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_cart_price_desc, "field 'tv_cart_price_desc'", TextView.class);
    target.id_balance_order_bt = Utils.findRequiredViewAsType(source, R.id.id_balance_order_bt, "field 'id_balance_order_bt'", Button.class);
    target.id_product_count_ll = Utils.findRequiredViewAsType(source, R.id.id_product_count_ll, "field 'id_product_count_ll'", LinearLayout.class);
    // The view is first fetched uncast so the same object can be cast into the field, remembered
    // here and given a listener.
    view = Utils.findRequiredView(source, R.id.id_delete_product_bt, "field 'id_delete_product_bt' and method 'Click'");
    target.id_delete_product_bt = Utils.castView(view, R.id.id_delete_product_bt, "field 'id_delete_product_bt'", Button.class);
    view2131297267 = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled. All four views share target.Click, so Click must tell them apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_edit_all_tv, "field 'id_edit_all_tv' and method 'Click'");
    target.id_edit_all_tv = Utils.castView(view, R.id.id_edit_all_tv, "field 'id_edit_all_tv'", TextView.class);
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.id_empty_ll = Utils.findRequiredViewAsType(source, R.id.id_empty_ll, "field 'id_empty_ll'", RelativeLayout.class);
    target.id_recommend_rv = Utils.findRequiredViewAsType(source, R.id.id_recommend_rv, "field 'id_recommend_rv'", RecyclerView.class);
    target.id_shop_car_bottom_ll = Utils.findRequiredViewAsType(source, R.id.id_shop_car_bottom_ll, "field 'id_shop_car_bottom_ll'", LinearLayout.class);
    // The error panels are also wired to Click, so tapping a network or server error view is
    // routed through the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.id_net_error_ll_parent, "field 'id_net_error_ll_parent' and method 'Click'");
    target.id_net_error_ll_parent = Utils.castView(view, R.id.id_net_error_ll_parent, "field 'id_net_error_ll_parent'", RelativeLayout.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_server_error_ll_parent, "field 'id_server_error_ll_parent' and method 'Click'");
    target.id_server_error_ll_parent = Utils.castView(view, R.id.id_server_error_ll_parent, "field 'id_server_error_ll_parent'", RelativeLayout.class);
    view2131297654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared before anything else. A second call then finds
    // null and throws instead of clearing twice.
    HomeCartTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views whose layout has been torn
    // down.
    target.elvShoppingCar = null;
    target.id_select_all_ll = null;
    target.id_select_al_im = null;
    target.id_price_mark_tv = null;
    target.id_car_count_price_tv = null;
    target.tv_cart_price_desc = null;
    target.id_balance_order_bt = null;
    target.id_product_count_ll = null;
    target.id_delete_product_bt = null;
    target.id_edit_all_tv = null;
    target.id_empty_ll = null;
    target.id_recommend_rv = null;
    target.id_shop_car_bottom_ll = null;
    target.id_net_error_ll_parent = null;
    target.id_server_error_ll_parent = null;

    // Each anonymous listener captures target, so clearing them removes the views' last path back
    // to the fragment.
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
  }
}

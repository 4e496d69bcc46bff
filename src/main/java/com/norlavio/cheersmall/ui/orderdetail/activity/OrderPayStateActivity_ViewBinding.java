/*
 * Binds an OrderPayStateActivity's view fields and click handling in the same way as the
 * OrderPayState2Activity binding. It differs in that it adds id_count_down_tv and has no tv_money,
 * tv_pay or selection-state images, so five views route taps to the activity's onClick.
 * Construction needs the layout already inflated and runs on the UI thread. unbind may run only
 * once.
 */
package com.norlavio.cheersmall.ui.orderdetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.CheersActionBar;

public class OrderPayStateActivity_ViewBinding implements Unbinder {
  private OrderPayStateActivity target;

  /**
   * Each of these five View fields holds a clickable view, so unbind can remove its listener after
   * the target has been released.
   */
  private View idWechatPayRlView;

  private View idAlyPayRlView;

  private View idOrderCancelPageBuView;

  private View idOrderListBuView;

  private View idBackHomePageBuView;

  @UiThread
  public OrderPayStateActivity_ViewBinding(OrderPayStateActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayStateActivity_ViewBinding(final OrderPayStateActivity target, View source) {
    this.target = target;

    View view;
    target.cheersActionBar = Utils.findRequiredViewAsType(source, R.id.order_pay_result_actionbar, "field 'cheersActionBar'", CheersActionBar.class);
    target.id_order_ll = Utils.findRequiredViewAsType(source, R.id.id_order_ll, "field 'id_order_ll'", LinearLayout.class);
    target.id_order_success_ll = Utils.findRequiredViewAsType(source, R.id.id_order_success_ll, "field 'id_order_success_ll'", LinearLayout.class);
    // The countdown text is bound only as a field, with no listener, and nothing here sets the
    // text it shows.
    target.id_count_down_tv = Utils.findRequiredViewAsType(source, R.id.id_count_down_tv, "field 'id_count_down_tv'", TextView.class);
    // The view is found untyped, then cast to RelativeLayout, because it is both a field and a
    // click source. A view of another type fails the cast with an exception that names the field.
    view = Utils.findRequiredView(source, R.id.id_wechat_pay_rl, "field 'id_wechat_pay_rl' and method 'onClick'");
    target.id_wechat_pay_rl = Utils.castView(view, R.id.id_wechat_pay_rl, "field 'id_wechat_pay_rl'", RelativeLayout.class);
    idWechatPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_aly_pay_rl, "field 'id_aly_pay_rl' and method 'onClick'");
    target.id_aly_pay_rl = Utils.castView(view, R.id.id_aly_pay_rl, "field 'id_aly_pay_rl'", RelativeLayout.class);
    idAlyPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_order_success_child_ll = Utils.findRequiredViewAsType(source, R.id.id_order_success_child_ll, "field 'id_order_success_child_ll'", LinearLayout.class);
    target.id_new_guide_tv = Utils.findRequiredViewAsType(source, R.id.id_new_guide_tv, "field 'id_new_guide_tv'", TextView.class);
    // This button is bound only for clicks: the target has no field for it, so
    // idOrderCancelPageBuView is its only reference here.
    view = Utils.findRequiredView(source, R.id.id_order_cancel_page_bu, "method 'onClick'");
    idOrderCancelPageBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_list_bu, "method 'onClick'");
    idOrderListBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five listeners forward to the same target.onClick, which gets the tapped view and has to
    // tell the buttons apart from it.
    view = Utils.findRequiredView(source, R.id.id_back_home_page_bu, "method 'onClick'");
    idBackHomePageBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayStateActivity target = this.target;
    // Checking and clearing target first makes a second unbind throw before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cheersActionBar = null;
    target.id_order_ll = null;
    target.id_order_success_ll = null;
    target.id_count_down_tv = null;
    target.id_wechat_pay_rl = null;
    target.id_aly_pay_rl = null;
    target.id_order_success_child_ll = null;
    target.id_new_guide_tv = null;

    // Each listener is set to null so the view stops calling into the unbound activity, and then
    // its reference is dropped.
    idWechatPayRlView.setOnClickListener(null);
    idWechatPayRlView = null;
    idAlyPayRlView.setOnClickListener(null);
    idAlyPayRlView = null;
    idOrderCancelPageBuView.setOnClickListener(null);
    idOrderCancelPageBuView = null;
    idOrderListBuView.setOnClickListener(null);
    idOrderListBuView = null;
    idBackHomePageBuView.setOnClickListener(null);
    idBackHomePageBuView = null;
  }
}

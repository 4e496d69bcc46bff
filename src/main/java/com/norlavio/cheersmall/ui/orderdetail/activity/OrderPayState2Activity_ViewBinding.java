/*
 * Binds an OrderPayState2Activity's view fields to its layout, and sends taps on six views to the
 * activity's one onClick, which receives the tapped view as its argument. The six views are two
 * payment-method rows, the pay text and three page buttons. The constructor must run on the UI
 * thread after the layout is in place, since each lookup is required. unbind clears the target's
 * fields, then detaches every listener, and throws if it is called a second time.
 */
package com.norlavio.cheersmall.ui.orderdetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.CheersActionBar;

public class OrderPayState2Activity_ViewBinding implements Unbinder {
  private OrderPayState2Activity target;

  /**
   * These six View fields keep each clickable view reachable after unbind nulls the target's
   * fields. The cancel-page, order-list and back-home buttons have no field on the target at all,
   * so these fields are their only reference.
   */
  private View idWechatPayRlView;

  private View idAlyPayRlView;

  private View tvPayView;

  private View idOrderCancelPageBuView;

  private View idOrderListBuView;

  private View idBackHomePageBuView;

  @UiThread
  public OrderPayState2Activity_ViewBinding(OrderPayState2Activity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayState2Activity_ViewBinding(final OrderPayState2Activity target, View source) {
    this.target = target;

    View view;
    target.cheersActionBar = Utils.findRequiredViewAsType(source, R.id.order_pay_result_actionbar, "field 'cheersActionBar'", CheersActionBar.class);
    target.id_order_ll = Utils.findRequiredViewAsType(source, R.id.id_order_ll, "field 'id_order_ll'", LinearLayout.class);
    target.id_order_success_ll = Utils.findRequiredViewAsType(source, R.id.id_order_success_ll, "field 'id_order_success_ll'", LinearLayout.class);
    // The description names both the field and onClick. When the id is missing, the thrown error
    // then points at both uses.
    view = Utils.findRequiredView(source, R.id.id_wechat_pay_rl, "field 'id_wechat_pay_rl' and method 'onClick'");
    target.id_wechat_pay_rl = Utils.castView(view, R.id.id_wechat_pay_rl, "field 'id_wechat_pay_rl'", RelativeLayout.class);
    idWechatPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both payment rows share onClick with the pay text below. Any choice between them has to be
    // made from the view passed in.
    view = Utils.findRequiredView(source, R.id.id_aly_pay_rl, "field 'id_aly_pay_rl' and method 'onClick'");
    target.id_aly_pay_rl = Utils.castView(view, R.id.id_aly_pay_rl, "field 'id_aly_pay_rl'", RelativeLayout.class);
    idAlyPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two selection-state images are bound for display only, and nothing here attaches a
    // listener to them.
    target.iv_wx_select_state = Utils.findRequiredViewAsType(source, R.id.iv_wx_select_state, "field 'iv_wx_select_state'", ImageView.class);
    target.iv_zfb_select_state = Utils.findRequiredViewAsType(source, R.id.iv_zfb_select_state, "field 'iv_zfb_select_state'", ImageView.class);
    target.id_order_success_child_ll = Utils.findRequiredViewAsType(source, R.id.id_order_success_child_ll, "field 'id_order_success_child_ll'", LinearLayout.class);
    target.id_new_guide_tv = Utils.findRequiredViewAsType(source, R.id.id_new_guide_tv, "field 'id_new_guide_tv'", TextView.class);
    // This button is bound for its click only: the description names no field, and nothing is
    // assigned on the target.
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
    OrderPayState2Activity target = this.target;
    // Checking target first means a repeated unbind throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cheersActionBar = null;
    target.id_order_ll = null;
    target.id_order_success_ll = null;
    target.id_wechat_pay_rl = null;
    target.id_aly_pay_rl = null;
    target.tv_money = null;
    target.tv_pay = null;
    target.iv_wx_select_state = null;
    target.iv_zfb_select_state = null;
    target.id_order_success_child_ll = null;
    target.id_new_guide_tv = null;

    // Listeners are detached only after the fields are cleared. This step depends on the six View
    // fields, which the field-nulling above does not reach.
    idWechatPayRlView.setOnClickListener(null);
    idWechatPayRlView = null;
    idAlyPayRlView.setOnClickListener(null);
    idAlyPayRlView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    idOrderCancelPageBuView.setOnClickListener(null);
    idOrderCancelPageBuView = null;
    idOrderListBuView.setOnClickListener(null);
    idOrderListBuView = null;
    idBackHomePageBuView.setOnClickListener(null);
    idBackHomePageBuView = null;
  }
}

/*
 * Binds the views of MyOrderAndTaoBaoFragment for ButterKnife. The constructor looks up eight
 * TextView and RelativeLayout fields in the inflated layout and stores them on the fragment. It
 * then attaches one click listener to each of ten views, and every listener forwards to the
 * fragment's single onClick. unbind must be called exactly once after construction: it clears the
 * fragment fields, removes each listener and drops the stored views.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * Holds the bound fragment and the clickable views, so unbind can later undo exactly what the
 * constructor attached.
 */
public class MyOrderAndTaoBaoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that as its guard against a second
   * call.
   */
  private MyOrderAndTaoBaoFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; the fragment does not
   * see these fields.
   */
  private View couponBackLayoutView;

  private View orderDetailView;

  private View orderOneView;

  private View orderTwoView;

  private View orderThreeView;

  private View orderFourView;

  private View orderFiveView;

  private View taobaoOrderOneView;

  private View taobaoOrderTwoView;

  private View taobaoOrderDetailView;

  @UiThread
  public MyOrderAndTaoBaoFragment_ViewBinding(final MyOrderAndTaoBaoFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field in the quoted text if the id is missing or the view
    // is not a TextView, so a layout edit that drops an id shows up here at bind time.
    target.id_unpay_tv = Utils.findRequiredViewAsType(source, R.id.id_unpay_tv, "field 'id_unpay_tv'", TextView.class);
    target.id_undeliver_tv = Utils.findRequiredViewAsType(source, R.id.id_undeliver_tv, "field 'id_undeliver_tv'", TextView.class);
    target.id_unreceiver_tv = Utils.findRequiredViewAsType(source, R.id.id_unreceiver_tv, "field 'id_unreceiver_tv'", TextView.class);
    target.id_unpay_rl = Utils.findRequiredViewAsType(source, R.id.id_unpay_rl, "field 'id_unpay_rl'", RelativeLayout.class);
    target.id_undeliver_rl = Utils.findRequiredViewAsType(source, R.id.id_undeliver_rl, "field 'id_undeliver_rl'", RelativeLayout.class);
    target.id_unreceiver_rl = Utils.findRequiredViewAsType(source, R.id.id_unreceiver_rl, "field 'id_unreceiver_rl'", RelativeLayout.class);
    target.id_tbk_tv = Utils.findRequiredViewAsType(source, R.id.id_tbk_tv, "field 'id_tbk_tv'", TextView.class);
    target.id_tbk_rl = Utils.findRequiredViewAsType(source, R.id.id_tbk_rl, "field 'id_tbk_rl'", RelativeLayout.class);
    // The quoted text names the handler method and is used only in the error message if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onClick'");
    couponBackLayoutView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling doClick, so the
    // fragment does not get double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten views route to the same onClick, so the fragment must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_detail_ll, "method 'onClick'");
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_one_ll, "method 'onClick'");
    orderOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_two_ll, "method 'onClick'");
    orderTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_three_ll, "method 'onClick'");
    orderThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_four_ll, "method 'onClick'");
    orderFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_order_five_ll, "method 'onClick'");
    orderFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_taobao_order_one_ll, "method 'onClick'");
    taobaoOrderOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_taobao_order_two_ll, "method 'onClick'");
    taobaoOrderTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_taobao_order_detail_ll, "method 'onClick'");
    taobaoOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAndTaoBaoFragment target = this.target;
    // A second unbind throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields stops it from holding views of a destroyed layout.
    target.id_unpay_tv = null;
    target.id_undeliver_tv = null;
    target.id_unreceiver_tv = null;
    target.id_unpay_rl = null;
    target.id_undeliver_rl = null;
    target.id_unreceiver_rl = null;
    target.id_tbk_tv = null;
    target.id_tbk_rl = null;

    // Removing the listener drops the anonymous class that captured target, so the view no longer
    // keeps the fragment reachable.
    couponBackLayoutView.setOnClickListener(null);
    couponBackLayoutView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
    orderOneView.setOnClickListener(null);
    orderOneView = null;
    orderTwoView.setOnClickListener(null);
    orderTwoView = null;
    orderThreeView.setOnClickListener(null);
    orderThreeView = null;
    orderFourView.setOnClickListener(null);
    orderFourView = null;
    orderFiveView.setOnClickListener(null);
    orderFiveView = null;
    taobaoOrderOneView.setOnClickListener(null);
    taobaoOrderOneView = null;
    taobaoOrderTwoView.setOnClickListener(null);
    taobaoOrderTwoView = null;
    taobaoOrderDetailView.setOnClickListener(null);
    taobaoOrderDetailView = null;
  }
}

/*
 * Connects an OrderDetailActivity's view fields to views found in its layout, and routes taps on
 * the pay button to the activity's onClick. unbind undoes all of this. Construction must run on
 * the UI thread after the layout is in place, because every lookup is required and throws when its
 * id is absent. unbind may run only once.
 */
package com.norlavio.cheersmall.ui.orderdetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.CheersActionBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View idPayBuView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.cheersActionBar = Utils.findRequiredViewAsType(source, R.id.order_detail_actionbar, "field 'cheersActionBar'", CheersActionBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_order_detial_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.order_prod_num_tv = Utils.findRequiredViewAsType(source, R.id.order_prod_num_tv, "field 'order_prod_num_tv'", TextView.class);
    target.id_order_detail_count_price_tv = Utils.findRequiredViewAsType(source, R.id.id_order_detail_count_price_tv, "field 'id_order_detail_count_price_tv'", TextView.class);
    // The view is fetched untyped first because it serves both as the id_pay_bu field and as the
    // click source. castView then checks that it really is a Button.
    view = Utils.findRequiredView(source, R.id.id_pay_bu, "field 'id_pay_bu' and method 'onClick'");
    target.id_pay_bu = Utils.castView(view, R.id.id_pay_bu, "field 'id_pay_bu'", Button.class);
    idPayBuView = view;
    // The debouncing listener ignores further taps until the main thread has gone round once after
    // a handled tap. A quick double tap therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.rl_agree = Utils.findRequiredViewAsType(source, R.id.rl_agree, "field 'rl_agree'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Reading target and nulling this.target first makes a second unbind throw here, before any
    // view is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cheersActionBar = null;
    target.mRecyclerView = null;
    target.order_prod_num_tv = null;
    target.id_order_detail_count_price_tv = null;
    target.id_pay_bu = null;
    target.tv_agree = null;
    target.text1 = null;
    target.iv_select = null;
    target.rl_agree = null;

    // The button is reached through idPayBuView because the target's own field was already nulled
    // above. Removing the listener keeps the button from calling into the unbound activity.
    idPayBuView.setOnClickListener(null);
    idPayBuView = null;
  }
}

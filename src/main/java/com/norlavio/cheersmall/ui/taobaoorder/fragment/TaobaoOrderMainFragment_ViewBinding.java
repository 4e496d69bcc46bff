/*
 * Connects TaobaoOrderMainFragment to its inflated layout. The constructor looks up each view by
 * id and stores the labels, underlines and pager in the fragment's fields. It also gives every
 * tappable view a listener that forwards to the fragment's onClick, and keeps each of those views
 * in its own field. unbind later uses those fields to remove the listeners, clears the fragment's
 * fields and drops the fragment reference.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class TaobaoOrderMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind; unbind relies on that to reject a
   * second call.
   */
  private TaobaoOrderMainFragment target;

  /**
   * This and the following View fields hold each tappable view so unbind can detach its listener;
   * for the back, question and tab container views they are the only references kept.
   */
  private View view2131299331;

  private View view2131299366;

  private View view2131299337;

  private View view2131299332;

  private View view2131299349;

  private View view2131299329;

  private View view2131299364;

  private View view2131299335;

  @UiThread
  public TaobaoOrderMainFragment_ViewBinding(final TaobaoOrderMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a renamed id fails at bind time instead of leaving a null field.
    target.taobaoOrderAllLine = Utils.findRequiredView(source, R.id.taobao_order_all_line, "field 'taobaoOrderAllLine'");
    view = Utils.findRequiredView(source, R.id.taobao_order_all_tv, "field 'taobaoOrderAllTv' and method 'onClick'");
    // castView checks that the found view is a TextView and reports the field on a mismatch; the
    // uncast view is the one that gets the listener and is kept for unbind.
    target.taobaoOrderAllTv = Utils.castView(view, R.id.taobao_order_all_tv, "field 'taobaoOrderAllTv'", TextView.class);
    view2131299331 = view;
    // The debouncing listener suppresses rapid repeat taps and passes the tapped view on, and
    // onClick then chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.taobaoOrderWaitCashbackLine = Utils.findRequiredView(source, R.id.taobao_order_wait_cashback_line, "field 'taobaoOrderWaitCashbackLine'");
    view = Utils.findRequiredView(source, R.id.taobao_order_wait_cashback_tv, "field 'taobaoOrderWaitCashbackTv' and method 'onClick'");
    target.taobaoOrderWaitCashbackTv = Utils.castView(view, R.id.taobao_order_wait_cashback_tv, "field 'taobaoOrderWaitCashbackTv'", TextView.class);
    view2131299366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.taobaoOrderCashbackedLine = Utils.findRequiredView(source, R.id.taobao_order_cashbacked_line, "field 'taobaoOrderCashbackedLine'");
    view = Utils.findRequiredView(source, R.id.taobao_order_cashbacked_tv, "field 'taobaoOrderCashbackedTv' and method 'onClick'");
    target.taobaoOrderCashbackedTv = Utils.castView(view, R.id.taobao_order_cashbacked_tv, "field 'taobaoOrderCashbackedTv'", TextView.class);
    view2131299337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager gets a field but no listener, so unbind only nulls the field.
    target.taobaoOrderInfoContentVp = Utils.findRequiredViewAsType(source, R.id.taobao_order_info_content_vp, "field 'taobaoOrderInfoContentVp'", ViewPager.class);
    // From here on, views are bound for clicks only and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.taobao_order_back_layout, "method 'onClick'");
    view2131299332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_order_question, "method 'onClick'");
    view2131299349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_order_all_layout, "method 'onClick'");
    view2131299329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_order_wait_cashback_layout, "method 'onClick'");
    view2131299364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_order_cashbacked_layout, "method 'onClick'");
    view2131299335 = view;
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
    TaobaoOrderMainFragment target = this.target;
    // A second unbind throws instead of running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout, and removing
    // the listeners below stops the views from holding the fragment.
    target.taobaoOrderAllLine = null;
    target.taobaoOrderAllTv = null;
    target.taobaoOrderWaitCashbackLine = null;
    target.taobaoOrderWaitCashbackTv = null;
    target.taobaoOrderCashbackedLine = null;
    target.taobaoOrderCashbackedTv = null;
    target.taobaoOrderInfoContentVp = null;

    view2131299331.setOnClickListener(null);
    view2131299331 = null;
    view2131299366.setOnClickListener(null);
    view2131299366 = null;
    view2131299337.setOnClickListener(null);
    view2131299337 = null;
    view2131299332.setOnClickListener(null);
    view2131299332 = null;
    view2131299349.setOnClickListener(null);
    view2131299349 = null;
    view2131299329.setOnClickListener(null);
    view2131299329 = null;
    view2131299364.setOnClickListener(null);
    view2131299364 = null;
    view2131299335.setOnClickListener(null);
    view2131299335 = null;
  }
}

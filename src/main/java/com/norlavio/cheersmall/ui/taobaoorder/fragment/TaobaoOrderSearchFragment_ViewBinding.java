/*
 * Connects TaobaoOrderSearchFragment to views inside source. The constructor fills the four bound
 * fields and fails if a required view is absent. It gives the three clickable views and the back
 * layout each a debouncing listener that forwards to target.onClick. unbind nulls the fragment
 * fields and detaches every listener, and a second call throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class TaobaoOrderSearchFragment_ViewBinding implements Unbinder {
  private TaobaoOrderSearchFragment target;

  /**
   * Each view field keeps one clicked view, set in the constructor, so unbind can still detach its
   * listener after the fragment's own fields are nulled.
   */
  private View view2131299357;

  private View view2131299354;

  private View view2131299350;

  private View view2131299332;

  @UiThread
  public TaobaoOrderSearchFragment_ViewBinding(final TaobaoOrderSearchFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found in source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.taobao_order_search_to_app, "field 'taobaoOrderSearchToApp' and method 'onClick'");
    target.taobaoOrderSearchToApp = view;
    view2131299357 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field has no click handler, so it is only looked up and checked to be a TextView.
    target.taobaoOrderSearchEt = Utils.findRequiredViewAsType(source, R.id.taobao_order_search_et, "field 'taobaoOrderSearchEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taobao_order_search_icon, "field 'taobaoOrderSearchIcon' and method 'onClick'");
    target.taobaoOrderSearchIcon = view;
    view2131299354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taobao_order_search_btn, "field 'taobaoOrderSearchBtn' and method 'onClick'");
    target.taobaoOrderSearchBtn = view;
    view2131299350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back layout has no field in the fragment; it is looked up only so a click listener can
    // be attached.
    view = Utils.findRequiredView(source, R.id.taobao_order_back_layout, "method 'onClick'");
    view2131299332 = view;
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
    TaobaoOrderSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind fail at the check above.
    this.target = null;

    target.taobaoOrderSearchToApp = null;
    target.taobaoOrderSearchEt = null;
    target.taobaoOrderSearchIcon = null;
    target.taobaoOrderSearchBtn = null;

    view2131299357.setOnClickListener(null);
    view2131299357 = null;
    view2131299354.setOnClickListener(null);
    view2131299354 = null;
    view2131299350.setOnClickListener(null);
    view2131299350 = null;
    view2131299332.setOnClickListener(null);
    view2131299332 = null;
  }
}

/*
 * Connects TaobaoOrderSearchEmptyFragment to its layout. The search button is stored in the
 * fragment's field, and both it and the back area get listeners that forward to onClick. unbind
 * may run once; it clears the field, removes both listeners and drops the fragment reference.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class TaobaoOrderSearchEmptyFragment_ViewBinding implements Unbinder {
  private TaobaoOrderSearchEmptyFragment target;

  private View view2131299350;

  private View view2131299332;

  @UiThread
  public TaobaoOrderSearchEmptyFragment_ViewBinding(final TaobaoOrderSearchEmptyFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method in the exception thrown when this id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.taobao_order_search_btn, "field 'taobaoOrderSearchBtn' and method 'onClick'");
    target.taobaoOrderSearchBtn = view;
    view2131299350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back area is bound for its click only, so the field below is its sole reference, kept
    // for unbind.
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
    TaobaoOrderSearchEmptyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.taobaoOrderSearchBtn = null;

    view2131299350.setOnClickListener(null);
    view2131299350 = null;
    view2131299332.setOnClickListener(null);
    view2131299332 = null;
  }
}

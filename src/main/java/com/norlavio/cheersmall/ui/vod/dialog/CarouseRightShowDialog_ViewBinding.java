/*
 * Binds the right-answer dialog's two text fields and attaches debouncing click listeners to two
 * views, both of which forward to onViewClicked. The clicked views are stored here only so that
 * unbind can remove their listeners. unbind clears the fields and listeners and can be called only
 * once.
 */
package com.norlavio.cheersmall.ui.vod.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CarouseRightShowDialog_ViewBinding implements Unbinder {
  private CarouseRightShowDialog target;

  private View view2131299779;

  private View view2131299775;

  /**
   * Searches from the window's decor view, so the dialog's content view must be set before this
   * runs.
   */
  @UiThread
  public CarouseRightShowDialog_ViewBinding(CarouseRightShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type makes Utils throw, leaving the binding half done.
   */
  @UiThread
  public CarouseRightShowDialog_ViewBinding(final CarouseRightShowDialog target, View source) {
    this.target = target;

    target.vodResultCouponInfoText = Utils.findRequiredViewAsType(source, R.id.vod_result_coupon_info_text, "field 'vodResultCouponInfoText'", TextView.class);
    target.vodProdInfoText = Utils.findRequiredViewAsType(source, R.id.vod_result_prod_info_text, "field 'vodProdInfoText'", TextView.class);
    View view;
    // The description names only the method because this view gets a listener but fills no field
    // in the dialog.
    view = Utils.findRequiredView(source, R.id.vod_result_right_user_text, "method 'onViewClicked'");
    view2131299779 = view;
    // The debouncing listener drops repeat taps, so the callback and the dismiss in onViewClicked
    // run once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vod_result_right_close_layout, "method 'onViewClicked'");
    view2131299775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call hits the null check and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarouseRightShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodResultCouponInfoText = null;
    target.vodProdInfoText = null;

    // Detaching the listeners drops the views' references back to the dialog.
    view2131299779.setOnClickListener(null);
    view2131299779 = null;
    view2131299775.setOnClickListener(null);
    view2131299775 = null;
  }
}

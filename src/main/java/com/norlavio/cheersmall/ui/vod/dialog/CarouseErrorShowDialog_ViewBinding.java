/*
 * Wires the dialog's views under the given root, which defaults to the decor view. It fills the
 * coupon info and right text fields and attaches debouncing click listeners to the right text and
 * the close layout, both forwarding to onViewClicked. It keeps its own references to the two
 * clicked views so unbind can detach their listeners after clearing the dialog's fields. A second
 * unbind throws IllegalStateException.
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

public class CarouseErrorShowDialog_ViewBinding implements Unbinder {
  private CarouseErrorShowDialog target;

  /**
   * Kept here because unbind nulls the dialog's field, and the close layout has no field on the
   * dialog at all.
   */
  private View vodUseCouponView;

  private View vodCloseLayoutView;

  @UiThread
  public CarouseErrorShowDialog_ViewBinding(CarouseErrorShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarouseErrorShowDialog_ViewBinding(final CarouseErrorShowDialog target, View source) {
    this.target = target;

    View view;
    target.vodResultCouponInfoText = Utils.findRequiredViewAsType(source, R.id.vod_result_coupon_info_text, "field 'vodResultCouponInfoText'", TextView.class);
    // This one view is both a field and a click target, so the error text names both.
    view = Utils.findRequiredView(source, R.id.vod_result_right_user_text, "field 'vodUseCouponTv' and method 'onViewClicked'");
    target.vodUseCouponTv = Utils.castView(view, R.id.vod_result_right_user_text, "field 'vodUseCouponTv'", TextView.class);
    vodUseCouponView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled
    // this one, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the listener is bound here, because the dialog declares no field for the close layout.
    view = Utils.findRequiredView(source, R.id.vod_result_right_close_layout, "method 'onViewClicked'");
    vodCloseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouseErrorShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodResultCouponInfoText = null;
    target.vodUseCouponTv = null;

    // Removing the listeners drops their captured reference to the dialog along with the view
    // references.
    vodUseCouponView.setOnClickListener(null);
    vodUseCouponView = null;
    vodCloseLayoutView.setOnClickListener(null);
    vodCloseLayoutView = null;
  }
}

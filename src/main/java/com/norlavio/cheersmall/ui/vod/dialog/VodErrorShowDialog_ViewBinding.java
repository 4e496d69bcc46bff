/*
 * Binds the error-result dialog's message text and main-button text, and attaches debouncing click
 * listeners that forward to onViewClicked to three views. The main button is both a bound field
 * and a click source, while the other two are click sources only. Each clickable view is kept here
 * so that unbind can detach its listener, and unbind can run only once.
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

public class VodErrorShowDialog_ViewBinding implements Unbinder {
  private VodErrorShowDialog target;

  private View view2131299779;

  private View view2131299777;

  private View view2131299775;

  /**
   * Looks up views under the window's decor view, which holds the views only after the dialog's
   * content view is set.
   */
  @UiThread
  public VodErrorShowDialog_ViewBinding(VodErrorShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has the wrong type, so the layout must contain all
   * four ids.
   */
  @UiThread
  public VodErrorShowDialog_ViewBinding(final VodErrorShowDialog target, View source) {
    this.target = target;

    target.vodResultCouponInfoText = Utils.findRequiredViewAsType(source, R.id.vod_result_coupon_info_text, "field 'vodResultCouponInfoText'", TextView.class);
    View view;
    // The same view fills vodUseCouponTv, whose label setCouponInfo changes, and also acts as the
    // main button for onViewClicked.
    view = Utils.findRequiredView(source, R.id.vod_result_right_user_text, "field 'vodUseCouponTv' and method 'onViewClicked'");
    target.vodUseCouponTv = Utils.castView(view, R.id.vod_result_right_user_text, "field 'vodUseCouponTv'", TextView.class);
    view2131299779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a listener but no field, so this binding's own reference is the only one
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.vod_result_right_other_text, "method 'onViewClicked'");
    view2131299777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view calls the same handler, which tells the three views apart by id.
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
   * A second call finds the target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    VodErrorShowDialog target = this.target;
    // The check comes before any clearing, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vodResultCouponInfoText = null;
    target.vodUseCouponTv = null;

    // Removing the listeners breaks the views' references to the dialog through the anonymous
    // classes.
    view2131299779.setOnClickListener(null);
    view2131299779 = null;
    view2131299777.setOnClickListener(null);
    view2131299777 = null;
    view2131299775.setOnClickListener(null);
    view2131299775 = null;
  }
}

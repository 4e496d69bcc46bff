/*
 * Binds VodRightShowDialog to its layout with ButterKnife: the coupon text view goes into the
 * dialog's field. The use, other and close views each get a listener that forwards to
 * onViewClicked, which branches on the view id. The three clickable views are kept so unbind can
 * detach their listeners, and it can do so only once.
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

public class VodRightShowDialog_ViewBinding implements Unbinder {
  private VodRightShowDialog target;

  private View userTextView;
  private View otherTextView;
  private View closeLayoutView;

  /**
   * The one-argument form searches the dialog window's decor view, which holds the views only
   * after setContentView has run.
   */
  @UiThread
  public VodRightShowDialog_ViewBinding(VodRightShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VodRightShowDialog_ViewBinding(final VodRightShowDialog target, View source) {
    this.target = target;

    target.vodResultCouponInfoText = Utils.findRequiredViewAsType(source, R.id.vod_result_coupon_info_text, "field 'vodResultCouponInfoText'", TextView.class);
    View view;
    // The three click views are only looked up, not cast, because the dialog has no fields for
    // them; they are still required, so a missing id throws here.
    view = Utils.findRequiredView(source, R.id.vod_result_right_user_text, "method 'onViewClicked'");
    userTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vod_result_right_other_text, "method 'onViewClicked'");
    otherTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vod_result_right_close_layout, "method 'onViewClicked'");
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call before anything else is
    // released.
    VodRightShowDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vodResultCouponInfoText = null;

    userTextView.setOnClickListener(null);
    userTextView = null;
    otherTextView.setOnClickListener(null);
    otherTextView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}

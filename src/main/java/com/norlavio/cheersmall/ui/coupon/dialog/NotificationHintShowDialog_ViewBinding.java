/*
 * Wires NotificationHintShowDialog's two clickable views to its onViewClicked through debouncing
 * listeners. No fields are bound. The one-argument form takes the dialog window's decor view as
 * the root, so the content view must be set first. unbind detaches both listeners and may run only
 * once.
 */
package com.norlavio.cheersmall.ui.coupon.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class NotificationHintShowDialog_ViewBinding implements Unbinder {
  private NotificationHintShowDialog target;

  /**
   * Each view is kept only so unbind can remove its listener.
   */
  private View view2131299777;

  private View view2131299775;

  @UiThread
  public NotificationHintShowDialog_ViewBinding(NotificationHintShowDialog target) {
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationHintShowDialog_ViewBinding(final NotificationHintShowDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vod_result_right_other_text, "method 'onViewClicked'");
    view2131299777 = view;
    // The debouncing listener drops rapid repeat taps, so the listener callback and dismiss run
    // once per tap burst.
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

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131299777.setOnClickListener(null);
    view2131299777 = null;
    view2131299775.setOnClickListener(null);
    view2131299775 = null;
  }
}

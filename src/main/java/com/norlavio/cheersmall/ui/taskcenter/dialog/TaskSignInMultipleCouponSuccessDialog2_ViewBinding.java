/*
 * Connects TaskSignInMultipleCouponSuccessDialog2 to its views: the grid and heading fields, plus
 * the get and random buttons, which are stored in fields and also routed to onViewClicked. The
 * one-argument constructor searches the dialog window's decor view, so the content view must be
 * set first. Any missing id throws, with the quoted field or method name in the message. unbind
 * nulls the fields, detaches both listeners and may run only once.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class TaskSignInMultipleCouponSuccessDialog2_ViewBinding implements Unbinder {
  private TaskSignInMultipleCouponSuccessDialog2 target;

  /**
   * Holds the get button so unbind can remove its click listener.
   */
  private View view2131299544;

  /**
   * Holds the random button for the same reason.
   */
  private View view2131299614;

  @UiThread
  public TaskSignInMultipleCouponSuccessDialog2_ViewBinding(
      TaskSignInMultipleCouponSuccessDialog2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSignInMultipleCouponSuccessDialog2_ViewBinding(
      final TaskSignInMultipleCouponSuccessDialog2 target, View source) {
    this.target = target;

    View view;
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.tv_sign_in_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tv_sign_in_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onViewClicked'");
    // The view is found once and then cast for the field, so the field and the click handler refer
    // to the same button.
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    view2131299544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_random, "field 'tv_random' and method 'onViewClicked'");
    target.tv_random = Utils.castView(view, R.id.tv_random, "field 'tv_random'", TextView.class);
    view2131299614 = view;
    // Debounced like the get button, so rapid taps on the random button are filtered before they
    // reach onViewClicked.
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
    TaskSignInMultipleCouponSuccessDialog2 target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.tv_sign_in_day = null;
    target.tv_get = null;
    target.tv_random = null;

    view2131299544.setOnClickListener(null);
    view2131299544 = null;
    view2131299614.setOnClickListener(null);
    view2131299614 = null;
  }
}

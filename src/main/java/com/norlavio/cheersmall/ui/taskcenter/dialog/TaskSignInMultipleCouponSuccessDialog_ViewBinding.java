/*
 * Connects TaskSignInMultipleCouponSuccessDialog to its views: the grid, the day and description
 * texts, and the get and later buttons, which are stored in fields and also routed to
 * onViewClicked. The one-argument constructor searches the dialog window's decor view, so the
 * dialog's content view must already be set. A missing id throws an exception whose message names
 * the quoted field or method. unbind reverses every assignment and may be called only once.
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

public class TaskSignInMultipleCouponSuccessDialog_ViewBinding implements Unbinder {
  private TaskSignInMultipleCouponSuccessDialog target;

  /**
   * Holds the get button so unbind can remove its click listener.
   */
  private View view2131299544;

  /**
   * Holds the later button for the same reason.
   */
  private View view2131299557;

  @UiThread
  public TaskSignInMultipleCouponSuccessDialog_ViewBinding(
      TaskSignInMultipleCouponSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSignInMultipleCouponSuccessDialog_ViewBinding(
      final TaskSignInMultipleCouponSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.tv_sign_in_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tv_sign_in_day'", TextView.class);
    target.tv_sign_in_desc = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_desc, "field 'tv_sign_in_desc'", TextView.class);
    // The get button is found once and stored both in the field and for the click handler, so both
    // refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'onViewClicked'");
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    view2131299544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_later_get, "field 'tv_later_get' and method 'onViewClicked'");
    target.tv_later_get = Utils.castView(view, R.id.tv_later_get, "field 'tv_later_get'", TextView.class);
    view2131299557 = view;
    // Both buttons go to the same onViewClicked, which tells them apart by view id.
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
    TaskSignInMultipleCouponSuccessDialog target = this.target;
    // A second unbind call throws here; the first call has already nulled the target and the view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.tv_sign_in_day = null;
    target.tv_sign_in_desc = null;
    target.tv_get = null;
    target.tv_later_get = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog along with the
    // stored views.
    view2131299544.setOnClickListener(null);
    view2131299544 = null;
    view2131299557.setOnClickListener(null);
    view2131299557 = null;
  }
}

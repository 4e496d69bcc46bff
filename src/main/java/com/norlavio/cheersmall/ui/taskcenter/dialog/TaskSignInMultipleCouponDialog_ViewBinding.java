/*
 * Sets TaskSignInMultipleCouponDialog's four view fields and its button's click handler from the
 * views under a given root, and undoes all of it in unbind. The one-argument constructor uses the
 * dialog window's decor view as that root, so the dialog's content view must be set first. Each
 * lookup throws if its id is not found, and the quoted field or method name appears in the
 * message.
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

public class TaskSignInMultipleCouponDialog_ViewBinding implements Unbinder {
  private TaskSignInMultipleCouponDialog target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View view2131299632;

  @UiThread
  public TaskSignInMultipleCouponDialog_ViewBinding(TaskSignInMultipleCouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSignInMultipleCouponDialog_ViewBinding(final TaskSignInMultipleCouponDialog target,
      View source) {
    this.target = target;

    View view;
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.tv_sign_in_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tv_sign_in_day'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sign_in_desc = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_desc, "field 'tv_sign_in_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_selected_good, "method 'onViewClicked'");
    view2131299632 = view;
    // The debouncing listener filters clicks that come in quick succession, then passes the
    // clicked view to onViewClicked.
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
    TaskSignInMultipleCouponDialog target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.tv_sign_in_day = null;
    target.tv_title = null;
    target.tv_sign_in_desc = null;

    // Removing the listener also drops the anonymous class's reference to the dialog.
    view2131299632.setOnClickListener(null);
    view2131299632 = null;
  }
}

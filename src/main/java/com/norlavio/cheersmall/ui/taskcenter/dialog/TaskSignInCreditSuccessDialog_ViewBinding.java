/*
 * Fills TaskSignInCreditSuccessDialog's four annotated view fields from a root view and attaches
 * the tv_selected_good click handler, and unbind clears them again. Each lookup is required, so a
 * missing id or a wrong view type fails at bind time, and the quoted name appears in the message.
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

public class TaskSignInCreditSuccessDialog_ViewBinding implements Unbinder {

  private TaskSignInCreditSuccessDialog target;

  private View tvSelectedGoodView;

  @UiThread
  public TaskSignInCreditSuccessDialog_ViewBinding(TaskSignInCreditSuccessDialog target) {
    // Uses the dialog window's decor view as the root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSignInCreditSuccessDialog_ViewBinding(final TaskSignInCreditSuccessDialog target,
      View source) {
    this.target = target;

    target.rv_good = Utils.findRequiredViewAsType(source,R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.tv_add_point_count = Utils.findRequiredViewAsType(source,R.id.tv_add_point_count, "field 'tv_add_point_count'", TextView.class);
    target.tv_sign_in_day = Utils.findRequiredViewAsType(source,R.id.tv_sign_in_day, "field 'tv_sign_in_day'", TextView.class);
    target.tv_sign_in_desc = Utils.findRequiredViewAsType(source,R.id.tv_sign_in_desc, "field 'tv_sign_in_desc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source,R.id.tv_selected_good, "method 'onViewClicked'");
    tvSelectedGoodView = view;
    // Rapid repeated clicks are filtered out before onViewClicked runs.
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
    TaskSignInCreditSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.tv_add_point_count = null;
    target.tv_sign_in_day = null;
    target.tv_sign_in_desc = null;

    tvSelectedGoodView.setOnClickListener(null);
    tvSelectedGoodView = null;
  }
}

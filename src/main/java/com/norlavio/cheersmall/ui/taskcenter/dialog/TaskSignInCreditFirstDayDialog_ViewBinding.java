/*
 * Fills TaskSignInCreditFirstDayDialog's four annotated view fields from a root view and attaches
 * its tv_selected_good click handler; unbind undoes both. Every lookup is required, so a missing
 * id or a wrong view type fails at bind time, and the quoted field or method name appears in the
 * error.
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

public class TaskSignInCreditFirstDayDialog_ViewBinding implements Unbinder {

  private TaskSignInCreditFirstDayDialog target;

  private View tvSelectedGoodView;

  /**
   * Uses the dialog window's decor view as the root, so the content view must already be set.
   */
  @UiThread public TaskSignInCreditFirstDayDialog_ViewBinding(TaskSignInCreditFirstDayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSignInCreditFirstDayDialog_ViewBinding(final TaskSignInCreditFirstDayDialog target, View source) {
    this.target = target;

    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sign_in_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tv_sign_in_day'", TextView.class);
    target.tv_sign_in_desc = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_desc, "field 'tv_sign_in_desc'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_selected_good, "method 'onViewClicked'");
    tvSelectedGoodView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it forwards a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Works only once; a second call throws IllegalStateException. It nulls the dialog's view fields
   * and removes the click listener, so the button no longer holds a reference to the dialog.
   */
  @CallSuper @Override public void unbind() {
    TaskSignInCreditFirstDayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.tv_title = null;
    target.tv_sign_in_day = null;
    target.tv_sign_in_desc = null;

    tvSelectedGoodView.setOnClickListener(null);
    tvSelectedGoodView = null;
  }
}

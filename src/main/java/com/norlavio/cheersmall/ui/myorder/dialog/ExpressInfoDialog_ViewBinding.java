/*
 * Wires the views of an ExpressInfoDialog into its fields and click handler, then undoes that
 * wiring on demand. The constructor looks up the name text, the id input, and the ok and cancel
 * views inside a source view. The three clickable views all forward to target.onViewClicked, which
 * tells them apart by the clicked view. unbind() must come after construction and only once, since
 * it clears the fields, removes the listeners and drops every held reference.
 */
package com.norlavio.cheersmall.ui.myorder.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ExpressInfoDialog_ViewBinding implements Unbinder {
  private ExpressInfoDialog target;

  /**
   * Clickable views are kept only so unbind() can detach their listeners; mExpressId has no
   * listener, so no view is kept for it.
   */
  private View viewExpressName;

  private View viewOk;

  private View viewCancel;

  @UiThread
  public ExpressInfoDialog_ViewBinding(ExpressInfoDialog target) {
    // Searches the whole dialog window, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressInfoDialog_ViewBinding(final ExpressInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.express_name, "field 'mExpressName' and method 'onViewClicked'");
    target.mExpressName = Utils.castView(view, R.id.express_name, "field 'mExpressName'", TextView.class);
    viewExpressName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mExpressId = Utils.findRequiredViewAsType(source, R.id.express_id, "field 'mExpressId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressInfoDialog target = this.target;
    // A null target marks bindings already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressName = null;
    target.mExpressId = null;

    viewExpressName.setOnClickListener(null);
    viewExpressName = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}

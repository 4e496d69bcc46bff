/*
 * Binds RechargeFragment's agreement checkbox to its field when built from the fragment's root
 * view, and clears that field on unbind.
 */
package com.norlavio.cheersmall.ui.recharge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    target.id_check_agree = Utils.findRequiredViewAsType(source, R.id.id_check_agree, "field 'id_check_agree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_check_agree = null;
  }
}

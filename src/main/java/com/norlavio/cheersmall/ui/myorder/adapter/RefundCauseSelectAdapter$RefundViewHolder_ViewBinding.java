/*
 * Binds and unbinds the view fields of a RefundCauseSelectAdapter.RefundViewHolder under the
 * Butter Knife Unbinder contract. The constructor finds the name TextView and the flag ImageView
 * in the source view and assigns them to the holder. unbind clears those references and the stored
 * target.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class RefundCauseSelectAdapter$RefundViewHolder_ViewBinding implements Unbinder {
  private RefundCauseSelectAdapter.RefundViewHolder target;

  @UiThread
  public RefundCauseSelectAdapter$RefundViewHolder_ViewBinding(
      RefundCauseSelectAdapter.RefundViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundCauseSelectAdapter.RefundViewHolder target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.flag = null;
  }
}

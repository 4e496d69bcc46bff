/*
 * Binds the annotated mContent field of MallPointDetailActivity to its view and clears it again on
 * unbind, following ButterKnife's Unbinder contract; each instance serves one bind and one unbind.
 */
package com.norlavio.cheersmall.ui.point.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class MallPointDetailActivity_ViewBinding implements Unbinder {
  private MallPointDetailActivity target;

  @UiThread
  public MallPointDetailActivity_ViewBinding(MallPointDetailActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallPointDetailActivity_ViewBinding(MallPointDetailActivity target, View source) {
    this.target = target;

    // A required lookup: a missing or wrongly typed content view throws at bind time instead of
    // leaving the field null.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallPointDetailActivity target = this.target;
    // Because target is nulled right after, a second unbind ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}

/*
 * Binds SignInCenterActivity's mContent container from the layout by id and sets it back to null
 * in unbind. The lookup is required, so a missing id or a view that is not a FrameLayout fails at
 * binding. unbind clears target before anything else, so a second call throws.
 */
package com.norlavio.cheersmall.ui.taskcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class SignInCenterActivity_ViewBinding implements Unbinder {
  private SignInCenterActivity target;

  @UiThread
  public SignInCenterActivity_ViewBinding(SignInCenterActivity target) {
    // The search starts at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInCenterActivity_ViewBinding(SignInCenterActivity target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}

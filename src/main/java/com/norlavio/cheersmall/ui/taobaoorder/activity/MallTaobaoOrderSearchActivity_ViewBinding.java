/*
 * Binds the search activity's content FrameLayout by id and releases it on unbind, in the same way
 * as the order list screen's binding.
 */
package com.norlavio.cheersmall.ui.taobaoorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class MallTaobaoOrderSearchActivity_ViewBinding implements Unbinder {
  private MallTaobaoOrderSearchActivity target;

  @UiThread
  public MallTaobaoOrderSearchActivity_ViewBinding(MallTaobaoOrderSearchActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallTaobaoOrderSearchActivity_ViewBinding(MallTaobaoOrderSearchActivity target, View source) {
    this.target = target;

    // Fails with an exception naming 'mContent' if the view is absent or of another type.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallTaobaoOrderSearchActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}

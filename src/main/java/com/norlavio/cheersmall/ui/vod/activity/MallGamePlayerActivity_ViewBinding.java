/*
 * Binds the activity's player view. It looks up R.id.id_vod_player under the given root, which
 * defaults to the window's decor view, and stores it in the activity's jzvdStd field. unbind
 * clears that field again, and a second unbind throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.vod.view.VodGamePlayerJvdStd;

public class MallGamePlayerActivity_ViewBinding implements Unbinder {
  private MallGamePlayerActivity target;

  @UiThread
  public MallGamePlayerActivity_ViewBinding(MallGamePlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGamePlayerActivity_ViewBinding(MallGamePlayerActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a VodGamePlayerJvdStd, and the error message names
    // the jzvdStd field.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.id_vod_player, "field 'jzvdStd'", VodGamePlayerJvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGamePlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeated unbind call fails the null check above.
    this.target = null;

    target.jzvdStd = null;
  }
}

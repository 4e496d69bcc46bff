/*
 * Binds the activity's player view. It finds R.id.id_vod_player under the given root, which
 * defaults to the window's decor view, and casts it to VodPlayerJvdStd for the jzvdStd field.
 * unbind clears that field and the stored target, so a second call throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.vod.view.VodPlayerJvdStd;

public class MallVodPlayerActivity_ViewBinding implements Unbinder {
  private MallVodPlayerActivity target;

  @UiThread
  public MallVodPlayerActivity_ViewBinding(MallVodPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallVodPlayerActivity_ViewBinding(MallVodPlayerActivity target, View source) {
    this.target = target;

    // Fails with an exception naming jzvdStd when the view is absent or has another type.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.id_vod_player, "field 'jzvdStd'", VodPlayerJvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallVodPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field lets the check above catch double unbinding.
    this.target = null;

    target.jzvdStd = null;
  }
}

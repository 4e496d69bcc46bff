/*
 * Binds the player view and the carousel line-count text view of a MallCarouselPlayerActivity,
 * looking them up under a source view that defaults to the window's decor view. unbind() clears
 * both fields and drops the activity reference, so the binding can be released only once.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.vod.view.VodGamePlayerJvdStd;

public class MallCarouselPlayerActivity_ViewBinding implements Unbinder {
  private MallCarouselPlayerActivity target;

  @UiThread
  public MallCarouselPlayerActivity_ViewBinding(MallCarouselPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallCarouselPlayerActivity_ViewBinding(MallCarouselPlayerActivity target, View source) {
    this.target = target;

    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.id_vod_player, "field 'jzvdStd'", VodGamePlayerJvdStd.class);
    target.live_carouse_line_count_tv = Utils.findRequiredViewAsType(source, R.id.live_carouse_line_count_tv, "field 'live_carouse_line_count_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCarouselPlayerActivity target = this.target;
    // A second unbind() finds target already null and throws, because the first call nulled it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.live_carouse_line_count_tv = null;
  }
}

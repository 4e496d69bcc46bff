/*
 * Binds the three annotated views of a TalkListFragment (the refresh layout, bottom image and top
 * button) by id in the constructor. unbind nulls them again and throws if called a second time.
 * The recycler view is not among them, because the fragment finds it itself in initView.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class TalkListFragment_ViewBinding implements Unbinder {
  private TalkListFragment target;

  @UiThread
  public TalkListFragment_ViewBinding(TalkListFragment target, View source) {
    this.target = target;

    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    target.bottomimg = Utils.findRequiredViewAsType(source, R.id.search_bottom_img, "field 'bottomimg'", ImageView.class);
    target.id_top_rl = Utils.findRequiredViewAsType(source, R.id.id_top_rl, "field 'id_top_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkListFragment target = this.target;
    // Clearing target first makes a repeated unbind fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmoothRefreshLayout = null;
    target.bottomimg = null;
    target.id_top_rl = null;
  }
}

/*
 * Binds LiveResultShowDialog's two text fields, routes clicks on the share text and on the
 * back-home view to its onClick, and releases all of this on unbind. Lookups run against the
 * dialog window's decor view unless another root is given, and a missing or mistyped view makes
 * them throw.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class LiveResultShowDialog_ViewBinding implements Unbinder {
  private LiveResultShowDialog target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View view2131298161;

  private View view2131298158;

  @UiThread
  public LiveResultShowDialog_ViewBinding(LiveResultShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveResultShowDialog_ViewBinding(final LiveResultShowDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.live_result_share_text, "field 'mLiveResultShareText' and method 'onClick'");
    target.mLiveResultShareText = Utils.castView(view, R.id.live_result_share_text, "field 'mLiveResultShareText'", TextView.class);
    view2131298161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiveResultPointText = Utils.findRequiredViewAsType(source, R.id.live_result_point_text, "field 'mLiveResultPointText'", TextView.class);
    // The back-home view has no field in the dialog; it is kept only here, for its listener.
    view = Utils.findRequiredView(source, R.id.live_result_back_home_tv, "method 'onClick'");
    view2131298158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveResultShowDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveResultShareText = null;
    target.mLiveResultPointText = null;

    // Detaching the listeners drops the views' references to the dialog.
    view2131298161.setOnClickListener(null);
    view2131298161 = null;
    view2131298158.setOnClickListener(null);
    view2131298158 = null;
  }
}

/*
 * Connects SignInProdInfoDialog's annotated fields and click handler to views in its window. The
 * constructors look up each required view by id, assign it to the target, and attach a debounced
 * click listener to the button. unbind reverses this work and may be called only once.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class SignInProdInfoDialog_ViewBinding implements Unbinder {
  private SignInProdInfoDialog target;

  private View prodGetTvView;

  @UiThread
  public SignInProdInfoDialog_ViewBinding(SignInProdInfoDialog target) {
    // Uses the window's decor view as the root for every lookup, so views are found only after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInProdInfoDialog_ViewBinding(final SignInProdInfoDialog target, View source) {
    this.target = target;

    View view;
    // Throws, with the quoted field name in its message, if the id is missing or the view is not
    // of the given class.
    target.rv_good = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'rv_good'", RecyclerView.class);
    target.sign_in_day_tv = Utils.findRequiredViewAsType(source, R.id.sign_in_day_tv, "field 'sign_in_day_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prod_get_tv, "method 'onViewClicked'");
    prodGetTvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not run twice for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInProdInfoDialog target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_good = null;
    target.sign_in_day_tv = null;

    prodGetTvView.setOnClickListener(null);
    prodGetTvView = null;
  }
}

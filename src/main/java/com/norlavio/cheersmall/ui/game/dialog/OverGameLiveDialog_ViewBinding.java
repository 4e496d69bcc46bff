/*
 * Connects an OverGameLiveDialog to its views. It finds the required exit text view, stores it in
 * the dialog's field, and sends clicks on it to the dialog's onClick through a listener that
 * ignores repeat clicks until it re-enables itself on the main thread. unbind undoes this and may
 * be called only once.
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

public class OverGameLiveDialog_ViewBinding implements Unbinder {
  private OverGameLiveDialog target;

  private View liveExitGameTextView;

  @UiThread
  public OverGameLiveDialog_ViewBinding(OverGameLiveDialog target) {
    // The dialog window's decor view is the root searched for the text view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverGameLiveDialog_ViewBinding(final OverGameLiveDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.live_exit_game_text, "field 'mLiveExitGameText' and method 'onClick'");
    target.mLiveExitGameText = Utils.castView(view, R.id.live_exit_game_text, "field 'mLiveExitGameText'", TextView.class);
    liveExitGameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverGameLiveDialog target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveExitGameText = null;

    liveExitGameTextView.setOnClickListener(null);
    liveExitGameTextView = null;
  }
}

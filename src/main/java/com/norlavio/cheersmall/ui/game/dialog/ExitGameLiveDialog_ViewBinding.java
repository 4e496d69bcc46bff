/*
 * Fills ExitGameLiveDialog's three TextView fields from a view tree and routes clicks on the exit
 * and cancel texts to the dialog's onClick. The point text is bound as a field only and gets no
 * listener, which matches the dialog's switch handling just the other two ids. Construction runs
 * on the UI thread. unbind may run only once, and it clears the fields and the listeners.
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

public class ExitGameLiveDialog_ViewBinding implements Unbinder {
  private ExitGameLiveDialog target;

  private View exitGameTextView;

  private View cancelWatchGameTextView;

  @UiThread
  public ExitGameLiveDialog_ViewBinding(ExitGameLiveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitGameLiveDialog_ViewBinding(final ExitGameLiveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and it fails if the id is missing or the
    // view is not a TextView.
    target.mLiveExitGamePointText = Utils.findRequiredViewAsType(source, R.id.live_exit_game_point_text, "field 'mLiveExitGamePointText'", TextView.class);
    // The view is looked up once and then used as both the field value and the click source, so
    // the field and the listener refer to the same TextView.
    view = Utils.findRequiredView(source, R.id.live_exit_game_text, "field 'mLiveExitGameText' and method 'onClick'");
    target.mLiveExitGameText = Utils.castView(view, R.id.live_exit_game_text, "field 'mLiveExitGameText'", TextView.class);
    exitGameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_cancel_watch_game_text, "field 'mLiveCancelWatchGameText' and method 'onClick'");
    target.mLiveCancelWatchGameText = Utils.castView(view, R.id.live_cancel_watch_game_text, "field 'mLiveCancelWatchGameText'", TextView.class);
    cancelWatchGameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, and the nulled target
    // is what makes a repeat call throw.
    ExitGameLiveDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, setLivePointValue sees null and skips the update instead of
    // writing to a detached view.
    target.mLiveExitGamePointText = null;
    target.mLiveExitGameText = null;
    target.mLiveCancelWatchGameText = null;

    exitGameTextView.setOnClickListener(null);
    exitGameTextView = null;
    cancelWatchGameTextView.setOnClickListener(null);
    cancelWatchGameTextView = null;
  }
}

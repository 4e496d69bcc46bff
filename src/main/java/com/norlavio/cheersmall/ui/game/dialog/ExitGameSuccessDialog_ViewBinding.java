/*
 * Binds ExitGameSuccessDialog's three TextView fields and sends clicks on the exit and watch texts
 * to its onClick, where the id picks exitGameClick or startPlayWatch. The point text is a field
 * only and has no listener. The one-argument constructor takes the dialog window's decor view as
 * the root, so the dialog's content must already be set. unbind releases the fields and listeners
 * and throws if it is called a second time.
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

public class ExitGameSuccessDialog_ViewBinding implements Unbinder {
  private ExitGameSuccessDialog target;

  private View exitGameTextView;

  private View cancelWatchGameTextView;

  @UiThread
  public ExitGameSuccessDialog_ViewBinding(ExitGameSuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitGameSuccessDialog_ViewBinding(final ExitGameSuccessDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails at bind time if the layout lacks this id or the view is not a TextView, so
    // a layout change surfaces at once.
    target.mLiveExitGamePointText = Utils.findRequiredViewAsType(source, R.id.live_exit_game_point_text, "field 'mLiveExitGamePointText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_exit_game_text, "field 'mLiveExitGameText' and method 'onClick'");
    // castView checks the type of a view that was already found; the same view then becomes the
    // click source on the following lines.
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
    // Debouncing means a quick second tap cannot call startPlayWatch twice before the dialog has
    // dismissed.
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
    // The target is read into a local first, so its fields can still be nulled after this.target
    // is cleared to guard against a repeat call.
    ExitGameSuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveExitGamePointText = null;
    target.mLiveExitGameText = null;
    target.mLiveCancelWatchGameText = null;

    // Listeners are removed so the views no longer reference the dialog through their anonymous
    // click handlers.
    exitGameTextView.setOnClickListener(null);
    exitGameTextView = null;
    cancelWatchGameTextView.setOnClickListener(null);
    cancelWatchGameTextView = null;
  }
}

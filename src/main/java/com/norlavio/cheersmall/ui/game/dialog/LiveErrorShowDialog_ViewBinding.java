/*
 * Looks up the point text and the two buttons in the dialog's view and assigns them to the
 * dialog's fields. It routes both button clicks to the dialog's onClick. unbind clears the fields
 * and listeners and can succeed only once.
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

public class LiveErrorShowDialog_ViewBinding implements Unbinder {
  private LiveErrorShowDialog target;

  private View liveErrorExitGameView;
  private View liveErrorWatchGameView;

  @UiThread
  public LiveErrorShowDialog_ViewBinding(LiveErrorShowDialog target) {
    // Uses the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveErrorShowDialog_ViewBinding(final LiveErrorShowDialog target, View view) {
    this.target = target;

    View view2;
    // The required lookups throw with the given description if a view is missing or has the wrong
    // type.
    target.mLiveErrorGamePointText = Utils.findRequiredViewAsType(view, R.id.live_error_game_point_text, "field 'mLiveErrorGamePointText'", TextView.class);
    view2 = Utils.findRequiredView(view, R.id.live_error_exit_game_text, "field 'mLiveErrorExitGameText' and method 'onClick'");
    target.mLiveErrorExitGameText = Utils.castView(view2, R.id.live_error_exit_game_text, "field 'mLiveErrorExitGameText'", TextView.class);
    // The view is kept so that unbind can later detach its click listener.
    liveErrorExitGameView = view2;
    // Repeated clicks in quick succession are dropped before reaching onClick.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.live_error_watch_game_text, "field 'mLiveErrorWatchGameText' and method 'onClick'");
    target.mLiveErrorWatchGameText = Utils.castView(view2, R.id.live_error_watch_game_text, "field 'mLiveErrorWatchGameText'", TextView.class);
    liveErrorWatchGameView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveErrorShowDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveErrorGamePointText = null;
    target.mLiveErrorExitGameText = null;
    target.mLiveErrorWatchGameText = null;

    // Clearing the listeners releases the references that the click handlers hold to the dialog.
    liveErrorExitGameView.setOnClickListener(null);
    liveErrorExitGameView = null;
    liveErrorWatchGameView.setOnClickListener(null);
    liveErrorWatchGameView = null;
  }
}

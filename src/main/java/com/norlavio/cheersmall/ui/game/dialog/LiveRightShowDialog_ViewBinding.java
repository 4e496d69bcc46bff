/*
 * Connects a LiveRightShowDialog to its layout: the constructors look up the in-game points text,
 * the next-question points text and the next layout by id and store them in the dialog's fields,
 * and unbind() sets those fields back to null. Each lookup fails if its id is missing or holds
 * another view type.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class LiveRightShowDialog_ViewBinding implements Unbinder {
  private LiveRightShowDialog target;

  @UiThread
  public LiveRightShowDialog_ViewBinding(LiveRightShowDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRightShowDialog_ViewBinding(LiveRightShowDialog target, View source) {
    this.target = target;

    target.mLiveInGamePointText = Utils.findRequiredViewAsType(source, R.id.live_in_game_point_text, "field 'mLiveInGamePointText'", TextView.class);
    target.mLiveNextQuestionPointText = Utils.findRequiredViewAsType(source, R.id.live_next_question_point_text, "field 'mLiveNextQuestionPointText'", TextView.class);
    target.nextLayout = Utils.findRequiredViewAsType(source, R.id.live_game_next_layout, "field 'nextLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRightShowDialog target = this.target;
    // A second unbind() finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveInGamePointText = null;
    target.mLiveNextQuestionPointText = null;
    target.nextLayout = null;
  }
}

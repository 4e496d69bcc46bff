/*
 * Wires GuessBallShowDialog to its layout through ButterKnife by assigning the dialog's annotated
 * view fields and attaching its click handler. unbind undoes both. Views are looked up by id under
 * a root view, which by default is the dialog window's decor view.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessBallShowDialog_ViewBinding implements Unbinder {
  private GuessBallShowDialog target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View guessLayoutView;

  @UiThread
  public GuessBallShowDialog_ViewBinding(GuessBallShowDialog target) {
    // The decor view must already hold the dialog's content, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessBallShowDialog_ViewBinding(final GuessBallShowDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.dialogGuessRightPointText = Utils.findRequiredViewAsType(source, R.id.dialog_guess_right_point_text, "field 'dialogGuessRightPointText'", TextView.class);
    target.dialogLuckyGuessValueText = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_guess_value_text, "field 'dialogLuckyGuessValueText'", TextView.class);
    target.guessBallListElv = Utils.findRequiredViewAsType(source, R.id.guess_ball_list_elv, "field 'guessBallListElv'", ExpandableListView.class);
    target.dialogLuckyCardOverLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_card_over_layout, "field 'dialogLuckyCardOverLayout'", RelativeLayout.class);
    target.guessBallCountdownTimeTv = Utils.findRequiredViewAsType(source, R.id.guess_ball_countdown_time_tv, "field 'guessBallCountdownTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_lucky_guess_layout, "method 'onViewClicked'");
    guessLayoutView = view;
    // The ButterKnife debouncing listener drops a repeated tap that arrives before the next frame
    // after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessBallShowDialog target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the dialog no longer holds its views.
    target.dialogGuessRightPointText = null;
    target.dialogLuckyGuessValueText = null;
    target.guessBallListElv = null;
    target.dialogLuckyCardOverLayout = null;
    target.guessBallCountdownTimeTv = null;

    guessLayoutView.setOnClickListener(null);
    guessLayoutView = null;
  }
}

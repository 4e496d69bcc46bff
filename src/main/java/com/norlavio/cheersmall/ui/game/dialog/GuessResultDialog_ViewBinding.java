/*
 * Looks up the result dialog's views under a root view and stores them in the dialog's fields. It
 * also wires the OK text to the dialog's no-argument click handler. Construction does all lookups
 * in one pass and unbind reverses them, so unbind may run only once for each construction. Apart
 * from the target, the only state is the saved OK view, which unbind uses to detach its listener.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessResultDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private GuessResultDialog target;

  /**
   * Saved apart from the target's playCardOkText field because unbind nulls that field before it
   * removes the listener.
   */
  private View playCardOkClickView;

  @UiThread
  public GuessResultDialog_ViewBinding(GuessResultDialog target) {
    // Uses the window's decor view as the root, so the dialog's layout must be set first;
    // GuessResultDialog does this by calling setContentView just before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessResultDialog_ViewBinding(final GuessResultDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with ButterKnife's error if the id is missing or the view has the wrong
    // type; the quoted text names the field in that message.
    target.cardResultSubText = Utils.findRequiredViewAsType(source, R.id.card_result_sub_text, "field 'cardResultSubText'", TextView.class);
    target.cardAllRightPointText = Utils.findRequiredViewAsType(source, R.id.card_all_right_point_text, "field 'cardAllRightPointText'", TextView.class);
    target.guessOneText = Utils.findRequiredViewAsType(source, R.id.guess_result_one_text, "field 'guessOneText'", TextView.class);
    target.playCardResultImg = Utils.findRequiredViewAsType(source, R.id.play_card_result_img, "field 'playCardResultImg'", ImageView.class);
    target.guessTwoText = Utils.findRequiredViewAsType(source, R.id.guess_result_two_text, "field 'guessTwoText'", TextView.class);
    target.playCardResultImg1 = Utils.findRequiredViewAsType(source, R.id.play_card_result_img1, "field 'playCardResultImg1'", ImageView.class);
    target.guessThreeText = Utils.findRequiredViewAsType(source, R.id.guess_result_three_text, "field 'guessThreeText'", TextView.class);
    target.playCardResultImg2 = Utils.findRequiredViewAsType(source, R.id.play_card_result_img2, "field 'playCardResultImg2'", ImageView.class);
    target.cardResultThisRightText = Utils.findRequiredViewAsType(source, R.id.card_result_this_right_text, "field 'cardResultThisRightText'", TextView.class);
    target.cardResultThisPointText = Utils.findRequiredViewAsType(source, R.id.card_result_this_point_text, "field 'cardResultThisPointText'", TextView.class);
    // The only clickable view is fetched as a plain View so the same reference can be both cast
    // into the target field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.play_card_ok_text, "field 'playCardOkText' and method 'onViewClicked'");
    target.playCardOkText = Utils.castView(view, R.id.play_card_ok_text, "field 'playCardOkText'", TextView.class);
    playCardOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument, so the clicked view is dropped; the debouncing listener
        // ignores repeat taps until it re-enables itself.
        target.onViewClicked();
      }
    });
    target.playCardResultLayout = Utils.findRequiredViewAsType(source, R.id.play_card_result_layout, "field 'playCardResultLayout'", LinearLayout.class);
    target.playCardResultLayout1 = Utils.findRequiredViewAsType(source, R.id.play_card_result_layout1, "field 'playCardResultLayout1'", LinearLayout.class);
    target.playCardResultLayout2 = Utils.findRequiredViewAsType(source, R.id.play_card_result_layout2, "field 'playCardResultLayout2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessResultDialog target = this.target;
    // A second unbind throws here; the reference is cleared at once so later calls throw too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fourteen bound fields, so the dialog keeps no view references after unbind.
    target.cardResultSubText = null;
    target.cardAllRightPointText = null;
    target.guessOneText = null;
    target.playCardResultImg = null;
    target.guessTwoText = null;
    target.playCardResultImg1 = null;
    target.guessThreeText = null;
    target.playCardResultImg2 = null;
    target.cardResultThisRightText = null;
    target.cardResultThisPointText = null;
    target.playCardOkText = null;
    target.playCardResultLayout = null;
    target.playCardResultLayout1 = null;
    target.playCardResultLayout2 = null;

    // Uses the saved view, since target.playCardOkText is already null at this point.
    playCardOkClickView.setOnClickListener(null);
    playCardOkClickView = null;
  }
}

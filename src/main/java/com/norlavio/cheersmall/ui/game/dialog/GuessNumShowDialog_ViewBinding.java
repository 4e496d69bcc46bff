/*
 * Looks up the views of a guessing dialog under a root view and stores them in the dialog's
 * fields, then wires eight of them to the dialog's click handler. Construction does all lookups in
 * one pass, and unbind undoes them, so the two calls must be paired, with unbind made at most
 * once. The target reference and the eight saved clickable views are the only state, and unbind
 * clears both. Every click listener passes the clicked view to the same `onViewClicked(View)`, so
 * the dialog must tell the buttons apart by the view it receives.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessNumShowDialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the dialog's fields; it becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  private GuessNumShowDialog target;

  /**
   * Clickable views are also kept here, not only on the target, because unbind nulls the target's
   * fields before it detaches the listeners.
   */
  private View backStepClickView;

  private View guessBetClickView;

  private View guessNumOneClickView;

  private View guessNumTwoClickView;

  private View guessNumThreeClickView;

  private View guessNumFourClickView;

  private View guessNumFiveClickView;

  private View guessNumSixClickView;

  @UiThread
  public GuessNumShowDialog_ViewBinding(GuessNumShowDialog target) {
    // The root is the window's decor view, so the dialog's content view must already be set before
    // this runs or the required lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessNumShowDialog_ViewBinding(final GuessNumShowDialog target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one call; the quoted text names the field
    // for ButterKnife's error message when an id is missing or has the wrong type.
    target.dialogLuckyCardOverLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_card_over_layout, "field 'dialogLuckyCardOverLayout'", RelativeLayout.class);
    target.guessBallCountdownTimeTv = Utils.findRequiredViewAsType(source, R.id.guess_ball_countdown_time_tv, "field 'guessBallCountdownTimeTv'", TextView.class);
    // Clickable views are fetched as a plain View first so the same reference can be cast into the
    // target field and also saved for listener removal.
    view = Utils.findRequiredView(source, R.id.back_step, "field 'backStep' and method 'onViewClicked'");
    target.backStep = Utils.castView(view, R.id.back_step, "field 'backStep'", TextView.class);
    backStepClickView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself, which keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.guessBetRateTv = Utils.findRequiredViewAsType(source, R.id.guess_bet_rate_tv, "field 'guessBetRateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guess_bet_tv, "field 'guessBetTv' and method 'onViewClicked'");
    target.guessBetTv = Utils.castView(view, R.id.guess_bet_tv, "field 'guessBetTv'", TextView.class);
    guessBetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topBackLayout = Utils.findRequiredViewAsType(source, R.id.top_back_layout, "field 'topBackLayout'", RelativeLayout.class);
    // The six number views follow the same pattern and are cast to TextView; each one's clicks
    // reach the shared handler with that view as the argument.
    view = Utils.findRequiredView(source, R.id.guess_num_one_text, "field 'guessNumOneIv' and method 'onViewClicked'");
    target.guessNumOneIv = Utils.castView(view, R.id.guess_num_one_text, "field 'guessNumOneIv'", TextView.class);
    guessNumOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_two_text, "field 'guessNumTwoIv' and method 'onViewClicked'");
    target.guessNumTwoIv = Utils.castView(view, R.id.guess_num_two_text, "field 'guessNumTwoIv'", TextView.class);
    guessNumTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_three_text, "field 'guessNumThreeIv' and method 'onViewClicked'");
    target.guessNumThreeIv = Utils.castView(view, R.id.guess_num_three_text, "field 'guessNumThreeIv'", TextView.class);
    guessNumThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_four_text, "field 'guessNumFourIv' and method 'onViewClicked'");
    target.guessNumFourIv = Utils.castView(view, R.id.guess_num_four_text, "field 'guessNumFourIv'", TextView.class);
    guessNumFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_five_text, "field 'guessNumFiveIv' and method 'onViewClicked'");
    target.guessNumFiveIv = Utils.castView(view, R.id.guess_num_five_text, "field 'guessNumFiveIv'", TextView.class);
    guessNumFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_six_text, "field 'guessNumSixIv' and method 'onViewClicked'");
    target.guessNumSixIv = Utils.castView(view, R.id.guess_num_six_text, "field 'guessNumSixIv'", TextView.class);
    guessNumSixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two views have no click handler, so they are only looked up and cast.
    target.guessBetHintTv = Utils.findRequiredViewAsType(source, R.id.guess_bet_hint_tv, "field 'guessBetHintTv'", TextView.class);
    target.guessNumContentLayout = Utils.findRequiredViewAsType(source, R.id.guess_num_content_layout, "field 'guessNumContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessNumShowDialog target = this.target;
    // A second unbind fails fast here; the field is nulled at once so any later call also throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the dialog's references to its views, so any use of them
    // after unbind sees null.
    target.dialogLuckyCardOverLayout = null;
    target.guessBallCountdownTimeTv = null;
    target.backStep = null;
    target.guessBetRateTv = null;
    target.guessBetTv = null;
    target.topBackLayout = null;
    target.guessNumOneIv = null;
    target.guessNumTwoIv = null;
    target.guessNumThreeIv = null;
    target.guessNumFourIv = null;
    target.guessNumFiveIv = null;
    target.guessNumSixIv = null;
    target.guessBetHintTv = null;
    target.guessNumContentLayout = null;

    // Listeners are removed through the saved views, since the target's matching fields were
    // already nulled above.
    backStepClickView.setOnClickListener(null);
    backStepClickView = null;
    guessBetClickView.setOnClickListener(null);
    guessBetClickView = null;
    guessNumOneClickView.setOnClickListener(null);
    guessNumOneClickView = null;
    guessNumTwoClickView.setOnClickListener(null);
    guessNumTwoClickView = null;
    guessNumThreeClickView.setOnClickListener(null);
    guessNumThreeClickView = null;
    guessNumFourClickView.setOnClickListener(null);
    guessNumFourClickView = null;
    guessNumFiveClickView.setOnClickListener(null);
    guessNumFiveClickView = null;
    guessNumSixClickView.setOnClickListener(null);
    guessNumSixClickView = null;
  }
}

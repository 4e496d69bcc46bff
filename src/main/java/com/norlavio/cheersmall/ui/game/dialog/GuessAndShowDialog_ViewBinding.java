/*
 * Connects a GuessAndShowDialog to the views of its layout. The constructor looks up twenty views
 * by resource id and stores each in a field of the dialog. It attaches debouncing click listeners
 * to fourteen of them, and all of those listeners forward to the dialog's single onViewClicked
 * handler. Those fourteen views are also kept in fields of this binder, so that unbind can later
 * detach their listeners and drop every reference. After that, the binder refuses a second unbind.
 * Construction needs the dialog's layout to be in place already, and unbind is the matching
 * teardown.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * Implements Unbinder so the owner can hold this object and call unbind once the dialog's views
 * are no longer needed.
 */
public class GuessAndShowDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. The constructor sets it and unbind nulls it, and a null value here marks
   * the bindings as already cleared.
   */
  private GuessAndShowDialog target;

  /**
   * One field per click listener, kept only so unbind can remove that listener and release the
   * view. Each is assigned in the constructor right before its listener is set.
   */
  private View view2131296419;

  private View view2131297034;

  private View view2131297036;

  private View view2131297038;

  private View view2131297040;

  private View view2131297050;

  private View view2131297054;

  private View view2131297052;

  private View view2131297049;

  private View view2131297048;

  private View view2131297051;

  private View view2131297035;

  private View view2131297037;

  private View view2131297039;

  /**
   * Uses the window's decor view as the search root, so every id below must be findable anywhere
   * in the dialog's window, and getWindow must not return null at this point.
   */
  @UiThread
  public GuessAndShowDialog_ViewBinding(GuessAndShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is absent,
   * and the quoted field text only feeds that error message. A layout missing any of these twenty
   * ids therefore fails here rather than at a later use.
   */
  @UiThread
  public GuessAndShowDialog_ViewBinding(final GuessAndShowDialog target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first, so the same instance can be
    // cast into the dialog field and also stored for unbind.
    View view;
    // Views bound without a listener get no field in this binder, so unbind only has to null them
    // on the dialog.
    target.dialogLuckyCardOverLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_card_over_layout, "field 'dialogLuckyCardOverLayout'", RelativeLayout.class);
    target.guessBallCountdownTimeTv = Utils.findRequiredViewAsType(source, R.id.guess_ball_countdown_time_tv, "field 'guessBallCountdownTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_step, "field 'backStep' and method 'onViewClicked'");
    target.backStep = Utils.castView(view, R.id.back_step, "field 'backStep'", TextView.class);
    view2131296419 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run. It then calls doClick, which passes the clicked view on
    // so onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.guessBetRateTv = Utils.findRequiredViewAsType(source, R.id.guess_bet_rate_tv, "field 'guessBetRateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guess_bet_tv, "field 'guessBetTv' and method 'onViewClicked'");
    target.guessBetTv = Utils.castView(view, R.id.guess_bet_tv, "field 'guessBetTv'", TextView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topBackLayout = Utils.findRequiredViewAsType(source, R.id.top_back_layout, "field 'topBackLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.guess_color_blue_text, "field 'guessColorBlueText' and method 'onViewClicked'");
    target.guessColorBlueText = Utils.castView(view, R.id.guess_color_blue_text, "field 'guessColorBlueText'", TextView.class);
    view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_color_orangle_text, "field 'guessColorOrangleText' and method 'onViewClicked'");
    target.guessColorOrangleText = Utils.castView(view, R.id.guess_color_orangle_text, "field 'guessColorOrangleText'", TextView.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_color_purple_text, "field 'guessColorPurpleText' and method 'onViewClicked'");
    target.guessColorPurpleText = Utils.castView(view, R.id.guess_color_purple_text, "field 'guessColorPurpleText'", TextView.class);
    view2131297040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_one_text, "field 'guessNumOneIv' and method 'onViewClicked'");
    target.guessNumOneIv = Utils.castView(view, R.id.guess_num_one_text, "field 'guessNumOneIv'", TextView.class);
    view2131297050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_two_text, "field 'guessNumTwoIv' and method 'onViewClicked'");
    target.guessNumTwoIv = Utils.castView(view, R.id.guess_num_two_text, "field 'guessNumTwoIv'", TextView.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_three_text, "field 'guessNumThreeIv' and method 'onViewClicked'");
    target.guessNumThreeIv = Utils.castView(view, R.id.guess_num_three_text, "field 'guessNumThreeIv'", TextView.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_four_text, "field 'guessNumFourIv' and method 'onViewClicked'");
    target.guessNumFourIv = Utils.castView(view, R.id.guess_num_four_text, "field 'guessNumFourIv'", TextView.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_five_text, "field 'guessNumFiveIv' and method 'onViewClicked'");
    target.guessNumFiveIv = Utils.castView(view, R.id.guess_num_five_text, "field 'guessNumFiveIv'", TextView.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_num_six_text, "field 'guessNumSixIv' and method 'onViewClicked'");
    target.guessNumSixIv = Utils.castView(view, R.id.guess_num_six_text, "field 'guessNumSixIv'", TextView.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each color's right-side image gets a listener that goes to the same onViewClicked as the
    // color's text, so the dialog receives taps on either view.
    view = Utils.findRequiredView(source, R.id.guess_color_blue_right_img, "field 'guessColorBlueRightImg' and method 'onViewClicked'");
    target.guessColorBlueRightImg = Utils.castView(view, R.id.guess_color_blue_right_img, "field 'guessColorBlueRightImg'", ImageView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_color_orangle_right_img, "field 'guessColorOrangleRightImg' and method 'onViewClicked'");
    target.guessColorOrangleRightImg = Utils.castView(view, R.id.guess_color_orangle_right_img, "field 'guessColorOrangleRightImg'", ImageView.class);
    view2131297037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_color_purple_right_img, "field 'guessColorPurpleRightImg' and method 'onViewClicked'");
    target.guessColorPurpleRightImg = Utils.castView(view, R.id.guess_color_purple_right_img, "field 'guessColorPurpleRightImg'", ImageView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.guessBetHintTv = Utils.findRequiredViewAsType(source, R.id.guess_bet_hint_tv, "field 'guessBetHintTv'", TextView.class);
    target.guessNumContentLayout = Utils.findRequiredViewAsType(source, R.id.guess_num_content_layout, "field 'guessNumContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessAndShowDialog target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once
    // per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder itself stops holding the dialog.
    this.target = null;

    // Nulls all twenty view fields on the dialog so that, after unbinding, the dialog keeps no
    // references to its window's views.
    target.dialogLuckyCardOverLayout = null;
    target.guessBallCountdownTimeTv = null;
    target.backStep = null;
    target.guessBetRateTv = null;
    target.guessBetTv = null;
    target.topBackLayout = null;
    target.guessColorBlueText = null;
    target.guessColorOrangleText = null;
    target.guessColorPurpleText = null;
    target.guessNumOneIv = null;
    target.guessNumTwoIv = null;
    target.guessNumThreeIv = null;
    target.guessNumFourIv = null;
    target.guessNumFiveIv = null;
    target.guessNumSixIv = null;
    target.guessColorBlueRightImg = null;
    target.guessColorOrangleRightImg = null;
    target.guessColorPurpleRightImg = null;
    target.guessBetHintTv = null;
    target.guessNumContentLayout = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target. Without this, a view that outlives the binder would keep the dialog
    // reachable and could still call onViewClicked after unbind.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297036.setOnClickListener(null);
    view2131297036 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297040.setOnClickListener(null);
    view2131297040 = null;
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297037.setOnClickListener(null);
    view2131297037 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
  }
}

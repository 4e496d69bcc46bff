/*
 * Binds the question dialog's views by looking up each required id under a root view and storing
 * the result in the dialog's fields. Every answer text and every answer layout gets a debouncing
 * click listener that forwards the clicked view to the dialog's onClick. The clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. Construct it on
 * the UI thread after the dialog's content view is set, and call unbind once when the views are no
 * longer needed.
 */
package com.norlavio.cheersmall.ui.vod.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.view.LiveCircleTextProgressbar;

/**
 * Holds the bound dialog until unbind, plus one field for each view that received a click
 * listener.
 */
public class CarouseQuestionShowDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a second call.
   */
  private CarouseQuestionShowDialog target;

  /**
   * These eight fields are only read by unbind, which needs the views to remove their listeners.
   */
  private View view2131298139;

  private View view2131298140;

  private View view2131298141;

  private View view2131298142;

  private View view2131298147;

  private View view2131298148;

  private View view2131298149;

  private View view2131298150;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be set or the required lookups below will fail.
   */
  @UiThread
  public CarouseQuestionShowDialog_ViewBinding(CarouseQuestionShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter, but every id must exist under source with the right
   * type; otherwise Utils throws and the field and listener assignments stop partway.
   */
  @UiThread
  public CarouseQuestionShowDialog_ViewBinding(final CarouseQuestionShowDialog target,
      View source) {
    this.target = target;

    // The quoted description only appears in the exception message when the view is missing or has
    // the wrong type.
    target.mLiveQuestionText = Utils.findRequiredViewAsType(source, R.id.live_question_text, "field 'mLiveQuestionText'", TextView.class);
    View view;
    // The description names both the field and the click method because this one view fills a
    // field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.live_question_answer_a, "field 'mLiveQuestionAnswerA' and method 'onClick'");
    // castView reuses the view found on the previous line instead of searching again, and checks
    // it against TextView.
    target.mLiveQuestionAnswerA = Utils.castView(view, R.id.live_question_answer_a, "field 'mLiveQuestionAnswerA'", TextView.class);
    // Kept so unbind can detach the listener even after the dialog's own field has been cleared.
    view2131298139 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on an answer reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through as-is, and it is the only thing that tells onClick
        // which of the eight clickable views fired.
        target.onClick(p0);
      }
    });
    // Answers B, C and D repeat the pattern of answer A, each with its own id and its own stored
    // view.
    view = Utils.findRequiredView(source, R.id.live_question_answer_b, "field 'mLiveQuestionAnswerB' and method 'onClick'");
    target.mLiveQuestionAnswerB = Utils.castView(view, R.id.live_question_answer_b, "field 'mLiveQuestionAnswerB'", TextView.class);
    view2131298140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_question_answer_c, "field 'mLiveQuestionAnswerC' and method 'onClick'");
    target.mLiveQuestionAnswerC = Utils.castView(view, R.id.live_question_answer_c, "field 'mLiveQuestionAnswerC'", TextView.class);
    view2131298141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_question_answer_d, "field 'mLiveQuestionAnswerD' and method 'onClick'");
    target.mLiveQuestionAnswerD = Utils.castView(view, R.id.live_question_answer_d, "field 'mLiveQuestionAnswerD'", TextView.class);
    view2131298142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The countdown progress bar, countdown text and background image are looked up without a
    // click listener and so are not stored for unbind.
    target.mCircleTextProgressbar = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_progress, "field 'mCircleTextProgressbar'", LiveCircleTextProgressbar.class);
    target.mLiveQuestionTimeText = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_text, "field 'mLiveQuestionTimeText'", TextView.class);
    target.liveQuestionCountDownBgImg = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_bg, "field 'liveQuestionCountDownBgImg'", ImageView.class);
    // The answer icons are bound as plain ImageViews and are not clickable through this binding.
    target.liveQuestionAnswerIconA = Utils.findRequiredViewAsType(source, R.id.live_question_answer_icon_a, "field 'liveQuestionAnswerIconA'", ImageView.class);
    // Each answer layout routes to the same onClick as its answer text, so a tap on either the
    // text or the surrounding layout reaches the dialog.
    view = Utils.findRequiredView(source, R.id.live_question_answer_layout_a, "field 'liveQuestionAnswerLayoutA' and method 'onClick'");
    target.liveQuestionAnswerLayoutA = Utils.castView(view, R.id.live_question_answer_layout_a, "field 'liveQuestionAnswerLayoutA'", RelativeLayout.class);
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveQuestionAnswerIconB = Utils.findRequiredViewAsType(source, R.id.live_question_answer_icon_b, "field 'liveQuestionAnswerIconB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_question_answer_layout_b, "field 'liveQuestionAnswerLayoutB' and method 'onClick'");
    target.liveQuestionAnswerLayoutB = Utils.castView(view, R.id.live_question_answer_layout_b, "field 'liveQuestionAnswerLayoutB'", RelativeLayout.class);
    view2131298148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveQuestionAnswerIconC = Utils.findRequiredViewAsType(source, R.id.live_question_answer_icon_c, "field 'liveQuestionAnswerIconC'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_question_answer_layout_c, "field 'liveQuestionAnswerLayoutC' and method 'onClick'");
    target.liveQuestionAnswerLayoutC = Utils.castView(view, R.id.live_question_answer_layout_c, "field 'liveQuestionAnswerLayoutC'", RelativeLayout.class);
    view2131298149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveQuestionAnswerIconD = Utils.findRequiredViewAsType(source, R.id.live_question_answer_icon_d, "field 'liveQuestionAnswerIconD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_question_answer_layout_d, "field 'liveQuestionAnswerLayoutD' and method 'onClick'");
    target.liveQuestionAnswerLayoutD = Utils.castView(view, R.id.live_question_answer_layout_d, "field 'liveQuestionAnswerLayoutD'", RelativeLayout.class);
    view2131298150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Each bound instance is single use, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarouseQuestionShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    // Setting the dialog's view fields to null lets the views be released even if the dialog
    // object lives on.
    target.mLiveQuestionText = null;
    target.mLiveQuestionAnswerA = null;
    target.mLiveQuestionAnswerB = null;
    target.mLiveQuestionAnswerC = null;
    target.mLiveQuestionAnswerD = null;
    target.mCircleTextProgressbar = null;
    target.mLiveQuestionTimeText = null;
    target.liveQuestionCountDownBgImg = null;
    target.liveQuestionAnswerIconA = null;
    target.liveQuestionAnswerLayoutA = null;
    target.liveQuestionAnswerIconB = null;
    target.liveQuestionAnswerLayoutB = null;
    target.liveQuestionAnswerIconC = null;
    target.liveQuestionAnswerLayoutC = null;
    target.liveQuestionAnswerIconD = null;
    target.liveQuestionAnswerLayoutD = null;

    // Removing each listener drops the anonymous class's reference to the dialog, so a view that
    // outlives the dialog does not keep it alive.
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131298140.setOnClickListener(null);
    view2131298140 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131298148.setOnClickListener(null);
    view2131298148 = null;
    view2131298149.setOnClickListener(null);
    view2131298149 = null;
    view2131298150.setOnClickListener(null);
    view2131298150 = null;
  }
}

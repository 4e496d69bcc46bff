/*
 * Connects VodQuestionShowDialog to its layout with ButterKnife: the constructor looks up the
 * question text, four answer texts, four answer rows with their icons, and the countdown progress
 * bar, text and background image, and stores each one in a field of the dialog. Both the text and
 * the row of every answer send clicks to the dialog's single onClick. That method receives the
 * tapped view and has to tell the eight sources apart by id. The clickable views are also kept
 * here, so that unbind can later detach their listeners and clear every field the constructor set.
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

public class VodQuestionShowDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields get filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private VodQuestionShowDialog target;

  /**
   * The eight clickable views are held only so unbind can remove the listeners this constructor
   * attached; the dialog's own fields for them are cleared separately.
   */
  private View answerAView;
  private View answerBView;
  private View answerCView;
  private View answerDView;
  private View layoutAView;
  private View layoutBView;
  private View layoutCView;
  private View layoutDView;

  /**
   * Uses the decor view of the dialog's window as the search root, so the dialog's content view
   * must already be set, or the required lookups below fail.
   */
  @UiThread
  public VodQuestionShowDialog_ViewBinding(VodQuestionShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted field description if the id is missing from source
   * or the view has the wrong type. A layout change that drops or retypes one of these views
   * therefore fails here at bind time, not later as a null field.
   */
  @UiThread
  public VodQuestionShowDialog_ViewBinding(final VodQuestionShowDialog target, View source) {
    this.target = target;

    target.mLiveQuestionText = Utils.findRequiredViewAsType(source, R.id.live_question_text, "field 'mLiveQuestionText'", TextView.class);
    View view;
    // The view is found once and cast separately so the same instance can both fill the dialog
    // field and take a click listener; the local view variable is reused for every clickable view
    // below.
    view = Utils.findRequiredView(source, R.id.live_question_answer_a, "field 'mLiveQuestionAnswerA' and method 'onClick'");
    target.mLiveQuestionAnswerA = Utils.castView(view, R.id.live_question_answer_a, "field 'mLiveQuestionAnswerA'", TextView.class);
    answerAView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
    // quick double tap is forwarded to onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_question_answer_b, "field 'mLiveQuestionAnswerB' and method 'onClick'");
    target.mLiveQuestionAnswerB = Utils.castView(view, R.id.live_question_answer_b, "field 'mLiveQuestionAnswerB'", TextView.class);
    answerBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_question_answer_c, "field 'mLiveQuestionAnswerC' and method 'onClick'");
    target.mLiveQuestionAnswerC = Utils.castView(view, R.id.live_question_answer_c, "field 'mLiveQuestionAnswerC'", TextView.class);
    answerCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_question_answer_d, "field 'mLiveQuestionAnswerD' and method 'onClick'");
    target.mLiveQuestionAnswerD = Utils.castView(view, R.id.live_question_answer_d, "field 'mLiveQuestionAnswerD'", TextView.class);
    answerDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCircleTextProgressbar = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_progress, "field 'mCircleTextProgressbar'", LiveCircleTextProgressbar.class);
    target.mLiveQuestionTimeText = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_text, "field 'mLiveQuestionTimeText'", TextView.class);
    target.liveQuestionCountDownBgImg = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_bg, "field 'liveQuestionCountDownBgImg'", ImageView.class);
    target.liveQuestionAnswerIconA = Utils.findRequiredViewAsType(source, R.id.live_question_answer_icon_a, "field 'liveQuestionAnswerIconA'", ImageView.class);
    // The row around answer A is clickable as well and reports itself rather than the answer text,
    // so onClick sees the row's id when the tap lands outside the text.
    view = Utils.findRequiredView(source, R.id.live_question_answer_layout_a, "field 'liveQuestionAnswerLayoutA' and method 'onClick'");
    target.liveQuestionAnswerLayoutA = Utils.castView(view, R.id.live_question_answer_layout_a, "field 'liveQuestionAnswerLayoutA'", RelativeLayout.class);
    layoutAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveQuestionAnswerIconB = Utils.findRequiredViewAsType(source, R.id.live_question_answer_icon_b, "field 'liveQuestionAnswerIconB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_question_answer_layout_b, "field 'liveQuestionAnswerLayoutB' and method 'onClick'");
    target.liveQuestionAnswerLayoutB = Utils.castView(view, R.id.live_question_answer_layout_b, "field 'liveQuestionAnswerLayoutB'", RelativeLayout.class);
    layoutBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveQuestionAnswerIconC = Utils.findRequiredViewAsType(source, R.id.live_question_answer_icon_c, "field 'liveQuestionAnswerIconC'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_question_answer_layout_c, "field 'liveQuestionAnswerLayoutC' and method 'onClick'");
    target.liveQuestionAnswerLayoutC = Utils.castView(view, R.id.live_question_answer_layout_c, "field 'liveQuestionAnswerLayoutC'", RelativeLayout.class);
    layoutCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveQuestionAnswerIconD = Utils.findRequiredViewAsType(source, R.id.live_question_answer_icon_d, "field 'liveQuestionAnswerIconD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.live_question_answer_layout_d, "field 'liveQuestionAnswerLayoutD' and method 'onClick'");
    target.liveQuestionAnswerLayoutD = Utils.castView(view, R.id.live_question_answer_layout_d, "field 'liveQuestionAnswerLayoutD'", RelativeLayout.class);
    layoutDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target, throws if it is already null and then clears it, so calling unbind twice fails
   * fast instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    VodQuestionShowDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every dialog field set by the constructor so the dialog no longer holds these views.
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

    // Removing each listener drops the reference from the view back to the dialog that the
    // listener closure captured.
    answerAView.setOnClickListener(null);
    answerAView = null;
    answerBView.setOnClickListener(null);
    answerBView = null;
    answerCView.setOnClickListener(null);
    answerCView = null;
    answerDView.setOnClickListener(null);
    answerDView = null;
    layoutAView.setOnClickListener(null);
    layoutAView = null;
    layoutBView.setOnClickListener(null);
    layoutBView = null;
    layoutCView.setOnClickListener(null);
    layoutCView = null;
    layoutDView.setOnClickListener(null);
    layoutDView = null;
  }
}

/*
 * Connects LiveQuestionShowDialog's annotated view fields and its option click handler to the
 * views in its layout, and undoes that on unbind. The one-argument constructor searches the dialog
 * window's decor view; the two-argument one searches any given root. Each option view is looked up
 * once, cast into its field and kept in a private field. It then gets a debouncing listener that
 * forwards to the dialog's onClick, so unbind can later detach exactly those listeners.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.view.LiveCircleTextProgressbar;

public class LiveQuestionShowDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private LiveQuestionShowDialog target;

  /**
   * The four option views are held only so unbind can remove their click listeners.
   */
  private View view2131298139;

  private View view2131298140;

  private View view2131298141;

  private View view2131298142;

  @UiThread
  public LiveQuestionShowDialog_ViewBinding(LiveQuestionShowDialog target) {
    // Needs the dialog's window. The decor view holds the content set by setContentView, so
    // binding must come after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveQuestionShowDialog_ViewBinding(final LiveQuestionShowDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, quoting the given description, if the id is missing from the layout
    // or the view has another type.
    target.mLiveQuestionText = Utils.findRequiredViewAsType(source, R.id.live_question_text, "field 'mLiveQuestionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_question_answer_a, "field 'mLiveQuestionAnswerA' and method 'onClick'");
    target.mLiveQuestionAnswerA = Utils.castView(view, R.id.live_question_answer_a, "field 'mLiveQuestionAnswerA'", TextView.class);
    view2131298139 = view;
    // Rapid repeated clicks are filtered; the clicked view is passed on so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // Views that take no clicks are only looked up and cast.
    target.mCircleTextProgressbar = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_progress, "field 'mCircleTextProgressbar'", LiveCircleTextProgressbar.class);
    target.mLiveQuestionTimeText = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_text, "field 'mLiveQuestionTimeText'", TextView.class);
    target.liveQuestionCountDownBgImg = Utils.findRequiredViewAsType(source, R.id.live_question_time_count_down_bg, "field 'liveQuestionCountDownBgImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveQuestionShowDialog target = this.target;
    // A second unbind fails here rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields back to null, the dialog's null checks in dismiss and in its text setters
    // skip these views.
    target.mLiveQuestionText = null;
    target.mLiveQuestionAnswerA = null;
    target.mLiveQuestionAnswerB = null;
    target.mLiveQuestionAnswerC = null;
    target.mLiveQuestionAnswerD = null;
    target.mCircleTextProgressbar = null;
    target.mLiveQuestionTimeText = null;
    target.liveQuestionCountDownBgImg = null;

    // Removing the listeners drops the views' references back to the dialog.
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131298140.setOnClickListener(null);
    view2131298140 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
  }
}

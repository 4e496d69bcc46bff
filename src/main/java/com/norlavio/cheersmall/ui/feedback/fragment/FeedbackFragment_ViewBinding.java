/*
 * Wires FeedbackFragment to its layout for ButterKnife. It looks up the text field and the counter
 * label, then attaches debouncing click listeners to the back, submit and add-picture views, each
 * forwarding to the fragment's onClick. The clickable views are kept in fields so that unbind can
 * detach their listeners after it clears the fragment's view references.
 */
package com.norlavio.cheersmall.ui.feedback.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View feedbackBackLayoutView;
  private View feedbackCommitLayoutView;
  private View addPicImgView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from source or has the wrong type, naming
    // the field or method in the message.
    target.mFeedbackContentEt = Utils.findRequiredViewAsType(source, R.id.feedback_content_et, "field 'mFeedbackContentEt'", EditText.class);
    target.mFeedbackTestCntTv = Utils.findRequiredViewAsType(source, R.id.feedback_test_cnt_tv, "field 'mFeedbackTestCntTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_back_layout, "method 'onClick'");
    feedbackBackLayoutView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap on
    // submit does not send the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_commit_layout, "method 'onClick'");
    feedbackCommitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic_img, "method 'onClick'");
    addPicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    FeedbackFragment target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedbackContentEt = null;
    target.mFeedbackTestCntTv = null;

    feedbackBackLayoutView.setOnClickListener(null);
    feedbackBackLayoutView = null;
    feedbackCommitLayoutView.setOnClickListener(null);
    feedbackCommitLayoutView = null;
    addPicImgView.setOnClickListener(null);
    addPicImgView = null;
  }
}

/*
 * Links the hint dialog's three text views to its fields and sends clicks on the cancel and OK
 * texts to its onViewClicked. ButterKnife.bind(this) in the dialog finds this class and runs its
 * one-argument constructor. unbind() undoes the links and may run only once per instance.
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

public class GuessHintDialog_ViewBinding implements Unbinder {
  private GuessHintDialog target;

  private View cardResultCancelView;
  private View cardResultOkView;

  /**
   * A dialog binds against its window's decor view, which already holds the content view set just
   * before the bind.
   */
  @UiThread public GuessHintDialog_ViewBinding(GuessHintDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public GuessHintDialog_ViewBinding(final GuessHintDialog target, View source) {
    this.target = target;

    View view;
    target.cardResultPayPointText =
        Utils.findRequiredViewAsType(source, R.id.card_result_pay_point_text, "field 'cardResultPayPointText'",
            TextView.class);
    // findRequiredView throws if the id is not in the layout, so a layout without the cancel or OK
    // text fails when the dialog is built.
    view = Utils.findRequiredView(source, R.id.card_result_cancel_text, "field 'cardResultCancelText' and method 'onViewClicked'");
    target.cardResultCancelText = Utils.castView(view, R.id.card_result_cancel_text, "field 'cardResultCancelText'", TextView.class);
    cardResultCancelView = view;
    // The debouncing listener ignores repeat clicks that land in quick succession, so a double tap
    // does not notify the dialog's listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_result_ok_text, "field 'cardResultOkText' and method 'onViewClicked'");
    target.cardResultOkText = Utils.castView(view, R.id.card_result_ok_text, "field 'cardResultOkText'", TextView.class);
    cardResultOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    GuessHintDialog target = this.target;
    // target is cleared here and marks the bindings as gone, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardResultPayPointText = null;
    target.cardResultCancelText = null;
    target.cardResultOkText = null;

    cardResultCancelView.setOnClickListener(null);
    cardResultCancelView = null;
    cardResultOkView.setOnClickListener(null);
    cardResultOkView = null;
  }
}

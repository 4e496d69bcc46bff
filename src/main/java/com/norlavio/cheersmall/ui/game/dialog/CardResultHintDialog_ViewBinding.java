/*
 * Connects CardResultHintDialog's annotated fields to views in its layout and routes taps on the
 * cancel and OK texts to onViewClicked through debouncing listeners. unbind reverses this: it
 * clears the fields and detaches both listeners, and a second call throws.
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

public class CardResultHintDialog_ViewBinding implements Unbinder {
  private CardResultHintDialog target;

  private View cardResultCancelView;
  private View cardResultOkView;

  @UiThread
  public CardResultHintDialog_ViewBinding(CardResultHintDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardResultHintDialog_ViewBinding(final CardResultHintDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, if the id is absent or the view has another
    // type. The pay-point text gets a field but no click listener.
    target.cardResultPayPointText = Utils.findRequiredViewAsType(source, R.id.card_result_pay_point_text, "field 'cardResultPayPointText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_result_cancel_text, "field 'cardResultCancelText' and method 'onViewClicked'");
    target.cardResultCancelText = Utils.castView(view, R.id.card_result_cancel_text, "field 'cardResultCancelText'", TextView.class);
    // The clickable views are kept here so that unbind can remove their listeners after the
    // dialog's fields are cleared.
    cardResultCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_result_ok_text, "field 'cardResultOkText' and method 'onViewClicked'");
    target.cardResultOkText = Utils.castView(view, R.id.card_result_ok_text, "field 'cardResultOkText'", TextView.class);
    cardResultOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardResultHintDialog target = this.target;
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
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

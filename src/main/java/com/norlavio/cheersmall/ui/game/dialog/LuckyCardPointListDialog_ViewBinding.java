/*
 * Connects LuckyCardPointListDialog to its views: the constructors fill pointNoDataSumLayout and
 * playCardOkText from the given root and send clicks on the OK text to onViewClicked(). unbind()
 * clears both fields and removes that listener.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class LuckyCardPointListDialog_ViewBinding implements Unbinder {
  private LuckyCardPointListDialog target;

  private View view2131298594;

  @UiThread
  public LuckyCardPointListDialog_ViewBinding(LuckyCardPointListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyCardPointListDialog_ViewBinding(final LuckyCardPointListDialog target, View source) {
    this.target = target;

    View view;
    target.pointNoDataSumLayout = Utils.findRequiredViewAsType(source, R.id.point_no_data_sum_layout, "field 'pointNoDataSumLayout'", RelativeLayout.class);
    // The OK text is found as a plain View so one reference can be cast into the field, keep the
    // listener and be stored in view2131298594 for unbind().
    view = Utils.findRequiredView(source, R.id.play_card_ok_text, "field 'playCardOkText' and method 'onViewClicked'");
    target.playCardOkText = Utils.castView(view, R.id.play_card_ok_text, "field 'playCardOkText'", TextView.class);
    view2131298594 = view;
    // DebouncingOnClickListener drops taps that come right after another, so fast repeat taps do
    // not reach onViewClicked() more than once.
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
    LuckyCardPointListDialog target = this.target;
    // Calling unbind() twice throws here; target is cleared before the fields so the binding no
    // longer refers to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointNoDataSumLayout = null;
    target.playCardOkText = null;

    view2131298594.setOnClickListener(null);
    view2131298594 = null;
  }
}

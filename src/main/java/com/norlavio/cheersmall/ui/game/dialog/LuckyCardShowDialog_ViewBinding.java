/*
 * Connects LuckyCardShowDialog to its layout: the constructors fill the countdown text, card
 * RecyclerView, over layout, max-count text and bet button fields from the given root, and send
 * debounced bet-button clicks to onViewClicked() with the clicked view so its id switch matches.
 * unbind() clears those fields and the button's listener, and throws if called twice.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class LuckyCardShowDialog_ViewBinding implements Unbinder {
  private LuckyCardShowDialog target;

  private View view2131297034;

  @UiThread
  public LuckyCardShowDialog_ViewBinding(LuckyCardShowDialog target) {
    // The one-argument form searches the dialog window's decor view, so it only works after
    // setContentView() has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyCardShowDialog_ViewBinding(final LuckyCardShowDialog target, View source) {
    this.target = target;

    View view;
    target.dialogGuessCountDownText = Utils.findRequiredViewAsType(source, R.id.dialog_guess_count_down_text, "field 'dialogGuessCountDownText'", TextView.class);
    target.dialogCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_card_recycler_view, "field 'dialogCardRecyclerView'", RecyclerView.class);
    target.dialogOverLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_card_over_layout, "field 'dialogOverLayout'", RelativeLayout.class);
    target.dialogCardMaxNumTv = Utils.findRequiredViewAsType(source, R.id.dialog_card_max_num_text, "field 'dialogCardMaxNumTv'", TextView.class);
    // The bet button is found as a plain View so one reference can be cast into guessBetTv, keep
    // the click listener and be stored in view2131297034 for unbind().
    view = Utils.findRequiredView(source, R.id.guess_bet_tv, "field 'guessBetTv' and method 'onViewClicked'");
    target.guessBetTv = Utils.castView(view, R.id.guess_bet_tv, "field 'guessBetTv'", TextView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyCardShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGuessCountDownText = null;
    target.dialogCardRecyclerView = null;
    target.dialogOverLayout = null;
    target.dialogCardMaxNumTv = null;
    target.guessBetTv = null;

    // Removing the listener means the button no longer holds the anonymous listener that refers to
    // the dialog.
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
  }
}

/*
 * Wires the card dialog's layout into its fields and click handler, using the dialog window's
 * decor view as the search root by default. Each view is looked up by resource id and cast to the
 * field's type; a missing view throws. The subtract, add and confirm views all route clicks to
 * onViewClicked through debouncing listeners, which drop rapid repeated clicks. unbind reverses
 * this by nulling the fields and removing the listeners, and it may run only once.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class PlayLuckyCardShowDialog_ViewBinding implements Unbinder {
  private PlayLuckyCardShowDialog target;

  /**
   * Views that had click listeners attached are kept here so unbind can detach them; the dialog
   * fields alone would not cover the confirm layout, which has no field.
   */
  private View dialogLuckyCardDecView;
  private View dialogLuckyCardAddView;
  private View dialogLuckyGuessLayoutView;

  @UiThread
  public PlayLuckyCardShowDialog_ViewBinding(PlayLuckyCardShowDialog target) {
    // Searches from the window's decor view, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayLuckyCardShowDialog_ViewBinding(final PlayLuckyCardShowDialog target, View source) {
    this.target = target;

    View view;
    target.dialogGuessCountDownText = Utils.findRequiredViewAsType(source, R.id.dialog_guess_count_down_text, "field 'dialogGuessCountDownText'", TextView.class);
    target.dialogCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_card_recycler_view, "field 'dialogCardRecyclerView'", RecyclerView.class);
    // The same lookup both fills a field and receives a click listener, so the view is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.dialog_lucky_card_dec, "field 'dialogLuckyCardDec' and method 'onViewClicked'");
    target.dialogLuckyCardDec = Utils.castView(view, R.id.dialog_lucky_card_dec, "field 'dialogLuckyCardDec'", ImageView.class);
    dialogLuckyCardDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogLuckyRateText = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_rate_text, "field 'dialogLuckyRateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_lucky_card_add, "field 'dialogLuckyCardAdd' and method 'onViewClicked'");
    target.dialogLuckyCardAdd = Utils.castView(view, R.id.dialog_lucky_card_add, "field 'dialogLuckyCardAdd'", ImageView.class);
    dialogLuckyCardAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogGuessRightPointText = Utils.findRequiredViewAsType(source, R.id.dialog_guess_right_point_text, "field 'dialogGuessRightPointText'", TextView.class);
    target.dialogLuckyGuessValueText = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_guess_value_text, "field 'dialogLuckyGuessValueText'", TextView.class);
    target.dialogCardMaxNumTv = Utils.findRequiredViewAsType(source, R.id.dialog_card_max_num_text, "field 'dialogCardMaxNumTv'", TextView.class);
    target.dialogOverLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_card_over_layout, "field 'dialogOverLayout'", RelativeLayout.class);
    // The confirm layout is looked up only to attach the click listener; no field stores it.
    view = Utils.findRequiredView(source, R.id.dialog_lucky_guess_layout, "method 'onViewClicked'");
    dialogLuckyGuessLayoutView = view;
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
    PlayLuckyCardShowDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGuessCountDownText = null;
    target.dialogCardRecyclerView = null;
    target.dialogLuckyCardDec = null;
    target.dialogLuckyRateText = null;
    target.dialogLuckyCardAdd = null;
    target.dialogGuessRightPointText = null;
    target.dialogLuckyGuessValueText = null;
    target.dialogCardMaxNumTv = null;
    target.dialogOverLayout = null;

    // Listeners are removed so that the views no longer hold a reference back to the dialog
    // through onViewClicked.
    dialogLuckyCardDecView.setOnClickListener(null);
    dialogLuckyCardDecView = null;
    dialogLuckyCardAddView.setOnClickListener(null);
    dialogLuckyCardAddView = null;
    dialogLuckyGuessLayoutView.setOnClickListener(null);
    dialogLuckyGuessLayoutView = null;
  }
}

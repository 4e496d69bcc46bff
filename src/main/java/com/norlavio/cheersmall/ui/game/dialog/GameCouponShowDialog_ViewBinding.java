/*
 * Binds three views of GameCouponShowDialog and sends clicks on its cancel and buy texts to the
 * dialog's onClick through debouncing listeners. Unbinding works only once: it clears the bound
 * fields, detaches both listeners and throws if called a second time.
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

public class GameCouponShowDialog_ViewBinding implements Unbinder {
  private GameCouponShowDialog target;

  private View cancelTextView;
  private View buyTextView;

  @UiThread
  public GameCouponShowDialog_ViewBinding(GameCouponShowDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's content view must already
    // be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCouponShowDialog_ViewBinding(
      final GameCouponShowDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogCouponInfoText = Utils.findRequiredViewAsType(source, R.id.dialog_coupon_info_text, "field 'mDialogCouponInfoText'", TextView.class);
    target.mDialogCouponProdcutImg = Utils.findRequiredViewAsType(source, R.id.dialog_coupon_prodcut_img, "field 'mDialogCouponProdcutImg'", ImageView.class);
    target.mDialogProductNameTv = Utils.findRequiredViewAsType(source, R.id.dialog_product_name_tv, "field 'mDialogProductNameTv'", TextView.class);
    // The clickable views are kept in fields so that unbind() can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.dialog_coupon_cancel_text, "method 'onClick'");
    cancelTextView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_coupon_buy_text, "method 'onClick'");
    buyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCouponShowDialog target = this.target;
    // A second unbind() fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogCouponInfoText = null;
    target.mDialogCouponProdcutImg = null;
    target.mDialogProductNameTv = null;

    // Detaching the listeners stops the views from keeping the dialog alive through the anonymous
    // classes.
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    buyTextView.setOnClickListener(null);
    buyTextView = null;
  }
}

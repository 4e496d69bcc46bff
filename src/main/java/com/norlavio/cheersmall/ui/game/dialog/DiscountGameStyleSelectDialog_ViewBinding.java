/*
 * Wires three option views in a DiscountGameStyleSelectDialog's content to that dialog's onClick
 * and detaches them again on unbind. The one-argument constructor uses the dialog window's decor
 * view as the root. The two-argument constructor looks up each id under that root, keeps the view,
 * and installs a DebouncingOnClickListener that passes the clicked view to target.onClick, so the
 * dialog tells the options apart by view id. unbind can run only once, and it releases the target
 * and all three views.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class DiscountGameStyleSelectDialog_ViewBinding implements Unbinder {
  private DiscountGameStyleSelectDialog target;

  private View discountGameClickView;

  private View discountGameShakeView;

  private View discountGameVoiceView;

  @UiThread
  public DiscountGameStyleSelectDialog_ViewBinding(DiscountGameStyleSelectDialog target) {
    // getWindow() is called at once, so the dialog must already have a window, and all three ids
    // must exist in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountGameStyleSelectDialog_ViewBinding(final DiscountGameStyleSelectDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the binding in that
    // error message.
    view = Utils.findRequiredView(source, R.id.discount_game_click_tv, "method 'onClick'");
    discountGameClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // next main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_game_shake_tv, "method 'onClick'");
    discountGameShakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_game_voice_tv, "method 'onClick'");
    discountGameVoiceView = view;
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
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that captures the dialog.
    discountGameClickView.setOnClickListener(null);
    discountGameClickView = null;
    discountGameShakeView.setOnClickListener(null);
    discountGameShakeView = null;
    discountGameVoiceView.setOnClickListener(null);
    discountGameVoiceView = null;
  }
}

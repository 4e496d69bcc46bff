/*
 * Connects RedeemCenterActivity's fields to views looked up by id, routes back button clicks to
 * its onClick, and undoes both in unbind. The one-argument constructor searches from the window's
 * decor view, while the two-argument one accepts any root view. Every lookup is required, so a
 * missing id or a view of the wrong type fails at binding with a message that names the field.
 * unbind may run only once, because it clears target first and a second call throws.
 */
package com.norlavio.cheersmall.ui.taskcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class RedeemCenterActivity_ViewBinding implements Unbinder {
  private RedeemCenterActivity target;

  /**
   * The back button view is kept here so unbind can still remove its listener after the target's
   * field has been cleared.
   */
  private View view7f0906cb;

  @UiThread
  public RedeemCenterActivity_ViewBinding(RedeemCenterActivity target) {
    // Searching from the decor view means the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemCenterActivity_ViewBinding(final RedeemCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0906cb = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick,
    // and therefore finish, twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_topbar = Utils.findRequiredViewAsType(source, R.id.iv_topbar, "field 'iv_topbar'", ImageView.class);
    target.tv_current_points = Utils.findRequiredViewAsType(source, R.id.tv_current_points, "field 'tv_current_points'", TextView.class);
    target.tv_got_points = Utils.findRequiredViewAsType(source, R.id.tv_got_points, "field 'tv_got_points'", TextView.class);
    target.tv_can_get_points = Utils.findRequiredViewAsType(source, R.id.tv_can_get_points, "field 'tv_can_get_points'", TextView.class);
    target.rv_coupon_redeem = Utils.findRequiredViewAsType(source, R.id.rv_coupon_redeem, "field 'rv_coupon_redeem'", RecyclerView.class);
    target.rv_product_redeem = Utils.findRequiredViewAsType(source, R.id.rv_product_redeem, "field 'rv_product_redeem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemCenterActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_topbar = null;
    target.tv_current_points = null;
    target.tv_got_points = null;
    target.tv_can_get_points = null;
    target.rv_coupon_redeem = null;
    target.rv_product_redeem = null;

    // Removing the listener stops the view from keeping the anonymous listener, and through it the
    // activity, reachable.
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
  }
}

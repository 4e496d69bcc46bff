/*
 * Connects PurchaseFragment's four views to the inflated layout and sends header clicks to
 * onClick. The video view and the two text views are looked up and typed in one step. The header
 * view is also kept so unbind can remove its listener. unbind nulls the fragment's fields and
 * throws if called a second time.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.view.PurchaseVpVideoView;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  /**
   * Only the header has a click listener, so it is the only view whose reference is kept.
   */
  private View idPurchaseViewHeadRlView;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    target.JzVideoView = Utils.findRequiredViewAsType(source, R.id.purchar_jzvideo, "field 'JzVideoView'", PurchaseVpVideoView.class);
    target.id_tag_bt = Utils.findRequiredViewAsType(source, R.id.id_tag_bt, "field 'id_tag_bt'", TextView.class);
    target.id_product_title = Utils.findRequiredViewAsType(source, R.id.id_product_title, "field 'id_product_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_purchase_view_head_rl, "field 'id_purchase_view_head_rl' and method 'onClick'");
    target.id_purchase_view_head_rl = Utils.castView(view, R.id.id_purchase_view_head_rl, "field 'id_purchase_view_head_rl'", RelativeLayout.class);
    idPurchaseViewHeadRlView = view;
    // Forwards header clicks to onClick through ButterKnife's debouncing listener, which ignores
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.JzVideoView = null;
    target.id_tag_bt = null;
    target.id_product_title = null;
    target.id_purchase_view_head_rl = null;

    // Removing the listener means the header no longer points back to the fragment after unbind.
    idPurchaseViewHeadRlView.setOnClickListener(null);
    idPurchaseViewHeadRlView = null;
  }
}

/*
 * Links ProdGetCouponShowDialog to its layout: it fills the dialog's two bound view fields from
 * the given root view and routes clicks on close_img and close_layout to onViewClicked. unbind
 * reverses this by clearing the fields and both click listeners, and it can succeed only once.
 */
package com.norlavio.cheersmall.ui.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class ProdGetCouponShowDialog_ViewBinding implements Unbinder {
  private ProdGetCouponShowDialog target;

  /**
   * Kept so unbind can remove the close_img listener; view2131296617 does the same for
   * close_layout.
   */
  private View view2131296615;

  private View view2131296617;

  @UiThread
  public ProdGetCouponShowDialog_ViewBinding(ProdGetCouponShowDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProdGetCouponShowDialog_ViewBinding(final ProdGetCouponShowDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type, naming the field in the message.
    target.mCouponContentRv = Utils.findRequiredViewAsType(source, R.id.coupon_content_rv, "field 'mCouponContentRv'", RecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
    view2131296615 = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onViewClicked'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProdGetCouponShowDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponContentRv = null;
    target.mSmoothRefreshLayout = null;

    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}

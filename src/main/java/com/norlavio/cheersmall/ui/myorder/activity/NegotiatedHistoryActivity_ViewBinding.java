/*
 * Binds NegotiatedHistoryActivity's annotated view fields and its onClick handler to the views
 * under a root, and undoes that in unbind. The constructor looks up each required view, failing on
 * a missing or mistyped one, and sends clicks from four views to target.onClick through
 * DebouncingOnClickListener. It keeps those four views in fields so unbind can detach their
 * listeners and null every bound field.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class NegotiatedHistoryActivity_ViewBinding implements Unbinder {
  private NegotiatedHistoryActivity target;

  private View view2131296689;

  private View view2131299445;

  private View view2131296754;

  private View view2131296496;

  @UiThread
  public NegotiatedHistoryActivity_ViewBinding(NegotiatedHistoryActivity target) {
    // Uses the window's decor view as root, so it only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NegotiatedHistoryActivity_ViewBinding(final NegotiatedHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mContentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'mContentRv'", RecyclerView.class);
    target.mSaleFlowContentLayout = Utils.findRequiredViewAsType(source, R.id.sale_flow_content_layout, "field 'mSaleFlowContentLayout'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
    target.stateItemLayout = Utils.findRequiredViewAsType(source, R.id.state_item_layout, "field 'stateItemLayout'", LinearLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    // cancel_refund_tv is both a field and a click source, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.cancel_refund_tv, "field 'cancelRefundTv' and method 'onClick'");
    target.cancelRefundTv = Utils.castView(view, R.id.cancel_refund_tv, "field 'cancelRefundTv'", TextView.class);
    view2131296496 = view;
    // A repeat click that arrives before this listener re-enables itself on the main thread is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    view2131299445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onClick'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_iv, "method 'onClick'");
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegotiatedHistoryActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRv = null;
    target.mSaleFlowContentLayout = null;
    target.titleTv = null;
    target.contentTv = null;
    target.stateItemLayout = null;
    target.buttonLayout = null;
    target.cancelRefundTv = null;

    // Detaching the listeners stops these views from calling into the released activity.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131299445.setOnClickListener(null);
    view2131299445 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
  }
}

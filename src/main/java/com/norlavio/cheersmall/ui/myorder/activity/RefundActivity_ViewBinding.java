/*
 * Binds a RefundActivity to its layout. The constructor stores three views in the activity's
 * fields and puts debounced click listeners on four more, all forwarding to the activity's single
 * onClick. It keeps those four views so unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  private View titleBackImg;

  private View couponBackLayout;

  private View orderRefundBtnTv;

  private View refundRightArrowLayout;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is another type; the quoted
    // text names the field in that error.
    target.mRefundCauseTv = Utils.findRequiredViewAsType(source, R.id.refund_cause_tv, "field 'mRefundCauseTv'", TextView.class);
    target.mRefundBakTv = Utils.findRequiredViewAsType(source, R.id.refund_bak_tv, "field 'mRefundBakTv'", EditText.class);
    target.mRefundValueTv = Utils.findRequiredViewAsType(source, R.id.refund_value_tv, "field 'mRefundValueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    titleBackImg = view;
    // The debouncing listener drops rapid repeat clicks, so one double tap on a button triggers
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four views share this handler, so onClick must tell them apart by the clicked view's
        // id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onClick'");
    couponBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_refund_btn_tv, "method 'onClick'");
    orderRefundBtnTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_right_arrow_layout, "method 'onClick'");
    refundRightArrowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second call finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundCauseTv = null;
    target.mRefundBakTv = null;
    target.mRefundValueTv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, letting it be
    // garbage collected.
    titleBackImg.setOnClickListener(null);
    titleBackImg = null;
    couponBackLayout.setOnClickListener(null);
    couponBackLayout = null;
    orderRefundBtnTv.setOnClickListener(null);
    orderRefundBtnTv = null;
    refundRightArrowLayout.setOnClickListener(null);
    refundRightArrowLayout = null;
  }
}

/*
 * Implements ButterKnife's Unbinder for the logistics activity. It looks up each annotated view by
 * id under a root view, which is the window's decor view when only the activity is given. It wires
 * the two back controls and the copy control to onViewClicked through debouncing listeners. unbind
 * nulls the activity's view fields and detaches those listeners. It can run only once.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class LogisticsInfoActivity_ViewBinding implements Unbinder {
  private LogisticsInfoActivity target;

  /**
   * These three fields keep the click-wired views so that unbind can remove their listeners later.
   */
  private View view2131299445;

  private View view2131296689;

  private View view2131296687;

  @UiThread
  public LogisticsInfoActivity_ViewBinding(LogisticsInfoActivity target) {
    // With the decor view as root, ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsInfoActivity_ViewBinding(final LogisticsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view is of another type, and the
    // message names the field.
    target.logisticsContentRv = Utils.findRequiredViewAsType(source, R.id.logistics_content_rv, "field 'logisticsContentRv'", RecyclerView.class);
    target.expressInfoLayout = Utils.findRequiredViewAsType(source, R.id.express_info_layout, "field 'expressInfoLayout'", LinearLayout.class);
    target.expressIcon = Utils.findRequiredViewAsType(source, R.id.express_icon, "field 'expressIcon'", ImageView.class);
    target.expressName = Utils.findRequiredViewAsType(source, R.id.express_name, "field 'expressName'", TextView.class);
    target.expressId = Utils.findRequiredViewAsType(source, R.id.express_id, "field 'expressId'", TextView.class);
    target.getExpressAddressTv = Utils.findRequiredViewAsType(source, R.id.get_express_address_tv, "field 'getExpressAddressTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.addressInfoLaout = Utils.findRequiredViewAsType(source, R.id.address_info_layout, "field 'addressInfoLaout'", LinearLayout.class);
    // The divider is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.logistics_line_view, "field 'line'");
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onViewClicked'");
    view2131299445 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick. This
    // sits on top of the activity's own tap filter in dispatchTouchEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both back controls call the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onViewClicked'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tv, "method 'onViewClicked'");
    view2131296687 = view;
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
    LogisticsInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logisticsContentRv = null;
    target.expressInfoLayout = null;
    target.expressIcon = null;
    target.expressName = null;
    target.expressId = null;
    target.getExpressAddressTv = null;
    target.titleTv = null;
    target.orderTv = null;
    target.addressInfoLaout = null;
    target.line = null;

    // Removing the listeners drops the anonymous instances that hold the activity, so the views no
    // longer reference it.
    view2131299445.setOnClickListener(null);
    view2131299445 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}

/*
 * Connects TaobaoOrderSearchListFragment's RecyclerView, SmoothRefreshLayout and count TextView to
 * the views with those ids in source. It routes back-layout clicks through a debouncing listener
 * to target.onClick. unbind nulls those fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class TaobaoOrderSearchListFragment_ViewBinding implements Unbinder {
  private TaobaoOrderSearchListFragment target;

  /**
   * Kept so that unbind can remove the back layout's listener, since the fragment has no field for
   * that view.
   */
  private View view2131299332;

  @UiThread
  public TaobaoOrderSearchListFragment_ViewBinding(final TaobaoOrderSearchListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or if the view is not of the named class.
    target.taobaoOrderContentRv = Utils.findRequiredViewAsType(source, R.id.taobao_order_content_rv, "field 'taobaoOrderContentRv'", RecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    target.taobao_order_search_count = Utils.findRequiredViewAsType(source, R.id.taobao_order_search_count, "field 'taobao_order_search_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.taobao_order_back_layout, "method 'onClick'");
    view2131299332 = view;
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
    TaobaoOrderSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.taobaoOrderContentRv = null;
    target.mSmoothRefreshLayout = null;
    target.taobao_order_search_count = null;

    view2131299332.setOnClickListener(null);
    view2131299332 = null;
  }
}

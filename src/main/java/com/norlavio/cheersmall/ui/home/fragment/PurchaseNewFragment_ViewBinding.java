/*
 * Binds the fragment's refresh layout, list and back-to-top layout from the inflated view, and
 * routes clicks on the back-to-top layout to the fragment's onClick through a debouncing listener;
 * unbind clears these references and detaches the listener.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class PurchaseNewFragment_ViewBinding implements Unbinder {
  private PurchaseNewFragment target;

  private View idTopRlView;

  @UiThread
  public PurchaseNewFragment_ViewBinding(final PurchaseNewFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout_test_base_recyclerView_adapter, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_test_base_recyclerView_adapter, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_top_rl, "field 'id_top_rl' and method 'onClick'");
    target.id_top_rl = Utils.castView(view, R.id.id_top_rl, "field 'id_top_rl'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from this view.
    idTopRlView = view;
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
    PurchaseNewFragment target = this.target;
    // A second unbind fails here, as target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.id_top_rl = null;

    idTopRlView.setOnClickListener(null);
    idTopRlView = null;
  }
}

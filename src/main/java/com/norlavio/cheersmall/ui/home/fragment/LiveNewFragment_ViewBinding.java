/*
 * Binds LiveNewFragment's views and click handler: the constructor looks up the refresh layout,
 * recycler and top button in the given root view, stores them in the fragment's fields and routes
 * debounced clicks on the button to onClick. unbind clears those fields and the listener, and may
 * run only once.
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

public class LiveNewFragment_ViewBinding implements Unbinder {
  private LiveNewFragment target;

  /**
   * Kept so unbind can remove the click listener from the top button.
   */
  private View view2131297752;

  @UiThread
  public LiveNewFragment_ViewBinding(final LiveNewFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout_test_base_recyclerView_adapter, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_test_base_recyclerView_adapter, "field 'mRecyclerView'", RecyclerView.class);
    // Required lookup; the message names both the field and the click method that depend on this
    // view.
    view = Utils.findRequiredView(source, R.id.id_top_rl, "field 'id_top_rl' and method 'onClick'");
    target.id_top_rl = Utils.castView(view, R.id.id_top_rl, "field 'id_top_rl'", RelativeLayout.class);
    view2131297752 = view;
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
    LiveNewFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.id_top_rl = null;

    view2131297752.setOnClickListener(null);
    view2131297752 = null;
  }
}

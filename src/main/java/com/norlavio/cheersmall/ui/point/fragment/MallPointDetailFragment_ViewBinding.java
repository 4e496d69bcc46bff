/*
 * Connects MallPointDetailFragment's annotated fields to views found in the inflated layout and
 * hooks two views' clicks to the fragment's onClick. The constructor must run after the layout
 * exists, since each lookup is required and fails if the view is missing or of the wrong type.
 * unbind clears the fields and listeners and may run once; a second call throws
 * IllegalStateException.
 */
package com.norlavio.cheersmall.ui.point.fragment;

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

public class MallPointDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat call is detected.
   */
  private MallPointDetailFragment target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View pointRuleTvView;
  private View pointTitleBackLayoutView;

  @UiThread
  public MallPointDetailFragment_ViewBinding(final MallPointDetailFragment target, View source) {
    this.target = target;

    // Throws with the quoted description if the id is absent from source or the view is not a
    // TextView.
    target.mPointDetailSumPointTv = Utils.findRequiredViewAsType(source, R.id.point_detail_sum_point_tv, "field 'mPointDetailSumPointTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so the same view gets both.
    view = Utils.findRequiredView(source, R.id.point_detail_point_rule_tv, "field 'point_detail_point_rule_tv' and method 'onClick'");
    target.point_detail_point_rule_tv = Utils.castView(view, R.id.point_detail_point_rule_tv, "field 'point_detail_point_rule_tv'", TextView.class);
    pointRuleTvView = view;
    // Butter Knife's debouncing listener collapses rapid repeat clicks into one before forwarding
    // to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.user_attention_sum_tvid = Utils.findRequiredViewAsType(source, R.id.user_attention_sum_tvid, "field 'user_attention_sum_tvid'", TextView.class);
    target.mPointDetailContentRv = Utils.findRequiredViewAsType(source, R.id.point_detail_content_rv, "field 'mPointDetailContentRv'", RecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    // The back area is not stored in a fragment field; it is looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.point_title_back_layout, "method 'onClick'");
    pointTitleBackLayoutView = view;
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
    MallPointDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.mPointDetailSumPointTv = null;
    target.point_detail_point_rule_tv = null;
    target.user_attention_sum_tvid = null;
    target.mPointDetailContentRv = null;
    target.mSmoothRefreshLayout = null;

    // Drops the listeners that refer to the fragment, so the views no longer call into it after
    // unbind.
    pointRuleTvView.setOnClickListener(null);
    pointRuleTvView = null;
    pointTitleBackLayoutView.setOnClickListener(null);
    pointTitleBackLayoutView = null;
  }
}

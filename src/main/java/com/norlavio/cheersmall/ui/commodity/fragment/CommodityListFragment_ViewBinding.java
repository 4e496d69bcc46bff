/*
 * Binds CommodityListFragment's view fields to views found by id in a source view, and sends
 * clicks on the back image to the fragment's onClick. The constructor must run before the fragment
 * uses these fields. unbind sets them back to null, removes the click listener and may be called
 * only once.
 */
package com.norlavio.cheersmall.ui.commodity.fragment;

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
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class CommodityListFragment_ViewBinding implements Unbinder {
  private CommodityListFragment target;

  /**
   * Keeps the back image view so that unbind can remove the listener set on it.
   */
  private View view7f090c75;

  @UiThread
  public CommodityListFragment_ViewBinding(final CommodityListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.iv_ad = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    target.discount_tag_tv = Utils.findRequiredViewAsType(source, R.id.discount_tag_tv, "field 'discount_tag_tv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mRefreshLayout'", SmoothRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    view7f090c75 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the click to the
    // fragment.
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
    CommodityListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.iv_ad = null;
    target.discount_tag_tv = null;
    target.mRefreshLayout = null;
    target.tv_title = null;

    view7f090c75.setOnClickListener(null);
    view7f090c75 = null;
  }
}

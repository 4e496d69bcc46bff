/*
 * Connects the view fields of NewCouponCenterActivity to their views by id and routes taps on the
 * back button to the activity's onClick. The single-argument constructor uses the window's decor
 * view as the root, so any view in the activity's content can be found. unbind clears every field,
 * detaches the click listener and may run only once.
 */
package com.norlavio.cheersmall.ui.couponnew.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.couponnew.view.CouponBannerView;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout;

public class NewCouponCenterActivity_ViewBinding implements Unbinder {
  private NewCouponCenterActivity target;

  /**
   * Held so that unbind can remove the click listener it set.
   */
  private View viewIvBack;

  @UiThread
  public NewCouponCenterActivity_ViewBinding(NewCouponCenterActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCouponCenterActivity_ViewBinding(final NewCouponCenterActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
    target.stl_tab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stl_tab'", SlidingTabLayout.class);
    target.vp_tab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vp_tab'", ViewPager.class);
    target.scroll_coupon = Utils.findRequiredViewAsType(source, R.id.scroll_coupon, "field 'scroll_coupon'", ObservableScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", CouponBannerView.class);
    target.banner_one_img = Utils.findRequiredViewAsType(source, R.id.banner_one_img, "field 'banner_one_img'", ImageView.class);
    target.ll_header_content = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'll_header_content'", LinearLayout.class);
    target.ll_top_content = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'll_top_content'", LinearLayout.class);
    // This field is a plain View, so it is looked up without a type check.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.ll_top_tab_container = Utils.findRequiredViewAsType(source, R.id.ll_top_tab_container, "field 'll_top_tab_container'", LinearLayout.class);
    target.ll_stl_tab_container = Utils.findRequiredViewAsType(source, R.id.ll_stl_tab_container, "field 'll_stl_tab_container'", LinearLayout.class);
    // The description names the onClick method so that a missing view produces a readable error.
    viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener drops repeated rapid taps, so onClick runs once per burst.
    viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCouponCenterActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.mSmoothRefreshLayout = null;
    target.stl_tab = null;
    target.vp_tab = null;
    target.scroll_coupon = null;
    target.banner = null;
    target.banner_one_img = null;
    target.ll_header_content = null;
    target.ll_top_content = null;
    target.v_status_bar = null;
    target.ll_top_tab_container = null;
    target.ll_stl_tab_container = null;

    // Detaching the listener drops the button's reference to the activity through the click
    // callback.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}

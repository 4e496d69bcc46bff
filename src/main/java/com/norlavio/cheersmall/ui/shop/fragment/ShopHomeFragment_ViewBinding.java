/*
 * Wires ShopHomeFragment to its layout. The constructor finds each view by id in source, casts it
 * to the field's type and stores it on the fragment. Four views get click listeners, and all four
 * forward to the fragment's single onViewClicked method. Those four views are also kept in this
 * binding's own fields so unbind can detach their listeners after nulling the fragment's fields.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.NoticeView;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  /**
   * These four fields keep the clicked views so unbind can still reach them after it has nulled
   * the matching fragment fields.
   */
  private View searchNoticeViewClickView;

  private View searchKeyContentClickView;

  private View buyShopCartClickView;

  /**
   * The menu layout has no field on the fragment, so this reference is the only way unbind can
   * remove its listener.
   */
  private View homeShopMenuClickView;

  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    this.target = target;

    // For each view that also gets a listener, the same local is used to find the raw View, cast
    // it for the field, save it and attach the listener.
    View view;
    target.ovalView = Utils.findRequiredView(source, R.id.oval, "field 'ovalView'");
    // findRequiredView throws if the layout has no view with this id, and castView throws if the
    // view is not a NoticeView.
    view = Utils.findRequiredView(source, R.id.search_notice_view, "field 'searchNoticeView' and method 'onViewClicked'");
    target.searchNoticeView = Utils.castView(view, R.id.search_notice_view, "field 'searchNoticeView'", NoticeView.class);
    searchNoticeViewClickView = view;
    // DebouncingOnClickListener passes one click on and ignores quick repeats until it resets, so
    // a fast double tap reaches onViewClicked once. Since all four views share that method, it can
    // tell them apart by the clicked View's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.id_tb_layout, "field 'tbLayout'", SlidingTabLayout.class);
    target.top_sum_title_layout = Utils.findRequiredViewAsType(source, R.id.top_sum_title_layout, "field 'top_sum_title_layout'", LinearLayout.class);
    target.topSlideTitleLayout = Utils.findRequiredViewAsType(source, R.id.top_slide_title_layout, "field 'topSlideTitleLayout'", RelativeLayout.class);
    target.topSearchSumLayout = Utils.findRequiredViewAsType(source, R.id.top_search_sum_layout, "field 'topSearchSumLayout'", RelativeLayout.class);
    target.homeMenuIndexIv = Utils.findRequiredViewAsType(source, R.id.home_menu_index_iv, "field 'homeMenuIndexIv'", ImageView.class);
    target.shopTabSelectLayout = Utils.findRequiredViewAsType(source, R.id.shop_tab_select_hint_layout, "field 'shopTabSelectLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_key_content_et, "field 'searchKeyEt' and method 'onViewClicked'");
    target.searchKeyEt = Utils.castView(view, R.id.search_key_content_et, "field 'searchKeyEt'", TextView.class);
    searchKeyContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_shop_cart_iv, "field 'shopCartIv' and method 'onViewClicked'");
    target.shopCartIv = Utils.castView(view, R.id.buy_shop_cart_iv, "field 'shopCartIv'", ImageView.class);
    buyShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shopHomeSumLayout = Utils.findRequiredViewAsType(source, R.id.shop_home_sum_layout, "field 'shopHomeSumLayout'", RelativeLayout.class);
    target.shop_home_parent_sum_layout = Utils.findRequiredViewAsType(source, R.id.shop_home_parent_sum_layout, "field 'shop_home_parent_sum_layout'", RelativeLayout.class);
    target.shopTopGuideImg = Utils.findRequiredViewAsType(source, R.id.shop_top_guide_img, "field 'shopTopGuideImg'", ImageView.class);
    target.updateVipTv = Utils.findRequiredViewAsType(source, R.id.update_vip_tv, "field 'updateVipTv'", ImageView.class);
    target.iv_message_center = Utils.findRequiredViewAsType(source, R.id.iv_message_center, "field 'iv_message_center'", ImageView.class);
    target.searchSumLayout = Utils.findRequiredViewAsType(source, R.id.search_sum_layout, "field 'searchSumLayout'", LinearLayout.class);
    target.search_prod_return_tv = Utils.findRequiredViewAsType(source, R.id.search_prod_return_tv, "field 'search_prod_return_tv'", TextView.class);
    target.top_bg_img = Utils.findRequiredViewAsType(source, R.id.top_bg_img, "field 'top_bg_img'", ImageView.class);
    // Only a click handler is bound for this id, so the description names the method and no field.
    view = Utils.findRequiredView(source, R.id.home_shop_menu_layout, "method 'onViewClicked'");
    homeShopMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ovalView = null;
    target.searchNoticeView = null;
    target.contentVp = null;
    target.tbLayout = null;
    target.top_sum_title_layout = null;
    target.topSlideTitleLayout = null;
    target.topSearchSumLayout = null;
    target.homeMenuIndexIv = null;
    target.shopTabSelectLayout = null;
    target.searchKeyEt = null;
    target.shopCartIv = null;
    target.shopHomeSumLayout = null;
    target.shop_home_parent_sum_layout = null;
    target.shopTopGuideImg = null;
    target.updateVipTv = null;
    target.iv_message_center = null;
    target.searchSumLayout = null;
    target.search_prod_return_tv = null;
    target.top_bg_img = null;

    // Each listener holds the captured fragment, so removing them stops clicks from reaching
    // onViewClicked after unbind and stops the views from keeping the fragment reachable.
    searchNoticeViewClickView.setOnClickListener(null);
    searchNoticeViewClickView = null;
    searchKeyContentClickView.setOnClickListener(null);
    searchKeyContentClickView = null;
    buyShopCartClickView.setOnClickListener(null);
    buyShopCartClickView = null;
    homeShopMenuClickView.setOnClickListener(null);
    homeShopMenuClickView = null;
  }
}

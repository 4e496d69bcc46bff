/*
 * Wires up HomeMineFragment's personal center page: it fills 25 of the fragment's view fields from
 * the inflated root and attaches click listeners to 20 views, all forwarding to the fragment's
 * onClick. Three clickable views are also stored in fragment fields; the other seventeen are kept
 * only in this class so their listeners can be removed later. unbind reverses both steps, nulling
 * the fragment's fields and detaching every listener, and may be called only once. The constructor
 * must run on the main thread with a root that contains every listed id, or it throws.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;

/**
 * 类描述：个人中心
 */

public class HomeMineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set in the constructor and nulled first in unbind, so a repeated unbind is
   * detected.
   */
  private HomeMineFragment target;

  /**
   * Views that received a click listener, one field per clickable view, 20 in all, each assigned
   * right after its lookup so unbind can detach the listener later.
   */
  private View view2131298355;
  private View view2131297912;
  private View view2131297260;
  private View view2131298363;
  private View view2131297477;
  private View view2131297466;
  private View view2131297473;
  private View view2131298341;
  private View view2131297250;
  private View view2131297665;
  private View view2131299830;
  private View view2131299837;
  private View view2131299827;
  private View view2131299834;
  private View view2131299824;
  private View view2131299508;
  private View view2131298347;
  private View view2131298322;
  private View view2131298330;
  private View view2131298337;

  /**
   * target is final so each anonymous listener can capture it, which means every attached listener
   * keeps the fragment reachable until unbind detaches it.
   */
  @UiThread
  public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a lookup and a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source or the view has another type, so a layout that drops one of these ids
    // fails here at bind time rather than later with a null field.
    target.mine_user_name_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mine_user_name_tv'", TextView.class);
    // Found as a plain View first because this view both fills a field and gets a listener;
    // castView checks the type for the field, while the untyped view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.mine_user_head_img, "field 'mine_user_head_img' and method 'onClick'");
    target.mine_user_head_img = Utils.castView(view, R.id.mine_user_head_img, "field 'mine_user_head_img'", ImageView.class);
    view2131298355 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any of its
    // instances is still pending, so a fast double tap reaches onClick once; doClick then hands
    // the clicked view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_vip_level_im = Utils.findRequiredViewAsType(source, R.id.id_vip_level_im, "field 'id_vip_level_im'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_vip_ll, "field 'id_vip_ll' and method 'onClick'");
    // Bound as an ImageView; a layout that gives this id another view type fails the cast here.
    target.id_vip_ll = Utils.castView(view, R.id.id_vip_ll, "field 'id_vip_ll'", ImageView.class);
    view2131297912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfo_qianming_tvid = Utils.findRequiredViewAsType(source, R.id.userinfo_qianming_tvid, "field 'userinfo_qianming_tvid'", TextView.class);
    target.mine_app_version = Utils.findRequiredViewAsType(source, R.id.mine_app_version, "field 'mine_app_version'", TextView.class);
    // Third and last view that is both a field and a click target; after it, views are either
    // field-only or click-only.
    view = Utils.findRequiredView(source, R.id.id_credit_gold_money_ll, "field 'id_credit_gold_money_ll' and method 'onClick'");
    target.id_credit_gold_money_ll = Utils.castView(view, R.id.id_credit_gold_money_ll, "field 'id_credit_gold_money_ll'", LinearLayout.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only views: no listener is attached to them here, so any behavior comes from the
    // fragment itself, and unbind only nulls them.
    target.id_mine_banner_asp_rl = Utils.findRequiredViewAsType(source, R.id.id_mine_banner_asp_rl, "field 'id_mine_banner_asp_rl'", AspectRatioRelativeLayout.class);
    target.home_mine_advert_banner = Utils.findRequiredViewAsType(source, R.id.home_mine_advert_banner, "field 'home_mine_advert_banner'", ShopBannerView.class);
    // The field name differs from its id, and the message uses the field name, so a missing
    // userinfo_applayout is reported as field 'appTabLayout'.
    target.appTabLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_applayout, "field 'appTabLayout'", AppBarLayout.class);
    target.usrinfo_topname_tvid = Utils.findRequiredViewAsType(source, R.id.usrinfo_topname_tvid, "field 'usrinfo_topname_tvid'", TextView.class);
    target.id_money_count_tv = Utils.findRequiredViewAsType(source, R.id.id_money_count_tv, "field 'id_money_count_tv'", TextView.class);
    target.id_point_count_tv = Utils.findRequiredViewAsType(source, R.id.id_point_count_tv, "field 'id_point_count_tv'", TextView.class);
    target.mine_coupon_num_tv = Utils.findRequiredViewAsType(source, R.id.mine_coupon_num_tv, "field 'mine_coupon_num_tv'", TextView.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set on it.
    target.sign_list_rv = Utils.findRequiredViewAsType(source, R.id.sign_list_rv, "field 'sign_list_rv'", RecyclerView.class);
    // Counter text views for the order rows; the clickable wait_* layouts that contain them are
    // bound further down as click-only views.
    target.wait_pay_num_tv = Utils.findRequiredViewAsType(source, R.id.wait_pay_num_tv, "field 'wait_pay_num_tv'", TextView.class);
    target.wait_pay_send_tv = Utils.findRequiredViewAsType(source, R.id.wait_pay_send_tv, "field 'wait_pay_send_tv'", TextView.class);
    target.wait_get_tv = Utils.findRequiredViewAsType(source, R.id.wait_get_tv, "field 'wait_get_tv'", TextView.class);
    target.wait_sale_after_tv = Utils.findRequiredViewAsType(source, R.id.wait_sale_after_tv, "field 'wait_sale_after_tv'", TextView.class);
    target.wait_all_tv = Utils.findRequiredViewAsType(source, R.id.wait_all_tv, "field 'wait_all_tv'", TextView.class);
    target.online_num_tv = Utils.findRequiredViewAsType(source, R.id.online_num_tv, "field 'online_num_tv'", TextView.class);
    target.id_mine_banner_asp_rl1 = Utils.findRequiredViewAsType(source, R.id.id_mine_banner_asp_rl1, "field 'id_mine_banner_asp_rl1'", AspectRatioRelativeLayout.class);
    target.home_mine_advert_banner1 = Utils.findRequiredViewAsType(source, R.id.home_mine_advert_banner1, "field 'home_mine_advert_banner1'", ShopBannerView.class);
    target.one_ad_img = Utils.findRequiredViewAsType(source, R.id.one_ad_img, "field 'one_ad_img'", ImageView.class);
    target.one_ad_iv = Utils.findRequiredViewAsType(source, R.id.one_ad_iv, "field 'one_ad_iv'", ImageView.class);
    // Click-only views: the description names only the method, no fragment field is set, and the
    // view survives only in this class's field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.mine_user_info_top_layout, "method 'onClick'");
    view2131298363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_my_total_point_rl, "method 'onClick'");
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_message_rl, "method 'onClick'");
    view2131297466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_money_rl, "method 'onClick'");
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_qualifications_layout, "method 'onClick'");
    view2131298341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_coupon_layout, "method 'onClick'");
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_setting_rl, "method 'onClick'");
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The order rows share one onClick with the rest of the page; the view passed in is the only
    // thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.wait_pay_layout, "method 'onClick'");
    view2131299830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_send_layout, "method 'onClick'");
    view2131299837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_get_layout, "method 'onClick'");
    view2131299827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_sale_after_layout, "method 'onClick'");
    view2131299834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_all_layout, "method 'onClick'");
    view2131299824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_all_order and wait_all_layout are separate click targets, each with its own listener and
    // its own stored view.
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
    view2131299508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_tbk_layout, "method 'onClick'");
    view2131298347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_address_layout, "method 'onClick'");
    view2131298322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feed_layout, "method 'onClick'");
    view2131298330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding a clickable view needs a new view field, a lookup and a listener here, and a matching
    // detach and null in unbind; skipping the unbind step leaves the fragment referenced from that
    // view's listener.
    view = Utils.findRequiredView(source, R.id.mine_online_layout, "method 'onClick'");
    view2131298337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws when called twice, because target is nulled before any field is cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 25 fields the constructor set, including the three that also carry listeners, so
    // the fragment holds no view once its hierarchy is gone.
    target.mine_user_name_tv = null;
    target.mine_user_head_img = null;
    target.id_vip_level_im = null;
    target.id_vip_ll = null;
    target.userinfo_qianming_tvid = null;
    target.mine_app_version = null;
    target.id_credit_gold_money_ll = null;
    target.id_mine_banner_asp_rl = null;
    target.home_mine_advert_banner = null;
    target.appTabLayout = null;
    target.usrinfo_topname_tvid = null;
    target.id_money_count_tv = null;
    target.id_point_count_tv = null;
    target.mine_coupon_num_tv = null;
    target.sign_list_rv = null;
    target.wait_pay_num_tv = null;
    target.wait_pay_send_tv = null;
    target.wait_get_tv = null;
    target.wait_sale_after_tv = null;
    target.wait_all_tv = null;
    target.online_num_tv = null;
    target.id_mine_banner_asp_rl1 = null;
    target.home_mine_advert_banner1 = null;
    target.one_ad_img = null;
    target.one_ad_iv = null;

    // Detaches each of the 20 listeners; every listener captured the fragment, so one left
    // attached keeps the fragment reachable from its view.
    view2131298355.setOnClickListener(null);
    // The stored view is dropped only after its detach call, because that call needs the field.
    view2131298355 = null;
    view2131297912.setOnClickListener(null);
    view2131297912 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131298363.setOnClickListener(null);
    view2131298363 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
    view2131299830.setOnClickListener(null);
    view2131299830 = null;
    view2131299837.setOnClickListener(null);
    view2131299837 = null;
    view2131299827.setOnClickListener(null);
    view2131299827 = null;
    view2131299834.setOnClickListener(null);
    view2131299834 = null;
    view2131299824.setOnClickListener(null);
    view2131299824 = null;
    view2131299508.setOnClickListener(null);
    view2131299508 = null;
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131298322.setOnClickListener(null);
    view2131298322 = null;
    view2131298330.setOnClickListener(null);
    view2131298330 = null;
    // Last pair; afterwards every view field of this class is null, along with target.
    view2131298337.setOnClickListener(null);
    view2131298337 = null;
  }
}

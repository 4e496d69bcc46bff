/*
 * Binds the views of a MallSearchAutoActivity layout to its fields and sends clicks on nine views
 * to the activity's onClick, then undoes all of it in unbind. The two-argument constructor does
 * the work: each required view is looked up under source and cast to its field type. Clickable
 * views are also stored in a private field so that unbind can later remove their listener. The
 * one-argument constructor uses the window's decor view as source. unbind may run only once, and a
 * second call throws.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.view.FlowLayout;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;

public class MallSearchAutoActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MallSearchAutoActivity target;

  /**
   * Each View field below keeps a view that was given a click listener, so unbind can detach it;
   * views bound only to activity fields are not kept here.
   */
  private View view2131296416;

  private View view2131299091;

  private View view2131299067;

  private View view2131298247;

  private View view2131299058;

  private View view2131299059;

  private View view2131299077;

  private View view2131299315;

  private View view2131300218;

  @UiThread
  public MallSearchAutoActivity_ViewBinding(MallSearchAutoActivity target) {
    // Looks views up from the whole window decor view, so the activity's content must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallSearchAutoActivity_ViewBinding(final MallSearchAutoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method only to build that error message.
    view = Utils.findRequiredView(source, R.id.auto_search_right_tv, "field 'mAutoSearchRightTv' and method 'onClick'");
    // castView checks the view against TextView and reports a mismatch with the same description
    // instead of a bare ClassCastException.
    target.mAutoSearchRightTv = Utils.castView(view, R.id.auto_search_right_tv, "field 'mAutoSearchRightTv'", TextView.class);
    view2131296416 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so one onClick method on the activity serves every
        // wired view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_key_content_et, "field 'mSearchKeyContentEt' and method 'onClick'");
    target.mSearchKeyContentEt = Utils.castView(view, R.id.search_key_content_et, "field 'mSearchKeyContentEt'", EditText.class);
    view2131299091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only to fields use findRequiredViewAsType, which does lookup and cast in one
    // call and keeps no reference in this object.
    target.mSearchTopTitleLayout = Utils.findRequiredViewAsType(source, R.id.search_top_title_layout, "field 'mSearchTopTitleLayout'", RelativeLayout.class);
    target.mSearchFlowItem = Utils.findRequiredViewAsType(source, R.id.search_flow_item, "field 'mSearchFlowItem'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.search_clean_img, "field 'mSearchCleanImg' and method 'onClick'");
    target.mSearchCleanImg = Utils.castView(view, R.id.search_clean_img, "field 'mSearchCleanImg'", ImageView.class);
    view2131299067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchHistoryItem = Utils.findRequiredViewAsType(source, R.id.search_history_item, "field 'mSearchHistoryItem'", FlowLayout.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_sum_layout, "field 'searchHistoryLayout'", RelativeLayout.class);
    target.tabBaoTab = Utils.findRequiredViewAsType(source, R.id.tab_bao_tab, "field 'tabBaoTab'", TextView.class);
    // No type is given, so tabBaoTabView and yueXiangTabView are assigned as plain Views with no
    // cast.
    target.tabBaoTabView = Utils.findRequiredView(source, R.id.tab_bao_tab_view, "field 'tabBaoTabView'");
    target.yueXiangTab = Utils.findRequiredViewAsType(source, R.id.yue_xiang_tab, "field 'yueXiangTab'", TextView.class);
    target.yueXiangTabView = Utils.findRequiredView(source, R.id.yue_xiang_tab_view, "field 'yueXiangTabView'");
    view = Utils.findRequiredView(source, R.id.look_pic_text_layout, "field 'lookPicTextLayout' and method 'onClick'");
    target.lookPicTextLayout = Utils.castView(view, R.id.look_pic_text_layout, "field 'lookPicTextLayout'", RelativeLayout.class);
    view2131298247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_hot_search_tv = Utils.findRequiredViewAsType(source, R.id.search_hot_search_tv, "field 'search_hot_search_tv'", TextView.class);
    target.searchRmdRv = Utils.findRequiredViewAsType(source, R.id.search_rmd_rv, "field 'searchRmdRv'", RecyclerView.class);
    target.search_rmd_layout = Utils.findRequiredViewAsType(source, R.id.search_rmd_layout, "field 'search_rmd_layout'", RelativeLayout.class);
    target.id_mine_banner_asp_rl = Utils.findRequiredViewAsType(source, R.id.id_mine_banner_asp_rl, "field 'id_mine_banner_asp_rl'", AspectRatioRelativeLayout.class);
    target.home_mine_advert_banner = Utils.findRequiredViewAsType(source, R.id.home_mine_advert_banner, "field 'home_mine_advert_banner'", ShopBannerView.class);
    target.oneAdImg = Utils.findRequiredViewAsType(source, R.id.one_ad_img, "field 'oneAdImg'", ImageView.class);
    // From here on the views are click-only: no activity field receives them, only the kept
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.search_back_img, "method 'onClick'");
    view2131299058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back_layout, "method 'onClick'");
    view2131299059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_history_delete_layout, "method 'onClick'");
    view2131299077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_bao_tab_layout, "method 'onClick'");
    view2131299315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yue_xiang_tab_layout, "method 'onClick'");
    view2131300218 = view;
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
    MallSearchAutoActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of acting on an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor so the activity holds no views after unbind.
    target.mAutoSearchRightTv = null;
    target.mSearchKeyContentEt = null;
    target.mSearchTopTitleLayout = null;
    target.mSearchFlowItem = null;
    target.mSearchCleanImg = null;
    target.mSearchHistoryItem = null;
    target.searchHistoryLayout = null;
    target.tabBaoTab = null;
    target.tabBaoTabView = null;
    target.yueXiangTab = null;
    target.yueXiangTabView = null;
    target.lookPicTextLayout = null;
    target.search_hot_search_tv = null;
    target.searchRmdRv = null;
    target.search_rmd_layout = null;
    target.id_mine_banner_asp_rl = null;
    target.home_mine_advert_banner = null;
    target.oneAdImg = null;

    // Each listener captures target, so it is detached and the kept view dropped; then neither the
    // view nor the activity is reachable through this object.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131299091.setOnClickListener(null);
    view2131299091 = null;
    view2131299067.setOnClickListener(null);
    view2131299067 = null;
    view2131298247.setOnClickListener(null);
    view2131298247 = null;
    view2131299058.setOnClickListener(null);
    view2131299058 = null;
    view2131299059.setOnClickListener(null);
    view2131299059 = null;
    view2131299077.setOnClickListener(null);
    view2131299077 = null;
    view2131299315.setOnClickListener(null);
    view2131299315 = null;
    view2131300218.setOnClickListener(null);
    view2131300218 = null;
  }
}

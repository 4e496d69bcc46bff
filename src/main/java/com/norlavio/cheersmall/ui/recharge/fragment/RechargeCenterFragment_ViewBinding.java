/*
 * Binds RechargeCenterFragment's annotated fields to views in its layout and sends clicks on five
 * views to its single onClick method, through ButterKnife's Unbinder. Each view is found by id and
 * cast to its field type. Each of the five clickable views is also stored here so its listener can
 * be detached later. The back layout and the buy-record text have no fragment field and are bound
 * only for clicks. unbind reverses all of this and may be called once.
 */
package com.norlavio.cheersmall.ui.recharge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class RechargeCenterFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which makes any later unbind call throw.
   */
  private RechargeCenterFragment target;

  /**
   * Views kept only to remove their click listeners in unbind.
   */
  private View rechargeRlView;

  private View exchangeRlView;

  private View rechargeProblemImView;

  private View rechargeBackLayoutView;

  private View rechargeBuyRecordView;

  @UiThread
  public RechargeCenterFragment_ViewBinding(final RechargeCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the description string names the field in that message.
    target.mRechargeCenterViewpager = Utils.findRequiredViewAsType(source, R.id.recharge_center_viewpager, "field 'mRechargeCenterViewpager'", ViewPager.class);
    target.mRechargeTabTv = Utils.findRequiredViewAsType(source, R.id.recharge_tab_tv, "field 'mRechargeTabTv'", TextView.class);
    // The tab lines are plain View fields, so they need no cast.
    target.mRechargeTabLine = Utils.findRequiredView(source, R.id.recharge_tab_line, "field 'mRechargeTabLine'");
    target.mRechargeTabHintTv = Utils.findRequiredViewAsType(source, R.id.recharge_tab_hint_tv, "field 'mRechargeTabHintTv'", TextView.class);
    target.mRechargeCenterTabExchangeTv = Utils.findRequiredViewAsType(source, R.id.recharge_center_tab_exchange_tv, "field 'mRechargeCenterTabExchangeTv'", TextView.class);
    target.mRechargeExchangeTabLine = Utils.findRequiredView(source, R.id.recharge_exchange_tab_line, "field 'mRechargeExchangeTabLine'");
    target.recharge_center_author_im = Utils.findRequiredViewAsType(source, R.id.recharge_center_author_im, "field 'recharge_center_author_im'", ImageView.class);
    target.id_vip_level_im = Utils.findRequiredViewAsType(source, R.id.id_vip_level_im, "field 'id_vip_level_im'", ImageView.class);
    target.id_author_name = Utils.findRequiredViewAsType(source, R.id.id_author_name, "field 'id_author_name'", TextView.class);
    target.id_vip_number_tv = Utils.findRequiredViewAsType(source, R.id.id_vip_number_tv, "field 'id_vip_number_tv'", TextView.class);
    target.id_credit_tv = Utils.findRequiredViewAsType(source, R.id.id_credit_tv, "field 'id_credit_tv'", TextView.class);
    target.id_gold_tv = Utils.findRequiredViewAsType(source, R.id.id_gold_tv, "field 'id_gold_tv'", TextView.class);
    // Views that are both fields and click targets are found once, cast into the field, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.id_recharge_rl, "field 'id_recharge_rl' and method 'onClick'");
    target.id_recharge_rl = Utils.castView(view, R.id.id_recharge_rl, "field 'id_recharge_rl'", RelativeLayout.class);
    rechargeRlView = view;
    // All five listeners forward to target.onClick, which switches on view id. The debouncing base
    // class drops quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_exchange_rl, "field 'id_exchange_rl' and method 'onClick'");
    target.id_exchange_rl = Utils.castView(view, R.id.id_exchange_rl, "field 'id_exchange_rl'", RelativeLayout.class);
    exchangeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_recharge_problem_im, "field 'id_recharge_problem_im' and method 'onClick'");
    target.id_recharge_problem_im = Utils.castView(view, R.id.id_recharge_problem_im, "field 'id_recharge_problem_im'", ImageView.class);
    rechargeProblemImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back layout is bound only for its click, with no fragment field.
    view = Utils.findRequiredView(source, R.id.recharge_back_layout, "method 'onClick'");
    rechargeBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_buy_record_tv, "method 'onClick'");
    rechargeBuyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCenterFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views once its view hierarchy is
    // destroyed; fragment code that touches them afterwards sees null.
    target.mRechargeCenterViewpager = null;
    target.mRechargeTabTv = null;
    target.mRechargeTabLine = null;
    target.mRechargeTabHintTv = null;
    target.mRechargeCenterTabExchangeTv = null;
    target.mRechargeExchangeTabLine = null;
    target.recharge_center_author_im = null;
    target.id_vip_level_im = null;
    target.id_author_name = null;
    target.id_vip_number_tv = null;
    target.id_credit_tv = null;
    target.id_gold_tv = null;
    target.id_recharge_rl = null;
    target.id_exchange_rl = null;
    target.id_recharge_problem_im = null;

    // Clearing listeners removes each view's reference, through the anonymous listener, back to
    // the fragment.
    rechargeRlView.setOnClickListener(null);
    rechargeRlView = null;
    exchangeRlView.setOnClickListener(null);
    exchangeRlView = null;
    rechargeProblemImView.setOnClickListener(null);
    rechargeProblemImView = null;
    rechargeBackLayoutView.setOnClickListener(null);
    rechargeBackLayoutView = null;
    rechargeBuyRecordView.setOnClickListener(null);
    rechargeBuyRecordView = null;
  }
}

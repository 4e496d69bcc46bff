/*
 * Binds the fragment's eleven view fields to views found by id in the given root, and clears them
 * again on unbind. Each lookup throws if the id is missing or the view has the wrong type, so the
 * layout must contain all of them. Unbind works once: it drops the target first, and a second call
 * throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewSignInCenterList;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewSignInCenterTopItem;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskCenterDailyItem;

public class SignInCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and so marks whether the bindings are still live.
   */
  private SignInCenterFragment target;

  @UiThread
  public SignInCenterFragment_ViewBinding(SignInCenterFragment target, View source) {
    this.target = target;

    target.scroll_coupon = Utils.findRequiredViewAsType(source, R.id.scroll_coupon, "field 'scroll_coupon'", ObservableScrollView.class);
    target.ll_header_content = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'll_header_content'", LinearLayout.class);
    target.ll_top_content = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'll_top_content'", LinearLayout.class);
    // A plain view lookup with no cast, matching the field's View type.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_task_rule = Utils.findRequiredViewAsType(source, R.id.iv_task_rule, "field 'iv_task_rule'", ImageView.class);
    target.rl_iv_task_coupon = Utils.findRequiredViewAsType(source, R.id.rl_iv_task_coupon, "field 'rl_iv_task_coupon'", RelativeLayout.class);
    target.vtct_task = Utils.findRequiredViewAsType(source, R.id.vtct_task, "field 'vtct_task'", ViewSignInCenterTopItem.class);
    // The field name differs from its id; the description string names the field in error
    // messages.
    target.viewSignInCenterList = Utils.findRequiredViewAsType(source, R.id.v_signin_info, "field 'viewSignInCenterList'", ViewSignInCenterList.class);
    target.v_daily_task = Utils.findRequiredViewAsType(source, R.id.v_daily_task, "field 'v_daily_task'", ViewTaskCenterDailyItem.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails the check above.
    this.target = null;

    // From here on the fragment's view fields are null, so code running later must check them
    // before use.
    target.scroll_coupon = null;
    target.ll_header_content = null;
    target.ll_top_content = null;
    target.v_status_bar = null;
    target.iv_back = null;
    target.iv_task_rule = null;
    target.rl_iv_task_coupon = null;
    target.vtct_task = null;
    target.viewSignInCenterList = null;
    target.v_daily_task = null;
    target.iv_bg = null;
  }
}

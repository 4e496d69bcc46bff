/*
 * Binds the ten views that HomeTaskFragment uses from the inflated task center layout and nulls
 * all of them in unbind. Each lookup is required, so inflating a layout that lacks one of these
 * ids or holds a view of the wrong type fails at bind time.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskCenterDailyItem;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskCenterSigninItem;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskCenterTopItem;

public class HomeTaskFragment_ViewBinding implements Unbinder {
  private HomeTaskFragment target;

  @UiThread
  public HomeTaskFragment_ViewBinding(HomeTaskFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when the id is missing or the
    // view has the wrong type.
    target.scroll_coupon = Utils.findRequiredViewAsType(source, R.id.scroll_coupon, "field 'scroll_coupon'", ObservableScrollView.class);
    target.ll_header_content = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'll_header_content'", LinearLayout.class);
    target.ll_top_content = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'll_top_content'", LinearLayout.class);
    // v_status_bar is a plain View field, so it uses findRequiredView with no type cast.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_sign_question = Utils.findRequiredViewAsType(source, R.id.iv_sign_question, "field 'iv_sign_question'", ImageView.class);
    target.iv_task_rule = Utils.findRequiredViewAsType(source, R.id.iv_task_rule, "field 'iv_task_rule'", ImageView.class);
    target.vtct_task = Utils.findRequiredViewAsType(source, R.id.vtct_task, "field 'vtct_task'", ViewTaskCenterTopItem.class);
    target.v_signin = Utils.findRequiredViewAsType(source, R.id.v_signin, "field 'v_signin'", ViewTaskCenterSigninItem.class);
    target.v_daily_task = Utils.findRequiredViewAsType(source, R.id.v_daily_task, "field 'v_daily_task'", ViewTaskCenterDailyItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared before any field is nulled; a second unbind finds it null
    // and throws IllegalStateException.
    HomeTaskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared. Other fragment state such as mHeight, the network
    // listener and the flags keeps its values.
    target.scroll_coupon = null;
    target.ll_header_content = null;
    target.ll_top_content = null;
    target.v_status_bar = null;
    target.iv_back = null;
    target.iv_sign_question = null;
    target.iv_task_rule = null;
    target.vtct_task = null;
    target.v_signin = null;
    target.v_daily_task = null;
  }
}

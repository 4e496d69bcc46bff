/*
 * Fills the fragment's view fields with views found by id under the given root, and nulls them
 * again on unbind. Each lookup is required. A missing id, or a view of another class for a typed
 * lookup, makes the constructor throw, with the quoted field name in the message.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.haibin.calendarview.CalendarView;

public class SignInCalendarFragment_ViewBinding implements Unbinder {
  private SignInCalendarFragment target;

  @UiThread
  public SignInCalendarFragment_ViewBinding(SignInCalendarFragment target, View source) {
    this.target = target;

    target.scroll_coupon = Utils.findRequiredViewAsType(source, R.id.scroll_coupon, "field 'scroll_coupon'", ObservableScrollView.class);
    target.ll_header_content = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'll_header_content'", LinearLayout.class);
    target.ll_top_content = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'll_top_content'", LinearLayout.class);
    // Untyped lookup, because the field is a plain View, so no class check is made.
    target.v_status_bar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'v_status_bar'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInCalendarFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scroll_coupon = null;
    target.ll_header_content = null;
    target.ll_top_content = null;
    target.v_status_bar = null;
    target.iv_back = null;
    target.mCalendarView = null;
    target.tv_role = null;
  }
}

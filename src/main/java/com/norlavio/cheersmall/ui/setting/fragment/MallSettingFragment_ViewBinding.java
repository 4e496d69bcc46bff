/*
 * Binds MallSettingFragment's three TextView fields and routes clicks from eleven views to its
 * onClick, in the ButterKnife Unbinder pattern. The constructor looks up each view in source and
 * assigns the fields. It keeps each clickable view in its own field so that unbind can later
 * remove that view's listener. unbind clears the fields and listeners once, and a second call
 * throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * Lives from the fragment's view binding until unbind is called, and keeps the fragment reachable
 * through target during that time.
 */
public class MallSettingFragment_ViewBinding implements Unbinder {
  private MallSettingFragment target;

  /**
   * Each of these fields holds one view whose click listener was set in the constructor, so that
   * unbind can detach it.
   */
  private View view2131299165;

  private View view2131299163;

  private View view2131299170;

  private View view2131299167;

  private View view2131299169;

  private View view2131299162;

  private View view2131299171;

  private View view2131296774;

  private View view2131299168;

  private View view2131299708;

  private View view2131296283;

  @UiThread
  public MallSettingFragment_ViewBinding(final MallSettingFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // a different type, so a layout change fails here at bind time.
    target.mSettingCacheValueTv = Utils.findRequiredViewAsType(source, R.id.setting_cache_value_tv, "field 'mSettingCacheValueTv'", TextView.class);
    // setting_logout_tv is both a field and a click source, so it is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.setting_logout_tv, "field 'mSettingLogoutTv' and method 'onClick'");
    target.mSettingLogoutTv = Utils.castView(view, R.id.setting_logout_tv, "field 'mSettingLogoutTv'", TextView.class);
    view2131299168 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled.
    // This adds to the fragment's own isFastDoubleClick checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting_app_version_tv = Utils.findRequiredViewAsType(source, R.id.setting_app_version_tv, "field 'setting_app_version_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_back_layout, "method 'onClick'");
    view2131299165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_app_version_layout, "method 'onClick'");
    view2131299163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_register_agreement_layout, "method 'onClick'");
    view2131299170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_qualification_layout, "method 'onClick'");
    view2131299169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_layout, "method 'onClick'");
    view2131299167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about_layout, "method 'onClick'");
    view2131299162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_secret_agressment_layout, "method 'onClick'");
    view2131299171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_title_layout, "method 'onClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_rlid, "method 'onClick'");
    view2131299708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_management_rlid, "method 'onClick'");
    view2131296283 = view;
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
    MallSettingFragment target = this.target;
    // Guards against a second unbind, because the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment's fields, so a failure partway through still marks the
    // binding as used.
    this.target = null;

    target.mSettingCacheValueTv = null;
    target.mSettingLogoutTv = null;
    target.setting_app_version_tv = null;

    // Each listener is detached before its field is dropped, so the view no longer calls into the
    // fragment after unbind.
    view2131299168.setOnClickListener(null);
    view2131299168 = null;
    view2131299165.setOnClickListener(null);
    view2131299165 = null;
    view2131299163.setOnClickListener(null);
    view2131299163 = null;
    view2131299170.setOnClickListener(null);
    view2131299170 = null;
    view2131299169.setOnClickListener(null);
    view2131299169 = null;
    view2131299167.setOnClickListener(null);
    view2131299167 = null;
    view2131299162.setOnClickListener(null);
    view2131299162 = null;
    view2131299171.setOnClickListener(null);
    view2131299171 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131299708.setOnClickListener(null);
    view2131299708 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
  }
}

/*
 * Binds SplashActivity's views and click handling. The constructor looks up each required view
 * under the source root, assigns it to the activity's field, and wires the countdown ring, the
 * entry button and the ad area to the activity's onClick through debouncing listeners. unbind
 * clears those fields and detaches the listeners, and it can run only once.
 */
package com.norlavio.cheersmall.ui.splash.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.splash.view.CircleTextProgressbar;
import com.norlavio.cheersmall.view.FullScreenVideoView;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a second unbind finds null and throws.
   */
  private SplashActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View view2131297188;
  private View view2131296345;
  private View view2131299258;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // With only an activity given, its decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.splash_ad_rl = Utils.findRequiredViewAsType(source, R.id.splash_ad_rl, "field 'splash_ad_rl'", RelativeLayout.class);
    target.id_splash_welcome_bg_im = Utils.findRequiredViewAsType(source, R.id.id_splash_welcome_bg_im, "field 'id_splash_welcome_bg_im'", ImageView.class);
    target.splash_ad_iv = Utils.findRequiredViewAsType(source, R.id.splash_ad_iv, "field 'splash_ad_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_circle_tv_time_down, "field 'id_circle_tv_time_down' and method 'onClick'");
    target.id_circle_tv_time_down = Utils.castView(view, R.id.id_circle_tv_time_down, "field 'id_circle_tv_time_down'", CircleTextProgressbar.class);
    view2131297188 = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.splash_video = Utils.findRequiredViewAsType(source, R.id.splash_video, "field 'splash_video'", FullScreenVideoView.class);
    target.id_splash_video_rl = Utils.findRequiredViewAsType(source, R.id.id_splash_video_rl, "field 'id_splash_video_rl'", RelativeLayout.class);
    target.id_check_no_display = Utils.findRequiredViewAsType(source, R.id.id_check_no_display, "field 'id_check_no_display'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.splash_entry_btn, "field 'splash_entry_btn' and method 'onClick'");
    target.splash_entry_btn = Utils.castView(view, R.id.splash_entry_btn, "field 'splash_entry_btn'", Button.class);
    view2131299258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ad area has no field; it is looked up only so the click listener can be attached.
    view = Utils.findRequiredView(source, R.id.ad_jump_bt_rl, "method 'onClick'");
    view2131296345 = view;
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
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call hits the check above.
    this.target = null;

    target.splash_ad_rl = null;
    target.id_splash_welcome_bg_im = null;
    target.splash_ad_iv = null;
    target.id_circle_tv_time_down = null;
    target.splash_video = null;
    target.id_splash_video_rl = null;
    target.id_check_no_display = null;
    target.splash_entry_btn = null;

    // Detaching the listeners means the views no longer reference the activity through them.
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131299258.setOnClickListener(null);
    view2131299258 = null;
  }
}

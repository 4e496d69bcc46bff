/*
 * Binds HomeActivity's views and tab clicks by resource id, and later undoes the binding. The
 * constructor looks up each view under a root view and casts it into the activity's field. For the
 * six tab radio buttons it also attaches a debounced click listener that calls checkTab, and keeps
 * those button views in its own fields. unbind sets the activity's fields to null, removes those
 * listeners and may run only once per binding.
 */
package com.norlavio.cheersmall.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private HomeActivity target;

  /**
   * These six views are kept only so unbind can remove the click listeners set on them.
   */
  private View recommendRBtnView;
  private View smallVideoBuView;
  private View tastRBtnView;
  private View mineRBtnView;
  private View signRBtnView;
  private View h5RBtnView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is not found; the quoted text names the field in that
    // error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.home_radio_group, "field 'radioGroup'", RadioGroup.class);
    // The raw view is looked up once so the same instance serves as both the field value and the
    // click source.
    view = Utils.findRequiredView(source, R.id.home_recommend_rBtn, "field 'home_recommend_rBtn' and method 'checkTab'");
    target.home_recommend_rBtn = Utils.castView(view, R.id.home_recommend_rBtn, "field 'home_recommend_rBtn'", RadioButton.class);
    recommendRBtnView = view;
    // A debounced listener ignores a fast repeat tap, so checkTab is not called twice for one
    // quick double click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_small_video_bu, "field 'home_small_video_bu' and method 'checkTab'");
    target.home_small_video_bu = Utils.castView(view, R.id.home_small_video_bu, "field 'home_small_video_bu'", RadioButton.class);
    smallVideoBuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tast_rBtn, "field 'home_tast_rBtn' and method 'checkTab'");
    target.home_tast_rBtn = Utils.castView(view, R.id.home_tast_rBtn, "field 'home_tast_rBtn'", RadioButton.class);
    tastRBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_mine_rBtn, "field 'home_mine_rBtn' and method 'checkTab'");
    target.home_mine_rBtn = Utils.castView(view, R.id.home_mine_rBtn, "field 'home_mine_rBtn'", RadioButton.class);
    mineRBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sign_rBtn, "field 'home_sign_rBtn' and method 'checkTab'");
    target.home_sign_rBtn = Utils.castView(view, R.id.home_sign_rBtn, "field 'home_sign_rBtn'", RadioButton.class);
    signRBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkTab(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_h5_rBtn, "field 'home_h5_rBtn' and method 'checkTab'");
    target.home_h5_rBtn = Utils.castView(view, R.id.home_h5_rBtn, "field 'home_h5_rBtn'", RadioButton.class);
    h5RBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkTab(v);
      }
    });
    // The remaining views get no listeners, so unbind only sets their fields to null.
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.id_home_main_rl = Utils.findRequiredViewAsType(source, R.id.id_home_main_rl, "field 'id_home_main_rl'", RelativeLayout.class);
    target.id_tv_share_yaoqingma = Utils.findRequiredViewAsType(source, R.id.id_tv_share_yaoqingma, "field 'id_tv_share_yaoqingma'", TextView.class);
    target.id_rl_share = Utils.findRequiredViewAsType(source, R.id.id_rl_share, "field 'id_rl_share'", RelativeLayout.class);
    target.id_iv_share_bg = Utils.findRequiredViewAsType(source, R.id.id_iv_share_bg, "field 'id_iv_share_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind fails the check above.
    this.target = null;

    target.radioGroup = null;
    target.home_recommend_rBtn = null;
    target.home_small_video_bu = null;
    target.home_tast_rBtn = null;
    target.home_mine_rBtn = null;
    target.home_sign_rBtn = null;
    target.home_h5_rBtn = null;
    target.vp_content = null;
    target.id_home_main_rl = null;
    target.id_tv_share_yaoqingma = null;
    target.id_rl_share = null;
    target.id_iv_share_bg = null;

    // Removing the listeners stops these views from holding the listener objects, each of which
    // captures target.
    recommendRBtnView.setOnClickListener(null);
    recommendRBtnView = null;
    smallVideoBuView.setOnClickListener(null);
    smallVideoBuView = null;
    tastRBtnView.setOnClickListener(null);
    tastRBtnView = null;
    mineRBtnView.setOnClickListener(null);
    mineRBtnView = null;
    signRBtnView.setOnClickListener(null);
    signRBtnView = null;
    h5RBtnView.setOnClickListener(null);
    h5RBtnView = null;
  }
}

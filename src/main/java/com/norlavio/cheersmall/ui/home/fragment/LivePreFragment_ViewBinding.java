/*
 * Connects LivePreFragment's four views to the inflated layout and routes their clicks to onClick.
 * The constructor looks up each id as a required view and casts it into the fragment's field. It
 * also keeps the view and attaches a listener that forwards to target.onClick. unbind clears the
 * fragment's fields and the listeners and refuses a second call.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class LivePreFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second unbind finds it null and throws.
   */
  private LivePreFragment target;

  /**
   * Each view reference here is kept only so unbind can remove its click listener.
   */
  private View itemCoverIvView;
  private View itemBtnView;
  private View idImLiveShareView;
  private View idLiveShareRlView;

  @UiThread
  public LivePreFragment_ViewBinding(final LivePreFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string names the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.item_cover_iv, "field 'item_cover_iv' and method 'onClick'");
    target.item_cover_iv = Utils.castView(view, R.id.item_cover_iv, "field 'item_cover_iv'", ImageView.class);
    itemCoverIvView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_btn, "field 'item_btn' and method 'onClick'");
    target.item_btn = Utils.castView(view, R.id.item_btn, "field 'item_btn'", Button.class);
    itemBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_im_live_share, "field 'id_im_live_share' and method 'onClick'");
    target.id_im_live_share = Utils.castView(view, R.id.id_im_live_share, "field 'id_im_live_share'", ImageView.class);
    idImLiveShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_live_share_rl, "field 'id_live_share_rl' and method 'onClick'");
    target.id_live_share_rl = Utils.castView(view, R.id.id_live_share_rl, "field 'id_live_share_rl'", RelativeLayout.class);
    idLiveShareRlView = view;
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
    LivePreFragment target = this.target;
    // Guards against a double unbind, which would otherwise throw NullPointerException on the
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_cover_iv = null;
    target.item_btn = null;
    target.id_im_live_share = null;
    target.id_live_share_rl = null;

    // Removing the listeners means the views no longer point back to the fragment after unbind.
    itemCoverIvView.setOnClickListener(null);
    itemCoverIvView = null;
    itemBtnView.setOnClickListener(null);
    itemBtnView = null;
    idImLiveShareView.setOnClickListener(null);
    idImLiveShareView = null;
    idLiveShareRlView.setOnClickListener(null);
    idLiveShareRlView = null;
  }
}

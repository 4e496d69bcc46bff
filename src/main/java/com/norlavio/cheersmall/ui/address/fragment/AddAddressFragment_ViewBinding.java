/*
 * Connects an AddAddressFragment to the views of its layout. The constructor looks up each
 * required view in the source view, stores eight of them in the fragment's fields and attaches a
 * click listener to six views, each forwarding to the fragment's single onClick(View) method.
 * unbind reverses this by clearing the fragment fields and detaching the listeners. The
 * constructor must run on the UI thread before the fragment uses those fields, and unbind may run
 * only once per binding.
 */
package com.norlavio.cheersmall.ui.address.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class AddAddressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private AddAddressFragment target;

  /**
   * Views carrying click listeners are also kept here, so unbind can detach the listeners after
   * the fragment's fields are cleared. The last four have no fragment field at all.
   */
  private View mAddressUserInAreaView;

  private View idDeleteView;

  private View titleBackView;

  private View idAddressLlView;

  private View idDefaultCheckLlView;

  private View deliveryAddAddressLayoutView;

  @UiThread
  public AddAddressFragment_ViewBinding(final AddAddressFragment target, View source) {
    this.target = target;

    View view;
    target.mAddressUserNameEt = Utils.findRequiredViewAsType(source, R.id.address_user_name_et, "field 'mAddressUserNameEt'", EditText.class);
    target.mAddressUserTelNumEt = Utils.findRequiredViewAsType(source, R.id.address_user_tel_num_et, "field 'mAddressUserTelNumEt'", EditText.class);
    // Looked up as a plain View first so that one reference serves both the typed field and the
    // listener. The description string names both uses in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.address_user_in_area_tv, "field 'mAddressUserInAreatv' and method 'onClick'");
    target.mAddressUserInAreatv = Utils.castView(view, R.id.address_user_in_area_tv, "field 'mAddressUserInAreatv'", TextView.class);
    mAddressUserInAreaView = view;
    // DebouncingOnClickListener filters taps that arrive in quick succession before calling
    // doClick, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAddressUserDetailAddressEt = Utils.findRequiredViewAsType(source, R.id.address_user_detail_address_et, "field 'mAddressUserDetailAddressEt'", EditText.class);
    target.mid_check_type_im = Utils.findRequiredViewAsType(source, R.id.id_check_type_im, "field 'mid_check_type_im'", ImageView.class);
    target.id_warnning_tv = Utils.findRequiredViewAsType(source, R.id.id_warnning_tv, "field 'id_warnning_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_delete_tv, "field 'id_delete_tv' and method 'onClick'");
    target.id_delete_tv = Utils.castView(view, R.id.id_delete_tv, "field 'id_delete_tv'", TextView.class);
    idDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.id_title_tv = Utils.findRequiredViewAsType(source, R.id.id_title_tv, "field 'id_title_tv'", TextView.class);
    // Bound only for its click. All six listeners call the same onClick, which receives the
    // clicked View so it can tell the sources apart.
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_address_ll, "method 'onClick'");
    idAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_default_check_ll, "method 'onClick'");
    idDefaultCheckLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_add_address_layout, "method 'onClick'");
    deliveryAddAddressLayoutView = view;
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
    AddAddressFragment target = this.target;
    // A second unbind finds target already null and throws, rather than calling setOnClickListener
    // on views that were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressUserNameEt = null;
    target.mAddressUserTelNumEt = null;
    target.mAddressUserInAreatv = null;
    target.mAddressUserDetailAddressEt = null;
    target.mid_check_type_im = null;
    target.id_warnning_tv = null;
    target.id_delete_tv = null;
    target.id_title_tv = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that captures the fragment.
    mAddressUserInAreaView.setOnClickListener(null);
    mAddressUserInAreaView = null;
    idDeleteView.setOnClickListener(null);
    idDeleteView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    idAddressLlView.setOnClickListener(null);
    idAddressLlView = null;
    idDefaultCheckLlView.setOnClickListener(null);
    idDefaultCheckLlView = null;
    deliveryAddAddressLayoutView.setOnClickListener(null);
    deliveryAddAddressLayoutView = null;
  }
}

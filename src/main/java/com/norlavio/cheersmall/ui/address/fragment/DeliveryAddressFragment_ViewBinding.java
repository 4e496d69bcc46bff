/*
 * Connects a DeliveryAddressFragment to its layout. The constructor stores the required
 * empty-state layout in the fragment's id_empty_ll field and attaches debounced click listeners to
 * the back image and the add-new-address text, both forwarding to the fragment's onClick(View).
 * unbind clears that field and removes both listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.norlavio.cheersmall.ui.address.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class DeliveryAddressFragment_ViewBinding implements Unbinder {
  private DeliveryAddressFragment target;

  private View titleBackView;

  private View deliveryAddNewAddressTvView;

  @UiThread
  public DeliveryAddressFragment_ViewBinding(final DeliveryAddressFragment target, View source) {
    this.target = target;

    View view;
    target.id_empty_ll = Utils.findRequiredViewAsType(source, R.id.id_empty_ll, "field 'id_empty_ll'", LinearLayout.class);
    // The back image is bound only for its click and has no fragment field.
    view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_add_new_address_tv, "method 'onClick'");
    deliveryAddNewAddressTvView = view;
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
    DeliveryAddressFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_empty_ll = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    deliveryAddNewAddressTvView.setOnClickListener(null);
    deliveryAddNewAddressTvView = null;
  }
}

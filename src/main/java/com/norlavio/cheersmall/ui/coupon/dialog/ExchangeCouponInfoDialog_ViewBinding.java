/*
 * Wires ExchangeCouponInfoDialog to its views. The constructor looks up the code EditText and
 * three clickable views, and each lookup is required, so a missing id fails at bind time. Each
 * click listener forwards to the dialog's onViewClicked. The one-argument form uses the dialog
 * window's decor view as the root, so the content view must already be set. unbind reverses the
 * wiring and may run only once.
 */
package com.norlavio.cheersmall.ui.coupon.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ExchangeCouponInfoDialog_ViewBinding implements Unbinder {
  private ExchangeCouponInfoDialog target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131298455;

  private View view2131296490;

  private View view2131296698;

  @UiThread
  public ExchangeCouponInfoDialog_ViewBinding(ExchangeCouponInfoDialog target) {
      this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponInfoDialog_ViewBinding(final ExchangeCouponInfoDialog target, View source) {
    this.target = target;

    View view;
    target.mExpressId = Utils.findRequiredViewAsType(source, R.id.express_id, "field 'mExpressId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view2131298455 = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap on OK does not
    // send two exchange requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_exchange_clear_iv, "method 'onViewClicked'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponInfoDialog target = this.target;
    // A second unbind throws rather than failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressId = null;

    // Detaching the listeners drops their references to the dialog, so the views no longer keep it
    // alive.
    view2131298455.setOnClickListener(null);
    view2131298455 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}

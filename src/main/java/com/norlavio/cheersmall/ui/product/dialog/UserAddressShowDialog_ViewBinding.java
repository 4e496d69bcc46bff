/*
 * Connects a UserAddressShowDialog to its views. The constructor looks up the coupon list
 * RecyclerView and the SmoothRefreshLayout by id and stores them in the dialog's fields. It also
 * puts debounced click listeners on the close image, the close layout and the other-address text,
 * and each listener forwards to the dialog's onViewClicked. unbind undoes this, so it must come
 * after construction and may run only once.
 */
package com.norlavio.cheersmall.ui.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class UserAddressShowDialog_ViewBinding implements Unbinder {
    private UserAddressShowDialog target;

    private View closeImgView;
    private View closeLayoutView;
    private View otherAddressTvView;

    @UiThread
    public UserAddressShowDialog_ViewBinding(UserAddressShowDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAddressShowDialog_ViewBinding(final UserAddressShowDialog target, View source) {
        this.target = target;

        // A missing id, or a view of another class, throws here; the quoted text names the field
        // in that error.
        target.mCouponContentRv = Utils.findRequiredViewAsType(source, R.id.coupon_content_rv, "field 'mCouponContentRv'", RecyclerView.class);
        target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
        // Kept so unbind can detach the listener later, because the local view is reused for the
        // next lookup.
        this.closeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share this handler, so the dialog tells them apart by the
                // clicked view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_layout, "method 'onViewClicked'");
        this.closeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_address_tv, "method 'onViewClicked'");
        this.otherAddressTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAddressShowDialog target = this.target;
        // The target is cleared first, so a second unbind fails here instead of touching fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCouponContentRv = null;
        target.mSmoothRefreshLayout = null;

        // Removing the listeners releases the anonymous listener objects, which hold a reference
        // to the dialog.
        this.closeImgView.setOnClickListener(null);
        this.closeImgView = null;
        this.closeLayoutView.setOnClickListener(null);
        this.closeLayoutView = null;
        this.otherAddressTvView.setOnClickListener(null);
        this.otherAddressTvView = null;
    }
}

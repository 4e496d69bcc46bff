/*
 * Connects TaskSignInSingleCouponDialog to its layout. The constructor looks up each annotated
 * view under the given root and stores it in the dialog's fields. It also gives the product icon
 * and the close icon click listeners that forward to onViewClicked, which tells the two apart by
 * view id. The dialog and both clickable views are kept so that unbind can clear the fields and
 * detach the listeners, once per binding.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class TaskSignInSingleCouponDialog_ViewBinding implements Unbinder {
	private TaskSignInSingleCouponDialog target;

	/**
	 * The close icon has no field on the dialog, so view2131297999 is the only place it is kept,
	 * and unbind needs it to remove the listener.
	 */
	private View view2131297999;
	private View view2131298019;

	@UiThread
	public TaskSignInSingleCouponDialog_ViewBinding(TaskSignInSingleCouponDialog target) {
		// The lookup searches the decor view, so the dialog's content view must be set before this
		// runs, as its constructor does.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TaskSignInSingleCouponDialog_ViewBinding(final TaskSignInSingleCouponDialog target, View source) {
		this.target = target;

		View view;
		// Each required lookup throws if the id is missing from the layout or the view has the
		// wrong type, and the given field description appears in the message.
		target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
		target.tv_sign_in_day = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_day, "field 'tv_sign_in_day'", TextView.class);
		target.tv_rmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tv_rmb'", TextView.class);
		target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
		target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
		target.tv_coupon_rule = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule, "field 'tv_coupon_rule'", TextView.class);
		target.tv_coupon_des = Utils.findRequiredViewAsType(source, R.id.tv_coupon_des, "field 'tv_coupon_des'", TextView.class);
		target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
		target.tv_period_of_validity = Utils.findRequiredViewAsType(source, R.id.tv_period_of_validity, "field 'tv_period_of_validity'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_look_up_prod, "field 'iv_look_up_prod' and method 'onViewClicked'");
		target.iv_look_up_prod = Utils.castView(view, R.id.iv_look_up_prod, "field 'iv_look_up_prod'", ImageView.class);
		view2131298019 = view;
		// The debouncing listener ignores further taps until the current one has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
		view2131297999 = view;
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
		TaskSignInSingleCouponDialog target = this.target;
		// target is cleared on the first call, so a second unbind throws instead of doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_tip = null;
		target.tv_sign_in_day = null;
		target.tv_rmb = null;
		target.tv_coupon_price = null;
		target.tv_discount = null;
		target.tv_coupon_rule = null;
		target.tv_coupon_des = null;
		target.tv_deadline = null;
		target.tv_period_of_validity = null;
		target.iv_look_up_prod = null;

		// Removing the listeners stops the views from holding on to the dialog.
		view2131298019.setOnClickListener(null);
		view2131298019 = null;
		view2131297999.setOnClickListener(null);
		view2131297999 = null;
	}
}

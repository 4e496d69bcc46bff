/*
 * Uses ButterKnife to connect GuessErrorResultDialog's five view fields and to route clicks on
 * continue_tv to its no-argument onViewClicked. Views are looked up in the dialog's decor view and
 * all must exist; unbind clears the fields and the listener and throws if it is called twice.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessErrorResultDialog_ViewBinding implements Unbinder {
	private GuessErrorResultDialog target;

	/**
	 * Kept only so unbind can remove the continue button's listener; the dialog has no field for
	 * continue_tv.
	 */
	private View view2131296673;

	@UiThread
	public GuessErrorResultDialog_ViewBinding(GuessErrorResultDialog target) {
		// Needs the layout to be set already, which the dialog's initView does before binding.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GuessErrorResultDialog_ViewBinding(final GuessErrorResultDialog target, View source) {
		this.target = target;

		View view;
		target.guessNumTv = Utils.findRequiredViewAsType(source, R.id.guess_num_tv, "field 'guessNumTv'", TextView.class);
		target.guessResultText = Utils.findRequiredViewAsType(source, R.id.guess_result_text, "field 'guessResultText'", TextView.class);
		target.guessColorRightImg = Utils.findRequiredViewAsType(source, R.id.guess_color_right_img, "field 'guessColorRightImg'", ImageView.class);
		target.guessRightText = Utils.findRequiredViewAsType(source, R.id.guess_right_text, "field 'guessRightText'", TextView.class);
		target.guessRightImg = Utils.findRequiredViewAsType(source, R.id.guess_right_img, "field 'guessRightImg'", ImageView.class);
		// Required even though no field stores it; a layout without continue_tv fails when
		// binding.
		view = Utils.findRequiredView(source, R.id.continue_tv, "method 'onViewClicked'");
		view2131296673 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// The clicked view is dropped because the dialog's handler takes no argument.
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		GuessErrorResultDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.guessNumTv = null;
		target.guessResultText = null;
		target.guessColorRightImg = null;
		target.guessRightText = null;
		target.guessRightImg = null;

		view2131296673.setOnClickListener(null);
		view2131296673 = null;
	}
}

/*
 * Uses ButterKnife to connect GuessColorShowDialog's annotated view fields and its click handler
 * to the views. The constructor finds each required view in the dialog's decor view and assigns it
 * to the matching field on the target. For the five clickable views it also installs a
 * DebouncingOnClickListener that forwards the clicked view to target.onViewClicked. Each of those
 * views is kept here so unbind can remove its listener; unbind clears every field and listener and
 * may run only once.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessColorShowDialog_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a second unbind then throws.
	 */
	private GuessColorShowDialog target;

	/**
	 * Held only so unbind can clear the listener on back_step; the next four fields do the same
	 * for the blue, orange and purple balls and the bet button.
	 */
	private View view2131296419;
	private View view2131297036;
	private View view2131297038;
	private View view2131297040;
	private View view2131297034;

	@UiThread
	public GuessColorShowDialog_ViewBinding(GuessColorShowDialog target) {
		// Looks views up in the decor view, so it must be created after the dialog's
		// setContentView.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public GuessColorShowDialog_ViewBinding(final GuessColorShowDialog target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or the view has another type, so a
		// layout that lacks any of these ids fails when binding.
		target.dialogLuckyCardOverLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_card_over_layout, "field 'dialogLuckyCardOverLayout'", RelativeLayout.class);
		target.guessBallCountdownTimeTv = Utils.findRequiredViewAsType(source, R.id.guess_ball_countdown_time_tv, "field 'guessBallCountdownTimeTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.back_step, "field 'backStep' and method 'onViewClicked'");
		target.backStep = Utils.castView(view, R.id.back_step, "field 'backStep'", TextView.class);
		view2131296419 = view;
		// DebouncingOnClickListener ignores a click that arrives before the previous one has been
		// handled, so a quick double tap on the bet button opens only one confirmation.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// Passes the clicked view on so onViewClicked can switch on its id.
				target.onViewClicked(clickedView);
			}
		});
		target.guessBetRateTv = Utils.findRequiredViewAsType(source, R.id.guess_bet_rate_tv, "field 'guessBetRateTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.guess_color_blue_text, "field 'guessColorBlueText' and method 'onViewClicked'");
		target.guessColorBlueText = Utils.castView(view, R.id.guess_color_blue_text, "field 'guessColorBlueText'", ImageView.class);
		view2131297036 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.guess_color_orangle_text, "field 'guessColorOrangleText' and method 'onViewClicked'");
		target.guessColorOrangleText = Utils.castView(view, R.id.guess_color_orangle_text, "field 'guessColorOrangleText'", ImageView.class);
		view2131297038 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.guess_color_purple_text, "field 'guessColorPurpleText' and method 'onViewClicked'");
		target.guessColorPurpleText = Utils.castView(view, R.id.guess_color_purple_text, "field 'guessColorPurpleText'", ImageView.class);
		view2131297040 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.guess_bet_tv, "field 'guessBetTv' and method 'onViewClicked'");
		target.guessBetTv = Utils.castView(view, R.id.guess_bet_tv, "field 'guessBetTv'", TextView.class);
		view2131297034 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.guessBetHintTv = Utils.findRequiredViewAsType(source, R.id.guess_bet_hint_tv, "field 'guessBetHintTv'", TextView.class);
		target.guessNumContentLayout = Utils.findRequiredViewAsType(source, R.id.guess_num_content_layout, "field 'guessNumContentLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GuessColorShowDialog target = this.target;
		// Stops a second unbind from running.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.dialogLuckyCardOverLayout = null;
		target.guessBallCountdownTimeTv = null;
		target.backStep = null;
		target.guessBetRateTv = null;
		target.guessColorBlueText = null;
		target.guessColorOrangleText = null;
		target.guessColorPurpleText = null;
		target.guessBetTv = null;
		target.guessBetHintTv = null;
		target.guessNumContentLayout = null;

		// Removing the listeners means the views no longer call back into the dialog.
		view2131296419.setOnClickListener(null);
		view2131296419 = null;
		view2131297036.setOnClickListener(null);
		view2131297036 = null;
		view2131297038.setOnClickListener(null);
		view2131297038 = null;
		view2131297040.setOnClickListener(null);
		view2131297040 = null;
		view2131297034.setOnClickListener(null);
		view2131297034 = null;
	}
}

/*
 * Connects GuessRightResultDialog's annotated fields and its click handler to views in its layout.
 * The constructor looks up each required id in a source view, assigns the fields and attaches
 * debounced click listeners that forward to onViewClicked. unbind clears those fields and
 * listeners and may succeed only once per instance.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessRightResultDialog_ViewBinding implements Unbinder {
    private GuessRightResultDialog target;

    private View viewContinueTv;
    private View viewGoToUseLayout;

    @UiThread
    public GuessRightResultDialog_ViewBinding(GuessRightResultDialog target) {
        // Uses the dialog window's decor view as the search root, so the window must already hold
        // the content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuessRightResultDialog_ViewBinding(final GuessRightResultDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has a different type. Bad
        // layout changes therefore fail at bind time rather than later.
        target.guessNumTv = Utils.findRequiredViewAsType(source, R.id.guess_num_tv, "field 'guessNumTv'", TextView.class);
        target.guessResultText = Utils.findRequiredViewAsType(source, R.id.guess_result_text, "field 'guessResultText'", TextView.class);
        target.guessColorRightImg = Utils.findRequiredViewAsType(source, R.id.guess_color_right_img, "field 'guessColorRightImg'", ImageView.class);
        target.colorName = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'colorName'", TextView.class);
        target.colorDes = Utils.findRequiredViewAsType(source, R.id.color_des, "field 'colorDes'", TextView.class);
        target.colorLabel = Utils.findRequiredViewAsType(source, R.id.color_label, "field 'colorLabel'", TextView.class);
        // go_to_use_layout is both a field and a click target. The view is kept in
        // viewGoToUseLayout so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.go_to_use_layout, "field 'goToUseLayout' and method 'onViewClicked'");
        target.goToUseLayout = Utils.castView(view, R.id.go_to_use_layout, "field 'goToUseLayout'", RelativeLayout.class);
        viewGoToUseLayout = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not start the coupon activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // continue_tv has no field in the dialog, only a click binding, so its view is kept just
        // for unbinding.
        view = Utils.findRequiredView(source, R.id.continue_tv, "method 'onViewClicked'");
        viewContinueTv = view;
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
        GuessRightResultDialog target = this.target;
        // target is nulled before the views are cleared, so a second unbind call hits this check
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guessNumTv = null;
        target.guessResultText = null;
        target.guessColorRightImg = null;
        target.colorName = null;
        target.colorDes = null;
        target.colorLabel = null;
        target.goToUseLayout = null;

        // Removing the listeners stops clicks from reaching a dialog whose fields are now null.
        viewGoToUseLayout.setOnClickListener(null);
        viewGoToUseLayout = null;
        viewContinueTv.setOnClickListener(null);
        viewContinueTv = null;
    }
}

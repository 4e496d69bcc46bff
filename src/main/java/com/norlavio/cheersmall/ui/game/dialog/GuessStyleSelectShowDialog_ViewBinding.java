/*
 * Connects a GuessStyleSelectShowDialog to its layout. The constructor looks up each required view
 * in the dialog's layout by id and stores it in the dialog's fields. It also gives six layouts
 * debounced click listeners, and all six call the dialog's one onViewClicked method. The six
 * clickable views are kept in this object's own fields so that unbind can later remove their
 * listeners. Build the binding only after the dialog's content is in place, because a required id
 * that is missing makes the lookup throw. unbind works only once.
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

public class GuessStyleSelectShowDialog_ViewBinding implements Unbinder {
    /**
     * The dialog being bound. unbind sets it to null and uses that null to detect a second unbind.
     */
    private GuessStyleSelectShowDialog target;

    /**
     * These six views are held so that unbind can clear their click listeners. Three of them, the
     * sum layouts, have no matching field on the dialog, so this is the only reference the binding
     * keeps to them.
     */
    private View viewAndSumLayout;
    private View viewNumSumLayout;
    private View viewColorGuessLayout;
    private View viewColorSumLayout;
    private View viewNumGuessLayout;
    private View viewColorNumGuessLayout;

    @UiThread
    public GuessStyleSelectShowDialog_ViewBinding(GuessStyleSelectShowDialog target) {
        // This overload binds against the decor view of the dialog's window, so the dialog must
        // already have its content view set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuessStyleSelectShowDialog_ViewBinding(final GuessStyleSelectShowDialog target, View source) {
        this.target = target;

        // Each lookup finds the view and casts it. The quoted text names the field in the
        // exception message if the id is missing or the view has the wrong type.
        target.dialogLuckyCardOverLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_card_over_layout, "field 'dialogLuckyCardOverLayout'", RelativeLayout.class);
        target.guessBallCountdownTimeTv = Utils.findRequiredViewAsType(source, R.id.guess_ball_countdown_time_tv, "field 'guessBallCountdownTimeTv'", TextView.class);
        target.colorName = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'colorName'", TextView.class);
        target.colorDes = Utils.findRequiredViewAsType(source, R.id.color_des, "field 'colorDes'", TextView.class);
        target.colorLabel = Utils.findRequiredViewAsType(source, R.id.color_label, "field 'colorLabel'", TextView.class);
        target.colorGuessImg = Utils.findRequiredViewAsType(source, R.id.color_guess_img, "field 'colorGuessImg'", ImageView.class);
        View view;
        // A view that is both a field and a click target is found once. It is cast for the dialog
        // field, and the uncast reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.color_guess_layout, "field 'colorGuessLayout' and method 'onViewClicked'");
        target.colorGuessLayout = Utils.castView(view, R.id.color_guess_layout, "field 'colorGuessLayout'", RelativeLayout.class);
        viewColorGuessLayout = view;
        // The debouncing listener ignores further clicks until the main thread runs a re-enable
        // that was posted after the first click, so a quick double tap produces only one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners pass the clicked view to the same method, so v is the only
                // thing that tells the buttons apart.
                target.onViewClicked(v);
            }
        });
        target.numName = Utils.findRequiredViewAsType(source, R.id.num_name, "field 'numName'", TextView.class);
        target.numDes = Utils.findRequiredViewAsType(source, R.id.num_des, "field 'numDes'", TextView.class);
        target.numLabel = Utils.findRequiredViewAsType(source, R.id.num_label, "field 'numLabel'", TextView.class);
        target.numGuessImg = Utils.findRequiredViewAsType(source, R.id.num_guess_img, "field 'numGuessImg'", ImageView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.num_guess_layout, "field 'numGuessLayout' and method 'onViewClicked'");
        target.numGuessLayout = Utils.castView(view1, R.id.num_guess_layout, "field 'numGuessLayout'", RelativeLayout.class);
        viewNumGuessLayout = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.colorNumName = Utils.findRequiredViewAsType(source, R.id.color_num_name, "field 'colorNumName'", TextView.class);
        target.colorNumDes = Utils.findRequiredViewAsType(source, R.id.color_num_des, "field 'colorNumDes'", TextView.class);
        target.colorNumLabel = Utils.findRequiredViewAsType(source, R.id.color_num_label, "field 'colorNumLabel'", TextView.class);
        target.colorNumGuessImg = Utils.findRequiredViewAsType(source, R.id.color_num_guess_img, "field 'colorNumGuessImg'", ImageView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.color_num_guess_layout, "field 'colorNumGuessLayout' and method 'onViewClicked'");
        target.colorNumGuessLayout = Utils.castView(view2, R.id.color_num_guess_layout, "field 'colorNumGuessLayout'", RelativeLayout.class);
        viewColorNumGuessLayout = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3;
        // The sum layouts are bound only for clicks, with no dialog field, so the description
        // names just the method.
        view3 = Utils.findRequiredView(source, R.id.color_sum_layout, "method 'onViewClicked'");
        viewColorSumLayout = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.num_sum_layout, "method 'onViewClicked'");
        viewNumSumLayout = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.and_sum_layout, "method 'onViewClicked'");
        viewAndSumLayout = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is set to null before any work. A second
        // call therefore fails with IllegalStateException instead of running again.
        GuessStyleSelectShowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the dialog's view fields to null drops its references into the layout, so code
        // that touches them after unbinding sees null.
        target.dialogLuckyCardOverLayout = null;
        target.guessBallCountdownTimeTv = null;
        target.colorName = null;
        target.colorDes = null;
        target.colorLabel = null;
        target.colorGuessImg = null;
        target.colorGuessLayout = null;
        target.numName = null;
        target.numDes = null;
        target.numLabel = null;
        target.numGuessImg = null;
        target.numGuessLayout = null;
        target.colorNumName = null;
        target.colorNumDes = null;
        target.colorNumLabel = null;
        target.colorNumGuessImg = null;
        target.colorNumGuessLayout = null;

        // Each listener is removed before its reference is dropped. After that, taps on these
        // views, if they are still on screen, no longer reach the dialog.
        viewColorGuessLayout.setOnClickListener(null);
        viewColorGuessLayout = null;
        viewNumGuessLayout.setOnClickListener(null);
        viewNumGuessLayout = null;
        viewColorNumGuessLayout.setOnClickListener(null);
        viewColorNumGuessLayout = null;
        viewColorSumLayout.setOnClickListener(null);
        viewColorSumLayout = null;
        viewNumSumLayout.setOnClickListener(null);
        viewNumSumLayout = null;
        viewAndSumLayout.setOnClickListener(null);
        viewAndSumLayout = null;
    }
}

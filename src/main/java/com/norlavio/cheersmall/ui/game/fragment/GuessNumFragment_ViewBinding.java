/*
 * Connects GuessNumFragment to its inflated layout. The constructor finds the six option views in
 * the source view, assigns them to the fragment's fields, and gives each one a click listener that
 * forwards to the fragment's onViewClicked. It keeps its own reference to each view so that unbind
 * can detach those listeners after the fragment's fields have been cleared. The constructor has to
 * run before any tap is handled, and unbind can succeed only once per binding.
 */
package com.norlavio.cheersmall.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessNumFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private GuessNumFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those fields first and still
     * needs these views to remove their listeners.
     */
    private View guessNumOneView;
    private View guessNumTwoView;
    private View guessNumThreeView;
    private View guessNumFourView;
    private View guessNumFiveView;
    private View guessNumSixView;

    @UiThread
    public GuessNumFragment_ViewBinding(final GuessNumFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout and uses the description string
        // in its message, so a layout missing any option fails at bind time instead of on the
        // first tap.
        view = Utils.findRequiredView(source, R.id.guess_num_one_text, "field 'guessNumOneText' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before it is stored in the fragment
        // field.
        target.guessNumOneText = Utils.castView(view, R.id.guess_num_one_text, "field 'guessNumOneText'", TextView.class);
        guessNumOneView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession and passes the
        // clicked view on, so onViewClicked gets its id and toggles just that option.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // The other five options repeat the same lookup, cast and listener steps with their own
        // ids and fields.
        view = Utils.findRequiredView(source, R.id.guess_num_two_text, "field 'guessNumTwoText' and method 'onViewClicked'");
        target.guessNumTwoText = Utils.castView(view, R.id.guess_num_two_text, "field 'guessNumTwoText'", TextView.class);
        guessNumTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.guess_num_three_text, "field 'guessNumThreeText' and method 'onViewClicked'");
        target.guessNumThreeText = Utils.castView(view, R.id.guess_num_three_text, "field 'guessNumThreeText'", TextView.class);
        guessNumThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.guess_num_four_text, "field 'guessNumFourText' and method 'onViewClicked'");
        target.guessNumFourText = Utils.castView(view, R.id.guess_num_four_text, "field 'guessNumFourText'", TextView.class);
        guessNumFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.guess_num_five_text, "field 'guessNumFiveText' and method 'onViewClicked'");
        target.guessNumFiveText = Utils.castView(view, R.id.guess_num_five_text, "field 'guessNumFiveText'", TextView.class);
        guessNumFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.guess_num_six_text, "field 'guessNumSixText' and method 'onViewClicked'");
        target.guessNumSixText = Utils.castView(view, R.id.guess_num_six_text, "field 'guessNumSixText'", TextView.class);
        guessNumSixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the fragment's view fields
        // can still be reset after this.target is null.
        GuessNumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guessNumOneText = null;
        target.guessNumTwoText = null;
        target.guessNumThreeText = null;
        target.guessNumFourText = null;
        target.guessNumFiveText = null;
        target.guessNumSixText = null;

        // Each listener is removed before its view reference is dropped, so a tap that arrives
        // after unbind no longer reaches the fragment.
        guessNumOneView.setOnClickListener(null);
        guessNumOneView = null;
        guessNumTwoView.setOnClickListener(null);
        guessNumTwoView = null;
        guessNumThreeView.setOnClickListener(null);
        guessNumThreeView = null;
        guessNumFourView.setOnClickListener(null);
        guessNumFourView = null;
        guessNumFiveView.setOnClickListener(null);
        guessNumFiveView = null;
        guessNumSixView.setOnClickListener(null);
        guessNumSixView = null;
    }
}

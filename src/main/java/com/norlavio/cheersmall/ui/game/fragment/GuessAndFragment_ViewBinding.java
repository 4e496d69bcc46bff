/*
 * Connects GuessAndFragment's twelve view fields to the views of an inflated layout and routes
 * their taps to the fragment. The constructor works through each id in turn. It finds the view in
 * source, checks its type, stores it both in the fragment field and in a local click-view field,
 * and attaches a debouncing listener that calls onViewClicked. unbind reverses this: it clears the
 * fragment fields, detaches every listener and drops the binder's own references. The constructor
 * must run once before unbind, and unbind may run only once, because target doubles as the "still
 * bound" flag.
 */
package com.norlavio.cheersmall.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessAndFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment whose fields are filled. It is set to null by unbind, which is how a
     * second unbind is detected.
     */
    private GuessAndFragment target;
    /**
     * Each click-view field keeps the view a listener was attached to, one per bound id, so unbind
     * can detach it without going through the fragment's fields.
     */
    private View guessNumOneClickView;
    private View guessNumTwoClickView;
    private View guessNumThreeClickView;
    private View guessNumFourClickView;
    private View guessNumFiveClickView;
    private View guessNumSixClickView;
    private View guessColorBlueClickView;
    private View guessColorBlueRightClickView;
    private View guessColorOrangleClickView;
    private View guessColorOrangleRightClickView;
    private View guessColorPurpleClickView;
    private View guessColorPurpleRightClickView;

    @UiThread
    public GuessAndFragment_ViewBinding(final GuessAndFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source. The description string is
        // used only in that error message.
        view = Utils.findRequiredView(source, R.id.guess_num_one_text, "field 'guessNumOneText' and method 'onViewClicked'");
        // castView checks the view's class against the field type: TextView for the numbers and
        // ImageView for the swatches and check images.
        target.guessNumOneText = Utils.castView(view, R.id.guess_num_one_text, "field 'guessNumOneText'", TextView.class);
        guessNumOneClickView = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes the listener. Debouncing means a quick double tap is handled once rather
        // than toggling the state twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through unchanged, and onViewClicked switches on its
                // id.
                target.onViewClicked(clickedView);
            }
        });
        // The remaining number views repeat the same find, cast, store and listen steps.
        view = Utils.findRequiredView(source, R.id.guess_num_two_text, "field 'guessNumTwoText' and method 'onViewClicked'");
        target.guessNumTwoText = Utils.castView(view, R.id.guess_num_two_text, "field 'guessNumTwoText'", TextView.class);
        guessNumTwoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_num_three_text, "field 'guessNumThreeText' and method 'onViewClicked'");
        target.guessNumThreeText = Utils.castView(view, R.id.guess_num_three_text, "field 'guessNumThreeText'", TextView.class);
        guessNumThreeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_num_four_text, "field 'guessNumFourText' and method 'onViewClicked'");
        target.guessNumFourText = Utils.castView(view, R.id.guess_num_four_text, "field 'guessNumFourText'", TextView.class);
        guessNumFourClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_num_five_text, "field 'guessNumFiveText' and method 'onViewClicked'");
        target.guessNumFiveText = Utils.castView(view, R.id.guess_num_five_text, "field 'guessNumFiveText'", TextView.class);
        guessNumFiveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_num_six_text, "field 'guessNumSixText' and method 'onViewClicked'");
        target.guessNumSixText = Utils.castView(view, R.id.guess_num_six_text, "field 'guessNumSixText'", TextView.class);
        guessNumSixClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The colour swatches are bound as ImageView, matching their field type even though their
        // names end in Text.
        view = Utils.findRequiredView(source, R.id.guess_color_blue_text, "field 'guessColorBlueText' and method 'onViewClicked'");
        target.guessColorBlueText = Utils.castView(view, R.id.guess_color_blue_text, "field 'guessColorBlueText'", ImageView.class);
        guessColorBlueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The check-mark images get the same listener, so tapping a visible check mark also
        // reaches onViewClicked and toggles its colour.
        view = Utils.findRequiredView(source, R.id.guess_color_blue_right_img, "field 'guessColorBlueRightImg' and method 'onViewClicked'");
        target.guessColorBlueRightImg = Utils.castView(view, R.id.guess_color_blue_right_img, "field 'guessColorBlueRightImg'", ImageView.class);
        guessColorBlueRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_color_orangle_text, "field 'guessColorOrangleText' and method 'onViewClicked'");
        target.guessColorOrangleText = Utils.castView(view, R.id.guess_color_orangle_text, "field 'guessColorOrangleText'", ImageView.class);
        guessColorOrangleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_color_orangle_right_img, "field 'guessColorOrangleRightImg' and method 'onViewClicked'");
        target.guessColorOrangleRightImg = Utils.castView(view, R.id.guess_color_orangle_right_img, "field 'guessColorOrangleRightImg'", ImageView.class);
        guessColorOrangleRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_color_purple_text, "field 'guessColorPurpleText' and method 'onViewClicked'");
        target.guessColorPurpleText = Utils.castView(view, R.id.guess_color_purple_text, "field 'guessColorPurpleText'", ImageView.class);
        guessColorPurpleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_color_purple_right_img, "field 'guessColorPurpleRightImg' and method 'onViewClicked'");
        target.guessColorPurpleRightImg = Utils.castView(view, R.id.guess_color_purple_right_img, "field 'guessColorPurpleRightImg'", ImageView.class);
        guessColorPurpleRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is read and cleared before anything else, so a repeated call throws
        // IllegalStateException instead of touching views a second time.
        GuessAndFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding on to views from the released
        // layout.
        target.guessNumOneText = null;
        target.guessNumTwoText = null;
        target.guessNumThreeText = null;
        target.guessNumFourText = null;
        target.guessNumFiveText = null;
        target.guessNumSixText = null;
        target.guessColorBlueText = null;
        target.guessColorBlueRightImg = null;
        target.guessColorOrangleText = null;
        target.guessColorOrangleRightImg = null;
        target.guessColorPurpleText = null;
        target.guessColorPurpleRightImg = null;

        // Removing each listener breaks the view-to-fragment reference held by the anonymous
        // listener. The stored views are non-null here because the constructor set every one of
        // them.
        guessNumOneClickView.setOnClickListener(null);
        guessNumOneClickView = null;
        guessNumTwoClickView.setOnClickListener(null);
        guessNumTwoClickView = null;
        guessNumThreeClickView.setOnClickListener(null);
        guessNumThreeClickView = null;
        guessNumFourClickView.setOnClickListener(null);
        guessNumFourClickView = null;
        guessNumFiveClickView.setOnClickListener(null);
        guessNumFiveClickView = null;
        guessNumSixClickView.setOnClickListener(null);
        guessNumSixClickView = null;
        guessColorBlueClickView.setOnClickListener(null);
        guessColorBlueClickView = null;
        guessColorBlueRightClickView.setOnClickListener(null);
        guessColorBlueRightClickView = null;
        guessColorOrangleClickView.setOnClickListener(null);
        guessColorOrangleClickView = null;
        guessColorOrangleRightClickView.setOnClickListener(null);
        guessColorOrangleRightClickView = null;
        guessColorPurpleClickView.setOnClickListener(null);
        guessColorPurpleClickView = null;
        guessColorPurpleRightClickView.setOnClickListener(null);
        guessColorPurpleRightClickView = null;
    }
}

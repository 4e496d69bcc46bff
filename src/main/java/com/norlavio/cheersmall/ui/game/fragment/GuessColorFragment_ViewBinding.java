/*
 * Connects GuessColorFragment's six image fields to an inflated layout and routes their taps to
 * onViewClicked. The constructor finds each id in source, checks that it is an ImageView, stores
 * it in the fragment field and in a local click-view field, and attaches a debouncing listener.
 * unbind clears the fragment fields and detaches and drops every listener. target doubles as the
 * "still bound" flag, so unbind may run only once after construction.
 */
package com.norlavio.cheersmall.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class GuessColorFragment_ViewBinding implements Unbinder {
    /**
     * This is the fragment being filled. It becomes null after unbind, which makes a second unbind
     * call throw.
     */
    private GuessColorFragment target;
    /**
     * These keep the views that listeners were attached to, one per bound id, so unbind can remove
     * each listener.
     */
    private View guessColorBlueClickView;
    private View guessColorBlueRightClickView;
    private View guessColorOrangleClickView;
    private View guessColorOrangleRightClickView;
    private View guessColorPurpleClickView;
    private View guessColorPurpleRightClickView;

    @UiThread
    public GuessColorFragment_ViewBinding(final GuessColorFragment target, View source) {
        this.target = target;

        View view;
        // The description string appears only in the exception thrown when the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.guess_color_blue_text, "field 'guessColorBlueText' and method 'onViewClicked'");
        target.guessColorBlueText = Utils.castView(view, R.id.guess_color_blue_text, "field 'guessColorBlueText'", ImageView.class);
        guessColorBlueClickView = view;
        // The anonymous listener captures target, keeping the fragment reachable from the view
        // until unbind. Debouncing makes a fast double tap count once instead of flipping the tag
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The check images also forward taps, so tapping a visible check mark toggles its colour
        // off.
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
        // Reading and then clearing target first guards against a second call, which throws
        // IllegalStateException.
        GuessColorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views from the released layout.
        target.guessColorBlueText = null;
        target.guessColorBlueRightImg = null;
        target.guessColorOrangleText = null;
        target.guessColorOrangleRightImg = null;
        target.guessColorPurpleText = null;
        target.guessColorPurpleRightImg = null;

        // Detaching the listeners removes the views' reference to the fragment through the
        // captured target. Each stored view is non-null because the constructor assigned them all.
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

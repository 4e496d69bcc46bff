/*
 * Animates a view's height by writing each value of an integer ValueAnimator into the view's
 * layout params.
 */
package com.norlavio.cheersmall.ui.detail.view.expandable;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class LayoutAnimator {

    /**
     * Returns the animator unstarted, with its default duration, so the caller sets timing and
     * starts it; the view must already have layout params.
     */
    public static Animator ofHeight(View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        LayoutHeightUpdateListener bgAnimUpdateListener = new LayoutHeightUpdateListener(view);
        animator.addUpdateListener(bgAnimUpdateListener);
        return animator;
    }

    public static class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View _view;

        public LayoutHeightUpdateListener(View view) {
            _view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams lp = _view.getLayoutParams();
            lp.height = (Integer) animation.getAnimatedValue();
            // Reassigning the params makes the view request a new layout on every frame.
            _view.setLayoutParams(lp);
        }
    }
}

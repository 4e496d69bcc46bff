/*
 * Sizes a FrameLayout at a fraction of its measured content height. Expand and collapse requests
 * either set the fraction directly or drive a ValueAnimator, and each animation frame goes through
 * update. update stores the fraction and state, toggles visibility, requests layout and notifies
 * the listener. Reversing direction mid-animation cancels the running animator and starts a new
 * one from the current fraction.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * 可展开的布局：高度按展开比例（0 收起，1 展开）取子布局高度的一部分，展开与收起可带动画。
 * 每次比例变化都报告给监听者，带上当前状态（0 收起，1 收起中，2 展开中，3 展开）。
 */
public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    /**
     * Animation length in milliseconds, the same for both directions.
     */
    private static final int DURATION = 300;

    /**
     * Current fraction read by onMeasure; it starts at 0, which matches the GONE visibility set in
     * the constructors.
     */
    private float expansion;
    private int state = COLLAPSED;
    private Interpolator interpolator = new LinearInterpolator();
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public interface OnExpansionUpdateListener {
        /**
         * isChange 为 true 表示状态与上一次报告的不同
         */
        void onExpansionUpdate(boolean isChange, float expansionFraction, int state);
    }

    public ExpandableLayout(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured normally and then the height is scaled. For example, 400 px of
        // content at 0.25 gives 100 px, and round keeps the result an int.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * A layout that is still expanding counts as expanded, so calling expand() mid-expansion is
     * ignored while calling collapse() reverses it.
     */
    private boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // A repeated request in the current direction returns here and leaves any running
        // animation untouched.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1 : 0;
        // Cancelling first stops the old animator's frames from competing with the new change. The
        // old animator's canceled flag keeps its end handler from snapping to 0 or 1.
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            // Without animation, the fraction jumps straight to 0 or 1, which setExpansion maps to
            // COLLAPSED or EXPANDED.
            setExpansion(target);
            return;
        }
        // Starts from the current fraction, so a reversal partway through (say at 0.6) animates
        // from 0.6 to 0 instead of jumping.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(interpolator);
        animator.setDuration(DURATION);
        final int moving = expand ? EXPANDING : COLLAPSING;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                update((Float) animation.getAnimatedValue(), moving);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // ValueAnimator calls onAnimationEnd after onAnimationCancel, so this flag marks a
                // run that was interrupted.
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    // A run that finished normally settles on the exact end value and the matching
                    // resting state.
                    setExpansion(moving == EXPANDING ? 1 : 0);
                }
            }
        });
        // Reports the moving state once before the first frame, so the listener sees isChange true
        // immediately.
        update(expansion, moving);
        animator.start();
    }

    private void setExpansion(float value) {
        // Only 0 and 1 map to resting states; any other fraction keeps the current state.
        update(value, value == 0 ? COLLAPSED : value == 1 ? EXPANDED : state);
    }

    private void update(float value, int newState) {
        // Compared before state is overwritten, so later frames of the same animation report
        // false.
        boolean isChange = newState != state;
        expansion = value;
        state = newState;
        // GONE at 0, so a collapsed layout takes no space and receives no touches.
        setVisibility(value == 0 ? GONE : VISIBLE);
        // Needed so that onMeasure runs again with the new fraction.
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(isChange, value, newState);
        }
    }
}

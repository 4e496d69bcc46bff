/*
 * Animates the text over 300ms from the last target value to the new one, formatting each frame
 * with two decimals.
 */
package com.norlavio.cheersmall.view.number;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/** 显示价格，换数时从旧值滚动到新值（两位小数） */
public class NumberFlipView extends TextView {
    private float mNumber;
    private ValueAnimator mAnimator;

    public NumberFlipView(Context context) {
        super(context);
    }

    public NumberFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlipNumber(float number) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the previous target, not from the value on screen, so a call made
        // mid-animation jumps there first; the first call starts from 0.
        mAnimator = ValueAnimator.ofFloat(mNumber, number);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Locale.US keeps a dot as the decimal mark: 12.5 shows 12.50.
                setText(String.format(Locale.US, "%.2f", (Float) animation.getAnimatedValue()));
            }
        });
        mNumber = number;
        mAnimator.start();
    }
}

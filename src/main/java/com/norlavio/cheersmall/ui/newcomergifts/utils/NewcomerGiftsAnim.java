/*
 * Shared helpers that start animations on a given view, each lasting DURATION (500 ms) except the
 * breathing scale.
 */
package com.norlavio.cheersmall.ui.newcomergifts.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 新人礼弹窗的动画：大图呼吸缩放，关闭时淡出、缩小并飞向小图
 */
public enum NewcomerGiftsAnim {
    INSTANCE;

    private static final long DURATION = 500;

    /** 以中心为轴反复缩放，clearAnimation 停止 */
    public void startScaleBreathAnimation(View view, float fromX, float toX, float fromY, float toY) {
        ScaleAnimation breath = new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Each half-cycle lasts 1000 ms, and REVERSE plays it backwards, so the view grows from
        // the from-scale to the to-scale and shrinks again without end.
        breath.setDuration(DURATION * 2);
        breath.setRepeatCount(Animation.INFINITE);
        breath.setRepeatMode(Animation.REVERSE);
        view.startAnimation(breath);
    }

    public void startAlphaAnimation(View view, int toAlpha) {
        // Fades from the current alpha; the int target allows only whole values such as 0 or 1.
        ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), toAlpha).setDuration(DURATION).start();
    }

    public void startScaleAnimation(View view, int toScaleX, int toScaleY) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), toScaleX),
                ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), toScaleY));
        set.setDuration(DURATION).start();
    }

    /** 平移 x、y 像素；返回已开始的动画，供调用方监听结束 */
    public Animator startTranslationAnimation(View view, int translationX, int translationY) {
        AnimatorSet set = new AnimatorSet();
        // Both axes start at 0, not at the current translation, so a view that has already moved
        // jumps back before it animates.
        set.playTogether(ObjectAnimator.ofFloat(view, "translationX", 0, translationX),
                ObjectAnimator.ofFloat(view, "translationY", 0, translationY));
        set.setDuration(DURATION).start();
        return set;
    }
}

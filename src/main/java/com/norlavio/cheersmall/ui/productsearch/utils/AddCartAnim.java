/*
 * Plays an add-to-cart animation in two chained stages. doAnims records the two views, and doScale
 * shrinks the start view while moving it toward the end view over 500 ms. When that set ends,
 * doShake jiggles the end view. vFrom and vTo are fields read by both stages, so a new doAnims
 * call before the shake redirects it to the new end view. Errors are printed, not thrown.
 */
package com.norlavio.cheersmall.ui.productsearch.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.os.Build;
import android.view.View;
import android.view.animation.CycleInterpolator;

/**
 * 加入购物车动画逻辑
 */
public class AddCartAnim {
    //起始点
    private View vFrom;
    //终点
    private View vTo;

    /**
     * Null views end the call silently. Both views should already be laid out, because the sizes
     * and screen positions below come from measurement.
     */
    public void doAnims(View startV, View endV) {
        try {
            if (startV == null || endV == null) {
                return;
            }
            vFrom = startV;
            vTo = endV;
            doScale();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private DoAnimationListener listener;

    public interface DoAnimationListener {
        public void doScale();

        public void doMove();

        public void doShake();
    }

    public void setDoAnimationListener(DoAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * 缩放并沿曲线飞向终点
     */
    private void doScale() {
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        try {
            if (listener != null) {
                listener.doScale();
            }
            float vFromWidth = vFrom.getMeasuredWidth();
            float vFromHeight = vFrom.getMeasuredHeight();
            // Scales vFrom down to a quarter of vTo: with vTo 80 px wide and vFrom 200 px wide,
            // vToWidth is 20 and sX is 20 / 200 = 0.1.
            float vToWidth = vTo.getMeasuredWidth() / 4f;
            float vToHeight = vTo.getMeasuredHeight() / 4f;
            float sX = vToWidth / vFromWidth;
            float sY = vToHeight / vFromHeight;
            ObjectAnimator scaleAnimatorx = ObjectAnimator.ofFloat(vFrom, "scaleX", 1.0f, sX);
            ObjectAnimator scaleAnimatory = ObjectAnimator.ofFloat(vFrom, "scaleY", 1.0f, sY);
            if (listener != null) {
                listener.doMove();
            }
            int[] fArr = new int[2];
            vFrom.getLocationOnScreen(fArr);
            int[] tArr = new int[2];
            vTo.getLocationOnScreen(tArr);
            // With fArr (100, 900), tArr (600, 1500) and vTo at 80 by 80, c is 250, x is 600 - 100
            // - 20 = 480 and y is 1500 - 900 - 40 = 560. The quarter and half of vTo use integer
            // division.
            int c = (tArr[0] - fArr[0]) / 2;
            float x = tArr[0] - fArr[0] - vTo.getMeasuredWidth() / 4;
            float y = tArr[1] - fArr[1] - vTo.getMeasuredHeight() / 2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Path path = new Path();
                // The path starts at (0, 0) and bends through (c, -500), a point above the start
                // since screen y grows downward, so the view arcs up before landing.
                path.quadTo(c, -500, x, y);
                ObjectAnimator animator = ObjectAnimator.ofFloat(vFrom, "TranslationX", "TranslationY", path);
                scaleAnimatorSet.playTogether(scaleAnimatorx, scaleAnimatory, animator);//动画组
            } else {
                ObjectAnimator animator = ObjectAnimator.ofFloat(vFrom, "TranslationX", x);
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(vFrom, "TranslationY", y);
                scaleAnimatorSet.playTogether(scaleAnimatorx, scaleAnimatory, animator,
                        animator1);//动画组
            }
            scaleAnimatorSet.setDuration(500);
            scaleAnimatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    doShake();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            scaleAnimatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
            scaleAnimatorSet.cancel();
        }
    }

    /***
     * 购物车的抖动动态
     */
    private void doShake() {
        try {
            if (listener != null) {
                listener.doShake();
            }
            float s = 1f;
            float f = -10f;
            ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(vTo,
                    "TranslationX", s, f);
            // The interpolator runs two sine cycles per 200 ms pass, so translationX swings past
            // both 1 and -10. The one repeat makes two passes.
            shakeAnimator.setInterpolator(new CycleInterpolator(2));
            shakeAnimator.setDuration(200);
            shakeAnimator.setRepeatCount(1);
            shakeAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

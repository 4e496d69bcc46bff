/*
 * Slides a view horizontally with a one-value translationX animation over durnum milliseconds,
 * either right by the view's full width or back to no offset.
 */
package com.norlavio.cheersmall.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimatorUtils {

    public static void startOnRightLeftToRight(View mView, int durnum) {
        // The width is read when the call is made, so a view that has not been laid out yet has
        // width 0 and does not move.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mView, "translationX",
                new float[]{mView.getWidth()});
        translationX.setDuration(durnum);
        translationX.start();
    }

    public static void startOnRightRightToLeft(View mView, int durnum) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(mView, "translationX",
                new float[]{0});
        translationX.setDuration(durnum);
        translationX.start();
    }
}

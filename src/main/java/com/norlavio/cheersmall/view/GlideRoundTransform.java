/*
 * Rounds all four corners, since it never calls setExceptCorner.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;

/** Glide 四角圆角变换，半径以 dp 计 */
public class GlideRoundTransform extends RoundTransform {

    public GlideRoundTransform(Context context, int dp) {
        super(context, dp);
    }
}

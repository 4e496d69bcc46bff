/*
 * Rounds only the top corners; the bottom two are marked to be squared off again after drawing.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;

/** Glide 上方两角圆角变换，半径以 dp 计 */
public class GlideTopRoundTransform extends RoundTransform {

    public GlideTopRoundTransform(Context context, int dp) {
        super(context, dp);
        setExceptCorner(false, false, true, true);
    }
}

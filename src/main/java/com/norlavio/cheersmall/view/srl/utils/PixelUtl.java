/*
 * Converts dp to px, rounding to the nearest pixel for non-negative values.
 */
package com.norlavio.cheersmall.view.srl.utils;

import android.content.Context;

public class PixelUtl {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

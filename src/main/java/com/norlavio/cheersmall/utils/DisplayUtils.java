/*
 * Holds the display metrics read once in init and answers screen size and unit conversions from
 * them; init must run before any getter, or sMetrics is still null.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算，MallApp.onCreate 中 init 后可用
 */
public class DisplayUtils {
    private static DisplayMetrics sMetrics;

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    public static int getWidthPixels() {
        return sMetrics.widthPixels;
    }

    public static int getHeightPixels() {
        return sMetrics.heightPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * sMetrics.density + 0.5f);
    }

    public static int px2sp(float px) {
        return (int) (px / sMetrics.scaledDensity + 0.5f);
    }
}

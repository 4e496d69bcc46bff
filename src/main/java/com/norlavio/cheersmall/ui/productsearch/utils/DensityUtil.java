package com.norlavio.cheersmall.ui.productsearch.utils;

import com.norlavio.cheersmall.utils.DisplayUtils;

/**
 * dp 转 px 与屏幕宽度（交给 DisplayUtils，MallApp.onCreate 中已 init）
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return DisplayUtils.dp2px(dp);
    }

    public static int getScreenWidth() {
        return DisplayUtils.getWidthPixels();
    }
}

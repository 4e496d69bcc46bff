package com.norlavio.cheersmall.ui.couponnew.util;

import android.app.Activity;
import android.content.Context;

import com.norlavio.cheersmall.utils.StatusBarUtil;

/**
 * 沉浸式状态栏：内容延伸到状态栏下，页面用状态栏高度给顶部留位置。
 */
public class StatusbarUtils {

    public static void enableTranslucentStatusbar(Activity activity) {
        StatusBarUtil.setTranslucentStatus(activity);
    }

    /** 状态栏高度(px)，系统没有给出时为 0 */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

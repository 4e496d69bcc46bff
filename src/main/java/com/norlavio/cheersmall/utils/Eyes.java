/*
 * Sets the status bar of an activity's window in one of three ways: a solid colour, a solid colour
 * with dark icons, or a transparent or tinted bar with the content laid out beneath it. Each
 * method clears the translucent flag and adds the draws-system-bar-backgrounds flag before setting
 * the colour. The window only paints a colour given to setStatusBarColor when both of these flags
 * are in that state.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class Eyes {

    /** 设置状态栏颜色，字体颜色不变 */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    /** 设置状态栏颜色，并使用深色字体(浅色背景) */
    public static void setStatusBarLightModeTwo(Activity activity, int color) {
        setStatusBarColor(activity, color);
        View decor = activity.getWindow().getDecorView();
        // The light-status-bar flag is only ever added here, never cleared, so it stays on for
        // this window after the call.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 内容延伸到状态栏下
     *
     * @param hideStatusBarBackground true 时状态栏透明，false 时保留半透明底色
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}

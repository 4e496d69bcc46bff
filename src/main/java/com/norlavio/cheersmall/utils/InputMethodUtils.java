/*
 * Hides or toggles the soft keyboard through the InputMethodManager reached from a view's context.
 * A null argument or a missing manager makes each method return quietly.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class InputMethodUtils {

    /** 隐藏 view 所在窗口的软键盘，view 为 null 时不做处理 */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 隐藏 activity 的软键盘 */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view is used, since hiding needs some view's window
        // token.
        hideSoftInput(view != null ? view : activity.getWindow().getDecorView());
    }

    /** 切换软键盘：未显示时为 view 显示，已显示时隐藏 */
    public static void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view only supplies the context here.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}

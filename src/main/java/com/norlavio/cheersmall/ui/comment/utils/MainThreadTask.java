package com.norlavio.cheersmall.ui.comment.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行任务
 */
public class MainThreadTask {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}

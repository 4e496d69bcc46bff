package com.norlavio.cheersmall.ui.comment.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 把任务交给主线程执行。
 */
public class MainThreadTask {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}

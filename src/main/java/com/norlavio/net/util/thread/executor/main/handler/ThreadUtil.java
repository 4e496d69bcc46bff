/*
 * Queues the runnable on the main looper, so it runs later on the main thread, even when called
 * from there.
 */
package com.norlavio.net.util.thread.executor.main.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程执行
 */
public class ThreadUtil {
    public static void execute(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

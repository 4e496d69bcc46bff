/*
 * Sends uncaught exceptions to one CrashListener instead of ending the app. install sets the
 * listener on a lazily built singleton, then posts a task that runs Looper.loop inside the main
 * thread's own message loop, catching each Throwable, logging it and passing it to the listener. A
 * default uncaught-exception handler forwards the rest.
 */
package com.norlavio.net.config;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.norlavio.net.util.LogUtil2;

public class CrashHandler {

    public interface CrashListener {
        void uncaughtException(Thread thread, Throwable throwable);
    }

    private CrashListener listener = null;

    private CrashHandler() {
    }

    private static CrashHandler getInstance() {
        if (null == instance) {
            synchronized (CrashHandler.class) {
                if (null == instance) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    private void installHandlers(CrashListener listener) {
        this.listener = listener;
        // Keep the main looper running after an exception and report it to the listener
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LogUtil2.error("handler----run");
                // Re-entering the loop after each catch keeps the main thread handling messages;
                // without it, the next exception would reach the outer loop uncaught.
                while (true) {
                    try {
                        LogUtil2.error("handler----Looper");
                        Looper.loop();
                    } catch (Throwable t) {
                        LogUtil2.error("handler----Throwable");
                        // The listener field is read on each catch, so a later install's listener
                        // is the one called.
                        if (null != CrashHandler.this.listener) {
                            LogUtil2.error("crashHandler----" + Log.getStackTraceString(t));
                            CrashHandler.this.listener.uncaughtException(Looper.getMainLooper().getThread(), t);
                        }
                    }
                }
            }
        });
        // Covers other threads, whose exceptions never pass through the main looper's try above.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (null != CrashHandler.this.listener) {
                    CrashHandler.this.listener.uncaughtException(t, e);
                }
            }
        });
    }

    public static void install(CrashListener listener) {
        CrashHandler.getInstance().installHandlers(listener);
    }

    private static CrashHandler instance;
}

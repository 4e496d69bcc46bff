/*
 * Gates android.util.Log output on one fixed level chosen from ApiConfig.testMode: 5 in test mode,
 * -1 otherwise. Each method logs only when that level exceeds its own threshold, prefixing the
 * message with a space, and the short-named methods forward to the tagged or untagged versions.
 */
package com.norlavio.net.util;

import android.util.Log;

import com.norlavio.net.config.ApiConfig;

public class LogUtil2 {
    private static final String LOG_MESSAGE = "net_message";
    /**
     * With 5 all of error (>4), warn (>3), info (>2) and debug (>1) pass; with -1 none do, so
     * outside test mode nothing is logged.
     */
    private static final int logLevel = ApiConfig.testMode ? 5 : -1;

    public static void logError(String message) {
        if (logLevel > 4)
            Log.e(LOG_MESSAGE, " " + message);
    }

    public static void logInfo(String message) {
        if (logLevel > 2)
            Log.i(LOG_MESSAGE, " " + message);
    }

    public static void logWarn(String message) {
        if (logLevel > 3)
            Log.w(LOG_MESSAGE, " " + message);
    }

    public static void logInfoWithTag(String customTag, String message) {
        if (logLevel > 2)
            Log.i(customTag, " " + message);
    }

    public static void logWarnWithTag(String customTag, String message) {
        if (logLevel > 3)
            Log.w(customTag, " " + message);
    }

    /*
     * The same logging under the names that other callers use.
     */
    public static void error(String message) {
        logError(message);
    }

    public static void info(String message) {
        logInfo(message);
    }

    public static void debug(String message) {
        if (logLevel > 1)
            Log.d(LOG_MESSAGE, " " + message);
    }

    public static void log(String message) {
        logInfo(message);
    }

    public static void logInfo(String customTag, String message) {
        logInfoWithTag(customTag, message);
    }

    public static void log(String customTag, String message) {
        logInfoWithTag(customTag, message);
    }

    public static void logTagged(String customTag, String message) {
        logInfoWithTag(customTag, message);
    }

    public static void w(String customTag, String message) {
        logWarnWithTag(customTag, message);
    }
}

/*
 * Forwards a tagged warning message to LogUtil2's tagged warning log, adding no behaviour of its
 * own.
 */
package com.norlavio.cheersmall.utils.addresslibrary.utils;

import com.norlavio.net.util.LogUtil2;

/**
 * 带 tag 的日志，交给 LogUtil2
 */
public class LogUtil {
    public static void w(String tag, String msg) {
        LogUtil2.logWarnWithTag(tag, msg);
    }
}

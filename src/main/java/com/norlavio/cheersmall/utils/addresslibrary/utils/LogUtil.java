package com.norlavio.cheersmall.utils.addresslibrary.utils;

import android.util.Log;

/**
 * 日志(地址选择库的工具类，页面也用它打警告)。
 */
public class LogUtil {

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}

/*
 * Forwards each call to the matching init method on the MallApp instance. It checks no state
 * itself, so callers decide when each SDK starts.
 */
package com.norlavio.cheersmall.utils;

import com.norlavio.cheersmall.global.MallApp;

/**
 * 第三方 SDK 初始化：统计在启动时初始化；IM、推送和百川在审核状态为 false 时才初始化
 */
public class SDKUtils {

    public static void init() {
        MallApp.getInstance().initBaidu();
    }

    public static void initImAndPush() {
        MallApp.getInstance().initEM();
        MallApp.getInstance().initUmentPush();
    }

    public static void initALiBaichuang() {
        MallApp.getInstance().initALiBaichuang();
    }
}

package com.norlavio.cheersmall.utils.share;

/**
 * 分享用的 id：微信 AppID 与小程序原始 id，启动时由静态配置(StaticConfigManager)填入
 */
public class Content {
    public static String APP_ID = "";
    public static String SMALL_APP_ID = "";
}

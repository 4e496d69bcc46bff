/*
 * Holds a string key constant for the stored login_weixin_code value.
 */
package com.norlavio.cheersmall.utils;

/**本地内容
 */
public class LocalContents {
    public static final String LOGIN_WEIXIN_CODE = "login_weixin_code";
}

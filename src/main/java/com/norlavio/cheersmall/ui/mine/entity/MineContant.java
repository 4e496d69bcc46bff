package com.norlavio.cheersmall.ui.mine.entity;

public class MineContant {
    /**
     * Values must be stored and read through these constants. The key text is what must match on
     * both sides, not the constant name.
     */
    public static final String NICK_NAME_KEY = "nice_name";
    public static final String HEAD_IMG_KEY = "head_img";
    public static final String BRIEF_USER_KEY = "brief_user";
    public static final String AREA_IN_KEY = "area_in";

    public static final String URL_COPYRIGHT ="http://www.storefront.example/copyright.html";
    public static final String URL_INTEGRAL_RULE ="http://www.storefront.example/integralRule.html";
    public static final String URL_PROTOCOL = "https://privacy.storefront-app.example/user-agreement.html";
    public static final String URL_SECRET = "https://privacy.storefront-app.example/privacy-policy.html";
}

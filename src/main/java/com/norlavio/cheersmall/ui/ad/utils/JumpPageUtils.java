/*
 * Routes an ad jump by its type. Only the "url" type opens MallWebViewActivity, with the content
 * as the page URL and a fixed title; any other type, including null, does nothing.
 */
package com.norlavio.cheersmall.ui.ad.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;

public enum JumpPageUtils {
    INSTANCE;

    public String TYPE_URL = "url";
    public String TYPE_VIDEO = "video";
    public String TYPE_GAME = "game";
    public String TYPE_LIVE = "live";

    public void jumpToPage(Context context, String type, String content) {
        if (TextUtils.equals(type, TYPE_URL)) {
            Intent intent = new Intent(context, MallWebViewActivity.class);
            intent.putExtra("web_title", "商城");
            intent.putExtra("web_url", content);
            context.startActivity(intent);
        }
    }
}

/*
 * Adds nothing to WebView: each of the three constructors forwards its arguments unchanged, so it
 * acts as a stock WebView under its own class name.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 应用内网页使用的系统 WebView；设置、JS 接口和客户端由各页面自己配置。
 */
public class NativeWebView extends WebView {

    public NativeWebView(Context context) {
        super(context);
    }

    public NativeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

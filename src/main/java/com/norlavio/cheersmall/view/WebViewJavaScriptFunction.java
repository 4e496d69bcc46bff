package com.norlavio.cheersmall.view;

/**
 * 网页 JS 接口对象的类型：实现者另加 @JavascriptInterface 方法，用 addJavascriptInterface 注册给 NativeWebView。
 */
public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}

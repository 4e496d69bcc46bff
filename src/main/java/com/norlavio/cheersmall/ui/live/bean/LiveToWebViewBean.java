/*
 * Event object holding just the URL of a page to open. It is posted over RxBus.
 */
package com.norlavio.cheersmall.ui.live.bean;

/**
 * 经 RxBus 通知打开网页
 */
public class LiveToWebViewBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

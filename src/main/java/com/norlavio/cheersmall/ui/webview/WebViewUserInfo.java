/*
 * Serializable pair of user strings for web pages, so an instance can travel in a Bundle or Intent
 * extra.
 */
package com.norlavio.cheersmall.ui.webview;

import java.io.Serializable;

public class WebViewUserInfo implements Serializable {
    private String hy_id;
    private String token;

    /**
     * The hy_uuid argument is stored in the token field, and getHy_uuid and setHy_uuid read and
     * write that same field.
     */
    public WebViewUserInfo(String hy_id, String hy_uuid) {
        this.hy_id = hy_id;
        this.token = hy_uuid;
    }

    public String getHy_id() {
        return hy_id;
    }

    public void setHy_id(String hy_id) {
        this.hy_id = hy_id;
    }

    public String getHy_uuid() {
        return token;
    }

    public void setHy_uuid(String hy_uuid) {
        this.token = hy_uuid;
    }
}

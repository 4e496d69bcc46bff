/*
 * Carries a location reply as four strings, type, status, msg and data, set together through the
 * constructor; setters allow changing any of them later.
 */
package com.norlavio.cheersmall.ui.webview;

public class LocationInfo {
    private String type;
    private String status;
    private String msg;
    private String data;

    /**
     * There is no no-argument constructor, so every instance is built with all four values given
     * at once.
     */
    public LocationInfo(String type, String status, String msg, String data) {
        this.type = type;
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

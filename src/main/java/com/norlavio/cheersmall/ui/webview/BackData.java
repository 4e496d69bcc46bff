/*
 * A bean holding one type string and nothing else.
 */
package com.norlavio.cheersmall.ui.webview;

public class BackData {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

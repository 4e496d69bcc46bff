/*
 * Pairs a date with a progress value, both strings; Serializable lets it travel whole in an Intent
 * or Bundle.
 */
package com.norlavio.cheersmall.ui.webview.entity;

import java.io.Serializable;

public class HtmlTaskEntity implements Serializable {
    private String date;
    private String progress;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}

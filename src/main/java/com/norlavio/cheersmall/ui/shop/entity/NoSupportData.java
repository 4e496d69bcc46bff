/*
 * Plain holder for a title and a total, both kept as strings, so any number in total is left for
 * the caller to parse.
 */
package com.norlavio.cheersmall.ui.shop.entity;

public class NoSupportData {
    private String title;
    private String total;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}

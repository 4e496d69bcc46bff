/*
 * Holds one product listed alongside a video: id, title, price, cover and product link, all
 * Strings. It is a plain serializable bean, not a response.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import java.io.Serializable;

/**
 * 视频相关商品
 */
public class RelatedProducts implements Serializable {
    private String id;
    private String title;
    /**
     * price is text kept as given, so parse it before comparing or summing. Every field is null
     * until set.
     */
    private String price;
    private String cover;
    private String productUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}

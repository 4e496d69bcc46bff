/*
 * Plain data holder for one product entry, the element type of ProductFeaturedAppVideoList's
 * product list. All eight fields are Strings, including both prices, so no numeric parsing,
 * formatting or arithmetic happens here, and every setter stores its argument unchanged.
 */
package com.norlavio.cheersmall.ui.productfeatured.entity;

import java.io.Serializable;

/**
 * Implements Serializable and holds only String fields, so each instance can go through Java
 * serialization as a whole.
 */
public class ProductFeaturedProductList implements Serializable {
    /**
     * A String rather than a boolean, so any flag meaning is left to the code that reads it.
     */
    private String buyButtonShow;
    /**
     * Prices stay as text; comparing or computing with them needs parsing outside this class.
     */
    private String originalPrice;
    private String proCover;
    private String proId;
    private String proPrice;
    private String proTitle;
    private String proType;
    private String proUrl;

    public String getBuyButtonShow() {
        return buyButtonShow;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getProCover() {
        return proCover;
    }

    public String getProId() {
        return proId;
    }

    public String getProPrice() {
        return proPrice;
    }

    public String getProTitle() {
        return proTitle;
    }

    public String getProType() {
        return proType;
    }

    public String getProUrl() {
        return proUrl;
    }

    public void setBuyButtonShow(String buyButtonShow) {
        this.buyButtonShow = buyButtonShow;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProCover(String proCover) {
        this.proCover = proCover;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setProPrice(String proPrice) {
        this.proPrice = proPrice;
    }

    public void setProTitle(String proTitle) {
        this.proTitle = proTitle;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public void setProUrl(String proUrl) {
        this.proUrl = proUrl;
    }
}

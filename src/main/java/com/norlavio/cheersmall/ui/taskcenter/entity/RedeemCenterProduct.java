/*
 * Plain holder for one product entry: title, marketPrice, privce and points, all strings. Nothing
 * is parsed or compared here, so price formatting and arithmetic are left to callers. Every field
 * starts null.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

public class RedeemCenterProduct {
    private String title;
    private String marketPrice;
    private String privce;
    private String points;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPrivce() {
        return privce;
    }

    public void setPrivce(String privce) {
        this.privce = privce;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}

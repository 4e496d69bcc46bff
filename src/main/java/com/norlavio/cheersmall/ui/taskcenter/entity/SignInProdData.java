/*
 * Plain holder for a sign-in reward: an image string, a description and a hasGeted flag.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

public class SignInProdData {
    private String prodImg;
    private String prodDes;
    /**
     * Primitive boolean, so a new instance starts false until setHasGeted(true) is called.
     */
    private boolean hasGeted;

    public String getProdImg() {
        return prodImg;
    }

    public void setProdImg(String prodImg) {
        this.prodImg = prodImg;
    }

    public String getProdDes() {
        return prodDes;
    }

    public void setProdDes(String prodDes) {
        this.prodDes = prodDes;
    }

    public boolean isHasGeted() {
        return hasGeted;
    }

    public void setHasGeted(boolean hasGeted) {
        this.hasGeted = hasGeted;
    }
}

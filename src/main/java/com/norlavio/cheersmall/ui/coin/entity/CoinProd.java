/*
 * Plain holder for one coin shop product: category, name, brief text, image string and price, all
 * kept as strings. Nothing is validated, so any field may be null.
 */
package com.norlavio.cheersmall.ui.coin.entity;

public class CoinProd {
    private String prodCat;
    private String prodName;
    private String prodBreif;
    private String prodImgStr;
    /**
     * Stored as text, so it is displayed exactly as set and never parsed as a number.
     */
    private String prodPrice;


    public String getProdBreif() {
        return prodBreif;
    }

    public String getProdCat() {
        return prodCat;
    }

    public String getProdImgStr() {
        return prodImgStr;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdPrice() {
        return prodPrice;
    }

    public void setProdBreif(String prodBreif) {
        this.prodBreif = prodBreif;
    }

    public void setProdCat(String prodCat) {
        this.prodCat = prodCat;
    }

    public void setProdImgStr(String prodImgStr) {
        this.prodImgStr = prodImgStr;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }
}

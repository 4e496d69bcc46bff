/*
 * Holds one advertisement entry as plain fields with no logic: a type code, a name, a display
 * order, a link and an image.
 */
package com.norlavio.cheersmall.ui.shop.entity;

public class ShopAdData {

    /**
     * int fields default to 0 when never set, so a 0 here may mean that no value was given.
     */
    private int advtype;
    private String bannername;
    /**
     * Only stored; nothing in this class sorts by it, so ordering entries is up to the caller.
     */
    private int displayorder;
    private String link;
    private String thumb;

    public int getAdvtype() {
        return advtype;
    }

    public void setAdvtype(int advtype) {
        this.advtype = advtype;
    }

    public String getBannername() {
        return bannername;
    }

    public void setBannername(String bannername) {
        this.bannername = bannername;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}

/*
 * Plain holder for a menu entry's name and image string, with no parsing or checking of either
 * value.
 */
package com.norlavio.cheersmall.ui.shop.entity;

public class MenuItemData {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}

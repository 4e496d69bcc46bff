/*
 * Pairs a display name with a list of NoSupportData goods; both are plain fields with no checks,
 * and goods stays null until set.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import java.util.List;

/**
 * 电子券店铺信息对象
 */
public class NoSupportInfo {

    private String name;

    // 商品列表
    private List<NoSupportData> goods;

    public List<NoSupportData> getGoods() {
        return goods;
    }

    public String getName() {
        return name;
    }

    public void setGoods(List<NoSupportData> goods) {
        this.goods = goods;
    }

    public void setName(String name) {
        this.name = name;
    }
}

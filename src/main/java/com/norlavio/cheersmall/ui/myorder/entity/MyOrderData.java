/*
 * Flat holder that pairs an int type tag with parts taken from one MyOrderResult order: its goods
 * list, its Merchent and its OrderDetail, plus an order id and a multi flag. It only stores
 * values; callers decide which fields a given type needs.
 */
package com.norlavio.cheersmall.ui.myorder.entity;

import java.util.List;

public class MyOrderData {
    /**
     * Tag values 1 to 7 for the type field are all distinct, so a new tag needs a value not yet
     * used.
     */
    public static final int STORE_TYEP  = 1;
    public static final int PRODUCT_TYEP  = 2;
    public static final int PAY_TYEP  = 3;
    public static final int OTHER_TYEP  = 4;
    public static final int MORE_PRODUCT_TYEP  = 5;
    public static final int NO_MORE_TYPE  = 6;
    public static final int BANNER_VIEW  = 7;
    /**
     * Starts at 0, which matches none of the constants above, until setType runs.
     */
    private int type;
    private boolean isMulti = false;
    /**
     * These three fields are package-private, so classes in this package can read or write them
     * without going through the accessors.
     */
    List<MyOrderResult.Data.Result.Order.Good> goods;
    MyOrderResult.Data.Result.Order.Merchent shopBean;
    MyOrderResult.Data.Result.Order.OrderDetail order;
    private String orderId;

    public List<MyOrderResult.Data.Result.Order.Good> getGoods() {
        return goods;
    }

    public MyOrderResult.Data.Result.Order.OrderDetail getOrder() {
        return order;
    }

    public String getOrderId() {
        return orderId;
    }

    public MyOrderResult.Data.Result.Order.Merchent getShopBean() {
        return shopBean;
    }

    public int getType() {
        return type;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setGoods(List<MyOrderResult.Data.Result.Order.Good> goods) {
        this.goods = goods;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    public void setOrder(MyOrderResult.Data.Result.Order.OrderDetail order) {
        this.order = order;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShopBean(MyOrderResult.Data.Result.Order.Merchent shopBean) {
        this.shopBean = shopBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}

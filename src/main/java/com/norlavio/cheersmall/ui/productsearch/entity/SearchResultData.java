/*
 * Holds one search-result entry. It has a coupon content bean, a TBKProductData product, coupon
 * and point text and an int type that is 0 when never set. Each part is set and read on its own,
 * with no check that the parts agree.
 */
package com.norlavio.cheersmall.ui.productsearch.entity;

import com.norlavio.cheersmall.ui.coupon.entity.CouponContentResult;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;

/**
 * description: 搜索结果数据
 */
public class SearchResultData {
    private CouponContentResult.Result.CouponContentBean couponContentBean;
    /**
     * Package access, so classes in this package can read or replace the product without going
     * through the accessors.
     */
    TBKProductData tbkProductData;

    private String coupon;

    private String point;

    private int type;

    public String getCoupon() {
        return coupon;
    }

    public CouponContentResult.Result.CouponContentBean getCouponContentBean() {
        return couponContentBean;
    }

    public String getPoint() {
        return point;
    }


    public TBKProductData getTbkProductData() {
        return tbkProductData;
    }

    public int getType() {
        return type;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCouponContentBean(CouponContentResult.Result.CouponContentBean couponContentBean) {
        this.couponContentBean = couponContentBean;
    }


    public void setPoint(String point) {
        this.point = point;
    }


    public void setTbkProductData(TBKProductData tbkProductData) {
        this.tbkProductData = tbkProductData;
    }

    public void setType(int type) {
        this.type = type;
    }
}

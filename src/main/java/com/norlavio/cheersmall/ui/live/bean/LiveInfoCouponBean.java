/*
 * Response body listing live coupons. Data.productList holds CouponBean entries, each with a cover
 * image and one packed hyCouponInfo string. Both nested classes are static and Serializable.
 */
package com.norlavio.cheersmall.ui.live.bean;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 直播优惠券，hyCouponInfo 形如 前缀_折扣$其他
 */
public class LiveInfoCouponBean extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<CouponBean> productList;

        public List<CouponBean> getProductList() {
            return productList;
        }

        public void setProductList(List<CouponBean> productList) {
            this.productList = productList;
        }

        public static class CouponBean implements Serializable {
            /**
             * Packed text in the form prefix_discount$rest. Nothing here splits it, so a reader
             * has to cut it at '_' and '$' itself and cope with text that lacks either mark.
             */
            private String hyCouponInfo;
            private String cover;

            public String getHyCouponInfo() {
                return hyCouponInfo;
            }

            public void setHyCouponInfo(String hyCouponInfo) {
                this.hyCouponInfo = hyCouponInfo;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}

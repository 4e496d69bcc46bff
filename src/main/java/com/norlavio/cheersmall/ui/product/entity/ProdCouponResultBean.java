/*
 * Response body carrying the coupons for a product under data.result.couponList, reached through
 * getData().getResult().getCouponList(). Each level may be null if the server leaves it out, so
 * callers should check before reading the list.
 */
package com.norlavio.cheersmall.ui.product.entity;

import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class ProdCouponResultBean extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            /**
             * Holds CouponBean items, the same type the coupon screens use, and may be null or
             * empty when there are no coupons.
             */
            private List<CouponBean> couponList;

            public List<CouponBean> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<CouponBean> couponList) {
                this.couponList = couponList;
            }
        }
    }
}

/*
 * Models a response listing coupon categories, each an id and name pair. Unlike the other coupon
 * responses, Data.result is the list itself, so the entries are reached as getData().getResult()
 * with no further Result wrapper.
 */
package com.norlavio.cheersmall.ui.coupon.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class CouponTitleResult extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private List<CouponCategoryBean> result;

        public List<CouponCategoryBean> getResult() {
            return result;
        }

        public void setResult(List<CouponCategoryBean> result) {
            this.result = result;
        }
    }

    public class CouponCategoryBean implements Serializable {
        /**
         * id is a String, so compare categories with equals rather than ==.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

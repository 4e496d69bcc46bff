/*
 * Data holder for a coupon response. The outer class carries one VodCoupon with a product title,
 * discount, buy url, an int status, a message, and a nested ResultInfo that holds its own message
 * and url. There is no logic here, and unset fields stay null or 0.
 */
package com.norlavio.cheersmall.ui.vod.entity;

import com.norlavio.net.response.ApiResponse;

public class VodCouponInfo extends ApiResponse {
    private VodCoupon data;
    public VodCoupon getData() {
        return data;
    }

    public void setData(VodCoupon data) {
        this.data = data;
    }

    public static class VodCoupon {

        private String proTitle;
        private String discount;
        private String buyUrl;
        private int status;
        /**
         * This message is separate from ResultInfo's message. The two can differ, and nothing here
         * keeps them in step.
         */
        private String message;
        /**
         * Null until set, so getResult().getMessage() needs a null check first.
         */
        private ResultInfo result;

        public String getBuyUrl() {
            return buyUrl;
        }

        public String getDiscount() {
            return discount;
        }

        public String getMessage() {
            return message;
        }

        public String getProTitle() {
            return proTitle;
        }

        public ResultInfo getResult() {
            return result;
        }

        public int getStatus() {
            return status;
        }

        public void setBuyUrl(String buyUrl) {
            this.buyUrl = buyUrl;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setProTitle(String proTitle) {
            this.proTitle = proTitle;
        }

        public void setResult(ResultInfo result) {
            this.result = result;
        }

        public void setStatus(int status) {
            this.status = status;
        }
        public static class ResultInfo {

            private String message;
            private String url;

            public String getMessage() {
                return message;
            }

            public String getUrl() {
                return url;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

/*
 * Holds a three-level response for cart coupons: the outer object adds one Result to whatever
 * ApiResponse2 carries, Result wraps a message and a ResultData, and ResultData wraps a list of
 * DataList entries with one String per coupon field. Every class here only stores and returns
 * values, so nothing is checked, converted or defaulted, and each field stays null until its
 * setter runs. The nested types are non-static inner classes, so each instance keeps a hidden
 * reference to the object it was created from and can only be created through one, as in
 * result.new ResultData().
 */
package com.norlavio.cheersmall.ui.shoppingcar.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class CarCouponResult extends ApiResponse2 {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Because Result is an inner class, serializing it also writes its hidden reference to the
     * enclosing CarCouponResult, and the same holds one level down for ResultData and DataList.
     */
    public class Result implements Serializable {
        private String message;
        private ResultData result;

        public String getMessage() {
            return message;
        }

        public ResultData getResult() {
            return result;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setResult(ResultData result) {
            this.result = result;
        }

        public class ResultData implements Serializable {
            /**
             * The list may be null or empty, and the getter returns the stored reference itself,
             * so adding or removing entries through it changes this object's list.
             */
            private List<DataList> list;

            public List<DataList> getList() {
                return list;
            }

            public void setList(List<DataList> list) {
                this.list = list;
            }

            /**
             * Every coupon value here, including discount, enough and both times, is a String, so
             * any numeric or date use needs parsing by the caller, and a missing value reads as
             * null rather than zero.
             */
            public class DataList implements Serializable {
                private String color;
                private String couponname;
                private String discount;
                private String enough;
                private String enoughstr;
                private String id;
                private String tagtitle;
                private String thumb;
                private String timeend;
                private String timestart;
                private String title;
                private String type;

                public String getColor() {
                    return color;
                }

                public String getCouponname() {
                    return couponname;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getEnough() {
                    return enough;
                }

                public String getEnoughstr() {
                    return enoughstr;
                }

                public String getId() {
                    return id;
                }

                public String getTagtitle() {
                    return tagtitle;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTimeend() {
                    return timeend;
                }

                public String getTimestart() {
                    return timestart;
                }

                public String getTitle() {
                    return title;
                }

                public String getType() {
                    return type;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setCouponname(String couponname) {
                    this.couponname = couponname;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public void setEnough(String enough) {
                    this.enough = enough;
                }

                public void setEnoughstr(String enoughstr) {
                    this.enoughstr = enoughstr;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setTagtitle(String tagtitle) {
                    this.tagtitle = tagtitle;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                public void setTimeend(String timeend) {
                    this.timeend = timeend;
                }

                public void setTimestart(String timestart) {
                    this.timestart = timestart;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}

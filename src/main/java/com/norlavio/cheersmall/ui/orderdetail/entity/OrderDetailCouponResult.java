/*
 * Holds a coupon list response in three levels: the ApiResponse2 subclass owns a Data, Data owns a
 * List of Result, and each Result is one coupon entry of eleven String fields. Nothing is parsed
 * or checked, so amounts and colors stay exactly the strings that were set. Reading an entry takes
 * getData().getResult().get(i), and any step of that chain may be null when its setter never ran.
 */
package com.norlavio.cheersmall.ui.orderdetail.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class OrderDetailCouponResult extends ApiResponse2 {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data and its Result are non-static inner classes, so each needs an enclosing instance: a
     * Result is built as data.new Result(). It then holds references up through Data to the outer
     * response, which Java serialization also writes.
     */
    public class Data implements Serializable {
        /**
         * The list is returned as stored, not copied, so adding or removing through getResult
         * changes this Data; an empty list and a null list are separate states.
         */
        private List<Result> result;

        public List<Result> getResult() {
            return result;
        }

        public void setResult(List<Result> result) {
            this.result = result;
        }

        public class Result implements Serializable {
            private String couponname;
            /**
             * color and titlecolor are kept as raw strings; any conversion to a color value
             * happens in the caller, which must handle null or an unparsable string.
             */
            private String color;
            /**
             * enough and deduct look like amounts but are Strings, so ordering them needs parsing:
             * compared as text, "10" sorts before "9".
             */
            private String enough;
            private String timestr;
            private String expirestr;
            private String deduct;
            private String coupondataid;
            /**
             * type is free text here; no set of allowed values is enforced, so an unexpected
             * string passes through unchanged.
             */
            private String type;
            private String detail;
            private String titlecolor;
            private String tagtitle;

            public String getColor() {
                return color;
            }

            public String getCoupondataid() {
                return coupondataid;
            }

            public String getCouponname() {
                return couponname;
            }

            public String getDeduct() {
                return deduct;
            }

            public String getDetail() {
                return detail;
            }

            public String getEnough() {
                return enough;
            }

            public String getExpirestr() {
                return expirestr;
            }

            public String getTagtitle() {
                return tagtitle;
            }

            public String getTimestr() {
                return timestr;
            }

            public String getTitlecolor() {
                return titlecolor;
            }

            public String getType() {
                return type;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCoupondataid(String coupondataid) {
                this.coupondataid = coupondataid;
            }

            public void setCouponname(String couponname) {
                this.couponname = couponname;
            }

            public void setDeduct(String deduct) {
                this.deduct = deduct;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setEnough(String enough) {
                this.enough = enough;
            }

            public void setExpirestr(String expirestr) {
                this.expirestr = expirestr;
            }

            public void setTagtitle(String tagtitle) {
                this.tagtitle = tagtitle;
            }

            public void setTimestr(String timestr) {
                this.timestr = timestr;
            }

            public void setTitlecolor(String titlecolor) {
                this.titlecolor = titlecolor;
            }

            public void setType(String type) {
                this.type = type;
            }

        }
    }

}

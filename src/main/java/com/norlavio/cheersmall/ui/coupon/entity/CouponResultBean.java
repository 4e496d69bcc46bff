/*
 * Models a coupon list response: getData().getResult() gives a Result with a paging ResultBean, a
 * list of top-level CouponBean entries and a footer list of BtnBean buttons. ResultBean and
 * BtnBean are inner classes of Result, while CouponBean stands alone and can be built without any
 * enclosing object.
 */
package com.norlavio.cheersmall.ui.coupon.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;
import java.util.List;

public class CouponResultBean extends ApiResponse2 {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public class DataBean implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public class Result implements Serializable {
        /**
         * Holds the page count, reached as getData().getResult().getResult().getTotalpage(). Any
         * step may be null.
         */
        private ResultBean result;
        private List<CouponBean> couponList;
        /**
         * Footer entries are BtnBean inner-class instances, so building one by hand needs a
         * Result, as in result.new BtnBean().
         */
        private List<BtnBean> footer;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public List<CouponBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponBean> couponList) {
            this.couponList = couponList;
        }

        public List<BtnBean> getFooter() {
            return footer;
        }

        public void setFooter(List<BtnBean> footer) {
            this.footer = footer;
        }

        public class ResultBean implements Serializable {
            /**
             * Lowercase totalpage, unlike CouponContentResult's totalPage. It defaults to 0 when
             * absent.
             */
            private int totalpage;

            public int getTotalpage() {
                return totalpage;
            }

            public void setTotalpage(int totalpage) {
                this.totalpage = totalpage;
            }
        }

        /**
         * A footer button. title, mark, color and url are unvalidated Strings, each null until
         * set.
         */
        public class BtnBean implements Serializable {
            private String title;
            private String mark;
            private String color;
            private String url;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

/*
 * Models a coupon-list response as nested getter/setter beans under a class extending
 * ApiResponse2. The payload path runs from data to its result, which holds a paging bean (also
 * named result), a member bean and the coupon list, and each coupon holds its own product list. No
 * field is initialised, so any absent level reads as null and every int field reads as 0. Callers
 * walking the chain, for example getData().getResult().getList(), must null-check each step. The
 * classes hold values only and share no state.
 */
package com.norlavio.cheersmall.ui.couponnew.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class NewCouponResult extends ApiResponse2 {
    /**
     * Top of the payload chain; it stays null until setData is called.
     */
    private Data data;
    
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Paging bean, reached as getData().getResult().getResult(); it shares the name result with
     * its holder, so the two getResult calls return different types.
     */
    public static class ResultBean {
        /**
         * page and size are kept as strings while totalpage is an int, so numeric checks on the
         * first two need parsing by the caller.
         */
        private String page;
        private String size;
        private int totalpage;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public int getTotalpage() {
            return totalpage;
        }

        public void setTotalpage(int totalpage) {
            this.totalpage = totalpage;
        }
    }

    /**
     * Member bean beside the coupon list, holding credit and jumpurl as unparsed strings.
     */
    public static class Member {
        private String credit;
        private String jumpurl;

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }
    }

    /**
     * Body under Data that groups the paging bean, the member bean and the coupon list; each is
     * set on its own and is null until set.
     */
    public static class Result {
        private ResultBean result;
        private Member member;
        /**
         * Coupon entries in the order given to setList; the getter returns that same list
         * reference.
         */
        private List<Coupon> list;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public Member getMember() {
            return member;
        }

        public void setMember(Member member) {
            this.member = member;
        }

        public List<Coupon> getList() {
            return list;
        }

        public void setList(List<Coupon> list) {
            this.list = list;
        }
    }

    /**
     * Wrapper whose single field links the top-level data to the Result body.
     */
    public static class Data {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    /**
     * One coupon entry with thirteen string fields, three int fields and a product list; credit,
     * enough, last and deduct are strings, so any arithmetic on them needs parsing.
     */
    public static class Coupon {
        private String couponstatus;
        private String couponname;
        private String couponno;
        private String gettypestr;
        private String color;
        /**
         * lastratio, canget and getstatus are primitives, so a missing value cannot be told apart
         * from an explicit 0.
         */
        private int lastratio;
        private String tagtitle;
        private String titlecolor;
        private int canget;
        private String credit;
        private String enough;
        private String last;
        private String timestr;
        private String deduct;
        private String touseurl;
        private int getstatus;
        /**
         * Products attached to this coupon; null when never set, so iterate only after a null
         * check.
         */
        private List<Product> product;

        public String getCouponstatus() {
            return couponstatus;
        }

        public void setCouponstatus(String couponstatus) {
            this.couponstatus = couponstatus;
        }

        public String getCouponname() {
            return couponname;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public String getCouponno() {
            return couponno;
        }

        public void setCouponno(String couponno) {
            this.couponno = couponno;
        }

        public String getGettypestr() {
            return gettypestr;
        }

        public void setGettypestr(String gettypestr) {
            this.gettypestr = gettypestr;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getLastratio() {
            return lastratio;
        }

        public void setLastratio(int lastratio) {
            this.lastratio = lastratio;
        }

        public String getTagtitle() {
            return tagtitle;
        }

        public void setTagtitle(String tagtitle) {
            this.tagtitle = tagtitle;
        }

        public String getTitlecolor() {
            return titlecolor;
        }

        public void setTitlecolor(String titlecolor) {
            this.titlecolor = titlecolor;
        }

        public int getCanget() {
            return canget;
        }

        public void setCanget(int canget) {
            this.canget = canget;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getEnough() {
            return enough;
        }

        public void setEnough(String enough) {
            this.enough = enough;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }

        public String getTimestr() {
            return timestr;
        }

        public void setTimestr(String timestr) {
            this.timestr = timestr;
        }

        public String getDeduct() {
            return deduct;
        }

        public void setDeduct(String deduct) {
            this.deduct = deduct;
        }

        public String getTouseurl() {
            return touseurl;
        }

        public void setTouseurl(String touseurl) {
            this.touseurl = touseurl;
        }

        public int getGetstatus() {
            return getstatus;
        }

        public void setGetstatus(int getstatus) {
            this.getstatus = getstatus;
        }

        public List<Product> getProduct() {
            return product;
        }

        public void setProduct(List<Product> product) {
            this.product = product;
        }

        /**
         * Product item nested inside Coupon, with marketprice, productid and thumb all stored as
         * strings.
         */
        public static class Product {
            private String marketprice;
            private String productid;
            private String thumb;

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public String getProductid() {
                return productid;
            }

            public void setProductid(String productid) {
                this.productid = productid;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}

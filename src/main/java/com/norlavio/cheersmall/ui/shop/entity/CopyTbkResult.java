/*
 * Holds a response whose payload describes one coupon product, reached through
 * getData().getResult(), with the shared response fields inherited from ApiResponse2. ResultBean
 * keeps every value as a String, including prices, commission, sales volume and coupon start and
 * end times. Callers must parse numbers and dates themselves and cope with null or non-numeric
 * text. No method here computes anything: each accessor only reads or writes one field, and either
 * level of the chain may be null if it was never set.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import com.norlavio.net.response.ApiResponse2;

/**
 * Declares only the payload type; status and other common fields come from ApiResponse2.
 */
public class CopyTbkResult extends ApiResponse2 {

    /**
     * Null until set, so code reading getData().getResult() must check both levels before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without a CopyTbkResult instance; its only job is to wrap the
     * result object.
     */
    public static class DataBean {

        /**
         * Package-private rather than private, so other classes in this package can read or write
         * it without going through the accessors.
         */
        ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

    }

    /*电子券信息*/
    public static class ResultBean {

        // 淘客佣金金额
        private String commission;

        /**
         * Like every field in this class it stays text, so any arithmetic on it needs parsing
         * first.
         */
        private String coupon_amount;

        // 点击链接
        private String coupon_click_url;

        // 券结束时间
        private String coupon_end_time;

        // 券面额
        private String coupon_price;

        // 短链接
        private String coupon_short_url;

        // 券开始时间
        private String coupon_start_time;

        // 淘宝商品地址
        private String details_url;

        // 苹果端淘口令
        private String ios_tbk_pwd;

        // 商品id
        private String num_iid;

        // 原始商品链接
        private String original_uland_link;

        // 商品图片链接
        private String pict_url;

        // 原价
        private String reserve_price;

        // 淘口令
        private String tbk_pwd;

        // 标题
        private String title;

        // 用户的标识,是淘宝还是天猫
        private String user_type;

        // 销量
        private String volume;

        // 白底图
        private String white_image;

        // 折扣价格（直接使用这个价格进行购买）
        private String zk_final_price;

        /**
         * Getters return the stored String as is, with no trimming, default or parsing, so an
         * absent value comes back as null.
         */
        public String getCommission() {
            return commission;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getCoupon_short_url() {
            return coupon_short_url;
        }

        public String getCoupon_start_time() {
            return coupon_start_time;
        }

        public String getDetails_url() {
            return details_url;
        }

        public String getIos_tbk_pwd() {
            return ios_tbk_pwd;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getOriginal_uland_link() {
            return original_uland_link;
        }

        public String getPict_url() {
            return pict_url;
        }

        public String getReserve_price() {
            return reserve_price;
        }

        public String getTbk_pwd() {
            return tbk_pwd;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getVolume() {
            return volume;
        }

        public String getWhite_image() {
            return white_image;
        }

        /**
         * Returns the raw text; turning it into an amount, for example "19.90" into 19.90, is left
         * to the caller, which must also handle null.
         */
        public String getZk_final_price() {
            return zk_final_price;
        }

        /**
         * Setters overwrite without validation, so an empty or malformed string is stored
         * unchanged.
         */
        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public void setCoupon_click_url(String coupon_click_url) {
            this.coupon_click_url = coupon_click_url;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public void setCoupon_short_url(String coupon_short_url) {
            this.coupon_short_url = coupon_short_url;
        }

        public void setCoupon_start_time(String coupon_start_time) {
            this.coupon_start_time = coupon_start_time;
        }

        public void setDetails_url(String details_url) {
            this.details_url = details_url;
        }

        public void setIos_tbk_pwd(String ios_tbk_pwd) {
            this.ios_tbk_pwd = ios_tbk_pwd;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public void setOriginal_uland_link(String original_uland_link) {
            this.original_uland_link = original_uland_link;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public void setReserve_price(String reserve_price) {
            this.reserve_price = reserve_price;
        }

        public void setTbk_pwd(String tbk_pwd) {
            this.tbk_pwd = tbk_pwd;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_type(String user_type) {
            this.user_type = user_type;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setWhite_image(String white_image) {
            this.white_image = white_image;
        }

        public void setZk_final_price(String zk_final_price) {
            this.zk_final_price = zk_final_price;
        }
    }
}

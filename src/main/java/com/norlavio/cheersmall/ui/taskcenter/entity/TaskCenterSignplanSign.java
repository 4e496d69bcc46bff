/*
 * Models a response (the outer class extends ApiResponse2) as a tree of plain holders: the top
 * object owns one Data, Data owns one Result, and Result carries the sign-in status, credit, sign
 * day, two tip strings, two Coupon lists and a GiftList. GiftList adds text around a list of Gift
 * entries, and each Gift holds its own Coupon list, so Coupon is the leaf type reached from three
 * places. No class validates or computes anything; each getter returns the value or reference last
 * set. Unset ints read 0 and unset objects read null, so a caller walking from getData() down to a
 * Coupon must check each level.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

/**
 * 签到接口实体
 */
public class TaskCenterSignplanSign extends ApiResponse2 {

    /**
     * Null until setData is called, so getData().getResult() throws when the payload was never
     * set.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Adds one more level of nesting: its single Result is the only child, and it can be null even
     * when Data is not.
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
     * Holds the values of one sign-in. The int fields read 0 when never set and the strings and
     * lists read null, so a stored 0 cannot be told apart from a value that was never set.
     */
    public static class Result {

        private int sign_status;

        private int credit;

        /**
         * Shares the Coupon type with final_reward and Gift.reward, so code that reads one Coupon
         * works for entries from all three lists; any of them may be null rather than empty.
         */
        private List<Coupon> coupon;

        private int sign_day;

        private GiftList gift_list;

        private String first_tip;

        private String tip;

        private List<Coupon> final_reward;

        /**
         * Result and Gift each keep their own reward_type; they are separate ints and setting one
         * never changes the other.
         */
        private int reward_type;

        public List<Coupon> getCoupon() {
            return coupon;
        }

        public int getCredit() {
            return credit;
        }

        public List<Coupon> getFinal_reward() {
            return final_reward;
        }

        public String getFirst_tip() {
            return first_tip;
        }

        public GiftList getGift_list() {
            return gift_list;
        }

        public int getReward_type() {
            return reward_type;
        }

        public int getSign_day() {
            return sign_day;
        }

        public int getSign_status() {
            return sign_status;
        }

        public String getTip() {
            return tip;
        }

        public void setCoupon(List<Coupon> coupon) {
            this.coupon = coupon;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public void setFinal_reward(List<Coupon> final_reward) {
            this.final_reward = final_reward;
        }

        public void setFirst_tip(String first_tip) {
            this.first_tip = first_tip;
        }

        public void setGift_list(GiftList gift_list) {
            this.gift_list = gift_list;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        public void setSign_day(int sign_day) {
            this.sign_day = sign_day;
        }

        public void setSign_status(int sign_status) {
            this.sign_status = sign_status;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }
    }

    /**
     * Pairs the gift list with two text fields; gift stays null, not empty, when it was never set,
     * so check it before iterating.
     */
    public static class GiftList {

        private String copywriting;

        private List<Gift> gift;

        private String reward_explain;

        public String getCopywriting() {
            return copywriting;
        }

        public List<Gift> getGift() {
            return gift;
        }

        public String getReward_explain() {
            return reward_explain;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public void setGift(List<Gift> gift) {
            this.gift = gift;
        }

        public void setReward_explain(String reward_explain) {
            this.reward_explain = reward_explain;
        }
    }

    /**
     * One entry of GiftList.gift. Its int fields such as is_surprise, isreceive and signed accept
     * any int and default to 0; nothing here limits them to 0 or 1 or keeps them consistent with
     * each other.
     */
    public static class Gift {

        private String couponno;

        /**
         * day is held as text while sign_days and short_days are ints, so comparing a day with a
         * count needs an explicit conversion.
         */
        private String day;

        private int is_surprise;

        private int isreceive;

        private List<Coupon> reward;

        private String reward_img;

        private int reward_type;

        private String selected_surprise;

        private String selected_surprise_image;

        private int short_days;

        private int sigle_reward;

        private int sign_days;

        private int signed;

        public String getCouponno() {
            return couponno;
        }

        public String getDay() {
            return day;
        }

        public int getIs_surprise() {
            return is_surprise;
        }

        public int getIsreceive() {
            return isreceive;
        }

        public List<Coupon> getReward() {
            return reward;
        }

        public String getReward_img() {
            return reward_img;
        }

        public int getReward_type() {
            return reward_type;
        }

        public String getSelected_surprise() {
            return selected_surprise;
        }

        public String getSelected_surprise_image() {
            return selected_surprise_image;
        }

        public int getShort_days() {
            return short_days;
        }

        public int getSigle_reward() {
            return sigle_reward;
        }

        public int getSign_days() {
            return sign_days;
        }

        public int getSigned() {
            return signed;
        }

        public void setCouponno(String couponno) {
            this.couponno = couponno;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setIs_surprise(int is_surprise) {
            this.is_surprise = is_surprise;
        }

        public void setIsreceive(int isreceive) {
            this.isreceive = isreceive;
        }

        public void setReward(List<Coupon> reward) {
            this.reward = reward;
        }

        public void setReward_img(String reward_img) {
            this.reward_img = reward_img;
        }

        public void setReward_type(int reward_type) {
            this.reward_type = reward_type;
        }

        public void setSelected_surprise(String selected_surprise) {
            this.selected_surprise = selected_surprise;
        }

        public void setSelected_surprise_image(String selected_surprise_image) {
            this.selected_surprise_image = selected_surprise_image;
        }

        public void setShort_days(int short_days) {
            this.short_days = short_days;
        }

        public void setSigle_reward(int sigle_reward) {
            this.sigle_reward = sigle_reward;
        }

        public void setSign_days(int sign_days) {
            this.sign_days = sign_days;
        }

        public void setSigned(int signed) {
            this.signed = signed;
        }
    }

    /**
     * Leaf type reached through Result.coupon, Result.final_reward and Gift.reward; every field is
     * a string except isSelected.
     */
    public static class Coupon {

        private String condition_text;

        private String couponname;

        private String couponno;

        private String discount_text;

        /**
         * Defaults to false and is the only boolean in these classes; its accessors are
         * isSelected() and setSelected() rather than names built from the whole field name.
         */
        private boolean isSelected;

        private String respthumb;

        private String useful_time;

        public String getCondition_text() {
            return condition_text;
        }

        public String getCouponname() {
            return couponname;
        }

        public String getCouponno() {
            return couponno;
        }

        public String getDiscount_text() {
            return discount_text;
        }

        public String getRespthumb() {
            return respthumb;
        }

        public String getUseful_time() {
            return useful_time;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCondition_text(String condition_text) {
            this.condition_text = condition_text;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public void setCouponno(String couponno) {
            this.couponno = couponno;
        }

        public void setDiscount_text(String discount_text) {
            this.discount_text = discount_text;
        }

        public void setRespthumb(String respthumb) {
            this.respthumb = respthumb;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUseful_time(String useful_time) {
            this.useful_time = useful_time;
        }
    }
}

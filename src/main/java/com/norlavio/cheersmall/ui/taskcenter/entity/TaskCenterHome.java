/*
 * Response model on ApiResponse2 for the task-center home, where data.result holds three sections:
 * cheers_top wraps a list of CheersTopList tasks, sign is a bare list of Sign entries, and
 * cheers_daily carries a name, number and credit alongside its own CheersDailyList tasks. Field
 * names are snake_case and the accessors repeat them exactly, as in getCheers_top and getBtn_text.
 * Every nested type is static, so each can be built on its own. Any object or list left unset is
 * null, so reads go through data, result and section with a null check at each step.
 */
package com.norlavio.cheersmall.ui.taskcenter.entity;

import com.norlavio.net.response.ApiResponse2;

import java.util.List;

public class TaskCenterHome extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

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
     * Three independent sections; any one may be null without affecting the others.
     */
    public static class Result {
        /**
         * Null when never set; its list is a second level that can also be null.
         */
        private CheersTop cheers_top;
        /**
         * Unlike the other two sections, sign is a list directly, with no wrapper object around
         * it.
         */
        private List<Sign> sign;
        private CheersDaily cheers_daily;

        public CheersTop getCheers_top() {
            return cheers_top;
        }

        public void setCheers_top(CheersTop cheers_top) {
            this.cheers_top = cheers_top;
        }

        public List<Sign> getSign() {
            return sign;
        }

        public void setSign(List<Sign> sign) {
            this.sign = sign;
        }

        public CheersDaily getCheers_daily() {
            return cheers_daily;
        }

        public void setCheers_daily(CheersDaily cheers_daily) {
            this.cheers_daily = cheers_daily;
        }
    }

    public static class CheersTop {
        /**
         * The only field of CheersTop, which adds nothing else around this list.
         */
        private List<CheersTopList> list;

        public List<CheersTopList> getList() {
            return list;
        }

        public void setList(List<CheersTopList> list) {
            this.list = list;
        }
    }

    /**
     * One top task with strings for everything except keeptime; it lacks the img, desc and
     * androidAdvertiserId fields that CheersDailyList adds.
     */
    public static class CheersTopList {
        private String task_no;
        private String title;
        /**
         * credit is text, so parse it before adding credits together.
         */
        private String credit;
        private String btn_text;
        /**
         * state is a string, not an enum or boolean, so compare it with equals.
         */
        private String state;
        /**
         * A plain string; no URL check is done here.
         */
        private String task_url;
        /**
         * The only int field; it is 0 when never set.
         */
        private int keeptime;

        public String getTask_no() {
            return task_no;
        }

        public void setTask_no(String task_no) {
            this.task_no = task_no;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public void setBtn_text(String btn_text) {
            this.btn_text = btn_text;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTask_url() {
            return task_url;
        }

        public void setTask_url(String task_url) {
            this.task_url = task_url;
        }

        public int getKeeptime() {
            return keeptime;
        }

        public void setKeeptime(int keeptime) {
            this.keeptime = keeptime;
        }
    }

    /**
     * One sign-in entry; all eight fields, sign_days and credit included, are strings.
     */
    public static class Sign {
        /**
         * id and couponno are both strings; neither is parsed or checked here.
         */
        private String id;
        private String coupon_name;
        private String couponno;
        private String credit;
        private String reward_type;
        /**
         * sign_days is text, so parse it before comparing days numerically, because "10" sorts
         * before "9" as a string.
         */
        private String sign_days;
        private String state;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getCouponno() {
            return couponno;
        }

        public void setCouponno(String couponno) {
            this.couponno = couponno;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getReward_type() {
            return reward_type;
        }

        public void setReward_type(String reward_type) {
            this.reward_type = reward_type;
        }

        public String getSign_days() {
            return sign_days;
        }

        public void setSign_days(String sign_days) {
            this.sign_days = sign_days;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Its label field is cheers_name, the same key TaskCenterList.Growing uses, while
     * TaskCenterList.Daily uses name.
     */
    public static class CheersDaily {
        private String cheers_name;
        /**
         * number and credit are both strings; parse them before arithmetic or numeric comparison.
         */
        private String number;
        private String credit;
        private List<CheersDailyList> list;

        public String getCheers_name() {
            return cheers_name;
        }

        public void setCheers_name(String cheers_name) {
            this.cheers_name = cheers_name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public List<CheersDailyList> getList() {
            return list;
        }

        public void setList(List<CheersDailyList> list) {
            this.list = list;
        }
    }

    /**
     * Same ten fields as TaskCenterList.CheersList, but a separate type, so values move between
     * them only by copying field by field.
     */
    public static class CheersDailyList {
        private String task_no;
        private String img;
        private String title;
        private String desc;
        private String credit;
        private String btn_text;
        private String state;
        private String task_url;
        /**
         * Present on this type and on TaskCenterList.CheersList, but not on CheersTopList.
         */
        private String androidAdvertiserId;
        /**
         * An int, so it reads 0 when the response omits it, like keeptime in CheersTopList.
         */
        private int keeptime;

        public String getTask_no() {
            return task_no;
        }

        public void setTask_no(String task_no) {
            this.task_no = task_no;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public void setBtn_text(String btn_text) {
            this.btn_text = btn_text;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTask_url() {
            return task_url;
        }

        public void setTask_url(String task_url) {
            this.task_url = task_url;
        }

        public String getAndroidAdvertiserId() {
            return androidAdvertiserId;
        }

        public void setAndroidAdvertiserId(String androidAdvertiserId) {
            this.androidAdvertiserId = androidAdvertiserId;
        }

        public int getKeeptime() {
            return keeptime;
        }

        public void setKeeptime(int keeptime) {
            this.keeptime = keeptime;
        }
    }
}

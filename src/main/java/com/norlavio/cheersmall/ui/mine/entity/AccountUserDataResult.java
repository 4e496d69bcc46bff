/*
 * Models the account data response: the fields inherited from ApiResponse2 plus a data object that
 * wraps one result. The result holds three sections: balance figures, a pair of jump URLs and the
 * user's profile. Every nested class is a non-static inner class, so each instance keeps a hidden
 * reference to the object that encloses it. Creating one therefore needs an enclosing instance,
 * and serializing a nested object also writes the object around it. Getters return the stored
 * references directly, with no copies and no defaults.
 */
package com.norlavio.cheersmall.ui.mine.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class AccountUserDataResult extends ApiResponse2 {

    /**
     * Stays null when the response carries no data, so callers must check it before reaching into
     * result.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static, so a Data can only be created through an existing AccountUserDataResult, and
     * serializing it also writes that outer object.
     */
    public class Data implements Serializable{
        /**
         * Single result wrapper; null if the response omits it, in which case none of the three
         * sections below can be read.
         */
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        /**
         * Groups the three sections of the account payload. Each of them can be null independently
         * of the others, so each one needs its own check.
         */
        public class Result implements Serializable{
            /**
             * Balance figures for the account, kept as text.
             */
            private Balance balance;
            /**
             * Holds the two URLs for the member and wallet pages.
             */
            private Jumpurl jumpurl;
            /**
             * Profile fields of the signed-in user.
             */
            private User user;

            public Balance getBalance() {
                return balance;
            }

            public Jumpurl getJumpurl() {
                return jumpurl;
            }

            public User getUser() {
                return user;
            }

            public void setBalance(Balance balance) {
                this.balance = balance;
            }

            public void setJumpurl(Jumpurl jumpurl) {
                this.jumpurl = jumpurl;
            }

            public void setUser(User user) {
                this.user = user;
            }

            /**
             * Each balance figure is kept as the string received, so callers must parse it before
             * any arithmetic and handle null when a field is absent. For example, gold arriving as
             * "12" must be turned into a number before it can be added to.
             */
            public class Balance implements Serializable{
                private String commission;
                private String couponnum;
                private String credit;
                private String deductprice;
                private String gold;
                private String ratio;

                public String getCommission() {
                    return commission;
                }

                public String getCouponnum() {
                    return couponnum;
                }

                public String getCredit() {
                    return credit;
                }

                public String getDeductprice() {
                    return deductprice;
                }

                public String getGold() {
                    return gold;
                }

                public String getRatio() {
                    return ratio;
                }

                public void setCommission(String commission) {
                    this.commission = commission;
                }

                public void setCouponnum(String couponnum) {
                    this.couponnum = couponnum;
                }

                public void setCredit(String credit) {
                    this.credit = credit;
                }

                public void setDeductprice(String deductprice) {
                    this.deductprice = deductprice;
                }

                public void setGold(String gold) {
                    this.gold = gold;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }
            }

            /**
             * Profile data, all kept as strings except level. The birth date is stored both as a
             * whole birthday and as separate year and month fields, which are set independently of
             * each other.
             */
            public class User implements Serializable{
                private String area;
                private String avatar;
                private String birthday;
                private String birthmonth;
                private String birthyear;
                private String code;
                private String gender;
                private String hxid;
                private String id;
                /**
                 * The only numeric field in the model: if it is absent it stays 0, while any
                 * absent string field stays null.
                 */
                private int level;
                private String mobile;
                private String nickname;
                private String pushId;
                private String sign;
                private String svip;
                private String vipnum;

                public String getArea() {
                    return area;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getBirthday() {
                    return birthday;
                }

                public String getBirthmonth() {
                    return birthmonth;
                }

                public String getBirthyear() {
                    return birthyear;
                }

                public String getCode() {
                    return code;
                }

                public String getGender() {
                    return gender;
                }

                public String getHxid() {
                    return hxid;
                }

                public String getId() {
                    return id;
                }

                public int getLevel() {
                    return level;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getPushId() {
                    return pushId;
                }

                public String getSign() {
                    return sign;
                }

                public String getSvip() {
                    return svip;
                }

                public String getVipnum() {
                    return vipnum;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public void setBirthmonth(String birthmonth) {
                    this.birthmonth = birthmonth;
                }

                public void setBirthyear(String birthyear) {
                    this.birthyear = birthyear;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setHxid(String hxid) {
                    this.hxid = hxid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setPushId(String pushId) {
                    this.pushId = pushId;
                }

                public void setSign(String sign) {
                    this.sign = sign;
                }

                public void setSvip(String svip) {
                    this.svip = svip;
                }

                public void setVipnum(String vipnum) {
                    this.vipnum = vipnum;
                }
            }

            /**
             * Two URL strings, member and wallet, held as received with no validation.
             */
            public class Jumpurl implements Serializable{
                private String member;
                private String wallet;

                public String getMember() {
                    return member;
                }

                public String getWallet() {
                    return wallet;
                }

                public void setMember(String member) {
                    this.member = member;
                }

                public void setWallet(String wallet) {
                    this.wallet = wallet;
                }
            }
        }
    }
}

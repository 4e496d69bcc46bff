/*
 * Holds an API response whose data wraps a content object with integral totals, counts, the cards
 * and any coupons. The nested classes only store values through getter and setter pairs.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class CardResultInfo extends ApiResponse {

    /**
     * Null until set, as are content and both lists inside it; check each level before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {

            private int allWinIntegral;
            /**
             * The getter is named getGetCouponNum because the field name already begins with
             * "get".
             */
            private int getCouponNum;
            /**
             * An int flag despite the "is" prefix, so its getter is getIsRepeatvisit and not a
             * boolean is-form.
             */
            private int isRepeatvisit;
            /**
             * Starts at -1 rather than 0, so a value that was never set can be told apart from a
             * real total of zero; the other ints default to 0.
             */
            private int nowTotalIntegral = -1;
            private int realWinIntegral;
            private int rightNum;
            /**
             * whichGame also appears as an int in CardSeiInfo.
             */
            private int whichGame;
            /**
             * Reuses CardInfo, the same card type used by CardBetResult and CardSeiInfo.
             */
            private List<CardInfo> cardList;
            /**
             * Null, not empty, when never set.
             */
            private List<CouponInfo> couponList;

            public int getAllWinIntegral() {
                return allWinIntegral;
            }

            public void setAllWinIntegral(int allWinIntegral) {
                this.allWinIntegral = allWinIntegral;
            }

            public int getGetCouponNum() {
                return getCouponNum;
            }

            public void setGetCouponNum(int getCouponNum) {
                this.getCouponNum = getCouponNum;
            }

            public int getIsRepeatvisit() {
                return isRepeatvisit;
            }

            public void setIsRepeatvisit(int isRepeatvisit) {
                this.isRepeatvisit = isRepeatvisit;
            }

            public int getNowTotalIntegral() {
                return nowTotalIntegral;
            }

            public void setNowTotalIntegral(int nowTotalIntegral) {
                this.nowTotalIntegral = nowTotalIntegral;
            }

            public int getRealWinIntegral() {
                return realWinIntegral;
            }

            public void setRealWinIntegral(int realWinIntegral) {
                this.realWinIntegral = realWinIntegral;
            }

            public int getRightNum() {
                return rightNum;
            }

            public void setRightNum(int rightNum) {
                this.rightNum = rightNum;
            }

            public int getWhichGame() {
                return whichGame;
            }

            public void setWhichGame(int whichGame) {
                this.whichGame = whichGame;
            }

            public List<CardInfo> getCardList() {
                return cardList;
            }

            public void setCardList(List<CardInfo> cardList) {
                this.cardList = cardList;
            }

            public List<CouponInfo> getCouponList() {
                return couponList;
            }

            public void setCouponList(List<CouponInfo> couponList) {
                this.couponList = couponList;
            }

            /**
             * A coupon entry with an id and two name strings; all three default to null.
             */
            public static class CouponInfo {

                private String couponId;
                private String couponName;
                private String couponShowName;

                public String getCouponId() {
                    return couponId;
                }

                public void setCouponId(String couponId) {
                    this.couponId = couponId;
                }

                public String getCouponName() {
                    return couponName;
                }

                public void setCouponName(String couponName) {
                    this.couponName = couponName;
                }

                public String getCouponShowName() {
                    return couponShowName;
                }

                public void setCouponShowName(String couponShowName) {
                    this.couponShowName = couponShowName;
                }
            }
        }
    }
}

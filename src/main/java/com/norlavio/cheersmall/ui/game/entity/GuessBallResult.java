/*
 * Carries the outcome of a ball guess as an ApiResponse. GuessBallSumData holds the points won,
 * coupon details as strings, the correct ball number and color, the user's chosen number and
 * color, and a list of GuessBallData entries, one per guess. Every class here is plain state with
 * getters and setters, and no method computes or checks anything, so each value is whatever was
 * set. nowTotalIntegral and isRight start at -1, while the other ints start at 0.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class GuessBallResult extends ApiResponse {

    /**
     * Stays null until setData is called, so callers must check getData before reading from it.
     */
    private GuessBallSumData data;
    public GuessBallSumData getData() {
        return data;
    }

    public void setData(GuessBallSumData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing GuessBallResult.
     */
    public static class GuessBallSumData {
        /**
         * allWinIntegral and realWinIntegral are two separate point totals; neither is derived
         * from the other here.
         */
        private int allWinIntegral;
        /**
         * The coupon values are strings, so any numeric use needs parsing by the reader.
         */
        private String couponDiscount;
        private String couponHighMoney;
        private String couponId;
        private String couponYuan;
        /**
         * Null until set; getGuessBallList returns the stored list itself, so changes made through
         * it change this object.
         */
        private List<GuessBallData> guessBallList;
        private int isRepeatvisit;
        private int realWinIntegral;
        private int rightBallColor;
        private int rightBallNum;
        private int rightNum;
        private int userChooseBallColor;
        private int userChooseBallNum;
        private int whichGame;
        /**
         * Reads as -1 rather than 0 until it is set, so an unset total can be told apart from a
         * real total of 0.
         */
        private int nowTotalIntegral = -1;
        /**
         * Also -1 until set, unlike rightNum and the other int flags, which start at 0.
         */
        private int isRight = -1;

        public int getAllWinIntegral() {
            return allWinIntegral;
        }

        public String getCouponDiscount() {
            return couponDiscount;
        }

        public String getCouponHighMoney() {
            return couponHighMoney;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponYuan() {
            return couponYuan;
        }

        public List<GuessBallData> getGuessBallList() {
            return guessBallList;
        }

        /**
         * An int rather than a boolean, and it is returned exactly as it was set.
         */
        public int getIsRepeatvisit() {
            return isRepeatvisit;
        }

        public int getIsRight() {
            return isRight;
        }

        public int getNowTotalIntegral() {
            return nowTotalIntegral;
        }

        public int getRealWinIntegral() {
            return realWinIntegral;
        }

        public int getRightBallColor() {
            return rightBallColor;
        }

        public int getRightBallNum() {
            return rightBallNum;
        }

        public int getRightNum() {
            return rightNum;
        }

        public int getUserChooseBallColor() {
            return userChooseBallColor;
        }

        public int getUserChooseBallNum() {
            return userChooseBallNum;
        }

        public int getWhichGame() {
            return whichGame;
        }

        public void setAllWinIntegral(int allWinIntegral) {
            this.allWinIntegral = allWinIntegral;
        }

        public void setCouponDiscount(String couponDiscount) {
            this.couponDiscount = couponDiscount;
        }

        public void setCouponHighMoney(String couponHighMoney) {
            this.couponHighMoney = couponHighMoney;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponYuan(String couponYuan) {
            this.couponYuan = couponYuan;
        }

        public void setGuessBallList(List<GuessBallData> guessBallList) {
            this.guessBallList = guessBallList;
        }

        public void setIsRepeatvisit(int isRepeatvisit) {
            this.isRepeatvisit = isRepeatvisit;
        }

        public void setIsRight(int isRight) {
            this.isRight = isRight;
        }

        public void setNowTotalIntegral(int nowTotalIntegral) {
            this.nowTotalIntegral = nowTotalIntegral;
        }

        public void setRealWinIntegral(int realWinIntegral) {
            this.realWinIntegral = realWinIntegral;
        }

        public void setRightBallColor(int rightBallColor) {
            this.rightBallColor = rightBallColor;
        }

        public void setRightBallNum(int rightBallNum) {
            this.rightBallNum = rightBallNum;
        }

        public void setRightNum(int rightNum) {
            this.rightNum = rightNum;
        }

        public void setUserChooseBallColor(int userChooseBallColor) {
            this.userChooseBallColor = userChooseBallColor;
        }

        public void setUserChooseBallNum(int userChooseBallNum) {
            this.userChooseBallNum = userChooseBallNum;
        }

        public void setWhichGame(int whichGame) {
            this.whichGame = whichGame;
        }

        /**
         * One entry of guessBallList: four ints for the guessed ball, color, result and guess
         * type. No codes for their values are defined here.
         */
        public static class GuessBallData {
            private int guessBall;
            private int guessColor;
            private int guessResult;
            private int guessType;

            public int getGuessBall() {
                return guessBall;
            }

            public int getGuessColor() {
                return guessColor;
            }

            public int getGuessResult() {
                return guessResult;
            }

            public int getGuessType() {
                return guessType;
            }

            public void setGuessBall(int guessBall) {
                this.guessBall = guessBall;
            }

            public void setGuessColor(int guessColor) {
                this.guessColor = guessColor;
            }

            public void setGuessResult(int guessResult) {
                this.guessResult = guessResult;
            }

            public void setGuessType(int guessType) {
                this.guessType = guessType;
            }
        }
    }
}

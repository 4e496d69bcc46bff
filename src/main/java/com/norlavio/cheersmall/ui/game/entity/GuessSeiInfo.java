/*
 * Describes a guess-ball record in three layers. GuessSeiInfo carries showTime, a string type,
 * whichGame, subId and a StartGuessBall. StartGuessBall adds a long countDown, a basic score, fail
 * percentages and max data rates in three variants each, and a GuessBallConfig. GuessBallConfig
 * holds coupon, discount, yuan and highMoney strings in One, Two and Three variants, plus a dialog
 * URL and a creation date. To read a config value you walk getStartGuessBall and then
 * getGuessBallConfig, and either can return null until set. No method validates or converts
 * values.
 */
package com.norlavio.cheersmall.ui.game.entity;

/**
 * 竞猜球 sei 数据
 */
public class GuessSeiInfo {

    private int showTime;
    private String type;
    private int whichGame;
    private String subId;
    private StartGuessBall startGuessBall;

    public int getShowTime() {
        return showTime;
    }

    /**
     * Returns null until setStartGuessBall is called; check it before calling getGuessBallConfig
     * on the result.
     */
    public StartGuessBall getStartGuessBall() {
        return startGuessBall;
    }

    public String getSubId() {
        return subId;
    }

    public String getType() {
        return type;
    }

    /**
     * whichGame is an int, as it is in GuessBallResult.GuessBallSumData; nothing here ties the two
     * values together.
     */
    public int getWhichGame() {
        return whichGame;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setStartGuessBall(StartGuessBall startGuessBall) {
        this.startGuessBall = startGuessBall;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWhichGame(int whichGame) {
        this.whichGame = whichGame;
    }


    /**
     * Static nested holder whose numeric fields stay 0 until set.
     */
    public static class StartGuessBall {
        /**
         * The only long in these classes, so it can hold values beyond the int range used for
         * every other number here.
         */
        private long countDown;
        /**
         * The three fail percentages share a base name: one unsuffixed, one Two and one Three.
         * Each has its own setter, and setting one leaves the others unchanged.
         */
        private int gameLiveFailPercent;
        private int gameLiveFailPercentThree;
        private int gameLiveFailPercentTwo;
        /**
         * Follows the same unsuffixed, Two and Three pattern as the fail percentages, and is also
         * stored as an int.
         */
        private int maxDataRateThree;
        private int maxDataRateTwo;
        private int maxDataRate;
        private GuessBallConfig guessBallConfig;
        private int basicScore;

        public int getBasicScore() {
            return basicScore;
        }

        public long getCountDown() {
            return countDown;
        }

        public int getGameLiveFailPercent() {
            return gameLiveFailPercent;
        }

        public int getGameLiveFailPercentThree() {
            return gameLiveFailPercentThree;
        }

        public int getGameLiveFailPercentTwo() {
            return gameLiveFailPercentTwo;
        }

        /**
         * Returns null until setGuessBallConfig is called.
         */
        public GuessBallConfig getGuessBallConfig() {
            return guessBallConfig;
        }

        public int getMaxDataRate() {
            return maxDataRate;
        }

        public int getMaxDataRateThree() {
            return maxDataRateThree;
        }

        public int getMaxDataRateTwo() {
            return maxDataRateTwo;
        }

        public void setBasicScore(int basicScore) {
            this.basicScore = basicScore;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public void setGameLiveFailPercent(int gameLiveFailPercent) {
            this.gameLiveFailPercent = gameLiveFailPercent;
        }

        public void setGameLiveFailPercentThree(int gameLiveFailPercentThree) {
            this.gameLiveFailPercentThree = gameLiveFailPercentThree;
        }

        public void setGameLiveFailPercentTwo(int gameLiveFailPercentTwo) {
            this.gameLiveFailPercentTwo = gameLiveFailPercentTwo;
        }

        public void setGuessBallConfig(GuessBallConfig guessBallConfig) {
            this.guessBallConfig = guessBallConfig;
        }

        public void setMaxDataRate(int maxDataRate) {
            this.maxDataRate = maxDataRate;
        }

        public void setMaxDataRateThree(int maxDataRateThree) {
            this.maxDataRateThree = maxDataRateThree;
        }

        public void setMaxDataRateTwo(int maxDataRateTwo) {
            this.maxDataRateTwo = maxDataRateTwo;
        }

        /**
         * Fourteen string fields with no parsing. Amounts such as yuan, discount and highMoney
         * stay text, so a reader must convert them before doing any arithmetic.
         */
        public static class GuessBallConfig {
            /**
             * discount, coupon, yuan and highMoney each have One, Two and Three variants. The
             * fields are not declared in that order, but each getter and setter pairs with exactly
             * one field.
             */
            private String discountOne;
            private String discountThree;
            private String couponOne;
            private String yuanOne;
            private String yuanTwo;
            private String yuanThree;
            /**
             * Stored as a plain string; nothing here checks that it is a well-formed URL.
             */
            private String lotteryDialogUrl;
            private String discountTwo;
            /**
             * A string rather than a date type, so its format is whatever the setter received.
             */
            private String createDate;
            private String couponThree;
            private String couponTwo;
            private String highMoneyOne;
            private String highMoneyTwo;
            private String highMoneyThree;

            public String getCouponOne() {
                return couponOne;
            }

            public String getCouponThree() {
                return couponThree;
            }

            public String getCouponTwo() {
                return couponTwo;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getDiscountOne() {
                return discountOne;
            }

            public String getYuanOne() {
                return yuanOne;
            }

            public String getYuanTwo() {
                return yuanTwo;
            }

            public String getYuanThree() {
                return yuanThree;
            }

            public String getDiscountThree() {
                return discountThree;
            }

            public String getDiscountTwo() {
                return discountTwo;
            }

            public String getHighMoneyOne() {
                return highMoneyOne;
            }

            public String getHighMoneyThree() {
                return highMoneyThree;
            }

            public String getHighMoneyTwo() {
                return highMoneyTwo;
            }

            public String getLotteryDialogUrl() {
                return lotteryDialogUrl;
            }

            public void setCouponOne(String couponOne) {
                this.couponOne = couponOne;
            }

            public void setYuanOne(String yuanOne) {
                this.yuanOne = yuanOne;
            }

            public void setYuanTwo(String yuanTwo) {
                this.yuanTwo = yuanTwo;
            }

            public void setYuanThree(String yuanThree) {
                this.yuanThree = yuanThree;
            }

            public void setCouponThree(String couponThree) {
                this.couponThree = couponThree;
            }

            public void setCouponTwo(String couponTwo) {
                this.couponTwo = couponTwo;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDiscountOne(String discountOne) {
                this.discountOne = discountOne;
            }

            public void setDiscountThree(String discountThree) {
                this.discountThree = discountThree;
            }

            public void setDiscountTwo(String discountTwo) {
                this.discountTwo = discountTwo;
            }

            public void setHighMoneyOne(String highMoneyOne) {
                this.highMoneyOne = highMoneyOne;
            }

            public void setHighMoneyThree(String highMoneyThree) {
                this.highMoneyThree = highMoneyThree;
            }

            public void setHighMoneyTwo(String highMoneyTwo) {
                this.highMoneyTwo = highMoneyTwo;
            }

            public void setLotteryDialogUrl(String lotteryDialogUrl) {
                this.lotteryDialogUrl = lotteryDialogUrl;
            }
        }
    }
}

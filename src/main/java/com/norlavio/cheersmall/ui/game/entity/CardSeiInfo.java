/*
 * Holds a payload with a type string, sub id, show time and game number, plus a StartLuckyCard
 * section that nests a SubLive with its cards. Unlike the response classes here, it does not
 * extend ApiResponse. All members are stored values with getters and setters.
 */
package com.norlavio.cheersmall.ui.game.entity;

import java.util.List;

public class CardSeiInfo {

    private int showTime;
    /**
     * Null until set; StartLuckyCard and its SubLive each need a null check before their fields
     * are read.
     */
    private StartLuckyCard startLuckyCard;
    /**
     * A String here, while SubLive keeps its subLiveId as an int, so comparing the two needs a
     * conversion.
     */
    private String subId;
    private String type;
    /**
     * An int, matching whichGame in the content of CardResultInfo.
     */
    private int whichGame;

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public StartLuckyCard getStartLuckyCard() {
        return startLuckyCard;
    }

    public void setStartLuckyCard(StartLuckyCard startLuckyCard) {
        this.startLuckyCard = startLuckyCard;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWhichGame() {
        return whichGame;
    }

    public void setWhichGame(int whichGame) {
        this.whichGame = whichGame;
    }

    public static class StartLuckyCard {

        /**
         * gameLiveFailPercent and its Two and Three forms are separate ints; nothing in this class
         * combines them.
         */
        private int gameLiveFailPercent;
        private int maxCardNum;
        private int basicScore;
        private int gameLiveFailPercentTwo;
        private int gameLiveFailPercentThree;
        /**
         * The only long field here, so it holds values beyond the int range; it defaults to 0 when
         * unset.
         */
        private long countDown;
        /**
         * An int, whereas CardBetResult carries its dataRate as a String.
         */
        private int maxDataRate;
        private SubLive subLive;

        public int getGameLiveFailPercent() {
            return gameLiveFailPercent;
        }

        public void setGameLiveFailPercent(int gameLiveFailPercent) {
            this.gameLiveFailPercent = gameLiveFailPercent;
        }

        public int getMaxCardNum() {
            return maxCardNum;
        }

        public void setMaxCardNum(int maxCardNum) {
            this.maxCardNum = maxCardNum;
        }

        public int getBasicScore() {
            return basicScore;
        }

        public void setBasicScore(int basicScore) {
            this.basicScore = basicScore;
        }

        public int getGameLiveFailPercentTwo() {
            return gameLiveFailPercentTwo;
        }

        public void setGameLiveFailPercentTwo(int gameLiveFailPercentTwo) {
            this.gameLiveFailPercentTwo = gameLiveFailPercentTwo;
        }

        public int getGameLiveFailPercentThree() {
            return gameLiveFailPercentThree;
        }

        public void setGameLiveFailPercentThree(int gameLiveFailPercentThree) {
            this.gameLiveFailPercentThree = gameLiveFailPercentThree;
        }

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public int getMaxDataRate() {
            return maxDataRate;
        }

        public void setMaxDataRate(int maxDataRate) {
            this.maxDataRate = maxDataRate;
        }

        public SubLive getSubLive() {
            return subLive;
        }

        public void setSubLive(SubLive subLive) {
            this.subLive = subLive;
        }

        public static class SubLive {

            private int subLiveId;
            /**
             * Kept as a String, unlike the int field beside it.
             */
            private String singleCardPer;
            /**
             * Null when unset; it uses the same CardInfo type as the bet and result responses.
             */
            private List<CardInfo> cardList;

            public int getSubLiveId() {
                return subLiveId;
            }

            public void setSubLiveId(int subLiveId) {
                this.subLiveId = subLiveId;
            }

            public String getSingleCardPer() {
                return singleCardPer;
            }

            public void setSingleCardPer(String singleCardPer) {
                this.singleCardPer = singleCardPer;
            }

            public List<CardInfo> getCardList() {
                return cardList;
            }

            public void setCardList(List<CardInfo> cardList) {
                this.cardList = cardList;
            }

        }
    }
}

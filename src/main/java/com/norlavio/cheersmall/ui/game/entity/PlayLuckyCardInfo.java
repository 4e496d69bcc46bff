/*
 * Parsed reply for entering the card-flip or guess game: the common ApiResponse fields plus one
 * data object with what the game screen starts from, namely the chat room, stream URL, rule text,
 * points, round and a lottery dialog URL.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 进入翻牌、竞猜游戏
 */
public class PlayLuckyCardInfo extends ApiResponse {
    private PlayLucyCardData data;

    public PlayLucyCardData getData() {
        return data;
    }

    public void setData(PlayLucyCardData data) {
        this.data = data;
    }

    /**
     * All values are stored exactly as parsed; nothing here checks or converts them.
     */
    public static class PlayLucyCardData implements Serializable {
        /**
         * Kept as a string; any caller that needs a numeric room id must parse it.
         */
        private String chatRoomId;
        private String playUrl;
        private String ruleText;
        private int integral;
        /**
         * Round number in the same sense as whichGame in IntegralRecordInfo's records.
         */
        private int whichGame;
        private String lotteryDialogUrl;

        public String getChatRoomId() {
            return chatRoomId;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public String getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
        }

        public String getRuleText() {
            return ruleText;
        }

        public void setRuleText(String ruleText) {
            this.ruleText = ruleText;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getWhichGame() {
            return whichGame;
        }

        public void setWhichGame(int whichGame) {
            this.whichGame = whichGame;
        }

        public String getLotteryDialogUrl() {
            return lotteryDialogUrl;
        }

        public void setLotteryDialogUrl(String lotteryDialogUrl) {
            this.lotteryDialogUrl = lotteryDialogUrl;
        }
    }
}

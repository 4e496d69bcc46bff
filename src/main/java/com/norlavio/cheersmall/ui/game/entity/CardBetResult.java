/*
 * Holds an API response whose data carries a rate string, an int status and a list of CardInfo
 * beans.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class CardBetResult extends ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A string, not a number; parse it before any arithmetic.
         */
        private String dataRate;
        private int status;
        /**
         * CardResultInfo and CardSeiInfo use the same CardInfo type, so a change to CardInfo
         * affects all three.
         */
        private List<CardInfo> cardList;

        public String getDataRate() {
            return dataRate;
        }

        public void setDataRate(String dataRate) {
            this.dataRate = dataRate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<CardInfo> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardInfo> cardList) {
            this.cardList = cardList;
        }

    }
}

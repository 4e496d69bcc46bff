/*
 * Holds an API response whose data has an int status and a list of GuessBallListBean entries, each
 * with four int fields; the classes have only getters and setters.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

import java.util.List;

public class BallBetResult extends ApiResponse {

    /**
     * Null until set, so both data and guessBallList need null checks before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to 0 when unset, like every int field in this file.
         */
        private int status;
        private List<GuessBallListBean> guessBallList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<GuessBallListBean> getGuessBallList() {
            return guessBallList;
        }

        public void setGuessBallList(List<GuessBallListBean> guessBallList) {
            this.guessBallList = guessBallList;
        }

        public static class GuessBallListBean {

            private int guessBall;
            private int guessColor;
            /**
             * Kept as an int, whereas CardBetResult keeps its dataRate as a String.
             */
            private int guessRate;
            private int guessType;

            public int getGuessBall() {
                return guessBall;
            }

            public void setGuessBall(int guessBall) {
                this.guessBall = guessBall;
            }

            public int getGuessColor() {
                return guessColor;
            }

            public void setGuessColor(int guessColor) {
                this.guessColor = guessColor;
            }

            public int getGuessRate() {
                return guessRate;
            }

            public void setGuessRate(int guessRate) {
                this.guessRate = guessRate;
            }

            public int getGuessType() {
                return guessType;
            }

            public void setGuessType(int guessType) {
                this.guessType = guessType;
            }
        }
    }
}

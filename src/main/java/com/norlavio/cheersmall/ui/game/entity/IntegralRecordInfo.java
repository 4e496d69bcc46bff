/*
 * Parsed list of points changes: the common ApiResponse fields plus data.content, where each entry
 * names a round, the direction of the change and the amount.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 积分记录
 */
public class IntegralRecordInfo extends ApiResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * One entry per points change; it may be null when the reply has no such list.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean implements Serializable {
            // 第几局
            private int whichGame;
            // 0 扣除，其余为增加
            private int moveType;
            /**
             * Amount of the change, with its direction given by moveType: moveType 0 with moveNum
             * 50 means 50 points taken off, and moveType 1 with moveNum 50 means 50 added.
             */
            private int moveNum;

            public int getWhichGame() {
                return whichGame;
            }

            public void setWhichGame(int whichGame) {
                this.whichGame = whichGame;
            }

            public int getMoveType() {
                return moveType;
            }

            public void setMoveType(int moveType) {
                this.moveType = moveType;
            }

            public int getMoveNum() {
                return moveNum;
            }

            public void setMoveNum(int moveNum) {
                this.moveNum = moveNum;
            }
        }
    }
}

/*
 * Holds a payload with a type, sub id, question id, live id and show time, plus a TextBean of
 * string settings. It stores values through getter and setter pairs with no logic, and unlike the
 * response classes it does not extend ApiResponse.
 */
package com.norlavio.cheersmall.ui.game.entity;

public class DiscountSeiInfo {

    /**
     * Null until set, so check it before reading its fields.
     */
    private TextBean bargainText;
    /**
     * An int here, whereas AddListData keeps its liveId as a String, so passing the value between
     * them needs a conversion.
     */
    private int liveId;
    /**
     * questionId and subId are Strings, while liveId and showTime are ints.
     */
    private String questionId;
    private int showTime;
    private String subId;
    private String type;

    public TextBean getBargainText() {
        return bargainText;
    }

    public void setBargainText(TextBean bargainText) {
        this.bargainText = bargainText;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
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

    /**
     * Every field is a String, including duration and the requiredTimes values, so numeric use
     * needs parsing, and the caller must handle a null or non-numeric value.
     */
    public static class TextBean {

        private String duration;
        private String result;
        /**
         * The fields come in pairs: each lastLocation entry has a requiredTimes entry with the
         * same suffix (Click, Shake, Sound1, Sound2).
         */
        private String lastLocationClick;
        private String lastLocationShake;
        private String lastLocationSound1;
        private String lastLocationSound2;
        /**
         * All four requiredTimes fields default to null, not 0, when absent.
         */
        private String requiredTimesClick;
        private String requiredTimesShake;
        private String requiredTimesSound1;
        private String requiredTimesSound2;

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getLastLocationClick() {
            return lastLocationClick;
        }

        public void setLastLocationClick(String lastLocationClick) {
            this.lastLocationClick = lastLocationClick;
        }

        public String getLastLocationShake() {
            return lastLocationShake;
        }

        public void setLastLocationShake(String lastLocationShake) {
            this.lastLocationShake = lastLocationShake;
        }

        public String getLastLocationSound1() {
            return lastLocationSound1;
        }

        public void setLastLocationSound1(String lastLocationSound1) {
            this.lastLocationSound1 = lastLocationSound1;
        }

        public String getLastLocationSound2() {
            return lastLocationSound2;
        }

        public void setLastLocationSound2(String lastLocationSound2) {
            this.lastLocationSound2 = lastLocationSound2;
        }

        public String getRequiredTimesClick() {
            return requiredTimesClick;
        }

        public void setRequiredTimesClick(String requiredTimesClick) {
            this.requiredTimesClick = requiredTimesClick;
        }

        public String getRequiredTimesShake() {
            return requiredTimesShake;
        }

        public void setRequiredTimesShake(String requiredTimesShake) {
            this.requiredTimesShake = requiredTimesShake;
        }

        public String getRequiredTimesSound1() {
            return requiredTimesSound1;
        }

        public void setRequiredTimesSound1(String requiredTimesSound1) {
            this.requiredTimesSound1 = requiredTimesSound1;
        }

        public String getRequiredTimesSound2() {
            return requiredTimesSound2;
        }

        public void setRequiredTimesSound2(String requiredTimesSound2) {
            this.requiredTimesSound2 = requiredTimesSound2;
        }
    }
}

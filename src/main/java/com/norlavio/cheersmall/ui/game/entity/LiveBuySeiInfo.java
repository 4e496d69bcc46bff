/*
 * Holds showTime, a type string, subId, liveId, productid, optionId, questionId and a TextBean
 * named bargainText. TextBean carries ten string fields: a result, a duration, and click, shake
 * and sound settings. Both classes are plain state with getters and setters and no checks, and
 * bargainText is null until set.
 */
package com.norlavio.cheersmall.ui.game.entity;

public class LiveBuySeiInfo {
    private int showTime;
    private String type;
    private String subId;
    /**
     * The only int id here; subId, productid, optionId and questionId are strings, so comparing
     * liveId with any of them needs a conversion.
     */
    private int liveId;
    private String productid;
    /**
     * A single string, whereas LiveBuyResultData.ProductBean.optionId is a List<String>.
     */
    private String optionId;
    private TextBean bargainText;
    private String questionId;

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    /**
     * Returns null until setBargainText is called, so callers must check for null before reading
     * its fields.
     */
    public TextBean getBargainText() {
        return bargainText;
    }

    public void setBargainText(TextBean bargainText) {
        this.bargainText = bargainText;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }



    /**
     * All ten fields are strings, even where the names suggest counts or times, such as duration
     * and requiredTimesClick. A reader has to parse them; for example, Integer.parseInt on "3"
     * gives 3, while a null or non-numeric value throws NumberFormatException.
     */
    public static class TextBean {
        private String result;
        private String duration;
        private String lastLocationShake;
        private String lastLocationClick;
        private String requiredTimesClick;
        /**
         * The sound settings come in two numbered pairs, lastLocationSound1/2 and
         * requiredTimesSound1/2, each with its own field and accessors.
         */
        private String lastLocationSound1;
        private String lastLocationSound2;
        private String requiredTimesSound1;
        private String requiredTimesSound2;
        /**
         * Shake and click each have one lastLocation field and one requiredTimes field, while
         * sound has two of each.
         */
        private String requiredTimesShake;

        public void setResult(String result) {
            this.result = result;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setLastLocationShake(String lastLocationShake) {
            this.lastLocationShake = lastLocationShake;
        }

        public void setLastLocationClick(String lastLocationClick) {
            this.lastLocationClick = lastLocationClick;
        }

        public void setRequiredTimesClick(String requiredTimesClick) {
            this.requiredTimesClick = requiredTimesClick;
        }

        public void setLastLocationSound1(String lastLocationSound1) {
            this.lastLocationSound1 = lastLocationSound1;
        }

        public void setLastLocationSound2(String lastLocationSound2) {
            this.lastLocationSound2 = lastLocationSound2;
        }

        public void setRequiredTimesSound1(String requiredTimesSound1) {
            this.requiredTimesSound1 = requiredTimesSound1;
        }

        public void setRequiredTimesSound2(String requiredTimesSound2) {
            this.requiredTimesSound2 = requiredTimesSound2;
        }

        public void setRequiredTimesShake(String requiredTimesShake) {
            this.requiredTimesShake = requiredTimesShake;
        }

        public String getResult() {
            return result;
        }

        public String getDuration() {
            return duration;
        }

        public String getLastLocationShake() {
            return lastLocationShake;
        }

        public String getLastLocationClick() {
            return lastLocationClick;
        }

        public String getRequiredTimesClick() {
            return requiredTimesClick;
        }

        public String getLastLocationSound1() {
            return lastLocationSound1;
        }

        public String getLastLocationSound2() {
            return lastLocationSound2;
        }

        public String getRequiredTimesSound1() {
            return requiredTimesSound1;
        }

        public String getRequiredTimesSound2() {
            return requiredTimesSound2;
        }

        public String getRequiredTimesShake() {
            return requiredTimesShake;
        }
    }
}

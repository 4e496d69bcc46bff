/*
 * Holds a response payload of comment counts. Data wraps a Result with counts for all, good, poor,
 * image and reply comments, plus a rate. Getters and setters only store and return values.
 */
package com.norlavio.cheersmall.ui.comment.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class CommentStatisticsData extends ApiResponse2 {
    private Data data;

    public static class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return this.result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    /**
     * Counts are ints that read 0 when unset; nothing checks that good_nums and poor_nums stay
     * within total.
     */
    public static class Result implements Serializable {
        private int good_nums;
        /**
         * The rate is a String, not a number, so it is stored as given; any arithmetic on it must
         * parse it first.
         */
        private String good_rate;
        private int image_nums;
        private int poor_nums;
        private int reply_nums;
        private int total;

        public int getGood_nums() {
            return this.good_nums;
        }

        public String getGood_rate() {
            return this.good_rate;
        }

        public int getImage_nums() {
            return this.image_nums;
        }

        public int getPoor_nums() {
            return this.poor_nums;
        }

        public int getReply_nums() {
            return this.reply_nums;
        }

        public int getTotal() {
            return this.total;
        }

        public void setGood_nums(int good_nums) {
            this.good_nums = good_nums;
        }

        public void setGood_rate(String good_rate) {
            this.good_rate = good_rate;
        }

        public void setImage_nums(int image_nums) {
            this.image_nums = image_nums;
        }

        public void setPoor_nums(int poor_nums) {
            this.poor_nums = poor_nums;
        }

        public void setReply_nums(int reply_nums) {
            this.reply_nums = reply_nums;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}

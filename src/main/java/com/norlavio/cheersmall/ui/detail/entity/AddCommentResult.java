/*
 * Models the reply to posting a comment, with a status, a message and an integral value under
 * data.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 发表评论：status 1 成功，5 成功并得积分，0 失败
 */
public class AddCommentResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so a Data can be created without an enclosing AddCommentResult, unlike the
     * coupon response inner classes.
     */
    public static class Data implements Serializable {
        /**
         * status is an int that defaults to 0, so a reply with no status reads the same as a
         * failure.
         */
        private int status;
        private String msg;
        private String integral;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }
}

/*
 * Response model on ApiResponse whose data carries an int status, a message and a successUrl.
 */
package com.norlavio.cheersmall.ui.task.entity;

import com.norlavio.net.response.ApiResponse;

public class IntegralToDoubleResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * An int status reads 0 when never set, so a real 0 cannot be told apart from a missing
         * value.
         */
        private int status;
        /**
         * Both strings stay null when never set.
         */
        private String message;
        private String successUrl;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSuccessUrl() {
            return successUrl;
        }

        public void setSuccessUrl(String successUrl) {
            this.successUrl = successUrl;
        }
    }
}

/*
 * Response model on ApiResponse rather than ApiResponse2, whose data.result is a plain string
 * instead of a nested object.
 */
package com.norlavio.cheersmall.ui.task.entity;

import com.norlavio.net.response.ApiResponse;

public class GetBoxCreditResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Null when the response never set it.
         */
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}

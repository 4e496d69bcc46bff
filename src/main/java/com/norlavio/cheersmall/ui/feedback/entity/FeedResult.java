/*
 * Response model for a feedback submission, carrying a single result string in the nested data
 * object.
 */
package com.norlavio.cheersmall.ui.feedback.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class FeedResult extends ApiResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing FeedResult.
     */
    public class DataBean implements Serializable {
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}

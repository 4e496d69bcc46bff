/*
 * Response model extending ApiResponse2 whose data object wraps a result carrying a url and a
 * message, read through getData().getResult(). Data and Result are non-static inner classes, so
 * each instance is tied to an enclosing instance, and each getter returns null for a level never
 * set.
 */
package com.norlavio.cheersmall.ui.mine.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class AcctCancelResult extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            private String url;
            private String message;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
    }
}

/*
 * Response model on ApiResponse2 nesting data.result, which holds a boolean res and a url string.
 * Each level stays null until set, so callers walk the chain with a null check at every step.
 */
package com.norlavio.cheersmall.ui.shop.entity;

import com.norlavio.net.response.ApiResponse2;

public class CheckUserToken extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }
    }

    public static class Result {
        /**
         * Primitive boolean, so it reads false whenever it was never set.
         */
        private boolean res;
        private String url;

        public boolean isRes() {
            return res;
        }

        public void setRes(boolean res) {
            this.res = res;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

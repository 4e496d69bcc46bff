/*
 * Response model on ApiResponse2 holding a single ua string at data.result.ua. Here Result is
 * nested inside Data, so its full name is YXOutAdvResultData.Data.Result, unlike models that place
 * Result beside Data.
 */
package com.norlavio.cheersmall.ui.splash.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

/**
 * adv/outadvua：外投广告用户要打开的页面 ua
 */
public class YXOutAdvResultData extends ApiResponse2 {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public static class Result implements Serializable {
            /**
             * Null until set; the path data, result, ua needs a null check at each step.
             */
            private String ua;

            public String getUa() {
                return ua;
            }

            public void setUa(String ua) {
                this.ua = ua;
            }
        }
    }
}

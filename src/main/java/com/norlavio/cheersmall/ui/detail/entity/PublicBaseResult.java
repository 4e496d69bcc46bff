/*
 * Models a general reply carrying an int result, a text message and an optional token under data.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 通用结果：result 1 成功，0 失败，text 为提示；七牛上传时带 token
 */
public class PublicBaseResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * The int result defaults to 0, so a reply without it reads the same as a failure.
         */
        private int result;
        private String text;
        /**
         * token stays null on replies that do not include it, so check it before use.
         */
        private String token;

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

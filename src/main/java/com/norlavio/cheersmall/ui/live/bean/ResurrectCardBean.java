/*
 * Response for a resurrection card with discount info. data.result packs prefix_discount$rest into
 * one string, and data.text holds the prompt to show.
 */
package com.norlavio.cheersmall.ui.live.bean;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 复活卡与优惠信息：result 形如 前缀_折扣$其他，text 为提示
 */
public class ResurrectCardBean extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * Packed as prefix_discount$rest. No parsing is done here, so a reader must split it at
         * '_' and '$' and handle text missing either mark.
         */
        private String result;
        private String text;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}

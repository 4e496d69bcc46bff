/*
 * Parsed reply to a guess or card-flip bet: the common ApiResponse fields plus a data object that
 * holds the bet's content and status codes.
 */
package com.norlavio.cheersmall.ui.game.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 竞猜、翻牌下注结果
 */
public class GuessResultInfo extends ApiResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Check status first; content only reports whether the bet itself was placed.
     */
    public static class DataBean implements Serializable {
        // 1 下注成功
        private int content;
        // 1 成功，0 积分不足，2 系统错误
        private int status;

        public int getContent() {
            return content;
        }

        public void setContent(int content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}

/*
 * Models a response carrying share content: a title, a description, a url and a cover reference,
 * all read from getData().
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 分享内容
 */
public class AppShareResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be instantiated without an AppShareResult. Every field is a String
     * that stays null when not provided.
     */
    public static class Data implements Serializable {
        private String title;
        private String description;
        /**
         * url and cover are stored as given with no format check, so callers must handle null or
         * malformed values before use.
         */
        private String url;
        private String cover;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}

/*
 * Response type holding one Data payload with a click URL, an image string, a jump URL and an int
 * disable value.
 */
package com.norlavio.cheersmall.ui.home.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class RecommendFloatAdResult extends ApiResponse {
    /**
     * Null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class bound to an enclosing RecommendFloatAdResult instance.
     */
    public class Data implements Serializable {
        private String clickUrl;
        /**
         * An int rather than a boolean; when unset it reads 0, and the class attaches no meaning
         * to any value.
         */
        private int disable;
        private String image;
        private String jumpToAppUrl;

        public String getClickUrl() {
            return clickUrl;
        }

        public int getDisable() {
            return disable;
        }

        public String getImage() {
            return image;
        }

        public String getJumpToAppUrl() {
            return jumpToAppUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setDisable(int disable) {
            this.disable = disable;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setJumpToAppUrl(String jumpToAppUrl) {
            this.jumpToAppUrl = jumpToAppUrl;
        }
    }
}

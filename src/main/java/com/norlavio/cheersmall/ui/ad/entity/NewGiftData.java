package com.norlavio.cheersmall.ui.ad.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 新人礼包弹窗
 */
public class NewGiftData extends ApiResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String img;
        private String url;
        private int isShow;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }
    }
}

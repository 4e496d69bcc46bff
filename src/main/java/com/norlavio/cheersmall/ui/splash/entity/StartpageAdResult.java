/*
 * Response model on ApiResponse2 for the startup ad, nested three levels deep: data, then result
 * with the app_auditstatus flag, then AdData with the ad's own fields. The three nested types
 * implement Serializable, so a parsed AdData can be put in an Intent or Bundle as it is. Any level
 * can be null when missing, so reads go through data, then getResult(), then getData(), checking
 * each step.
 */
package com.norlavio.cheersmall.ui.splash.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

/**
 * 启动页广告：data.result 带审核状态，data.result.data 是广告本身
 */
public class StartpageAdResult extends ApiResponse2 {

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
    }

    public static class Result implements Serializable {
        /**
         * Primitive boolean, so an absent or never-set value reads false.
         */
        private boolean app_auditstatus;
        /**
         * Also named data, like the outer field, but of type AdData; the full path is
         * getData().getResult().getData().
         */
        private AdData data;

        public boolean isApp_auditstatus() {
            return app_auditstatus;
        }

        public void setApp_auditstatus(boolean app_auditstatus) {
            this.app_auditstatus = app_auditstatus;
        }

        public AdData getData() {
            return data;
        }

        public void setData(AdData data) {
            this.data = data;
        }
    }

    /**
     * Every field except duration is a string; type and targetType are free text rather than
     * enums, so any value the response sends is kept unchanged.
     */
    public static class AdData implements Serializable {
        // img 为图片广告
        private String type;
        private String img;
        private String showUrl;
        // 倒计时毫秒数
        private long duration;
        // url / video / game / live
        private String targetType;
        private String content;
        private String jumpToAppUrl;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getJumpToAppUrl() {
            return jumpToAppUrl;
        }

        public void setJumpToAppUrl(String jumpToAppUrl) {
            this.jumpToAppUrl = jumpToAppUrl;
        }
    }
}

package com.norlavio.cheersmall.ui.splash.entity;

import com.norlavio.net.response.ApiResponse;

/**
 * 启动页广告：data.result 中的审核状态与广告内容
 */
public class StartpageAdResult extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Result result;

        public Result getResult() {
            return result;
        }
    }

    public static class Result {
        /** 审核中为 true，此时不初始化第三方 SDK */
        private boolean app_auditstatus;
        private Ad data;

        public boolean isApp_auditstatus() {
            return app_auditstatus;
        }

        public Ad getData() {
            return data;
        }
    }

    public static class Ad {
        /** "img" 为图片广告 */
        private String type;
        private String img;
        /** 展示时上报的地址 */
        private String showUrl;
        /** 倒计时时长，毫秒 */
        private long duration;
        /** 点击后的去向："url"、"video"、"game"、"live" */
        private String targetType;
        private String jumpToAppUrl;
        /** targetType 为 "url" 时打开的网页 */
        private String content;

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public long getDuration() {
            return duration;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getJumpToAppUrl() {
            return jumpToAppUrl;
        }

        public String getContent() {
            return content;
        }
    }
}

package com.norlavio.cheersmall.staticconfig.entity;

import com.norlavio.net.response.ApiResponse;

/**
 * 静态配置：data.result.system 中的微信 AppID 和小程序分享 id
 */
public class StaticConfigData extends ApiResponse {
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
        private SystemConfig system;

        public SystemConfig getSystem() {
            return system;
        }
    }

    public static class SystemConfig {
        private String wx_appid;
        private String shareid;

        public String getWx_appid() {
            return wx_appid;
        }

        public String getShareid() {
            return shareid;
        }
    }
}

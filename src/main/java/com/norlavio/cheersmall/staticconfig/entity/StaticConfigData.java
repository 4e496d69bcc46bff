package com.norlavio.cheersmall.staticconfig.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

/**
 * Response of static/config: the share ids sit at data.result.system.
 */
public class StaticConfigData extends ApiResponse2 {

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
        private SystemBean system;

        public SystemBean getSystem() {
            return system;
        }

        public void setSystem(SystemBean system) {
            this.system = system;
        }
    }

    public static class SystemBean implements Serializable {
        private String wx_appid;
        private String shareid;

        public String getWx_appid() {
            return wx_appid;
        }

        public void setWx_appid(String wx_appid) {
            this.wx_appid = wx_appid;
        }

        public String getShareid() {
            return shareid;
        }

        public void setShareid(String shareid) {
            this.shareid = shareid;
        }
    }
}

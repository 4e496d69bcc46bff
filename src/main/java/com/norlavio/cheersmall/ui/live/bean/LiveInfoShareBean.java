/*
 * Response carrying a live share code in data.code. Data is an inner, non-static class, so
 * creating one with new needs an enclosing LiveInfoShareBean instance.
 */
package com.norlavio.cheersmall.ui.live.bean;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

/**
 * 直播分享码
 */
public class LiveInfoShareBean extends ApiResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}

/*
 * Response model extending ApiResponse2 that carries one string, the avatar, at
 * data.result.avatar. Data and Result are non-static inner classes, and each getter returns null
 * for a level that was never set.
 */
package com.norlavio.cheersmall.ui.mine.entity;

import com.norlavio.net.response.ApiResponse2;

import java.io.Serializable;

public class UploadResult extends ApiResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable {
        private Result result;

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public class Result implements Serializable {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}

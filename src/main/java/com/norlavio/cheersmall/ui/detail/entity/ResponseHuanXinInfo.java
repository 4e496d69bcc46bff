/*
 * Response type extending ApiResponse that exposes user counters and flags as public String fields
 * and nests a HuanXinInfo profile; all fields are read and written directly, with no accessors.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;

public class ResponseHuanXinInfo extends ApiResponse implements Serializable {

    public String status;
    /**
     * The counts are strings, so any arithmetic on them needs parsing first.
     */
    public String attentionCount;
    public String fansCount;
    public String sumIntegral;
    public String contentCount;
    public String viewFlag;
    public String isRegister;
    public String orgId;
    public String attention_hy_id;
    public String hy_uuid;
    public HuanXinInfo entity;

    /**
     * Non-static inner class: each instance holds a hidden reference to its enclosing response,
     * and serialization writes that response along with it.
     */
    public class HuanXinInfo implements Serializable {

        public String nickname;
        public String nikyName;
        public String photoUrl;
        public String username;
        public String birthDay;
        public String city;
        public int cityId;
        public int id;
        public String name;
        public String phone;
        public String province;
        public String provinceId;
        public String qqId;
        public String sex;
        public String weiboId;
        public String weixinId;
        public String tagIds;
    }
}

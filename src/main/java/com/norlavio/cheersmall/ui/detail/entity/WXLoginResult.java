/*
 * Wraps one JSONObject so it travels as a single event object; the field is null until
 * setJsonObject is called.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import org.json.JSONObject;

/**
 * 微信授权结果，经 RxBus 发给网页页
 */
public class WXLoginResult {
    private JSONObject jsonObject;

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}

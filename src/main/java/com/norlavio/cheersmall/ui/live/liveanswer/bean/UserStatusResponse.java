/*
 * Wraps the user answer-status reply. result is parsed by Result.getFromJson, and data keeps the
 * raw value as given.
 */
package com.norlavio.cheersmall.ui.live.liveanswer.bean;

import org.json.JSONObject;

/**
 * 用户答题状态：result 为结果码，data 为原样的数据
 */
public class UserStatusResponse {
    public Result result;
    public Object data;

    public static UserStatusResponse getFromJson(JSONObject object) {
        UserStatusResponse response = new UserStatusResponse();
        // result is null when the reply has no "result" object. The object argument itself must
        // not be null, since opt is called on it.
        response.result = Result.getFromJson(object.optJSONObject("result"));
        Object data = object.opt("data");
        // JSONObject.NULL is turned into Java null, so a missing and an explicit null "data" look
        // the same to callers.
        response.data = data == JSONObject.NULL ? null : data;
        return response;
    }
}

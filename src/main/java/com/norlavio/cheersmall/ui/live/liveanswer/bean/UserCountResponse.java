/*
 * Wraps the online-count reply. result is parsed by Result.getFromJson, and data keeps the raw
 * value as given.
 */
package com.norlavio.cheersmall.ui.live.liveanswer.bean;

import org.json.JSONObject;

/**
 * 在线人数：result 为结果码，data 为原样的数据
 */
public class UserCountResponse {
    public Result result;
    public Object data;

    public static UserCountResponse getFromJson(JSONObject object) {
        UserCountResponse response = new UserCountResponse();
        // optJSONObject gives null when "result" is absent, and Result.getFromJson then returns
        // null. Check result before reading code.
        response.result = Result.getFromJson(object.optJSONObject("result"));
        Object data = object.opt("data");
        // A JSON null comes back from opt as JSONObject.NULL; it is mapped to Java null so callers
        // need only one null check.
        response.data = data == JSONObject.NULL ? null : data;
        return response;
    }
}

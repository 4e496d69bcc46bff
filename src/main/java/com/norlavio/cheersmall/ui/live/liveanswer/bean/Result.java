/*
 * Result code and message read from an answer-service JSON object. The code "Success" means
 * success.
 */
package com.norlavio.cheersmall.ui.live.liveanswer.bean;

import org.json.JSONObject;

/**
 * 答题服务返回的结果码，code 为 "Success" 表示成功
 */
public class Result {
    public String code;
    public String message;

    /**
     * Returns null for a null object. Otherwise optString yields an empty string for a missing
     * key, so code and message are never null on a returned Result.
     */
    public static Result getFromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        Result result = new Result();
        result.code = object.optString("code");
        result.message = object.optString("message");
        return result;
    }
}

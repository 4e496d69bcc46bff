/*
 * Builds the JSON object of common login parameters: token, channel, a fixed version string, IMEI,
 * an inapp flag and a Shuzilm device ID, read through the app context.
 */
package com.norlavio.cheersmall.utils;

import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.utils.shuzilm.Shuzilm;

import org.json.JSONObject;

/**
 * 联合登录接口参数工具类
 */

public class NewLoginParamsUtils {


    /**
     * 获取公共参数
     */
    public static JSONObject getParams() {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("token", Utils.getToken());
            object.put("channel", Utils.getChannelName(MallApp.getContext()));
            object.put("version", "4.0.6");
            object.put("imei", Utils.getImei());
            object.put("inapp", "1");
            object.put("strCDID", Shuzilm.getDid(MallApp.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception the partly filled object is discarded and an empty one is returned,
            // so callers never receive null.
            object = new JSONObject();
        }
        return object;
    }
}

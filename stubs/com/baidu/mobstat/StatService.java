// Stand-in for Baidu mobile statistics' StatService (an analytics service that can't be had):
// nothing is traced or sent. getTestDeviceId gives this device's id: its ANDROID_ID, or else a
// random id made on first use and kept in the app's preferences.
package com.baidu.mobstat;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class StatService {
    public static void autoTrace(Context context, boolean autoTrace, boolean autoTraceWebView) {
    }

    public static String getTestDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) return androidId;
        SharedPreferences prefs = context.getSharedPreferences("mobstat_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}

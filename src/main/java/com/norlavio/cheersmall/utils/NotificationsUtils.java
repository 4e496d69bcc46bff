/*
 * Checks whether this app may post notifications and, when it may not, opens the system's
 * notification settings page for this package.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限
 */
public class NotificationsUtils {

    /** 本应用的通知是否开启 */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isNotificationEnable(Context context) {
        return isNotificationEnabled(context);
    }

    /** 打开本应用的通知设置页 */
    public static void gotoSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK lets a context that isn't an activity start the settings page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 网页请求打开通知：未开启时打开设置页 */
    public static void requestNotify(Context context) {
        // A null context, or notifications already on, makes this a no-op.
        if (context != null && !isNotificationEnabled(context)) {
            gotoSet(context);
        }
    }
}

/*
 * Process-wide singleton for notification permission. checkNotifySetting shows
 * NotificationSwitchDialog when notifications are disabled, and only once. openNotifySetting opens
 * system settings and swallows any exception.
 */
package com.norlavio.cheersmall.ui.notification;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.norlavio.cheersmall.utils.Utils;

/**
 * Purpose 通知栏开关相关的 工具类
 */

public enum NotificationSwitchUtils {

  INSTANCE;

  /**
   * Only ever set to true in this code, so after one dialog later checks return at once.
   */
  private boolean isShowDialog = false;

  public void checkNotifySetting(Context context) {
    if (isShowDialog) {
      return;
    }
    try {
      boolean isOpen = NotificationManagerCompat.from(context).areNotificationsEnabled();
      if (!isOpen) {
        NotificationSwitchDialog dialog = new NotificationSwitchDialog(context);
        dialog.show();
        // Set after show(), so if construction or show throws, the flag stays false and a later
        // check tries again.
        isShowDialog = true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void openNotifySetting(Context context) {
    try {
      Utils.toSettingNotification(context);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

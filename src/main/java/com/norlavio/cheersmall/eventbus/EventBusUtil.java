/*
 * Posts a fresh task-center refresh event carrying "0" on the default EventBus.
 */
package com.norlavio.cheersmall.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void refreshTaskCenterUI() {
        EventBus.getDefault().post(EventRefreshTaskCenterUI.getInstance(
                "0"));
    }
}

/*
 * Holds an AppIdsUpdater and answers it synchronously on the caller's thread. A null listener
 * makes getDeviceIds do nothing.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * 取设备的 OAID(移动安全联盟匿名设备标识)。OAID 由手机厂商的系统服务提供，
 * 取到时回调 OnIdsAvalid，设备不提供时回调 OnSupplier。
 */
public class MiitHelper {

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);

        void OnSupplier();
    }

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    /** 本机没有厂商的 OAID 服务，按不支持处理 */
    public void getDeviceIds(Context context) {
        if (listener != null) {
            listener.OnSupplier();
        }
    }
}

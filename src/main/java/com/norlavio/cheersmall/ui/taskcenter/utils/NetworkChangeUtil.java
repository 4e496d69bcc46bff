/*
 * Forwards connectivity-change broadcasts to one listener as a boolean. registerNetWorkChange
 * stores the listener, creates a receiver filtered on ConnectivityManager.CONNECTIVITY_ACTION and
 * registers it on the given context. On each broadcast the receiver queries the active network and
 * reports true only if one exists and is available. unRegisterNetWorkChange unregisters the stored
 * receiver, so it must follow a register call.
 */
package com.norlavio.cheersmall.ui.taskcenter.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 监测网络连接变化的util
 */
public class NetworkChangeUtil {

    private NetworkChangeReceiver receiver;
    private INetworkChangeListener listener;

    /**
     *  注册网络状态变化广播接收器
     */
    public void registerNetWorkChange(Context context, INetworkChangeListener listener) {
        this.listener = listener;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver();
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * 取消广播接收器的注册
     */
    public void unRegisterNetWorkChange(Context context) {
        context.unregisterReceiver(receiver);
    }

    /**
     * 网络状态变化接口（实现该接口即可监听网络变化 并执行响应代码）
     */
    public interface INetworkChangeListener {
        void onConnectChnaged(boolean isConnected);
    }

    /**
     * 网络变化广播接收器
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager manager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (listener != null) {
                // A null NetworkInfo means there is no active network, which is reported as false
                // just like an unavailable one.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    listener.onConnectChnaged(true);
                } else {
                    listener.onConnectChnaged(false);
                }
            }
        }
    }
}

/*
 * Reads the active network from ConnectivityManager, through ContextHolder's context, to say
 * whether the device is online and what kind of link it has. Utils puts the type string into the
 * common request parameters. With no context, no manager or no active network, the answers fall
 * back to offline: false and "".
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.norlavio.net.config.ContextHolder;

/**
 * 网络状态工具
 */
public class NetUtils {

    private static NetworkInfo getActiveNetworkInfo() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** 当前是否有可用的网络连接 */
    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        // isConnected rules out a network that exists but is still connecting or has dropped.
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型："Wifi"，移动网络为 "2G"/"3G"/"4G"/"5G"（其它制式为 "Mobile"），无网络为 ""
     */
    public static String getNetworkType() {
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Wi-Fi is decided by the network type. Every other connected type is classed by its
        // subtype below.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wifi";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Subtypes not listed, such as NETWORK_TYPE_UNKNOWN, give "Mobile".
            default:
                return "Mobile";
        }
    }
}

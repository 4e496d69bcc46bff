package com.norlavio.cheersmall.ui.comment.utils;

import com.norlavio.net.config.ContextHolder;

/**
 * 网络是否可用(不必传 context)：交给 com.norlavio.net.util.NetworkUtils，用应用的 context。
 */
public class NetworkUtils {

    public static boolean isNetworkConnected() {
        return com.norlavio.net.util.NetworkUtils.isNetworkConnected(ContextHolder.getContext());
    }
}

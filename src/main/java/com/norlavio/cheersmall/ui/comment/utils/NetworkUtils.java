package com.norlavio.cheersmall.ui.comment.utils;

import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.net.util.NetworkUtil;

/**
 * 网络是否可用（用应用的 Context）
 */
public class NetworkUtils {
    public static boolean isNetworkConnected() {
        return NetworkUtil.isNetworkAvailable(MallApp.getContext());
    }
}

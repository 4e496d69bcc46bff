package com.norlavio.net.util;

import android.content.Context;

/**
 * NetworkUtil under the name that other callers use.
 */
public class NetworkUtils {
    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}

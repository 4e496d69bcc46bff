// Stand-in for the Aliyun player's VcPlayerLog: the player's log, here Android's.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}

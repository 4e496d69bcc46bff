// Stand-in for the shuzilm device-id SDK (a device-identity service that can't be had): no server
// is asked, so each query answers its listener with no id (null).
package cn.shuzilm.core;

import android.content.Context;

public class Main {
    public static void init(Context context, String apiKey) {
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        listener.handler(null);
    }
}

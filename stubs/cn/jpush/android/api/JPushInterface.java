// Stand-in for JPush's JPushInterface (a push service that can't be had): init connects to
// nothing, so the device never gets a registration id (it stays "", as before registration) and no
// message arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        Log.i("JPush", "push service stand-in: no connection is made");
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void reportNotificationOpened(Context context, String msgId) {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSdk) {
    }
}

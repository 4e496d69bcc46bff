// Stand-in for Qiyu's Unicorn customer-service SDK (a chat service that can't be had): there is no
// service to talk to, so the chat screen is not opened, the user info and options go nowhere, and
// the unread count never changes.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

public class Unicorn {
    public static void updateOptions(YSFOptions options) {
    }

    public static void setUserInfo(YSFUserInfo userInfo) {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "customer service stand-in: no service to open \"" + title + "\" for " + source.uri);
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }
}

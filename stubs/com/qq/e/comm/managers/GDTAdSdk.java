// Stand-in for GDT ads' GDTAdSdk (an ad service that can't be had): there is no ad server to set up.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}

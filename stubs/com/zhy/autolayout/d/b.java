// Stand-in for autolayout's AutoUtils under its shrunk name: a(view) is auto(view).
package com.zhy.autolayout.d;

import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

public class b {
    public static void a(View view) {
        AutoUtils.auto(view);
    }
}

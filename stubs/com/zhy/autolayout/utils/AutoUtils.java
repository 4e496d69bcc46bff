// Stand-in for autolayout's AutoUtils (not served by any registry). The library scales a view's
// design-draft pixel sizes, margins, padding and text to the screen; this project's layouts are
// written in dp, which Android already scales, so each call leaves the view as its layout sets it.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    /** Sizes, margins, padding and text size of the view: already in dp here. */
    public static void auto(View view) {
        autoSize(view);
    }

    /** Width and height of the view: already in dp here. */
    public static void autoSize(View view) {
    }
}

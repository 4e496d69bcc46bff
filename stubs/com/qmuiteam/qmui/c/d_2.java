// Stand-in for QMUI's display helper under its shrunk name (not served by any registry):
// a(dp) converts dp to pixels with the screen's density.
package com.qmuiteam.qmui.c;

import android.content.res.Resources;

public class d_2 {
    public static int a(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for QMUI's display helper (not served by any registry): dpToPx converts dp to pixels
// with the screen's density.
package com.qmuiteam.qmui.util;

import android.content.res.Resources;

public class QMUIDisplayHelper {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

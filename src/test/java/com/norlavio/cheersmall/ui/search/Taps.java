package com.norlavio.cheersmall.ui.search;

import android.view.View;

import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.utils.Utils;

import java.lang.reflect.Field;

/**
 * A user's tap in the search tests: one that comes after the double-tap guard of the last
 * (Utils.isFastDoubleClick counts wall time, 500 ms), then the answers to what it asked for.
 */
public final class Taps {
    private Taps() {
    }

    public static void tap(View view) {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        StandIn.settle();
    }
}

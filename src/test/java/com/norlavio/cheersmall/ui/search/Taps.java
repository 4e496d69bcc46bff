package com.norlavio.cheersmall.ui.search;

import android.view.View;

import com.norlavio.cheersmall.testsupport.StandIn;

/**
 * A user's tap in the search tests: one that comes after the double-tap guard of the last
 * (Utils.isFastDoubleClick counts wall time, 500 ms), then the answers to what it asked for.
 */
public final class Taps {
    private Taps() {
    }

    public static void tap(View view) {
        StandIn.clearTapGuard();
        view.performClick();
        StandIn.settle();
    }
}

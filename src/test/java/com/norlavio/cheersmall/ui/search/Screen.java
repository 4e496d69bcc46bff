package com.norlavio.cheersmall.ui.search;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

/**
 * What a user sees of a view on the screen the test runs on (the search tests draw on 360x640):
 * the part of it that shows in its window.
 */
public final class Screen {
    private Screen() {
    }

    /** The view's shown part, in window pixels; fails when none of it shows. */
    public static Rect shown(View view) {
        Rect rect = new Rect();
        assertTrue(view + " shows nothing", view.isShown() && view.getGlobalVisibleRect(rect) && !rect.isEmpty());
        return rect;
    }

    /** Fails unless all of the view shows. */
    public static void whole(View view) {
        Rect shown = shown(view);
        assertTrue(view + " shows only " + shown, shown.width() == view.getWidth() && shown.height() == view.getHeight());
    }

    /** Fails unless the list shows below the bar, over more than half its window's height. */
    public static void fillsBelow(View list, View bar) {
        Rect shown = shown(list);
        assertTrue(shown + " starts above " + shown(bar), shown.top >= shown(bar).bottom);
        assertTrue(shown + " is a sliver", shown.height() > list.getRootView().getHeight() / 2);
    }
}

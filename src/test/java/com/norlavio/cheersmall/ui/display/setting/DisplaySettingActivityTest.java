/*
 * Opens the display settings screen twice and taps its recommendation switch on each visit. The
 * static DisplaySettingActivity.isCheck flag is read to check that the value set on one visit is
 * the one the next visit starts from.
 */
package com.norlavio.cheersmall.ui.display.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Display settings as the login screen opens them: the recommendation switch keeps its state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class DisplaySettingActivityTest {

    /**
     * Sends a down and an up with the same time at point (10, 10), so the switch handles a full
     * touch gesture.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void theSwitchIsKeptForTheNextVisit() {
        // isCheck is static and outlives activities, so it is fixed to true first to keep state
        // from other tests out.
        DisplaySettingActivity.isCheck = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplaySettingActivity.class);
        DisplaySettingActivity first = Robolectric.buildActivity(DisplaySettingActivity.class, intent).setup().get();

        touch(first.findViewById(R.id.sb_push));
        assertFalse(DisplaySettingActivity.isCheck);
        first.findViewById(R.id.iv_back).performClick();
        assertTrue(first.isFinishing());

        DisplaySettingActivity second = Robolectric.buildActivity(DisplaySettingActivity.class, intent).setup().get();
        // Starting from true, the first tap gave false. If the second screen reset the switch to
        // true, this tap would give false again, so true here shows it began from the kept false.
        touch(second.findViewById(R.id.sb_push));
        assertTrue(DisplaySettingActivity.isCheck);
    }
}

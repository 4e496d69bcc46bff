/*
 * Opens a live-buy room from a plain activity, pauses it and opens another page, then looks among
 * the shadow window manager's views for an overlay. The first test taps that overlay and expects
 * three things: the room is started again, the window is removed and MallApp.videoUrl is emptied.
 * The second test stops every activity and then resumes one, checking that the window goes away in
 * the background and returns with the app. setUp allows overlay drawing and stores a login token.
 * tearDown idles the main looper before stopping StandIn and removing the token.
 */
package com.norlavio.cheersmall.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.game.activity.LiveBuyActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.Collections;
import java.util.List;

/**
 * The floating live window: leaving a live room for another page keeps the live playing in a
 * small window over it; a tap on the window goes back to the room and closes the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class FloatVideoWindowTest {

    @Before
    public void setUp() {
        StandIn.start();
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // Makes Settings.canDrawOverlays report true for the app under test.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // Lets the last tap's debounce end, so the next test's first tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.stop();
        // The token is removed so no later test starts logged in.
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    /** The overlay window over the app's pages, or null. */
    private static View floatWindow(Context context) {
        // Every view added through the window manager is checked, and the first whose layout type
        // is TYPE_APPLICATION_OVERLAY is returned. A null result means no floating window is
        // showing.
        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        for (View view : views) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return view;
            }
        }
        return null;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // The up follows the down by 50 ms at the same point (50, 50). The idle then runs whatever
        // the click posted on the main looper.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingTheRoomKeepsTheLiveInAWindowThatLeadsBack() {
        // Utils.goToLiveBuyActivity only starts an intent, so the room is built by hand from the
        // intent that the home activity recorded.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.goToLiveBuyActivity(home, "701", "reaction");
        ActivityController<LiveBuyActivity> room =
                Robolectric.buildActivity(LiveBuyActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        StandIn.settle();
        // While the room is in front, no floating window is expected.
        assertNull(floatWindow(home));

        // Pausing the room and then creating another page is how the test leaves the live for
        // another screen.
        room.pause();
        Activity product = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.settle();
        View window = floatWindow(product);
        assertNotNull(window);
        // The window plays the room's own stream: MallApp.videoUrl must end in the path built from
        // live id 701.
        assertTrue(MallApp.videoUrl.endsWith("/media/live701.flv"));

        tap(window);

        // The tap is expected to start LiveBuyActivity from the page the window floats over, not
        // from the paused room.
        Intent back = shadowOf(product).getNextStartedActivity();
        assertEquals(LiveBuyActivity.class.getName(), back.getComponent().getClassName());
        assertNull(floatWindow(product));
        // Going back closes the window and clears the stored URL to the empty string.
        assertEquals("", MallApp.videoUrl);
    }

    @Test
    public void theWindowClosesWhileTheAppIsInBackgroundAndComesBackWithIt() {
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        // As on Android 5 and later, the running tasks are the app's own, with its page on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The component is built from the home activity's package, so the single task looks like
        // the app's own with the room on top.
        task.topActivity = new ComponentName(home.get(), LiveBuyActivity.class);
        shadowOf((ActivityManager) home.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Utils.goToLiveBuyActivity(home.get(), "701", "reaction");
        ActivityController<LiveBuyActivity> room =
                Robolectric.buildActivity(LiveBuyActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        StandIn.settle();
        room.pause();
        ActivityController<Activity> product = Robolectric.buildActivity(Activity.class).setup();
        StandIn.settle();
        assertNotNull(floatWindow(product.get()));

        // Stopping all three activities puts the whole app in the background, and the window must
        // be gone then.
        home.pause().stop();
        room.stop();
        product.pause().stop();
        assertNull(floatWindow(product.get()));

        // Bringing one page back to the front shows the window again without a new visit to the
        // room.
        product.start().resume();
        assertNotNull(floatWindow(product.get()));
    }
}

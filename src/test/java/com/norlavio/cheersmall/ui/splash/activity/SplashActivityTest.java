/*
 * Launches SplashActivity under MallApp with StandIn running and checks the statement dialog that
 * gates the start. Accepting stores the acceptance in CacheHelper under "statement_dialog_qq" (key
 * and value the same) and starts HomeActivity; declining finishes the activity with nothing
 * started; a stored acceptance skips the dialog. Delayed work runs by idling the main looper in
 * virtual time with idleFor, not by real waiting. The ad test resets the stored value so the other
 * tests start unaccepted.
 */
package com.norlavio.cheersmall.ui.splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.splash.dialog.StatementDialog;
import com.norlavio.net.util.DataCache.CacheHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start: the launcher under the real application class, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void acceptingTheStatementGoesOnToHome() {
        SplashActivity splash = launch();
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement instanceof StatementDialog);

        statement.findViewById(R.id.statement_agree_bt).performClick();
        // Moves the main looper's clock on 2 seconds, running the posted tasks that lead on to
        // home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // getNextStartedActivity removes and returns the next recorded intent, or null when none
        // was started, as the decline test checks.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The stored acceptance is the same key-and-value pair that
        // aStatementAcceptedBeforeIsNotAskedAgain puts in before launching.
        assertEquals("statement_dialog_qq", CacheHelper.getInstance().getObject("statement_dialog_qq", ""));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPictureAdFillsTheScreenUnderASmallCountdownWithoutTheVideoControls() {
        // Robolectric's default density is mdpi, so under the 360 by 640 dp qualifier dp equal
        // pixels and the ad's size is compared to 360 and 640.
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.statement_agree_bt).performClick();
        CacheHelper.getInstance().putObject("statement_dialog_qq", ""); // the other tests start unaccepted
        ImageView ad = splash.findViewById(R.id.splash_ad_iv);
        StandIn.waitFor(() -> ad.getDrawable() != null); // the ad picture loads before the splash's second is up
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View countdown = splash.findViewById(R.id.id_circle_tv_time_down);
        assertTrue(countdown.isShown());

        assertEquals(360, ad.getWidth());
        assertEquals(640, ad.getHeight());
        // The countdown is square and smaller than 100 px on each side.
        assertEquals(countdown.getWidth(), countdown.getHeight());
        assertTrue(countdown.getWidth() < 100);
        // A picture ad hides the video controls: the do-not-show check and the entry button.
        assertFalse(splash.findViewById(R.id.id_check_no_display).isShown());
        assertFalse(splash.findViewById(R.id.splash_entry_btn).isShown());
        // the countdown (3 ms) has run out: home opens and the splash closes
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningTheStatementClosesWithoutStartingAnything() {
        SplashActivity splash = launch();

        ShadowDialog.getLatestDialog().findViewById(R.id.statement_cancel_bt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aStatementAcceptedBeforeIsNotAskedAgain() {
        // Stored before launch, so onCreate already finds the statement accepted.
        CacheHelper.getInstance().putObject("statement_dialog_qq", "statement_dialog_qq");

        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Robolectric clears the dialog record between tests, so null here means this launch
        // showed no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

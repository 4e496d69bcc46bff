/*
 * Checks that opening the mine tab with the app's notifications off shows
 * NotificationSwitchDialog. It also checks that the dialog's buttons fit a phone screen and that
 * its go button leads to the app's notification settings. The test switches notifications off
 * through the shadow NotificationManager, stores a login token in AppFlagStore and builds
 * HomeActivity, settling before the tap. Once the dialog has been answered, switching to the mine
 * tab again must not show a new dialog.
 */
package com.norlavio.cheersmall.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pop that the mine tab shows when the app's notifications are switched off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class NotificationSwitchUtilsTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMineTabAsksOnceToSwitchNotificationsOn() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are switched off before HomeActivity is built, so the activity sees them
        // off from its first start.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // The token is written directly into AppFlagStore under Constant.LOGIN_TOKEN, unlike the
        // other tests, which set it through Utils.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        StandIn.settle();

        Thread.sleep(510); // Utils.isFastDoubleClick drops a second tap within 500 ms
        home.findViewById(R.id.home_mine_rBtn).performClick();
        StandIn.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof NotificationSwitchDialog);
        // Each button must be at least 24 by 24 and lie within 360 by 640. These bounds are
        // compared in raw pixels, which equal dp only at density 1.0.
        for (int id : new int[] {R.id.iv_cancel, R.id.iv_togo}) {
            View button = ask.findViewById(id);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertTrue(button.getWidth() >= 24 && button.getHeight() >= 24 && at[0] >= 0 && at[1] >= 0
                    && at[0] + button.getWidth() <= 360 && at[1] + button.getHeight() <= 640);
        }
        // The dialog window must be at least 200 wide.
        assertTrue(ask.getWindow().getDecorView().getWidth() >= 200);

        // The go button must dismiss the dialog and start ACTION_APP_NOTIFICATION_SETTINGS, with
        // this app's package under EXTRA_APP_PACKAGE. That intent is read from the home activity's
        // started intents.
        ask.findViewById(R.id.iv_togo).performClick();
        assertFalse(ask.isShowing());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // asked once: coming back to the tab does not ask again
        home.switchMineTabMenu();
        // The comparison is against the dialog captured earlier, so any dialog shown by
        // switchMineTabMenu would make it fail.
        assertEquals(ask, ShadowDialog.getLatestDialog());
    }
}

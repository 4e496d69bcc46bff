/*
 * Drives MallSettingActivity through answers served by StandIn: signed in and signed out, the
 * about page it starts, logout, cache clearing, and the version check against both the server's
 * version and the installed one. Each test opens a fresh activity through open(). Taps mostly go
 * through tap(), which waits out the double-tap guard and then settles pending requests. setUp and
 * tearDown start and stop StandIn around every test. Tests that change the served data or the
 * installed version do so before open(), so the activity sees the change when it is created.
 */
package com.norlavio.cheersmall.ui.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.danikula.videocache.StorageUtils;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.setting.fragment.MallSettingFragment;
import com.norlavio.cheersmall.ui.upgrade.UpGradeActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.Utils;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Settings as the mine tab opens them, and the about page they lead to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MallSettingActivityTest {
    /**
     * Set only by open(), and read by tap() and the assertions, so open() has to run before
     * either.
     */
    private MallSettingActivity settings;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallSettingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setup() runs create, start and resume so the views are bound. StandIn.settle() then
        // delivers the start-up requests before anything is asserted.
        settings = Robolectric.buildActivity(MallSettingActivity.class, intent).setup().get();
        StandIn.settle();
    }

    private void tap(int id) throws InterruptedException {
        // 510 ms clears the 500 ms window with a small margin, so a tap right after open() or
        // after another tap is not dropped.
        Thread.sleep(510); // Utils.isFastDoubleClick drops a second tap within 500 ms
        settings.findViewById(id).performClick();
        StandIn.settle();
    }

    @Test
    public void aboutShowsTheVersionAndLogoutLeavesForTheShop() throws InterruptedException {
        // Stored before open() so the screen is built signed in and shows the logout entry, as
        // asserted below.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        open();
        assertEquals("当前版本4.0.6", ((TextView) settings.findViewById(R.id.setting_app_version_tv)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_logout_tv).getVisibility());

        tap(R.id.setting_about_layout);
        Intent aboutIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), aboutIntent.getComponent().getClassName());
        // Robolectric only records the started intent, so AboutActivity is built here from that
        // intent in order to check its own screen.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        String version = ((TextView) about.findViewById(R.id.about_version_tv)).getText().toString();
        assertTrue(version, version.endsWith("V" + Utils.getVersionName(about)));
        about.findViewById(R.id.about_title_back_layout).performClick();
        assertTrue(about.isFinishing());

        tap(R.id.setting_logout_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog logs out and leaves the screen. Settling first lets any request
        // finish before the login state and the started activity are read.
        StandIn.settle();
        assertFalse(Utils.isLogined(settings));
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("shop_home", home.getStringExtra("IntentType"));
        // Logout also sets the result code the settings fragment checks, and then finishes the
        // activity.
        assertEquals(MallSettingFragment.SETTING_BACK_MINE_RESULT_CODE, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loggedOutThereIsNoLogoutAndTheVersionCheckSaysItIsTheLatest() throws InterruptedException {
        open();
        assertEquals(View.GONE, settings.findViewById(R.id.setting_logout_tv).getVisibility());

        settings.findViewById(R.id.setting_app_version_layout).performClick();
        StandIn.settle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage);
        assertEquals("已是最新版本", toast.getText().toString());
        // When the app is already the latest version, nothing is started, in particular no
        // UpGradeActivity.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void clearingTheCacheEndsAtNothingLeft() throws Exception {
        open();
        // 200 files of 4096 bytes each put 819,200 bytes into Glide's photo cache, so the shown
        // size is well above zero before the clear.
        File images = Glide.getPhotoCacheDir(settings);
        for (int i = 0; i < 200; i++) {
            Files.write(new File(images, "picture" + i).toPath(), new byte[4096]);
        }
        // A file one folder down inside the video cache makes the clear deal with subfolders too,
        // not only top-level files.
        File videoFolder = new File(StorageUtils.getIndividualCacheDirectory(settings), "v401");
        videoFolder.mkdirs();
        Files.write(new File(videoFolder, "part0").toPath(), new byte[4096]);

        tap(R.id.setting_clear_cache_layout);
        assertEquals("0B", ((TextView) settings.findViewById(R.id.setting_cache_value_tv)).getText().toString());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage);
        assertEquals("已清除全部缓存", toast.getText().toString());
    }

    @Test
    public void raisingTheServersVersionOffersTheUpdate() throws Exception {
        // The served versionnum goes from 1.0 to 1.1 before open(). That change alone turns the
        // same click into a start of UpGradeActivity.
        StandIn.startWith(data -> data.replace("\"versionnum\": \"1.0\"", "\"versionnum\": \"1.1\""));
        open();

        settings.findViewById(R.id.setting_app_version_layout).performClick();
        StandIn.settle();
        Intent upgrade = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpGradeActivity.class.getName(), upgrade.getComponent().getClassName());
    }

    @Test
    public void anOlderAppIsOfferedTheNewestVersion() {
        // The activity reads the installed version from this PackageInfo. Setting it to 0.9 before
        // open() makes the app older than what the server offers.
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        app.versionName = "0.9";
        open();

        settings.findViewById(R.id.setting_app_version_layout).performClick();
        StandIn.settle();
        Intent upgrade = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpGradeActivity.class.getName(), upgrade.getComponent().getClassName());
    }
}

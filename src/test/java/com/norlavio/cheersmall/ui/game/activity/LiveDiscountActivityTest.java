/*
 * Opens a bargain room for live 701 through Utils.goToBargainLiveActivity and feeds it game
 * messages as JSON strings through handleSeiResult. A bargain message leads, after a countdown, to
 * a style-choice dialog whose shake or voice option opens the matching game dialog. The shake test
 * drives that dialog with shadow accelerometer events and reads the count and price. The voice
 * test checks that the microphone permission decides whether the voice dialog opens. A coupon
 * message opens a coupon dialog whose buy button starts the web page for that product.
 */
package com.norlavio.cheersmall.ui.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.game.dialog.DiscountGameStyleSelectDialog;
import com.norlavio.cheersmall.ui.game.dialog.GameCouponShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.ShakeGameDialog;
import com.norlavio.cheersmall.ui.game.dialog.VoiceGameDialog;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;

/**
 * The bargain room: a bargain round played by shaking cuts the product's price, and a coupon
 * round shows the coupon won for the product.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class LiveDiscountActivityTest {
    /**
     * A plain activity built in setUp that starts the room. Its system services also supply the
     * sensor manager in the shake test.
     */
    private Activity home;

    @Before
    public void setUp() {
        StandIn.start();
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Lets the last tap's debounce end, so the next test's first tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.stop();
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    private LiveDiscountActivity open() {
        // The null and false arguments are passed as they stand. StandIn.settle() runs both before
        // the started intent is read and after the room is built.
        Utils.goToBargainLiveActivity(home, "701", null, false);
        StandIn.settle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        LiveDiscountActivity room = Robolectric.buildActivity(LiveDiscountActivity.class, intent).setup().get();
        StandIn.settle();
        return room;
    }

    private static String text(Dialog dialog, int id) {
        // Reads a text view's string from a dialog by view id; an id the dialog lacks ends in a
        // NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void shakingInABargainRoundCutsThePrice() {
        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The accelerometer is added before the room or the shake dialog is created, so the sensor
        // is already there when they look for it.
        shadowSensors.addSensor(accelerometer);
        LiveDiscountActivity room = open();
        assertTrue(((TextView) room.findViewById(R.id.live_sum_hint_text)).getText().toString().contains("答题赢积分"));

        // The round's duration of 5 matches the five-second idle further on. requiredTimesShake 4
        // and lastLocationShake 0.5 feed the price cut worked out below.
        room.handleSeiResult("{\"type\":\"bargain\",\"subId\":\"101\",\"liveId\":701,\"showTime\":10,"
                + "\"bargainText\":{\"duration\":\"5\",\"lastLocationShake\":\"0.5\",\"requiredTimesShake\":\"4\"}}");
        // The countdown animation runs before the round's style choice appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        Dialog styles = ShadowDialog.getLatestDialog();
        assertTrue(styles instanceof DiscountGameStyleSelectDialog);
        styles.findViewById(R.id.discount_game_shake_tv).performClick();

        Dialog shake = ShadowDialog.getLatestDialog();
        assertTrue(shake instanceof ShakeGameDialog);
        assertEquals("99.00", text(shake, R.id.game_price_tv));
        for (int i = 0; i < 2; i++) {
            // Each reading of 30 on the x axis is expected to count as one shake. The readings are
            // 200 ms apart both in event timestamps, given in nanoseconds, and on the looper
            // clock.
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{30f, 0f, 9.8f}).setTimestamp((i + 1) * 200_000_000L).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Two of the four shakes cut half the way to the round's last position: 99 * (1 - 0.25).
        assertEquals("2", text(shake, R.id.game_count_tv));
        assertEquals("74.25", text(shake, R.id.game_price_tv));

        // Idling the round's five seconds ends the game. The dialog must close, and no sensor
        // listener may remain registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        StandIn.settle();
        assertFalse(shake.isShowing());
        assertTrue(shadowSensors.getListeners().isEmpty());
    }

    @Test
    public void theVoiceGameStartsOnlyWithTheMicrophoneGranted() {
        LiveDiscountActivity room = open();
        // The voice round has two stages, each with a last location of 0.5 and 4 required times.
        String round = "{\"type\":\"bargain\",\"subId\":\"101\",\"liveId\":701,\"showTime\":10,\"bargainText\":{"
                + "\"duration\":\"5\",\"lastLocationSound1\":\"0.5\",\"lastLocationSound2\":\"0.5\","
                + "\"requiredTimesSound1\":\"4\",\"requiredTimesSound2\":\"4\"}}";
        // The same round is played twice on one room, first without and then with RECORD_AUDIO
        // granted to the application.
        for (boolean granted : new boolean[]{false, true}) {
            if (granted) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            }
            room.handleSeiResult(round);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
            // The countdown idle above comes first, so the latest dialog here is the style choice.
            ShadowDialog.getLatestDialog().findViewById(R.id.discount_game_voice_tv).performClick();
            // Without the permission, the latest dialog after the click must be something other
            // than VoiceGameDialog.
            assertEquals(granted, ShadowDialog.getLatestDialog() instanceof VoiceGameDialog);
            // Moves the main looper's clock on one second before the next round is sent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void aCouponRoundShowsTheCouponWonAndItsProductCanBeBought() {
        LiveDiscountActivity room = open();

        // A coupon message for product 102 needs no countdown idle; settling alone is expected to
        // bring up the coupon dialog.
        room.handleSeiResult("{\"type\":\"coupon\",\"subId\":\"102\",\"liveId\":701}");
        StandIn.settle();

        Dialog coupon = ShadowDialog.getLatestDialog();
        assertTrue(coupon instanceof GameCouponShowDialog);
        assertEquals("无线耳机", text(coupon, R.id.dialog_product_name_tv));
        // The coupon text is expected to contain the discount mark 9折.
        assertTrue(text(coupon, R.id.dialog_coupon_info_text).contains("9折"));
        coupon.findViewById(R.id.dialog_coupon_buy_text).performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(MallWebViewActivity.class.getName(), next.getComponent().getClassName());
        // Buying opens the in-app web view on a page ending in /h5/goods/102, not the native
        // product page.
        assertTrue(next.getStringExtra("web_url").endsWith("/h5/goods/102"));
    }
}

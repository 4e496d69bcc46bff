/*
 * Runs the carousel player against StandIn with a SilentMediaInterface, so the video never really
 * plays and the tests move it by calling the player view's onProgress. setUp opens the page the
 * way Utils.goToCarouselActivity does for video 401. answerFirstQuestion reaches the first
 * question, picks an answer and returns the result dialog that follows. Each test checks one
 * outcome: a right answer leads to the coupon and its product page, and a wrong one seeks back
 * before the question.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.vod.SilentMediaInterface;
import com.norlavio.cheersmall.ui.vod.dialog.CarouseErrorShowDialog;
import com.norlavio.cheersmall.ui.vod.dialog.CarouseQuestionShowDialog;
import com.norlavio.cheersmall.ui.vod.dialog.CarouseRightShowDialog;
import com.norlavio.cheersmall.ui.vod.view.VodGamePlayerJvdStd;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The carousel live: the stand-in's current video plays, with its viewer count; a question right
 * wins the product's coupon, a wrong one offers to watch the question again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MallCarouselPlayerActivityTest {
    /**
     * Kept as a field so a test can read the position the retry seeks to.
     */
    private final SilentMediaInterface media = new SilentMediaInterface();
    private MallCarouselPlayerActivity player;
    private VodGamePlayerJvdStd video;

    @Before
    public void setUp() {
        StandIn.start();
        // Jzvd holds the media interface statically, so tearDown puts the library's JZMediaSystem
        // back for later tests.
        Jzvd.setMediaInterface(media);
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is captured from a plain Activity and handed to the player, so the player
        // gets exactly the extras goToCarouselActivity puts in.
        Utils.goToCarouselActivity(home, 401, null);
        player = Robolectric.buildActivity(MallCarouselPlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        StandIn.settle();
        video = player.findViewById(R.id.id_vod_player);
    }

    @After
    public void tearDown() {
        // Lets the last tap's debounce end, so the next test's first tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.stop();
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
        Jzvd.setMediaInterface(new JZMediaSystem());
    }

    private Dialog answerFirstQuestion(int answerId) {
        // Reporting 10 000 ms of a 90 000 ms video brings up the first question, and its dialog is
        // checked before any answer is picked.
        video.onProgress(10, 10_000L, 90_000L);
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(question instanceof CarouseQuestionShowDialog);
        question.findViewById(answerId).performClick();
        // Four seconds of main-looper time cover the delay before the result dialog replaces the
        // question, and settle finishes any request the answer started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StandIn.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theCurrentVideoPlaysAndARightAnswerWinsTheCoupon() {
        assertTrue(video.jzDataSource.getCurrentUrl().toString().endsWith("/media/v401.mp4"));
        assertEquals("1024人在线", ((TextView) player.findViewById(R.id.live_carouse_line_count_tv)).getText().toString());

        Dialog result = answerFirstQuestion(R.id.live_question_answer_a);

        assertTrue(result instanceof CarouseRightShowDialog);
        assertEquals("9折优惠券", ((TextView) result.findViewById(R.id.vod_result_coupon_info_text)).getText().toString());
        // Tapping the result's main text opens the coupon's product, goods 101, in
        // MallWebViewActivity.
        result.findViewById(R.id.vod_result_right_user_text).performClick();
        Intent buy = shadowOf(player).getNextStartedActivity();
        assertEquals(MallWebViewActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("web_url").endsWith("/h5/goods/101"));
    }

    @Test
    public void aWrongAnswerCanBeTriedAgainFromBeforeTheQuestion() {
        Dialog result = answerFirstQuestion(R.id.live_question_answer_b);

        assertTrue(result instanceof CarouseErrorShowDialog);
        result.findViewById(R.id.vod_result_right_user_text).performClick();
        // The retry seeks the silent engine to 5 000 ms, five seconds before the 10 000 ms at
        // which the question came.
        assertEquals(5_000L, media.position);
    }
}

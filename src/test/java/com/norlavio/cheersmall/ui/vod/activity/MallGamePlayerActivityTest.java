/*
 * Runs MallGamePlayerActivity against StandIn for video 401 with a SilentMediaInterface, moving
 * playback by calling the player view's onProgress with a second and its millisecond position out
 * of 90 000 ms. setUp opens the page with the extras the shop's list gives it. It then calls
 * onStatePlaying, so the products and questions are fetched before any test runs. answerAt reaches
 * a question at its second, taps an answer and waits for the result. The tests compare the prize
 * after two right answers, after a right then a wrong answer, and after a wrong first answer, and
 * also check the product picture, the retry path and the countdown drawing.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.vod.SilentMediaInterface;
import com.norlavio.cheersmall.ui.vod.dialog.VodErrorShowDialog;
import com.norlavio.cheersmall.ui.vod.dialog.VodQuestionShowDialog;
import com.norlavio.cheersmall.ui.vod.dialog.VodRightShowDialog;
import com.norlavio.cheersmall.ui.vod.view.VodGamePlayerJvdStd;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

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
 * The game player: a shop video whose questions come at their play seconds; all answered right
 * wins the product's coupon, a wrong one offers to try again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MallGamePlayerActivityTest {
    private MallGamePlayerActivity player;
    private VodGamePlayerJvdStd video;

    @Before
    public void setUp() {
        StandIn.start();
        // Each test gets a fresh silent engine; tearDown restores JZMediaSystem because Jzvd keeps
        // the interface statically.
        Jzvd.setMediaInterface(new SilentMediaInterface());
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        Application app = RuntimeEnvironment.getApplication();
        // As the shop's video list opens it.
        Intent intent = new Intent(app, MallGamePlayerActivity.class)
                .putExtra("videoid", "401")
                .putExtra("vodeplay_video_url", "http://127.0.0.1:9/media/v401.mp4");
        player = Robolectric.buildActivity(MallGamePlayerActivity.class, intent).setup().get();
        video = player.findViewById(R.id.id_vod_player);
        // The player starts playing: the video's products and questions are fetched.
        video.onStatePlaying();
        StandIn.settle();
    }

    @After
    public void tearDown() {
        // Lets the last tap's debounce end, so the next test's first tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.stop();
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
        Jzvd.setMediaInterface(new JZMediaSystem());
    }

    /** The player reaches the given second; a question timed there is asked and answered. */
    private void answerAt(int second, int answerId) {
        // For answerAt(30, ...) this reports second 30 at 30 000 ms; deriving the milliseconds
        // from the second keeps the two arguments in step.
        video.onProgress(second, second * 1000L, 90_000L);
        Dialog question = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is not a question, as when no question is timed at that
        // second.
        assertTrue(question instanceof VodQuestionShowDialog);
        question.findViewById(answerId).performClick();
        // The question closes three seconds after the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Settle lets any request sent with the answer finish before the next step reads the
        // result.
        StandIn.settle();
    }

    @Test
    public void allQuestionsRightWinTheProductsCoupon() {
        // The product picture stays hidden until playback first reports progress, here at second
        // 1.
        assertEquals(View.GONE, video.getProdImg().getVisibility());
        video.onProgress(1, 1000L, 90_000L);
        assertEquals(View.VISIBLE, video.getProdImg().getVisibility());

        answerAt(10, R.id.live_question_answer_a);
        answerAt(30, R.id.live_question_answer_a);

        // the last question's prize: its product at its discount
        Dialog result = ShadowDialog.getLatestDialog();
        // With both questions right, the result carries the second question's prize, goods 102 at
        // 8折, rather than the first question's.
        assertTrue(result instanceof VodRightShowDialog);
        String coupon = ((TextView) result.findViewById(R.id.vod_result_coupon_info_text)).getText().toString();
        assertTrue(coupon, coupon.contains("无线耳机") && coupon.contains("8折优惠券"));
        result.findViewById(R.id.vod_result_right_user_text).performClick();
        Intent buy = shadowOf(player).getNextStartedActivity();
        assertEquals(MallWebViewActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("web_url").endsWith("/h5/goods/102"));
    }

    @Test
    public void aRightThenAWrongAnswerWinsTheFirstQuestionsCoupon() {
        answerAt(10, R.id.live_question_answer_a);
        answerAt(30, R.id.live_question_answer_b);

        Dialog result = ShadowDialog.getLatestDialog();
        // Across these three tests the prize is that of the last question answered right before
        // the first wrong one, and the text shows how many were right: 1 here and 0 when the first
        // answer is wrong.
        assertTrue(String.valueOf(result), result instanceof VodErrorShowDialog);
        String info = ((TextView) result.findViewById(R.id.vod_result_coupon_info_text)).getText().toString();
        assertTrue(info, info.contains("1道题") && info.contains("保温杯 500ml") && info.contains("9折优惠券"));
    }

    @Test
    public void aWrongFirstAnswerWinsNothing() {
        answerAt(10, R.id.live_question_answer_b);

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(result), result instanceof VodErrorShowDialog);
        String info = ((TextView) result.findViewById(R.id.vod_result_coupon_info_text)).getText().toString();
        assertTrue(info, info.contains("0道题"));
    }

    @Test
    public void lookingForOthersWithoutANextVideoKeepsThisVideosQuiz() {
        answerAt(10, R.id.live_question_answer_b);
        // vod_result_right_other_text looks for another video; with no next video the same one
        // keeps playing, and its 30-second question is still asked.
        ShadowDialog.getLatestDialog().findViewById(R.id.vod_result_right_other_text).performClick();

        video.onProgress(30, 30_000L, 90_000L);
        assertTrue(ShadowDialog.getLatestDialog() instanceof VodQuestionShowDialog);
    }

    @Test
    public void theProductPictureOpensTheProduct() {
        // Tapping the picture opens goods 101 in MallWebViewActivity.
        video.getProdImg().performClick();

        Intent product = shadowOf(player).getNextStartedActivity();
        assertEquals(MallWebViewActivity.class.getName(), product.getComponent().getClassName());
        assertTrue(product.getStringExtra("web_url").endsWith("/h5/goods/101"));
    }

    @Test
    public void theQuestionDrawsOneCountdown() {
        video.onProgress(10, 10_000L, 90_000L);
        // Two seconds into the countdown, the number text and the ring's text must match.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog question = ShadowDialog.getLatestDialog();
        TextView count = question.findViewById(R.id.live_question_time_count_down_text);
        TextView ring = question.findViewById(R.id.live_question_time_count_down_progress);
        assertEquals(count.getText().toString(), ring.getText().toString());
        // An alpha of 0 means the ring's own text is fully transparent, so only one number is
        // visible.
        assertEquals("the ring draws its number in no colour", 0, Color.alpha(ring.getCurrentTextColor()));
    }
}

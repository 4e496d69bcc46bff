/*
 * Tests LiveGuessActivity, the guess-ball room, which is entered through
 * Utils.goToGuessBallActivity from a bare Activity. A round starts when the test passes
 * START_ROUND to handleSeiResult and advances the main looper's clock 3.2 s. The test then walks
 * the style, number, bet and confirm dialogs with click, which idles the looper after each tap. A
 * showResult message for the same subId ends the round, and the dialog shown then says whether the
 * guessed ball matched. setUp clears "guess_lastId" and stores the token; tearDown idles, stops
 * StandIn and removes the token.
 */
package com.norlavio.cheersmall.ui.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.game.dialog.GuessErrorResultDialog;
import com.norlavio.cheersmall.ui.game.dialog.GuessNumShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.GuessRightResultDialog;
import com.norlavio.cheersmall.ui.game.dialog.GuessStyleSelectShowDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The guess-ball room: a number guessed in a round, then the round's result, which the stand-in
 * draws as ball 3.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class LiveGuessActivityTest {
    /**
     * Round subId 7021 of game 1, with a countdown of 60, a basicScore of 10 and three coupon
     * tiers. theGuessDialogsNameTheirChoicesOnScreen expects the style dialog to read "猜中得9折券" and
     * the confirm dialog to ask for 10 points, which match discountOne and basicScore.
     */
    private static final String START_ROUND = "{\"type\":\"startAnswer\",\"subId\":\"7021\",\"whichGame\":1,"
            + "\"startGuessBall\":{\"countDown\":60,\"basicScore\":10,\"guessBallConfig\":{\"discountOne\":\"9\","
            + "\"highMoneyOne\":\"50\",\"yuanOne\":\"10\",\"discountTwo\":\"8\",\"highMoneyTwo\":\"30\",\"yuanTwo\":\"20\","
            + "\"discountThree\":\"7\",\"highMoneyThree\":\"20\",\"yuanThree\":\"30\"}}}";

    /**
     * A bare Activity used only as the context that starts the room, so the started intent can be
     * read from its shadow.
     */
    private Activity home;

    @Before
    public void setUp() {
        StandIn.start();
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // Each test starts with no remembered round id; aLaterRoundLeftWithoutAGuessIsOfferedAgain
        // builds its own history within the test.
        AppFlagStore.getInstance().remove("guess_lastId");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Lets the last tap's debounce end, so the next test's first tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.stop();
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    private LiveGuessActivity open() {
        // Live 702; as in the game test, the call only records the intent that builds the room
        // below.
        Utils.goToGuessBallActivity(home, "702", null);
        StandIn.settle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        LiveGuessActivity room = Robolectric.buildActivity(LiveGuessActivity.class, intent).setup().get();
        StandIn.settle();
        return room;
    }

    /** Guesses a number in a new round, confirms the points it costs and waits for the bet. */
    private void guessNumber(LiveGuessActivity room, int numberId) {
        room.handleSeiResult(START_ROUND);
        // Advances the looper clock by 3.2 s instead of only running tasks that are already due.
        // Anything the round start posts with a delay of up to 3200 ms therefore runs before the
        // style dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        Dialog styles = ShadowDialog.getLatestDialog();
        assertTrue(styles instanceof GuessStyleSelectShowDialog);
        // Choosing the number style replaces the latest dialog with the number picker.
        click(styles.findViewById(R.id.num_guess_layout));
        Dialog numbers = ShadowDialog.getLatestDialog();
        click(numbers.findViewById(numberId));
        // The bet opens a confirm dialog, whose OK button must be tapped before the bet is sent;
        // settling then lets StandIn record it.
        click(numbers.findViewById(R.id.guess_bet_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.card_result_ok_text));
        StandIn.settle();
    }

    /** Taps a view; the bound clicks ignore a second tap until the main looper has run. */
    private static void click(View view) {
        // Each tap is followed by idle() so that the next tap in the same test is not dropped.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog showResult(LiveGuessActivity room) {
        // Same subId 7021 as START_ROUND. The dialog after settling tells whether the bet number
        // matched ball 3.
        room.handleSeiResult("{\"type\":\"showResult\",\"subId\":\"7021\",\"whichGame\":1}");
        StandIn.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aGuessedNumberIsShownAndTheRightResultWins() {
        LiveGuessActivity room = open();
        assertEquals("500", ((TextView) room.findViewById(R.id.play_lucky_card_sum_point_text)).getText().toString());

        guessNumber(room, R.id.guess_num_three_text);
        // After the guess for 3 is placed, the room shows its result layout with the chosen ball's
        // number.
        assertEquals(View.VISIBLE, room.findViewById(R.id.guess_ball_result_layout).getVisibility());
        assertEquals("3", ((TextView) room.findViewById(R.id.guess_ball_result_tw_text)).getText().toString());

        // 3 is the drawn ball, so the round is won.
        assertTrue(showResult(room) instanceof GuessRightResultDialog);
    }

    /** A control the user can read and tap: its word, with a size, inside the 360x640 screen. */
    private static void assertShows(Dialog dialog, int id, String word) {
        TextView view = dialog.findViewById(id);
        assertEquals(word, view.getText().toString());
        int[] at = new int[2];
        // at receives the view's x and y on screen. The check needs a nonzero size and the whole
        // rectangle inside the screen that the calling test sets. For example, a view 100 wide at
        // x 300 would end at 400, past 360, and fail with the word as its message.
        view.getLocationOnScreen(at);
        assertTrue(word, view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= 360 && at[1] + view.getHeight() <= 640);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theGuessDialogsNameTheirChoicesOnScreen() {
        LiveGuessActivity room = open();
        room.handleSeiResult(START_ROUND);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        Dialog styles = ShadowDialog.getLatestDialog();
        assertShows(styles, R.id.color_name, "猜中得9折券");
        click(styles.findViewById(R.id.num_guess_layout));
        Dialog numbers = ShadowDialog.getLatestDialog();
        assertShows(numbers, R.id.guess_num_one_text, "1");
        assertShows(numbers, R.id.guess_num_six_text, "6");
        click(numbers.findViewById(R.id.guess_num_three_text));
        click(numbers.findViewById(R.id.guess_bet_tv));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertShows(confirm, R.id.card_result_pay_point_text, "确定要支付10积分参与竞猜？");
        assertShows(confirm, R.id.card_result_ok_text, "确定");
        assertShows(confirm, R.id.card_result_cancel_text, "取消");
    }

    /**
     * Returns the controller rather than the activity, so the caller can destroy this room and
     * open another.
     */
    private ActivityController<LiveGuessActivity> visit() {
        Utils.goToGuessBallActivity(home, "702", null);
        StandIn.settle();
        ActivityController<LiveGuessActivity> visit = Robolectric.buildActivity(LiveGuessActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        StandIn.settle();
        return visit;
    }

    @Test
    public void aLaterRoundLeftWithoutAGuessIsOfferedAgain() {
        ActivityController<LiveGuessActivity> first = visit();
        guessNumber(first.get(), R.id.guess_num_three_text);
        first.destroy();

        // Only the subId changes, to 7022, so this is a round the first visit never saw.
        String nextRound = START_ROUND.replace("7021", "7022");
        Dialog offered = null;
        // Opens the room twice and sends the same new round each time without guessing; both
        // visits must be offered a style dialog.
        for (int i = 0; i < 2; i++) {
            ActivityController<LiveGuessActivity> later = visit();
            later.get().handleSeiResult(nextRound);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
            // On the first pass offered is null. On the second pass it is the first visit's
            // dialog, so the check shows that a new dialog appeared rather than the old one still
            // being latest.
            assertNotSame(offered, ShadowDialog.getLatestDialog());
            offered = ShadowDialog.getLatestDialog();
            assertTrue(offered instanceof GuessStyleSelectShowDialog);
            later.destroy();
        }
    }

    @Test
    public void aRoundWithoutCouponConfigStillOpensTheNumberGuess() {
        LiveGuessActivity room = open();
        // This startGuessBall has no guessBallConfig; choosing the number style must still open
        // GuessNumShowDialog.
        room.handleSeiResult("{\"type\":\"startAnswer\",\"subId\":\"7021\",\"whichGame\":1,"
                + "\"startGuessBall\":{\"countDown\":60,\"basicScore\":10}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.num_guess_layout));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuessNumShowDialog);
    }

    @Test
    public void aWrongGuessShowsTheLoss() {
        LiveGuessActivity room = open();

        // 5 is not the drawn ball 3, so the result dialog is the loss.
        guessNumber(room, R.id.guess_num_five_text);

        assertTrue(showResult(room) instanceof GuessErrorResultDialog);
    }
}

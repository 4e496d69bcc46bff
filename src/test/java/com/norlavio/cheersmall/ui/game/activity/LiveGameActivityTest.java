/*
 * Drives LiveGameActivity under Robolectric. Each test starts StandIn, stores a login token and
 * clears the cached live info. It then joins live 701 through Utils.goToGameActivity and builds
 * the room from the intent that call recorded. Questions arrive when the test calls
 * handleSeiResult with a JSON string. The test reads the dialog that ShadowDialog recorded last,
 * taps its option views and settles StandIn before it asserts on the next dialog or on the room's
 * own views.
 */
package com.norlavio.cheersmall.ui.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.game.dialog.LiveErrorShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.LiveQuestionShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.LiveRightShowDialog;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.AppFlagStore;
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

/**
 * The answer game: joined from the home list, a question arrives in the stream, the answer goes to
 * the stand-in, which knows the right option.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class LiveGameActivityTest {
    /**
     * The Robolectric application: it starts the join flow, and its shadow records the activity
     * that the join starts.
     */
    private Application app;

    @Before
    public void setUp() {
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Stores the login token before any screen opens; tearDown removes it again, so later test
        // classes do not see it.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // Each test starts with no cached live info. The last test opens the room without joining
        // and expects it to finish.
        CacheHelper.getInstance().remove(Constant.GAME_LIVE_INFO_CACHE);
    }

    @After
    public void tearDown() {
        // Lets the last tap's debounce end, so the next test's first tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the looper has idled, so tasks posted by the last tap still run while
        // StandIn is up.
        StandIn.stop();
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    /** Joins live 701 as the home list does and opens the room it leads to. */
    private LiveGameActivity joinAndOpen() {
        // Under Robolectric this call does not open the room; it only records the intent that it
        // starts, which is read back below.
        Utils.goToGameActivity(app, "701", 0, null);
        // Settles before reading the started intent, so work the join hands to StandIn has
        // finished first.
        StandIn.settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveGameActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume. The second settle lets the room's own loads
        // finish before the caller reads its views.
        LiveGameActivity room = Robolectric.buildActivity(LiveGameActivity.class, next).setup().get();
        StandIn.settle();
        return room;
    }

    private LiveQuestionShowDialog askFirstQuestion(LiveGameActivity room) {
        // Question 901 with next id 902, a showTime of 10 and index 1. The room must respond with
        // a LiveQuestionShowDialog whose question text and option A are filled in.
        room.handleSeiResult("{\"questionId\":\"901\",\"nextQuestionId\":\"902\",\"showTime\":10,\"index\":\"1\"}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LiveQuestionShowDialog);
        assertEquals("保温杯的内胆是什么材质？", ((TextView) dialog.findViewById(R.id.live_question_text)).getText().toString());
        assertEquals("A.不锈钢", ((TextView) dialog.findViewById(R.id.live_question_answer_a)).getText().toString());
        return (LiveQuestionShowDialog) dialog;
    }

    @Test
    public void aRightAnswerShowsThePointsAndTheNextQuestionsPoints() {
        LiveGameActivity room = joinAndOpen();
        // 500 is the point total the room shows once its loads have settled.
        assertEquals("500", ((TextView) room.findViewById(R.id.live_get_sum_point_text)).getText().toString());
        assertTrue(((TextView) room.findViewById(R.id.live_sum_hint_text)).getText().toString().contains("答题赢积分"));

        // Option A is the answer StandIn treats as right. After settling, the latest dialog must
        // be LiveRightShowDialog showing 10 points for the next question, and the watch-mode image
        // stays GONE.
        askFirstQuestion(room).findViewById(R.id.live_question_answer_a).performClick();
        StandIn.settle();

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof LiveRightShowDialog);
        assertEquals("10", ((TextView) result.findViewById(R.id.live_next_question_point_text)).getText().toString());
        assertEquals(View.GONE, room.findViewById(R.id.live_watch_mode_img).getVisibility());
    }

    @Test
    public void aWrongAnswerOffersToWatchAndLaterQuestionsCannotBeAnswered() {
        LiveGameActivity room = joinAndOpen();

        // Option B is answered as wrong, so the dialog after settling is LiveErrorShowDialog.
        askFirstQuestion(room).findViewById(R.id.live_question_answer_b).performClick();
        StandIn.settle();

        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof LiveErrorShowDialog);
        // Tapping the watch text puts the room in watch mode, which the visible
        // live_watch_mode_img shows.
        result.findViewById(R.id.live_error_watch_game_text).performClick();
        StandIn.settle();
        assertEquals(View.VISIBLE, room.findViewById(R.id.live_watch_mode_img).getVisibility());

        // Watching: the next question is shown, but a tap on an option sends nothing.
        room.handleSeiResult("{\"questionId\":\"902\",\"showTime\":10,\"last\":\"1\"}");
        // This message has no index and marks itself last with "1", yet it still opens a question
        // dialog while watching.
        Dialog next = ShadowDialog.getLatestDialog();
        next.findViewById(R.id.live_question_answer_a).performClick();
        StandIn.settle();
        // Identity comparison: if the tap had sent an answer, a result dialog would now be the
        // latest one.
        assertTrue(ShadowDialog.getLatestDialog() == next);
    }

    @Test
    public void withoutTheJoinDataTheRoomCloses() {
        // Built straight from an intent that carries only liveId, skipping Utils.goToGameActivity.
        // The room must finish itself during setup.
        LiveGameActivity room = Robolectric.buildActivity(LiveGameActivity.class,
                new Intent(app, LiveGameActivity.class).putExtra("liveId", "701")).setup().get();
        assertTrue(room.isFinishing());
    }
}

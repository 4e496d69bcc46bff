/*
 * Tests PlayLuckyCardActivity the same way as the guess room. A bare Activity starts it through
 * Utils.goToPlayLuckyCardActivity, handleSeiResult feeds the round messages, and
 * ShadowDialog.getLatestDialog returns what each step opened. One test bets three cards and
 * expects the draw to bring a coupon; the other draws without any bet and expects none. setUp
 * clears "card_lastId" and stores the token, and tearDown idles the looper before it stops
 * StandIn.
 */
package com.norlavio.cheersmall.ui.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.game.dialog.LuckyCardShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.PlayLuckyCardResultDialog;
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
 * The lucky-card room: three cards picked in a round, then the round's draw (card 2 in the
 * stand-in's data).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class PlayLuckyCardActivityTest {
    /**
     * A bare Activity whose shadow records the intent that opens the room.
     */
    private Activity home;

    @Before
    public void setUp() {
        StandIn.start();
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // No remembered card round carries over between tests.
        AppFlagStore.getInstance().remove("card_lastId");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Lets the last tap's debounce end, so the next test's first tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.stop();
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    private PlayLuckyCardActivity open() {
        Utils.goToPlayLuckyCardActivity(home, "701", null);
        StandIn.settle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        PlayLuckyCardActivity room = Robolectric.buildActivity(PlayLuckyCardActivity.class, intent).setup().get();
        StandIn.settle();
        return room;
    }

    /**
     * Idles after each tap, so the next tap is not ignored as a double click.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog showDraw(PlayLuckyCardActivity room) {
        // subId 7011 matches the round opened in the first test and the subLiveId inside it.
        room.handleSeiResult("{\"type\":\"showResult\",\"subId\":\"7011\",\"whichGame\":1}");
        StandIn.settle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedCardsAreBetAndTheDrawBringsACoupon() {
        PlayLuckyCardActivity room = open();
        // Round 7011 offers three cards, each with a cardId and a cardNum, at a basicScore of 10.
        room.handleSeiResult("{\"type\":\"startAnswer\",\"subId\":\"7011\",\"whichGame\":1,\"startLuckyCard\":{"
                + "\"countDown\":60,\"basicScore\":10,\"subLive\":{\"subLiveId\":7011,\"singleCardPer\":\"1\","
                + "\"cardList\":[{\"cardId\":1,\"cardNum\":1},{\"cardId\":2,\"cardNum\":2},{\"cardId\":3,\"cardNum\":3}]}}}");
        // Moves the clock 3.2 s so that a delayed post showing the card dialog can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        Dialog cards = ShadowDialog.getLatestDialog();
        assertTrue(cards instanceof LuckyCardShowDialog);

        RecyclerView list = cards.findViewById(R.id.dialog_card_recycler_view);
        // The dialog's list never gets a layout pass here, and a RecyclerView has no child views
        // until it is laid out. It is measured and laid out by hand over 1080 by 1920, so
        // getChildAt returns the three card views.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 3; i++) {
            click(list.getChildAt(i));
        }
        // Bets the picked cards, then confirms the cost in the dialog that the bet opens.
        click(cards.findViewById(R.id.guess_bet_tv));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.card_result_ok_text));
        StandIn.settle();
        // After the bet settles, the room shows the layout holding the picked cards.
        assertEquals(View.VISIBLE, room.findViewById(R.id.show_result_card_layout).getVisibility());

        Dialog draw = showDraw(room);
        assertTrue(draw instanceof PlayLuckyCardResultDialog);
        assertEquals("恭喜获得优惠券", ((TextView) draw.findViewById(R.id.card_result_hint_tv)).getText().toString());
    }

    @Test
    public void aRoundWithoutAPickBringsNoCoupon() {
        PlayLuckyCardActivity room = open();

        // No start message and no pick before the draw, so the result dialog must say no coupon
        // was won.
        Dialog draw = showDraw(room);

        assertTrue(draw instanceof PlayLuckyCardResultDialog);
        assertEquals("未获得优惠劵", ((TextView) draw.findViewById(R.id.card_result_hint_tv)).getText().toString());
    }
}

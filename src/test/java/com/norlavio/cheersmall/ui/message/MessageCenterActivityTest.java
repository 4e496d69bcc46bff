/*
 * Opens the message center and one kind's message list with a login token written straight into
 * AppFlagStore, so no login screen is involved. It then reads rows out of the RecyclerView after
 * forcing a layout. The center lists kinds of messages, each with a dot for unread ones. A click
 * opens that kind's list, customer service or a read-all, and the tests follow the intents that
 * start and the dots that change. Without a token the center sends the user to the SMS login
 * screen and closes.
 */
package com.norlavio.cheersmall.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.message.activity.MessageCenterActivity;
import com.norlavio.cheersmall.ui.message.activity.MessageCenterSubListActivity;
import com.norlavio.cheersmall.ui.qiyuchat.CustomerServiceActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The message center as the shop's message button opens it: the kinds of messages, and one
 * kind's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MessageCenterActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static void logIn() {
        // Writes the same token value the login test expects Utils.getToken() to return, which is
        // enough for the screens to count as logged in.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_message);
        // A RecyclerView only creates view holders during layout, so the list is measured and laid
        // out at an exact 1080 by 1920 before the holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A position with no laid-out holder gives null here, and the test fails with a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void kindsOfMessagesLeadToTheirList() {
        logIn();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class)).setup().get();
        StandIn.settle();
        // Three kinds: two message kinds and customer service, which is row 2.
        assertEquals(3, ((RecyclerView) center.findViewById(R.id.rv_message)).getAdapter().getItemCount());
        View kind = row(center, 0);
        assertEquals("交易物流", text(kind, R.id.tv_type));
        assertEquals("订单已发货", text(kind, R.id.tv_desc));
        // The second kind has an unread message, so its dot is visible even though only row 0 is
        // opened below.
        assertEquals(View.VISIBLE, row(center, 1).findViewById(R.id.v_hint_point).getVisibility());

        kind.performClick();
        Intent listIntent = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageCenterSubListActivity.class.getName(), listIntent.getComponent().getClassName());
        // The first kind is passed to the list screen as the string "1" under the extra "type".
        assertEquals("1", listIntent.getStringExtra("type"));
        ActivityController<MessageCenterSubListActivity> controller =
                Robolectric.buildActivity(MessageCenterSubListActivity.class, listIntent).setup();
        StandIn.settle();
        MessageCenterSubListActivity list = controller.get();
        // The list screen's title shows the kind name that the center passed along.
        assertEquals("交易物流", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        View message = row(list, 0);
        assertEquals("您的订单已发货，请注意查收", text(message, R.id.tv_desc));
        assertEquals(View.VISIBLE, message.findViewById(R.id.v_hint_point).getVisibility());

        message.performClick(); // marks it read; the list shows it on the next resume
        StandIn.settle();
        // Pausing and resuming the same controller is what makes the list reload and show the read
        // state.
        controller.pause().resume();
        StandIn.settle();
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.v_hint_point).getVisibility());
        // The empty page stays hidden, so the message is still listed after being read.
        assertEquals(View.GONE, list.findViewById(R.id.rl_rmpty).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyKindFitsOnTheScreenAndReadAllClearsEveryDot() {
        logIn();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class)).setup().visible().get();
        StandIn.settle();
        RecyclerView list = center.findViewById(R.id.rv_message);
        assertEquals(3, list.getChildCount()); // all three kinds are laid out on the 640 dp screen
        for (int i = 0; i < 3; i++) {
            int[] xy = new int[2];
            list.getChildAt(i).getLocationOnScreen(xy);
            // Each row's bottom edge is compared with 640, which counts as dp only at the default
            // mdpi density.
            assertTrue(xy[1] + list.getChildAt(i).getHeight() <= 640);
        }
        // each kind's dot comes from its own messages: both kinds have an unread one
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.v_hint_point).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.v_hint_point).getVisibility());

        // One click on the read-all view; it must clear all three dots, including the customer
        // service row.
        center.findViewById(R.id.tv_tip).performClick();
        StandIn.settle();
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, list.getChildAt(i).findViewById(R.id.v_hint_point).getVisibility());
        }
    }

    @Test
    public void customerServiceOpensTheChatServiceAndCloses() {
        logIn();
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class)).setup().get();
        StandIn.settle();
        // Row 2 is customer service, which opens its own activity instead of a message list.
        row(center, 2).performClick();
        Intent service = shadowOf(center).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), service.getComponent().getClassName());
        // the chat service can't be had here; its stand-in opens nothing and the screen closes
        CustomerServiceActivity screen = Robolectric.buildActivity(CustomerServiceActivity.class, service).setup().get();
        // The screen is already finishing right after setup(), with nothing shown.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aKindWithoutMessagesShowsTheEmptyPage() {
        logIn();
        // Kind "9" has no messages, so only the empty page can appear; the name extra supplies the
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCenterSubListActivity.class)
                .putExtra("type", "9").putExtra("name", "系统通知");
        MessageCenterSubListActivity list = Robolectric.buildActivity(MessageCenterSubListActivity.class, intent).setup().get();
        StandIn.settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_rmpty).getVisibility());
    }

    @Test
    public void loggedOutTheCenterAsksForALogin() {
        // No logIn() here, so the center starts without a token.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class)).setup().get();
        StandIn.settle();
        assertEquals(SmsCodeLoginActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertTrue(center.isFinishing());
    }
}

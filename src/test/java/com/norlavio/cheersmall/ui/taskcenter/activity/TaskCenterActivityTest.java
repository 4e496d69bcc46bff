/*
 * Drives the task center through Robolectric against StandIn. One test follows a daily task from
 * its row, through the page the row opens, to the points being claimed and the row showing it. The
 * other opens the full daily list from the more button. Each test builds its own activities, and
 * StandIn.settle() runs after every step whose result the next assertion reads.
 */
package com.norlavio.cheersmall.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.productsearch.activity.ProductSearchActivity;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Task center: the daily tasks, one done on the page it opens, and its points claimed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class TaskCenterActivityTest {

    /**
     * Each test starts StandIn and stores a login token before any activity is built, so every
     * screen starts with a user already set.
     */
    @Before
    public void setUp() {
        StandIn.start();
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        // Stops StandIn after each test so the next test starts it afresh.
        StandIn.stop();
    }

    /**
     * Reads the text of the TextView with the given id inside a row, dialog or toast view; an id
     * missing from that view ends in a NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aTaskDoneOnItsPageIsClaimedForItsPoints() {
        ActivityController<TaskCenterActivity> center = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        StandIn.settle();
        View row = center.get().findViewById(R.id.daily_item2);
        assertEquals("浏览商品", text(row, R.id.tv_title));
        assertEquals("20", text(row, R.id.tv_points));
        assertEquals("去完成", text(row, R.id.tv_to_do));

        row.findViewById(R.id.tv_to_do).performClick();
        Intent page = shadowOf(center.get()).getNextStartedActivity();
        assertEquals(ProductSearchActivity.class.getName(), page.getComponent().getClassName());
        // Besides starting the page, the click leaves the task number in TaskCenterUtils' static
        // state, which every activity in the process shares.
        assertEquals("T22", TaskCenterUtils.getTaskno());

        // on the task's page the timer pop-up counts down the task's 15 seconds, then claims
        ActivityController<ProductSearchActivity> product = Robolectric.buildActivity(ProductSearchActivity.class, page).setup();
        StandIn.settle();
        // Seventeen seconds of main-looper time cover the 15-second countdown with two seconds to
        // spare; the next settle lets any request started when the countdown ends finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(17));
        StandIn.settle();
        ((View) TaskCenterUtils.dialog).performClick();
        StandIn.settle();
        // The claim click went to the pop-up held in TaskCenterUtils' static dialog field, and the
        // toast's text is read from its custom view's toastMessage.
        assertEquals("领取成功", text(ShadowToast.getLatestToast().getView(), R.id.toastMessage));
        product.pause().stop().destroy();

        // Pausing and resuming the task center makes it read its tasks again, so the same row now
        // shows the claimed state.
        center.pause().resume();
        StandIn.settle();
        assertEquals("已领取", text(center.get().findViewById(R.id.daily_item2), R.id.tv_to_do));
    }

    @Test
    public void moreListsTheDailyTasks() {
        TaskCenterActivity center = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        StandIn.settle();
        center.findViewById(R.id.tv_more).performClick();
        StandIn.settle();
        Dialog list = ShadowDialog.getLatestDialog();
        assertEquals("日常任务", text(list.getWindow().getDecorView(), R.id.tv_daily_title));
        RecyclerView daily = list.findViewById(R.id.rv_daily);
        // The list holds the three daily tasks from StandIn's answer, and the ll_growing section
        // stays GONE.
        assertEquals(3, daily.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.ll_growing).getVisibility());
        // An alpha of 255 means the panel holding ll_daily has a fully opaque background.
        assertEquals("a white panel under the sign-in header's fade", 255,
                ((View) list.findViewById(R.id.ll_daily).getParent()).getBackground().getAlpha());
    }
}

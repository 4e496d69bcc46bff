/*
 * Opens TaskDetailActivity under MallApp with StandIn running and a login token set. The h3000dp
 * qualifier gives a tall screen, so the task list lays out its rows as children and row looks them
 * up by child index. The first test follows one task (row 1) from "go do it" through
 * FinishTaskUtil's reward dialog to doubling its points. A second activity is opened to see the
 * changed list. The other tests cover an unfinished task's button and the logged-out login entry.
 */
package com.norlavio.cheersmall.ui.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Task detail: the points and tasks, a finished task's hint, its points doubled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h3000dp")
public class TaskDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TaskDetailActivity open() {
        TaskDetailActivity activity = Robolectric.buildActivity(TaskDetailActivity.class).setup().get();
        StandIn.settle();
        return activity;
    }

    private static View row(TaskDetailActivity activity, int position) {
        // position is a child index, so it matches the adapter position only while every row is on
        // screen, which the tall screen provides.
        return ((RecyclerView) activity.findViewById(R.id.user_address_list_rv)).getChildAt(position);
    }

    @Test
    public void aFinishedTaskTellsItsPointsAndIsDoubled() {
        TaskDetailActivity activity = open();
        assertEquals("500", text(activity.getWindow().getDecorView(), R.id.my_jf_tvid));
        assertEquals("今日已获得10积分", text(activity.getWindow().getDecorView(), R.id.today_jf_numtv));
        assertEquals(View.GONE, activity.findViewById(R.id.task_list_login_tvid).getVisibility());
        assertEquals("浏览商品", text(row(activity, 1), R.id.id_task_name_tv));
        assertEquals("去完成", text(row(activity, 1), R.id.id_task_bu));

        // Finishes task "22" directly instead of through the row; the reward dialog that follows
        // shows 20 points.
        FinishTaskUtil.finishTaskById("22", activity);
        StandIn.settle();
        assertEquals("+20积分", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.id_criedit_count_tv));

        // A new activity loads the list again, and the finished task's button now offers doubling.
        activity = open();
        assertEquals("去翻倍", text(row(activity, 1), R.id.id_task_bu));
        row(activity, 1).findViewById(R.id.id_task_bu).performClick();
        StandIn.settle();
        Dialog doubled = ShadowDialog.getLatestDialog();
        assertEquals("积分已翻倍", text(doubled.getWindow().getDecorView(), R.id.id_help_hand_tv));
        assertEquals("去查看", text(doubled.getWindow().getDecorView(), R.id.id_open_help_hand_bu));
        // After doubling, the open activity updates the row in place without being reopened.
        assertEquals("已翻倍", text(row(activity, 1), R.id.id_task_bu));
    }

    @Test
    public void anUnfinishedTaskLeavesForItsPage() {
        TaskDetailActivity activity = open();
        // Row 0's task is unfinished, so its button leaves for the task's page and this activity
        // finishes.
        row(activity, 0).findViewById(R.id.id_task_bu).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutTheListOffersALoginThatOpensIt() {
        // Logged out before opening, so the list shows a login entry instead of hiding it.
        Utils.logoutApp(null);
        TaskDetailActivity activity = open();
        View login = activity.findViewById(R.id.task_list_login_tvid);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals("登录", ((TextView) login).getText().toString());
        login.performClick();
        assertEquals(SmsCodeLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

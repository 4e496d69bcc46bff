/*
 * Robolectric tests for the points detail page, opened by open() with a sumPoints extra of 480
 * while StandIn serves. setUp keeps the server handle so that one test can stop it. A sign-in made
 * by building SignInCenterActivity, or a task claimed through TaskCenterUtils, shows up in today's
 * points. The first test also checks the history rows and the changed total. With the server
 * stopped, the page keeps the total it was given and shows the server-error toast.
 */
package com.norlavio.cheersmall.ui.point;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.point.activity.MallPointDetailActivity;
import com.norlavio.cheersmall.ui.taskcenter.activity.SignInCenterActivity;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Points detail: the total and today's points, worked out from the history rows, and the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MallPointDetailActivityTest {

    /**
     * Kept from StandIn.start so a test can stop the server and make the page's request fail.
     */
    private standin.api.ApiStandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MallPointDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallPointDetailActivity.class);
        intent.putExtra("sumPoints", "480");
        MallPointDetailActivity activity = Robolectric.buildActivity(MallPointDetailActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    @Test
    public void todaysSignInCountsInTheTotalsAndTheHistory() {
        // Before any sign-in, today's points read 0.
        assertEquals("0", text(open().getWindow().getDecorView(), R.id.user_attention_sum_tvid));
        // Building SignInCenterActivity is how the test signs in for today. None of its views are
        // used.
        Robolectric.buildActivity(SignInCenterActivity.class).setup();
        StandIn.settle();
        MallPointDetailActivity activity = open();
        // After the sign-in, the total reads 510 rather than the 480 extra, and today's points
        // read 10.
        assertEquals("510", text(activity.getWindow().getDecorView(), R.id.point_detail_sum_point_tv));
        assertEquals("10", text(activity.getWindow().getDecorView(), R.id.user_attention_sum_tvid));
        RecyclerView rows = activity.findViewById(R.id.point_detail_content_rv);
        // There are four history rows: the first is the sign-in with +10, and the second is a -5
        // entry.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("签到", text(rows.getChildAt(0), R.id.point_detail_name_tv));
        assertEquals("+10", text(rows.getChildAt(0), R.id.point_detail_value_tv));
        assertEquals("-5", text(rows.getChildAt(1), R.id.point_detail_value_tv));
    }

    @Test
    public void todaysPointsCountAClaimedTaskRecordedWithItsTimeOfDay() {
        // Claiming task T22 through the task-center helper records points with a time of day, and
        // today's points then read 20.
        TaskCenterUtils.centerDoCheersAndCenterReceive("T22");
        StandIn.settle();
        assertEquals("20", text(open().getWindow().getDecorView(), R.id.user_attention_sum_tvid));
    }

    @Test
    public void aFailedAnswerKeepsTheGivenTotalAndSaysSo() {
        // Stopping the server before open() makes the page's detail request fail.
        server.stop();
        MallPointDetailActivity activity = open();
        assertEquals("480", text(activity.getWindow().getDecorView(), R.id.point_detail_sum_point_tv));
        // The message is read through R.id.toastMessage because the app's toast shows a custom
        // view.
        assertEquals(activity.getString(R.string.str_server_error),
                text(ShadowToast.getLatestToast().getView(), R.id.toastMessage));
    }
}

/*
 * Opens the interactive page under Robolectric, with StandIn answering its requests, and checks
 * its five-tab pager. The tests cover one tab's replay list, the player that a replay row starts,
 * where each tab's badge sits over its title, and the error shown when the server cannot be
 * reached. StandIn is started before each test and stopped after it.
 */
package com.norlavio.cheersmall.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.vod.activity.MallVodPlayerActivity;
import com.norlavio.net.config.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The interactive entertainment page as the shop home opens it: its tabs, a tab's replays from
 * the stand-in, and a replay opening the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class InteractiveActivityTest {
    private Application app;

    @Before
    public void setUp() {
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void listsAReplayTabAndOpensAReplay() {
        InteractiveActivity activity = Robolectric.buildActivity(InteractiveActivity.class, new Intent(app, InteractiveActivity.class)).setup().get();
        StandIn.settle();
        ViewPager pager = activity.findViewById(R.id.my_order_content_vp);
        assertEquals(5, pager.getAdapter().getCount());
        // The title at page index 1 is checked.
        assertEquals("剁手天才", pager.getAdapter().getPageTitle(1).toString());

        // Switching to page 1 and then settling lets that tab load its list before the list is
        // read.
        pager.setCurrentItem(1);
        StandIn.settle();
        // getItem is asked for page 1 so the test can reach that fragment's view and list.
        Fragment chopHands = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        RecyclerView list = chopHands.getView().findViewById(R.id.coupon_content_rv);
        // both lives of the stand-in, then the "no more" footer
        assertEquals(3, list.getAdapter().getItemCount());
        // The list is measured and laid out 4000 tall so its first row has a child view to read
        // and click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("杯壶专场直播", ((TextView) list.getChildAt(0).findViewById(R.id.id_tv_title)).getText().toString());

        list.getChildAt(0).performClick();
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallVodPlayerActivity.class.getName(), replay.getComponent().getClassName());
        // Only the end of the path is compared, so the host in the URL does not matter.
        assertTrue(replay.getStringExtra("vodeplay_video_url").endsWith("/media/live701.flv"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTabBadgesLeaveTheTitlesReadable() {
        InteractiveActivity activity = Robolectric.buildActivity(InteractiveActivity.class, new Intent(app, InteractiveActivity.class)).setup().get();
        StandIn.settle();
        // The tab layout's first child holds one view per tab. In each tab, the title is at index
        // 0 and the badge at index 1.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.id_tb_layout)).getChildAt(0);
        assertEquals(5, strip.getChildCount());
        for (int i = 0; i < strip.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) strip.getChildAt(i);
            TextView title = (TextView) tab.getChildAt(0);
            TextView badge = (TextView) tab.getChildAt(1);
            assertEquals(View.VISIBLE, badge.getVisibility());
            // the badge sits above the title's letters
            int lettersTop = title.getTop() + title.getBaseline() + (int) title.getPaint().ascent();
            // The message names the badge and the title, so a failure shows which tab overlaps.
            assertTrue(badge.getText() + " over " + title.getText(), badge.getBottom() <= lettersTop);
        }
    }

    @Test
    public void anUnreachableServerShowsTheServerErrorOnTheFirstPage() {
        // Port 1 on the loopback address is set before the activity is built, so its very first
        // requests already fail.
        ApiConfig.apiHost = "http://127.0.0.1:1";
        InteractiveActivity activity = Robolectric.buildActivity(InteractiveActivity.class, new Intent(app, InteractiveActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.my_order_content_vp);
        pager.setCurrentItem(2);
        StandIn.settle();
        Fragment bargaining = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2);
        RecyclerView list = bargaining.getView().findViewById(R.id.coupon_content_rv);
        // The failed load leaves this tab's list with no rows, and the error is shown as a toast.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("服务器异常，稍后重试!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString());
    }
}

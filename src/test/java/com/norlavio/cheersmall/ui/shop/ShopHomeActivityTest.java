package com.norlavio.cheersmall.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.live.activity.InteractiveActivity;
import com.norlavio.cheersmall.ui.vod.activity.MallGamePlayerActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shop home: the top menu becomes tabs, and the first tab lists the home modules (banner,
 * menu, notice, sec-kill) and then the recommended products, from the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class ShopHomeActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    @Test
    public void showsBannersMenusSecKillAndProducts() {
        ShopHomeActivity activity = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        StandIn.settle();
        // the main tab asks for its modules a second after it is made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.settle();

        ViewPager pager = activity.findViewById(R.id.content_vp);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("家居", pager.getAdapter().getPageTitle(1));

        RecyclerView list = pager.getChildAt(0).findViewById(R.id.coupon_content_rv);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // banner, menu (a grid, or past five entries a sliding row), notice, sec-kill, video buy,
        // the recommended goods in the grid, the list's foot
        assertEquals(Arrays.asList(1, 3, 26, 9, 12), Arrays.asList(types.get(0), types.get(2), types.get(3), types.get(4), types.get(5)));
        assertTrue(types.get(1) == 2 || types.get(1) == 17);
        assertEquals(15, (int) types.get(types.size() - 1));

        assertEquals("家居", text(shown(list, 1).findViewById(R.id.recycler_view), R.id.tv));
        View secKill = shown(list, 3);
        assertEquals("/10点场", text(secKill, R.id.sec_num_tv));
        assertEquals("99.00", text(secKill, R.id.prod_price1));
        assertTrue(text(secKill, R.id.sec_hour_tv).length() > 0);
        assertEquals("保温杯 500ml", text(shown(list, 5), R.id.tv_title));
    }

    @Test
    public void theVideoBuyRowOpensTheInteractiveScreenAndTheGamePlayer() {
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        ShopHomeActivity activity = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        StandIn.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.settle();
        ViewPager pager = activity.findViewById(R.id.content_vp);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.coupon_content_rv);
        assertEquals(9, list.getAdapter().getItemViewType(4));

        View row = shown(list, 4);
        row.findViewById(R.id.video_title_layout).performClick();
        assertEquals(InteractiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView videos = row.findViewById(R.id.video_prod_content_rv);
        assertEquals(4, videos.getAdapter().getItemCount());
        View first = videos.getChildAt(0);
        assertEquals("专享9折", text(first, R.id.video_prod_label_tv));
        first.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallGamePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("401", player.getStringExtra("videoid"));
    }

    private static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

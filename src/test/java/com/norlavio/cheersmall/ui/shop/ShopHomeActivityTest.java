/*
 * Opens ShopHomeActivity against StandIn and checks the first two ViewPager pages. It looks at
 * their RecyclerViews by item view type and by the text of bound rows, at the activities their
 * taps start, and at the screen layout at 360x640 dp. open() settles the start-up requests, then
 * advances the main looper one second for the delayed module request, and settles again, so every
 * activity test opens through it. shown() scrolls a position into view and idles so a ViewHolder
 * is bound before text() reads it. TabItemWindow is tested apart, on a bare Activity.
 */
package com.norlavio.cheersmall.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.live.activity.InteractiveActivity;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.shop.entity.MenuItemData;
import com.norlavio.cheersmall.ui.shop.view.TabItemWindow;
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

    /**
     * StandIn's base URL, kept so that channel links built from it can be compared in full.
     */
    private String base;

    @Before
    public void setUp() {
        base = StandIn.start().baseUrl();
    }

    @After
    public void tearDown() {
        StandIn.stop();
        // One test stores a login token. Removing it here keeps the next test from starting signed
        // in.
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    private static ShopHomeActivity open() {
        ShopHomeActivity activity = Robolectric.buildActivity(ShopHomeActivity.class).setup().get();
        StandIn.settle();
        // the main tab asks for its modules a second after it is made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second settle delivers the answers to that delayed module request, so the feed is
        // filled before the tests read it.
        StandIn.settle();
        return activity;
    }

    @Test
    public void showsBannersMenusSecKillAndProducts() {
        ShopHomeActivity activity = open();

        ViewPager pager = activity.findViewById(R.id.content_vp);
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("家居", pager.getAdapter().getPageTitle(1));

        RecyclerView list = pager.getChildAt(0).findViewById(R.id.coupon_content_rv);
        List<Integer> types = new ArrayList<>();
        // Types come from the adapter rather than from laid-out children, so rows below the screen
        // are counted too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // banner, menu (a grid, or past five entries a sliding row), notice, sec-kill, video buy,
        // the recommended goods in the grid, the list's foot
        assertEquals(Arrays.asList(1, 3, 26, 9, 12), Arrays.asList(types.get(0), types.get(2), types.get(3), types.get(4), types.get(5)));
        assertTrue(types.get(1) == 2 || types.get(1) == 17);
        // The foot, type 15, comes last however many product rows (type 12) precede it.
        assertEquals(15, (int) types.get(types.size() - 1));

        assertEquals("家居", text(shown(list, 1).findViewById(R.id.recycler_view), R.id.tv));
        View secKill = shown(list, 3);
        // The sec-kill row shows its session and its first good's price. The countdown text
        // depends on the clock, so only its presence is checked.
        assertEquals("/10点场", text(secKill, R.id.sec_num_tv));
        assertEquals("99.00", text(secKill, R.id.prod_price1));
        assertTrue(text(secKill, R.id.sec_hour_tv).length() > 0);
        assertEquals("保温杯 500ml", text(shown(list, 5), R.id.tv_title));
    }

    @Test
    public void theVideoBuyRowOpensTheInteractiveScreenAndTheGamePlayer() {
        // Stored before open(), so the home screen and its rows load signed in.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        ShopHomeActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.content_vp);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.coupon_content_rv);
        // Position 4 has to be the video-buy row (type 9) before its views are used below.
        assertEquals(9, list.getAdapter().getItemViewType(4));

        View row = shown(list, 4);
        row.findViewById(R.id.video_title_layout).performClick();
        assertEquals(InteractiveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        RecyclerView videos = row.findViewById(R.id.video_prod_content_rv);
        // Four videos are in the row. Their labels come from each video's own data, which is why
        // the first two differ (9 against 7).
        assertEquals(4, videos.getAdapter().getItemCount());
        View first = videos.getChildAt(0);
        assertEquals("专享9折", text(first, R.id.video_prod_label_tv));
        // each video with its own questions' discount
        assertEquals("专享7折", text(videos.getChildAt(1), R.id.video_prod_label_tv));
        first.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallGamePlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the tapped video's id as a string extra, here "401".
        assertEquals("401", player.getStringExtra("videoid"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theSearchBoxAndTabsSitAboveAFeedThatFillsTheRestAndAMenuIconOpensItsChannel() {
        ShopHomeActivity activity = open();
        View search = activity.findViewById(R.id.search_sum_layout);
        View tabs = activity.findViewById(R.id.id_tb_layout);
        ViewPager pager = activity.findViewById(R.id.content_vp);
        // top() returns the y position in the window, so the search box, the tabs and the pager
        // must be stacked in that order.
        assertTrue(top(search) < top(tabs) && top(tabs) < top(pager));
        // The pager starts within the first 200 and its bottom lands exactly at 640, the window
        // height set by the qualifiers, so it fills the rest of the screen.
        assertTrue(top(pager) < 200 && top(pager) + pager.getHeight() == 640);

        RecyclerView list = pager.getChildAt(0).findViewById(R.id.coupon_content_rv);
        View banner = shown(list, 0).findViewById(R.id.banner);
        // The banner must have real height and end inside the window, so it is visible without
        // scrolling.
        assertTrue(banner.getHeight() > 100 && top(banner) + banner.getHeight() <= 640);

        // a tap on the channel's icon, as a finger lands on it, opens the channel's page
        tapOn(shown(list, 1).findViewById(R.id.img));
        Intent channel = shadowOf(activity).getNextStartedActivity();
        // The channel's page URL is StandIn's base URL followed by the category path "/h5/cate/1".
        assertEquals(base + "/h5/cate/1", channel.getStringExtra("web_url"));
    }

    @Test
    public void aCategoryTabShowsItsGoodsWindowPromotionAndTheGoodsOfItsSubcategories() {
        ShopHomeActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.content_vp);
        // Moving to page 1 makes that tab ask for its data. The settle that follows delivers it
        // before the list is read.
        pager.setCurrentItem(1);
        StandIn.settle();

        RecyclerView list = pager.getChildAt(1).findViewById(R.id.coupon_content_rv);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        // its banner, its subcategory menu, a goods window (10), a promotion (18), then 家居's goods
        assertEquals(Arrays.asList(1, 2, 10, 18, 12, 12, 15), types);
        assertEquals("杯具", text(shown(list, 1).findViewById(R.id.recycler_view), R.id.tv));
        View promotion = shown(list, 3);
        assertEquals("今日特价", text(promotion, R.id.main_title_tv2));
        // only 家居's goods: 保温杯, then 玻璃水杯 (not the 数码 无线耳机)
        assertEquals("¥17.90", text(promotion, R.id.prod_label2_tv));
        assertEquals("玻璃水杯", text(shown(list, 5), R.id.tv_title));

        View window = shown(list, 2);
        assertEquals("保温杯 500ml", text(window, R.id.title2));
        assertEquals("玻璃水杯", text(window, R.id.title3));
        // item1 is the window's first good, the cup, so its tap carries product id 101.
        window.findViewById(R.id.item1).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("101", product.getStringExtra("productId"));
    }

    @Test
    public void theMenuWindowLeavesOutTheRecommendEntry() {
        // A bare Activity is enough here, because only the window's own adapter is checked.
        TabItemWindow window = new TabItemWindow(Robolectric.buildActivity(Activity.class).setup().get());
        List<MenuItemData> menu = new ArrayList<>();
        for (String name : new String[] {"推荐", "家居", "数码"}) {
            MenuItemData item = new MenuItemData();
            item.setName(name);
            menu.add(item);
        }
        window.setMenuItemDatas(menu);
        RecyclerView grid = window.getContentView().findViewById(R.id.recycler_view);
        // Three names go in and two rows come out: the recommend entry is left out of the grid.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** A finger's tap at the middle of the view, dispatched from its window's root. */
    private static void tapOn(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates is where a finger would land. Dispatching
        // from the root sends the event down the normal touch path, unlike performClick.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // DOWN and UP share one down time, and UP follows 50 ms later, which reads as a short tap
        // rather than a long press.
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A View posts its click on ACTION_UP, so the looper has to be idled for the click to run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition finds no holder for a row that is not laid out, which
        // would throw here. Scrolling and idling first ensure the row exists.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

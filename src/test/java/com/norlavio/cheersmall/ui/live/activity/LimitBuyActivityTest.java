/*
 * Opens the limit-buy page under Robolectric, with StandIn answering its requests. The tests check
 * its title, its fragment and its back button, the insert notices of the purchase list adapter,
 * and the product names and prices on the video cards. They then follow one card into the game
 * player and its product link. Tests that change shared state, namely the login token and the Jzvd
 * media interface, rely on tearDown to put it back.
 */
package com.norlavio.cheersmall.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.home.adapter.PurchaseNewRecyclerAdapter;
import com.norlavio.cheersmall.ui.home.entity.VideoTwoResult;
import com.norlavio.cheersmall.ui.vod.SilentMediaInterface;
import com.norlavio.cheersmall.ui.vod.activity.MallGamePlayerActivity;
import com.norlavio.cheersmall.ui.vod.view.VodGamePlayerJvdStd;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The limit-buy page as TaskUtils opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class LimitBuyActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
        // Removes the token that the video-card test puts into the AppFlagStore instance.
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
        // setMediaInterface is static, so the silent interface set for the player would stay in
        // place for later tests; this puts the default JZMediaSystem back.
        Jzvd.setMediaInterface(new JZMediaSystem());
    }

    @Test
    public void showsThePurchasePageAndGoesBack() {
        Application app = RuntimeEnvironment.getApplication();
        LimitBuyActivity activity = Robolectric.buildActivity(LimitBuyActivity.class, new Intent(app, LimitBuyActivity.class)).setup().get();
        StandIn.settle();
        assertEquals("限时购", activity.mTitle.getText().toString());
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PurchaseNewFragment"));

        // A click on the back area finishes the activity, which isFinishing reports at once.
        activity.findViewById(R.id.back_layout).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theListForAnotherChannelLaysOutAndAnnouncesARowPerItem() {
        Application app = RuntimeEnvironment.getApplication();
        LimitBuyActivity activity = Robolectric.buildActivity(LimitBuyActivity.class, new Intent(app, LimitBuyActivity.class)).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Built on its own with the "live" channel and two empty rows, because only row creation
        // and insert notices are checked.
        PurchaseNewRecyclerAdapter adapter = new PurchaseNewRecyclerAdapter(activity, activity.getSupportFragmentManager(), "live",
                new ArrayList<>(Arrays.asList(new VideoTwoResult(), new VideoTwoResult())));
        list.setAdapter(adapter);
        // An UNSPECIFIED measure followed by a 1000 by 2000 layout leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());

        StringBuilder announced = new StringBuilder();
        // Registered after the first layout, so only the append is recorded.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced.append(itemCount).append(" at ").append(positionStart);
            }
        });
        adapter.appendData(Arrays.asList(new VideoTwoResult(), new VideoTwoResult(), new VideoTwoResult()));
        // Three items are appended after two, so the notice starts at the old size 2 and counts 3.
        assertEquals("3 at 2", announced.toString());
    }

    @Test
    public void eachVideoCardNamesItsOwnQuestionsProductAndItsPlayerOpensIt() {
        // A login token is put in before the page loads; tearDown removes it.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        Application app = RuntimeEnvironment.getApplication();
        LimitBuyActivity activity = Robolectric.buildActivity(LimitBuyActivity.class, new Intent(app, LimitBuyActivity.class)).setup().get();
        StandIn.settle();
        RecyclerView list = activity.findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        list.measure(0, 0);
        // The list is laid out 8000 tall so rows up to position 4 have holders, since
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        list.layout(0, 0, 1000, 8000);
        // after the header, videos 401..404: their questions name 保温杯, 无线耳机, 保温杯, 充电宝
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("无线耳机", ((TextView) second.findViewById(R.id.id_product_title_tv)).getText().toString());
        assertEquals("¥129.00", ((TextView) second.findViewById(R.id.id_product_price_tv)).getText().toString());
        assertEquals("充电宝 10000mAh", ((TextView) list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.id_product_title_tv)).getText().toString());

        // the card's player: its product picture opens that product
        second.performClick();
        // The silent interface is set before the player is built, so the player is created with
        // it.
        Jzvd.setMediaInterface(new SilentMediaInterface());
        MallGamePlayerActivity player = Robolectric.buildActivity(MallGamePlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        VodGamePlayerJvdStd video = player.findViewById(R.id.id_vod_player);
        // The playing state is set by hand, and StandIn settles before the product picture is
        // tapped.
        video.onStatePlaying();
        StandIn.settle();
        video.getProdImg().performClick();
        // Only the end of the path is compared, which leaves the host out of the check.
        assertTrue(shadowOf(player).getNextStartedActivity().getStringExtra("web_url").endsWith("/h5/goods/102"));
    }
}

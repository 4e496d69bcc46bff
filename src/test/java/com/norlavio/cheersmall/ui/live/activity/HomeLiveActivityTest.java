/*
 * Drives the live tab activity under Robolectric, with StandIn answering its requests. Tests open
 * the tab from a push notice or directly, then check what is laid out and which activity each tap
 * starts. enterRoom taps a preview card and returns the intent that card started. shareInfo
 * fetches a share answer through the same ParamsApi call the tab uses. Notices posted on
 * DataChangeNotification play the tab's events, and ShadowDialog shows which sheet each notice
 * brought up.
 */
package com.norlavio.cheersmall.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.service.PushThirdActivity;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.detail.entity.Products;
import com.norlavio.cheersmall.ui.game.activity.LiveBuyActivity;
import com.norlavio.cheersmall.ui.game.activity.LiveDiscountActivity;
import com.norlavio.cheersmall.ui.game.entity.GameLiveShareInfo;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.home.adapter.LiveNewRecyclerAdapter;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.ui.home.entity.VideoTwoResult;
import com.norlavio.cheersmall.ui.home.fragment.LivePreFragment;
import com.norlavio.cheersmall.ui.live.dialog.LiveShareDialog;
import com.norlavio.cheersmall.ui.vod.activity.MallCarouselPlayerActivity;
import com.norlavio.cheersmall.ui.vod.activity.MallVodPlayerActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The interactive live tab as TaskUtils and the push handlers open it, and the share and invite
 * code sheets that its tab's events bring up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class HomeLiveActivityTest {
    /**
     * The running application, used as the context for every intent built in these tests.
     */
    private Application app;

    @Before
    public void setUp() {
        // StandIn starts before any activity is built, because setup() already sets off the tab's
        // first loads.
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        StandIn.stop();
        // The push test puts a login token into the AppFlagStore instance, which outlives a single
        // test, so it is removed here to keep later tests logged out.
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    /** A view the user can see: laid out with a size, inside the 360x640 screen. */
    private static void assertOnScreen(View view) {
        int[] at = new int[2];
        // getLocationOnScreen fills at with the x and y of the view's top-left corner, in pixels.
        view.getLocationOnScreen(at);
        // A zero width or height means the view was never laid out or has collapsed, so it does
        // not count as shown.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        float density = view.getResources().getDisplayMetrics().density;
        // The screen bounds from the qualifiers are in dp and are scaled to pixels here: at
        // density 2, a view must end within 720 by 1280.
        assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 360 * density && at[1] + view.getHeight() <= 640 * density);
    }

    /** Taps the live card of the stand-in's show liveId and returns what it starts. */
    private static Intent enterRoom(HomeLiveActivity activity, int liveId) {
        // Each preview card is a LivePreFragment in the activity's fragment manager, and its
        // PRE_LIVE_DATA argument holds the Products whose liveId picks the card.
        for (Fragment card : activity.getSupportFragmentManager().getFragments()) {
            if (card instanceof LivePreFragment
                    && ((Products) card.getArguments().getSerializable(Constant.PRE_LIVE_DATA)).getLiveId() == liveId) {
                TextView button = card.getView().findViewById(R.id.item_btn);
                // If the card's button shows any other label, the test fails here, before the
                // button is tapped.
                assertEquals("进入直播", button.getText().toString());
                button.performClick();
                // The started intent is read only after StandIn settles, so anything the tap
                // queued has already run.
                StandIn.settle();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        // Reached when no card carries the requested liveId.
        throw new AssertionError("no card for live " + liveId);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFlagThreePushOpensTheLiveTabWhoseRoomsAndReplaysOpen() {
        // A login token is put in before the push is handled; tearDown removes it again.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // The JMessageExtra extra carries JSON whose n_extras flag is 3, the case that leads to
        // the live tab.
        Intent push = new Intent(app, PushThirdActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"1\",\"n_extras\":{\"flag\":\"3\"}}");
        PushThirdActivity notice = Robolectric.buildActivity(PushThirdActivity.class, push).setup().get();
        // the home screen, with the live tab over it
        Intent live = shadowOf(notice).getNextStartedActivity();
        assertEquals(HomeLiveActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());

        // The tab is built from the exact intent the push produced, so any extras the push handler
        // set reach the activity.
        HomeLiveActivity activity = Robolectric.buildActivity(HomeLiveActivity.class, live).setup().get();
        StandIn.settle();
        // the stand-in's three shows, each on its time note and its card
        for (int note : new int[] {R.id.id_one_prelive_noteview, R.id.id_two_prelive_noteview, R.id.id_three_prelive_noteview}) {
            // Each of the three note views must be on the 360 by 640 dp screen and carry the same
            // state label.
            View noteView = activity.findViewById(note);
            assertOnScreen(noteView);
            assertEquals("正在直播", ((TextView) noteView.findViewById(R.id.id_type_tv)).getText().toString());
        }
        ViewPager cards = activity.findViewById(R.id.ad_pager);
        assertOnScreen(cards);
        // The pager has one page per show, matching the three notes above.
        assertEquals(3, cards.getAdapter().getCount());
        // the replays, from the stand-in's videos
        RecyclerView replays = activity.findViewById(R.id.id_tab_live_dou_kan_recyclerview);
        // Four replay rows come from StandIn's video list; only the first row's title is checked.
        assertEquals(4, replays.getAdapter().getItemCount());
        assertEquals("十分钟番茄炒蛋", ((TextView) replays.getChildAt(0).findViewById(R.id.id_tv_title)).getText().toString());
        // Clicking the row view itself opens the player.
        replays.getChildAt(0).performClick();
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallVodPlayerActivity.class.getName(), replay.getComponent().getClassName());
        // Only the end of the path is compared, so the check holds whatever host the URL was built
        // on.
        assertTrue(replay.getStringExtra("vodeplay_video_url").endsWith("/media/v401.mp4"));

        // Three shows open three different room activities, and each passes its liveId on as a
        // string extra, so 701 arrives as "701".
        Intent buy = enterRoom(activity, 701);
        assertEquals(LiveBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("701", buy.getStringExtra("liveId"));
        Intent bargain = enterRoom(activity, 702);
        assertEquals(LiveDiscountActivity.class.getName(), bargain.getComponent().getClassName());
        assertEquals("702", bargain.getStringExtra("liveId"));
        Intent carousel = enterRoom(activity, 401);
        assertEquals(MallCarouselPlayerActivity.class.getName(), carousel.getComponent().getClassName());
        assertEquals("401", carousel.getStringExtra("liveId"));
    }

    @Test
    public void aFurtherPageOfReplaysIsAnnouncedRowForRow() {
        HomeLiveActivity activity = Robolectric.buildActivity(HomeLiveActivity.class, new Intent(app, HomeLiveActivity.class)).setup().get();
        StandIn.settle();
        RecyclerView replays = activity.findViewById(R.id.id_tab_live_dou_kan_recyclerview);
        // Each insert notice is recorded as "count at start". One append shows up as one entry,
        // and a notifyDataSetChanged would leave the record empty.
        StringBuilder announced = new StringBuilder();
        // The observer is registered only after the first page has settled, so the initial load is
        // not recorded.
        replays.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced.append(itemCount).append(" at ").append(positionStart);
            }
        });
        // An AtomicReference lets the anonymous callback hand its result out, because inner
        // classes can capture only effectively final locals.
        AtomicReference<ChannelTabResult> page = new AtomicReference<>();
        // On failure the callback ignores the answer, which leaves page.get() null for the append
        // below.
        ParamsApi.getHomeData(2, "5").execute(new ResponseCallback<ChannelTabResult>() {
            @Override
            public void onRequestFailure(String code, String msg) {
            }

            @Override
            public void onRequestSuccess(ChannelTabResult result, String msg) {
                page.set(result);
            }
        });
        StandIn.settle();
        // the live tab's list hands the stand-in's next page (its four videos again) on to the replays
        RecyclerView live = activity.findViewById(R.id.recyclerView_test_base_recyclerView_adapter);
        ((LiveNewRecyclerAdapter) live.getAdapter()).appendLiveTabData(page.get());
        assertEquals(8, replays.getAdapter().getItemCount());
        // Four rows are added after the four already shown: positionStart is the old count of 4
        // and itemCount is 4, so the record reads "4 at 4".
        assertEquals("4 at 4", announced.toString());
    }

    @Test
    public void theTabsListForAnotherChannelLaysOutAndAnnouncesARowPerItem() {
        HomeLiveActivity activity = Robolectric.buildActivity(HomeLiveActivity.class, new Intent(app, HomeLiveActivity.class)).setup().get();
        // A bare RecyclerView is built here so the adapter can be tried with a channel other than
        // the tab's own.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Two empty results are enough, because only the row count and insert notices are checked.
        LiveNewRecyclerAdapter adapter = new LiveNewRecyclerAdapter(activity, activity.getSupportFragmentManager(), "smallvideo",
                new ArrayList<>(Arrays.asList(new VideoTwoResult(), new VideoTwoResult())));
        list.setAdapter(adapter);
        // measure with 0 specs means UNSPECIFIED. The 1000 by 2000 layout then leaves room for
        // both rows, so each gets a child view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());

        StringBuilder announced = new StringBuilder();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced.append(itemCount).append(" at ").append(positionStart);
            }
        });
        adapter.appendData(Arrays.asList(new VideoTwoResult(), new VideoTwoResult(), new VideoTwoResult()));
        // Three items are appended after two, so the notice starts at 2 and counts 3.
        assertEquals("3 at 2", announced.toString());
    }

    @Test
    public void showsTheLiveTabAndSharesTheInviteCode() {
        HomeLiveActivity activity = Robolectric.buildActivity(HomeLiveActivity.class, new Intent(app, HomeLiveActivity.class)).setup().get();
        StandIn.settle();
        // mTitle is read straight from the activity's field.
        assertEquals("互动", activity.mTitle.getText().toString());
        // The tab's content is a fragment added under the tag LiveNewFragment.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LiveNewFragment"));

        // the live preview tab fetches the share info and hands it on
        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_LIVE_PRE_SHARE, shareInfo("701"));
        // The invite code appears both in the activity's own view and in the share dialog.
        assertEquals("INV9001", ((TextView) activity.findViewById(R.id.id_tv_share_yaoqingma)).getText().toString());
        Dialog shareDialog = ShadowDialog.getLatestDialog();
        assertTrue(shareDialog instanceof LiveShareDialog);
        assertEquals(View.VISIBLE, shareDialog.findViewById(R.id.id_ll_share).getVisibility());
        // The dialog's code text begins with a space before INV9001, and this exact comparison
        // includes that space.
        assertEquals(" INV9001", ((TextView) shareDialog.findViewById(R.id.id_tv_code)).getText().toString());

        // The resurrection-write event carries no payload. It opens the same dialog class with its
        // write section shown.
        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RESURRECTION_WRITE, null);
        Dialog writeDialog = ShadowDialog.getLatestDialog();
        assertTrue(writeDialog instanceof LiveShareDialog);
        assertEquals(View.VISIBLE, writeDialog.findViewById(R.id.id_ll_write).getVisibility());

        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RESURRECTION_WRITE, null);
        // The second post comes right after the first, and it is dropped, so no new dialog becomes
        // the latest.
        assertSame("a second tap within a second is dropped", writeDialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareInfoWithoutDataStillOpensTheInviteCodeDialog() {
        // Only the activity's event handling is tested here, so the built activity is not kept.
        Robolectric.buildActivity(HomeLiveActivity.class, new Intent(app, HomeLiveActivity.class)).setup();
        StandIn.settle();
        // the stand-in knows no live 999: its answer carries no share data
        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_LIVE_PRE_SHARE, shareInfo("999"));

        // Even with an empty share answer, the write dialog opens and shows the loading text in
        // place of a code.
        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RESURRECTION_WRITE, null);
        Dialog writeDialog = ShadowDialog.getLatestDialog();
        assertTrue(writeDialog instanceof LiveShareDialog);
        assertEquals("数据加载中...", ((TextView) writeDialog.findViewById(R.id.id_tv_code)).getText().toString());
    }

    /** The share info the stand-in answers for a live, as the live preview tab fetches it. */
    private static GameLiveShareInfo shareInfo(String liveId) {
        // Holds the callback's result. It stays null if the request fails, because
        // onRequestFailure ignores the failure.
        AtomicReference<GameLiveShareInfo> share = new AtomicReference<>();
        ParamsApi.getShareInfo(liveId).execute(new ResponseCallback<GameLiveShareInfo>() {
            @Override
            public void onRequestFailure(String code, String msg) {
            }

            @Override
            public void onRequestSuccess(GameLiveShareInfo result, String msg) {
                share.set(result);
            }
        });
        // The answer arrives only once StandIn settles, so calling get() before this point would
        // return null.
        StandIn.settle();
        return share.get();
    }
}

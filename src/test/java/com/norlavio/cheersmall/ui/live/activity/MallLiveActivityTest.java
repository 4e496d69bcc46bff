/*
 * Opens the shopping live room under Robolectric for a given liveId, with StandIn answering, and
 * drives it the way a viewer would. That covers the chat, the coupon and product sheets, and the
 * invite-code dialog that adds a resurrect card. open builds and settles the activity, latestToast
 * and text read what it shows, and writeInviteCode fills in and confirms the code dialog from a
 * given entry view. Failure cases cover an unknown live, an unreachable server and a missing
 * network.
 */
package com.norlavio.cheersmall.ui.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.live.bean.LiveChatBean;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.dialog.LiveInfoCouponDialog;
import com.norlavio.cheersmall.ui.live.dialog.LiveNetDialog;
import com.norlavio.cheersmall.ui.live.dialog.LiveProductDialog;
import com.norlavio.cheersmall.ui.live.dialog.LiveShareDialog;
import com.norlavio.cheersmall.ui.live.dialog.LiveToWebViewDialog;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.live.LiveChatDialog;
import com.norlavio.cheersmall.view.live.PullToRefreshRecyclerView;
import com.norlavio.cheersmall.view.live.SecurityCodeView;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shopping live room against the API stand-in: the room, its chat, its coupons and products,
 * and the invite code that gives a resurrect card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MallLiveActivityTest {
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

    private MallLiveActivity open(String liveId) {
        // The live id travels as a string extra named liveId.
        Intent intent = new Intent(app, MallLiveActivity.class).putExtra("liveId", liveId);
        MallLiveActivity activity = Robolectric.buildActivity(MallLiveActivity.class, intent).setup().get();
        // Settling after setup lets the room's first loads finish before a test reads it.
        StandIn.settle();
        return activity;
    }

    private static String latestToast() {
        // The toast uses a custom view, so its text is read from the toastMessage view inside that
        // view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void roomShowsTheLiveAndItsChat() {
        MallLiveActivity activity = open("701");

        // The room stores the loaded LiveInfoBean in CacheHelper under LIVE_INFO_CACHE. Its four
        // products match the four rows of the product sheet checked in couponsAndProducts.
        LiveInfoBean cached = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_INFO_CACHE);
        assertEquals(4, cached.getData().getProductList().size());
        // The live id is also saved in AppFlagStore.
        assertEquals("701", AppFlagStore.getInstance().getString(Constant.LIVE_ID));
        assertEquals("预告", text(activity.getWindow().getDecorView(), R.id.id_tv_live_state));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_live_advance_time).getVisibility());
        // The card count starts at zero before any invite code is entered.
        assertEquals("0张", text(activity.getWindow().getDecorView(), R.id.id_tv_card_count));

        LiveChatBean chat = new LiveChatBean();
        chat.setName("小王");
        chat.setContent("你好");
        // A new chat arrives as a KEY_NEW_CHAT_DATA notice carrying a name and content, and it
        // adds one row.
        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_NEW_CHAT_DATA, chat);
        RecyclerView chatList = activity.findViewById(R.id.info_comment_list);
        assertEquals(1, chatList.getAdapter().getItemCount());

        activity.findViewById(R.id.id_view_message).performClick();
        Dialog chatDialog = ShadowDialog.getLatestDialog();
        assertTrue(chatDialog instanceof LiveChatDialog);
        ((TextView) chatDialog.findViewById(R.id.id_edit_message_dialog)).setText("有优惠吗");
        chatDialog.findViewById(R.id.id_tv_send_dialog).performClick();
        StandIn.settle();
        assertEquals("the chat stand-in has no server", "发送失败!", latestToast());
        // A failed send leaves the list at one row, so the typed message is not added.
        assertEquals(1, chatList.getAdapter().getItemCount());
    }

    @Test
    public void couponsAndProducts() {
        MallLiveActivity activity = open("701");

        activity.findViewById(R.id.id_rl_coupon).performClick();
        // The coupon sheet loads its list after the tap, which is why the test settles here.
        StandIn.settle();
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(coupons instanceof LiveInfoCouponDialog);
        RecyclerView couponList = ((PullToRefreshRecyclerView) coupons.findViewById(R.id.product_list)).getRefreshableView();
        assertEquals(3, couponList.getAdapter().getItemCount());
        ViewFlipper flipper = activity.findViewById(R.id.id_view_flipper);
        // The flipper in the room shows the coupon count, which is 3.
        assertEquals("3", ((TextView) flipper.getCurrentView()).getText().toString());

        couponList.measure(0, 0);
        // The rows are laid out first so that the first row's item view exists to click.
        couponList.layout(0, 0, 1000, 2000);
        couponList.getChildAt(0).findViewById(R.id.id_rl_item).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping a coupon copies its code to the system clipboard and opens a dialog that leads
        // to the web page.
        assertEquals("CP001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Dialog toWeb = ShadowDialog.getLatestDialog();
        assertTrue(toWeb instanceof LiveToWebViewDialog);
        toWeb.findViewById(R.id.id_bu_yaoqing).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(MallWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The coupon page's path ends with the copied code.
        assertTrue(web.getStringExtra("web_url").endsWith("/h5/coupon/CP001"));

        activity.findViewById(R.id.id_rl_product).performClick();
        Dialog products = ShadowDialog.getLatestDialog();
        assertTrue(products instanceof LiveProductDialog);
        RecyclerView productList = ((PullToRefreshRecyclerView) products.findViewById(R.id.product_list)).getRefreshableView();
        // Four product rows, the same count as the cached product list.
        assertEquals(4, productList.getAdapter().getItemCount());
    }

    private Dialog writeInviteCode(View entry, String code) {
        entry.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both entry views used in the tests open a LiveShareDialog.
        assertTrue(dialog instanceof LiveShareDialog);
        ((SecurityCodeView) dialog.findViewById(R.id.edit_security_code)).getEdit().setText(code);
        dialog.findViewById(R.id.id_bu_confirm).performClick();
        // Settling lets the code-check request answer before the caller reads the toast.
        StandIn.settle();
        return dialog;
    }

    @Test
    public void aFriendsInviteCodeGivesAResurrectCard() {
        MallLiveActivity activity = open("701");

        // k7m2q9 is accepted and raises the card count from 0 to 1.
        writeInviteCode(activity.findViewById(R.id.id_tv_write_fuhuo), "k7m2q9");
        assertEquals("复活卡 +1", latestToast());
        assertEquals("1张", text(activity.getWindow().getDecorView(), R.id.id_tv_card_count));

        // The second entry view gets AAAAAA, which is rejected, so the count stays at 1.
        writeInviteCode(activity.findViewById(R.id.id_im_live_receive_counp), "AAAAAA");
        assertEquals("您输入的邀请码无效", latestToast());
        assertEquals("1张", text(activity.getWindow().getDecorView(), R.id.id_tv_card_count));
    }

    @Test
    public void anUnknownLiveShowsNoRoom() {
        MallLiveActivity activity = open("999");
        // For an unknown live the bottom area never enters the window, so findViewById returns
        // null.
        assertNull(activity.findViewById(R.id.id_live_bottom_area));
    }

    @Test
    public void anUnreachableServerShowsNoRoomAndWithoutNetworkOffersToLeave() {
        // Loopback port 1 is set before open, so the room's first load fails.
        ApiConfig.apiHost = "http://127.0.0.1:1";
        MallLiveActivity activity = open("701");
        assertNull(activity.findViewById(R.id.id_live_bottom_area));
        assertEquals("服务器异常，稍后重试!", latestToast());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the device looks offline for the next open. The API host is
        // still unreachable at that point.
        shadowOf(cm).setActiveNetworkInfo(null);
        MallLiveActivity offline = open("701");
        Dialog net = ShadowDialog.getLatestDialog();
        assertTrue(net instanceof LiveNetDialog);
        // The net dialog does not finish the activity on its own; only its button does.
        assertFalse(offline.isFinishing());
        net.findViewById(R.id.id_bu).performClick();
        assertTrue(offline.isFinishing());
    }
}

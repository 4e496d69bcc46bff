/*
 * Checks the coupon screens under Robolectric on a screen 3000dp tall, so the lists can show every
 * row as a child. The tests cover claiming a coupon in the newer center, exchanging points or a
 * typed code, the older center's failure and retry, and my coupons by state on CouponActivity's
 * pages 0 to 2. Within a test, state carries across screens: a coupon claimed in a center then
 * appears on page 0 of my coupons. Some tests stop the server kept from setUp to make requests
 * fail, then call StandIn.start again. Helpers turn views into screen rectangles and search the
 * view tree by type.
 */
package com.norlavio.cheersmall.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.coupon.activity.CouponCenterActivity;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.couponnew.activity.NewCouponCenterActivity;
import com.norlavio.cheersmall.ui.couponnew.entity.NewCouponResult;
import com.norlavio.cheersmall.ui.myorder.Views;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import standin.api.ApiStandInServer;

/** Coupons: one claimed in a coupon center, its products, and my coupons by state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h3000dp")
public class CouponScreensTest {

    /**
     * The object returned by StandIn.start in setUp. Calling stop() on it makes the following
     * requests fail.
     */
    private ApiStandInServer server;

    @Before
    public void setUp() {
        server = StandIn.start();
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * The id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Pages 0, 1 and 2 of my coupons. Page 0 is where a claimed coupon appears with 去使用.
     */
    private static RecyclerView page(CouponActivity mine, int position) {
        ViewPager pager = mine.findViewById(R.id.coupon_info_content_vp);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.coupon_content_rv);
    }

    @Test
    public void aClaimedCouponShowsItsProductsAndIsMineUnused() {
        NewCouponCenterActivity center = Robolectric.buildActivity(NewCouponCenterActivity.class).setup().get();
        StandIn.settle();
        RecyclerView coupons = center.findViewById(R.id.recycler_view);
        assertEquals(2, coupons.getAdapter().getItemCount());
        assertEquals("满100减20", text(coupons.getChildAt(1), R.id.tv_title));
        // The second row's button claims its coupon. After settling, the same button reads 去使用.
        coupons.getChildAt(1).findViewById(R.id.tv_btn).performClick();
        StandIn.settle();
        assertEquals("领取成功", text(ShadowToast.getLatestToast().getView(), R.id.toastMessage));
        assertEquals("去使用", text(coupons.getChildAt(1), R.id.tv_btn));
        // The stamp must have a size and share no pixel with the button, so its screen rectangle
        // cannot overlap the button's.
        Rect stamp = onScreen(coupons.getChildAt(1).findViewById(R.id.iv_type));
        assertTrue("the 已领取 stamp leaves 去使用 clear", !stamp.isEmpty()
                && !Rect.intersects(stamp, onScreen(coupons.getChildAt(1).findViewById(R.id.tv_btn))));

        coupons.getChildAt(1).findViewById(R.id.tv_btn).performClick();
        // Tapped again, the button now starts CouponProductActivity with the coupon's id CP002.
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals("CP002", next.getStringExtra("couponId"));
        CouponProductActivity products = Robolectric.buildActivity(CouponProductActivity.class, next).setup().get();
        StandIn.settle();
        assertEquals("满100减20", text(products.getWindow().getDecorView(), R.id.tv_tip_coupon_name));
        Views.first(products.findViewById(R.id.rv_product_list), "保温杯 500ml");

        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        StandIn.settle();
        assertEquals(1, page(mine, 0).getAdapter().getItemCount());
        View row = page(mine, 0).getChildAt(0);
        assertEquals("满100减20", text(row, R.id.coupon_rule_tv));
        assertEquals("去使用", text(row, R.id.coupon_item_btn));
        Rect use = onScreen(row.findViewById(R.id.coupon_item_btn));
        Rect amount = onScreen(row.findViewById(R.id.coupon_value_tv));
        // The button must lie inside its row and the window, and its vertical range must overlap
        // the amount's. For example, a button at 100–140 and an amount at 90–150 pass, since 100 <
        // 150 and 90 < 140.
        assertTrue("去使用 sits in its row beside the amount", onScreen(row).contains(use)
                && onScreen(mine.getWindow().getDecorView()).contains(use) && use.top < amount.bottom && amount.top < use.bottom);
        // Only the claimed coupon exists, so pages 1 and 2 are empty.
        assertEquals(0, page(mine, 1).getAdapter().getItemCount());
        assertEquals(0, page(mine, 2).getAdapter().getItemCount());
        LinearLayout footer = mine.findViewById(R.id.footer_btn_layout);
        assertEquals(2, footer.getChildCount());
        assertEquals("领券中心", text(footer.getChildAt(0), R.id.btn_title_tv));
    }

    @Test
    public void aPointsCouponAsksToSpendTheMembersPointsAndIsExchanged() throws Exception {
        NewCouponCenterActivity center = Robolectric.buildActivity(NewCouponCenterActivity.class).setup().get();
        StandIn.settle();
        // Reflection reads the activity's private coupons list, so the test changes the second
        // coupon in place before tapping its button.
        Field listed = NewCouponCenterActivity.class.getDeclaredField("coupons");
        listed.setAccessible(true);
        NewCouponResult.Coupon points = ((List<NewCouponResult.Coupon>) listed.get(center)).get(1);
        points.setGetstatus(2); // a coupon bought with 120 of the member's 500 points
        points.setCredit("120");
        ((RecyclerView) center.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.tv_btn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation title carries the 120 set with setCredit.
        assertEquals("确认要消耗120积分兑换吗？", shadowOf(ask).getTitle().toString());
        // Confirming with the positive button exchanges the coupon. After settling, the toast
        // reads 兑换成功.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();
        assertEquals("兑换成功", text(ShadowToast.getLatestToast().getView(), R.id.toastMessage));
    }

    @Test
    public void theOlderCouponCenterRetriesAfterAFailureAndClaimsOne() {
        // Stopping the server before the center opens makes its first load fail and show the
        // server-error toast.
        server.stop();
        CouponCenterActivity center = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        StandIn.settle();
        assertEquals("服务器异常，稍后重试!", text(ShadowToast.getLatestToast().getView(), R.id.toastMessage));

        StandIn.start();
        // find takes the first StateView in the view tree. Every child of it that is visible is
        // clicked, and the server is running again by then.
        StateView state = find(center.getWindow().getDecorView(), StateView.class);
        for (int i = 0; i < state.getChildCount(); i++) {
            if (state.getChildAt(i).getVisibility() == View.VISIBLE) {
                state.getChildAt(i).performClick();
            }
        }
        StandIn.settle();
        ViewPager pager = center.findViewById(R.id.coupon_info_content_vp);
        // The retried load gives two categories, and so two pager pages.
        assertEquals(2, pager.getAdapter().getCount());
        RecyclerView coupons = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.coupon_content_rv);
        assertEquals(2, coupons.getAdapter().getItemCount());
        // The first coupon's button claims it, then reads 去使用.
        coupons.getChildAt(0).findViewById(R.id.coupon_item_go_use_tv).performClick();
        StandIn.settle();
        assertEquals("领取成功", text(ShadowToast.getLatestToast().getView(), R.id.toastMessage));
        assertEquals("去使用", text(coupons.getChildAt(0), R.id.coupon_item_go_use_tv));
    }

    @Test
    public void categoriesAnsweredBeforeTheWindowShowsListEachCategorysCoupons() {
        // Only create() runs before settling, so the categories answer while the activity is
        // created but not yet started. start, resume and visible run after that.
        ActivityController<CouponCenterActivity> opening = Robolectric.buildActivity(CouponCenterActivity.class).create();
        StandIn.settle();
        CouponCenterActivity center = opening.start().resume().visible().get();
        StandIn.settle();
        ViewPager pager = center.findViewById(R.id.coupon_info_content_vp);
        assertEquals(2, page(pager, 0).getAdapter().getItemCount());
        ((RecyclerView) center.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.category_sum_layout).performClick();
        StandIn.settle();
        assertEquals(1, page(pager, 1).getAdapter().getItemCount());
        assertEquals("无门槛5元", text(page(pager, 1).getChildAt(0), R.id.coupon_item_rule_tv2));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCodeTypedInTheExchangeDialogBecomesMyCoupon() {
        Robolectric.buildActivity(NewCouponCenterActivity.class).setup(); // fades its header
        StandIn.settle();
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        StandIn.settle();
        View exchangeButton = ((LinearLayout) mine.findViewById(R.id.footer_btn_layout)).getChildAt(1);
        assertTrue(exchangeButton.getWidth() > 0 && exchangeButton.getHeight() > 0);
        exchangeButton.performClick();
        StandIn.settle();
        Dialog exchange = ShadowDialog.getLatestDialog();
        EditText code = exchange.findViewById(R.id.express_id);
        // An alpha of 255 is fully opaque.
        assertEquals("the dialog stays white", 255, ((View) code.getParent()).getBackground().getAlpha());
        int[] at = new int[2];
        code.getLocationOnScreen(at);
        // The field must be at least 180 wide and lie within the 360 by 640 screen. For example, x
        // 40 with width 280 ends at 320, which passes.
        assertTrue(code.getWidth() >= 180 && at[0] >= 0 && at[0] + code.getWidth() <= 360 && at[1] + code.getHeight() <= 640);
        // Exchanging CP001 must add the 满50减10 coupon to page 0.
        code.setText("CP001");
        exchange.findViewById(R.id.ok).performClick();
        StandIn.settle();
        assertEquals("兑换成功", text(ShadowToast.getLatestToast().getView(), R.id.toastMessage));
        assertEquals(1, page(mine, 0).getAdapter().getItemCount());
        assertEquals("满50减10", text(page(mine, 0).getChildAt(0), R.id.coupon_rule_tv));
    }

    @Test
    public void aPullThatFailsLeavesTheNextPullShowingANewCoupon() {
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        StandIn.settle();
        // The cast holds only while the list's direct parent is the refresh layout.
        SmoothRefreshLayout pull = (SmoothRefreshLayout) page(mine, 0).getParent();
        // With the server stopped, this pull fails. One second of main-looper time then passes
        // before the server is back.
        server.stop();
        pull.autoRefresh(true);
        StandIn.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        StandIn.start();
        NewCouponCenterActivity center = Robolectric.buildActivity(NewCouponCenterActivity.class).setup().get();
        StandIn.settle();
        ((RecyclerView) center.findViewById(R.id.recycler_view)).getChildAt(1).findViewById(R.id.tv_btn).performClick();
        StandIn.settle();
        // A pull after claiming a coupon in the center must show it, even though the previous pull
        // failed.
        pull.autoRefresh(true);
        StandIn.settle();
        assertEquals(1, page(mine, 0).getAdapter().getItemCount());
    }

    /**
     * A view at (20,300) with size 100×40 gives Rect(20,300,120,340).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * The same page lookup as above, but for the older center's ViewPager.
     */
    private static RecyclerView page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.coupon_content_rv);
    }

    /**
     * Searches depth first in child order and returns the first view of the type, or null if none
     * matches. The loop's instanceof check means a plain View has no children to search.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

/*
 * Opens SignInCenterActivity with StandIn running and a login token set. Opening signs today in
 * and shows a reward dialog, which the tests reach through ShadowDialog.getLatestDialog. The tests
 * check the plan's gift list and claims, scrolling on a small screen, the headers' fade against
 * the dialog's opaque background, a page destroyed before replies arrive, and a second visit the
 * same day. They also draw the calendar month to find today's mark, and claim a gift of several
 * coupons. open builds the activity and settles, and one test can call it more than once.
 */
package com.norlavio.cheersmall.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskSignInMultipleCouponSuccessDialog2;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.view.CheerMonthView;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.api.ApiStandInServer;

/** Sign-in center: today signed on opening, the plan's gifts claimed, the sign shown on the calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class SignInCenterActivityTest {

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

    private static SignInCenterActivity open() {
        SignInCenterActivity activity = Robolectric.buildActivity(SignInCenterActivity.class).setup().get();
        StandIn.settle();
        return activity;
    }

    @Test
    public void signsTodayAndClaimsTheFirstDaysCoupon() {
        SignInCenterActivity activity = open();
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals("积分+10", text(signed.getWindow().getDecorView(), R.id.tv_add_point_count));
        assertEquals("已连续签到1天", text(signed.getWindow().getDecorView(), R.id.tv_sign_in_day));
        // Tapping the dialog's button leaves the page's header counting one signed day.
        signed.findViewById(R.id.tv_selected_good).performClick();
        assertEquals("1", text(activity.findViewById(R.id.vtct_task), R.id.tv_sign_in_day));

        RecyclerView gifts = activity.findViewById(R.id.rv_sign_info);
        assertEquals(3, gifts.getAdapter().getItemCount());
        View firstDay = gifts.getChildAt(0);
        assertEquals("无门槛5元", text(firstDay, R.id.tv_coupon));
        // Only the first day's gift can be claimed; the second's claim button is hidden.
        assertEquals(View.GONE, gifts.getChildAt(1).findViewById(R.id.iv_click_to_get).getVisibility());
        firstDay.findViewById(R.id.iv_click_to_get).performClick();
        StandIn.settle();
        // A claim switches the row from the claim button to the claimed mark.
        assertEquals(View.VISIBLE, firstDay.findViewById(R.id.iv_got).getVisibility());
        assertEquals(View.GONE, firstDay.findViewById(R.id.iv_click_to_get).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onASmallScreenTheGiftsPointsDaysAndCalendarEntryScrollIntoView() {
        SignInCenterActivity activity = open();
        ShadowDialog.getLatestDialog().dismiss();
        ViewGroup scroll = activity.findViewById(R.id.scroll_coupon);
        for (int id : new int[] {R.id.rv_sign_info, R.id.points_info_view, R.id.tv_sign_in_day, R.id.rl_sign_in_days}) {
            View view = activity.findViewById(id);
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
            Rect at = new Rect();
            // Offsetting an empty Rect gives the view's top-left corner in the scroll view's
            // content coordinates, so scrolling to at.top brings the view's top to the top of the
            // scroll view.
            scroll.offsetDescendantRectToMyCoords(view, at);
            scroll.scrollTo(0, at.top);
            int[] onScreen = new int[2];
            view.getLocationOnScreen(onScreen);
            // The whole view must lie within the 640 px screen; at mdpi, dp equal pixels.
            assertTrue(onScreen[1] >= 0 && onScreen[1] + view.getHeight() <= 640);
        }
        activity.findViewById(R.id.rl_sign_in_days).performClick();
        assertEquals(SignInCalendarActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRewardDialogStaysWhiteWhenTheCenterAndCalendarFadeTheirHeaders() {
        SignInCenterActivity center = open();
        Dialog signed = ShadowDialog.getLatestDialog();
        SignInCalendarActivity calendar = Robolectric.buildActivity(SignInCalendarActivity.class).setup().get();
        StandIn.settle();
        // At the top of the page both headers are fully transparent, alpha 0, while the reward
        // dialog's panel, the parent of its points text, stays opaque at 255.
        assertEquals(0, center.findViewById(R.id.ll_header_content).getBackground().getAlpha());
        assertEquals(0, calendar.findViewById(R.id.ll_header_content).getBackground().getAlpha());
        View dialog = (View) signed.findViewById(R.id.tv_add_point_count).getParent();
        assertEquals(255, dialog.getBackground().getAlpha());
    }

    @Test
    public void leavingBeforeTheRepliesArriveShowsNoRewardAndDoesNotCrash() {
        // The server is taken from StandIn.start(); its monitor is held while the activity goes
        // through its full lifecycle to destroy.
        ApiStandInServer server = StandIn.start();
        synchronized (server) { // the stand-in answers only once the page is gone
            Robolectric.buildActivity(SignInCenterActivity.class).setup().pause().stop().destroy();
        }
        // Settled only after the lock is released, so the replies reach a page that is already
        // gone.
        StandIn.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSecondVisitTheSameDayGivesNoSecondReward() {
        open();
        // Clears the dialog record, so the null below refers only to the second visit.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCalendarMarksTodaySignedAndTellsThePlansRule() {
        open();
        SignInCalendarActivity calendar = Robolectric.buildActivity(SignInCalendarActivity.class).setup().get();
        StandIn.settle();
        assertTrue(text(calendar.getWindow().getDecorView(), R.id.tv_role).startsWith("连续签到7天"));

        CheerMonthView month = find(calendar.getWindow().getDecorView(), CheerMonthView.class);
        List<Rect> icons = new ArrayList<>();
        // Laid out 700 px wide; the test takes each of the 7 weekday columns as 100 px, so left /
        // 100 gives a mark's column.
        month.layout(0, 0, 700, month.getMeasuredHeight());
        // The Canvas subclass records each destination rect passed to drawBitmap(Bitmap, Rect,
        // Rect, Paint) instead of drawing; other drawBitmap overloads are not recorded. The bitmap
        // height is at least 1 because createBitmap rejects 0.
        month.draw(new Canvas(Bitmap.createBitmap(700, Math.max(1, month.getMeasuredHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                icons.add(dst);
            }
        });
        assertEquals("one signed day", 1, icons.size());
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar first = (java.util.Calendar) today.clone();
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so minus 1 makes Sunday column 0. For a month starting
        // on a Wednesday (4) with today the 10th: 3 + 9 = 12, and 12 % 7 = 5, the Friday column.
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - 1 + today.get(java.util.Calendar.DAY_OF_MONTH) - 1;
        assertEquals("the icon sits in today's cell", cell % 7, icons.get(0).left / 100);
    }

    /**
     * Depth first, the view itself checked first; returns the first match, or null if none is
     * found.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aGiftOfSeveralCouponsIsDrawnAtRandomThenClaimed() {
        SignInCenterActivity activity = open();
        List<TaskCenterSignplanSign.Coupon> coupons = new ArrayList<>();
        for (String couponno : new String[] {"CP001", "CP002"}) {
            TaskCenterSignplanSign.Coupon coupon = new TaskCenterSignplanSign.Coupon();
            coupon.setCouponno(couponno);
            coupon.setCouponname("满减券");
            coupon.setUseful_time("2024.01.01-2030.12.31");
            coupons.add(coupon);
        }
        List<Boolean> claimed = new ArrayList<>();
        // Each claim result is added to claimed through the callback.
        TaskSignInMultipleCouponSuccessDialog2 gift = new TaskSignInMultipleCouponSuccessDialog2(activity, 3, coupons, claimed::add);
        gift.show();
        View claim = gift.findViewById(R.id.tv_get);
        // The claim button stays hidden until a coupon has been drawn with the random button and
        // the draw has settled.
        assertEquals(View.GONE, claim.getVisibility());
        gift.findViewById(R.id.tv_random).performClick();
        StandIn.settle();
        assertEquals(View.VISIBLE, claim.getVisibility());
        claim.performClick();
        StandIn.settle();
        // One claim reports true exactly once.
        assertEquals(List.of(true), claimed);
    }
}

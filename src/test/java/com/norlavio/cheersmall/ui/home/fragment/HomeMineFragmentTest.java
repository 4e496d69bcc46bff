/*
 * Checks the mine page inside HomeActivity. openHome builds the home and settles StandIn, tap
 * waits out the 500 ms click guard and settles after each tap, and next reads the intent the home
 * started. Most tests store a token before the home opens, so the page loads the user, points, ad
 * slots and order counts. One test opens without a token and expects entries to fall back to the
 * shop tab. Two tests first change data, by claiming a task or posting comments, and then check
 * that the page follows.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.address.activity.MallDeliveryAddressActivity;
import com.norlavio.cheersmall.ui.comment.activity.CommentActivity;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.myorder.activity.MyOrderActivity;
import com.norlavio.cheersmall.ui.setting.activity.MallSettingActivity;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mine tab of the home screen, for a logged-in user of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class HomeMineFragmentTest {
    /**
     * Built anew by openHome in each test, after that test has stored or skipped its token.
     */
    private HomeActivity home;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        StandIn.settle();
    }

    private View tap(int id) throws InterruptedException {
        Thread.sleep(510); // Utils.isFastDoubleClick drops a second tap within 500 ms
        home.findViewById(id).performClick();
        StandIn.settle();
        // Looks the view up again after settling, so the caller sees its state after the tap.
        return home.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndOpensEachEntry() throws InterruptedException {
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        openHome();
        tap(R.id.home_mine_rBtn);
        // With a token stored, tapping mine shows page 4 instead of starting the login screen.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());

        assertEquals("测试用户", text(R.id.mine_user_name_tv));
        assertEquals("这家伙生活很好，简介还没来得及写", text(R.id.userinfo_qianming_tvid));
        // Name, signature and the 500 points come from StandIn's data for this token.
        assertEquals("500", text(R.id.id_point_count_tv));
        // both ad slots (positions 7 and 8) answer two slides: each shows a rolling banner
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_mine_advert_banner1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.one_ad_img).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_mine_advert_banner).getVisibility());
        // the stand-in holds one order to pay and none to deliver: a zero count's badge is hidden
        // but keeps its place
        assertEquals(View.VISIBLE, home.findViewById(R.id.wait_pay_num_tv).getVisibility());
        // The single order waiting for payment shows as "1".
        assertEquals("1", text(R.id.wait_pay_num_tv));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.wait_pay_send_tv).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.wait_sale_after_tv).getVisibility());

        tap(R.id.wait_pay_layout);
        Intent orders = next();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // Waiting-payment orders open MyOrderActivity on the tab that check_index "one" names.
        assertEquals("one", orders.getStringExtra("check_index"));

        tap(R.id.mine_address_layout);
        Intent address = next();
        assertEquals(MallDeliveryAddressActivity.class.getName(), address.getComponent().getClassName());
        // The address list is told it was opened from the mine page.
        assertEquals("mine", address.getStringExtra("come_source"));

        tap(R.id.id_coupon_layout);
        assertEquals(CouponActivity.class.getName(), next().getComponent().getClassName());

        tap(R.id.id_setting_rl);
        assertEquals(MallSettingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void thePointsFollowTheRecords() throws InterruptedException {
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // Claims task T22 before the home opens, so the first load of points already includes it:
        // 500 plus 20 gives 520.
        TaskCenterUtils.centerDoCheersAndCenterReceive("T22");
        StandIn.settle();
        openHome();
        tap(R.id.home_mine_rBtn);
        assertEquals("a claimed task's 20 points count", "520", text(R.id.id_point_count_tv));
    }

    private static void comment(String productId) {
        // Comments on one product of order SN5003 by filling in et_content and posting through
        // tv_post, then settling.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("ordersn", "SN5003").putExtra("productId", productId);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ((EditText) comment.findViewById(R.id.et_content)).setText("很好");
        comment.findViewById(R.id.tv_post).performClick();
        StandIn.settle();
    }

    @Test
    public void theToCommentBadgeCountsFinishedOrdersLeftToComment() throws InterruptedException {
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        // After product 101 is commented on, one finished order still has something left to
        // comment, so the badge reads "1".
        comment("101");
        openHome();
        tap(R.id.home_mine_rBtn);
        assertEquals("the finished order still holds its glass", "1", text(R.id.wait_all_tv));

        comment("103");
        // Commenting on 103 clears the rest. Tapping mine again reloads the page, and the badge is
        // hidden but keeps its place.
        tap(R.id.home_mine_rBtn);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.wait_all_tv).getVisibility());
    }

    @Test
    public void aLoggedOutTapOnAnEntryGoesBackToTheShopTab() throws InterruptedException {
        openHome();
        ((ViewPager) home.findViewById(R.id.vp_content)).setCurrentItem(4, false);

        tap(R.id.mine_address_layout);

        assertEquals(0, ((ViewPager) home.findViewById(R.id.vp_content)).getCurrentItem());
        // With no token, an entry tap returns the pager to the shop page and starts no activity.
        assertEquals(null, next());
    }
}

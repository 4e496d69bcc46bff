/*
 * Drives the order confirmation built from a product's buy-now extras through to the cashier, then
 * to the screens the placed order affects. open passes goods 101, option 0, quantity 1, an empty
 * gift id and an optional coupon number, then settles. Placing the order must start
 * OrderPayState2Activity with an id beginning with SN and the sum as money, and must finish the
 * confirmation. The tests then build the comment centre, the cashier and the coupon screen to
 * check what the placed order changed.
 */
package com.norlavio.cheersmall.ui.orderdetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.comment.activity.CommentCenterActivity;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.myorder.Views;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The order confirmation opened by "buy now" on a product: its goods and address, a claimed coupon
 * chosen, and placing the order, which hands the new order to the cashier and uses up the coupon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h3000dp")
public class OrderDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Opens the confirmation of one 保温杯 500ml (59.00), the coupon couponno claimed on the way in when given. */
    private static OrderDetailActivity open(String couponno) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("goodsid", "101");
        intent.putExtra("optionid", "0");
        intent.putExtra("total", "1");
        intent.putExtra("giftid", "");
        intent.putExtra("couponno", couponno);
        // The coupon number rides along with the other extras. A null, as the first test passes,
        // leaves no coupon to choose.
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    @Test
    public void placingTheOrderOpensTheCashier() {
        OrderDetailActivity activity = open(null);
        View root = activity.findViewById(android.R.id.content);
        Views.first(root, "保温杯 500ml");
        Views.first(root, "张三");
        assertEquals("the row shows the price the sum uses", "59.00",
                ((TextView) root.findViewById(R.id.id_order_detial_price_tv)).getText().toString());

        activity.findViewById(R.id.id_pay_bu).performClick();
        StandIn.settle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderPayState2Activity.class.getName(), next.getComponent().getClassName());
        // The new order id varies, so only its SN prefix is checked. The money must be 59.00, one
        // item at 59.00.
        assertTrue(next.getStringExtra("orderid").startsWith("SN"));
        assertEquals("59.00", next.getStringExtra("money"));
        assertTrue(activity.isFinishing());
        // Building the comment centre after placing the order checks that the new, unpaid order
        // leaves the to-review count unchanged.
        CommentCenterActivity comments = Robolectric.buildActivity(CommentCenterActivity.class).setup().get();
        StandIn.settle();
        Views.first(comments.findViewById(android.R.id.content), "待评价·2"); // SN5003's two goods, not the unpaid order's
    }

    @Test
    public void aChosenCouponLowersTheSumThroughToTheCashier() {
        OrderDetailActivity activity = open("CP001");
        // The coupon row opens a dialog listing the claimed coupons, and its confirm button must
        // sit below the list.
        activity.findViewById(R.id.id_coupon_rl).performClick();
        StandIn.settle();
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.shopp_car_list_rv);
        assertTrue("确认 sits under the list", ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm_bt).getTop() >= coupons.getBottom());
        coupons.getChildAt(0).performClick();
        StandIn.settle();
        // Tapping the first coupon is followed by idling the main looper 200 ms. This runs
        // anything posted with a delay up to that long before the coupon text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("满50减10￥10.00元", ((TextView) activity.findViewById(R.id.id_coupon_content_tv)).getText().toString());

        activity.findViewById(R.id.id_pay_bu).performClick();
        StandIn.settle();
        Intent cashier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderPayState2Activity pay = Robolectric.buildActivity(OrderPayState2Activity.class, cashier).setup().get();
        StandIn.settle();
        // The cashier, built from the started intent, must show 49.00, which is 59.00 less the
        // coupon's 10.00.
        assertEquals("微信支付￥49.00", ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString());

        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        StandIn.settle();
        ViewPager tabs = mine.findViewById(R.id.coupon_info_content_vp);
        Views.first(((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView(), "满50减10"); // 已使用
        // After CP001 has been used, a new confirmation that claims CP003 must report one usable
        // coupon, and its picker must list just one entry.
        OrderDetailActivity next = open("CP003");
        assertEquals("nor offered on the next order", "1张可用", ((TextView) next.findViewById(R.id.id_coupon_num_tv)).getText().toString());
        next.findViewById(R.id.id_coupon_rl).performClick();
        StandIn.settle();
        assertEquals(1, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.shopp_car_list_rv)).getAdapter().getItemCount());
    }
}

/*
 * Opens the order list's OrderDetailActivity for one order id and checks what it shows and how
 * cancel, pay and the transit row behave. Each test builds the activity with an "orderId" extra
 * and settles before finding content by text through Views. After a cancel, the state text must
 * read 已取消 and no pay button may remain. Pressing back must then return REFRESH_RESULT_CODE. Pay
 * and the transit row are checked only through the intents they start, taken from Robolectric's
 * record.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.myorder.Views;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderPayState2Activity;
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

/**
 * An order's detail, opened from the order list with its "orderId": what it shows, cancelling it
 * with a cause, and paying it in the cashier.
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

    private OrderDetailActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    @Test
    public void showsTheOrderAndCancelsItWithACause() {
        // SN5001 is the unpaid order: its state, its product name and the receiver's name must all
        // be shown.
        OrderDetailActivity activity = open("SN5001");
        View root = activity.findViewById(android.R.id.content);
        Views.first(root, "待付款");
        Views.first(root, "保温杯 500ml");
        Views.first(root, "张三");

        // The cancel text opens a dialog of causes. A cause is chosen by clicking the nearest
        // clickable parent of its text, and only the dialog's ok button submits the choice.
        Views.first(root, "取消订单").performClick();
        StandIn.settle();
        Dialog causes = ShadowDialog.getLatestDialog();
        Views.clickRow(Views.first(causes.getWindow().getDecorView(), "我买错了"));
        causes.findViewById(R.id.ok).performClick();
        StandIn.settle();

        Views.first(root, "已取消");
        assertTrue("a cancelled order has nothing to pay", Views.withText(root, "去支付").isEmpty());
    }

    @Test
    public void theLayoutCancelButtonReloadsTheOrderAndTellsTheList() {
        OrderDetailActivity activity = open("SN5001");
        // This cancel control is found by its layout id and settled without any cause dialog being
        // answered, yet the order must still show 已取消.
        activity.findViewById(R.id.order_cancel_order_tv).performClick();
        StandIn.settle();

        Views.first(activity.findViewById(android.R.id.content), "已取消");
        // The result code is read after onBackPressed, the point at which the caller receives it.
        activity.onBackPressed();
        assertEquals(OrderDetailActivity.REFRESH_RESULT_CODE, shadowOf(activity).getResultCode());
    }

    @Test
    public void payOpensTheCashierWithTheOrder() {
        OrderDetailActivity activity = open("SN5001");
        Views.first(activity.findViewById(android.R.id.content), "去支付").performClick();
        StandIn.settle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderPayState2Activity.class.getName(), next.getComponent().getClassName());
        // The cashier receives the id under the lower-case key "orderid", together with "from" set
        // to "order_detail". This differs from the "orderId" key that the detail itself reads.
        assertEquals("SN5001", next.getStringExtra("orderid"));
        assertEquals("order_detail", next.getStringExtra("from"));
    }

    @Test
    public void aShippedOrderOffersOnlyButtonsTheDetailHandlesAndItsTransitRowOpensTheLogistics() {
        OrderDetailActivity activity = open("SN5002");
        View root = activity.findViewById(android.R.id.content);
        // SN5002 is shipped: it must offer confirm receipt but not the list's express button.
        Views.first(root, "确认收货");
        assertTrue("the detail has no handler for the list's express button", Views.withText(root, "查看物流").isEmpty());

        // The transit row is clicked through the nearest clickable parent of its text. It must
        // start LogisticsInfoActivity with the same id under "orderId".
        Views.clickRow(Views.first(root, "运输中"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogisticsInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN5002", next.getStringExtra("orderId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhoneScreenShowsTheStatusAndTheButtonsWithoutMadeUpLabels() {
        OrderDetailActivity activity = open("SN5001");
        View root = activity.findViewById(android.R.id.content);
        // The state text, pay and cancel must each have a positive size and lie within 360 by 640
        // dp, converted to pixels through the density.
        for (View shown : new View[] {activity.findViewById(R.id.order_statu_tv), Views.first(root, "去支付"), Views.first(root, "取消订单")}) {
            int[] at = new int[2];
            shown.getLocationOnScreen(at);
            assertTrue(shown.getWidth() > 0 && shown.getHeight() > 0);
            assertTrue(at[0] >= 0 && at[0] + shown.getWidth() <= 360 * shown.getResources().getDisplayMetrics().density
                    && at[1] + shown.getHeight() <= 640 * shown.getResources().getDisplayMetrics().density);
        }
        assertTrue(Views.withText(root, "订单价格").isEmpty());
        // The transit row exists in the layout but must not be shown for an unpaid order.
        assertFalse("an unpaid order has no transit row", activity.findViewById(R.id.order_detail_in_transit_info_layout).isShown());
    }
}

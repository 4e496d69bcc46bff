/*
 * Robolectric tests for the two order cashier activities. setUp starts StandIn and sets a login
 * token, and tearDown stops StandIn after each test. open() builds either activity with order id
 * SN5001 and amount ¥59.00. Choosing a payment row relabels the pay button. Paying ends in a
 * not-installed toast, with the success panel left hidden and the activity still running. The
 * first test also leaves through the cancel button and checks that MyOrderActivity is what starts
 * next.
 */
package com.norlavio.cheersmall.ui.orderdetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.myorder.Views;
import com.norlavio.cheersmall.ui.myorder.activity.MyOrderActivity;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The cashiers: paying asks the server for the payment and hands it to the payment SDK, whose
 * stand-in answers unpaid, so the order stays unpaid and the cashier stays open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class OrderPayStateActivitiesTest {

    @Before
    public void setUp() {
        StandIn.start();
        // The token is set before open() builds an activity, so it is already in place when the
        // page makes its first requests.
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Runs the activity through Robolectric's full setup with the extras both cashiers read, then
     * settles StandIn so the page's first answers have arrived before any view is read.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("orderid", "SN5001");
        intent.putExtra("money", "¥59.00");
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    /**
     * Polls through StandIn.waitFor until the latest toast text equals the given text, because the
     * toast comes from an asynchronous pay attempt rather than from a single settle.
     */
    private static void waitForToast(String text) {
        StandIn.waitFor(() -> text.equals(Views.toastText()));
    }

    @Test
    public void alipayAnswersUnpaidAndTheCashierStays() {
        OrderPayState2Activity activity = open(OrderPayState2Activity.class);
        TextView pay = activity.findViewById(R.id.tv_pay);
        // WeChat is the way chosen when the page opens. The extra's ¥ shows here as the full-width
        // ￥ in front of the amount.
        assertEquals("微信支付￥59.00", pay.getText().toString());
        assertTrue("the title bar sits above the pay button",
                activity.findViewById(R.id.order_pay_result_actionbar).getBottom() <= activity.findViewById(R.id.id_order_ll).getTop());
        Views.first(activity.findViewById(R.id.id_aly_pay_rl), "支付宝支付");

        activity.findViewById(R.id.id_aly_pay_rl).performClick();
        StandIn.settle();
        // Picking the Alipay row switches only the label's prefix and keeps the ￥59.00 amount.
        assertEquals("支付宝支付￥59.00", pay.getText().toString());
        pay.performClick();
        waitForToast("支付宝未安装！");

        // After the failed payment the success panel stays hidden, the cashier stays open, and the
        // rows take clicks again.
        assertEquals(View.GONE, activity.findViewById(R.id.id_order_success_ll).getVisibility());
        assertFalse(activity.isFinishing());
        assertTrue("the rows take clicks again", activity.findViewById(R.id.id_aly_pay_rl).isEnabled());
        StandIn.settle();

        activity.findViewById(R.id.id_order_cancel_page_bu).performClick();
        StandIn.settle();
        // getNextStartedActivity takes the next started intent recorded on the application's
        // shadow, which is how the cancel's target is found.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payStatePaysUnpaidByEitherWay() {
        OrderPayStateActivity activity = open(OrderPayStateActivity.class);

        // On this activity a click on a payment row alone leads to the toast, with no pay button
        // in between.
        activity.findViewById(R.id.id_wechat_pay_rl).performClick();
        StandIn.settle();
        waitForToast("微信未安装！");
        activity.findViewById(R.id.id_aly_pay_rl).performClick();
        StandIn.settle();
        waitForToast("支付宝未安装！");

        assertEquals(View.GONE, activity.findViewById(R.id.id_order_success_ll).getVisibility());
        assertFalse(activity.isFinishing());
    }
}

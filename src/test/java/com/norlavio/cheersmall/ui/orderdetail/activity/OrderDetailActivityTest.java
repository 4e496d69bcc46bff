package com.norlavio.cheersmall.ui.orderdetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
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

/**
 * The order confirmation opened by "buy now" on a product: its goods and address, and placing the
 * order, which hands the new order to the cashier.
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

    @Test
    public void placingTheOrderOpensTheCashier() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("goodsid", "101");
        intent.putExtra("optionid", "0");
        intent.putExtra("total", "1");
        intent.putExtra("giftid", "");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        StandIn.settle();
        View root = activity.findViewById(android.R.id.content);
        Views.first(root, "保温杯 500ml");
        Views.first(root, "张三");

        activity.findViewById(R.id.id_pay_bu).performClick();
        StandIn.settle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderPayState2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("orderid").startsWith("SN"));
        assertEquals("59.00", next.getStringExtra("money"));
        assertTrue(activity.isFinishing());
    }
}

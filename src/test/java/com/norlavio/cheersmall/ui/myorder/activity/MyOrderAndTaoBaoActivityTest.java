/*
 * Opens MyOrderAndTaoBaoActivity without extras and checks its count badges and the tab each state
 * opens. After StandIn.settle, the unpaid badge must read 1 and be visible. The badge for orders
 * awaiting delivery must be INVISIBLE because that count is zero. Clicking the third state entry
 * must start MyOrderActivity with check_index "three", and that intent is read from Robolectric's
 * record of started activities.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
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
 * The orders overview: counts of own orders by state, each state opening its tab of my orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MyOrderAndTaoBaoActivityTest {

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
    public void countsOrdersByStateAndOpensTheirTab() {
        MyOrderAndTaoBaoActivity activity = Robolectric.buildActivity(MyOrderAndTaoBaoActivity.class).setup().get();
        StandIn.settle();

        assertEquals("1", ((TextView) activity.findViewById(R.id.id_unpay_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_unpay_rl).getVisibility());
        // The check is for INVISIBLE rather than GONE, so a hidden badge still keeps its place in
        // the row.
        assertEquals("none waits for delivery", View.INVISIBLE, activity.findViewById(R.id.id_undeliver_rl).getVisibility());

        activity.findViewById(R.id.id_order_three_ll).performClick();
        StandIn.settle();
        // The next activity is only recorded by Robolectric, not launched. The test therefore
        // checks the intent's target class and extra instead of a new screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("three", next.getStringExtra("check_index"));
    }
}

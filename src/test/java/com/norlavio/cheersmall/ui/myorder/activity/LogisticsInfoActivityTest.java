/*
 * Drives LogisticsInfoActivity under Robolectric and checks that each order id shows its own
 * carrier, waybill number, address and tracking steps. Before each test, setUp starts StandIn and
 * stores a login token through Utils, and tearDown stops StandIn afterwards. The open helper
 * builds the activity with its extras and calls StandIn.settle before any view is read. The
 * h2000dp qualifier gives a very tall screen, so the tracking list can lay out its steps as child
 * views that Views can search.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
 * Logistics of an order, as the order detail opens it: the carrier, the waybill number, the
 * address and the tracking steps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h2000dp")
public class LogisticsInfoActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * The order id and the title go in under the keys "orderId" and "title". The first test reads
     * the same title string back from title_tv.
     */
    private static LogisticsInfoActivity open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsInfoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("title", "物流跟踪");
        // setup() takes the activity through create, start and resume. StandIn.settle follows it,
        // so every assertion runs only after settling and never against the bare layout.
        LogisticsInfoActivity activity = Robolectric.buildActivity(LogisticsInfoActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    @Test
    public void showsTheCarrierAddressAndTracks() {
        LogisticsInfoActivity activity = open("SN5002");

        assertEquals("物流跟踪", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("顺丰速运", ((TextView) activity.findViewById(R.id.express_name)).getText().toString());
        assertEquals("SF1000000001", ((TextView) activity.findViewById(R.id.express_id)).getText().toString());
        assertEquals("收货地址：北京市北京市东城区长安街1号", ((TextView) activity.findViewById(R.id.get_express_address_tv)).getText().toString());
        View tracks = activity.findViewById(R.id.logistics_content_rv);
        // Views.first throws an AssertionError when no shown view under the list has this text.
        // These calls are therefore assertions, even though their results are unused.
        Views.first(tracks, "运输中");
        Views.first(tracks, "已发货");

        // The copy click is settled before the toast is read. Views.toastText returns only the
        // latest toast's text, or null when no toast has been shown.
        activity.findViewById(R.id.copy_tv).performClick();
        StandIn.settle();
        assertEquals("复制成功", Views.toastText());
    }

    @Test
    public void eachOrderHasItsOwnLogisticsAndAnUnknownOneHasNone() {
        LogisticsInfoActivity finished = open("SN5003");
        assertEquals("圆通速递", ((TextView) finished.findViewById(R.id.express_name)).getText().toString());
        Views.first(finished.findViewById(R.id.logistics_content_rv), "已签收");

        LogisticsInfoActivity unknown = open("SN9999");
        // An order id with no logistics must leave the carrier text empty and the tracking list
        // not shown, instead of failing to open the activity.
        assertEquals("", ((TextView) unknown.findViewById(R.id.express_name)).getText().toString());
        assertFalse(unknown.findViewById(R.id.logistics_content_rv).isShown());
    }
}

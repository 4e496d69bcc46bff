/*
 * Robolectric tests for PosterDetailDialog, built for a product id on a plain host activity. With
 * id 101 and StandIn serving, the dialog fills in the product title, shows the poster area and
 * closes from its close button. A local HttpServer that answers success without a data field makes
 * the dialog close itself with a failure toast. An empty id gives a toast without the dialog ever
 * showing.
 */
package com.norlavio.cheersmall.ui.poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.poster.dialog.PosterDetailDialog;
import com.norlavio.net.config.ApiConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The product poster, as the product page shows it for a product id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class PosterDetailDialogTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Reads the text of the app's custom toast view from the latest toast. A test that shows no
     * toast would fail here on a null view.
     */
    private static String toast() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage);
        return text.getText().toString();
    }

    @Test
    public void thePosterShowsTheProduct() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PosterDetailDialog poster = new PosterDetailDialog(host, "101");
        poster.show();
        StandIn.settle();
        assertEquals("保温杯 500ml", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(poster.isShowing());
        // The poster area is waited for rather than asserted after one settle, since it becomes
        // visible later than the title.
        StandIn.waitFor(() -> poster.findViewById(R.id.rl_poster).getVisibility() == android.view.View.VISIBLE);
        poster.findViewById(R.id.ibtn_close).performClick();
        assertFalse(poster.isShowing());
    }

    @Test
    public void anAnswerWithoutDataClosesWithTheFailureToast() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the API host.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same body: code 200 and status 1, but no data object.
        server.createContext("/", exchange -> {
            byte[] bytes = "{\"code\":200,\"status\":1,\"msg\":\"success\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Assigning the static ApiConfig.apiHost sends the dialog's request to this server instead
        // of StandIn.
        ApiConfig.apiHost = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            PosterDetailDialog poster = new PosterDetailDialog(host, "101");
            poster.show();
            StandIn.settle();
            assertFalse(poster.isShowing());
            assertEquals("请求海报数据失败", toast());
        } finally {
            // A zero-second stop in finally frees the port even when an assert above fails.
            server.stop(0);
        }
    }

    @Test
    public void noProductIdNoPoster() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The empty id is rejected in the constructor: show() is never called, yet the toast is
        // already there.
        PosterDetailDialog poster = new PosterDetailDialog(host, "");
        assertFalse(poster.isShowing());
        assertEquals("未获取到产品id，无法展示海报", toast());
    }
}

/*
 * Opens a live-buy room for live 701 the way the app does: Utils.goToLiveBuyActivity starts an
 * intent from a plain activity, and the room is built from that intent. One test opens the product
 * list dialog and buys its first row. The other feeds the room stream messages as JSON strings
 * through handleSeiResult, which show and hide the announced product's card. Both end in
 * assertOpensProduct, which checks that the product page was started with the product id and the
 * live id.
 */
package com.norlavio.cheersmall.ui.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The live-buy room: its products from the stand-in, a product announced in the stream, and
 * buying one, which goes on to the product page with the live's ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class LiveBuyActivityTest {
    /**
     * A plain activity built in setUp, used only to start the room and to record the started
     * intent.
     */
    private Activity home;

    @Before
    public void setUp() {
        StandIn.start();
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Lets the last tap's debounce end, so the next test's first tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.stop();
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
    }

    private LiveBuyActivity open() {
        // The "reaction" argument is passed as it stands; only the live id 701 is checked later,
        // on the product page intent.
        Utils.goToLiveBuyActivity(home, "701", "reaction");
        Intent intent = shadowOf(home).getNextStartedActivity();
        LiveBuyActivity room = Robolectric.buildActivity(LiveBuyActivity.class, intent).setup().get();
        StandIn.settle();
        return room;
    }

    private void assertOpensProduct(LiveBuyActivity room, String productId) {
        // Each call takes the next recorded started intent, so it must follow the click that
        // started the product page, once per such click.
        Intent next = shadowOf(room).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(productId, next.getStringExtra("productId"));
        assertEquals("701", next.getStringExtra("liveId"));
    }

    @Test
    public void theRoomsProductsAreListedAndOneIsBought() {
        LiveBuyActivity room = open();
        assertEquals("带货", ((TextView) room.findViewById(R.id.live_name_tv)).getText().toString());

        room.findViewById(R.id.live_product_list_img).performClick();
        StandIn.settle();
        // The dialog is looked up by its fragment tag, and the cast expects a support
        // DialogFragment.
        DialogFragment list = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("liveBuyOneListDialog");
        View listView = list.getView();
        // Only the title's prefix is checked, since the product count follows it in brackets.
        assertTrue(((TextView) listView.findViewById(R.id.title)).getText().toString().startsWith("本场商品("));
        RecyclerView products = listView.findViewById(R.id.top_content_rv);
        // The list is measured and laid out at 1080x1920 by hand. Without a layout pass the
        // RecyclerView holds no child views, and getChildAt(0) would return null.
        products.measure(0, 0);
        products.layout(0, 0, 1080, 1920);
        // The first row is expected to hold product 101.
        products.getChildAt(0).findViewById(R.id.prod_add_list_tv).performClick();

        assertOpensProduct(room, "101");
    }

    @Test
    public void aProductAnnouncedInTheStreamShowsItsCardUntilItEnds() {
        LiveBuyActivity room = open();
        View card = room.findViewById(R.id.prod_sum_layout);
        assertEquals(View.GONE, card.getVisibility());

        // A startProduct message with an empty optionId announces product 102, and the card is
        // expected to show that product's name.
        room.handleSeiResult("{\"type\":\"startProduct\",\"productid\":\"102\",\"optionId\":\"\"}");
        StandIn.settle();
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(((TextView) room.findViewById(R.id.product_name)).getText().toString().contains("无线耳机"));
        card.performClick();
        assertOpensProduct(room, "102");

        // An endProduct message hides the card again.
        room.handleSeiResult("{\"type\":\"endProduct\"}");
        StandIn.settle();
        assertEquals(View.GONE, card.getVisibility());

        // The stream repeats its frames, so the end arrives twice.
        room.handleSeiResult("{\"type\":\"endProduct\"}");
        room.handleSeiResult("{\"type\":\"endProduct\"}");
        StandIn.settle();
        assertEquals(View.GONE, card.getVisibility());
    }
}

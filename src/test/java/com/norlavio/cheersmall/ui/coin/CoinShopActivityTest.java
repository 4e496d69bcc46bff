/*
 * Opens the coin shop with Robolectric and checks that its product list has two rows, the first
 * named 好杯子 and the second priced at 599.
 */
package com.norlavio.cheersmall.ui.coin;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.coin.activity.CoinShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Coin shop: its products with their coin prices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class CoinShopActivityTest {

    @Test
    public void listsTheProductsForCoins() {
        // setup() takes the activity through create, start, resume and visible, so the list is
        // laid out and getChildAt returns real rows. Only rows that fit on screen exist as
        // children.
        CoinShopActivity activity = Robolectric.buildActivity(CoinShopActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.coin_shop_prod_content_rv);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("好杯子", ((TextView) rows.getChildAt(0).findViewById(R.id.coin_prod_name_tv)).getText().toString());
        assertEquals("599", ((TextView) rows.getChildAt(1).findViewById(R.id.coin_item_price_tv)).getText().toString());
    }
}

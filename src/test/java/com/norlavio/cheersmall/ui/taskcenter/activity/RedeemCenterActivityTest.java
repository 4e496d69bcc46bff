/*
 * Opens RedeemCenterActivity under MallApp without StandIn or a login, and reads its coupon and
 * product lists right after setup without settling. It checks their counts, 6 and 12, the first
 * coupon's 300 points with one of its two badges shown, and the first product's 1000 points.
 */
package com.norlavio.cheersmall.ui.taskcenter.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Redeem center: coupons and products offered for points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class RedeemCenterActivityTest {

    @Test
    public void listsCouponsAndProductsForPoints() {
        RedeemCenterActivity activity = Robolectric.buildActivity(RedeemCenterActivity.class).setup().get();
        RecyclerView coupons = activity.findViewById(R.id.rv_coupon_redeem);
        RecyclerView products = activity.findViewById(R.id.rv_product_redeem);
        assertEquals(6, coupons.getAdapter().getItemCount());
        assertEquals(12, products.getAdapter().getItemCount());

        // setup lays out the window, so the first rows already exist as child views.
        View coupon = coupons.getChildAt(0);
        assertEquals("300", ((TextView) coupon.findViewById(R.id.tv_points)).getText().toString());
        assertEquals(View.VISIBLE, coupon.findViewById(R.id.tv_soon_use_rob).getVisibility());
        assertEquals(View.GONE, coupon.findViewById(R.id.tv_soon_redeem_rob).getVisibility());
        assertEquals("1000", ((TextView) products.getChildAt(0).findViewById(R.id.tv_points)).getText().toString());
    }
}

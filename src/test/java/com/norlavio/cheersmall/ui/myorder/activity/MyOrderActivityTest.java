/*
 * Drives MyOrderActivity, a ViewPager of order tabs whose starting page comes from the
 * "check_index" extra, and checks which orders each tab lists and what the row buttons do. The
 * open helper builds the activity. pageFragment moves the pager to a position and returns the
 * adapter's fragment for it, and page takes that fragment's view. Every step is followed by
 * StandIn.settle. The texts asserted here show page 0 listing all orders, page 1 the unpaid ones,
 * page 3 those to receive and page 4 the finished ones.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.myorder.Views;
import com.norlavio.cheersmall.ui.myorder.fragment.BaseOrderFragment;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * My orders: the tabs list the orders by state, and the order rows cancel, confirm and delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h3000dp")
public class MyOrderActivityTest {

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
     * check_index takes a word, not a number. The first test shows that "one" makes the pager
     * start on page 1.
     */
    private MyOrderActivity open(String checkIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        intent.putExtra("check_index", checkIndex);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    /**
     * Setting the current item first makes the pager create that page. The helpers then depend on
     * getItem handing back the fragment already attached, because page reads its getView and
     * searches it.
     */
    private Fragment pageFragment(MyOrderActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.my_order_content_vp);
        pager.setCurrentItem(position);
        StandIn.settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    private View page(MyOrderActivity activity, int position) {
        return pageFragment(activity, position).getView();
    }

    @Test
    public void tabsListTheOrdersOfTheirState() {
        MyOrderActivity activity = open("one");
        ViewPager pager = activity.findViewById(R.id.my_order_content_vp);
        // Opening with "one" must leave the pager on the unpaid tab.
        assertEquals(1, pager.getCurrentItem());

        View waitPay = page(activity, 1);
        assertEquals(1, Views.withText(waitPay, "待付款").size());
        assertTrue(Views.withText(waitPay, "待收货").isEmpty());

        View all = page(activity, 0);
        assertEquals(1, Views.withText(all, "待收货").size());
        assertEquals(1, Views.withText(all, "已完成").size());
        // On the all tab, the order under refund shows its refund label, and no TextView holds a
        // bare "0".
        assertEquals("the order under refund says so", 1, Views.withText(all, "退款中").size());
        assertTrue("no bare refund flag shows", Views.withText(all, "0").isEmpty());
    }

    @Test
    public void orderRowsCancelConfirmAndDelete() {
        MyOrderActivity activity = open("one");
        // After the cancel click, reSetRequest is called on the unpaid tab's fragment and the work
        // is settled again. The count that follows is therefore taken from the refreshed list.
        Views.first(page(activity, 1), "取消订单").performClick();
        StandIn.settle();
        ((BaseOrderFragment) pageFragment(activity, 1)).reSetRequest();
        StandIn.settle();
        assertEquals("a cancelled order leaves the unpaid tab", 0, Views.withText(page(activity, 1), "待付款").size());

        // Confirming receipt and deleting both open an AlertDialog. The order leaves its tab only
        // after clickPositive presses the positive button and settles.
        Views.first(page(activity, 3), "确认收货").performClick();
        clickPositive();
        assertTrue("the received order leaves the to-receive tab", Views.withText(page(activity, 3), "待收货").isEmpty());

        View finished = page(activity, 4);
        // Views.first first proves the finished order's shop is listed. Without this, the
        // emptiness check after the delete could pass without anything being deleted.
        Views.first(finished, "杯壶专营店");
        Views.withText(finished, "删除订单").get(0).performClick();
        clickPositive();
        assertTrue(Views.withText(page(activity, 4), "杯壶专营店").isEmpty());
    }

    /**
     * The finished order has two rows with quantities 1 and 2. The summary must therefore read 3
     * goods, which shows the count adds up quantities; counting rows would give 2.
     */
    @Test
    public void anOrdersGoodsCountAddsUpTheirQuantities() {
        // the finished order holds one cup and two glasses
        Views.first(page(open("one"), 4), "共3件商品，合计：");
    }

    @Test
    public void aTabWithoutOrdersShowsTheEmptyPageWithRecommendations() {
        // Opening with "two" is followed by a move to page 2, whose tab has no orders.
        MyOrderActivity activity = open("two");
        View waitDelivery = page(activity, 2);
        Views.first(waitDelivery, "暂无订单");
        // The empty page carries its own RecyclerView of recommendations. It must be shown and
        // must have an adapter set.
        RecyclerView recommended = waitDelivery.findViewById(R.id.my_order_content_empty_rv);
        assertTrue(recommended.isShown());
        assertNotNull("the empty page holds the recommendation list", recommended.getAdapter());
    }

    /**
     * ShadowAlertDialog keeps only the latest AlertDialog, so this must run right after the click
     * that opened the dialog to be pressed.
     */
    private static void clickPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.settle();
    }

    /**
     * The method-level qualifier replaces the class's tall screen with a 360 by 640 dp phone, and
     * every bound below is measured against that size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anOrderRowFitsAPhoneScreen() {
        View waitPay = page(open("one"), 1);
        View picture = waitPay.findViewById(R.id.my_order_prod_img);
        View pay = Views.first(waitPay, "去支付");
        // The screen width is turned from dp into pixels through the display density. At density
        // 1.0 this gives 360, so the picture must be narrower than 120 pixels.
        float screen = 360 * pay.getResources().getDisplayMetrics().density;
        assertTrue("the product picture is a thumbnail", picture.getWidth() > 0 && picture.getWidth() < screen / 3);
        int[] at = new int[2];
        pay.getLocationOnScreen(at);
        // The button's right and bottom edges come from getLocationOnScreen plus its size, and
        // both must fall inside the screen. The positive width check stops a button that was never
        // laid out from passing.
        assertTrue(pay.getWidth() > 0 && at[0] + pay.getWidth() <= screen && at[1] + pay.getHeight() <= 640 * pay.getResources().getDisplayMetrics().density);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTwoProductOrderShowsBothPictures() {
        // the finished order holds a cup and glasses
        RecyclerView pictures = page(open("one"), 4).findViewById(R.id.more_prod_content_rv);
        // The pictures list must fit the screen width and lay out exactly two cells. Each cell
        // needs a picture of positive width and a right edge inside the list.
        assertTrue(pictures.getWidth() <= 360 * pictures.getResources().getDisplayMetrics().density);
        assertEquals("both pictures are laid out", 2, pictures.getChildCount());
        for (int i = 0; i < 2; i++) {
            View cell = pictures.getChildAt(i);
            assertTrue(cell.findViewById(R.id.my_order_prod_img).getWidth() > 0 && cell.getRight() <= pictures.getWidth());
        }
    }
}

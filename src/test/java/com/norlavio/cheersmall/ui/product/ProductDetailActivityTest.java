/*
 * Robolectric tests for ProductDetailActivity opened on a product id. setUp starts StandIn, puts a
 * login token in AppFlagStore and opens product 101, and tearDown removes the token and stops
 * StandIn. Tests tap a button on the page, then take the dialog it opens from
 * ShadowDialog.getLatestDialog and act inside it. openPicker chooses the 白色 spec through the
 * recursive tap search, and firstCoupon opens the coupon list and lays it out by hand. within
 * checks that a view sits on a 360 by 640 screen.
 */
package com.norlavio.cheersmall.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderDetailActivity;
import com.norlavio.cheersmall.ui.product.dialog.ProdGetCouponShowDialog;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The product page as a list or the shop opens it (extra "productId"), signed in, against the
 * API stand-in: its info, a spec picked in the cart dialog, add to cart, buy, and a coupon claimed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class ProductDetailActivityTest {
    /**
     * The page for product 101 that setUp opens before each test, which the helpers below read and
     * click.
     */
    private ProductDetailActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        // The token is stored before open() so the page starts signed in. tearDown removes the
        // same key because the store is a shared instance from getInstance and would otherwise
        // keep it.
        AppFlagStore.getInstance().put(Constant.LOGIN_TOKEN, "standin-token-9001");
        activity = open("101");
    }

    /**
     * Builds the page through create, start and resume with the id as the productId extra, then
     * settles StandIn so the page's first answers have arrived.
     */
    private static ProductDetailActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productId", productId);
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        StandIn.settle();
        return page;
    }

    @After
    public void tearDown() {
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
        StandIn.stop();
    }

    @Test
    public void showsInfoAndAddsThePickedSpecToTheCart() {
        // endsWith is used because the name view may hold text in front of the product name.
        assertTrue(text(R.id.prod_info_name_tv).endsWith("保温杯 500ml"));
        assertEquals("杯壶专营店", text(R.id.prod_info_store_name_tv));
        // The comment title carries the comment count, two for this product.
        assertEquals("商品评论（2条）", text(R.id.tv_comment_title));

        Dialog picker = openPicker(R.id.prod_info_add_shop_cart_tv);
        // Adding to the cart from the picker sets the page's chosen-spec line and raises the cart
        // count to 1.
        picker.findViewById(R.id.btn_add_to_cart).performClick();
        StandIn.settle();

        assertEquals("白色", text(R.id.prod_info_sku_tv1));
        assertEquals("1", text(R.id.prod_info_shop_cart_num_tc));
    }

    @Test
    public void buyingOpensTheOrderWithThePickedSpec() {
        Dialog picker = openPicker(R.id.prod_info_go_to_buy_tv);
        picker.findViewById(R.id.btn_go_to_buy).performClick();

        // No settle is needed before this: the order page's intent is already recorded when the
        // buy click returns.
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("101", order.getStringExtra("goodsid"));
        // 1011 is the option id the server gives for the 白色 spec that openPicker chose, and total
        // is the quantity of one.
        assertEquals("1011", order.getStringExtra("optionid"));
        assertEquals("1", order.getStringExtra("total"));
    }

    @Test
    public void claimsACouponFromTheCouponList() {
        // firstCoupon taps the coupon row and lays the list out again on each call, so the row is
        // fetched again after the claim below.
        View claimed = firstCoupon().findViewById(R.id.coupon_item_type_tv);
        assertEquals("not claimed yet", View.GONE, claimed.getVisibility());
        // Claiming closes the coupon dialog. Reopening the list shows the row marked as claimed,
        // with its button now reading 去使用.
        firstCoupon().findViewById(R.id.coupon_item_go_use_tv).performClick();
        StandIn.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        View row = firstCoupon();
        assertEquals(View.VISIBLE, row.findViewById(R.id.coupon_item_type_tv).getVisibility());
        assertEquals("去使用", ((TextView) row.findViewById(R.id.coupon_item_go_use_tv)).getText().toString());
    }

    @Test
    public void showsTheProductsCouponRow() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prod_coupon_layout).getVisibility());
        assertEquals("满50减10", text(R.id.coupon_rule_tv));
    }

    @Test
    public void aProductTheServerLacksShowsItsMessageAndSellsNothing() {
        // 999 is an id the server does not know, and the page toasts the server's message for it.
        ProductDetailActivity gone = open("999");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage);
        assertEquals("没有找到", toast.getText().toString());

        // (ButterKnife lets one click through until the main looper runs, hence the settling)
        gone.findViewById(R.id.prod_info_add_shop_cart_tv).performClick();
        StandIn.settle();
        gone.findViewById(R.id.prod_info_go_to_buy_tv).performClick();
        StandIn.settle();
        // Neither buy button opened a picker, so no dialog was shown during this test at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theInfoAndTheSpecPickerShowOnTheScreen() {
        ScrollView info = activity.findViewById(R.id.sv_goods_info);
        // Each part of the info is scrolled to in turn and must then lie within the scroll view's
        // visible window.
        for (int id : new int[] {R.id.prod_info_name_tv, R.id.prod_info_price_tv, R.id.prod_info_sku_layout,
                R.id.prod_info_store_layout, R.id.tv_comment_title, R.id.rv_comment_data}) {
            View view = activity.findViewById(id);
            // Adds up getTop along the parent chain to get the view's offset inside the scroll
            // content. The loop requires the view to be a descendant of info.
            int y = 0;
            for (View in = view; in != info; in = (View) in.getParent()) {
                y += in.getTop();
            }
            info.scrollTo(0, y);
            // Idling the main looper lets the scroll take effect before positions are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(view.getResources().getResourceEntryName(id), within(view, info));
        }

        Dialog picker = openPicker(R.id.prod_info_add_shop_cart_tv);
        View root = picker.getWindow().getDecorView();
        for (int id : new int[] {R.id.tv_money, R.id.tv_product_num, R.id.tv_selected, R.id.btn_add_to_cart}) {
            assertTrue(root.getResources().getResourceEntryName(id), within(root.findViewById(id), root));
        }
        // Once the first spec is tapped, the picker's selection line reads 已选：白色.
        assertEquals("已选：白色", ((TextView) root.findViewById(R.id.tv_selected)).getText().toString());
    }

    /** Whether the view has a size and lies inside the area that the other one shows. */
    private static boolean within(View view, View area) {
        // Both positions are in window coordinates, so they compare directly.
        int[] at = new int[2];
        int[] box = new int[2];
        view.getLocationInWindow(at);
        area.getLocationInWindow(box);
        // The area's extent is capped at 360 by 640, the screen the qualifier sets, so an area
        // laid out taller than the screen still cannot pass a view below it. Example: a 100-wide
        // view at x = 300 ends at 400, past 360, and fails.
        return view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= box[0] && at[1] >= box[1]
                && at[0] + view.getWidth() <= box[0] + Math.min(area.getWidth(), 360)
                && at[1] + view.getHeight() <= box[1] + Math.min(area.getHeight(), 640);
    }

    /** Opens the coupon list from the page's coupon row; gives its first coupon. */
    private View firstCoupon() {
        // Each call taps the coupon row again and takes the newest dialog.
        activity.findViewById(R.id.prod_coupon_layout).performClick();
        StandIn.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProdGetCouponShowDialog);
        RecyclerView list = dialog.findViewById(R.id.coupon_content_rv);
        // The list is measured and laid out in a fixed 1000 by 2000 box so that it creates rows.
        // Without this, getChildAt(0) can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    /** Taps a buy button, picks the first spec (白色) in the dialog it opens; gives the dialog. */
    private Dialog openPicker(int button) {
        activity.findViewById(button).performClick();
        StandIn.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // tap searches the whole dialog tree for a TextView reading 白色. The assert fails if none
        // is found or if no click listener took the click.
        assertTrue(tap(picker.getWindow().getDecorView(), "白色"));
        return picker;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search: the first TextView whose text matches is clicked, and true is returned
     * only when a click listener ran. Groups are searched child by child, stopping at the first
     * success.
     */
    private static boolean tap(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

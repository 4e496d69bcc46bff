/*
 * Exercises ShoppingCarActivity and the cart tab on HomeActivity while signed in. The goods are
 * put in the cart beforehand through the cart-add API call rather than through the UI. setUp
 * stores the login token before any screen exists, and add() must run before open() so the cart's
 * first load already sees the goods. Rows are found through the ExpandableListView's flat
 * positions after an idle. tap() settles after each click, so totals, dialogs and started
 * activities reflect the answers before they are checked. Some tests rewrite the served data with
 * StandIn.startWith before anything opens.
 */
package com.norlavio.cheersmall.ui.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderDetailActivity;
import com.norlavio.cheersmall.ui.shoppingcar.activity.ShoppingCarActivity;
import com.norlavio.cheersmall.ui.shoppingcar.dialog.ProductDeleteDialog;
import com.norlavio.cheersmall.ui.shoppingcar.entity.CarAddResult;
import com.norlavio.cheersmall.ui.shoppingcar.fragment.HomeCartTabFragment;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.HashMap;

/**
 * The cart, signed in, holding a cup in white (59.00) and a glass (19.90) that the product page
 * put there: its list, counts, selection, checkout and delete, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h1600dp")
public class ShoppingCarActivityTest {
    /**
     * Replaced by every open(). good() and the assertions always read the most recently opened
     * screen.
     */
    private ShoppingCarActivity cart;
    private ExpandableListView list;

    @Before
    public void setUp() {
        StandIn.start();
        AppFlagStore.getInstance().put(Constant.LOGIN_TOKEN, "standin-token-9001");
    }

    private void open() {
        cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
        StandIn.settle();
        list = cart.findViewById(R.id.elv_shopping_car);
    }

    private void openWithTwoGoods() {
        // The white cup (101, option 1011) is added before the glass (103). The assertions below
        // find them in group 0 and group 1, in that order.
        add("101", "1011");
        add("103", "0");
        open();
    }

    @After
    public void tearDown() {
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
        StandIn.stop();
    }

    private static void add(String productId, String optionId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", "standin-token-9001");
        params.put("productid", productId);
        params.put("optionid", optionId);
        params.put("cartnum", "1");
        // Sends the real request. A failure answer throws an AssertionError carrying the server's
        // message, instead of surfacing later as a missing row.
        ParamsApi.cartAdd(params).execute(new ResponseCallback<CarAddResult>() {
            @Override
            public void onRequestSuccess(CarAddResult result, String message) {
            }

            @Override
            public void onRequestFailure(String code, String message) {
                throw new AssertionError(message);
            }
        });
        // Settling delivers this add before the next add or open() runs.
        StandIn.settle();
    }

    /** The row of the good in the given shop group (one good a group here). */
    private View good(int group) {
        // Idling lets the list lay out its rows first, because getChildAt only sees children that
        // are laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getChildAt takes a child index, which equals the flat position only while the first
        // visible row is 0. The tall h1600dp screen keeps every row visible from the top.
        return list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 0)));
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        StandIn.settle();
    }

    @Test
    public void changesCountsAndSelectionThenGoesToPay() {
        openWithTwoGoods();
        assertEquals("保温杯 500ml", text(good(0), R.id.product_title_tv));
        assertEquals("白色", text(good(0), R.id.id_option_title_tv));
        assertEquals("玻璃水杯", text(good(1), R.id.product_title_tv));
        // Both goods are selected: 59.00 + 19.90 = 78.90.
        assertEquals("78.90", text(cart.getWindow().getDecorView(), R.id.id_car_count_price_tv));

        tap(good(0), R.id.id_edit_add_rl);
        assertEquals("2", text(good(0), R.id.id_edit_buy_number_tv));
        // Two cups: 2 × 59.00 + 19.90 = 137.90.
        assertEquals("137.90", text(cart.getWindow().getDecorView(), R.id.id_car_count_price_tv));

        // the glass left out of the order
        tap(good(1), R.id.id_product_select_rl);
        // With the glass unselected, only the cups remain: 2 × 59.00 = 118.00.
        assertEquals("118.00", text(cart.getWindow().getDecorView(), R.id.id_car_count_price_tv));

        tap(cart.getWindow().getDecorView(), R.id.id_balance_order_bt);
        Intent pay = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getBooleanExtra("isShoppCar", false));
        // Only the selected cup line goes to the order, as a single cart id.
        assertEquals(1, pay.getStringArrayExtra("cartids").length);
    }

    @Test
    public void aPlacedOrderTakesItsGoodsOutOfTheCart() {
        openWithTwoGoods();
        // the glass left out of the order
        tap(good(1), R.id.id_product_select_rl);
        tap(cart.getWindow().getDecorView(), R.id.id_balance_order_bt);
        // The order screen is built from the intent the cart started, and its pay button then
        // places the order.
        OrderDetailActivity confirm = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        StandIn.settle();
        tap(confirm.getWindow().getDecorView(), R.id.id_pay_bu);

        // Reopening loads the cart again, and only the unordered glass is left.
        open();
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("玻璃水杯", text(good(0), R.id.product_title_tv));
    }

    @Test
    public void deletesTheSelectedGoods() {
        openWithTwoGoods();
        // Unselecting the glass leaves the cup as the only selected good, so the edit-mode delete
        // removes just the cup.
        tap(good(1), R.id.id_product_select_rl);
        tap(cart.getWindow().getDecorView(), R.id.id_edit_all_tv);
        tap(cart.getWindow().getDecorView(), R.id.id_delete_product_bt);
        ProductDeleteDialog confirm = (ProductDeleteDialog) ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), R.id.dialog_tag);

        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("玻璃水杯", text(good(0), R.id.product_title_tv));
    }

    @Test
    public void anEmptyCartShowsRecommendations() {
        open();
        // With nothing added, the list is hidden and the empty view with recommendations is shown
        // instead.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.id_empty_ll).getVisibility());
        RecyclerView recommended = cart.findViewById(R.id.id_recommend_rv);
        assertTrue(recommended.getAdapter().getItemCount() >= 4);
    }

    @Test
    public void signedOutItAsksForLoginAndCloses() {
        // setUp stored a token, so it is removed again to make this open() see no login.
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
        open();
        assertTrue(cart.isFinishing());
        assertEquals(SmsCodeLoginActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSwipeDeleteThatFailsLeavesTheGoodInItsShop() throws IOException {
        // the cart lists both goods in one shop, the cup shop
        StandIn.startWith(data -> data.replace("\"valid\": {\"$each\": \"$coll.cart\", \"$as\": {\"merchant\": {\"merchno\": \"$it.merchno\", \"merchname\": \"$it.merchname\"}, \"isSelect_shop\": false, \"goodslist\": [\"$it\"]}}",
                "\"valid\": [{\"merchant\": {\"merchno\": \"m1\", \"merchname\": \"杯壶专营店\"}, \"isSelect_shop\": false, \"goodslist\": \"$coll.cart\"}]"));
        openWithTwoGoods();
        // HomeActivity's cart tab shows the same cart. Its list is checked alongside the
        // activity's own list below.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StandIn.settle();
        ExpandableListView tabList = null;
        // After the loop, tabList holds the list of the last HomeCartTabFragment found, or stays
        // null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tabList = f instanceof HomeCartTabFragment ? f.getView().findViewById(R.id.elv_shopping_car) : tabList;
        }
        // StandIn is stopped after both screens have loaded, so the delete requests that follow
        // cannot succeed.
        StandIn.stop();

        for (ExpandableListView shown : new ExpandableListView[] {list, tabList}) {
            // After the data rewrite, both goods sit in shop group 0, as its two children.
            assertEquals(2, shown.getExpandableListAdapter().getChildrenCount(0));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            tap(shown.getChildAt(shown.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0))), R.id.delete);
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_tag);
            // Still two after the failed delete: the good stays in its shop rather than being
            // dropped from the list without the server.
            assertEquals(2, shown.getExpandableListAdapter().getChildrenCount(0));
        }
    }

    @Test
    public void anEmptyCartShownAgainListsEachRecommendationOnce() throws IOException {
        // two pages of recommendations, the four products on each
        StandIn.startWith(data -> {
            // Only the guesslike route's line is edited, from its name up to the end of that line,
            // so the rest of the served data stays as it is.
            int at = data.indexOf("\"goods/guesslike\"");
            String route = data.substring(at, data.indexOf('\n', at));
            // The route then lists the products collection and reports 2 pages, so a second page
            // can be loaded.
            return data.replace(route, route.replace("$list", "$coll.products").replace("\"$pages\"", "2"));
        });
        // Both the screen and the home tab are created with an empty cart, so each of them shows
        // recommendations.
        ActivityController<ShoppingCarActivity> screen = Robolectric.buildActivity(ShoppingCarActivity.class).setup();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        StandIn.settle();
        RecyclerView tabRecommended = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            tabRecommended = f instanceof HomeCartTabFragment ? f.getView().findViewById(R.id.id_recommend_rv) : tabRecommended;
        }
        RecyclerView[] recommended = {screen.get().findViewById(R.id.id_recommend_rv), tabRecommended};
        for (RecyclerView shown : recommended) {
            // the first page's end in view loaded the second: both pages below the empty-cart rows
            assertEquals(12, shown.getAdapter().getItemCount());
        }

        // Pausing and resuming runs whatever reload resume triggers. The count must stay 12, so a
        // reload may not add the pages a second time.
        screen.pause().resume();
        home.pause().resume();
        StandIn.settle();
        for (RecyclerView shown : recommended) {
            assertEquals(12, shown.getAdapter().getItemCount());
        }
    }
}

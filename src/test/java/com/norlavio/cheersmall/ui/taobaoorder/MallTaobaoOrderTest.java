/*
 * Opens the order activities with StandIn running and a login token set, and checks what they
 * render. open builds any activity from an intent retargeted to that class, then settles. rows
 * lays out a tab's list and joins each row's order number, page finds a tab's view, texts gathers
 * visible text depth first, and toast reads the latest toast's message. Tests compare these joined
 * strings literally, so row order and footer rows matter.
 */
package com.norlavio.cheersmall.ui.taobaoorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.search.Screen;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderActivity;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderQuestionActivity;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderSearchActivity;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderAllFragment;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderCashbackedFragment;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderSearchEmptyFragment;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderSearchListFragment;
import com.norlavio.cheersmall.ui.taobaoorder.fragment.TaobaoOrderWaitCashbackFragment;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Taobao orders against the API stand-in: the orders of each cashback state, finding an order by
 * its number, the login they need, the FAQ page.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTaobaoOrderTest {

    @Before
    public void setUp() {
        StandIn.start();
        Utils.setLoginToken("token-1");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass changes the given intent and returns it, so callers only add extras.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        StandIn.settle();
        return activity;
    }

    /** The rows' order numbers (a footer row has none), after a layout pass. */
    private static String rows(View page) {
        RecyclerView list = page.findViewById(R.id.taobao_order_content_rv);
        list.measure(0, 0);
        // Rows become child views only after layout, and only those that fit into 1080 by 1920, so
        // a long list would be cut short here.
        list.layout(0, 0, 1080, 1920);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView sn = list.getChildAt(i).findViewById(R.id.taobao_order_sn);
            // A row with no order-number view is taken to be the footer; two orders and a footer
            // give "|A|B|footer".
            text.append(sn == null ? "|footer" : "|" + sn.getText());
        }
        return text.toString();
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // The tabs are looked for among the child fragments of the activity's first fragment;
        // get(0) throws if the activity has no fragments.
        for (Fragment page : activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        // Fails the test and names the missing tab.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String toast() {
        // The toast uses a custom view, so its text comes from the toastMessage view; with no
        // toast shown, getLatestToast is null and this throws.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString();
    }

    @Test
    public void eachTabListsTheOrdersOfItsCashbackState() {
        MallTaobaoOrderActivity activity = open(MallTaobaoOrderActivity.class,
                new Intent().putExtra("taobao_order_type", "waitCashback"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.taobao_order_wait_cashback_line).getVisibility());
        assertEquals("|订单号：TB20231115001|footer", rows(page(activity, TaobaoOrderWaitCashbackFragment.class)));
        assertEquals("|订单号：TB20231110002|footer", rows(page(activity, TaobaoOrderCashbackedFragment.class)));
        View all = page(activity, TaobaoOrderAllFragment.class);
        // The all tab lists both orders, in this order, followed by the footer.
        assertEquals("|订单号：TB20231115001|订单号：TB20231110002|footer", rows(all));
        assertEquals("天猫", ((TextView) ((RecyclerView) all.findViewById(R.id.taobao_order_content_rv))
                .getChildAt(1).findViewById(R.id.taobao_order_text)).getText().toString());
    }

    @Test
    public void withoutLoginTheOrdersAskForLoginAndClose() {
        // Logged out before opening, so the activity finishes and starts the SMS login.
        Utils.logoutApp(null);
        MallTaobaoOrderActivity activity = open(MallTaobaoOrderActivity.class, new Intent());

        assertTrue(activity.isFinishing());
        assertEquals(SmsCodeLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The texts shown in the view's tree, joined by "|". */
    private static String texts(View view) {
        if (view instanceof TextView) {
            // A TextView is a leaf: it adds "|" and its text only when shown and not empty,
            // otherwise "". Buttons and EditTexts are TextViews too, so they count the same way.
            return view.isShown() && ((TextView) view).length() > 0 ? "|" + ((TextView) view).getText() : "";
        }
        StringBuilder text = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds nothing, because the loop
        // condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void searchingAnOrderNumberShowsTheOrderOrTheEmptyPage() {
        MallTaobaoOrderSearchActivity activity = open(MallTaobaoOrderSearchActivity.class, new Intent());

        // An empty field is caught before any request and shown as a toast.
        activity.findViewById(R.id.taobao_order_search_btn).performClick();
        assertEquals("订单号不能为空！", toast());
        StandIn.settle();

        ((TextView) activity.findViewById(R.id.taobao_order_search_et)).setText("  ");
        activity.findViewById(R.id.taobao_order_search_btn).performClick();
        StandIn.settle();
        assertEquals("缺少参数 ordersn", toast());

        ((TextView) activity.findViewById(R.id.taobao_order_search_et)).setText(" TB20231110002 ");
        activity.findViewById(R.id.taobao_order_search_btn).performClick();
        StandIn.settle();
        Fragment found = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(found instanceof TaobaoOrderSearchListFragment);
        // A single match has no footer row.
        assertEquals("|订单号：TB20231110002", rows(found.getView()));
        ((SmoothRefreshLayout) found.getView().findViewById(R.id.smooth_refresh_layout)).autoRefresh(true);
        StandIn.settle();
        assertEquals("a pull to refresh keeps the order found", "|订单号：TB20231110002", rows(found.getView()));

        // Returns the content area to its first fragment before the second search.
        activity.changeFragment(0, null);
        StandIn.settle();
        ((TextView) activity.findViewById(R.id.taobao_order_search_et)).setText("TB404");
        // The search icon starts a search as the button does; an unknown number brings up the
        // empty page.
        activity.findViewById(R.id.taobao_order_search_icon).performClick();
        StandIn.settle();
        Fragment empty = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(empty instanceof TaobaoOrderSearchEmptyFragment);
        assertEquals("|没有找到该订单号的订单|淘宝订单搜索", texts(empty.getView()));
        Screen.shown(empty.getView().findViewById(R.id.taobao_order_search_btn));
    }

    @Test
    public void theQuestionPageOpens() {
        // The FAQ page opens and does not finish at once.
        assertFalse(open(MallTaobaoOrderQuestionActivity.class, new Intent()).isFinishing());
    }
}

/*
 * Robolectric tests drive RechargeActivity with StandIn started before and stopped after each test
 * and a login token set, opening the screen through an Intent whose "recharge_type" extra picks
 * the start page. Tests read views through text, tap package rows with choose to get the payment
 * dialog, and check outcomes through the latest toast. The package test ends at a payment-button
 * tap whose result is read from a toast. The WeChat test and the unchecked-agreement case each
 * stop at a toast, and the exchange test switches pages through the two tab views.
 */
package com.norlavio.cheersmall.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.recharge.activity.RechargeActivity;
import com.norlavio.cheersmall.utils.Utils;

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

/** Recharge: the packages, an order for one, and its payment, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h3000dp")
public class RechargeActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        // The token is set before any activity is built, so every screen a test opens starts with
        // it in place.
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Returns null while no toast has been shown, which lets waitFor in the first test poll
        // until one appears; otherwise it reads the toastMessage view inside the toast's own view.
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView(), R.id.toastMessage);
    }

    private static RechargeActivity open() {
        // Type 0 is used by the package tests; the exchange test passes 1 and then expects the
        // pager on item 1.
        return open(0);
    }

    private static RechargeActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class);
        intent.putExtra("recharge_type", type);
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        // Each test reads the screen only after StandIn.settle has returned following setup.
        StandIn.settle();
        return activity;
    }

    private static Dialog choose(RechargeActivity activity, int position) {
        ((RecyclerView) activity.findViewById(R.id.recharge_record_list_rv)).getChildAt(position).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPackagePaidByAlipayStaysUnpaid() {
        RechargeActivity activity = open();
        RecyclerView packages = activity.findViewById(R.id.recharge_record_list_rv);
        assertEquals(2, packages.getAdapter().getItemCount());
        assertEquals("30", text(packages.getChildAt(1), R.id.recharge_item_price_tv));
        assertEquals("首充送积分", text(activity.getWindow().getDecorView(), R.id.recharge_tab_hint_tv));

        Dialog pay = choose(activity, 1);
        assertEquals("需支付 : ¥30", text(pay.getWindow().getDecorView(), R.id.id_pay_title_number_tv));
        pay.findViewById(R.id.id_pay_bt).performClick();
        // The payment result follows the click, so the test polls until a toast exists instead of
        // asserting at once.
        StandIn.waitFor(() -> toast() != null);
        assertEquals("支付宝未安装！", toast());
    }

    @Test
    public void weChatMissingOrNoAgreementStartsNoOrder() {
        RechargeActivity activity = open();
        Dialog pay = choose(activity, 0);
        pay.findViewById(R.id.id_wechat_pay_parent_rl).performClick();
        pay.findViewById(R.id.id_pay_bt).performClick();
        assertEquals("微信未安装！", toast());

        // Clearing the dialog record makes choose return null unless this second tap opens a new
        // dialog.
        ShadowDialog.reset();
        ((CheckBox) activity.findViewById(R.id.id_check_agree)).setChecked(false);
        assertNull(choose(activity, 0));
        assertEquals("请同意《充值服务协议》", toast());
    }

    @Test
    public void theExchangeTypeAndTabShowTheExchangePage() {
        RechargeActivity activity = open(1);
        ViewPager pager = activity.findViewById(R.id.recharge_center_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("100", text(activity.getWindow().getDecorView(), R.id.id_rate_tv));

        // The recharge tab moves the pager from item 1 back to 0, and the exchange tab returns it
        // to 1, so each tab selects its own page.
        activity.findViewById(R.id.id_recharge_rl).performClick();
        StandIn.settle();
        assertEquals(0, pager.getCurrentItem());
        activity.findViewById(R.id.id_exchange_rl).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}

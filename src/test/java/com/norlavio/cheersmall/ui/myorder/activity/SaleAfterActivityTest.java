/*
 * Walks the after-sale flow across activities. The shipped order's detail starts
 * SaleAfterActivity, whose form refuses to submit until a cause and a handling style are chosen. A
 * full submission starts NegotiatedHistoryActivity for the order and finishes the form with result
 * 9889. A second test drives the history's express-number dialogs and its withdrawal. A third
 * checks that RefundActivity's cause picker stays open when ok is pressed with nothing picked.
 * Intents started by one activity are taken from Robolectric's record and used to build the next
 * one.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Refund and after-sale: applying from an order's detail, the negotiation history of a refund
 * (its state, a return's express number, withdrawing it), and the refund form's cause picker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h3000dp")
public class SaleAfterActivityTest {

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
     * Each call removes the intent it returns from the record. Calls must therefore follow the
     * order in which activities were started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every press in these tests goes through this helper, so each one is followed by
     * StandIn.settle before the next read.
     */
    private static void click(View view) {
        view.performClick();
        StandIn.settle();
    }

    @Test
    public void afterSaleIsAppliedFromTheOrderDetail() {
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        detailIntent.putExtra("orderId", "SN5002");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, detailIntent).setup().get();
        StandIn.settle();
        click(Views.first(detail.findViewById(android.R.id.content), "申请售后"));
        Intent intent = nextStarted();
        assertEquals(SaleAfterActivity.class.getName(), intent.getComponent().getClassName());

        // The detail's intent is used unchanged to build the form, so the form receives exactly
        // the extras the detail set. For SN5002 the refund value must read ¥129.00.
        SaleAfterActivity activity = Robolectric.buildActivity(SaleAfterActivity.class, intent).setup().get();
        StandIn.settle();
        assertEquals("¥129.00", text(activity, R.id.refund_value_tv));
        // Submitting with nothing chosen is refused with a toast asking for a cause. Once a cause
        // is set, the next refusal asks for the handling style, so the checks must run in this
        // order.
        click(activity.findViewById(R.id.order_refund_btn_tv));
        assertEquals("请选择退款原因", Views.toastText());

        click(activity.findViewById(R.id.refund_right_arrow_layout));
        Dialog causes = ShadowDialog.getLatestDialog();
        Views.clickRow(Views.first(causes.getWindow().getDecorView(), "质量问题"));
        click(causes.findViewById(R.id.ok));
        assertEquals("质量问题", text(activity, R.id.refund_cause_tv));
        click(activity.findViewById(R.id.order_refund_btn_tv));
        assertEquals("请选择处理方式", Views.toastText());

        // Pressing the style dialog's confirm button as it opens must set the style to 仅退款.
        click(activity.findViewById(R.id.sale_after_style_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure));
        assertEquals("仅退款", text(activity, R.id.sale_after_style_tv));
        ((EditText) activity.findViewById(R.id.refund_bak_tv)).setText("耳机没有声音");
        // With cause, style and a note filled in, submitting starts the history for the same
        // order, sets result 9889 and finishes the form.
        click(activity.findViewById(R.id.order_refund_btn_tv));

        Intent history = nextStarted();
        assertEquals(NegotiatedHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("SN5002", history.getStringExtra("orderId"));
        assertEquals(9889, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void negotiationHistoryTakesAnExpressNumberAndWithdraws() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NegotiatedHistoryActivity.class);
        intent.putExtra("orderId", "SN5002");
        NegotiatedHistoryActivity activity = Robolectric.buildActivity(NegotiatedHistoryActivity.class, intent).setup().get();
        StandIn.settle();
        View root = activity.findViewById(android.R.id.content);
        // The history of SN5002's refund must show its state and the cause text.
        Views.first(root, "等待商家处理");
        Views.first(root, "耳机有杂音");

        // The express dialog is kept in a local variable because clicking its carrier field opens
        // a second dialog. After that, getLatestDialog returns the carrier picker, whose confirm
        // is pressed before the number is typed into the first dialog.
        click(Views.first(root, "输入快递单号"));
        Dialog express = ShadowDialog.getLatestDialog();
        click(express.findViewById(R.id.express_name));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure));
        ((EditText) express.findViewById(R.id.express_id)).setText("SF123");
        click(express.findViewById(R.id.ok));
        // A submitted express number is answered with the toast text "success".
        assertEquals("success", Views.toastText());

        // Withdrawing asks for confirmation in an AlertDialog. Its positive button must finish the
        // history with the same result, 9889, that the form sets.
        click(activity.findViewById(R.id.cancel_refund_tv));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(9889, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refundFormOpensTheCausePicker() {
        // RefundActivity is built without an intent and without a settle, so only its cause picker
        // is exercised.
        RefundActivity activity = Robolectric.buildActivity(RefundActivity.class).setup().get();
        click(activity.findViewById(R.id.refund_right_arrow_layout));
        Dialog causes = ShadowDialog.getLatestDialog();
        assertTrue(causes.isShowing());

        // Pressing ok with no row picked must keep the dialog showing and leave the cause text
        // empty.
        click(causes.findViewById(R.id.ok));
        assertTrue("nothing picked keeps the picker open", causes.isShowing());
        assertEquals("", text(activity, R.id.refund_cause_tv));
    }
}

/*
 * Drives the SMS-code login screen and the invitation code screen through Robolectric the way a
 * user would: it types into fields, clicks views, and then reads the outcome from Utils, toasts,
 * started intents and finish state. StandIn is started before each test and stopped after it.
 * Every click is followed by StandIn.settle() so that its effects land before the asserts. A login
 * only goes through once the agreement image has been tapped, and the screen checks for an empty
 * code before it checks the agreement.
 */
package com.norlavio.cheersmall.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.captcha.util.CaptchaDialogUtil;
import com.norlavio.cheersmall.ui.login.activity.InvitCodeActivity;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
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

/**
 * Login by phone and SMS code, as LoginUtils opens it, and the invitation code screen after a
 * first login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class SmsCodeLoginActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Builds the screen through setup() so it is created, started and resumed, with an intent
     * carrying no extras, so no come_source reaches it.
     */
    private SmsCodeLoginActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsCodeLoginActivity.class);
        SmsCodeLoginActivity login = Robolectric.buildActivity(SmsCodeLoginActivity.class, intent).setup().get();
        StandIn.settle();
        return login;
    }

    private static String toast() {
        // Reads the text of the latest toast's custom layout rather than ShadowToast's plain text,
        // and fails with a NullPointerException if no toast has been shown yet.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage);
        return text.getText().toString();
    }

    /** ButterKnife's listeners take one click per main-looper turn, so each tap is let settle. */
    private static void tap(SmsCodeLoginActivity login, int id) {
        // The id must belong to a view in the login layout; a missing id gives null and the test
        // fails here.
        login.findViewById(id).performClick();
        StandIn.settle();
    }

    /**
     * Only sets the text and clicks nothing; an empty string clears the field, which the
     * empty-code checks rely on.
     */
    private static void type(SmsCodeLoginActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.id_phone_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.id_code_edit)).setText(code);
    }

    @Test
    public void phoneAndCodeLogIn() {
        SmsCodeLoginActivity login = open();
        type(login, "13800000000", "123456");
        // Ticks the agreement first; without it the login button stops at the agreement toast, as
        // the last test shows.
        tap(login, R.id.id_check_type_im);
        tap(login, R.id.id_login_bt);
        assertTrue(Utils.isLogined(login));
        assertEquals("standin-token-9001", Utils.getToken());
        // The result code is the one a caller that started this screen for a result would receive.
        assertEquals(SmsCodeLoginActivity.LOGIN_SUCC_RESULT, shadowOf(login).getResultCode());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aPhoneTypedWithATrailingSpaceLogsInTheKnownUser() {
        SmsCodeLoginActivity login = open();
        // Same number as the known user plus one trailing space, so the only difference from the
        // first test is that space.
        type(login, "13800000000 ", "123456");
        tap(login, R.id.id_check_type_im);
        tap(login, R.id.id_login_bt);
        Intent next = shadowOf(login).getNextStartedActivity();
        // No started activity at all is also accepted; the test only rules out being sent to the
        // invitation screen.
        assertTrue(next == null || !InvitCodeActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        SmsCodeLoginActivity login = open();
        type(login, "13800000000", "654321");
        tap(login, R.id.id_check_type_im);
        tap(login, R.id.id_login_bt);
        assertEquals("验证码错误", toast());
        assertFalse(Utils.isLogined(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aFirstLoginAsksForAnInvitationCode() {
        // come_source is set here so the test can check that it is forwarded unchanged to the
        // invitation screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsCodeLoginActivity.class)
                .putExtra("come_source", "new_guide");
        SmsCodeLoginActivity login = Robolectric.buildActivity(SmsCodeLoginActivity.class, intent).setup().get();
        StandIn.settle();
        // 13900000000 is the number that takes the first-login path; 13800000000 elsewhere logs in
        // without an invitation step.
        type(login, "13900000000", "123456");
        tap(login, R.id.id_check_type_im);
        tap(login, R.id.id_login_bt);
        Intent invit = shadowOf(login).getNextStartedActivity();
        assertEquals(InvitCodeActivity.class.getName(), invit.getComponent().getClassName());
        assertEquals("new_guide", invit.getStringExtra("come_source"));
        assertTrue(login.isFinishing());

        InvitCodeActivity code = Robolectric.buildActivity(InvitCodeActivity.class, invit).setup().get();
        StandIn.settle();
        // An empty invitation field is rejected on the spot, so the error is read without settling
        // first.
        code.findViewById(R.id.id_login_bt).performClick();
        TextView error = code.findViewById(R.id.id_invitecode_error_tv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("请输入邀请码", error.getText().toString());
        // Lets the main looper turn before the next click, so the screen's click handling accepts
        // it.
        StandIn.settle();
        ((EditText) code.findViewById(R.id.id_invitation_edit)).setText("NOSUCH1");
        code.findViewById(R.id.id_login_bt).performClick();
        StandIn.settle();
        assertEquals("邀请码错误，请重新输入", error.getText().toString()); // no user holds that code
        assertFalse(code.isFinishing());
        ((EditText) code.findViewById(R.id.id_invitation_edit)).setText("INV9001");
        code.findViewById(R.id.id_login_bt).performClick();
        StandIn.settle();
        assertEquals("邀请码提交成功", toast());
        assertTrue(code.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aUserGetsTheCodeThroughTheCaptchaAndLogsInByTaps() {
        // visible() attaches the window, so views get measured and have real screen positions to
        // check.
        SmsCodeLoginActivity login = Robolectric.buildActivity(SmsCodeLoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsCodeLoginActivity.class)).setup().visible().get();
        StandIn.settle();
        for (int id : new int[] {R.id.id_phone_edit, R.id.id_code_edit, R.id.id_phone_code_tv, R.id.id_check_type_im,
                R.id.id_protoco_tv, R.id.id_secret_tv, R.id.id_login_bt}) {
            View view = login.findViewById(id);
            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            // Compares screen pixels with the 360 by 640 bounds, which equal dp only at
            // Robolectric's default mdpi density.
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0 && xy[0] + view.getWidth() <= 360 && xy[1] + view.getHeight() <= 640);
        }
        int[] phone = new int[2];
        int[] code = new int[2];
        login.findViewById(R.id.id_phone_edit).getLocationOnScreen(phone);
        login.findViewById(R.id.id_code_edit).getLocationOnScreen(code);
        assertTrue(phone[1] < code[1]);

        // With the phone field still empty, asking for a code only shows a toast and opens no
        // captcha.
        tap(login, R.id.id_phone_code_tv);
        assertEquals("请输入手机号", toast());
        type(login, "13800000000", "");
        tap(login, R.id.id_phone_code_tv);
        // no code is sent until the captcha is passed
        assertTrue(CaptchaDialogUtil.mCaptDialog.isShowing());
        // The static dialog field must be the dialog Robolectric recorded last, so no other dialog
        // opened after it.
        assertEquals(ShadowDialog.getLatestDialog(), CaptchaDialogUtil.mCaptDialog);
        TextView codeButton = login.findViewById(R.id.id_phone_code_tv);
        assertEquals("获取验证码", codeButton.getText().toString());
        // The dialog's first content child is the view that passes the captcha; it must have a
        // size or the click proves nothing.
        View pass = ((android.view.ViewGroup) CaptchaDialogUtil.mCaptDialog.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(pass.getWidth() > 0 && pass.getHeight() > 0);
        pass.performClick();
        StandIn.settle();
        assertFalse(CaptchaDialogUtil.mCaptDialog.isShowing());
        assertEquals("验证码已发送", toast());
        // Only the suffix is checked, because the leading number of seconds changes as the
        // countdown runs.
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));

        ((EditText) login.findViewById(R.id.id_code_edit)).setText("123456");
        tap(login, R.id.id_check_type_im);
        tap(login, R.id.id_login_bt);
        assertTrue(Utils.isLogined(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyCodeOrUntickedAgreementStayOnTheScreen() {
        SmsCodeLoginActivity login = open();
        // Agreement still unticked and code empty: the code message shows, so the code is checked
        // before the agreement.
        type(login, "13800000000", "");
        tap(login, R.id.id_login_bt);
        assertEquals("验证码不能为空", toast());
        type(login, "13800000000", "123456");
        tap(login, R.id.id_login_bt);
        assertEquals("请勾选同意下方用户协议和隐私政策", toast());
        assertFalse(Utils.isLogined(login));
        assertFalse(login.isFinishing());
    }
}

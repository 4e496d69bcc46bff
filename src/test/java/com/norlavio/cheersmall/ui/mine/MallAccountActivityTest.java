/*
 * Runs the profile screen and the account screens opened from it with a login token set before
 * each test. Edits made through dialogs, the inline editor and ReviseUserInfoActivity must show at
 * once and still be there when the screen is opened again. The tests also cover the avatar upload
 * that completes the profile task, the personalized push switch, and log-off. After log-off,
 * logging in again during the log-off period raises a dialog that can restore the account. tap()
 * waits past the double-click window before each click, so every tap costs about half a second.
 */
package com.norlavio.cheersmall.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.login.dialog.AccountLogOffDialog;
import com.norlavio.cheersmall.ui.mine.activity.AccountManagementActivity;
import com.norlavio.cheersmall.ui.mine.activity.AccountPersonalizedPushActivity;
import com.norlavio.cheersmall.ui.mine.activity.MallAccountActivity;
import com.norlavio.cheersmall.ui.mine.activity.MallAccountLogOffSuccessActivity;
import com.norlavio.cheersmall.ui.mine.activity.MallAccountLogOffWarnActivity;
import com.norlavio.cheersmall.ui.mine.activity.ReviseUserInfoActivity;
import com.norlavio.cheersmall.ui.mine.dialog.ChangeAddressDialog;
import com.norlavio.cheersmall.ui.mine.dialog.ChangeBirthDialog;
import com.norlavio.cheersmall.ui.mine.view.WheelView;
import com.norlavio.cheersmall.ui.orderdetail.view.SwitchButton;
import com.norlavio.cheersmall.ui.task.dialog.TaskHintNewDialog;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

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

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The profile screen as the settings open it: the signature editor, the birthday and area
 * pickers, each saved to the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MallAccountActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        // The token is written after StandIn.start(), so every test begins logged in.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, "standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Generic, so the same helper also opens AccountManagementActivity and
        // SmsCodeLoginActivity with an intent carrying no extras.
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        StandIn.settle();
        return activity;
    }

    /** Utils.isFastDoubleClick drops a tap within 500 ms of the last one. */
    static void tap(Activity activity, int id) {
        try {
            // Waiting 510 ms keeps each tap 10 ms clear of the 500 ms window, so no tap is dropped
            // as a double click.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of going on with a tap that might be
            // dropped.
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        StandIn.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String toast() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage);
        return text.getText().toString();
    }

    @Test
    public void signatureBirthdayAndAreaAreSaved() {
        MallAccountActivity account = open(MallAccountActivity.class);
        // These starting values come from the profile StandIn serves; the signature row shows a
        // placeholder until a signature is set.
        assertEquals("测试用户", text(account, R.id.account_name_tv));
        assertEquals("1990.1.1", text(account, R.id.account_birthday_tv));
        assertEquals("北京市", text(account, R.id.account_province_tv));
        assertEquals("去编辑", text(account, R.id.account_signature_tv));

        // a profile without a signature is not saved
        tap(account, R.id.id_birthday_rl);
        ((ChangeBirthDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_myinfo_sure).performClick();
        StandIn.settle();
        assertEquals("简介不能什么都没有哦～", toast());

        tap(account, R.id.account_signature_rlid);
        Intent edit = shadowOf(account).getNextStartedActivity();
        assertEquals(ReviseUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        ReviseUserInfoActivity revise = Robolectric.buildActivity(ReviseUserInfoActivity.class, edit).setup().get();
        ((EditText) revise.findViewById(R.id.account_change_tv)).setText("爱生活爱购物");
        revise.findViewById(R.id.reviser_sure_tv).performClick();
        assertTrue(revise.isFinishing());
        // Robolectric does not pass results between separately built activities, so the editor's
        // result intent is handed to the profile screen by hand.
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, shadowOf(revise).getResultIntent());
        StandIn.settle();
        assertEquals("操作成功", toast());
        assertEquals("爱生活爱购物", text(account, R.id.account_signature_tv));

        tap(account, R.id.id_birthday_rl);
        ChangeBirthDialog birth = (ChangeBirthDialog) ShadowDialog.getLatestDialog();
        ((WheelView) birth.findViewById(R.id.wv_birth_year)).setCurrentItem(95);
        ((WheelView) birth.findViewById(R.id.wv_birth_month)).setCurrentItem(1);
        WheelView day = birth.findViewById(R.id.wv_birth_day);
        // Year index 95 and month index 1 give February 1995, as the saved text shows; day index
        // 30 is past that month's end, so the wheel drops back to index 27, the 28th.
        day.setCurrentItem(30);
        assertEquals(27, day.getCurrentItem()); // 1995 has 28 days in February
        birth.findViewById(R.id.btn_myinfo_sure).performClick();
        StandIn.settle();
        assertFalse(birth.isShowing());
        assertEquals("1995.2.28", text(account, R.id.account_birthday_tv));

        tap(account, R.id.account_address_rl);
        ChangeAddressDialog area = (ChangeAddressDialog) ShadowDialog.getLatestDialog();
        ((WheelView) area.findViewById(R.id.wv_address_province)).setCurrentItem(1);
        // Settles after the province change and before confirming, so whatever that change posted
        // has run first.
        StandIn.settle();
        area.findViewById(R.id.btn_myinfo_sure).performClick();
        StandIn.settle();
        assertEquals("上海市上海市", text(account, R.id.account_province_tv)); // as saved

        // A fresh instance has only what was saved to load from, so matching values prove each
        // edit was saved and not just displayed.
        MallAccountActivity again = open(MallAccountActivity.class);
        assertEquals("1995.2.28", text(again, R.id.account_birthday_tv));
        assertEquals("上海市上海市", text(again, R.id.account_province_tv));
        assertEquals("爱生活爱购物", text(again, R.id.account_signature_tv));
    }

    @Test
    public void eachSavedChangeShowsAtOnce() {
        MallAccountActivity account = open(MallAccountActivity.class);
        ((EditText) account.findViewById(R.id.input_edit_description)).setText("爱生活爱购物");
        // The inline description editor saves through its own button and updates the signature row
        // without opening ReviseUserInfoActivity.
        tap(account, R.id.account_save_btn);
        assertEquals("爱生活爱购物", text(account, R.id.account_signature_tv));

        tap(account, R.id.account_sxe_rlid);
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_woman_tv).performClick();
        StandIn.settle();
        assertEquals("女", text(account, R.id.account_sex_tv));
        RadioGroup sex = account.findViewById(R.id.account_sex_group);
        // The second radio button is the one checked for the female choice, so the group matches
        // the text row.
        assertEquals(sex.getChildAt(1).getId(), sex.getCheckedRadioButtonId());

        tap(account, R.id.account_nickname_rlid);
        Intent edit = shadowOf(account).getNextStartedActivity();
        ReviseUserInfoActivity revise = Robolectric.buildActivity(ReviseUserInfoActivity.class, edit).setup().get();
        ((EditText) revise.findViewById(R.id.account_change_tv)).setText("新名字abc");
        revise.findViewById(R.id.reviser_sure_tv).performClick();
        shadowOf(account).receiveResult(edit, Activity.RESULT_OK, shadowOf(revise).getResultIntent());
        StandIn.settle();
        assertEquals("新名字abc", text(account, R.id.account_name_tv));
        // One nickname edit updates both the name text and the inline name field.
        assertEquals("新名字abc", text(account, R.id.account_name_et));
    }

    @Test
    public void anAvatarUploadedAfterTheOtherFieldsWereEditedFinishesTheProfileTask() throws Exception {
        StandIn.startWith(data -> data.replace("@integral||'0\"}}", "@integral||'20\"}}")); // the profile task answers 20 points
        // The name, description and area are all edited before the avatar, so the upload comes
        // last; that is when the profile task shows its dialog.
        MallAccountActivity account = open(MallAccountActivity.class);
        ((EditText) account.findViewById(R.id.account_name_et)).setText("新名字abc");
        ((EditText) account.findViewById(R.id.input_edit_description)).setText("爱生活爱购物");
        tap(account, R.id.account_save_btn);
        tap(account, R.id.account_address_rl);
        ChangeAddressDialog area = (ChangeAddressDialog) ShadowDialog.getLatestDialog();
        ((WheelView) area.findViewById(R.id.wv_address_province)).setCurrentItem(1);
        StandIn.settle();
        area.findViewById(R.id.btn_myinfo_sure).performClick();
        StandIn.settle();
        assertEquals("上海市上海市", text(account, R.id.account_province_tv));

        // Granted up front so the avatar picker goes straight to the album instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(account, R.id.account_iv);
        ShadowDialog.getLatestDialog().findViewById(R.id.pictures_tv).performClick();
        // The album is started for a result, so its intent is taken from the for-result list, not
        // from the plain started-activity list.
        Intent album = shadowOf(account).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("avatar", ".png");
        picture.deleteOnExit();
        // Writes a real 60 by 60 PNG so the screen has a decodable image to upload.
        ImageIO.write(new BufferedImage(60, 60, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The picked image comes back as a file Uri in the result's data, the way an album would
        // return it.
        shadowOf(account).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StandIn.settle();
        assertEquals("修改成功!", toast());
        // The task dialog is the latest one, so it opened after the upload's success toast.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TaskHintNewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void accountManagementOpensBeforeTheProfileIsCached() {
        CacheHelper.getInstance().remove("user_info_data"); // an earlier test's profile
        AccountManagementActivity manage = open(AccountManagementActivity.class);
        // The screen must stay open even with no profile in the cache.
        assertFalse(manage.isFinishing());
    }

    @Test
    public void accountManagementPushSettingAndLogOff() {
        open(MallAccountActivity.class); // caches the profile, as the app does before this screen
        AccountManagementActivity manage = open(AccountManagementActivity.class);
        // The login id and phone come from the cached profile; the phone is shown with a +86
        // prefix.
        assertEquals("9001", text(manage, R.id.account_management_login_id));
        assertEquals("+86 13800000000", text(manage, R.id.account_management_login_type));

        tap(manage, R.id.account_personalized_push_rl);
        Intent pushIntent = shadowOf(manage).getNextStartedActivity();
        AccountPersonalizedPushActivity push = Robolectric.buildActivity(AccountPersonalizedPushActivity.class, pushIntent).setup().get();
        SwitchButton pushSwitch = push.findViewById(R.id.activity_account_personalized_push_btn);
        assertTrue(pushSwitch.isChecked());
        tap(push, R.id.activity_account_personalized_push_btn_layout);
        assertFalse(pushSwitch.isChecked());
        // The default of true means a false here can only come from a value the switch wrote.
        assertFalse(AppFlagStore.getInstance().getBoolean("personalized_push", true));

        tap(manage, R.id.account_safe_rl);
        Intent warnIntent = shadowOf(manage).getNextStartedActivity();
        MallAccountLogOffWarnActivity warn = Robolectric.buildActivity(MallAccountLogOffWarnActivity.class, warnIntent).setup().get();
        StandIn.settle();
        assertEquals("注销后账号数据将被清除", text(warn, R.id.id_logoff_tv));
        // The log-off button stays disabled until the agreement box is checked.
        assertFalse(warn.findViewById(R.id.id_logoff_bt).isEnabled());
        ((CheckBox) warn.findViewById(R.id.id_agree_logoff_check_cb)).setChecked(true);
        tap(warn, R.id.id_logoff_bt);
        Intent doneIntent = shadowOf(warn).getNextStartedActivity();
        assertEquals(MallAccountLogOffSuccessActivity.class.getName(), doneIntent.getComponent().getClassName());

        MallAccountLogOffSuccessActivity done = Robolectric.buildActivity(MallAccountLogOffSuccessActivity.class, doneIntent).setup().get();
        tap(done, R.id.id_confirm_bu);
        // Confirming the finished log-off clears the login and sends the user to the shop home.
        assertFalse(Utils.isLogined(done));
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("shop_home", home.getStringExtra("IntentType"));

        // logging in again during the log-off period asks whether to take it back
        SmsCodeLoginActivity login = open(SmsCodeLoginActivity.class);
        ((EditText) login.findViewById(R.id.id_phone_edit)).setText("13800000000");
        ((EditText) login.findViewById(R.id.id_code_edit)).setText("123456");
        // Same known user and code as the login test, so anything new here comes from the log-off
        // state.
        tap(login, R.id.id_check_type_im);
        tap(login, R.id.id_login_bt);
        AccountLogOffDialog frozen = (AccountLogOffDialog) ShadowDialog.getLatestDialog();
        assertTrue(frozen.isShowing());
        assertTrue(frozen.getWindow().getDecorView().getWidth() > 200); // room for its message
        assertTrue(frozen.findViewById(R.id.dialog_cancel_tv).getWidth() > 0);
        // This view takes the account back; the dialog closes and the user ends up logged in.
        frozen.findViewById(R.id.dialog_tag_tv).performClick();
        StandIn.settle();
        assertFalse(frozen.isShowing());
        assertTrue(Utils.isLogined(login));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A further tap on login now only closes the screen, because the account is active again.
        tap(login, R.id.id_login_bt);
        assertTrue(login.isFinishing()); // the account is in use again
    }
}

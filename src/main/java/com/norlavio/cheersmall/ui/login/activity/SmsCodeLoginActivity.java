/*
 * Runs the sign-in screen that uses a phone number and an SMS code. Tapping the send-code button
 * checks the number and shows a captcha dialog. The captcha token goes to the server, and only a
 * 200 reply triggers the SMS request and a 60-second countdown on the button. Tapping login checks
 * the inputs and the agreement tick, posts the number and code, and stores the returned token. It
 * then branches on the account state: frozen opens a dialog, removed logs out to the home screen,
 * and otherwise listeners are notified, user details are fetched and cached, and the screen
 * finishes with LOGIN_SUCC_RESULT.
 */
package com.norlavio.cheersmall.ui.login.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.captcha.util.CaptchaDialogUtil;
import com.norlavio.cheersmall.ui.display.setting.DisplaySettingActivity;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.login.dialog.AccountLogOffDialog;
import com.norlavio.cheersmall.ui.login.entity.LoginNewResult;
import com.norlavio.cheersmall.ui.login.utils.CountDownTimerUtils;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ReportUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;
import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 描    述：短信验证码登录
 */
public class SmsCodeLoginActivity extends BaseActivity {

    /**
     * Filled in by SmsCodeLoginActivity_ViewBinding from the layout; the phone number is always
     * read trimmed and must then be exactly 11 characters long.
     */
    @BindView(R.id.id_phone_edit)
    EditText id_phone_edit;

    /**
     * Send-code button; it is made unclickable while the SMS request is in flight and is handed to
     * CountDownTimerUtils after a successful send.
     */
    @BindView(R.id.id_phone_code_tv)
    TextView id_phone_code_tv;

    /**
     * Code entry; its text is sent as typed, without the trimming applied to the phone number.
     */
    @BindView(R.id.id_code_edit)
    EditText id_code_edit;

    /**
     * Agreement checkbox image; agreeProtocl swaps its drawable each time it flips isAgreePro.
     */
    @BindView(R.id.id_check_type_im)
    ImageView id_check_type_im;

    /**
     * Result codes given to setResult, so the calling screen can tell a back or close exit (8977)
     * from a completed sign-in (8978).
     */
    public final static int LOGIN_BACK_RESULT = 8977;
    public final static int LOGIN_SUCC_RESULT = 8978;

    /**
     * Kept in a field so the frozen-account dialog's own cancel callback can reach it and dismiss
     * it.
     */
    private AccountLogOffDialog accountLogOffDialog;
    /**
     * Origin tag from the launching Intent and possibly null; only the value "new_guide" triggers
     * the analytics events on close and login, and the tag is passed on to InvitCodeActivity on a
     * first login.
     */
    private String come_source;

    /**
     * Starts false each time the screen opens, so the user must tick the agreement before the
     * login request can be sent.
     */
    private boolean isAgreePro = false;


    @Override
    public void setView() {
        setContentView(R.layout.activity_new_login);
    }

    @Override
    public void initView() {
        isEnableBaseStatusBarColor = false;
        Eyes.setStatusBarLightModeTwo(this, getResources().getColor(R.color.white_color));
    }

    @Override
    public void initData() {
        // With no extra, this is null, and TextUtils.equals against "new_guide" then simply
        // returns false.
        come_source = getIntent().getStringExtra("come_source");
        id_phone_edit.requestFocus();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initLabel() {

    }

    /**
     * Behaves like the close button (LOGIN_BACK_RESULT, then notifyLoginBack, then finish) and
     * also reports the guide close event when come_source is "new_guide".
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.equals(come_source, "new_guide")) {
            Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.GUIDELOGIN_CLOSEBUTTON_CLICK, "");
        }
        setResult(LOGIN_BACK_RESULT);
        LoginUtils.getInstance().notifyLoginBack();
        finish();
    }

    /**
     * Single handler for all seven clickable views; SmsCodeLoginActivity_ViewBinding wires each of
     * them through a debouncing listener that forwards here.
     */
    @OnClick({R.id.id_check_type_im, R.id.id_id_close_rl, R.id.id_protoco_tv, R.id.id_secret_tv, R.id.id_login_bt, R.id.id_phone_code_tv, R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_check_type_im:
                //切换协议的选中状态
                agreeProtocl();
                break;
            case R.id.id_id_close_rl:
                //关闭按钮
                InputMethodUtils.hideSoftInput(this);
                // The result is set before finish so that the caller receives it when this screen
                // closes.
                setResult(LOGIN_BACK_RESULT);
                LoginUtils.getInstance().notifyLoginBack();
                finish();
                break;
            case R.id.id_protoco_tv:
                //用户协议点击
                Intent aboutIntentPt = new Intent(BaseActivity.context, MallWebViewActivity.class);
                aboutIntentPt.putExtra("web_url", "https://privacy.mall.example/user-agreement.html");
                aboutIntentPt.putExtra("web_title", "用户协议");
                startActivity(aboutIntentPt);
                break;
            case R.id.id_secret_tv:
                //隐私政策点击
                Intent aboutIntentSe = new Intent(BaseActivity.context, MallWebViewActivity.class);
                aboutIntentSe.putExtra("web_url", "https://privacy.mall.example/privacy-policy.html");
                aboutIntentSe.putExtra("web_title", "隐私政策");
                startActivity(aboutIntentSe);
                break;
            case R.id.id_login_bt:
                //登录
                if (TextUtils.equals(come_source, "new_guide")) {
                    Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.GUIDELOGIN_LOGINBUTTON_CLICK, "");
                }
                // Checks run in this order and stop at the first failure: empty phone, phone
                // length other than 11 after trimming, empty code, agreement not ticked. The phone
                // is sent trimmed.
                if (TextUtils.isEmpty(this.id_phone_edit.getText().toString())) {
                    ToastUtils.showToast(id_phone_edit, "手机号不能为空");
                    return;
                }
                if (this.id_phone_edit.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(id_phone_edit, "手机号格式错误");
                    return;
                }

                if (TextUtils.isEmpty(this.id_code_edit.getText().toString())) {
                    ToastUtils.showToast(id_code_edit, "验证码不能为空");
                    return;
                }

                if (!isAgreePro) {
                    ToastUtils.showToast("请勾选同意下方用户协议和隐私政策");
                    return;
                }

                // requestLogin shows its own progress dialog and handles the success, rejection
                // and failure outcomes itself.
                requestLogin();
                break;
            case R.id.id_phone_code_tv:
                //获取验证码
                getPhoneCode();
                break;
            case R.id.rl_setting:
                startActivity(new Intent(this, DisplaySettingActivity.class));
                break;
        }
    }


    /**
     * Last step of the send-code chain, reached from verifyToken only after the captcha token is
     * accepted. It locks the button and shows a progress dialog, skipping the dialog if the
     * activity is finishing, then posts the trimmed number. Both callbacks undo the lock and the
     * dialog.
     */
    private void requestPhoneCode() {
        id_phone_code_tv.setClickable(false);
        if (!isFinishing()) {
            PromptUtils.showProgressDialog(this, "");
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", id_phone_edit.getText().toString().trim());
        ParamsApi.sendSms(map)
                .execute(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestSuccess(ApiResponse2 result, String responseString) {
                        PromptUtils.dismissProgressDialog();
                        id_phone_code_tv.setClickable(true);
                        // On code 200, focus moves to the code field and the button gets a
                        // countdown of 60,000 ms in 1,000 ms ticks, that is 60 ticks. Other codes
                        // show the server message, and a null result shows nothing.
                        if (result != null && result.getCode() == 200) {
                            id_code_edit.requestFocus();
                            ToastUtils.showToast(result.getMsg());
                            new CountDownTimerUtils(id_phone_code_tv, 60 * 1000, 1000).start();
                        } else if (result != null && result.getCode() != 200) {
                            ToastUtils.showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onRequestFailure(String code, String responseString) {
                        PromptUtils.dismissProgressDialog();
                        id_phone_code_tv.setClickable(true);
                    }
                });
    }

    /**
     * Checks connectivity, an empty number and an 11-character length in that order, then shows
     * the captcha dialog. Nothing reaches the SMS endpoint until the captcha succeeds and
     * verifyToken receives 200.
     */
    private void getPhoneCode() {
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast(id_phone_edit, R.string.str_net_error);
        } else {
            if (TextUtils.isEmpty(id_phone_edit.getText())) {
                ToastUtils.showToast(id_phone_edit, "请输入手机号");
            } else if (this.id_phone_edit.getText().toString().trim().length() != 11) {
                ToastUtils.showToast(id_phone_edit, "请输入正确的手机号");
            } else {
                CaptchaDialogUtil.show(SmsCodeLoginActivity.this, new DXCaptchaListener() {
                    @Override
                    public void handleEvent(WebView webview, DXCaptchaEvent event, Map<String, String> validate) {
                        // Only the success event is handled here; every other captcha event is
                        // ignored by this listener.
                        if (event == DXCaptchaEvent.DXCAPTCHA_SUCCESS) {
                            CaptchaDialogUtil.dismiss();
                            String token = validate.get("token");
                            // A missing or empty token ends the chain silently, after the dialog
                            // has already been dismissed.
                            if (!TextUtils.isEmpty(token)) {
                                verifyToken(token);
                            }
                        }
                    }
                });
            }
        }
    }

    //不经过图形验证，直接发送短信验证码
    private void getPhoneCode1() {
        // Runs the same checks as getPhoneCode and then the body of requestPhoneCode inline, with
        // the same button lock, progress dialog and 60-second countdown on code 200.
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.showToast(id_phone_edit, R.string.str_net_error);
        } else {
            if (TextUtils.isEmpty(id_phone_edit.getText())) {
                ToastUtils.showToast(id_phone_edit, "请输入手机号");
            } else if (this.id_phone_edit.getText().toString().trim().length() != 11) {
                ToastUtils.showToast(id_phone_edit, "请输入正确的手机号");
            } else {
                id_phone_code_tv.setClickable(false);
                if (!isFinishing()) {
                    PromptUtils.showProgressDialog(this, "");
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("mobile", id_phone_edit.getText().toString().trim());
                ParamsApi.sendSms(map)
                        .execute(new ResponseCallback<ApiResponse2>() {
                            @Override
                            public void onRequestSuccess(ApiResponse2 result, String responseString) {
                                PromptUtils.dismissProgressDialog();
                                id_phone_code_tv.setClickable(true);
                                if (result != null && result.getCode() == 200) {
                                    id_code_edit.requestFocus();
                                    ToastUtils.showToast(result.getMsg());
                                    new CountDownTimerUtils(id_phone_code_tv, 60 * 1000, 1000).start();
                                } else if (result != null && result.getCode() != 200) {
                                    ToastUtils.showToast(result.getMsg());
                                }
                            }

                            @Override
                            public void onRequestFailure(String code, String responseString) {
                                PromptUtils.dismissProgressDialog();
                                id_phone_code_tv.setClickable(true);
                            }
                        });
            }
        }
    }


    /**
     * Posts the trimmed number and the raw code. The progress dialog is shown here without the
     * isFinishing check used by the SMS request. The keyboard is hidden for the window and for
     * both fields, both before the request and again when the reply arrives.
     */
    private void requestLogin() {
        PromptUtils.showProgressDialog(this, "");

        InputMethodUtils.hideSoftInput(this);
        InputMethodUtils.hideSoftInput(id_code_edit);
        InputMethodUtils.hideSoftInput(id_phone_edit);

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", this.id_phone_edit.getText().toString().trim());
        map.put("code", this.id_code_edit.getText().toString());

        ParamsApi.phpLogin(map)
                .execute(new ResponseCallback<LoginNewResult>() {
                    @Override
                    public void onRequestSuccess(LoginNewResult result, String responseString) {
                        // Push-token registration is requested on every successful transport
                        // reply, before the body's code is examined.
                        ParamsApi.requestPushToken(context);

                        InputMethodUtils.hideSoftInput(SmsCodeLoginActivity.this);
                        InputMethodUtils.hideSoftInput(id_code_edit);
                        InputMethodUtils.hideSoftInput(id_phone_edit);

                        PromptUtils.dismissProgressDialog();
                        // Requires code 200 plus non-null data and result; a 200 reply without
                        // that payload matches neither branch and shows nothing. The token is
                        // stored and login success is announced before the account state is read,
                        // so frozen and removed accounts are also signed in at this point.
                        if (result != null && result.getCode() == 200 && result.getData() != null && result.getData().getResult() != null) {
                            Utils.setLoginToken(result.getData().getResult().getToken());
                            LoginUtils.getInstance().notifyLoginSucess();

                            PromptUtils.dismissProgressDialog();

                            // "frozen" opens a dialog that cannot be cancelled by the back key or
                            // by touching outside it. Its cancel option logs out, opens the shop
                            // home and finishes this screen. Its continue option opens the shop
                            // home and loads user data. The dialog is shown only if the activity
                            // is not finishing.
                            if (TextUtils.equals(result.getData().getResult().getAccount(), "frozen")) {
                                //账户被冻结

                                accountLogOffDialog = new AccountLogOffDialog(SmsCodeLoginActivity.this, new AccountLogOffDialog.onClickListener() {

                                    @Override
                                    public void onClickCancel() {
                                        //取消登录
                                        Utils.logoutApp(SmsCodeLoginActivity.this);
                                        // The logout has already run at this point; HomeActivity
                                        // is opened with IntentType "shop_home".
                                        Intent shopIntent = new Intent(SmsCodeLoginActivity.this, HomeActivity.class);
                                        shopIntent.putExtra("IntentType", "shop_home");
                                        startActivity(shopIntent);
                                        if (accountLogOffDialog != null) {
                                            accountLogOffDialog.dismiss();
                                        }
                                        finish();
                                    }

                                    @Override
                                    public void onClickTag() {
                                        //继续登录
                                        Intent shopIntent = new Intent(SmsCodeLoginActivity.this, HomeActivity.class);
                                        shopIntent.putExtra("IntentType", "shop_home");
                                        startActivity(shopIntent);
                                        // This branch neither sets a result nor finishes this
                                        // screen.
                                        requestUserData();
                                    }
                                });

                                accountLogOffDialog.setCancelable(false);
                                accountLogOffDialog.setCanceledOnTouchOutside(false);
                                if (!isFinishing()) {
                                    accountLogOffDialog.show();
                                }

                            } else if (TextUtils.equals(result.getData().getResult().getAccount(), "remove")) {
                                //注销
                                ToastUtils.showToast("此账号已注销");
                                Utils.logoutApp(SmsCodeLoginActivity.this);
                                Intent shopIntent = new Intent(SmsCodeLoginActivity.this, HomeActivity.class);
                                shopIntent.putExtra("IntentType", "shop_home");
                                startActivity(shopIntent);
                                finish();
                            } else {
                                // An isreg value of "1" marks a first login and opens
                                // InvitCodeActivity with the same come_source. The steps below
                                // still run, so this screen finishes behind the new one.
                                if (result != null && result.getData().getResult().getIsreg() != null && TextUtils.equals(result.getData().getResult().getIsreg(), "1")) {
                                    //首次登陆跳转至输入邀请码界面
                                    Intent shopIntent = new Intent(SmsCodeLoginActivity.this, InvitCodeActivity.class);
                                    shopIntent.putExtra("come_source", come_source);
                                    startActivity(shopIntent);
                                }

                                // Sends five data-change keys so that other parts of the app can
                                // react to the new login.
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.CLOSE_NEW_GUIDE_CREDIT_GOU_KEY);
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RECOMMENT_REFRESH_DATA_KEY);
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.ALY_AUTH_PAGE_WEBVIEW_LOGIN_SUS_KEY);
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.HOME_FULI_TASK_LOGIN_SUS_KEY);
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.JIFEN_LOGIN_SUS_KEY);
                                setResult(LOGIN_SUCC_RESULT);

                                // Hobby data is fetched only when the stored check_interest_tag
                                // flag equals "2".
                                if (TextUtils.equals(AppFlagStore.getInstance().getString("check_interest_tag"), "2")) {
                                    Utils.getUserHobby();
                                }

                                ReportUtils.reportPhpTtadd();

                                //请求用户信息
                                requestUserData();
                                // The user-data request keeps running after finish; its success
                                // callback writes to the caches and uses the activity only as a
                                // context for a redirect.
                                finish();
                            }
                        } else if (result != null && result.getCode() != 200) {
                            ToastUtils.showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onRequestFailure(String code, String responseString) {
                        // The failure message depends on connectivity at the moment of failure:
                        // offline gives the network message, otherwise the server message.
                        PromptUtils.dismissProgressDialog();

                        if (!NetUtils.isNetworkConnected()) {
                            ToastUtils.showToast("网络异常,稍后再试!");
                        } else {
                            ToastUtils.showToast("服务器异常，稍后再试!");
                        }
                    }
                });
    }

    /**
     * Flips isAgreePro and sets the checked or unchecked drawable to match, so the flag and the
     * image stay in step.
     */
    private void agreeProtocl() {
        if (!isAgreePro) {
            isAgreePro = true;
            id_check_type_im.setImageResource(R.drawable.address_checked_icon);
        } else {
            isAgreePro = false;
            id_check_type_im.setImageResource(R.drawable.address_unchecked_icon);
        }
    }

    /**
     * Fetches account details after login. Code 204 sends the user through ShopUtil to the mall
     * home page instead of caching anything. Every other reply is stored under "user_info_data",
     * in memory through CacheHelper and as JSON through AppFlagStore.
     */
    private void requestUserData() {
        ParamsApi.getUserDetail()
                .execute(new ResponseCallback<AccountUserDataResult>() {
                    @Override
                    public void onRequestSuccess(AccountUserDataResult result, String responseString) {
                        if (result != null && result.getCode() == 204) {
                            ShopUtil.shopJumpByUrl(SmsCodeLoginActivity.this, "yxcheersmall://yuexiang/mallHomePage");
                            return;
                        }

                        LogUtil2.logInfo("登录结果：" + responseString);
                        CacheHelper.getInstance().put("user_info_data", result);
                        AppFlagStore.getInstance().putString("user_info_data", GsonUtil.toJson2(result));
                        PromptUtils.dismissProgressDialog();
                    }

                    @Override
                    public void onRequestFailure(String code, String responseString) {
                        PromptUtils.dismissProgressDialog();
                    }
                });
    }

    /**
     * Sends the captcha token as d_token for checking on the server; only code 200 goes on to
     * requestPhoneCode. Other codes show the server message, re-enable the button and dismiss any
     * progress dialog. A null result does nothing.
     */
    private void verifyToken(String token) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("d_token", token);
        ParamsApi.captchaVerify(map)
                .execute(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestSuccess(ApiResponse2 result, String responseString) {
                        if (result != null) {
                            if(result.getCode()==200){
                                requestPhoneCode();
                            }else {
                                ToastUtils.showToast(result.getMsg());
                                id_phone_code_tv.setClickable(true);
                                PromptUtils.dismissProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String code, String responseString) {
                        // On a transport failure, the raw response text is shown as the toast.
                        ToastUtils.showToast(responseString);
                        id_phone_code_tv.setClickable(true);
                        PromptUtils.dismissProgressDialog();
                    }
                });
    }
}

/*
 * Account cancellation warning screen: initData disables the logoff button, then asks acctCancel
 * for the cancellation notice, and on code 200 keeps the protocol URL and shows the notice as HTML
 * in a scrolling text view. Checking the agreement box enables the button; unchecking disables it
 * again. The button sends action "apply" to revokeAcctCancel and opens
 * MallAccountLogOffSuccessActivity on code 200, while the agreement link opens the protocol URL in
 * MallWebViewActivity. Both actions need cancelProtocolUrl, which only a successful notice request
 * sets, so until then or after a failure they show a toast and stop.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.mine.entity.AcctCancelResult;
import com.norlavio.cheersmall.ui.mine.entity.RevokeAcctCancelResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;

public class MallAccountLogOffWarnActivity extends BaseActivity {
    @BindView(R.id.id_agree_logoff_check_cb)
    CheckBox id_agree_logoff_check_cb;
    @BindView(R.id.id_logoff_bt)
    Button id_logoff_bt;
    @BindView(R.id.id_logoff_tv)
    TextView id_logoff_tv;

    /**
     * Stays null until acctCancel returns code 200; TextUtils.isEmpty in onClick treats null and
     * an empty URL alike.
     */
    private String cancelProtocolUrl;

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
        Eyes.setStatusBarLightModeTwo(this,getResources().getColor(R.color.white_color));
    }

    @Override
    public void initData() {
        // Starts unchecked with the button unclickable, disabled and on the inactive background;
        // these calls match the unchecked branch of the checkbox listener, so the two must change
        // together.
        id_agree_logoff_check_cb.setChecked(false);
        id_logoff_bt.setClickable(false);
        id_logoff_bt.setEnabled(false);
        id_logoff_bt.setBackgroundResource(R.drawable.account_logoff_bt_bg);
        // ScrollingMovementMethod lets a notice longer than the view scroll inside the TextView.
        id_logoff_tv.setMovementMethod(ScrollingMovementMethod.getInstance());

        HashMap<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        // The request finishes asynchronously; on failure nothing is shown and cancelProtocolUrl
        // stays null, so later taps hit the toast guard.
        ParamsApi.acctCancel(params).execute(new ResponseCallback<AcctCancelResult>() {
            @Override
            public void onRequestFailure(String s, String s1) {

            }

            @Override
            public void onRequestSuccess(AcctCancelResult acctCancelResult, String s) {
                // A null result is ignored; a non-200 code shows the server's message without
                // storing a URL.
                if (acctCancelResult != null && acctCancelResult.getCode() == 200) {
                    cancelProtocolUrl = acctCancelResult.getData().getResult().getUrl();
                    // Html.fromHtml turns the notice's markup into styled text before it is shown.
                    id_logoff_tv.setText(Html.fromHtml(acctCancelResult.getData().getResult().getMessage()));

                } else if(acctCancelResult != null && acctCancelResult.getCode() != 200){
                    ToastUtils.showToast(acctCancelResult.getMsg());
                }
            }
        });
    }

    @Override
    public void setListener() {
        // Toggles clickable and enabled together and swaps the background drawable, so the
        // button's look always matches whether it accepts taps.
        id_agree_logoff_check_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    id_logoff_bt.setClickable(true);
                    id_logoff_bt.setEnabled(true);
                    id_logoff_bt.setBackgroundResource(R.drawable.account_logoff_bt_bg_pre);
                } else {
                    id_logoff_bt.setClickable(false);
                    id_logoff_bt.setEnabled(false);
                    id_logoff_bt.setBackgroundResource(R.drawable.account_logoff_bt_bg);
                }
            }
        });
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_account_logoff_warn);
    }

    @OnClick({R.id.title_back_img, R.id.back_layout,  R.id.logoff_agreement_tv,R.id.id_logoff_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
            case R.id.back_layout:
                finish();
                break;
            case R.id.id_logoff_bt:
                // Refuses the request when the notice never loaded, shows the fixed toast and
                // returns.
                if (TextUtils.isEmpty(cancelProtocolUrl)) {
                    ToastUtils.showToast("数据异常");
                    return;
                }
                // The progress dialog is dismissed in both callbacks, so it also closes when the
                // request fails.
                PromptUtils.showProgressDialog(this,"");
                HashMap<String, Object> warnParams = new HashMap<>();
                warnParams.put("token", Utils.getToken());
                // The action value "apply" is what this screen sends to revokeAcctCancel.
                warnParams.put("action", "apply");
                ParamsApi.revokeAcctCancel(warnParams).execute(new ResponseCallback<RevokeAcctCancelResult>() {
                    @Override
                    public void onRequestFailure(String s, String s1) {
                        PromptUtils.dismissProgressDialog();
                    }

                    @Override
                    public void onRequestSuccess(RevokeAcctCancelResult revokeAcctCancelResult, String s) {
                        PromptUtils.dismissProgressDialog();
                        if (revokeAcctCancelResult != null && revokeAcctCancelResult.getCode() == 200) {
                            // This screen is not finished here and stays beneath the success
                            // screen.
                            startActivity(new Intent(MallAccountLogOffWarnActivity.this, MallAccountLogOffSuccessActivity.class));
                        } else if( revokeAcctCancelResult != null && revokeAcctCancelResult.getCode() != 200 && !TextUtils.isEmpty(revokeAcctCancelResult.getMsg())){
                            ToastUtils.showToast(revokeAcctCancelResult.getMsg());
                        }
                    }
                });
                break;
            case R.id.logoff_agreement_tv:
                if (TextUtils.isEmpty(cancelProtocolUrl)) {
                    ToastUtils.showToast("数据异常");
                    return;
                }

                // The web view receives its title and address through the "web_title" and
                // "web_url" extras.
                Intent intent = new Intent(MallAccountLogOffWarnActivity.this, MallWebViewActivity.class);
                intent.putExtra("web_title","好物优选App账号注销协议");
                intent.putExtra("web_url",cancelProtocolUrl);
                startActivity(intent);
                break;
        }
    }
}

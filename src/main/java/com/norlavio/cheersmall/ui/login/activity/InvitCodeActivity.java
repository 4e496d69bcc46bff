/*
 * Screen shown after a first login for entering an optional invitation code. The close area skips
 * the step and finishes the activity. The submit button rejects blank input, then posts the
 * trimmed code and waits on a progress dialog. The reply either finishes the screen on success or
 * writes a message into the single error TextView, which starts hidden and is reused for every
 * error.
 */
package com.norlavio.cheersmall.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.login.entity.SubmitInvitationResult;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.MobclickAgentConstent;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;

/**
 * 描    述：首次登录后输入邀请码，可跳过
 */
public class InvitCodeActivity extends BaseActivity {

    @BindView(R.id.id_invitation_edit)
    EditText id_invitation_edit;

    @BindView(R.id.id_invitecode_error_tv)
    TextView id_invitecode_error_tv;

    private String come_source;

    @Override
    public void setView() {
        setContentView(R.layout.activity_invit_code);
    }

    @Override
    public void initView() {
        // Hidden at start so no error shows until showError makes it visible.
        id_invitecode_error_tv.setVisibility(View.GONE);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        come_source = getIntent().getStringExtra("come_source");
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.id_id_close_rl, R.id.id_login_bt})
    public void onClick(View view) {
        // Both ids are bound by @OnClick, so only the close area and the submit button reach this
        // switch.
        switch (view.getId()) {
            case R.id.id_id_close_rl:
                //跳过
                Utils.reqesutReportAgent(this, MobclickAgentConstent.LOGIN_NO_INVITE_CODE, "");
                InputMethodUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.id_login_bt:
                // Trimmed, so a code of only spaces counts as empty and is rejected before any
                // request.
                String code = id_invitation_edit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showError("请输入邀请码");
                    return;
                }
                // The write-code event is reported only once the input passes the empty check.
                Utils.reqesutReportAgent(this, MobclickAgentConstent.LOGIN_WRITE_INVITE_CODE, "");
                submitCode(code);
                break;
        }
    }

    private void submitCode(String code) {
        // Progress dialog opened here; each callback branch dismisses it first so it never
        // outlives the request.
        PromptUtils.showProgressDialog(this, "");
        ParamsApi.submitInvitationCode(code).execute(new ResponseCallback<SubmitInvitationResult>() {
            @Override
            public void onRequestSuccess(SubmitInvitationResult result, String responseString) {
                PromptUtils.dismissProgressDialog();
                // A null result is treated like a rejected code, so a bad body shows the retry
                // message rather than crashing.
                if (result != null && result.isSuccess()) {
                    ToastUtils.showToast("邀请码提交成功");
                    // Keyboard hidden before finish, the same as in the skip path.
                    InputMethodUtils.hideSoftInput(InvitCodeActivity.this);
                    finish();
                } else {
                    showError("邀请码错误，请重新输入");
                }
            }

            @Override
            public void onRequestFailure(String code, String responseString) {
                PromptUtils.dismissProgressDialog();
                // Transport failures get the shared network-error string instead of the wrong-code
                // text, so the user can tell the two apart.
                showError(getString(R.string.str_net_error));
            }
        });
    }

    /**
     * All errors share one TextView, so each message replaces the last one.
     */
    private void showError(String text) {
        id_invitecode_error_tv.setText(text);
        id_invitecode_error_tv.setVisibility(View.VISIBLE);
    }
}

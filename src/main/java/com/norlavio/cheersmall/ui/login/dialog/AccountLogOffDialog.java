/*
 * Shows a confirm/cancel dialog whose confirm button asks the server to revoke the user's pending
 * account cancellation and reports the outcome to a caller-supplied listener. The constructor
 * routes both buttons to this class's onClick. On confirm, a progress dialog is shown and the
 * token plus the action "revoke" are sent through ParamsApi. A 200 result calls onClickTag before
 * the dialog closes, while cancel only forwards to onClickCancel.
 */
package com.norlavio.cheersmall.ui.login.dialog;

import android.content.Context;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.mine.entity.RevokeAcctCancelResult;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;

public class AccountLogOffDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Receives both button outcomes; if it is null, neither button does anything.
     */
    private onClickListener listener;
    /**
     * Kept so the progress dialog can be shown against the same context during the request.
     */
    private Context context;

    public AccountLogOffDialog(Context context, onClickListener listener) {
        super(context, R.layout.account_logoff_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;
        findViewById(R.id.dialog_tag_tv).setOnClickListener(this);
        findViewById(R.id.dialog_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tag_tv: //确定
                // With no listener, confirm sends no request at all.
                if (listener != null) {
                    //撤销正在用户注销申请
                    PromptUtils.showProgressDialog(context, "");
                    HashMap<String, Object> requestMap = new HashMap<>();
                    requestMap.put("token", Utils.getToken());
                    requestMap.put("action", "revoke");
                    ParamsApi.revokeAcctCancel(requestMap).enqueue(new ResponseCallback<RevokeAcctCancelResult>() {
                        @Override
                        public void onRequestSuccess(RevokeAcctCancelResult revokeAcctCancelResult, String message) {
                            PromptUtils.dismissProgressDialog();
                            // Only code 200 counts as revoked. Any other code shows the server's
                            // message as a toast, and a null result shows nothing. In all three
                            // cases the dialog is then dismissed.
                            if (null != revokeAcctCancelResult && revokeAcctCancelResult.getCode() == 200) {
                                listener.onClickTag();
                            } else if (null != revokeAcctCancelResult && revokeAcctCancelResult.getCode() != 200) {
                                ToastUtils.showToast(revokeAcctCancelResult.getMsg());
                            }
                            dismiss();
                        }

                        @Override
                        public void onRequestFailure(String errorCode, String errorMessage) {
                            // On failure only the progress dialog is hidden; the confirm dialog
                            // stays open and the listener is not called.
                            PromptUtils.dismissProgressDialog();
                        }
                    });
                }

                break;
            case R.id.dialog_cancel_tv: //取消
                if (listener != null) {
                    // The dialog is not dismissed here; closing it after cancel is left to the
                    // listener.
                    listener.onClickCancel();
                }
                break;
        }
    }

    /**
     * onClickTag fires only after a successful revoke, and onClickCancel only when cancel is
     * tapped.
     */
    public interface onClickListener {
        public void onClickTag();

        public void onClickCancel();
    }
}

/*
 * Shows the dialog_statement layout with an agree and a cancel button, and reports the choice to a
 * listener after closing itself.
 */
package com.norlavio.cheersmall.ui.splash.dialog;

import android.content.Context;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

/**
 * 首次启动的用户协议与隐私政策声明：同意后继续启动，不同意则退出
 */
public class StatementDialog extends BaseDialog implements View.OnClickListener {

    public interface onClickListener {
        /** 同意 */
        void onClickTag();

        /** 不同意 */
        void onClickCancel();
    }

    /**
     * Must be non-null, since onClick calls it without checking.
     */
    private final onClickListener listener;

    public StatementDialog(Context context, onClickListener listener) {
        super(context, R.layout.dialog_statement);
        this.listener = listener;
        findViewById(R.id.statement_agree_bt).setOnClickListener(this);
        findViewById(R.id.statement_cancel_bt).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Any click that is not the agree button, which here can only be the cancel button, goes
        // to onClickCancel.
        if (v.getId() == R.id.statement_agree_bt) {
            listener.onClickTag();
        } else {
            listener.onClickCancel();
        }
    }
}

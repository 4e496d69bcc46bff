/*
 * Tells the user that points were collected, with a message the caller sets through setContent
 * after construction. The dialog's only control is the cancel button, which dismisses it.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

/**
 * 积分领取成功弹窗
 *
 */
public class GetCreditAdvanceDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private onClickListener listener;
    private final TextView id_enter_edit;
    private final Button dialog_cancel;

    public GetCreditAdvanceDialog(Context context,  onClickListener listener) {
        super(context, R.layout.get_credit_advance_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;

        id_enter_edit = findViewById(R.id.id_enter_edit);
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Replaces the layout's text in id_enter_edit. It can be called before or after show, because
     * the view is bound in the constructor.
     */
    public void setContent(String content) {
        id_enter_edit.setText(content);
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}

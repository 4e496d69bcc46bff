/*
 * Shows a popup from the notify_dialog layout with a close area and an open button, and reports
 * which one was tapped through the caller's onClickListener. The constructor wires both views to
 * this dialog's own onClick, which routes by view id. The close area calls onClickCancel when a
 * listener exists and then always dismisses. The open button calls onClickTag and dismisses inside
 * that same null check.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

public class NotifyDialog extends BaseDialog implements View.OnClickListener {

    private final RelativeLayout id_notify_close_rl;
    private final Button id_open_notify_bu;
    private Context context;

    public static interface onClickListener{
        void onClickTag();
        void onClickCancel();
    }

    private onClickListener listener;
    public NotifyDialog(Context context, onClickListener listener) {
        super(context, R.layout.notify_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme); //设置窗口弹出动画
        this.listener = listener;
        // Views are looked up only after super has been given the layout resource, and the casts
        // assume these ids hold those widget types.
        id_notify_close_rl = (RelativeLayout) findViewById(R.id.id_notify_close_rl);
        id_open_notify_bu = (Button) findViewById(R.id.id_open_notify_bu);

        id_notify_close_rl.setOnClickListener(this);
        id_open_notify_bu.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_notify_close_rl:
                if (listener != null) {
                    listener.onClickCancel();
                }
                dismiss();
                break;
            case R.id.id_open_notify_bu:
                if (listener != null) {
                    listener.onClickTag();
                    dismiss();
                }
                break;
        }
    }

}

/*
 * Shows a popup from the phone_permission_view layout that asks the user to allow the phone
 * permission, with a confirm button and a cancel button. Each button calls the matching method on
 * the caller's onClickListener, onClickTag or onClickCancel, and the dialog dismisses itself
 * inside the same null check, after that call returns.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

public class PhonePermissionDialog extends BaseDialog implements View.OnClickListener {

    private final Button dialog_tag;
    private final Button dialog_cancel;
    private final TextView id_enter_edit;
    private Context context;

    public static interface onClickListener{
        void onClickTag();
        void onClickCancel();
    }

    private onClickListener listener;


    public PhonePermissionDialog(Context context, onClickListener listener) {
        super(context, R.layout.phone_permission_view);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);  //设置窗口弹出动画
        this.listener = listener;
        dialog_tag = (Button) findViewById(R.id.dialog_tag);
        dialog_cancel = (Button) findViewById(R.id.dialog_cancel);
        dialog_tag.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);

        id_enter_edit = (TextView) findViewById(R.id.id_enter_edit);

        // The prompt is set in code here and replaces whatever the layout gives id_enter_edit; it
        // says device information is needed and asks the user to allow the phone entry under
        // permissions.
        id_enter_edit.setText("需要获取您的设备信息，才能更精准的推荐哦，在权限-电话中点击允许");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                if (listener != null) {
                    listener.onClickCancel();
                    dismiss();
                }
                break;
            case R.id.dialog_tag:
                if (listener != null) {
                    listener.onClickTag();
                    dismiss();
                }
                break;
        }
    }

}

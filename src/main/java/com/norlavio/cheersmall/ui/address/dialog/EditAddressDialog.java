/*
 * Shows a confirmation dialog built from the edit_address_dialog layout, with a message, a confirm
 * button and a cancel button, and reports which button was tapped to the caller's listener. The
 * constructor looks up the three views and wires both buttons to onClick, so the setters work at
 * any time after construction.
 */
package com.norlavio.cheersmall.ui.address.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

public class EditAddressDialog extends BaseDialog implements View.OnClickListener{
    private final TextView dialog_tag;
    private final TextView dialog_cancel;

    private onClickListener listener;
    private final TextView id_enter_edit;

    private Context context;

    public EditAddressDialog(Context context, onClickListener listener) {
        super(context, R.layout.edit_address_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;
        dialog_tag = (TextView) findViewById(R.id.dialog_tag);
        dialog_cancel = (TextView) findViewById(R.id.dialog_cancel);

        dialog_tag.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);
        id_enter_edit = (TextView) findViewById(R.id.id_enter_edit);
    }

    @Override
    public void onClick(View v) {
        // Each button calls the listener first and then dismisses; when the listener is null, a
        // tap does nothing and the dialog stays open.
        switch (v.getId()) {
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

    public void setCancelContent(String cancelStr) {
        dialog_cancel.setText(cancelStr);
    }

    public void setConfirmContent(String confirmStr) {
        dialog_tag.setText(confirmStr);
    }

    public void setContent(String content) {
        id_enter_edit.setText(content);
        // Only this exact string triggers the style change, and it is the text the address
        // fragment's delete action passes. The hex color and bold face are applied to both
        // buttons. Any other text keeps the layout's styling, and nothing here resets a style once
        // it is applied.
        if (content.equals("是否确定删除该地址？")) {
            dialog_cancel.setTextColor(Color.parseColor("#FE624A"));
            dialog_tag.setTextColor(Color.parseColor("#FE624A"));
            dialog_cancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            dialog_tag.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}

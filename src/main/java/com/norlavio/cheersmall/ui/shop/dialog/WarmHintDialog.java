/*
 * Shows a hint dialog with a title, message text, and OK and cancel buttons, and reports the
 * choice through the onClickListener passed to the constructor. Views are bound in the
 * constructor, so the text setters work any time after construction. Each button calls its
 * matching listener method and then closes the dialog.
 */
package com.norlavio.cheersmall.ui.shop.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

/**
 * 描述： 温馨提示dialog
 */
public class WarmHintDialog extends BaseDialog implements View.OnClickListener {
    private TextView title;
    private TextView hintContentTv;
    private Button okBtn;
    private Button cancelBtn;
    private Context context;
    private onClickListener listener;

    public WarmHintDialog(Context context, onClickListener listener) {
        super(context, R.layout.warm_hint_dialog);
        this.context = context;
        // 设置对话框动画
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;
        title = (TextView) findViewById(R.id.title);
        hintContentTv = (TextView) findViewById(R.id.hint_content);
        okBtn = (Button) findViewById(R.id.dialog_ok);
        cancelBtn = (Button) findViewById(R.id.dialog_cancel);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_ok:
                // Both buttons dismiss only when a listener exists; with a null listener, taps
                // leave the dialog open.
                if (listener!=null){
                    listener.onClickOk();
                    dismiss();
                }
                break;

            case R.id.dialog_cancel:
                if (listener!=null){
                    listener.onClickCancel();
                    dismiss();
                }
                break;
        }
    }

    public void setCancelContent(String cancelContent) {
        cancelBtn.setText(cancelContent);
    }

    public void setConfirmContent(String confirmContent) {
        okBtn.setText(confirmContent);
    }


    /**
     * Sets only the message body; the title view has no setter here and keeps the text from the
     * layout.
     */
    public void setContent(String text) {
        this.hintContentTv.setText(text);
    }

    public interface onClickListener {
        void onClickOk();

        void onClickCancel();
    }
}

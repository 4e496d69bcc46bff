/*
 * Confirmation dialog built on BaseDialog with a confirm button and a cancel button, both sent
 * through one onClick that picks the matching onClickListener callback by view id. The dialog
 * dismisses itself only after a callback has run, so with a null listener neither button closes
 * it.
 */
package com.norlavio.cheersmall.ui.shoppingcar.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

public class ProductDeleteDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private final Button dialog_tag;
    private final Button dialog_cancel;
    private onClickListener listener;

    public ProductDeleteDialog(Context context, onClickListener listener) {
        super(context, R.layout.product_delete_dialog);
        this.context = context;
        // Window enter and exit animations come from the AppDialogTheme style.
        this.getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;
        dialog_tag = findViewById(R.id.dialog_tag);
        dialog_cancel = findViewById(R.id.dialog_cancel);
        dialog_tag.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tag:
                // The callback runs before dismiss, so it runs while the dialog is still showing.
                if (listener != null) {
                    listener.onClickTag();
                    dismiss();
                }
                break;
            case R.id.dialog_cancel:
                if (listener != null) {
                    listener.onClickCancel();
                    dismiss();
                }
                break;
        }
    }

    public interface onClickListener {
        void onClickTag();
        void onClickCancel();
    }

}

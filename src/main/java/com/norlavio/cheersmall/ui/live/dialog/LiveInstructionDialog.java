/*
 * Confirmation dialog that shows an optional title in corner brackets and offers delete and cancel
 * buttons, passing each click on to the caller's listener.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

public class LiveInstructionDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private onClickListener listener;
    public interface onClickListener {
        void onClickDelete();
        void onClickCancel();
    }

    public LiveInstructionDialog(Context context, String title, onClickListener listener) {
        super(context, R.layout.live_instuction_dialog);
        this.listener = listener;
        this.context = context;

        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        TextView id_tv_title = (TextView) findViewById(R.id.id_tv_title);
        // A null or empty title gives an empty label rather than bare brackets.
        id_tv_title.setText(TextUtils.isEmpty(title) ? "" : "「" + title + "」");

        View delete = findViewById(R.id.dialog_delete);
        delete.setOnClickListener(this);

        View cancel = findViewById(R.id.dialog_cancel);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button calls its listener method first and then dismisses; with a null listener,
        // neither button closes the dialog.
        switch (v.getId()) {
            case R.id.dialog_delete:
                if(listener != null) {
                    listener.onClickDelete();
                    dismiss();
                }
                break;
            case R.id.dialog_cancel:
                if(listener != null) {
                    listener.onClickCancel();
                    dismiss();
                }
                break;
        }
    }
}

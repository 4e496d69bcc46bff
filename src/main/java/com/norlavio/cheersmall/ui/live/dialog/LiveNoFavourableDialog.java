/*
 * Dialog with two buttons in which every close path stores true under Constant.LIVE_GUANZAN in
 * AppFlagStore. Only the id_bu_yaoqing button reaches the caller's listener.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

public class LiveNoFavourableDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private onClickListener listener;

    private final Button dialog_cancel;

    public interface onClickListener {
        void onClickYao();
        void onClickCancel();

    }

    private final Button id_bu_yaoqing;
    public LiveNoFavourableDialog(Context context, onClickListener listener) {
        super(context, R.layout.live_no_favourable_dialog);
        this.listener = listener;
        this.context = context;

        getWindow().setWindowAnimations(R.style.AppDialogTheme);


        dialog_cancel = (Button) findViewById(R.id.dialog_cancel);
        id_bu_yaoqing = (Button) findViewById(R.id.id_bu_yaoqing);

        dialog_cancel.setOnClickListener(this);
        id_bu_yaoqing.setOnClickListener(this);

        // Runs on every dismissal, including ones not made through the buttons, so the flag is
        // written however the dialog closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                AppFlagStore.getInstance().putBoolean(Constant.LIVE_GUANZAN, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_bu_yaoqing:
                // With a null listener this button does nothing, not even dismiss, while cancel
                // below dismisses regardless.
                if(listener != null) {
                    // The flag is written here before dismiss and then written again by the
                    // dismiss listener.
                    AppFlagStore.getInstance().putBoolean(Constant.LIVE_GUANZAN, true);
                    listener.onClickYao();
                    dismiss();
                }
                break;
            case R.id.dialog_cancel:
                AppFlagStore.getInstance().putBoolean(Constant.LIVE_GUANZAN, true);
                dismiss();
                break;

        }
    }
}

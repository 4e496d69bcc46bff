/*
 * A two-button prompt built on BaseDialog: the invite button reports onClickYao to the listener
 * and then closes, while cancel closes without any callback.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

public class LiveToWebViewDialog extends BaseDialog implements View.OnClickListener {
    private final Button dialog_cancel;
    private final Button id_bu_yaoqing;

    private onClickListener listener;
    private Context context;
    public LiveToWebViewDialog(Context context, onClickListener listener) {
        super(context, R.layout.live_to_webview_dialog);
        this.listener=listener;
        this.context = context;


        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        dialog_cancel = ((Button) findViewById(R.id.dialog_cancel));
        id_bu_yaoqing = ((Button) findViewById(R.id.id_bu_yaoqing));


        dialog_cancel.setOnClickListener(this);
        id_bu_yaoqing.setOnClickListener(this);

    }

   public interface onClickListener{
       void onClickCancel();
       void onClickYao();
   }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.id_bu_yaoqing:
                // With a null listener the invite press neither calls back nor dismisses, leaving
                // the dialog open.
                if (listener != null) {
                    listener.onClickYao();
                    dismiss();

                }
                break;
            case R.id.dialog_cancel:
                dismiss();
                break;
        }
    }
}

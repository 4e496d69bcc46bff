/*
 * Dialog with a single button that finishes the hosting live activity, giving the user a way to
 * leave the live screen from here.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.live.activity.MallLiveActivity;

public class LiveNetDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private onClickListener listener;
    public interface onClickListener {
        void onClickDelete();
        void onClickCancel();
    }

    private Button id_bu;
    /**
     * The context must be a MallLiveActivity, because the button handler casts it; any other
     * context makes the click throw ClassCastException.
     */
    public LiveNetDialog(Context context, onClickListener listener) {
        super(context, R.layout.live_net_dialog);
        this.listener = listener;
        this.context = context;

        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        id_bu = (Button) findViewById(R.id.id_bu);
        id_bu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_bu:
                ((MallLiveActivity) context).finish();
                break;

        }
    }
}

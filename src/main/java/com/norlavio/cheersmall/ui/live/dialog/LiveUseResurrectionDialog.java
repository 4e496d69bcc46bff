/*
 * A prompt offering to use a resurrection card that closes itself after 5 seconds unless a button
 * is pressed first. Creating it clears two stored resurrection flags; pressing either button
 * cancels the pending timeout message. A single dismiss listener decides the outcome from two
 * click flags: LIVE_GUANZAN is stored as true unless only the use-card button was pressed, and a
 * close with no button pressed also calls onNeverClick.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.net.util.DataCache.AppFlagStore;

import java.lang.ref.WeakReference;

public class LiveUseResurrectionDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Message id for the delayed auto-close; the same id must be passed to removeMessages so a
     * button press cancels the timeout.
     */
    private int WHAT_RESULT_LIVEUSERESURRECTION =109;

    private final Button dialog_cancel;
    private final Button dialog_use_kown;
    private final TextView id_tv_title;
    private final LiveUseResurrectionDialogHandler liveUseResurrectionDialogHandler;


    private onClickListener listener;
    private Context context;
    private String last_type;
    /**
     * isClickOne records a cancel press and isClickTwo a use-card press; the dismiss listener
     * reads both.
     */
    private boolean isClickOne = false;
    private boolean isClickTwo = false;
    public LiveUseResurrectionDialog(Context context, String last_type, onClickListener listener) {
        super(context, R.layout.live_use_resurrec_dialog);
        this.listener=listener;
        this.context = context;
        this.last_type = last_type;

        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        dialog_cancel = ((Button) findViewById(R.id.dialog_cancel));
        dialog_use_kown = ((Button) findViewById(R.id.dialog_use_kown));
        id_tv_title = ((TextView) findViewById(R.id.id_tv_title));



        dialog_cancel.setOnClickListener(this);
        dialog_use_kown.setOnClickListener(this);


        // Removed on every construction, so values left from an earlier prompt do not survive into
        // this one.
        AppFlagStore.getInstance().remove(Constant.LIVE_SUB_RESURRECTION);
        AppFlagStore.getInstance().remove(Constant.LIVE_SUB_RESURRECTION_USE_NUMBER);


        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                    // Parsed as (neither clicked) || cancel clicked. Timeout with no click: true,
                    // flag stored and onNeverClick fires. Cancel: true, flag stored, no
                    // onNeverClick. Use-card only: false, nothing happens.
                    if(!isClickOne && !isClickTwo || isClickOne){
                        AppFlagStore.getInstance().putBoolean(Constant.LIVE_GUANZAN,true);

                        if(!isClickOne && !isClickTwo){
                            if(listener!=null){
                                listener.onNeverClick();
                            }
                        }

                    }
            }
        });
        liveUseResurrectionDialogHandler = new LiveUseResurrectionDialogHandler(this);
        // Auto-close after 5000 ms; when it fires, the dismiss listener sees no clicks and takes
        // the onNeverClick path.
        liveUseResurrectionDialogHandler.sendEmptyMessageDelayed(WHAT_RESULT_LIVEUSERESURRECTION,5000);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.dialog_use_kown:
                isClickTwo = true;
                // Disabled at once so repeated taps cannot call onClickUseCard twice while the
                // dialog closes; dismiss itself happens only if a listener is set.
                dialog_use_kown.setClickable(false);
                dialog_use_kown.setEnabled(false);
                if (liveUseResurrectionDialogHandler != null) {
                    liveUseResurrectionDialogHandler.removeMessages(WHAT_RESULT_LIVEUSERESURRECTION);
                }
                if (listener != null) {
                    listener.onClickUseCard();
                    dismiss();
                }
                break;
            case R.id.dialog_cancel:
                isClickOne = true;
                if (listener != null) {
                    // Stored here before onClickCancel so the callback already sees the flag; the
                    // dismiss listener stores it again because isClickOne is now true.
                    AppFlagStore.getInstance().putBoolean(Constant.LIVE_GUANZAN,true);
                    listener.onClickCancel();
                }
                if (liveUseResurrectionDialogHandler != null) {
                    liveUseResurrectionDialogHandler.removeMessages(WHAT_RESULT_LIVEUSERESURRECTION);
                }
                dismiss();
                break;
        }
    }

   public interface onClickListener{
       void onClickCancel();
       void onClickUseCard();
       void onNeverClick();
   }



    private class LiveUseResurrectionDialogHandler extends Handler {

        /**
         * Held weakly, but handleMessage closes the enclosing dialog directly through the inner
         * class rather than through this reference.
         */
        private WeakReference<LiveUseResurrectionDialog> liveAnswerViewWeakReference;

        public LiveUseResurrectionDialogHandler(LiveUseResurrectionDialog liveAnswerView) {
            liveAnswerViewWeakReference = new WeakReference<LiveUseResurrectionDialog>(liveAnswerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            dismiss();

        }
    }


}

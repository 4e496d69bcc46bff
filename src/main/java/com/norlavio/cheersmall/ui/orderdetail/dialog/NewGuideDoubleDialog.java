/*
 * Two-button guide dialog that passes taps to a listener supplied by the caller. The tag button
 * calls onClickTag and the cancel button calls onClickCancel. Each tap also sends an analytics
 * event through Utils.reqesutReportAgent before the dialog closes. Button labels and the body text
 * are set through the setters after construction.
 */
package com.norlavio.cheersmall.ui.orderdetail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

/**
 * 新手引导
 */
public class NewGuideDoubleDialog extends BaseDialog implements View.OnClickListener {

    private final Button dialog_tag;

    private final Button dialog_cancel;
    private final TextView id_enter_edit;
    private onClickListener listener;
    private Context context;

    public NewGuideDoubleDialog(Context mContext, onClickListener listener) {
        super(mContext, R.layout.new_duide_double_dialog);
        context = mContext;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        this.listener = listener;
        dialog_tag = (Button) findViewById(R.id.dialog_tag);
        dialog_cancel = (Button) findViewById(R.id.dialog_cancel);
        dialog_tag.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);
        id_enter_edit = (TextView) findViewById(R.id.id_enter_edit);
    }

    @Override
    public void onClick(View view) {
        // Both branches act only when a listener was given; with a null listener a tap neither
        // reports, calls back nor dismisses, so the dialog stays open.
        switch (view.getId()) {
            case R.id.dialog_tag:
                if (listener != null) {
                    listener.onClickTag();
                    // The tag event is reported after the listener runs, while the cancel event
                    // below is reported before it.
                    Utils.reqesutReportAgent(context,
                            MobclickAgentReportConstent.GUIDEORDERDETAILSPOPUP_DISCOUNTBUYBUTTON_CLICK, "");
                    dismiss();
                }
                break;
            case R.id.dialog_cancel:
                if (listener != null) {
                    Utils.reqesutReportAgent(context,
                            MobclickAgentReportConstent.GUIDEORDERDETAILSPOPUP_ABANDONBUTTON_CLICK, "");
                    listener.onClickCancel();
                    dismiss();
                }
                break;
        }
    }

    public void setCancelContent(String right_str) {
        dialog_cancel.setText(right_str);
    }

    public void setConfirmContent(String left_str) {
        dialog_tag.setText(left_str);
    }

    public void setContent(String content) {
        id_enter_edit.setText(content);

    }


    /**
     * Callbacks for the two buttons; each one runs before the dialog dismisses itself.
     */
    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}

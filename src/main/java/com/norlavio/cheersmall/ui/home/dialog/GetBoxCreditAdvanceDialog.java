/*
 * Confirms that treasure-box points were collected. The constructor binds a title text, a
 * points-count text and a layout whose tap dismisses the dialog. The caller then fills the two
 * texts through setTitleContent and setCreditCount, before or after show, since the views are
 * bound at construction.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 领取宝箱积分成功弹窗
 *
 */
public class GetBoxCreditAdvanceDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private onClickListener listener;
    private TextView id_enter_edit;
    private TextView id_credit_count_tv;
    private AutoRelativeLayout get_box_credit_advance_arll;

    public GetBoxCreditAdvanceDialog(Context context,  onClickListener listener) {
        super(context, R.layout.get_box_credit_advance_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;

        id_enter_edit = findViewById(R.id.id_enter_edit);
        // The field holds the points total view with id box_credit_advance_sum_tvid, not a view
        // named after the field.
        id_credit_count_tv=findViewById(R.id.box_credit_advance_sum_tvid);
        get_box_credit_advance_arll=findViewById(R.id.get_box_credit_advance_arll);
        get_box_credit_advance_arll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This layout is the only clickable view, and tapping anywhere on it closes the
            // dialog.
            case R.id.get_box_credit_advance_arll:
               dismiss();
                break;
        }
    }

    public void setCreditCount(String content) {
        id_credit_count_tv.setText(content);
    }

    public void setTitleContent(String content) {
        id_enter_edit.setText(content);
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}

/*
 * Shows gift card usage rule text in a dialog built from BaseDialog; the caller sets the text
 * through setRule, and the OK button dismisses it.
 */
package com.norlavio.cheersmall.ui.orderdetail.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;

/**
 * 使用规则
 */
public class GiftCardRuleDialog extends BaseDialog implements View.OnClickListener {

    TextView dialog_ok;
    TextView tv_rule;

    public GiftCardRuleDialog(Context mContext) {
        super(mContext, R.layout.gift_card_rule_dialog);
        getWindow().setWindowAnimations(R.style.AppDialogTheme);

        dialog_ok = (TextView) findViewById(R.id.dialog_ok);
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        dialog_ok.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_ok:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Can be called before or after show, because the text view is bound in the constructor.
     */
    public void setRule(String rule) {
        tv_rule.setText(rule);
    }
}

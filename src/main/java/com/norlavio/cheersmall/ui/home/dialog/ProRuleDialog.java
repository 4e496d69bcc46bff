/*
 * Shows a rules popup from the proly_rule_layout_dialog layout that cannot be closed with back or
 * an outside tap, only with its two text buttons. Either button dismisses the popup and then
 * stores the flag pro_rule_show as 1 in AppFlagStore.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.net.util.DataCache.AppFlagStore;

public class ProRuleDialog extends BaseDialog implements View.OnClickListener {

    TextView dialog_ok;
    TextView dialog_look;
    public ProRuleDialog(Context context) {
        super(context, R.layout.proly_rule_layout_dialog);
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        dialog_ok = (TextView) findViewById(R.id.dialog_ok);
        dialog_ok.setOnClickListener(this);

        dialog_look = (TextView) findViewById(R.id.dialog_look);
        dialog_look.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // There is no break here, so dialog_look falls through into the dialog_ok branch and
            // both buttons take the same path.
            case R.id.dialog_look:

            case R.id.dialog_ok:
                dismiss();
                AppFlagStore.getInstance().put("pro_rule_show", "1");
                break;
        }
    }
}

/*
 * Shows the result of a sign-in that earned credit, following the same flow as the coupon variant.
 * The caller constructs it with the hosting fragment and calls setSigninData to fill the message.
 * On confirm, it opens a TaskListDialog and then closes through onDismiss. setDialogWindowBg is
 * called with 0.8 in initViews and with 0 in onDismiss.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.fragment.HomeTaskFragment;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignResult;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;

public class SigninDialog extends Dialog implements View.OnClickListener{

    private Context mParentContext;

    private TextView tv_siginin;

    private TextView tv_got_it;
    private HomeTaskFragment fragment;

    public SigninDialog(Context context, HomeTaskFragment fragment) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        this.fragment = fragment;
        setContentView(R.layout.view_task_center_signin);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        tv_siginin = (TextView) findViewById(R.id.tv_siginin);
        tv_got_it = (TextView) findViewById(R.id.tv_got_it);
        tv_got_it.setOnClickListener(this);
        TaskCenterUtils.setDialogWindowBg(this, 0.8f);
    }


    private void onDismiss() {
        TaskCenterUtils.setDialogWindowBg(this, 0);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_got_it:
                // The stored fragment is handed on, and the new dialog is shown before this one is
                // dismissed.
                new TaskListDialog(getContext(), fragment).show();
                onDismiss();
                break;
        }
    }

    /**
     * sign_days and credit are inserted as returned, with no null substitution, each inside a font
     * tag. For 3 days and 10 credit, Html.fromHtml renders both numbers in the highlight color.
     */
    public void setSigninData(TaskCenterSignResult.Result signinData) {
        String days = signinData.getSign_days();
        String incentive = signinData.getCredit();
        tv_siginin.setText(Html.fromHtml("连续签到第<font color='#FC6D09'>" + days + "</font>天，获得<font color='#FC6D09'>" + incentive + "</font>积分奖励。"));
    }

}

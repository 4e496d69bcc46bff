/*
 * Shows the result of a sign-in that earned a coupon and moves on to the task list when the user
 * confirms. The caller constructs it with the hosting HomeTaskFragment and then calls
 * setSigninData to fill the texts; the constructor runs initViews first, which setSigninData
 * needs. Pressing the confirm button shows a new TaskListDialog with the same fragment and then
 * closes this dialog through onDismiss.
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

public class SigninCouponDialog extends Dialog implements View.OnClickListener {

    private Context mParentContext;

    private TextView tv_siginin;

    private TextView tv_got_it;

    private TextView tv_coupon_desc;

    /**
     * Only passed on to the TaskListDialog opened from onClick.
     */
    private HomeTaskFragment fragment;

    public SigninCouponDialog(Context context, HomeTaskFragment fragment) {
        super(context, R.style.AppDialogTheme);
        this.fragment = fragment;
        mParentContext = context;
        setContentView(R.layout.view_task_center_signin_coupon);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        tv_siginin = (TextView) findViewById(R.id.tv_siginin);
        tv_got_it = (TextView) findViewById(R.id.tv_got_it);
        tv_coupon_desc = (TextView) findViewById(R.id.tv_coupon_desc);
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
                // The next dialog is shown before this one is dismissed, using this dialog's own
                // context.
                new TaskListDialog(getContext(),fragment).show();
                onDismiss();
                break;
        }
    }

    /**
     * Null fields are replaced: a null coupon name gives empty text and a null day count gives
     * "0". For a sign_days value of "5", the 5 sits inside a font tag, and Html.fromHtml renders
     * it as highlighted styled text. signinData itself must not be null.
     */
    public void setSigninData(TaskCenterSignResult.Result signinData) {
        String days = signinData.getSign_days();
        String coupon = signinData.getCoupon_name();

        tv_coupon_desc.setText(coupon == null ? "" : coupon);
        days = days == null ? "0" : days;
        tv_siginin.setText(Html.fromHtml("连续签到第<font color='#FC6D09'>" + days + "</font>天，获得<font color='#FC6D09'>优惠券</font>奖励。"));
    }
}

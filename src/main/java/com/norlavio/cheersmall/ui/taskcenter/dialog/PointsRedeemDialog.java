/*
 * Shows a modal points-redeem dialog whose layout holds two groups of views: one with a single
 * confirm button, and one with cancel and redeem buttons. The constructor inflates the layout and
 * wires the three buttons to onClick. onClick sends each button to its own handler, and every
 * handler ends in onDismiss. setDialogWindowBg is called with 0.8 during setup and with 0 in
 * onDismiss, so every button path makes both calls in that order.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;

public class PointsRedeemDialog extends Dialog implements View.OnClickListener {

    private Context mParentContext;

    private RelativeLayout rl_get;

    private TextView tv_get_money;

    private TextView tv_got_it;

    private RelativeLayout rl_redeem;

    private TextView tv_redeem_money;

    private TextView tv_cancel_it;

    private TextView tv_redeem_it;

    /**
     * setContentView must run before initViews, because findViewById only finds views in the
     * layout that has already been inflated.
     */
    public PointsRedeemDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        setContentView(R.layout.view_task_center_points_redeem);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        initViews();
        loadData();
    }

    private void cancelIt() {
        onDismiss();
    }

    private void gotIt() {
        onDismiss();
    }

    private void initViews() {
        rl_get = (RelativeLayout) findViewById(R.id.rl_get);
        tv_get_money = (TextView) findViewById(R.id.tv_get_money);
        tv_got_it = (TextView) findViewById(R.id.tv_got_it);
        tv_got_it.setOnClickListener(this);


        rl_redeem = (RelativeLayout) findViewById(R.id.rl_redeem);
        tv_redeem_money = (TextView) findViewById(R.id.tv_redeem_money);
        tv_cancel_it = (TextView) findViewById(R.id.tv_cancel_it);
        tv_redeem_it = (TextView) findViewById(R.id.tv_redeem_it);
        tv_cancel_it.setOnClickListener(this);
        tv_redeem_it.setOnClickListener(this);


        TaskCenterUtils.setDialogWindowBg(this, 0.8f);
    }

    private void loadData() {

    }

    /**
     * This is the shared close path for all three button handlers, so the call with 0 always runs
     * before dismiss.
     */
    private void onDismiss() {
        TaskCenterUtils.setDialogWindowBg(this, 0);
        dismiss();
    }

    private void redeemIt() {
        onDismiss();
    }


    @Override
    public void onClick(View v) {
        // The three buttons registered in initViews are the only views that reach this switch; any
        // other id falls through with no action.
        switch (v.getId()) {
            case R.id.tv_got_it:
                gotIt();
                break;
            case R.id.tv_cancel_it:
                cancelIt();
                break;
            case R.id.tv_redeem_it:
                redeemIt();
                break;
        }
    }
}

/*
 * Bottom-sheet dialog that shows the price of one recharge package and lets the user choose
 * between the WeChat and Alipay options before paying. The constructor sizes the window, then
 * initView binds the views and registers this dialog as their click listener, then initData writes
 * the price; this order makes the views exist before any text is set. pay_type holds the current
 * choice and is switched by the two option rows. The pay button reads pay_type, logs a report
 * event, posts a VipPayBean under IssueKey.KEY_VIP_RECHARGE through DataChangeNotification, and
 * closes the dialog.
 */
package com.norlavio.cheersmall.ui.recharge.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.recharge.entity.NewRechargeInfo;
import com.norlavio.cheersmall.ui.recharge.entity.VipPayBean;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;

public class RechargeDialog extends BaseDialog implements View.OnClickListener {

    private TextView id_pay_title_number_tv;
    private TextView id_reality_pay_tv;
    private Button id_weixin_pay_bu;
    private Button id_ali_pay_bu;
    private RelativeLayout id_wechat_pay_parent_rl;
    private RelativeLayout id_alypay_parent_rl;
    private ImageView id_wechat_check_im;
    private ImageView id_alypay_check_im;
    private Button id_pay_bt;
    private Context context;
    /**
     * The package being paid for. initData reads its money and the pay button sends its productid,
     * so it must not be null.
     */
    private NewRechargeInfo.Data.Result.Recharge data;

    // 0：微信支付
    // 1：支付宝支付
    private int pay_type = 1;

    public RechargeDialog(Context context, NewRechargeInfo.Data.Result.Recharge data) {
        super(context, R.layout.dialog_vip_recharge);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full display width plus bottom gravity makes the dialog span the screen edge to edge
        // along the bottom.
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        this.data = data;
        this.context = context;
        initView();
        initData();
    }

    private void initData() {
        // A money value of "30" gives the title "需支付 : ¥30" and the amount field "¥30".
        String moon_desc = "需支付 : " + "¥" + data.getMoney();
        id_pay_title_number_tv.setText(moon_desc);
        id_reality_pay_tv.setText("¥" + data.getMoney());
    }

    private void initView() {
        id_pay_title_number_tv = (TextView) findViewById(R.id.id_pay_title_number_tv);
        id_reality_pay_tv = (TextView) findViewById(R.id.id_reality_pay_tv);

        id_alypay_parent_rl = (RelativeLayout) findViewById(R.id.id_alypay_parent_rl);
        id_wechat_pay_parent_rl = (RelativeLayout) findViewById(R.id.id_wechat_pay_parent_rl);

        id_alypay_check_im = (ImageView) findViewById(R.id.id_alypay_check_im);
        id_wechat_check_im = (ImageView) findViewById(R.id.id_wechat_check_im);

        id_pay_bt = (Button) findViewById(R.id.id_pay_bt);

        // Only these three views get this listener, so their ids are the only cases onClick needs
        // to handle.
        id_alypay_parent_rl.setOnClickListener(this);
        id_wechat_pay_parent_rl.setOnClickListener(this);
        id_pay_bt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_alypay_parent_rl : //支付宝支付
                // 支付宝
                id_wechat_check_im.setImageResource(R.drawable.task_item_unfinish_state);
                // Marks only the Alipay row as selected by swapping the two check images, then
                // stores choice 1.
                id_alypay_check_im.setImageResource(R.drawable.task_item_finish_state);
                pay_type = 1;
                break;
            case R.id.id_wechat_pay_parent_rl : // 微信支付
                // 微信支付
                id_wechat_check_im.setImageResource(R.drawable.task_item_finish_state);
                id_alypay_check_im.setImageResource(R.drawable.task_item_unfinish_state);
                pay_type = 0;
                break;
            case R.id.id_pay_bt : // 支付
                // 支付
                if (pay_type == 0) {
                    // Both branches post the same VipPayBean built from the package's productid
                    // and pay_type. They differ only in the event name passed to
                    // Utils.reqesutReportAgent.
                    Utils.reqesutReportAgent(context,"charge_payment_wechat_pay_click","");
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_VIP_RECHARGE, new VipPayBean(data.getProductid(),pay_type ));
                }else {
                    Utils.reqesutReportAgent(context,"charge_payment_alipay_click","");
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_VIP_RECHARGE, new VipPayBean(data.getProductid(),pay_type ));
                }

                // The dialog closes right after posting, without waiting for any result. Any
                // further step is left to whatever receives KEY_VIP_RECHARGE.
                dismiss();
                break;
        }
    }
}

/*
 * Shows a coupon from an opened treasure box and claims that box on the server. The constructor
 * fills the title, wires the close icon, and sends signBoxGet for the box id right away. It also
 * wires the claim area to open CouponActivity. A successful claim broadcasts
 * GET_BOX_CREDIT_SUCCESS_KEY through DataChangeNotification. The request goes out at construction,
 * whether or not the dialog is ever shown.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.task.entity.GetBoxCreditResult;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.ResponseCallback;

/**
 * 打开宝箱领取优惠券弹窗
 *
 */
public class GetCouponsDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private onClickListener listener;

    private ImageView closeimg;
    private final RelativeLayout id_get_credit_rl;

    public GetCouponsDialog(Context context, String title, String boxid, onClickListener listener) {
        super(context, R.layout.get_coupons_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;

        TextView id_two_part_tv = findViewById(R.id.id_two_part_tv);
        id_two_part_tv.setText(title);
        closeimg = findViewById(R.id.close_credit_img);
        closeimg.setOnClickListener(this);
        // The callback touches no views, so it can complete after the dialog is dismissed without
        // affecting it.
        ParamsApi.signBoxGet(boxid).enqueue(new ResponseCallback<GetBoxCreditResult>() {
            @Override
            public void onRequestSuccess(GetBoxCreditResult response, String message) {
                Log.w("结果==", message);
                // Only a result of exactly "1" counts. TextUtils.equals treats a null result as no
                // match instead of throwing.
                if (response != null && response.getData() != null && TextUtils.equals(response.getData().getResult(), "1")) {
                    //领取通知天天领宝箱
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.GET_BOX_CREDIT_SUCCESS_KEY);
                }
            }

            @Override
            public void onRequestFailure(String code, String message) {

            }
        });

        id_get_credit_rl = findViewById(R.id.id_get_credit_rl);
        id_get_credit_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CouponActivity.class);
                context.startActivity(intent);
                // Closes the dialog once the coupon screen has been started.
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_credit_img:
                dismiss();
                break;
        }
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}

/*
 * Shows the result of a daily sign-in: the points earned and, when provided, the sign-in day text
 * from a SignDayResult. All views are found and filled in the constructor, so the dialog is
 * complete as soon as it is built. The three clickable views (close icon, close button and sign
 * area) each only dismiss the dialog.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.home.entity.SignDayResult;

/**
 * 签到红包领取弹窗
 *
 */
public class CouponsSignDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private onClickListener listener;
    private final ImageView id_close_sign_im;
    private final TextView id_enter_edit;
    private final Button id_close_bu;
    private TextView id_one_tv;
    private RelativeLayout id_sign_rl;
    private TextView credit_num_tvid;

    /**
     * signDayResult and its getData() must be non-null, since both are read without checks.
     */
    public CouponsSignDialog(Context context, SignDayResult signDayResult, onClickListener listener) {
        super(context, R.layout.coupons_sign_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;

        id_close_sign_im = findViewById(R.id.id_close_sign_im);
        id_enter_edit = findViewById(R.id.id_enter_edit);
        id_close_bu = findViewById(R.id.id_close_bu);
        id_one_tv = findViewById(R.id.id_one_tv);
        id_sign_rl = findViewById(R.id.id_sign_rl);
        id_sign_rl.setOnClickListener(this);
        credit_num_tvid = findViewById(R.id.credit_num_tvid);
        // Prefixes the earned points with a plus sign, so an integral of 5 shows as "+5".
        credit_num_tvid.setText("+" + signDayResult.getData().getIntegral());
        // An empty or null sign-day value leaves the layout's own text in id_one_tv.
        if (!TextUtils.isEmpty(signDayResult.getData().getSignDay())){
            id_one_tv.setText(signDayResult.getData().getSignDay());
        }
        id_close_sign_im.setOnClickListener(this);
        id_close_bu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_close_sign_im:
            // The close icon falls through to this case, so both close controls share one branch.
            case R.id.id_close_bu:
                dismiss();
                break;
            case R.id.id_sign_rl:
                dismiss();
                break;
        }
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }
}

/*
 * Shows a dialog built from the coupons_sign_dialog layout, with the points gained and a
 * consecutive sign-in message taken from a SignDayResult. The constructor looks up each view and
 * fills the texts from the result's data. It registers this class as click listener on the
 * background layout, the close image and the close button, and onClick dismisses the dialog for
 * each of the three.
 */
package com.norlavio.cheersmall.ui.setting.dialog;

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
import com.norlavio.cheersmall.view.NoPaddingTextView;

/**
 * 奖励弹框
 */
public class LogoutDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Callback pair handed in through the constructor and kept in listener.
     */
    public interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }


    private onClickListener listener;

    //关闭
    private final ImageView id_close_sign_im;

    //立即前往编辑按钮
    private final NoPaddingTextView id_enter_edit;

    //关闭按钮
    private final Button id_close_bu;

    private RelativeLayout id_sign_rl;

    private TextView id_one_tv;

    private TextView credit_num_tvid;

    private Context context;

    /**
     * signDayResult and its getData() must be non-null, since both are dereferenced without a
     * check before any view is shown.
     */
    public LogoutDialog(final Context context, SignDayResult signDayResult, onClickListener listener) {
        super(context, R.layout.coupons_sign_dialog);
        this.context = context;
        // Window animations are applied right after the superclass constructor, before the views
        // are filled in.
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;
        id_close_sign_im = (ImageView) findViewById(R.id.id_close_sign_im);
        id_enter_edit = (NoPaddingTextView) findViewById(R.id.id_enter_edit);
        id_close_bu = (Button) findViewById(R.id.id_close_bu);
        id_one_tv = (TextView) findViewById(R.id.id_one_tv);
        id_sign_rl = (RelativeLayout) findViewById(R.id.id_sign_rl);
        id_sign_rl.setOnClickListener(this);
        credit_num_tvid = (TextView) findViewById(R.id.credit_num_tvid);
        // The integral value is concatenated as is, so an integral of 10 shows "+10积分".
        credit_num_tvid.setText("+" + signDayResult.getData().getIntegral() + "积分");
        // A null or empty sign day leaves id_one_tv with whatever text the layout gives it.
        if (!TextUtils.isEmpty(signDayResult.getData().getSignDay())) {
            // Days "1" and "2" show the 2-day text, "3" and "4" the 4-day text, and "5" to "7" the
            // 7-day text. Any other value, such as "8", leaves the text unchanged.
            if (signDayResult.getData().getSignDay().equals("1") || signDayResult.getData().getSignDay().equals("2")) {
                id_one_tv.setText("连续签到2天，");
            } else if (signDayResult.getData().getSignDay().equals("3") || signDayResult.getData().getSignDay().equals("4")) {
                id_one_tv.setText("连续签到4天，");
            } else if (signDayResult.getData().getSignDay().equals("5") || signDayResult.getData().getSignDay().equals("6") || signDayResult.getData().getSignDay().equals("7")) {
                id_one_tv.setText("连续签到7天，");
            }
        }

        id_close_sign_im.setOnClickListener(this);
        id_close_bu.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Falls through, so tapping the background layout closes the dialog just like the
            // close image.
            case R.id.id_sign_rl:
            case R.id.id_close_sign_im:
                dismiss();
                break;
            case R.id.id_close_bu:
                dismiss();
                break;

            default:
                break;
        }
    }
}

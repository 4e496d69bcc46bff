/*
 * Shows a sign-in result popup from the sign_dialog layout and fills its texts from the
 * SignDayResult passed to the constructor. The points earned, the sign-day text and the max-points
 * text are read once and written into the views; nothing refreshes them afterwards. Three views,
 * the close image, the close button and the sign area, each only dismiss the dialog.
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

public class SignDialog extends BaseDialog implements View.OnClickListener {

    private final ImageView id_close_sign_im;
    private final TextView id_enter_edit;
    private final Button id_close_bu;
    private Context context;
    private TextView id_one_tv;
    private RelativeLayout id_sign_rl;
    private TextView credit_num_tvid;

    public static interface onClickListener {
        void onClickTag();

        void onClickCancel();
    }

    private onClickListener listener;

    /**
     * signDayResult and its getData() must be non-null, because every text below dereferences them
     * without a check.
     */
    public SignDialog(Context context, SignDayResult signDayResult, onClickListener listener) {
        super(context, R.layout.sign_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);  //设置窗口弹出动画
        this.listener = listener;

        id_close_sign_im = (ImageView) findViewById(R.id.id_close_sign_im);
        id_enter_edit = (TextView) findViewById(R.id.id_enter_edit);
        id_close_bu = (Button) findViewById(R.id.id_close_bu);
        id_one_tv = (TextView) findViewById(R.id.id_one_tv);
        id_sign_rl = (RelativeLayout) findViewById(R.id.id_sign_rl);
        id_sign_rl.setOnClickListener(this);
        credit_num_tvid = (TextView) findViewById(R.id.credit_num_tvid);

        // Builds the points line by concatenation: an integral of 5 gives +5 followed by the
        // points suffix.
        credit_num_tvid.setText("+" + signDayResult.getData().getIntegral() + "积分");
        // A null or empty sign-day value keeps whatever text the layout already has in id_one_tv.
        if (!TextUtils.isEmpty(signDayResult.getData().getSignDay())) {
            id_one_tv.setText(signDayResult.getData().getSignDay());
        }
        // Unlike the sign-day text, a null or empty max value clears id_enter_edit to an empty
        // string instead of keeping the layout text.
        id_enter_edit.setText(TextUtils.isEmpty(signDayResult.getData().getMaxIntegral()) ? "" : signDayResult.getData().getMaxIntegral());

        id_close_sign_im.setOnClickListener(this);
        id_close_bu.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_close_sign_im:
                dismiss();
                break;
            case R.id.id_close_bu:
                dismiss();
                break;
            case R.id.id_sign_rl:

                dismiss();
                break;
        }
    }

}

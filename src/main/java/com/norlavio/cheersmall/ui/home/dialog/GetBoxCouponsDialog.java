/*
 * Confirms that a treasure-box coupon was collected. The constructor binds the title and
 * coupon-count text views and makes the layout with id get_box_credit_advance_arll dismiss the
 * dialog when tapped. setTitleContent and setCreditCount fill the texts afterwards. Because the
 * views exist from construction, they can be called before or after show.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 领取宝箱红包成功弹窗
 *
 */
public class GetBoxCouponsDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private onClickListener listener;
    private TextView id_enter_edit;
    private TextView coupons_num_tvid;
    private AutoRelativeLayout auto_coupons_autorlid;

    public GetBoxCouponsDialog(Context context,  onClickListener listener) {
        super(context, R.layout.get_box_coupons_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme);
        this.listener = listener;

        id_enter_edit = findViewById(R.id.id_enter_edit);
        coupons_num_tvid=findViewById(R.id.coupons_num_tvid);
        // This field is bound to the view id get_box_credit_advance_arll, the same id the click
        // switch below matches.
        auto_coupons_autorlid=findViewById(R.id.get_box_credit_advance_arll);
        auto_coupons_autorlid.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_box_credit_advance_arll:
                dismiss();
                break;
        }
    }

    /**
     * Writes the text exactly as given, with no prefix or formatting added.
     */
    public void setCreditCount(String content) {
        coupons_num_tvid.setText(content);
    }

    public void setTitleContent(String content) {
        id_enter_edit.setText(content);
    }

    public void setConentCount(String creditCount) {
    }

    public interface onClickListener {
        void onClickTag();

        void onClickCancel();

        void onClickContent();
    }
}

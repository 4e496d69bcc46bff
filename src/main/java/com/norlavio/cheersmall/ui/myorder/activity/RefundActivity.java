/*
 * Shows the order refund screen: it inflates the refund layout, lets the user leave through the
 * back image or back layout, and opens a cause picker dialog whose chosen text is copied into the
 * cause field. Clicks arrive through one ButterKnife-wired onClick that dispatches on the view id.
 * The other BaseActivity overrides have empty bodies.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.myorder.dialog.RefundCauseSelectDialog;

public class RefundActivity extends BaseActivity {


    /**
     * These fields are filled only when a ButterKnife bind runs on this activity after the layout
     * is set, and are null before that.
     */
    @BindView(R.id.refund_cause_tv)
    TextView mRefundCauseTv;
    @BindView(R.id.refund_value_tv)
    TextView mRefundValueTv;
    @BindView(R.id.refund_bak_tv)
    EditText mRefundBakTv;

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setView() {
        // The inflated layout must contain every @BindView id and every id in the onClick list,
        // since ButterKnife requires them.
        setContentView(R.layout.activity_order_refund_layout);

    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.title_back_img, R.id.coupon_back_layout, R.id.order_refund_btn_tv, R.id.refund_right_arrow_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // title_back_img and coupon_back_layout fall through to the same finish() call.
            case R.id.title_back_img:
            case R.id.coupon_back_layout:
                finish();
                break;
            case R.id.refund_right_arrow_layout:
                showRefundCauseDialog();
                break;
        }
    }


    public void showRefundCauseDialog() {
        // Each tap builds a fresh dialog instance and listener.
        RefundCauseSelectDialog refundCauseSelectDialog = new RefundCauseSelectDialog(this);
        refundCauseSelectDialog.setItemSelectedListener(new RefundCauseSelectDialog.ItemSelectedListener() {
            @Override
            public void selectItem(String status) {
                // TextUtils.isEmpty treats null and an empty string alike, so an empty selection
                // leaves the previously shown cause unchanged.
                if (!TextUtils.isEmpty(status)){
                    mRefundCauseTv.setText(status);
                }
            }
        });
        refundCauseSelectDialog.show();

    }

}

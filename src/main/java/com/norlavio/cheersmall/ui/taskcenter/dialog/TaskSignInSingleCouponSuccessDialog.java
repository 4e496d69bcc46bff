/*
 * Shows a single-coupon reward dialog with an extra tv_tomorrow button whose action depends on its
 * own text. setData fills the views from a coupon. When type is false, it also switches the header
 * to a congratulation, enlarges the streak text and relabels tv_tomorrow as "立即使用". On a tap,
 * onViewClicked reads that label: "立即使用" reports the tap and opens CouponProductActivity for the
 * stored coupon, and any other label just dismisses. The constructor must run before setData, and
 * setData before any tap, because that is when the views and the coupon become available.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

public class TaskSignInSingleCouponSuccessDialog extends Dialog {


    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.tv_sign_in_day)
    TextView tv_sign_in_day;

    @BindView(R.id.tv_rmb)
    TextView tv_rmb;

    @BindView(R.id.tv_coupon_price)
    TextView tv_coupon_price;

    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_coupon_rule)
    TextView tv_coupon_rule;
    @BindView(R.id.tv_coupon_des)
    TextView tv_coupon_des;
    @BindView(R.id.tv_deadline)
    TextView tv_deadline;//有效期固定的
    @BindView(R.id.tv_period_of_validity)
    TextView tv_period_of_validity;//过几天失效
    @BindView(R.id.iv_look_up_prod)
    ImageView iv_look_up_prod;
    @BindView(R.id.tv_tomorrow)
    TextView tv_tomorrow;

    Context context;

    /**
     * Null until setData, and with no coupon both the product icon and the "立即使用" button only
     * dismiss the dialog.
     */
    private TaskCenterSignplanSign.Coupon coupon;
    public TaskSignInSingleCouponSuccessDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        this.context = context;
        // The content view is set before binding, because the binding searches the window's decor
        // view.
        setContentView(R.layout.view_sign_in_single_coupon_success_dialog_layout);
        // Outside taps do not cancel, so every exit passes through onDismiss and resets the
        // background.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        initViews();
    }


    private void initViews() {
        // 0.8f is passed on creation, and onDismiss passes 0.
        TaskCenterUtils.setDialogWindowBg(TaskSignInSingleCouponSuccessDialog.this,0.8f);
    }

    @OnClick({R.id.iv_close, R.id.iv_look_up_prod,R.id.tv_tomorrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onDismiss();
                break;
            case R.id.iv_look_up_prod:
                toGoodList();
                break;
            case R.id.tv_tomorrow:
                // The label set by setData works as a mode flag, so changing this literal there,
                // here or in the layout changes which branch runs.
                if(tv_tomorrow.getText().toString().equals("立即使用")){
                    toGoodList();
                }else{
                    onDismiss();
                }
                break;
        }
    }

    //点击完后还原背景为透明色，消失
    private void onDismiss() {
        TaskCenterUtils.setDialogWindowBg(TaskSignInSingleCouponSuccessDialog.this,0);
        TaskSignInSingleCouponSuccessDialog.this.dismiss();

    }

    private void toGoodList() {
        // The dialog is dismissed first, and the activity is then started from the constructor's
        // context.
        onDismiss();
        if(coupon != null){
            Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_NOWUSE_BUTTON,coupon.getCouponno());
            Intent intent = new Intent(context, CouponProductActivity.class);
            // CouponProductActivity receives the coupon number under "couponId", the same value
            // sent with the report.
            intent.putExtra("couponId",coupon.getCouponno());
            context.startActivity(intent);
        }
    }
    /**
     *
     * @param type 1.已签到过了  2 还能再签到几天
     * @param signInDay 签到几天了
     * @param coupon 优惠券
     */

    public void setData(boolean type, int signInDay,TaskCenterSignplanSign.Coupon coupon){
        // tv_tomorrow is relabelled only in the false branch; with type true it keeps its current
        // text.
        this.coupon = coupon;
        if(type){
            tv_tip.setText("签到成功");
            tv_sign_in_day.setText("已连续签到"+signInDay+"天");
        }else{
            tv_tip.setText("恭喜你");
            tv_tomorrow.setText("立即使用");
            // COMPLEX_UNIT_SP makes the 25 scale with the user's font size setting.
            tv_sign_in_day.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
            tv_sign_in_day.setText("获得连签"+signInDay+"天奖励");
        }
        if(coupon != null){
            // A null or empty discount text leaves tv_rmb, tv_discount and tv_coupon_price
            // unchanged.
            if(!TextUtils.isEmpty(coupon.getDiscount_text())){
                // In the amount case the first character is dropped, so "￥10" shows "10" next to
                // tv_rmb.
                if(coupon.getDiscount_text().contains("¥") || coupon.getDiscount_text().contains("￥")){
                    tv_rmb.setVisibility(View.VISIBLE);
                    tv_discount.setVisibility(View.GONE);
                    tv_coupon_price.setText(coupon.getDiscount_text().substring(1));
                }else{
                    tv_rmb.setVisibility(View.GONE);
                    tv_discount.setVisibility(View.VISIBLE);
                    String discount = coupon.getDiscount_text();
                    // In the rate case "折" is removed, so "9折" shows "9" with tv_discount visible
                    // instead of tv_rmb.
                    if(discount != null && discount.contains("折")){
                        discount = discount.replace("折","");
                    }
                    tv_coupon_price.setText(discount);
                }
            }
            tv_coupon_rule.setText(coupon.getCondition_text());
            tv_coupon_des.setText(coupon.getCouponname());
            // getUseful_time must be non-null here. Text containing "有效" shows tv_deadline, and
            // any other text shows tv_period_of_validity; both views are given the same text.
            if(coupon.getUseful_time().contains("有效")){
                tv_deadline.setVisibility(View.VISIBLE);
                tv_period_of_validity.setVisibility(View.GONE);
            }else{
                tv_deadline.setVisibility(View.GONE);
                tv_period_of_validity.setVisibility(View.VISIBLE);
            }
            tv_deadline.setText(coupon.getUseful_time());
            tv_period_of_validity.setText(coupon.getUseful_time());
        }
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        // Once the window is shown, it is set to full screen width and to the height of its
        // content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}

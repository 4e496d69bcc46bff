/*
 * Shows a non-cancelable result dialog whose main button depends on how many answers were right.
 * setCouponInfo stores that count and fills the message. onViewClicked reads the count to pick
 * between a retry callback and a use-coupon callback, then dismisses. Other taps call their own
 * listener callback and also dismiss.
 */
package com.norlavio.cheersmall.ui.vod.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class VodErrorShowDialog extends Dialog {

    @BindView(R.id.vod_result_coupon_info_text)
    TextView vodResultCouponInfoText;

    private OnVodClickListener onVodClickListener;
    /**
     * Stays 0 unless setCouponInfo sets it, so a dialog shown without setCouponInfo reports
     * vodTryAgain for the main button.
     */
    private int rightNum=0;
    @BindView(R.id.vod_result_right_user_text)
    TextView vodUseCouponTv;

    /**
     * Each constructor sets the dialog to non-cancelable and binds the views, so they are ready
     * before setCouponInfo is called.
     */
    public VodErrorShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }


    public VodErrorShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected VodErrorShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    /**
     * Ignoring back presses and outside touches means the only way out is one of the three bound
     * buttons.
     */
    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);


    }


    /**
     * The layout must be set before ButterKnife.bind, which looks the views up in the window.
     */
    private void initView() {
        setContentView(R.layout.dialog_vod_result_error_layout);
        ButterKnife.bind(this);


    }


    /**
     * show and dismiss add nothing to Dialog's behavior, and this dialog has no timer.
     */
    @Override
    public void show() {
        super.show();

    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * The callback fires only when a listener is set, but the dialog dismisses in every case.
     */
    @OnClick({R.id.vod_result_right_user_text, R.id.vod_result_right_other_text, R.id.vod_result_right_close_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vod_result_right_user_text://去使用
                if (onVodClickListener != null) {
                    // A count of 0 makes the main button mean retry; any other value, negative
                    // ones included, makes it mean use the coupon.
                    if (rightNum==0){
                        onVodClickListener.vodTryAgain();
                    }else{
                        onVodClickListener.vodUserCoupon();
                    }

                }
                dismiss();
                break;
            case R.id.vod_result_right_other_text://看看其他商品
                if (onVodClickListener != null) {
                    onVodClickListener.vodLookOther();
                }
                dismiss();
                break;
            case R.id.vod_result_right_close_layout://关闭弹窗
                if (onVodClickListener != null) {
                    onVodClickListener.vodClose();
                }
                dismiss();
                break;
        }
    }


    /**
     * Call it after construction and before the user taps, because the count stored here controls
     * what the main button does.
     */
    public void setCouponInfo(int couponNum,String couponProd, String couponDiscount) {
        this.rightNum=couponNum;
        vodResultCouponInfoText.setVisibility(View.VISIBLE);


        // For 0 the message ignores couponProd and couponDiscount and leaves the button label as
        // set in the layout.
        if (couponNum==0){
            vodResultCouponInfoText.setText(Html.fromHtml( "答对<font color='#2D353D'>0道题</font> ,没有获得任何折扣"));
        }else{
            // For example, a count of 3 and a discount of "8.5" go straight into the colored
            // spans, and the button label is changed to match the use-coupon action.
            vodResultCouponInfoText.setText(Html.fromHtml("答对<font color='#2D353D'>" +couponNum+ "道题</font> ,获得[<font color='#2D353D'>" + couponProd + "</font> ]<font color='#F31C63'>" + couponDiscount + "折优惠券</font>"));
            vodUseCouponTv.setText("立即使用");
        }
    }

    public void setOnVodClickListener(OnVodClickListener onVodClickListener) {
        this.onVodClickListener = onVodClickListener;
    }

    /**
     * Callers implement all four callbacks; which of the first two a main-button tap fires depends
     * on rightNum.
     */
    public interface OnVodClickListener {
        void vodUserCoupon();
        void vodTryAgain();

        void vodLookOther();

        void vodClose();
    }

}

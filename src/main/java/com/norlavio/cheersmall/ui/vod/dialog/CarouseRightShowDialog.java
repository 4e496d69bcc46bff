/*
 * Shows a non-cancelable result dialog that reports a coupon, and closes either when a button is
 * tapped or when an eight-second timer runs out. show starts the timer and dismiss cancels it, so
 * every path that closes the dialog also stops the countdown. Button taps are reported through an
 * optional OnVodClickListener before the dialog dismisses itself.
 */
package com.norlavio.cheersmall.ui.vod.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class CarouseRightShowDialog extends Dialog {

    @BindView(R.id.vod_result_coupon_info_text)
    TextView vodResultCouponInfoText;

    /**
     * May stay null, and every callback site checks for that, so the dialog still dismisses
     * without one.
     */
    private OnVodClickListener onVodClickListener;
    @BindView(R.id.vod_result_prod_info_text)
    TextView vodProdInfoText;

    /**
     * Each constructor calls init and then initView, so the dialog is bound and non-cancelable
     * before anyone can call setCouponInfo.
     */
    public CarouseRightShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }


    public CarouseRightShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected CarouseRightShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    /**
     * Back presses and outside touches do nothing, so the dialog closes only through its buttons
     * or the timer.
     */
    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);


    }


    /**
     * ButterKnife.bind searches the window's views, so setContentView has to come first.
     */
    private void initView() {
        setContentView(R.layout.dialog_carouse_result_right_layout);
        ButterKnife.bind(this);


    }


    /**
     * Calling start each time the dialog is shown begins a fresh eight-second countdown.
     */
    @Override
    public void show() {
        super.show();

        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }

    }

    /**
     * Cancelling here stops an earlier countdown from closing a later showing of the same dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Each case fires its listener callback first and then dismisses the dialog, which also stops
     * the timer.
     */
    @OnClick({R.id.vod_result_right_user_text, R.id.vod_result_right_close_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vod_result_right_user_text://去使用
                if (onVodClickListener != null) {
                    onVodClickListener.vodUserCoupon();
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
     * Must be called after construction, because it writes to the views bound in initView. The
     * product name is placed between grey HTML brackets, and the discount string is given a fixed
     * suffix.
     */
    public void setCouponInfo(String couponProd, String couponDiscount) {
        vodResultCouponInfoText.setVisibility(View.VISIBLE);
        vodProdInfoText.setText(Html.fromHtml("<font color='#8D8D8D'>获得[</font> " +couponProd+ "<font color='#8D8D8D'>]</font> "));
        vodProdInfoText.setVisibility(View.VISIBLE);
        vodResultCouponInfoText.setText(couponDiscount+"折优惠券");
    }

    public void setOnVodClickListener(OnVodClickListener onVodClickListener) {
        this.onVodClickListener = onVodClickListener;
    }

    public interface OnVodClickListener {
        void vodUserCoupon();

        void vodLookOther();

        void vodClose();
    }

    // Closes the dialog automatically after 8 seconds
    private CountDownTimer mCountDownTimer = new CountDownTimer(8000, 1000) {

        // Required by CountDownTimer; the dialog does nothing on each one-second tick.
        public void onTick(long millisUntilFinished) {
        }

        // The isShowing check skips dismiss when the dialog is no longer on screen.
        public void onFinish() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

}

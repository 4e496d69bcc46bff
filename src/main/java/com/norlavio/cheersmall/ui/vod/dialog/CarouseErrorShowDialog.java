/*
 * Shows a non-cancelable result dialog that closes itself after 8 seconds. show starts an 8000 ms
 * countdown whose finish dismisses the dialog if it is still showing. dismiss cancels the
 * countdown, so a button press or the timeout ends it, whichever comes first. Both clickable views
 * go through onViewClicked to an optional OnVodClickListener. Each constructor sets cancel
 * behaviour, then inflates and binds the views, so setCouponInfo can be called right after
 * construction.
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

public class CarouseErrorShowDialog extends Dialog {
    @BindView(R.id.vod_result_coupon_info_text)
    TextView vodResultCouponInfoText;
    @BindView(R.id.vod_result_right_user_text)
    TextView vodUseCouponTv;

    private OnVodClickListener onVodClickListener;
    /**
     * Chooses the right text's callback: 0 sends vodTryAgain, anything else sends vodUserCoupon.
     * setCouponInfo resets it to 0.
     */
    private int rightNum = 0;

    /**
     * Runs 8000 ms with a tick every 1000 ms. The ticks do nothing, and only the finish matters.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Guards against the dialog already having been closed by a button before the time ran
            // out.
            if (isShowing()) {
                dismiss();
            }
        }
    };
    public CarouseErrorShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }

    public CarouseErrorShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected CarouseErrorShowDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    @Override
    public void show() {
        super.show();
        if (mCountDownTimer != null) {
            // Each show restarts the countdown from the full 8 seconds.
            mCountDownTimer.start();
        }
    }

    private void init() {
        // With both turned off, the back key and outside taps cannot close the dialog, leaving
        // only the buttons or the timer.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_carouse_result_error_layout);
        // Needs to run after setContentView, because the binding requires the two text views and
        // the close layout to exist and throws if one is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.vod_result_right_close_layout, R.id.vod_result_right_user_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vod_result_right_close_layout:
                if (onVodClickListener != null) {
                    // The listener is told first, then the dialog closes even when no listener is
                    // set.
                    onVodClickListener.vodClose();
                }
                dismiss();
                break;
            case R.id.vod_result_right_user_text:
                if (onVodClickListener != null) {
                    // With rightNum at 0, the right text acts as a retry button. Otherwise it uses
                    // the coupon.
                    if (rightNum == 0) {
                        onVodClickListener.vodTryAgain();
                    } else {
                        onVodClickListener.vodUserCoupon();
                    }
                }
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Cancelling here also covers dismissal by the timer itself and by direct callers, so no
        // later finish fires.
        super.dismiss();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Sets retry mode and shows a fixed grey message rendered through Html.fromHtml.
     */
    public void setCouponInfo(String couponInfo) {
        rightNum = 0;
        vodResultCouponInfoText.setVisibility(View.VISIBLE);
        vodResultCouponInfoText.setText(Html.fromHtml("<font color='#8D8D8D'>没有获得该商品优惠券，请继续努力</font> "));
    }

    public void setOnVodClickListener(OnVodClickListener onVodClickListener) {
        this.onVodClickListener = onVodClickListener;
    }

    /**
     * Callbacks the host supplies. The dialog calls vodClose, vodTryAgain and vodUserCoupon from
     * its buttons.
     */
    public interface OnVodClickListener {
        void vodLookOther();

        void vodUserCoupon();

        void vodClose();

        void vodTryAgain();
    }
}

/*
 * A non-cancelable result dialog for a replay quiz: it inflates its layout and binds the coupon
 * text with ButterKnife, can show the earned coupon through setCouponInfo, and forwards taps on
 * the use, other and close views to an optional OnVodClickListener before closing itself.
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

/**
 * 直播回放
 * 答对 弹框
 */
public class VodRightShowDialog extends Dialog {

    /**
     * Optional; when it is null, each button only dismisses the dialog.
     */
    private OnVodClickListener onVodClickListener;

    public interface OnVodClickListener {
        void vodLookOther();

        void vodUserCoupon();

        void vodClose();
    }


    public void setOnVodClickListener(OnVodClickListener onVodClickListener) {
        this.onVodClickListener = onVodClickListener;
    }

    @BindView(R.id.vod_result_coupon_info_text)
    TextView vodResultCouponInfoText;


    public VodRightShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }

    public VodRightShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected VodRightShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }


    /**
     * Back presses and touches outside do not close the dialog, so it ends only through one of the
     * three buttons handled in onViewClicked.
     */
    private void init() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding searches the window's decor
     * view and throws on required views that are not there yet.
     */
    private void initView() {
        setContentView(R.layout.dialog_vod_result_right_layout);
        ButterKnife.bind(this);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Each case notifies the listener, if one is set, and then dismisses, so the listener runs
     * while the dialog is still showing.
     */
    @OnClick({R.id.vod_result_right_user_text, R.id.vod_result_right_other_text, R.id.vod_result_right_close_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vod_result_right_user_text:
                if (null != onVodClickListener) {
                    onVodClickListener.vodUserCoupon();
                }
                dismiss();
                break;
            case R.id.vod_result_right_other_text:
                if (null != onVodClickListener) {
                    onVodClickListener.vodLookOther();
                }
                dismiss();
                break;
            case R.id.vod_result_right_close_layout:
                if (null != onVodClickListener) {
                    onVodClickListener.vodClose();
                }
                dismiss();
                break;
        }
    }

    /**
     * Makes the coupon line visible and fills it with HTML: the coupon id sits between grey
     * brackets, and the discount is followed by the coupon suffix in a second color, so a discount
     * of "8" renders as 8折优惠券. The text view is bound in every constructor, so this works on any
     * constructed instance.
     */
    public void setCouponInfo(String couponId, String discount) {

        vodResultCouponInfoText.setVisibility(View.VISIBLE);
        vodResultCouponInfoText.setText(Html.fromHtml("全部答对<font color='#8D8D8D'>,获得[</font> " + couponId + "<font color='#8D8D8D'>]</font> <font color='#F31C63'>"+discount+"折优惠券</font>"));
    }


}

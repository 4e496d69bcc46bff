/*
 * Non-cancelable two-button prompt. Each button tells an optional listener which action was chosen
 * and then always dismisses. Construction follows a fixed order: non-cancelable flags first, then
 * the layout, then view binding, which needs the layout to be in place. The "other text" view maps
 * to rightToOpen, and the close layout maps to closeDialog.
 */
package com.norlavio.cheersmall.ui.coupon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class NotificationHintShowDialog extends Dialog {


    /**
     * This may be null. Clicks still dismiss the dialog, they just notify no one.
     */
    private OnClickListener onVodClickListener;

    public NotificationHintShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }



    public NotificationHintShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected NotificationHintShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_notification_hint_layout);
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @OnClick({R.id.vod_result_right_close_layout, R.id.vod_result_right_other_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vod_result_right_other_text:
                if (onVodClickListener != null) {
                    // The listener is called before dismiss, so it runs while the dialog is still
                    // showing.
                    onVodClickListener.rightToOpen();
                }
                dismiss();
                break;
            case R.id.vod_result_right_close_layout:
                if (onVodClickListener != null) {
                    onVodClickListener.closeDialog();
                }
                dismiss();
                break;
        }
    }


    public void setOnClickListener(OnClickListener onVodClickListener) {
        this.onVodClickListener = onVodClickListener;
    }



    /**
     * This nested type hides the DialogInterface.OnClickListener that Dialog inherits. Inside this
     * class, OnClickListener means this interface.
     */
    public interface OnClickListener {

        void rightToOpen();

        /**
         * dismiss
         */
        void closeDialog();

    }

    @Override
    public void show() {
        super.show();

    }
}

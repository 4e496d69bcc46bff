/*
 * Shows the final score with two actions, share and back to home, in a dialog that back presses
 * and outside taps cannot close. The caller sets the score with setLivePointValue and registers a
 * LiveResultShareClickListener. Either action notifies the listener, when one is set, and then
 * dismisses the dialog.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class LiveResultShowDialog extends Dialog {

    @BindView(R.id.live_result_share_text) TextView mLiveResultShareText;
    @BindView(R.id.live_result_point_text) TextView mLiveResultPointText;

    public LiveResultShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }

    public LiveResultShowDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected LiveResultShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        /**
         * layout
         */
        setContentView(R.layout.dialog_live_result_show_layout);
        // Binding after setContentView fills both text fields and wires both action ids to
        // onClick.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.live_result_share_text, R.id.live_result_back_home_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_result_share_text:
                //分享
                if (mLiveResultShareClickListener != null) {
                    mLiveResultShareClickListener.liveShareClick();
                }
                // Dismissal happens whether or not a listener is set; the back-home branch does
                // the same.
                dismiss();
                break;
            case R.id.live_result_back_home_tv:
                //返回首页
                if (mLiveResultShareClickListener != null) {
                    mLiveResultShareClickListener.liveBackHomeClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setLivePointValue(String point) {
        // A null or empty score leaves whatever text the layout already shows.
        if (TextUtils.isEmpty(point)) {
            return;
        }
        if (mLiveResultPointText != null) {
            mLiveResultPointText.setText(point);
        }
    }

    /**
     * LiveResultShareClickListener
     */
    public interface LiveResultShareClickListener {
        /**
         * 点击分享
         */
        void liveShareClick();
        /**
         * 返回首页
         */
        void liveBackHomeClick();
    }

    /**
     * Optional; when null, both actions just close the dialog.
     */
    private LiveResultShareClickListener mLiveResultShareClickListener;

    public void setLiveResultShareClickListener(LiveResultShareClickListener mLiveResultShareClickListener) {
        this.mLiveResultShareClickListener = mLiveResultShareClickListener;
    }
}

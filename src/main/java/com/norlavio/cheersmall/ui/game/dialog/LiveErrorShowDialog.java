/*
 * Shows a modal error dialog that back press and outside touches cannot close. It displays a point
 * value and offers two buttons. Every constructor sets the non-cancelable flags and then inflates
 * and binds the layout. Each button calls the matching method of the optional listener and then
 * dismisses.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class LiveErrorShowDialog extends Dialog {
    @BindView(R.id.live_error_game_point_text)
    TextView mLiveErrorGamePointText;
    @BindView(R.id.live_error_exit_game_text)
    TextView mLiveErrorExitGameText;
    @BindView(R.id.live_error_watch_game_text)
    TextView mLiveErrorWatchGameText;
    private LiveErrorResultListener mLiveErrorResultListener;

    public LiveErrorShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }

    public LiveErrorShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }

    protected LiveErrorShowDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }

    private void init() {
        setCancelable(false);//返回键取消
        setCanceledOnTouchOutside(false);//点击外部取消
    }

    /**
     * The content view must be set before binding, because the bindings look up views in the
     * window's decor view.
     */
    private void initView() {
        setContentView(R.layout.dialog_live_error_show_layout);
        ButterKnife.bind(this);
    }

    /**
     * 取消方法
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Both buttons dismiss the dialog whether or not a listener is set.
     */
    @OnClick({R.id.live_error_exit_game_text, R.id.live_error_watch_game_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_error_exit_game_text:
                if (mLiveErrorResultListener != null) {
                    mLiveErrorResultListener.exitGameClick();
                }
                dismiss();
                break;
            case R.id.live_error_watch_game_text:
                if (mLiveErrorResultListener != null) {
                    mLiveErrorResultListener.watchGameClcik();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 结果回调
     */
    public interface LiveErrorResultListener {
        void watchGameClcik();

        void exitGameClick();
    }

    /**
     * Replaces any earlier listener; with null, the buttons only dismiss.
     */
    public void setLiveErrorResultListener(LiveErrorResultListener LiveErrorResultListener) {
        this.mLiveErrorResultListener = LiveErrorResultListener;
    }

    /**
     * A null or empty value is ignored and the layout's existing text stays.
     */
    public void setLivePointValue(String point) {
        if (!TextUtils.isEmpty(point)) {
            if (mLiveErrorGamePointText != null) {
                mLiveErrorGamePointText.setText(point);
            }
        }
    }
}

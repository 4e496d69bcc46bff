/*
 * Non-cancellable dialog shown after leaving a live game that offers two choices and can display a
 * points string. Both constructors apply init and then initView, which inflate the success layout
 * and bind it with ButterKnife. Each button calls the matching method of an optional
 * LiveEixtResultListener, either exitGameClick or startPlayWatch, and then dismisses, so the
 * caller learns which choice was made.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

/**
 * 描    述：退出直播游戏成功弹窗 <br>
 */
public class ExitGameSuccessDialog extends Dialog {


    @BindView(R.id.live_exit_game_point_text)
    TextView mLiveExitGamePointText;
    @BindView(R.id.live_exit_game_text)
    TextView mLiveExitGameText;
    @BindView(R.id.live_cancel_watch_game_text)
    TextView mLiveCancelWatchGameText;

    /**
     * Optional; without it, either button just closes the dialog.
     */
    private LiveEixtResultListener mLiveEixtResultListener;

    /**
     * This is a separate type from ExitGameLiveDialog's listener of the same name, and it adds
     * startPlayWatch for the second button.
     */
    public interface LiveEixtResultListener {
        void exitGameClick();

        void startPlayWatch();
    }

    public ExitGameSuccessDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }

    private void init(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView(){
        setContentView(R.layout.dialog_game_live_exit_success_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.live_exit_game_text,R.id.live_cancel_watch_game_text})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.live_exit_game_text:
                if (mLiveEixtResultListener != null){
                    mLiveEixtResultListener.exitGameClick();
                }
                dismiss();
                break;
            // Despite its id, this button reports startPlayWatch to the listener before it closes
            // the dialog.
            case  R.id.live_cancel_watch_game_text:
                if (mLiveEixtResultListener != null){
                    mLiveEixtResultListener.startPlayWatch();
                }
                dismiss();
                break;
        }
    }


    public void setLiveEixtResultListener(LiveEixtResultListener liveEixtResultListener){
        mLiveEixtResultListener = liveEixtResultListener;
    }


    /**
     * Null or empty input is ignored, and nothing happens once the binding has cleared the field.
     */
    public void setLivePointValue(String value){
        if (!TextUtils.isEmpty(value) && mLiveExitGamePointText != null){
            mLiveExitGamePointText.setText(value);
        }
    }


    /**
     * Callers can choose a theme, but init still switches cancellation off.
     */
    public ExitGameSuccessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
        initView();
    }



}

/*
 * Non-cancellable dialog that confirms leaving a game live room and can show a points string.
 * Every constructor runs init and then initView, so back presses and outside touches do not cancel
 * it, and it closes only through its two buttons. The exit button calls the optional
 * LiveEixtResultListener before it dismisses, and the cancel button only dismisses.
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

/**
 * 描    述：退出直播间弹窗 <br>
 */
public class ExitGameLiveDialog extends Dialog {


    @BindView(R.id.live_exit_game_point_text)
    TextView mLiveExitGamePointText;
    @BindView(R.id.live_exit_game_text)
    TextView mLiveExitGameText;
    @BindView(R.id.live_cancel_watch_game_text)
    TextView mLiveCancelWatchGameText;

    /**
     * Stays null until setLiveEixtResultListener is called; onClick checks it, so the exit button
     * still closes the dialog without a listener.
     */
    private LiveEixtResultListener mLiveEixtResultListener;

    public interface LiveEixtResultListener {
        void exitGameClick();
    }


    public ExitGameLiveDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }


    private void init(){
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView(){
        setContentView(R.layout.dialog_game_live_exit_layout);
        // Binding has to follow setContentView because the views are looked up in the window
        // content; setLivePointValue depends on this having run.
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
            case  R.id.live_cancel_watch_game_text:
                dismiss();
                break;
        }
    }


    public void setLiveEixtResultListener(LiveEixtResultListener liveEixtResultListener){
        mLiveEixtResultListener = liveEixtResultListener;
    }


    /**
     * Null or empty values are ignored and the layout's text stays; for example,
     * setLivePointValue("") changes nothing.
     */
    public void setLivePointValue(String value){
        if (!TextUtils.isEmpty(value) && mLiveExitGamePointText != null){
            mLiveExitGamePointText.setText(value);
        }
    }


    public ExitGameLiveDialog(@NonNull Context context, int themeResId) {
        // init still turns cancellation off, whatever the chosen theme.
        super(context, themeResId);
        init();
        initView();
    }

    /**
     * The cancelable argument has no lasting effect, because init then calls setCancelable(false);
     * only cancelListener is kept from the two.
     */
    protected ExitGameLiveDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
        initView();
    }
}

/*
 * Lets the player pick one of three discount-game styles within a time limit, reporting the pick
 * to the listener as one of its constants and then closing. show starts a handler that counts
 * countDownSec down once per second and dismisses the dialog when the count reaches zero. When
 * time runs out, the dialog closes without calling the listener. dismiss also removes pending
 * messages and drops the handler. Set the seconds and the listener before show.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class DiscountGameStyleSelectDialog extends Dialog {

    /**
     * Seconds left. The handler decrements it on each message, so it also holds the remaining-time
     * state.
     */
    private int countDownSec = 30;

    private DiscountGameStyleSelectListener mDiscountGameStyleSelectListener;

    /**
     * Created with the dialog, so it runs on the looper of the thread that constructs the dialog.
     */
    private CountDownHandler mCountDownHandler = new CountDownHandler();

    public class CountDownHandler extends Handler {
        /**
         * Decrements after each delivered message and reschedules itself one second later while
         * time remains. Starting from 3, the messages at 1 s and 2 s leave 2 and then 1 and send
         * again. The message at 3 s brings the count to 0 and dismisses.
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            countDownSec--;
            if (countDownSec > 0) {
                mCountDownHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                dismiss();
            }
        }
    }

    public DiscountGameStyleSelectDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.init();
        this.initView();
    }

    public DiscountGameStyleSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.init();
        this.initView();
    }

    protected DiscountGameStyleSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.init();
        this.initView();
    }

    private void init() {
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        this.setContentView(R.layout.dialog_game_style_select_layout);
        ButterKnife.bind(this);
    }

    /**
     * Removing all callbacks and messages stops the chain. The handler is then nulled, so this
     * body runs only once.
     */
    private void destoryDialog() {
        if (mCountDownHandler != null) {
            mCountDownHandler.removeCallbacksAndMessages(null);
            mCountDownHandler = null;
        }
    }

    private void startCountDown() {
        mCountDownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Cleanup runs after the window closes, for timeouts and style picks alike.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        destoryDialog();
    }

    /**
     * The listener gets the constant for the tapped style before dismiss stops the countdown.
     */
    @OnClick({R.id.discount_game_click_tv, R.id.discount_game_shake_tv, R.id.discount_game_voice_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discount_game_click_tv:
                if (mDiscountGameStyleSelectListener != null) {
                    mDiscountGameStyleSelectListener.gameStyleSelect(DiscountGameStyleSelectListener.GAME_CLICK);
                }
                dismiss();
                break;
            case R.id.discount_game_shake_tv:
                if (mDiscountGameStyleSelectListener != null) {
                    mDiscountGameStyleSelectListener.gameStyleSelect(DiscountGameStyleSelectListener.GAME_SHAKE);
                }
                dismiss();
                break;
            case R.id.discount_game_voice_tv:
                if (mDiscountGameStyleSelectListener != null) {
                    mDiscountGameStyleSelectListener.gameStyleSelect(DiscountGameStyleSelectListener.GAME_VOICE);
                }
                dismiss();
                break;
        }
    }

    public interface DiscountGameStyleSelectListener {
        /**
         * Distinct codes passed to gameStyleSelect, one for each style view.
         */
        int GAME_CLICK = 34561;
        int GAME_SHAKE = 34562;
        int GAME_VOICE = 34563;

        void gameStyleSelect(int DiscountGameStyleSelectListener);
    }

    public void setCountDownSec(int countDownSec) {
        this.countDownSec = countDownSec;
    }

    public void setDiscountGameStyleSelectListener(DiscountGameStyleSelectListener mDiscountGameStyleSelectListener) {
        this.mDiscountGameStyleSelectListener = mDiscountGameStyleSelectListener;
    }

    @Override
    public void show() {
        super.show();
        startCountDown();
    }
}

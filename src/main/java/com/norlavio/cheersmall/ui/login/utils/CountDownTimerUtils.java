package com.norlavio.cheersmall.ui.login.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;

/**
 * Drives a get-code button. While running, the button is unclickable and shows the remaining
 * seconds; on finish it gets its label back and becomes clickable.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so 59,999 ms left shows "59".
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
        // The colour is the same in both states; only the text and clickability change.
        mTextView.setTextColor(MallApp.getContext().getResources().getColor(R.color.white_color));
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(MallApp.getContext().getResources().getColor(R.color.white_color));
    }
}

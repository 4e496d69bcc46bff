/*
 * Keeps one shared five-second countdown that ticks each second for a video detail screen. Callers
 * get the lazily created singleton, start the countdown with a listener and destroy it when done.
 * Starting again replaces any running timer, so only the latest listener receives callbacks.
 */
package com.norlavio.cheersmall.ui.detail.view.util;

import android.os.CountDownTimer;

public class VideoDetailOneCountDownUtils {

    private static VideoDetailOneCountDownUtils mVideoDetailOneCountDownUtils;

    private onCountDownListener mOonCountDownListener;

    private CountDownTimer mCountDownTimer;

    public static VideoDetailOneCountDownUtils getVideoDetailOneCountDownUtils() {
        synchronized (VideoDetailOneCountDownUtils.class) {
            if (mVideoDetailOneCountDownUtils == null) {
                mVideoDetailOneCountDownUtils = new VideoDetailOneCountDownUtils();
            }
            return mVideoDetailOneCountDownUtils;
        }
    }

    /**
     * 视频播放一次计时器
     */
    public void videoPlayCountDown(final onCountDownListener listener) {
        // Cancelling first stops the old timer from calling its listener after it is replaced.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A null listener is allowed; the timer still runs but reports nothing.
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        mCountDownTimer.start();
    }

    /**
     * 清空计时器方法
     */
    public void detoryOneCountDownUtils() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        // Clearing the static instance makes the next getter build a fresh object, while
        // references already held still point to this one.
        if (mVideoDetailOneCountDownUtils != null) {
            mVideoDetailOneCountDownUtils = null;
        }
    }

    public interface onCountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

}

/*
 * Narrows LiveCircleTextProgressbar's countdown listener to one method.
 * setCountdownProgressListener wraps the caller's listener in the parent's listener type, forwards
 * each progress call and discards remaining-count calls.
 */
package com.norlavio.cheersmall.ui.splash.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlavio.cheersmall.ui.game.view.LiveCircleTextProgressbar;

/**
 * 启动页广告的倒计时圆环，即 LiveCircleTextProgressbar；监听者只接收进度
 */
public class CircleTextProgressbar extends LiveCircleTextProgressbar {

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }

    public CircleTextProgressbar(Context context) {
        super(context);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The what value is handed to the parent unchanged and comes back with each onProgress. The
     * listener must be non-null, because the wrapper calls it without checking.
     */
    public void setCountdownProgressListener(int what, final OnCountdownProgressListener listener) {
        super.setCountdownProgressListener(what, new LiveCircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                listener.onProgress(what, progress);
            }

            @Override
            public void countDownLeave(int count) {
            }
        });
    }
}

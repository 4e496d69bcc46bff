/*
 * Plays a series of animations on a ChristmasView, using a Handler as the timer. startLiveAnim
 * starts a chain: each message plays the animation at mIndex, wrapped by the resource count (9 if
 * resetRes was never called), and queues the next after time ms until mIndex reaches a multiple of
 * five. startAnim plays one animation at once and shares mIndex with the chain, so mixing the two
 * changes where a chain stops. resetRes and setAnimTime pass their settings on to the view, and
 * destoryView cancels pending messages.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class LiveFloatAnimView {
    private ChristmasView mDivergeView;
    private Context context;
    private int time = 100;
    private LiveFloatAnimTimer decountTimer = new LiveFloatAnimTimer(this);

    private int WHAT_RESULT_GAME_HINT = 2073;
    private int mIndex = 0;
    private int[] resDatas;


    public LiveFloatAnimView(Context context, ChristmasView mDivergeView) {
        this.mDivergeView = mDivergeView;
        this.context = context;
    }


    //开启下一个效果
    private void startNextAnim() {
        if (resDatas != null) {
            // The modulo keeps the index inside the resource count: with 4 resources, mIndex 6
            // plays 2.
            mDivergeView.startAnim(mIndex % resDatas.length);
        } else {
            mDivergeView.startAnim(mIndex % 9);
        }
        mIndex++;
        // A chain from mIndex 0 plays 0 to 4. A chain that starts at mIndex 3 plays only 3 and 4
        // before mIndex reaches 5.
        if (mIndex % 5 != 0) {
            if (decountTimer != null) {
                decountTimer.sendEmptyMessageDelayed(WHAT_RESULT_GAME_HINT, time);
            }
        }

    }


    /**
     * 倒计时的Handler
     */
    private static class LiveFloatAnimTimer extends Handler {
        private WeakReference<LiveFloatAnimView> liveAnswerViewWeakReference;

        public LiveFloatAnimTimer(LiveFloatAnimView layout) {
            liveAnswerViewWeakReference = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            LiveFloatAnimView layout = liveAnswerViewWeakReference.get();
            // A weak reference plus this null check let a collected instance's pending message do
            // nothing.
            if (layout != null) {
                layout.startNextAnim();
            }
        }
    }


    public void setTime(int time) {
        this.time = time;
    }

    public void destoryView() {
        if (decountTimer != null) {
            decountTimer.removeMessages(WHAT_RESULT_GAME_HINT);
            decountTimer.removeCallbacksAndMessages(null);
            // With the handler null, startLiveAnim and startNextAnim no longer schedule anything.
            decountTimer = null;
        }
    }


    public void startLiveAnim() {
        if (decountTimer != null) {
            decountTimer.sendEmptyMessageDelayed(WHAT_RESULT_GAME_HINT, time);
        }
    }


    /**
     * 替换图片资源
     *
     * @param resDatas
     */
    public void resetRes(int[] resDatas) {
        if (mDivergeView != null) {
            // The array is stored only when the view exists, so the modulo base always matches
            // what the view was given. It must be non-empty, because both play paths take mIndex
            // modulo its length.
            this.resDatas = resDatas;
            mDivergeView.resetResource(resDatas);
        }
    }

    private int animTime = 1000;

    /**
     * 动画的时长
     */
    public void setAnimTime(int animTime) {
        this.animTime = animTime;
        if (mDivergeView != null) {
            // The duration is kept here and also passed straight to the view.
            mDivergeView.setAnimTime(animTime);
        }
    }


    //立即开启变换
    public void startAnim() {

        if (resDatas != null) {
            mDivergeView.startAnim(mIndex % resDatas.length);
        } else {
            // Without resources this always plays 0, while the timed chain cycles through 0 to 8.
            mDivergeView.startAnim(0);
        }
        // Moves the shared index forward, so the next chain step starts one further on.
        mIndex++;
    }
}

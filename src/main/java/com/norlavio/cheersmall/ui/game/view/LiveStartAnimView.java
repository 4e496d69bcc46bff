/*
 * Shows a frame-animation countdown overlay and, 3100 ms after it starts, hides the overlay and
 * asks a GameStartListener to show the game view. initView must run before startAnswerAnim or
 * stopAnswerAnim, because both use the views it finds. A single Handler message drives the change,
 * and destoryView stops the animation and drops that message.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;

/**
 * 用于游戏界面开始动画
 */
public class LiveStartAnimView {

    private Activity activity;

    private View parentLayout;
    private final String TAG = LiveStartAnimView.class.getSimpleName();
    private RelativeLayout id_rl_count_down;
    private ImageView id_iv_count_dowm;
    private AnimationDrawable drawable;
    private GameStartListener mGameStartListener;
    //启动直播倒计时Handler
    private int LIVE_COUNT_DOWN_HANDLER = 0x2101;
    /**
     * A Handler built with no arguments runs its messages on the looper of the thread that
     * constructs this object.
     */
    private Handler live_count_time_handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LIVE_COUNT_DOWN_HANDLER){
                stopAnswerAnim();
                if (null != mGameStartListener){
                    mGameStartListener.showGameView();
                }
            }
        }
    };

    public LiveStartAnimView(Activity context) {
        activity = context;
        parentLayout = activity.getWindow().getDecorView();
    }

    public interface GameStartListener{
        void showGameView();
    }


    public void destoryView() {
        // The pending message is removed and the Handler dropped, so showGameView cannot fire
        // after the view is torn down.
        stopAnswerAnim();
        if (null != live_count_time_handler) {
            live_count_time_handler.removeCallbacksAndMessages(null);
            live_count_time_handler = null;
        }
    }

    public void initView() {
        if (null != parentLayout) {
            id_rl_count_down = (RelativeLayout) parentLayout.findViewById(R.id.id_rl_count_down);
            id_iv_count_dowm = (ImageView) parentLayout.findViewById(R.id.id_iv_count_dowm);
        }

    }

    //开始倒计时动画
    public void startAnswerAnim(GameStartListener mGameStartListener) {
        this.mGameStartListener = mGameStartListener;
        if (null != live_count_time_handler){
            // Any earlier countdown message is removed so only the latest start calls
            // showGameView.
            live_count_time_handler.removeMessages(LIVE_COUNT_DOWN_HANDLER);
        }
        id_rl_count_down.setVisibility(View.VISIBLE);
        if (null != drawable)
            drawable.stop();
        // The ImageView's drawable must be an AnimationDrawable or this cast throws.
        drawable = (AnimationDrawable) id_iv_count_dowm.getDrawable();
        drawable.start();
        Message message = Message.obtain();
        message.what = LIVE_COUNT_DOWN_HANDLER;
        // When the 3100 ms delay ends, the Handler hides the overlay and calls showGameView on the
        // listener, if one was given.
        live_count_time_handler.sendMessageDelayed(message,3100);
    }

    /**
     * 停止倒计时动画
     */
    public void stopAnswerAnim() {
        id_rl_count_down.setVisibility(View.GONE);
        if (null != drawable)
            drawable.stop();
    }




}

/*
 * Shows a text hint somewhere in an activity's window and hides it 30 seconds later. initView must
 * run first, to find the text view, scroll view and container in the decor view. updateGameHintStr
 * sets the padded text and, after layout, caps the scroll view at 50 dp when the text wraps past
 * three lines. It then queues a delayed message whose handler makes the container invisible.
 * destoryView removes pending messages and drops the handler.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

import java.lang.ref.WeakReference;

public class LiveHintView {

    /**
     * Leading spaces put before every hint, which indents its first line.
     */
    private final String LIVE_BASE_HINT = "                   ";
    TextView mLiveSumHintText;
    ScrollView mLiveHintScrollView;
    RelativeLayout gameHintSumLayout;

    private GameHintDecountTimer gameHintDecountTimer = new GameHintDecountTimer(this);
    /**
     * Identifies the hide message so destoryView can remove it.
     */
    private int WHAT_RESULT_GAME_HINT = 38937;

    private View parentLayout;

    private Activity activity;

    /**
     * 构造
     * @param activity
     */
    public LiveHintView(Activity activity) {
        this.activity = activity;
        // Lookups go through the decor view, so the IDs can sit anywhere in the window's
        // hierarchy.
        this.parentLayout = activity.getWindow().getDecorView();
    }

    private int dip2px(int dp) {
        float density = this.activity.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 50 dp at density 1.5 gives
        // 75.5, which becomes 75.
        return (int) (dp * density + 0.5f);
    }

    public void destoryView() {
        if (gameHintDecountTimer != null) {
            gameHintDecountTimer.removeMessages(WHAT_RESULT_GAME_HINT);
            gameHintDecountTimer.removeCallbacksAndMessages(null);
            gameHintDecountTimer = null;
        }
    }

    /**
     * 隐藏通知
     */
    public void hideGameHint() {

        if (gameHintSumLayout != null) {
            // INVISIBLE keeps the container's space in the layout while hiding it.
            gameHintSumLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * 初始化
     */
    public void initView() {

        if(null != parentLayout) {
            mLiveSumHintText = (TextView) parentLayout.findViewById(R.id.live_sum_hint_text);
            mLiveHintScrollView = (ScrollView) parentLayout.findViewById(R.id.live_play_hint_scrollview);
            gameHintSumLayout = (RelativeLayout) parentLayout.findViewById(R.id.live_game_hint_sum_layout);
        }

    }

    /**
     * 更新通告对内容
     *
     * @param mLiveHintStr void
     */
    public void updateGameHintStr(String mLiveHintStr) {

        // A null or empty hint leaves the text as it is, but the 30-second hide below is still
        // queued. Every call queues another hide without removing earlier ones.
        if (!TextUtils.isEmpty(mLiveHintStr)) {
            mLiveSumHintText.setText(LIVE_BASE_HINT + mLiveHintStr);
            // getLineCount is only valid after the new text has been laid out, so the height check
            // is posted to run later.
            mLiveSumHintText.post(new Runnable() {
                @Override
                public void run() {
                    int mLineCount = mLiveSumHintText.getLineCount();
                    RelativeLayout.LayoutParams params = null;
                    // More than three lines gives a fixed 50 dp scroll area; three or fewer let it
                    // wrap its content. Each new LayoutParams carries no RelativeLayout rules.
                    if (mLineCount > 3) {
                        int tempHeight = dip2px(50);
                        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, tempHeight);
                        mLiveHintScrollView.setLayoutParams(params);
                    } else {
                        params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mLiveHintScrollView.setLayoutParams(params);
                    }
                }
            });
        }

        //30秒自动隐藏该提示
        gameHintDecountTimer.sendEmptyMessageDelayed(WHAT_RESULT_GAME_HINT, 30000);
    }

    /**
     * 倒计时的Handler
     */
    private static class GameHintDecountTimer extends Handler {
        /**
         * A weak reference, so the 30-second delayed message does not keep this object alive.
         */
        private WeakReference<LiveHintView> liveAnswerViewWeakReference;

        public GameHintDecountTimer(LiveHintView layout) {
            liveAnswerViewWeakReference = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            LiveHintView layout = liveAnswerViewWeakReference.get();
            if (layout != null) {
                // Any message hides the hint; msg.what is not checked.
                layout.hideGameHint();
            }
        }
    }


}

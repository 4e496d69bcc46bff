/*
 * Shows a live room's online-viewer count in a TextView and, when the server gives a range, makes
 * the count climb on its own. An init call fetches start, end and clicks values, draws the clicks
 * value, stores start and end as min and max, and posts the first tick to a Handler. Each tick
 * adds a random step, redraws and posts the next tick 2 seconds later. The update calls stop the
 * ticking and draw a fresh server count once. initView must run before any count is drawn, and
 * destoryView cancels pending ticks.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.live.bean.LiveProofBean;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Random;

public class LiveUserCountView {
    private final String TAG = LiveUserCountView.class.getSimpleName();
    /**
     * Handler that drives the ticks; destoryView sets it to null, and the init callbacks check for
     * that before starting a loop.
     */
    private UserDecountTimer userdecountTimer;
    TextView mLiveInLineCountTv;
    /**
     * Running total on screen; each server response replaces it and every tick adds to it.
     */
    int userCount = 0;
    /**
     * Upper and lower bounds of the per-tick step, parsed from the response's end and start
     * values; a max of 0 means ticking never starts.
     */
    int max;
    int min;
    private Activity activity;
    private View parentLayout;
    /**
     * Set by initLiveBuyUserCount and never cleared; when true, ticks show the bare number or the
     * w format, and when false they show the count with the online suffix.
     */
    private boolean isLiveBuyInit=false;

    public LiveUserCountView(Activity activity) {
        userdecountTimer = new UserDecountTimer(this);
        this.activity = activity;
        parentLayout = activity.getWindow().getDecorView();
    }

    /**
     * The one message code used for ticks; every send and remove uses it, so only tick messages
     * are cancelled.
     */
    private int WHAT_RESULT_USERDECOUNT = 39186;


    private void handleMessage(Message msg) {
        if (WHAT_RESULT_USERDECOUNT == msg.what) {
            Random rand = new Random();
            // The step lies between min and max when min is at least 1. With min 3 and max 10, i
            // runs from 0 to 9 and the step is i % 8 + 3, so i = 9 gives 4 and i = 7 gives 10.
            int i = rand.nextInt(max);
            int realNum = i % (max - min + 1) + min;
            userCount = userCount + realNum;
            if(isLiveBuyInit){
                //人数达到1万时以w为单位显示
                if(userCount>=10000){
                    // valueOf with scale 4 divides by 10000, then rounds half-up to one decimal.
                    // For example, 12345 becomes 1.2w, 15550 becomes 1.6w and 10000 shows as 1.0w.
                    String count = BigDecimal.valueOf(userCount, 4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()+"w";

                    mLiveInLineCountTv.setText(count);
                }else {
                    mLiveInLineCountTv.setText(String.valueOf(userCount));

                }
            }else {
                mLiveInLineCountTv.setText(userCount+"人在线");
            }
            // Posting the next tick here keeps the loop going; it stops only when a pending tick
            // is removed before it runs.
            userdecountTimer.sendEmptyMessageDelayed(WHAT_RESULT_USERDECOUNT, 2000);
        }
    }


    //释放定时器
    public void destoryView() {
        // Clearing queued ticks and dropping the handler means a response that arrives later
        // returns before it can restart the loop.
        if (userdecountTimer != null) {
            userdecountTimer.removeMessages(WHAT_RESULT_USERDECOUNT);
            userdecountTimer.removeCallbacksAndMessages(null);
            userdecountTimer = null;
        }
    }

    //已云购直播间初始化在线人数
    public void initLiveBuyUserCount(String liveId) {
        // The flag is set before the request, so ticks started by this response use the buy-room
        // format.
        isLiveBuyInit=true;
        ParamsApi.getLiveProofCount(liveId).execute(new ResponseCallback<LiveProofBean>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                LogUtil2.logInfoWithTag(TAG, "初始化在线人数失败：" + errorMsg);

            }

            @Override
            public void onRequestSuccess(LiveProofBean bean, String msgInfo) {
                LogUtil2.logInfoWithTag(TAG, "初始化在线人数：" + msgInfo);
                // If start, end or clicks is empty, the count is drawn once and never ticks; a
                // non-empty clicks value still replaces the total.
                if (TextUtils.isEmpty(bean.getData().getStart()) || TextUtils.isEmpty(bean.getData().getEnd()) || TextUtils.isEmpty(bean.getData().getClicks())) {
                    if (!TextUtils.isEmpty(bean.getData().getClicks())) {
                        userCount = Integer.parseInt(bean.getData().getClicks());
                        if (userCount >= 10000) {
                            String count = BigDecimal.valueOf(userCount, 4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()+"w";
                            mLiveInLineCountTv.setText(count);
                        } else {
                            mLiveInLineCountTv.setText(String.valueOf(userCount));
                        }

                    }
                } else {
                    //随机模拟在线人数
                    if (userdecountTimer == null) {
                        return;
                    }
                    // Removes a tick that is already queued, so a repeated init does not run two
                    // tick chains at once.
                    userdecountTimer.removeMessages(WHAT_RESULT_USERDECOUNT);
                    max = Integer.parseInt(bean.getData().getEnd());
                    min = Integer.parseInt(bean.getData().getStart());
                    userCount = Integer.parseInt(bean.getData().getClicks());
                    //人数达到1万时以w为单位显示
                    if(userCount>=10000){
                        String count = BigDecimal.valueOf(userCount, 4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()+"w";
                        mLiveInLineCountTv.setText(count);
                    }else {
                        mLiveInLineCountTv.setText(String.valueOf(userCount));
                    }
                    // With max 0 the parsed count stays fixed on screen.
                    if (max != 0) {
                        userdecountTimer.sendEmptyMessage(WHAT_RESULT_USERDECOUNT);
                    }
                }
            }
        });
    }

    //正常直播间初始化在线人数
    public void initUserCount(String liveId) {
        ParamsApi.getLiveProofCount(liveId).execute(new ResponseCallback<LiveProofBean>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                LogUtil2.logInfoWithTag(TAG, "初始化在线人数失败：" + errorMsg);

            }

            @Override
            public void onRequestSuccess(LiveProofBean bean, String msgInfo) {
                LogUtil2.logInfoWithTag(TAG, "初始化在线人数：" + msgInfo);
                if (TextUtils.isEmpty(bean.getData().getStart()) || TextUtils.isEmpty(bean.getData().getEnd()) || TextUtils.isEmpty(bean.getData().getClicks())) {
                    if (!TextUtils.isEmpty(bean.getData().getClicks())) {
                        userCount = Integer.parseInt(bean.getData().getClicks());
                        // Normal rooms always add the online suffix, which matches the tick format
                        // while isLiveBuyInit is false.
                        mLiveInLineCountTv.setText(userCount + "人在线");
                    }
                } else {
                    //随机模拟在线人数
                    if (userdecountTimer == null) {
                        return;
                    }
                    userdecountTimer.removeMessages(WHAT_RESULT_USERDECOUNT);
                    max = Integer.parseInt(bean.getData().getEnd());
                    min = Integer.parseInt(bean.getData().getStart());
                    userCount = Integer.parseInt(bean.getData().getClicks());
                    mLiveInLineCountTv.setText(userCount + "人在线");
                    if (max != 0) {
                        userdecountTimer.sendEmptyMessage(WHAT_RESULT_USERDECOUNT);
                    }
                }
            }
        });
    }

    /**
     * Holds the view weakly so delayed ticks do not keep it reachable; a tick that runs after the
     * view is collected is dropped.
     */
    private static class UserDecountTimer extends Handler {
        private WeakReference<LiveUserCountView> liveAnswerViewWeakReference;

        public UserDecountTimer(LiveUserCountView liveAnswerView) {
            liveAnswerViewWeakReference = new WeakReference<LiveUserCountView>(liveAnswerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveUserCountView liveAnswerView = liveAnswerViewWeakReference.get();
            if (liveAnswerView != null) {
                liveAnswerView.handleMessage(msg);
            }
        }
    }

    /**
     * Must run before any response or tick arrives, because every draw writes to
     * mLiveInLineCountTv without a null check.
     */
    public void initView() {
        if (parentLayout != null) {
            mLiveInLineCountTv = (TextView)parentLayout.findViewById(R.id.live_in_line_count_tv);
        }
    }

    public void updateLiveBuyCount(String liveId) {
        // Stops ticking at once and never restarts it, so the count stays fixed until an init call
        // runs again; userdecountTimer must still be set, so call this before destoryView.
        userdecountTimer.removeMessages(WHAT_RESULT_USERDECOUNT);
        ParamsApi.getLiveProofCount(liveId).execute(new ResponseCallback<LiveProofBean>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
            }

            @Override
            public void onRequestSuccess(LiveProofBean bean, String msgInfo) {
                if (userdecountTimer != null && !TextUtils.isEmpty(bean.getData().getClicks())) {
                    // Removes ticks again in case an init response queued one while this request
                    // was pending.
                    userdecountTimer.removeMessages(WHAT_RESULT_USERDECOUNT);
                    userCount = Integer.parseInt(bean.getData().getClicks());
                    if(userCount>=10000){
                        String count = BigDecimal.valueOf(userCount, 4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()+"w";
                        mLiveInLineCountTv.setText(count);
                    }else {
                        mLiveInLineCountTv.setText(String.valueOf(userCount));
                    }
                }
            }
        });
    }
    /**
     * Works like updateLiveBuyCount and uses the same w format, without the online suffix, even
     * for normal rooms.
     */
    public void updateLiveCount(String liveId) {
        userdecountTimer.removeMessages(WHAT_RESULT_USERDECOUNT);
        ParamsApi.getLiveProofCount(liveId).execute(new ResponseCallback<LiveProofBean>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
            }

            @Override
            public void onRequestSuccess(LiveProofBean bean, String msgInfo) {
                if (userdecountTimer != null && !TextUtils.isEmpty(bean.getData().getClicks())) {
                    userdecountTimer.removeMessages(WHAT_RESULT_USERDECOUNT);
                    userCount = Integer.parseInt(bean.getData().getClicks());
                    if(userCount>=10000){
                        String count = BigDecimal.valueOf(userCount, 4).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue()+"w";
                        mLiveInLineCountTv.setText(count);
                    }else {
                        mLiveInLineCountTv.setText(String.valueOf(userCount));
                    }
                }
            }
        });
    }
}

/*
 * A countdown panel that fills a progress bar while counting whole seconds toward a target, then
 * switches to a claimable state where a click requests the reward once. setTimer stores the target
 * and starts the mCounter runnable on the main-thread Handler. pauseTimer and cancel remove that
 * runnable, and continueTimer reposts it only while online, unclaimed and still counting. When the
 * count finishes, the runnable reports completion, hides the bar and text, and zeroes time, so
 * later clicks pass the currentTime >= time check.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.net.util.NetworkUtil;

/**
 * 时间到后的任务信息框,同进度条
 */
public class ViewTaskDialog extends RelativeLayout {

    ProgressBar progressBar;
    TextView tv_time;
    Handler mHander = new Handler();
    int time;
    /**
     * Seconds elapsed, held as a float so that currentTime / time divides in floating point
     * instead of truncating to 0.
     */
    float currentTime;
    boolean isGot = false; // 是否领取过奖励
    RelativeLayout rl_bg;

    boolean isCenterReceive = false; //防止重复调用centerReceive接口
    private long lastClickTime;

    public ViewTaskDialog(Context context) {
        super(context);
        initView(context);
    }

    public ViewTaskDialog(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_task_center_task_dialog_layout, this);
        progressBar = findViewById(R.id.pb_task);
        progressBar.setProgress(0);
        tv_time = findViewById(R.id.tv_time);
        rl_bg = findViewById(R.id.rl_bg);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTime >= time) {
                    if (isFastDoubleClick()) {
                        Log.d("centerReceive", "centerReceive isFastDoubleClick= true");
                        return;
                    }
                    Log.d("centerReceive", "centerReceive isFastDoubleClick= false");
                    // isCenterReceive is true from the request until either callback, so clicks
                    // while a request is in flight are dropped; isGot blocks any claim after a
                    // success.
                    if (isCenterReceive) {
                        return;
                    }
                    if (isGot) {
                        return;
                    }
                    TaskCenterUtils.centerReceive(TaskCenterUtils.getTaskno(), new TaskCenterUtils.CenterReceiveListener() {
                        @Override
                        public void onSuccess() {
                            isGot = true;
                            rl_bg.setBackgroundResource(R.drawable.task_center_dialog_got);
                            isCenterReceive = false;
                        }

                        @Override
                        public void onFailure() {
                            isCenterReceive = false;
                        }
                    });
                    isCenterReceive = true;
                }
            }
        });
    }

    // 500ms 内的重复点击视为快速双击
    public boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime, so the window counts from the last accepted
        // click: clicks at 0, 300 and 600 ms give false, true, false.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void continueTimer() {
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            // time is zeroed when the count completes, so this check also keeps a finished
            // countdown from restarting.
            if (mHander != null && !isGot && time > 0) {
                mHander.removeCallbacks(mCounter);
                mHander.post(mCounter);
            }
        }
    }

    public void pauseTimer() {
        if (mHander != null) {
            mHander.removeCallbacks(mCounter);
        }
    }

    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // For example, time = 10 and currentTime = 3 shows 30% and "7"; the first run shows 0%
            // and the full time.
            int progress = (int) ((currentTime / time) * 100);
            progressBar.setProgress(progress);
            tv_time.setText(String.valueOf((int) (time - currentTime)));
            tv_time.setGravity(Gravity.CENTER);

            // Posted before the completion check so that removeCallbacks below can cancel this
            // very repost and end the loop.
            mHander.postDelayed(this, 1000);

            if (currentTime >= time) {
                TaskCenterUtils.centerDoCheers();
                progressBar.setVisibility(GONE);
                tv_time.setVisibility(GONE);
                rl_bg.setBackgroundResource(R.drawable.task_center_dialog_get);
                mHander.removeCallbacks(this);
                time = 0;
            }
            // Incremented after the display, so the run showing n seconds left is followed about 1
            // s later by the one showing n - 1.
            currentTime++;
        }
    };

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setTimer(int time) {
        this.time = time;
        tv_time.setText(String.valueOf(time));
        tv_time.setGravity(Gravity.CENTER);

        // Runs the first tick at once; currentTime is not reset here, so the count continues from
        // its current value.
        mHander.post(mCounter);
    }


    public void cancel() {
        mHander.removeCallbacks(mCounter);
    }
}

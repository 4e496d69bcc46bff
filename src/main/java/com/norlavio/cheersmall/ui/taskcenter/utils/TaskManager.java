/*
 * Polls once per second on a Handler, deciding when to show the task timer. startTaskTimer posts
 * mCounter; each run returns early, keeping the poll alive, while the current activity is a
 * task-center or web-view page or is finishing. Otherwise it starts the timer through
 * TaskCenterUtils if none is showing and the network is connected, then removes its pending run,
 * ending the poll either way. cancelTaskTimer resets the flag so a later poll can show the timer
 * again.
 */
package com.norlavio.cheersmall.ui.taskcenter.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.utils.NetUtils;

import java.util.Timer;

public enum TaskManager {
    Instance;
    private android.os.Handler mHander = new Handler();
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // Rescheduling comes first so that an early return or a thrown exception, such as a
            // null current activity, keeps polling; only the removeCallbacks below stops it.
            mHander.postDelayed(this, 1000);
            try {
                Activity activity = MallApp.currentActivity;
                final String localClassName = activity.getLocalClassName();
                Log.d("ShowTaskTimer","getLocalClassName   --> "+localClassName);

                // 在任务中心或网页页面时继续轮询，不弹出任务计时
                if (localClassName.contains("TaskCenterActivity") || localClassName.contains("MallWebViewActivity") || activity.isFinishing()){
                    return;
                }

                if (!isShowTaskTimer && NetUtils.isNetworkConnected()) {
                    timer = TaskCenterUtils.startTaskTimer(activity);
                    isShowTaskTimer = true;
                    Log.d("ShowTaskTimer","TaskCenterUtils.startTaskTimer   --> "+localClassName);
                }

                mHander.removeCallbacks(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public boolean isShowTaskTimer;
    public Timer timer;

    public void cancelTaskTimer() {
        isShowTaskTimer = false;
        if (timer!=null) {
            TaskCenterUtils.cancelTaskTimer(timer);
        }
    }

    public void startTaskTimer(){
        mHander.post(mCounter);
    }

}

/*
 * Shows a non-focusable pop-up that counts down a web task's keep time in whole seconds and
 * reports the task as finished when the time runs out. The constructor reads the keep time, sets
 * up the progress bar and label, and posts the first tick. The Handler then lowers the remaining
 * seconds once per second and advances the bar until the count reaches zero, reports the task
 * through FinishTaskUtil and dismisses. onPause and onResume drop and re-post the pending tick,
 * and dismissal clears the Handler so no tick runs afterwards.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.HtmlTaskListResult;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.upgrade.view.AppUpdateSeekBar;

public class WebViewTaskPop extends PopupWindow {
    private View mLayout;
    private TextView id_html_task_count_down_tv;
    private AppUpdateSeekBar id_html_task_progress_bar;
    private Context context;
    private boolean isonPause = false;
    private int TaskKeepTime = 0;  // 倒计时时间
    /**
     * Message code for a one-second tick, and the only what value the Handler acts on.
     */
    private final int WEIGHT_CAN_STATE_INT = 10016;
    private CountDownTimer mCountDownTimer;
    HtmlTaskListResult.Data.HtmlTaskList htmlTaskList;

    public WebViewTaskPop(Context context, HtmlTaskListResult.Data.HtmlTaskList htmlTaskList) {
        mLayout = View.inflate(context, R.layout.webview_task_pop, null);
        setContentView(mLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        this.context = context;
        id_html_task_progress_bar = (AppUpdateSeekBar) mLayout.findViewById(R.id.id_html_task_progress_bar);
        id_html_task_count_down_tv = (TextView) mLayout.findViewById(R.id.id_html_task_count_down_tv);

        // With no keep time the pop-up dismisses itself and returns early, so htmlTaskList stays
        // null and no tick is posted; a non-numeric value instead throws from parseInt below.
        if (TextUtils.isEmpty(htmlTaskList.getTaskKeepTime())) { //任务保持倒计时
            dismiss();
            return;
        }

        this.htmlTaskList = htmlTaskList;
        // Remaining seconds, counted down by the Handler; the bar's maximum is the full keep time,
        // so progress equals elapsed seconds.
        TaskKeepTime = Integer.parseInt(htmlTaskList.getTaskKeepTime());
        id_html_task_progress_bar.setMax(Integer.parseInt(htmlTaskList.getTaskKeepTime())); //进度条设置
        id_html_task_progress_bar.setProgress(0); //进度条设置
        id_html_task_count_down_tv.setText("  0");

        // Values under 10 get two leading spaces: keep time 5 shows "  5", while 12 shows "12".
        if (Integer.valueOf(htmlTaskList.getTaskKeepTime()) < 10) {
            id_html_task_count_down_tv.setText("  " + Integer.valueOf(htmlTaskList.getTaskKeepTime())); //计时时间
        } else {
            id_html_task_count_down_tv.setText(String.valueOf(Integer.valueOf(htmlTaskList.getTaskKeepTime())).trim()); //计时时间
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Nulling the Handler makes onResume skip re-posting after dismissal.
                if (count_time_handler != null) {
                    count_time_handler.removeCallbacksAndMessages(null);
                    count_time_handler = null;
                }
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
            }
        });

        // count_time_handler is set by a field initializer, which runs before this constructor
        // body, so it already exists here even though it is declared further down.
        startCountDown();
    }

    private void startCountDown() {
        // Removing first keeps at most one tick pending.
        count_time_handler.removeCallbacksAndMessages(null);//先移除
        count_time_handler.sendEmptyMessageDelayed(WEIGHT_CAN_STATE_INT, 1000L);
    }

    private Handler count_time_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WEIGHT_CAN_STATE_INT) {
                TaskKeepTime--;
                // With keep time 5, four ticks leave 4, 3, 2, 1 and set progress 1 to 4; the fifth
                // reaches 0, fills the bar to 5, reports the task by its id and dismisses.
                if (TaskKeepTime <= 0) {
                    id_html_task_progress_bar.setProgress(Integer.parseInt(htmlTaskList.getTaskKeepTime())); //进度条设置
                    // 上报
                    FinishTaskUtil.finishTaskById(htmlTaskList.getId(), context);
                    // 消失
                    dismiss();

                } else {

                    id_html_task_progress_bar.setProgress(Integer.valueOf(htmlTaskList.getTaskKeepTime()) - TaskKeepTime); //进度条设置

                    // Each tick schedules the next, so clearing the messages stops the chain.
                    count_time_handler.sendEmptyMessageDelayed(WEIGHT_CAN_STATE_INT, 1000);
                }
            }
        }
    };

    //悬浮窗  要判断是否是暂停还是 可用的
    public void onPause() {
        // Lets onResume restart only after a real pause.
        isonPause = true;
        if (count_time_handler != null) {
            count_time_handler.removeCallbacksAndMessages(null);
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public void onResume() {
        // Resumes with the remaining seconds only if paused, time remains and the pop-up was not
        // dismissed; the next tick waits a full second from this call.
        if (isonPause && TaskKeepTime > 0 && count_time_handler != null) {
            isonPause = false;
            count_time_handler.removeCallbacksAndMessages(null);//先移除
            count_time_handler.sendEmptyMessageDelayed(WEIGHT_CAN_STATE_INT, 1000);
        }
    }
}

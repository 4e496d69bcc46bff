/*
 * A top bar that counts how many seconds the user actively spends on a task page. A
 * self-rescheduling handler ticks once a second, but it only credits a second to TaskKeepTime
 * while freeCountTime, which onScroll refills to 3, is above zero. setCurrentTaskData shows the
 * bar, stores the task, resumes the count from saved progress and restarts the ticking. onDestory
 * stops the handler and saves the count with the current day into a cached map keyed by task id.
 * onDestory saves nothing unless setCurrentTaskData ran first, and once it has run the handler is
 * gone for good.
 */
package com.norlavio.cheersmall.ui.webview.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.HtmlTaskListResult;
import com.norlavio.cheersmall.ui.webview.entity.HtmlTaskEntity;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

public class HtmlTaskTopView extends AutoLinearLayout {

    private Context context;
    HtmlTaskListResult.Data.HtmlTaskList mHtmlTaskList;


    /**
     * The `what` code for the one-second tick message; the handler ignores any other message.
     */
    private final int WEIGHT_CAN_STATE_INT = 10017;
    /**
     * Seconds credited to the task so far; starts at 0 or at the stored progress, and is saved by
     * onDestory.
     */
    private int TaskKeepTime = 0;

    /**
     * Seconds of credit left since the last scroll, counted down one per tick.
     */
    private int freeCountTime = 0;

    /**
     * Each WEIGHT_CAN_STATE_INT message is one second. It adds to TaskKeepTime while a scroll's
     * freeCountTime is left, then schedules the next, until onDestory removes it.
     */
    private Handler count_time_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WEIGHT_CAN_STATE_INT) {
                if (freeCountTime > 0) {
                    freeCountTime--;
                    TaskKeepTime++;
                }
                // The tick is rescheduled even when freeCountTime is 0, so the loop keeps running
                // while the user is idle and credit resumes at once after a scroll. For example,
                // one scroll then no more input adds exactly 3 seconds over the next three ticks.
                sendEmptyMessageDelayed(WEIGHT_CAN_STATE_INT, 1000);
            }
        }
    };


    public HtmlTaskTopView(Context context) {
        this(context, null);
    }

    public HtmlTaskTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlTaskTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

    }

    /**
     * Stops the timer and, if a task was set, writes TaskKeepTime for that task into the
     * "htmltaskprogress" cache entry.
     */
    public void onDestory() {
        if (count_time_handler != null) {
            count_time_handler.removeCallbacksAndMessages(null);
            // Nulling the handler also stops setCurrentTaskData from restarting ticks after the
            // view is destroyed.
            count_time_handler = null;
        }

        if (mHtmlTaskList == null) {
            return;
        }

        // The stored map is reused so that other tasks' entries survive; a new map is created only
        // when nothing is cached yet.
        Map<String, HtmlTaskEntity> map = (Map<String, HtmlTaskEntity>) CacheHelper.getInstance().get("htmltaskprogress");

        if (map == null) {
            map = new HashMap<>();
        }

        HtmlTaskEntity mHtmlTaskEntity = new HtmlTaskEntity();
        mHtmlTaskEntity.setDate(DataUtils.getdayYY(System.currentTimeMillis()));
        mHtmlTaskEntity.setProgress(TaskKeepTime + "");

        // Any earlier entry for the same task id is overwritten with the current count and day.
        map.put(mHtmlTaskList.getId(), mHtmlTaskEntity);
        CacheHelper.getInstance().put("htmltaskprogress", map);


    }


    private TextView id_html_task_head_count_down_tv;


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_html_task_head_count_down_tv = (TextView) findViewById(R.id.id_html_task_head_count_down_tv);
    }


    public void onScroll() {
        // Each scroll resets the credit to 3 seconds rather than adding to it, so rapid scrolls
        // never bank more than 3.
        freeCountTime = 3;
    }

    /**
     * 设置当前任务数据
     *
     * @param mHtmlTaskList
     * @param mHtmlTaskEntity
     */
    public void setCurrentTaskData(HtmlTaskListResult.Data.HtmlTaskList mHtmlTaskList, HtmlTaskEntity mHtmlTaskEntity) {
        this.setVisibility(View.VISIBLE);

        this.mHtmlTaskList = mHtmlTaskList;

        if (mHtmlTaskEntity != null) {

            String progress = mHtmlTaskEntity.getProgress();

            // Today's stored progress goes on from where it was saved.
            if (!TextUtils.isEmpty(progress)) {
                // A non-numeric stored value throws NumberFormatException here; when there is no
                // entity or the progress is empty, the current TaskKeepTime is kept as it is.
                TaskKeepTime = Integer.parseInt(progress);
            }

        }

        if (count_time_handler != null) {
            // Pending ticks are removed first, so calling this again does not make two tick chains
            // run and double the counting rate.
            count_time_handler.removeCallbacksAndMessages(null);
            count_time_handler.sendEmptyMessageDelayed(WEIGHT_CAN_STATE_INT, 1000);
        }
    }




}

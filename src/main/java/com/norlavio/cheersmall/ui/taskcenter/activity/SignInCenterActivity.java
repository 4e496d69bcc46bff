/*
 * Shows the sign-in center fragment inside one container and reports the time spent on the screen.
 * Users who are not logged in are sent to login from setView and this screen finishes. Time
 * accrues between each onResume and the following onStop. onDestroy sends the whole-second total
 * under view_detail, zeroes the counters and cancels the task timer.
 */
package com.norlavio.cheersmall.ui.taskcenter.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.home.fragment.SignInCenterFragment;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskManager;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 签到中心
 *
 */
public class SignInCenterActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout mContent;
    private SignInCenterFragment mCouponFragment;

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);

        // The check comes after setContentView, and finish only requests closing, so the login
        // screen opens on top.
        if(!Utils.isLogined(SignInCenterActivity.this)){
            LoginUtils.getInstance().startLoginActivity(this,new Intent());
            finish();
        }
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        mCouponFragment = new SignInCenterFragment();
        // replace discards any fragment already in the container, and tagging it with the class's
        // simple name lets it be found by that tag later.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mCouponFragment, mCouponFragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    /**
     * startTime is an epoch time in milliseconds, and timeSum is the total milliseconds across all
     * visible intervals.
     */
    private long startTime; // 页面回到前台的开始时间
    private long timeSum;   // 任务计时总和

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.i("TestTimer", "onDestroy timeSum: " + ((int) (timeSum / 1000)));
        // 第一层 Map
        Map model = new HashMap();
        // Dividing before the cast truncates the value. For example, 9,999 ms is reported as "0"
        // and 120,400 ms as "120".
        model.put("duration", String.valueOf((int) (timeSum / 1000)));

        Map parentModel = new HashMap();
        parentModel.put("view_detail", model);
        Utils.reqesutNewReportAgent(this, MobclickAgentReportConstent.TASK_VIEW_DETAIL, JSON.toJSONString(parentModel));

        timeSum = 0;
        startTime = 0;
        TaskManager.Instance.cancelTaskTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment's back button is shown again each time the screen resumes.
        mCouponFragment.setBtnBackVisibility(true);
        startTime = new Date().getTime();

        // The task timer is cancelled while this screen is in front, just as it is in onDestroy.
        TaskManager.Instance.cancelTaskTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = new Date().getTime();
        // Example: a start at 4,000 ms and a stop at 64,000 ms adds 60,000 ms, which is one
        // minute.
        timeSum += (endTime - startTime);
        Log.i("TestTimer", "onStop timeSum: " + timeSum);
    }
}

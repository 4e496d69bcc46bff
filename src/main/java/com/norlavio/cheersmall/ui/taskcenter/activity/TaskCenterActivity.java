/*
 * Shows the task center, which reuses the sign-in center fragment, in one container and tracks how
 * long the screen stays visible. setView redirects a logged-out user to login and finishes.
 * onResume stamps a start time, and onStop adds the interval since that stamp to timeSum.
 * onDestroy reports the total in whole seconds as view_detail with the same event constant as the
 * sign-in screens, then resets the counters and cancels the task timer.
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
 * 任务中心
 *
 */
public class TaskCenterActivity extends BaseActivity {
    @BindView(R.id.content)
    FrameLayout mContent;


    private SignInCenterFragment signInCenterFragment;

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);

        // Login is checked after the layout is set, and finish only asks the system to close this
        // screen.
        if(!Utils.isLogined(TaskCenterActivity.this)){
            LoginUtils.getInstance().startLoginActivity(this,new Intent());
            finish();
        }
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        signInCenterFragment = new SignInCenterFragment();
        // The fragment replaces anything already in the container and is tagged with its class's
        // simple name.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, signInCenterFragment, signInCenterFragment.getClass().getSimpleName())
                .commit();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    /**
     * startTime is epoch milliseconds, and timeSum accumulates milliseconds from each
     * resume-to-stop interval.
     */
    private long startTime; // 页面回到前台的开始时间
    private long timeSum;   // 任务计时总和


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("TestTimer","onDestroy timeSum: "+((int) (timeSum / 1000)) );
        // 第一层 Map
        Map model = new HashMap();
        // The remainder under one second is dropped. For example, a timeSum of 30,700 ms is sent
        // as "30".
        model.put("duration", String.valueOf((int) (timeSum / 1000)));

        Map parentModel = new HashMap();
        parentModel.put("view_detail",model);
        Utils.reqesutNewReportAgent(this, MobclickAgentReportConstent.TASK_VIEW_DETAIL, JSON.toJSONString(parentModel));

        timeSum = 0;
        startTime = 0;
        TaskManager.Instance.cancelTaskTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        signInCenterFragment.setBtnBackVisibility(true);
        startTime = new Date().getTime();

        // The task timer is cancelled whenever this screen returns to the front.
        TaskManager.Instance.cancelTaskTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = new Date().getTime();
        // Example: resumed at 1,000 ms and stopped at 8,500 ms adds 7,500 ms.
        timeSum += (endTime - startTime);
        Log.i("TestTimer","onStop timeSum: "+timeSum);
    }
}

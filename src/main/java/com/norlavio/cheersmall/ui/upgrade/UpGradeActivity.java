/*
 * Shows the available app version and its notes, read from the cached "upappdata" result, and lets
 * the user start the update or dismiss it. An update type of "1" is treated as forced: the cancel
 * button is hidden, Back is swallowed and the screen stays open after the update tap. Tapping
 * update sends a report, disables the button and broadcasts the download URL under APP_UPDATE_KEY;
 * onResume enables it again once that URL's download task has finished. On Android 8.0 reflection
 * clears a translucent or floating activity's orientation before creation, and later orientation
 * requests are ignored.
 */
package com.norlavio.cheersmall.ui.upgrade;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.UpAppResult;
import com.norlavio.cheersmall.ui.upgrade.entity.AppUpdateEvent;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.RxBus;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.download.lib.client.model.DownloadProgress;
import com.norlavio.net.util.download.lib.server.manager.DownloadManager;
import com.norlavio.net.util.download.lib.server.task.DownloadTask;
import com.zhy.autolayout.AutoLayoutActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class UpGradeActivity extends AutoLayoutActivity implements View.OnClickListener {

    private TextView id_new_version_parent_tv;
    private TextView id_new_update_log_tv;
    private ImageView id_update_bu;
    private ImageView id_update_cance_bu;
    private RelativeLayout id_scroll_bar;

    private NumberFormat numberFormat;


    private Subscription subscribe;
    private UpAppResult upAppResult;
    private NotificationManager mNotificationManager;
    private String updateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26 the platform rejects a fixed orientation for translucent or floating
        // activities, so the orientation is cleared before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            LogUtil2.logWarn("onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        initView();
        initListener();
    }



    private void initView() {
        id_new_version_parent_tv = (TextView) findViewById(R.id.id_new_version_parent_tv);
        id_new_update_log_tv = (TextView) findViewById(R.id.id_new_update_log_tv);
        id_update_bu = (ImageView) findViewById(R.id.id_update_bu);
        id_update_cance_bu = (ImageView) findViewById(R.id.id_update_cance_bu);
        id_scroll_bar = (RelativeLayout) findViewById(R.id.id_scroll_bar);
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        id_new_update_log_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        upAppResult = (UpAppResult) CacheHelper.getInstance().get("upappdata");

        //  不展示没有版本更新信息
        if (upAppResult == null || upAppResult.getData() == null) {
            finish();
            return;
        }
        updateType = upAppResult.getData().getVersionInfo().getUpdatetype();
        // Only "1" hides the cancel button; any other value, including null, leaves it visible.
        if (TextUtils.equals(updateType, "1")) {
            id_update_cance_bu.setVisibility(View.GONE);
        } else {
            id_update_cance_bu.setVisibility(View.VISIBLE);
        }
        id_new_version_parent_tv.setText(TextUtils.isEmpty(upAppResult.getData().getVersionInfo().getVersiondesc()) ? "" : upAppResult.getData().getVersionInfo().getVersiondesc());
        id_new_update_log_tv.setText(TextUtils.isEmpty(upAppResult.getData().getVersionInfo().getDesc()) ? "" : upAppResult.getData().getVersionInfo().getDesc());

        // Run through the view's message queue instead of inline, because view sizes are not yet
        // measured during onCreate.
        id_new_update_log_tv.postDelayed(new Runnable() {

            @Override
            public void run() {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) id_scroll_bar.getLayoutParams();
                // If the notes fit within the bar's height, the bar collapses to width 0 with only
                // a 16 dp right margin; otherwise it is 14 dp wide with 5 dp left and 16 dp right
                // margins.
                if (id_new_update_log_tv.getHeight() <= id_scroll_bar.getMeasuredHeight()) {
                    layoutParams.width = 0;
                    layoutParams.setMargins(0, 0, DisplayUtils.dp2px(16), 0);
                } else {
                    layoutParams.width = DisplayUtils.dp2px(14);
                    layoutParams.setMargins(DisplayUtils.dp2px(5), 0, DisplayUtils.dp2px(16), 0);
                }
                id_scroll_bar.setLayoutParams(layoutParams);


            }
        }, 1);

    }

    private void initListener() {
        id_update_bu.setOnClickListener(this);
        id_update_cance_bu.setOnClickListener(this);

        subscribe = RxBus.getInstance().toObservable(AppUpdateEvent.class).subscribe(new Action1<AppUpdateEvent>() {
            @Override
            public void call(AppUpdateEvent appUpdateEvent) {
            }
        });
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array and passes this activity's styled
            // attributes to the hidden static ActivityInfo.isTranslucentOrFloating; any failure,
            // such as a missing field or method, falls through and returns false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
            return isTranslucentOrFloating;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            // Overwrites the orientation in the activity's private ActivityInfo so that a
            // translucent activity on API 26 is not created with a fixed orientation; returns
            // false if the field cannot be reached.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    @Override
    public void onClick(View v) {
        Map reportMap = null;
        Map dataMap = null;

        switch (v.getId()) {
            case R.id.id_update_bu:
                // The report payload serializes to {"content":{"button_name":"update"}}.
                reportMap = new HashMap();
                reportMap.put("button_name", "update");

                dataMap = new HashMap();
                dataMap.put("content", reportMap);

                Utils.reqesutNewReportAgent(this, MobclickAgentReportConstent.UPDATE_NOTIFICATION, JSON.toJSONString(dataMap));

                // Disabled so repeated taps send no more update notifications. onResume enables it
                // again once the download task for this URL has status FINISH.
                id_update_bu.setClickable(false);
                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.APP_UPDATE_KEY, upAppResult.getData().getVersionInfo().getUrl());
                // A forced update (type "1") or a missing type keeps the screen open; only other
                // types close it after the update starts.
                if (TextUtils.isEmpty(updateType) || updateType.equals("1")) { //强制升级

                } else {
                    finish();
                }

                break;
            case R.id.id_update_cance_bu:
                // Same report shape with button_name "no_update"; the screen then closes without
                // starting a download.
                reportMap = new HashMap();
                reportMap.put("button_name", "no_update");

                dataMap = new HashMap();
                dataMap.put("content", reportMap);

                Utils.reqesutNewReportAgent(this, MobclickAgentReportConstent.UPDATE_NOTIFICATION, JSON.toJSONString(dataMap));

                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscribe is assigned in initListener, which onCreate calls after initView even when
        // initView finishes early, so it is set here.
        if (!subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //取消按钮隐藏 禁止物理按键退出
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals(upAppResult.getData().getVersionInfo().getUpdatetype(), "1")) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each level is null-checked because initView may have finished early when no cached data
        // was found.
        if (upAppResult != null) {
            if (upAppResult.getData() != null) {
                if (upAppResult.getData().getVersionInfo() != null) {
                    DownloadTask task = DownloadManager.getInstance().getTask(upAppResult.getData().getVersionInfo().getUrl());
                    // Enables the button only on FINISH status; otherwise it keeps its current
                    // state, which is disabled after an update tap.
                    if (task != null && task.status == DownloadProgress.FINISH) {
                        id_update_bu.setClickable(true);
                    }
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // 设置升级页面退出动画
        overridePendingTransition(R.anim.anim_appupdate_in,R.anim.anim_appupdate_out);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating activity, the request is only logged, because
        // the platform rejects a fixed orientation there.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            LogUtil2.logWarn("avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }


}

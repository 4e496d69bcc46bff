/*
 * Static helpers for the task-center flow, sharing the current task through static fields.
 * setCurrentTaskInfo stores a task number and a keep time; startTaskTimer reads them to show a
 * ViewTaskDialog in a bottom-right PopupWindow and to schedule a Timer, and cancelTaskTimer clears
 * the task, dismisses the popup and stops that Timer. The network helpers send the task number and
 * token to ParamsApi endpoints; centerDoCheersAndCenterReceive runs the completion request, then
 * centerReceive, refreshing the task-center UI through EventBusUtil after each success.
 * setFloatAnim and setDialogWindowBg are standalone view helpers.
 */
package com.norlavio.cheersmall.ui.taskcenter.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.norlavio.cheersmall.eventbus.EventBusUtil;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskDialog;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TaskCenterUtils {

    /**
     * 用户签到几天
     */
    public static int signDay = 0;

    /**
     * 用户角色
     */
    public static String taskRole;

    /**
     * Created inside the posted runnable of showTaskPop and set back to null by the popup's
     * dismiss listener, so it is non-null only while pwTask is showing.
     */
    public static ViewTaskDialog dialog;
    //完成任务弹框
    public static PopupWindow pwTask;

    /**
     * 当前Activity的名字
     */
    public static String dialogActivityName;

    /**
     * 对应的完成任务taskno
     */
    private static String taskno;
    /**
     * Seconds: startTaskTimer multiplies it by 1000 for the Timer delay, and 0 stops
     * startTaskTimer from doing anything.
     */
    private static int keeptime;

    @SuppressLint("WrongConstant")
    public static void setFloatAnim(View view,int delay) {
        List<Animator> animators = new ArrayList<>();
        // Keyframes -10, 10, -10 start and end each 2000 ms cycle at the same pixel offset, so
        // repeats continue without a jump.
        float[] value = new float[]{-10f,10f,-10f};
        long duration = 2000;

        //上下浮动动画，无限重复
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationY", value);
        animator1.setDuration(duration);
        animator1.setRepeatCount( ValueAnimator.INFINITE);
        animator1.setRepeatMode(ValueAnimator.INFINITE);
        animators.add(animator1);

        //合并动画
        AnimatorSet set = new AnimatorSet();
        // delay is in milliseconds and is waited once, before the first cycle; the set is not
        // returned, so callers cannot cancel it through this method.
        set.playTogether(animators);
        //上下浮后在开始浮的延迟时间
        set.setStartDelay(delay);

        //开始浮
        set.start();
    }

    /**
     * Must be called before startTaskTimer, which needs both a non-empty taskno and a non-zero
     * keeptime; a task number with keeptime 0 starts nothing.
     */
    public static void setCurrentTaskInfo(String taskno, int keeptime) {
        TaskCenterUtils.taskno = taskno;
        TaskCenterUtils.keeptime = keeptime;
    }

    public static void clearCurrentTaskInfo() {
        TaskCenterUtils.taskno = null;
        TaskCenterUtils.keeptime = 0;
    }

    public static String getTaskno() {
        return taskno;
    }

    /**
     * Shows the task popup and returns a Timer scheduled keeptime * 1000 ms ahead, e.g. keeptime
     * 30 gives 30000 ms. Returns null when no task is set or an exception is thrown; the caller
     * keeps the Timer to pass to cancelTaskTimer.
     */
    public static Timer startTaskTimer(Activity activity){
        if (!TextUtils.isEmpty(taskno) && keeptime!=0){
            try {
                showTaskPop(activity,keeptime);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                },keeptime * 1000);

                return timer;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Clears the task first, so a later startTaskTimer returns null until setCurrentTaskInfo runs
     * again. Dismissing pwTask also fires its dismiss listener, which nulls dialog and
     * dialogActivityName; a null timer is allowed.
     */
    public static void cancelTaskTimer(Timer timer){
        try {
            TaskCenterUtils.clearCurrentTaskInfo();
            if (pwTask!=null){
                pwTask.dismiss();
                pwTask = null;
            }
            if (timer!=null){
                timer.cancel();
                timer.purge();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDialogWindowBg(Dialog dialog, float backgroundDimAmount ) {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //用于控制背景昏暗度的 1为完全昏暗 0为完全不昏暗
        lp.dimAmount = backgroundDimAmount;
        window.setAttributes(lp);
    }

    public static void showTaskPop(final Activity activity, final int time) {
        // Recorded at once, before the posted popup code runs, so it names the calling activity
        // even if the post runs later.
        dialogActivityName = activity.getLocalClassName();
        Log.d("ShowTaskTimer","dialogActivityName   --> "+dialogActivityName);

        // showAtLocation needs the decor view attached to a window; posting to the view runs the
        // popup code from its message queue instead of inside the caller.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog = new ViewTaskDialog(activity);
                    dialog.setTimer(time);

                    // -2 is LayoutParams.WRAP_CONTENT for width and height, so the popup sizes
                    // itself to the dialog view.
                    pwTask = new PopupWindow((View)dialog, -2, -2);
                    pwTask.setFocusable(false);
                    // Anchored at the bottom-right corner, 5 dp in from the right edge and 95 dp
                    // up from the bottom.
                    pwTask.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM|Gravity.RIGHT, DisplayUtils.dp2px(5),DisplayUtils.dp2px(95));
                    pwTask.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // keeptime is not reset here; only setCurrentTaskInfo or
                            // clearCurrentTaskInfo change it.
                            dialog = null;
                            taskno = null;
                            dialogActivityName = null;
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 立即领取
     *
     */
    public static void centerDoCheers() {
        // Uses the stored taskno and returns without a request when none is set; point is always
        // sent as "0", and neither callback changes any state.
        if (TextUtils.isEmpty(taskno)) {
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", Utils.getToken());
        maps.put("taskno", taskno);
        maps.put("point", "0");
        RequestBuilder<ApiResponse2> builder = ParamsApi.taskCenterDoCheers(maps);
        if (builder != null) {
            builder.execute(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestSuccess(ApiResponse2 result, String resultStr) {
                    if (result != null && result.getCode() == 200) {
                        result.getMsg();
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                }
            });
        }
    }

    /**
     * 完成任务并领取奖励
     * @param taskNo 任务编号
     */
    public static void centerDoCheersAndCenterReceive(String taskNo) {
        // An empty taskNo returns silently here, whereas centerReceive reports the same case
        // through onFailure.
        if (TextUtils.isEmpty(taskNo)) {
            return;
        }

        Log.i("TencentRewardAD", "onVideoComplete: taskNo = " + taskNo);
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", Utils.getToken());
        maps.put("taskno", taskNo);
        maps.put("point", "0");
        RequestBuilder<ApiResponse2> builder = ParamsApi.taskCenterDoCheers(maps);

        if (builder != null) {
            builder.execute(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    Log.i("TencentRewardAD", "taskCenterDoCheers: onRequestFailure errorMsg = " + errorMsg);
                }

                @Override
                public void onRequestSuccess(ApiResponse2 resultData, String resultStr) {
                    Log.i("TencentRewardAD", "taskCenterDoCheers: onRequestSuccess result = " + resultStr);
                    if (resultData != null && resultData.getCode() == 200) {
                        String mgs = resultData.getMsg();
                        // Both code 200 and a non-null message are required; otherwise the chain
                        // stops and centerReceive is never called.
                        if (mgs != null) {
                            EventBusUtil.refreshTaskCenterUI();

                            // The receive request starts only after the completion request
                            // succeeded, and the UI is refreshed once after each step.
                            centerReceive(taskNo, new CenterReceiveListener() {
                                @Override
                                public void onSuccess() {
                                    EventBusUtil.refreshTaskCenterUI();
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * 完成任务领取奖励
     *
     * @param listener 成功失败返回
     */
    public static void centerReceive(String taskNo, CenterReceiveListener listener) {
        // The listener gets onFailure for an empty taskNo, a non-200 code, a null message or a
        // failed request, and onSuccess with a success toast only for code 200 with a non-null
        // message. If ParamsApi returns no builder, it gets no call.
        if (TextUtils.isEmpty(taskNo)) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        Log.i("TencentRewardAD", "taskCenterReceive taskno= " + taskNo);
        Map<String, Object> maps = new HashMap<>();
        maps.put("token", Utils.getToken());
        maps.put("taskno", taskNo);
        RequestBuilder<ApiResponse2> builder = ParamsApi.taskCenterReceive(maps);
        if (builder != null) {
            builder.execute(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestSuccess(ApiResponse2 result, String resultStr) {
                    Log.i("TencentRewardAD", "taskCenterReceive onRequestSuccess result = " + taskNo);
                    if (result != null && result.getCode() == 200) {
                        String mgs = result.getMsg();
                        if (mgs != null) {
                            ToastUtils.showToast("领取成功");
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    Log.i("TencentRewardAD", "taskCenterReceive onRequestFailure errorMsg = " + errorMsg);
                    ToastUtils.showToast(errorMsg);
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            });
        }
    }

    public interface CenterAwardAdListener{
        void onAd(String type, String uuid);
    }

    public interface CenterReceiveListener{
        void onSuccess();
        void onFailure();
    }

}

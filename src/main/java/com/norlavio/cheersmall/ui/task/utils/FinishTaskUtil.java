/*
 * Reports a task as completed to the server by sending its id through ParamsApi.goToDoTaskRequest
 * and reacting to the reply in a ResponseCallback. All three overloads count a reply as a success
 * only when the reply, its data and a positive content value are all present, and that content is
 * treated as the score earned. They differ only in what follows: logging alone, a score dialog on
 * an Activity, or a boolean passed to a TaskResultListener. Each call returns at once, and results
 * arrive later through the callback.
 */
package com.norlavio.cheersmall.ui.task.utils;

import android.app.Activity;
import android.content.Context;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.task.dialog.TaskHintNewDialog;
import com.norlavio.cheersmall.ui.task.entity.TaskResultData;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

public class FinishTaskUtil {

    /**
     * Receives the outcome of the listener overload of finishTaskById; true means the server
     * returned a positive content value.
     */
    public static interface TaskResultListener{
        void finishTaskResult(boolean isSuiccess);
    }

    // 不带提示
    public static final void finishTaskById(final String taskId) {

        // Nothing but logging happens here: the raw reply is always logged, and the extra
        // completion line appears only for a positive content value.
        ParamsApi.goToDoTaskRequest(taskId).execute(new ResponseCallback<TaskResultData>() {
            @Override
            public void onRequestSuccess(TaskResultData taskResultData, String s) {
                LogUtil2.logInfo("任务："+taskId+" 返回结果："+s);
                if(taskResultData != null){
                    TaskResultData.Data data = taskResultData.getData();
                    if(data != null){
                        int content = data.getContent();
                        if(content > 0){
                            LogUtil2.logInfo("任务："+taskId+" 完成成功");
                        }
                    }
                }
            }
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                LogUtil2.logInfo("任务："+taskId+" 完成失败");

            }
        });

    }

    // 带提示
    public static final void finishTaskById(final String taskId, final Context mContext, final boolean... isShowDialog) {
        // The optional flag decides the dialog: no flag, or a null array, shows it; a first value
        // of true shows it; false suppresses it. For example, finishTaskById(id, ctx) and
        // finishTaskById(id, ctx, true) both show it, while finishTaskById(id, ctx, false) only
        // logs. Flag values after the first are ignored.
        ParamsApi.goToDoTaskRequest(taskId).execute(new ResponseCallback<TaskResultData>() {
            @Override
            public void onRequestSuccess(TaskResultData taskResultData, String s) {
                LogUtil2.logInfo("任务："+taskId+" 返回结果："+s);
                if(taskResultData != null){
                    TaskResultData.Data data = taskResultData.getData();
                    if(data != null){
                        int score = data.getContent();
                        if(score > 0){
                            LogUtil2.logInfo("任务："+taskId+" 完成成功");
                            if (isShowDialog != null && isShowDialog.length > 0) {
                                if (isShowDialog[0]) {
                                    // The dialog is built only for an Activity context; with any
                                    // other Context the score is only logged.
                                    if (mContext instanceof Activity) {
                                        TaskHintNewDialog dialog = new TaskHintNewDialog(mContext);
                                        // The score is shown as text, so content 5 becomes "5".
                                        dialog.setContext(String.valueOf(score));
                                        // The back key and touches outside the dialog don't close
                                        // it.
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                    }
                                }
                            } else {
                                // With no flag given, this shows the same dialog as a true flag.
                                if (mContext instanceof Activity) {
                                    TaskHintNewDialog dialog = new TaskHintNewDialog(mContext);
                                    dialog.setContext(String.valueOf(score));
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    dialog.show();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                LogUtil2.logInfo("任务："+taskId+" 完成失败");
            }
        });
    }

    // 不带提示
    public static final void finishTaskById(final String taskId, final TaskResultListener taskResultListener) {
        // A successful request whose reply lacks data, or has content of zero or less, calls the
        // listener with neither value, so the listener may never be called for a request.
        ParamsApi.goToDoTaskRequest(taskId).execute(new ResponseCallback<TaskResultData>() {

            @Override
            public void onRequestSuccess(TaskResultData taskResultData, String s) {
                LogUtil2.logInfo("任务："+taskId+" 返回结果："+s);
                if(taskResultData != null){
                    TaskResultData.Data data = taskResultData.getData();
                    if (data != null){
                        int score = data.getContent();
                        if(score > 0){
                            LogUtil2.logInfo("任务："+taskId+" 完成成功");
                            if(taskResultListener != null){
                                taskResultListener.finishTaskResult(true);
                            }
                        }
                    }
                }
            }
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                LogUtil2.logInfo("任务："+taskId+" 完成失败");
                // The listener is called with false from this failure path, and with true when a
                // reply counts as completed.
                if(taskResultListener != null){
                    taskResultListener.finishTaskResult(false);
                }
            }
        });
    }

}

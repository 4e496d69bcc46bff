/*
 * Handles time-limited tasks shown on web pages. startGetTaskData fetches the task list and caches
 * it under "htmltaskdata", but only when the list is non-empty. checkHtmlTask then finds the first
 * cached task whose url occurs in the page url and asks the server for that task's status. When
 * the status content is 0, it hands the task and today's saved progress from "htmltaskprogress" to
 * the top view. startGetTaskData therefore has to complete before checkHtmlTask can match
 * anything. The instance keeps the view so the page's lifecycle calls can be forwarded to it.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.view.WebViewTaskPop;
import com.norlavio.cheersmall.ui.home.entity.HtmlTaskListResult;
import com.norlavio.cheersmall.ui.home.entity.TaskStatusResult;
import com.norlavio.cheersmall.ui.webview.entity.HtmlTaskEntity;
import com.norlavio.cheersmall.ui.webview.view.HtmlTaskTopView;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.CacheHelper;

import java.util.Map;

/**
 * h5任务相关的
 */
public class HtmlTaskUtils {
    /**
     * Set only by checkHtmlTask when a task matches, so onDestory and onScroll do nothing before
     * that.
     */
    HtmlTaskTopView mhtml_task_top_parent_ll;
    private WebViewTaskPop webViewTaskPop;

    /**
     * 开始请求任务数据
     */
    public static void startGetTaskData() {
        ParamsApi.getStartGetTaskData().execute(new ResponseCallback<HtmlTaskListResult>() {
            @Override
            public void onRequestSuccess(HtmlTaskListResult reponse, String message) {
                // An empty or missing list leaves any earlier cached list in place.
                if (reponse != null && reponse.getData() != null && reponse.getData().getHtmlTaskList() != null && reponse.getData().getHtmlTaskList().size() > 0) {
                    CacheHelper.getInstance().put("htmltaskdata", reponse);
                }
            }

            @Override
            public void onRequestFailure(String code, String message) {

            }
        });
    }

    /**
     * 检查h5任务
     */
    public void checkHtmlTask(Context context, String url, HtmlTaskTopView mid_html_task_top_parent_ll) {
        // Logged-out users get no task view and no status request.
        if (!Utils.isLogined(context)) {
            return;
        }
        HtmlTaskListResult.Data.HtmlTaskList mhtmlTaskList = null;
        // Returns null when startGetTaskData has not yet cached a list, and nothing else happens
        // in that case.
        HtmlTaskListResult taskList = CacheHelper.getInstance().get("htmltaskdata", null);
        if (taskList != null) {
            for (HtmlTaskListResult.Data.HtmlTaskList htmlTaskList : taskList.getData().getHtmlTaskList()) {
                // Substring match with the first match winning. For example, a task url "page/a"
                // matches the page "m/page/a?x=1".
                if (url.contains(htmlTaskList.getUrl())) {
                    mhtmlTaskList = htmlTaskList;
                    break;
                }
            }
            if (mhtmlTaskList != null) {
                // The view is stored before the status request, so lifecycle forwarding reaches it
                // even when the request fails.
                mhtml_task_top_parent_ll = mid_html_task_top_parent_ll;
                HtmlTaskListResult.Data.HtmlTaskList finalHtmlTaskList = mhtmlTaskList;
                ParamsApi.getTaskStatusData(finalHtmlTaskList.getId()).execute(new ResponseCallback<TaskStatusResult>() {
                    @Override
                    public void onRequestSuccess(TaskStatusResult reponse, String message) {
                        if (reponse != null && reponse.getData() != null) {
                            int content = reponse.getData().getContent();
                            // Only a content of 0 updates the view. Any other value leaves the
                            // view as it was.
                            if (content == 0) {
                                // The progress map is keyed by task id. A null map means no
                                // progress has been saved, and the view gets null.
                                Map<String, HtmlTaskEntity> htmlTaskEntity = (Map<String, HtmlTaskEntity>) CacheHelper.getInstance().getObject("htmltaskprogress");
                                if (htmlTaskEntity != null) {
                                    HtmlTaskEntity htmlTaskEntityTopush = htmlTaskEntity.get(finalHtmlTaskList.getId());
                                    if (htmlTaskEntityTopush != null && !TextUtils.isEmpty(htmlTaskEntityTopush.getDate())) {
                                        // Progress whose saved date differs from today's
                                        // DataUtils.getdayYY string is removed and the map is
                                        // saved again. The lookup below then returns null, so the
                                        // view starts that task with no progress.
                                        if (!TextUtils.equals(DataUtils.getdayYY(System.currentTimeMillis()), htmlTaskEntityTopush.getDate())) {
                                            htmlTaskEntity.remove(finalHtmlTaskList.getId());
                                            CacheHelper.getInstance().put("htmltaskprogress", htmlTaskEntity);
                                        }
                                    }
                                    mid_html_task_top_parent_ll.setCurrentTaskData(finalHtmlTaskList, htmlTaskEntity.get(finalHtmlTaskList.getId()));
                                } else {
                                    mid_html_task_top_parent_ll.setCurrentTaskData(finalHtmlTaskList, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String code, String message) {

                    }
                });

            }
        }
    }

    public void onDestory() {
        if (mhtml_task_top_parent_ll != null) {
            mhtml_task_top_parent_ll.onDestory();
        }
    }

    /**
     * The popup is set to null after dismissing, so a second call does nothing.
     */
    public void onDismiss() {
        if (webViewTaskPop != null) {
            webViewTaskPop.dismiss();
            webViewTaskPop = null;
        }

    }


    public void onPause() {
        if (webViewTaskPop != null) {
            webViewTaskPop.onPause();
        }
    }

    public void onResume() {
        if (webViewTaskPop != null) {
            webViewTaskPop.onResume();
        }
    }

    public void onScroll() {
        if (mhtml_task_top_parent_ll != null) {
            mhtml_task_top_parent_ll.onScroll();
        }
    }

}

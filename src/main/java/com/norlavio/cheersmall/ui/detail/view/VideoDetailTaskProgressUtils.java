/*
 * Tracks a viewing task on the video detail screen and shows its progress in a popup window.
 * onResume picks the popup: for logged-out users, the popup shown to them; for logged-in users,
 * after fetching task data, a progress popup for the task whose level matches the user's level.
 * setCurrentTaskProgress is then called repeatedly. Each call adds one unit to a shared counter,
 * records the video in a cached per-video map and recomputes a percentage: 2% for distinct videos
 * and 98% for counted units. The counter is persisted in AppFlagStore, and dismiss or the feature
 * flag being off releases both popups.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.VideoTaskDataReuslt;
import com.norlavio.cheersmall.ui.detail.entity.VideoTaskDataReuslt.Data.TaskList;
import com.norlavio.cheersmall.ui.detail.entity.VideoTaskProgressResult;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.ThtBigDecimal;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频详情任务进度工具类
 */
public class VideoDetailTaskProgressUtils {

    /**
     * Progress popup; while it is null, setCurrentTaskProgress returns early and nothing is
     * counted.
     */
    private VideoDetailTaskPop videoDetailTaskPop = null;
    /**
     * Task whose level equals the user's task level in the last successful response; its
     * look-video count and look-time strings are parsed as ints when computing progress.
     */
    private TaskList current_task = null;
    private long three_mill = 0;
    /**
     * Progress units counted for the current task; seeded from AppFlagStore in the constructor and
     * reset to 0 on completion, on a next-task tap or on an inactive task status.
     */
    public long realStart_lenght = 0;
    private Context context;
    /**
     * Set true on a next-task tap so setCurrentTaskProgress ignores calls until the refetch
     * started by onResume succeeds or fails.
     */
    private boolean disenable = false;
    private VideoDetailTaskNoLoginPop videoDetailTaskNoLoginPop = null;
    private boolean isSmallVideo = false;

    public VideoDetailTaskProgressUtils(Context context) {
        this.context = context;
        // Restores the counter persisted by setCurrentTaskProgress so progress continues in a new
        // instance; 0 when nothing was saved.
        realStart_lenght = AppFlagStore.getInstance().getInt("video_detail_task_progress", 0);
    }

    /**
     * Dismisses both popups and drops the references; with the progress popup null, later
     * setCurrentTaskProgress calls do nothing until onResume creates a new one.
     */
    public void dismiss() {
        if (null != videoDetailTaskPop) {

            videoDetailTaskPop.dismiss();
            videoDetailTaskPop = null;
        }
        if (null != videoDetailTaskNoLoginPop) {

            videoDetailTaskNoLoginPop.dismiss();
            videoDetailTaskNoLoginPop = null;
        }
    }

    public void isSmallVideo(boolean isSmall) { //是否短视频
        this.isSmallVideo = isSmall;
    }

    public void onResume() {
        // A stored showVideoTask of 0, which is also the default when unset, turns the feature
        // off: both popups are closed and no request is made.
        if (AppFlagStore.getInstance().getInt("showVideoTask", 0) == 0) {
            if (null != videoDetailTaskPop) {
                videoDetailTaskPop.dismiss();
                videoDetailTaskPop = null;
            }
            if (null != videoDetailTaskNoLoginPop) {
                videoDetailTaskNoLoginPop.dismiss();
                videoDetailTaskNoLoginPop = null;
            }
            return;
        }
        if (Utils.isLogined(context)) {

            // The response arrives asynchronously and the popup is created inside the callback, so
            // progress calls made before then return early.
            ParamsApi.getFastTaskData().execute(new ResponseCallback<VideoTaskDataReuslt>() {

                @Override
                public void onRequestSuccess(VideoTaskDataReuslt result, String timestamp) {
                    if (result != null && result.getData() != null) {
                        // Only task status "0" or "1" keeps a task running; any other status
                        // clears the popup, counter and cached progress in the else branch.
                        if (TextUtils.equals(result.getData().getTaskStatus(), "0") || TextUtils.equals(result.getData().getTaskStatus(), "1")) {
                            current_task = null;
                            // Picks the first task whose level string equals the user's level; if
                            // none matches, current_task stays null and no new popup is shown.
                            for (TaskList task : result.getData().getTaskList()) {
                                if (TextUtils.equals(task.getTaskLevel(), result.getData().getUserTaskLevel())) {
                                    current_task = task;
                                    break;
                                }
                            }
                            if (null != current_task) {
                                // Any existing popup is dismissed before a new one is created, so
                                // only one stays on screen.
                                if (null != videoDetailTaskNoLoginPop) {
                                    videoDetailTaskNoLoginPop.dismiss();
                                    videoDetailTaskNoLoginPop = null;
                                }
                                if (null != videoDetailTaskPop) {
                                    videoDetailTaskPop.dismiss();
                                    videoDetailTaskPop = null;
                                }
                                videoDetailTaskPop = new VideoDetailTaskPop(context);
                                // Short videos sit 7dp from the right edge, 140dp above center
                                // when show_comment_status is 1 (the default) or 80dp above
                                // otherwise; long videos sit 20dp from the right and 100dp from
                                // the bottom. The context is cast to Activity to reach its decor
                                // view.
                                if (isSmallVideo) {
                                    if(AppFlagStore.getInstance().getInt("show_comment_status",1)==1){
                                        videoDetailTaskPop.showAtLocation(
                                                ((Activity) context).getWindow().getDecorView(),
                                                Gravity.RIGHT | Gravity.CENTER_VERTICAL, DisplayUtils.dp2px(7), DisplayUtils.dp2px(-140));
                                    }else{
                                        videoDetailTaskPop.showAtLocation(
                                                ((Activity) context).getWindow().getDecorView(),
                                                Gravity.RIGHT | Gravity.CENTER_VERTICAL, DisplayUtils.dp2px(7), DisplayUtils.dp2px(-80));
                                    }

                                } else {
                                    videoDetailTaskPop.showAtLocation(
                                            ((Activity) context).getWindow().getDecorView(),
                                            Gravity.BOTTOM | Gravity.RIGHT, DisplayUtils.dp2px(20), DisplayUtils.dp2px(100));
                                }
                                videoDetailTaskPop.setOnTaskNestClickListener(new VideoDetailTaskPop.OnTaskNestClickListener() {

                                    @Override
                                    public void onNextTask(String hrefType) {
                                        // Blocks counting, wipes the counter and both cached
                                        // progress stores, then calls onResume to fetch and show
                                        // the next task; that call's callback clears disenable
                                        // again.
                                        disenable = true;
                                        current_task = null;
                                        realStart_lenght = 0;
                                        three_mill = 0;
                                        //清除任务缓存数据
                                        CacheHelper.getInstance().remove("video_detail_task_progress");
                                        AppFlagStore.getInstance().putInt("video_detail_task_progress",0);
                                        onResume();
                                    }
                                });
                            }

                            // Counting resumes after the refetch whether or not a matching task
                            // was found.
                            disenable = false;
                        } else {
                            if (null != videoDetailTaskPop) {
                                videoDetailTaskPop.dismiss();
                                videoDetailTaskPop = null;
                                // The counter is reset only when a progress popup existed; the
                                // cached stores below are cleared either way.
                                realStart_lenght = 0;
                            }
                            //清除任务缓存数据
                            CacheHelper.getInstance().remove("video_detail_task_progress");
                            AppFlagStore.getInstance().putInt("video_detail_task_progress",0);
                            disenable = false;
                        }
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String reason) {
                    // A failed request still clears disenable, so counting does not stay blocked
                    // after a next-task tap.
                    disenable = false;
                }
            });

        } else {
            try {
                if (null != videoDetailTaskNoLoginPop) {
                    // A popup that is already showing is left as is, so repeated onResume calls
                    // don't recreate it.
                    if (videoDetailTaskNoLoginPop.isShowing()) {
                        return;
                    }
                }
                if (null != videoDetailTaskPop) {
                    videoDetailTaskPop.dismiss();
                    videoDetailTaskPop = null;
                }
                if (null != videoDetailTaskNoLoginPop) {
                    videoDetailTaskNoLoginPop.dismiss();
                    videoDetailTaskNoLoginPop = null;
                }
                videoDetailTaskNoLoginPop = new VideoDetailTaskNoLoginPop(context);
                // Placement follows the same rules as the progress popup.
                if (isSmallVideo) {
                    if(AppFlagStore.getInstance().getInt("show_comment_status",1)==1){
                        videoDetailTaskNoLoginPop.showAtLocation(
                                ((Activity) context).getWindow().getDecorView(),
                                Gravity.RIGHT | Gravity.CENTER_VERTICAL, DisplayUtils.dp2px(7), DisplayUtils.dp2px(-140));
                    }else{
                        videoDetailTaskNoLoginPop.showAtLocation(
                                ((Activity) context).getWindow().getDecorView(),
                                Gravity.RIGHT | Gravity.CENTER_VERTICAL, DisplayUtils.dp2px(7), DisplayUtils.dp2px(-80));
                    }

                } else {
                    videoDetailTaskNoLoginPop.showAtLocation(
                            ((Activity) context).getWindow().getDecorView(),
                            Gravity.BOTTOM | Gravity.RIGHT, DisplayUtils.dp2px(20), DisplayUtils.dp2px(100));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //累计观看时长并更新任务进度
    public void setCurrentTaskProgress(String videoId) {

        // Locks on this instance so the counter and cached map are updated by one caller at a
        // time.
        synchronized (this) {

            if (disenable)
                return;
            if (null == videoDetailTaskPop)
                return;
            if (current_task == null)
                return;

            // Each accepted call counts as one unit, whichever video is playing.
            realStart_lenght = realStart_lenght + 1;
            LogUtil2.logInfo("current------->" + realStart_lenght);
            // Maps video id to its progress entry; when nothing is cached a new empty map is used.
            Map<String, VideoTaskProgressResult> videoProgressData = CacheHelper.getInstance().get("video_detail_task_progress", null);
            if (null == videoProgressData) {
                videoProgressData = new HashMap<String, VideoTaskProgressResult>();
            }

            VideoTaskProgressResult currentCacheData = videoProgressData.get(videoId);
            if (null == currentCacheData) {
                // A first-seen video stores the current total counter as its look length, not 1;
                // for example, a video first seen when the counter reaches 41 is stored with "41".
                videoProgressData.put(videoId, new VideoTaskProgressResult(videoId, String.valueOf(realStart_lenght)));
                if (null != videoDetailTaskPop) {
                    videoDetailTaskPop.setAddVideoNumber(1, (int) realStart_lenght);
                }
                // Each time the counter reaches a multiple of 30 the popup is told to add "30";
                // known videos get the same check below.
                if (realStart_lenght % 30L == 0L) {
                    videoDetailTaskPop.setAddLookLenght("30");
                }
            } else {
                // A video seen before has its stored look length raised by one through decimal
                // addition of the strings.
                currentCacheData.setLook_lenght(ThtBigDecimal.add(currentCacheData.getLook_lenght(), "1").toString());

                videoProgressData.put(videoId, currentCacheData);
                if (null != videoDetailTaskPop) {
                    LogUtil2.logWarn("setCurrentTaskProgress---->" + realStart_lenght + "-30倍----->" + (realStart_lenght % 30L));
                    if (realStart_lenght % 30L == 0L) {
                        videoDetailTaskPop.setAddLookLenght("30");
                    }
                }

            }
            //缓存数据
            CacheHelper.getInstance().put("video_detail_task_progress", videoProgressData);
            // Persists the counter as an int so the constructor can resume from it.
            AppFlagStore.getInstance().putInt("video_detail_task_progress",(int) realStart_lenght);

            if (null != videoDetailTaskPop) {
                //成功查看视频数
                int video_num = videoProgressData.size() >= Integer.parseInt(current_task.getLookVideoNum()) ? Integer.parseInt(current_task.getLookVideoNum()) : videoProgressData.size(); //求得完成视频个数
                // Distinct videos give up to 2%: 0.02 divided by the required count to 5 decimals,
                // times the videos seen, capped at that count. For example, a required "5" with 2
                // videos seen gives 0.004 × 2 = 0.008.
                BigDecimal video_precent = ThtBigDecimal.mul(ThtBigDecimal.div("0.02", current_task.getLookVideoNum(), 5), video_num);  //浏览视频占比

                //视频播放时长

                int looktime_precent = (int) realStart_lenght >= Integer.parseInt(current_task.getLookVideoTime()) ? Integer.parseInt(current_task.getLookVideoTime()) : (int) realStart_lenght;
                // Counted units give up to 98% in the same way, with the counter capped at the
                // required time; for example, a required "200" with the counter at 100 gives
                // 0.0049 × 100 = 0.49.
                BigDecimal looktime_mul_percent = ThtBigDecimal.mul(ThtBigDecimal.div("0.98", current_task.getLookVideoTime(), 5), looktime_precent);

                //总占比
                LogUtil2.logInfo("setCurrentTaskProgress------>video_precent:" + video_precent + "+looktime_mul_percent" + looktime_mul_percent);
                // The two shares are summed, scaled by 100 and rounded to a whole number. With 5
                // of 5 videos and 100 of 200 units that is (0.02 + 0.49) × 100 = 51; with both
                // requirements met it is 100.
                int total_pre = Integer.parseInt(ThtBigDecimal.round(ThtBigDecimal.mul(ThtBigDecimal.add(video_precent, looktime_mul_percent), 100).toString(), 0).toString());
                videoDetailTaskPop.setCurrentTaskProgress(current_task, total_pre);

                // At 100 the counter and its persisted copy go back to 0, while the per-video
                // cache map is kept.
                if (TextUtils.equals(String.valueOf(total_pre), "100")) {
                    realStart_lenght = 0L;
                    AppFlagStore.getInstance().putInt("video_detail_task_progress",0);
                }
            }

        }

    }
}

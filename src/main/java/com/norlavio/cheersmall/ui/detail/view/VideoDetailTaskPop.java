/*
 * Popup for a video-watching task that shows a circular progress ring, a row of video-count and
 * watch-time counters, a gift image and a points label. setAddLookLenght and setAddVideoNumber
 * report activity to the server through ParamsApi.recordTaskStatus. When the server returns "1",
 * they refresh the counters and swap the gift for the counters for 3 s. setCurrentTaskProgress
 * moves the ring toward a target and, at exactly 100, claims the task's points, shows them, resets
 * the ring and tells the listener to move to the next task. The shared handler field holds the
 * pending delayed swaps. mCurrent_task, set by setCurrentTaskProgress, supplies the targets that
 * setVideoNumberAndLenght displays.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.PublicBaseResult;
import com.norlavio.cheersmall.ui.detail.entity.RecordTaskResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoTaskDataReuslt;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.CircleNumberProgress;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

import java.util.Map;

public class VideoDetailTaskPop extends PopupWindow {

    /**
     * A single handler serves every delayed swap, so removeCallbacksAndMessages(null) on it
     * cancels a pending swap started by any method.
     */
    Handler handler = new Handler();
    private final View mLayout;
    private final CircleNumberProgress id_video_circle_progress;
    private final TextView id_video_number_tv;
    private final TextView id_video_lenght_tv;
    private final TextView id_state_tv;
    /**
     * The value a ramp counts up from; each setCurrentTaskProgress call reloads it from the ring.
     */
    private int old_currentProgress;
    /**
     * True while a ramp is running; while it is set, setCurrentTaskProgress returns before setting
     * the ring or checking for 100.
     */
    private boolean isNextProgress = false;
    private ImageView id_task_gift_im;
    private final LinearLayout id_task_video_lenght_ll;
    /**
     * Null until the first setCurrentTaskProgress call; until then the counters show "0" as their
     * targets.
     */
    private VideoTaskDataReuslt.Data.TaskList mCurrent_task;
    private OnTaskNestClickListener mListener;

    public VideoDetailTaskPop(final Context context) {
        mLayout = View.inflate(context, R.layout.videodetail_task_pop, null);
        setContentView(mLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);

        this.id_video_circle_progress = (CircleNumberProgress) mLayout.findViewById(R.id.id_video_circle_progress);

        this.id_task_gift_im = (ImageView) mLayout.findViewById(R.id.id_task_gift_im);

        this.id_task_video_lenght_ll = (LinearLayout) mLayout.findViewById(R.id.id_task_video_lenght_ll);

        this.id_video_number_tv = (TextView) mLayout.findViewById(R.id.id_video_number_tv);

        this.id_video_lenght_tv = (TextView) mLayout.findViewById(R.id.id_video_lenght_tv);

        this.id_state_tv = (TextView) mLayout.findViewById(R.id.id_state_tv);

        // The ring starts at 0, so the first target of 10 or more ramps up from 0.
        id_video_circle_progress.setCurrentProgress(0);

        // The click event is reported whether or not the user is logged in, but the task web page
        // opens only for a logged-in user.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //视频任务_礼物点击统计H5
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_VIDEOTASK_POPVIEW_VIEW_CLICK, null);

                if (Utils.isLogined(context)) {
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_title", "");
                    // The user id is appended straight onto the base string; no separator is added
                    // here.
                    intent.putExtra("web_url", Utils.getVideoTaskH5() + "userId=" + Utils.getUserId());
                    context.startActivity(intent);
                }


            }
        });


    }

    /**
     * Scales the view from full size to nothing about its centre. fillAfter keeps it at scale 0
     * afterwards, so it stays unseen while its visibility is still VISIBLE.
     */
    private void hideStartAnmation(View animView, int duration) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(duration);
        animView.startAnimation(scaleAnimation);
    }


    /**
     * 从中心放大显示
     */
    private void visibleStartAnmation(View animView) {
        // Mirror of hideStartAnmation with a fixed 700 ms duration; it also undoes a view left at
        // scale 0 by an earlier hide.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(700);
        animView.startAnimation(scaleAnimation);
    }


    /**
     * Records watch time with task level "0". A failure, a null body or a result other than "1"
     * leaves the popup unchanged.
     */
    public void setAddLookLenght(final String lookLenght) {


        // The argument is already a String; String.valueOf turns a null into the text "null".
        ParamsApi.recordTaskStatus("0", String.valueOf(lookLenght)).execute(new ResponseCallback<RecordTaskResult>() {
            @Override
            public void onRequestSuccess(final RecordTaskResult recordTaskResult, String msg) {
                if (recordTaskResult != null) {
                    if (recordTaskResult.getData() != null) {
                        String result = recordTaskResult.getData().getResult();
                        //"0"不成功,"1"成功
                        if (TextUtils.equals(result, "1")) {
                            setVideoNumberAndLenght();
                            // Hiding the points label leaves only the counters in view during the
                            // swap.
                            id_state_tv.setVisibility(View.GONE);
                            id_task_gift_im.setVisibility(View.VISIBLE);
                            id_task_video_lenght_ll.setVisibility(View.VISIBLE);
                            // 放大出现
                            visibleStartAnmation(id_task_video_lenght_ll);
                            // 缩小，完全隐藏
                            hideStartAnmation(id_task_gift_im, 700);

                            // Like setAddVideoNumber, drops any earlier pending swap, so only the
                            // latest 3 s timer restores the gift.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // 放大出现
                                    visibleStartAnmation(id_task_gift_im);

                                    id_state_tv.setVisibility(View.GONE);

                                    // 缩小，完全隐藏
                                    hideStartAnmation(id_task_video_lenght_ll, 700);

                                }
                            }, 3000);
                        }

                    }

                }
            }

            @Override
            public void onRequestFailure(String retCode, String retMsg) {
            }
        });


    }

    /**
     * Same flow as setAddLookLenght, but it sends the task level and the video count.
     */
    public void setAddVideoNumber(final int taskLevel, int videoNumber) {

        ParamsApi.recordTaskStatus(String.valueOf(taskLevel), String.valueOf(videoNumber)).execute(new ResponseCallback<RecordTaskResult>() {
            @Override
            public void onRequestSuccess(final RecordTaskResult recordTaskResult, String msg) {
                if (recordTaskResult != null) {
                    if (recordTaskResult.getData() != null) {
                        String result = recordTaskResult.getData().getResult();
                        //"0"不成功,"1"成功
                        if (TextUtils.equals(result, "1")) {
                            setVideoNumberAndLenght();
                            id_state_tv.setVisibility(View.GONE);
                            id_task_gift_im.setVisibility(View.VISIBLE);
                            id_task_video_lenght_ll.setVisibility(View.VISIBLE);
                            // 放大出现
                            visibleStartAnmation(id_task_video_lenght_ll);
                            // 缩小，完全隐藏
                            hideStartAnmation(id_task_gift_im, 700);

                            // Cancels an earlier pending swap so that only this call's 3 s restore
                            // runs.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    // 放大出现
                                    visibleStartAnmation(id_task_gift_im);

                                    id_state_tv.setVisibility(View.GONE);

                                    // 缩小，完全隐藏
                                    hideStartAnmation(id_task_video_lenght_ll, 700);

                                }
                            }, 3000);
                        }

                    }

                }
            }

            @Override
            public void onRequestFailure(String retCode, String retMsg) {
            }
        });


    }

    /**
     * Moves the ring to current_progress. A gap under 10, or a drop, is set at once: 20 to 25
     * shows 25 directly. A gap of 10 or more ramps by 1 every 100 ms. Example: 20 to 35 shows 21
     * through 34, and then the final tick calls this method again. Reloaded from the ring, the gap
     * is 1, so 35 is set directly.
     */
    public void setCurrentTaskProgress(final VideoTaskDataReuslt.Data.TaskList current_task, final int current_progress) {

        synchronized (VideoDetailTaskPop.this) {
            mCurrent_task = current_task;
            // Reading the ring here means a ramp starts from whatever is currently displayed.
            old_currentProgress = id_video_circle_progress.getCurrentProgress();
            //当前的进度差小于10,就直接显示,不需要缓慢显示过渡
            //超过10，就从当前进度开始缓慢增加，每次增加1
            if (current_progress - old_currentProgress >= 10) {
                isNextProgress = true;
                // This local Handler shadows the field, so removeCallbacksAndMessages on the field
                // never stops ramp ticks.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The step runs before the comparison, so the ring shows only values
                        // strictly below the target. The recursive call sets the target itself.
                        old_currentProgress = old_currentProgress + 1;
                        if (current_progress > old_currentProgress) {

                            id_video_circle_progress.setCurrentProgress(old_currentProgress);

                            handler.postDelayed(this, 100);

                        } else {
                            //过渡结束
                            isNextProgress = false;
                            // Clears the flag first; otherwise this call would return at the
                            // isNextProgress check and the target and the 100 check would never be
                            // applied.
                            setCurrentTaskProgress(current_task, current_progress);
                        }

                    }
                }, 100);
            }

            // While a ramp runs, every call returns here, including the one that started it. The
            // ramp's last tick calls again to set current_progress and check 100.
            if (isNextProgress) {
                return;
            }

            id_video_circle_progress.setCurrentProgress(current_progress);

            // The cached map is read here only for the log line below.
            Map<String, String> video_task_progress = CacheHelper.getInstance().getMap("video_detail_task_progress", null);

            System.out.println("setCurrentTaskProgress------>" + current_progress
                    + "<---------->" + current_task.getTaskLevel()
                    + "------->video_task_progress.size-->" + (video_task_progress == null ? 0 : video_task_progress.size()));


            //当任务进度为100的时候，就加任务积分
            if (TextUtils.equals(String.valueOf(current_progress), "100")) {


                ParamsApi.addTaskIntegral(current_task.getTaskLevel()).execute(new ResponseCallback<PublicBaseResult>() {
                    @Override
                    public void onRequestSuccess(final PublicBaseResult publicBaseResult, String msg) {
                        if (publicBaseResult != null) {
                            if (publicBaseResult.getData() != null) {
                                String result = String.valueOf(publicBaseResult.getData().getResult());
                                //"0"不成功,"1"成功
                                if (TextUtils.equals(result, "1")) {

                                    // Stops a pending gift restore from re-showing the gift while
                                    // the points are displayed.
                                    handler.removeCallbacksAndMessages(null);

                                    id_state_tv.setVisibility(View.VISIBLE);

                                    // Shows the points of the task captured by this call, not of
                                    // mCurrent_task, which a later call may have replaced.
                                    id_state_tv.setText("积分+" + current_task.getTaskIntegral());

                                    id_state_tv.setTextSize(DisplayUtils.px2sp(25));

                                    // 缩小，完全隐藏
                                    hideStartAnmation(id_task_gift_im, 200);

                                    // 缩小，完全隐藏
                                    hideStartAnmation(id_task_video_lenght_ll, 200);

                                    handler.removeCallbacksAndMessages(null);
                                    // After 3 s the ring goes back to 0, the gift returns, the
                                    // counters shrink away and the listener receives the finished
                                    // task's level.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                            id_video_circle_progress.setCurrentProgress(0);
                                            id_state_tv.setVisibility(View.GONE);

                                            // 放大出现
                                            visibleStartAnmation(id_task_gift_im);

                                            // 缩小，完全隐藏
                                            hideStartAnmation(id_task_video_lenght_ll, 700);

                                            // The listener is optional; with none set, the popup
                                            // still resets but no next task is requested.
                                            if (mListener != null) {
                                                mListener.onNextTask(current_task.getTaskLevel());
                                            }

                                        }
                                    }, 3000);


                                }

                            }

                        }
                    }

                    @Override
                    public void onRequestFailure(String retCode, String retMsg) {
                    }
                });


            } else {
                // Below 100 the points label is hidden, which clears one left from a previous
                // completion.
                id_state_tv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Replaces any earlier listener; null disables the next-task callback.
     */
    public void setOnTaskNestClickListener(OnTaskNestClickListener listener) {
        mListener = listener;
    }

    /**
     * 重新设置视频时长和视频数量
     */
    public void setVideoNumberAndLenght() {

        //任务进度条的数量统计
        String defaultVideoNum = "0";
        String defaultLookVideoTime = "0";
        // The video count is the number of entries in the cached map, not a stored counter. With 3
        // entries and a target of 5, the label reads "视频 3/5". A missing map shows 0.
        Map<String, String> mVideo_task_progress = CacheHelper.getInstance().getMap("video_detail_task_progress", null);

        if (mVideo_task_progress == null) {
            id_video_number_tv.setText("视频" + " " + "0" + "/" + (mCurrent_task == null ? defaultVideoNum : mCurrent_task.getLookVideoNum()));
        } else {
            //最终进度条累积观看的总数量
            int video_task_current_num = mVideo_task_progress.size();
            id_video_number_tv.setText("视频" + " " + video_task_current_num + "/" + (mCurrent_task == null ? defaultVideoNum : mCurrent_task.getLookVideoNum()));
        }


        //当前累计的视频观看时长
        long currentLookVideoTime = AppFlagStore.getInstance().getLong("video_detail_task_progress", 0);

        // Watch time comes from a long in AppFlagStore under the same key name that CacheHelper
        // uses for the map; the two stores are read separately.
        id_video_lenght_tv.setText("时长" + currentLookVideoTime + "/" + (mCurrent_task == null ? defaultLookVideoTime : mCurrent_task.getLookVideoTime()));


    }

    /**
     * Called once per completed task, 3 s after its points are claimed, with the finished task's
     * level.
     */
    public interface OnTaskNestClickListener {
        void onNextTask(String taskLevel);
    }


}

/*
 * Shows the task-center task list, one row per task entry, and turns a tap on a row's action
 * button into a task action. Each accepted tap first sends a click report, then branches on the
 * task state: "0" dismisses the owning dialog and either opens the task's link or hands an
 * incentive-video task to the ad listener. State "1" starts a reward claim through
 * TaskCenterUtils, and state "2" only changes the button style. The double-tap timestamp is one
 * adapter field, so it is shared by every row. The claim guard is a static flag, so it is shared
 * by every instance.
 */
package com.norlavio.cheersmall.ui.taskcenter.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskListDialog;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterList;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskManager;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：任务中心列表适配器
 */
public class TaskCenterTaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to true as soon as a claim request is sent; this class never clears it, so further
     * state-"1" taps are ignored until other code resets it.
     */
    public static boolean isCenterReceive = false;// 是否正在领取任务

    private Context context;
    private List<TaskCenterList.CheersList> dataLists;
    private TaskListDialog dialog;
    private TaskCenterUtils.CenterReceiveListener listener;
    private TaskCenterUtils.CenterAwardAdListener adListener;// 广告视频回调

    /**
     * The dialog may be null; it is only used to close the list before leaving for a task page.
     */
    public TaskCenterTaskListAdapter(TaskListDialog dialog, Context context, List<TaskCenterList.CheersList> dataLists) {
        this.dialog = dialog;
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if (dataLists != null) {
            return dataLists.size();
        }
        return 0;
    }

    /**
     * Every row uses the same layout, so a constant type is returned and onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    // 时间间隔
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * One timestamp for the whole adapter, so a tap on any row counts against a tap on any other
     * row.
     */
    private long lastClickTime;

    /**
     * Only accepted taps move lastClickTime. Example: an accepted tap at 1000 ms, then a tap at
     * 1300 ms (delta 300) is rejected and the timestamp stays 1000; a tap at 1600 ms (delta 600)
     * is accepted. A delta of 0 or less is not treated as fast.
     */
    public boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long delta = currentTime - lastClickTime;
        if (0 < delta && delta < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof TaskItemViewHolder) {
            TaskCenterList.CheersList taskInfo = dataLists.get(pos);
            if (holder != null && taskInfo != null) {
                TaskItemViewHolder viewHolder = (TaskItemViewHolder) holder;
                if (taskInfo.getImg() != null) {
                    Glide.with(context).load(taskInfo.getImg()).asBitmap().into(viewHolder.iv_icon);
                }
                viewHolder.tv_title.setText(taskInfo.getTitle());
                if (!TextUtils.isEmpty(taskInfo.getDesc())) {
                    viewHolder.tv_desc.setText(taskInfo.getDesc());
                    viewHolder.tv_desc.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_desc.setVisibility(View.GONE);
                }
                viewHolder.tv_points.setText(taskInfo.getCredit());
                viewHolder.tv_to_do.setText(taskInfo.getBtn_text());
                // State "2" gets a grey label and the finished background; every other state
                // restores the defaults saved in the holder, because recycled rows would otherwise
                // keep the grey style.
                if (taskInfo.getState().equals("2")) {// 显示已完成的样式
                    viewHolder.tv_to_do.setTextColor(0xFFB3B3B3);
                    viewHolder.tv_to_do.setBackgroundResource(R.drawable.shape_task_center_item_task_item_receive_bg);
                } else {
                    viewHolder.tv_to_do.setTextColor(viewHolder.defaultToDoColors);
                    viewHolder.tv_to_do.setBackgroundDrawable(viewHolder.defaultToDoBg);
                }

                viewHolder.tv_to_do.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (isFastDoubleClick()) {
                            Log.d("centerReceive", "centerReceive isFastDoubleClick= true");
                            return;
                        }
                        Log.d("centerReceive", "centerReceive isFastDoubleClick= false");

                        // The report is sent for every accepted tap, whatever the task state, with
                        // the task number nested under "click_detail" and serialized to JSON.
                        Map<String, Object> taskClickMap = new HashMap<>();
                        taskClickMap.put("task_button_name", "tasklist");
                        taskClickMap.put("content", taskInfo.getTask_no());

                        Map<String, Object> busiParamMap = new HashMap<>();
                        busiParamMap.put("click_detail", taskClickMap);
                        Utils.reqesutNewReportAgent(view.getContext(), MobclickAgentReportConstent.TASK_CLICK_DETAIL, JSON.toJSONString(busiParamMap));

                        if (taskInfo.getState().equals("0")) {// 去完成任务
                            if (taskInfo.getTask_url() != null) {
                                if (dialog != null) {
                                    dialog.dismiss();// 关闭对话框
                                }
                                // The task URL doubles as an identifier: in-app scheme links, the
                                // incentive-video marker, or any other link.
                                String taskId = taskInfo.getTask_url();
                                // 应用内页面开始计时，直播互动游戏和领券中心页面除外
                                if (taskId.contains("yxcheersmall://yuexiang") && (!taskId.contains("liveinteractivegames")) && (!taskId.contains("CouponCenter"))){
                                    TaskManager.Instance.startTaskTimer(); // 开始计时
                                } else if(taskId.equals("TecentEncourageVideo")){// 激励视频交给广告回调处理
                                    String taskAdId = taskInfo.getAndroidAdvertiserId();
                                    if (adListener != null) {
                                        adListener.onAd(taskAdId,taskInfo.getTask_no());
                                    }
                                    return;
                                }
                                // Records which task was opened and its keep time before
                                // navigating.
                                TaskCenterUtils.setCurrentTaskInfo(taskInfo.getTask_no(), taskInfo.getKeeptime()); // 设置当前点击的任务

                                ShopUtil.shopJumpByUrl(context, taskInfo.getTask_url());
                            }
                        } else if (taskInfo.getState().equals("1")) {// 领取逻辑
                            // Prevents a second claim while the first is still outstanding; the
                            // flag is set right after the request is issued.
                            if (isCenterReceive) { // 如果正在领取
                                return;
                            }
                            TaskCenterUtils.centerReceive(taskInfo.getTask_no(), listener);
                            isCenterReceive = true;
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_task_center_item_task_item, parent, false);
        return new TaskItemViewHolder(view);
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter to redraw.
     */
    public void setData(List<TaskCenterList.CheersList> dataLists) {
        this.dataLists = dataLists;
    }

    public void setCenterReceiveListener(TaskCenterUtils.CenterReceiveListener listener) {
        this.listener = listener;
    }

    public void setCenterAwardAdListener(TaskCenterUtils.CenterAwardAdListener adListener) {
        this.adListener = adListener;
    }

    class TaskItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;
        TextView tv_desc;
        TextView tv_points;
        TextView tv_to_do;
        ColorStateList defaultToDoColors;
        Drawable defaultToDoBg;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_points = (TextView) itemView.findViewById(R.id.tv_points);
            tv_to_do = (TextView) itemView.findViewById(R.id.tv_to_do);
            // The button's layout colours and background are saved before any binding changes
            // them, so non-finished rows can be reset to them.
            defaultToDoColors = tv_to_do.getTextColors();
            defaultToDoBg = tv_to_do.getBackground();
        }
    }

}

/*
 * Feeds an ExpandableListView from a list of task records, with one group row per task and exactly
 * one child row under it that shows the same task's description. getGroupView binds the finish
 * icon, name, point reward and expand arrow. For unfinished tasks it also wires a "去完成" button
 * that reports a click event and then passes the group position to the TaskClickListener set by
 * the host. Expanding a group goes through onGroupExpanded, which sends a statistics event chosen
 * by the task id. The sign-in task shows the point text from setSignPointStr instead of its own
 * integral, so the host should set that before the list is drawn or refreshed.
 */
package com.norlavio.cheersmall.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.task.entity.TaskListInfo;
import com.norlavio.cheersmall.utils.Utils;

import java.util.List;

/**
 * 任务列表Adapter
 */
public class TaskListAdapter extends BaseExpandableListAdapter{

    private Context context;
    /**
     * The list is kept by reference, and group positions index straight into it. Changes the
     * caller makes appear after notifyDataSetChanged, and an empty list gives zero groups.
     */
    private List<TaskListInfo.TaskInfo> taskInfos;

    private TaskClickListener taskClickListener;

    /**
     * Point text for the task whose id is "sign". It stays "80" until setSignPointStr replaces it,
     * and it is stored without the leading "+", which getGroupView adds.
     */
    private String signPointStr = "80";

    public void setSignPointStr(String signPointStr) {
        this.signPointStr = signPointStr;
    }

    /**
     * Receives the group position of the task whose action button was tapped, as captured when
     * that row was last bound.
     */
    public interface TaskClickListener {
        void onTaskClick(int position);
    }

    public void setTaskClickListener(TaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }

    public TaskListAdapter(Context context, List<TaskListInfo.TaskInfo> taskInfos) {
        this.context = context;
        this.taskInfos = taskInfos;
    }

    @Override
    public int getGroupCount() {
        return taskInfos.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group has exactly one child, the description row, so getChild ignores the child
        // index and returns the group's own task.
        return 1;
    }

    @Override
    public TaskListInfo.TaskInfo getGroup(int i) {
        return taskInfos.get(i);
    }

    @Override
    public TaskListInfo.TaskInfo getChild(int i, int i1) {
        return taskInfos.get(i);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are the positions themselves, so with hasStableIds true an id names a slot in the
        // list rather than a particular task. The only child id is 0.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        TaskListInfo.TaskInfo item = getGroup(groupPosition);
        GroupHolder holder = null;

        // Rows are recycled. A row is inflated and its views cached in a GroupHolder tag only when
        // convertView is null; otherwise the cached holder is reused, so every branch below must
        // reset each view it changes.
        if(null == convertView){

            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.task_item_layout, parent, false);
            holder.taskFinishStateImg = convertView.findViewById(R.id.task_item_finish_state_img);
            holder.taskNameTv = convertView.findViewById(R.id.task_item_name_tv);
            holder.taskPointTv = convertView.findViewById(R.id.task_item_point_tv);
            holder.taskActionTv = convertView.findViewById(R.id.task_item_action_tv);
            holder.taskExpandImg = convertView.findViewById(R.id.task_item_expand_state_img);
            convertView.setTag(holder);

        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        if(item != null){
            // 状态 完成 or 未完成
            if(TaskListInfo.TaskInfo.TASK_FINISHED == item.getFinished()){
                holder.taskFinishStateImg.setImageResource(R.drawable.task_item_finish_state);
                holder.taskActionTv.setVisibility(View.GONE);
            }else {
                holder.taskFinishStateImg.setImageResource(R.drawable.task_item_unfinish_state);
                holder.taskActionTv.setVisibility(View.VISIBLE);
                holder.taskActionTv.setText("去完成");
                holder.taskActionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The click report is sent before the listener check, so it goes out even
                        // when no listener is set.
                        Utils.reqesutReportAgent(context, "Go_to_finish_Button_click", "");

                        Log.i("点击", "组控件点击");

                        if(taskClickListener != null){
                            taskClickListener.onTaskClick(groupPosition);
                        }
                    }
                });
            }
            holder.taskNameTv.setText(item.getName());

            // 签到积分特殊处理
            if(TextUtils.equals("sign", item.getId())){
                holder.taskPointTv.setText(String.valueOf("+" + signPointStr));
            }else {
                holder.taskPointTv.setText(String.valueOf("+" + item.getIntegral()));
            }
            // getGroupView runs on every redraw, so the statistics are reported from
            // onGroupExpanded instead, once per expansion.
            if(isExpanded){
                // The arrow follows isExpanded, which the list passes on each bind, so it needs no
                // state of its own.
                holder.taskExpandImg.setImageResource(R.drawable.task_item_expand);
            }else {
                holder.taskExpandImg.setImageResource(R.drawable.task_item_no_expand);
            }
        }

        return convertView;
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // getGroup reads the list by position, so a position outside the list throws before this
        // check. The check only guards null entries.
        TaskListInfo.TaskInfo item = getGroup(groupPosition);
        if(item != null){
            //友盟统计
            mobClickEvent(item);
        }
    }



/**根据任务id上报统计事件
 * @param taskInfo
 */
    private void mobClickEvent(TaskListInfo.TaskInfo taskInfo) {
        // The id is compared in order against a fixed set of names, and only the first match sends
        // its own event name and label. For example, id "share" sends "task_share".
        String taskId = taskInfo.getId();

        // This expand report is sent for every task, before and apart from the id match below.
        Utils.reqesutReportAgent(context, "Task_details_expanded_Button_click", "");

        if (TextUtils.equals("watchvideo", taskId)) {
            Utils.mobclickAgent(context, "task_watch_video", "任务_观看视频", "029");
        } else if (TextUtils.equals("collectvideo", taskId)) {
            Utils.mobclickAgent(context, "task_collect_video", "任务_收藏视频", "029");
        } else if (TextUtils.equals("firstwv", taskId)) {
            Utils.mobclickAgent(context, "task_look_video", "任务_查看视频", "029");
        } else if (TextUtils.equals("share", taskId)) {
            Utils.mobclickAgent(context, "task_share", "任务_分享任务", "029");
        } else if (TextUtils.equals("shopping", taskId)) {
            Utils.mobclickAgent(context, "task_buy_goods", "任务_购买商品", "029");
        } else if (TextUtils.equals("firstwmall", taskId)) {
            Utils.mobclickAgent(context, "task_look_shopping", "任务_查看商城", "029");
        } else if (TextUtils.equals("profile", taskId)) {
            Utils.mobclickAgent(context, "task_profile", "任务_完善资料", "029");
        } else if (TextUtils.equals("live", taskId)) {
            Utils.mobclickAgent(context, "task_watch_live", "任务_观看直播", "029");
        } else if (TextUtils.equals("firstwl", taskId)) {
            Utils.mobclickAgent(context, "task_look_live", "任务_查看直播", "029");
        } else if (TextUtils.equals("firstwp", taskId)) {
            Utils.mobclickAgent(context, "task_look_mine", "任务_查看我的", "029");
        } else if (TextUtils.equals("sign", taskId)) {
            Utils.mobclickAgent(context, "task_sign_in", "任务_查看签到", "029");
        } else if (TextUtils.equals("mainanswer", taskId)) {
            Utils.mobclickAgent(context, "task_game_live", "任务_查看游戏直播", "029");
        } else if (TextUtils.equals("luckyplate", taskId)) {
            Utils.mobclickAgent(context, "task_lucky_plate", "任务_查看幸运大转盘", "029");
        } else if (TextUtils.equals("kingfly", taskId)) {
            Utils.mobclickAgent(context, "task_king_fly", "任务_查看王者飞刀", "029");
        } else {
            // Unmatched ids send an event only when getGame() returns 1, building the event name
            // from the id and the label from the name. For example, id "x1" with name "Quiz" gives
            // "task_x1" and "任务_Quiz".
            int game = taskInfo.getGame();
            if (game == 1) {
                Utils.mobclickAgent(context, "task_" + taskInfo.getId(), "任务_" + taskInfo.getName(), "029");
            }
        }
    }




    /**
     * Caches the five views of a group row so recycled rows skip the findViewById lookups.
     */
    private static class GroupHolder {
        private ImageView taskFinishStateImg;
        private TextView taskNameTv;
        private TextView taskPointTv;
        private TextView taskActionTv;
        private ImageView taskExpandImg;
    }

    @Override
    public View getChildView(int groupPosition, int i1, boolean b, View convertView, ViewGroup parent) {

        // The child row shows its group's task, found by groupPosition. The child index is ignored
        // because there is only one child.
        TaskListInfo.TaskInfo item = getGroup(groupPosition);
        ChildHolder holder = null;

        if(null == convertView){
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.task_item_child_layout, parent, false);
            holder.taskDetailTv = convertView.findViewById(R.id.task_detail_tv);
            holder.taskDetailActionTv = convertView.findViewById(R.id.task_detail_action_tv);
            convertView.setTag(holder);
        }else {
            holder = (ChildHolder) convertView.getTag();
        }
        if(null != item){
            holder.taskDetailTv.setText(item.getDescription());
        }

        return convertView;
    }

    private static class ChildHolder {
        private TextView taskDetailTv;
        private TextView taskDetailActionTv;

    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report themselves selectable, so the list delivers clicks on description rows.
        return true;
    }
}

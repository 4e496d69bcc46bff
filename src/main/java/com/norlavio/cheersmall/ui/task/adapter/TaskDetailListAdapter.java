/*
 * Shows task rows from a list of TaskTopInfo in a RecyclerView. Each row shows a name, integral,
 * money and description, plus a button whose label and action depend on the item's finished and
 * help flags. A user who is not logged in is sent to login. A logged-in user on an unfinished task
 * has the item published under GOTO_TASK_KEY. A finished but undoubled task starts a doubling
 * request, which shows a result dialog and may ask the listener to refresh. The "watchvideo" row
 * also draws a progress bar from the counts given to setData.
 */
package com.norlavio.cheersmall.ui.task.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.task.activity.TaskDetailActivity;
import com.norlavio.cheersmall.ui.task.dialog.IntegralDoubleDialog;
import com.norlavio.cheersmall.ui.task.dialog.PushTaskDialog;
import com.norlavio.cheersmall.ui.task.entity.IntegralToDoubleResult;
import com.norlavio.cheersmall.ui.task.entity.TaskTopInfo;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.recycleritemanim.ExpandableViewHoldersUtil;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 任务详情页adapter
 */

public class TaskDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final String TAG = TaskDetailListAdapter.class.getSimpleName();
    /**
     * This is the caller's list, held by reference, so appendData and updateData also change it.
     * Changes the caller makes appear only after a notify call.
     */
    private List<TaskTopInfo> conponList;
    private Context context;
    /**
     * Read only when the "watchvideo" row is bound. setData does not notify, so a new value
     * appears only after that row is bound again.
     */
    public int videoTotal;
    public int lookVideoIntegral;

    /**
     * context must be an Activity, because the login and finish paths cast it. It is also used for
     * resources and dialogs.
     */
    public TaskDetailListAdapter(Context context, List<TaskTopInfo> conponList){
        this.context = context;
        this.conponList = conponList;
    }


   //没有翻倍的任务、翻倍
    private void showIntergralDouble(String id) {
        // Both callbacks below dismiss this progress dialog, so a failed request also removes it.
        PromptUtils.showProgressDialog(context,"");//加载弹窗
        ParamsApi.showIntegraltodouble(id).execute(new ResponseCallback<IntegralToDoubleResult>() {
            @Override
            public void onRequestFailure(String resultMsg, String resultCode) {
                PromptUtils.dismissProgressDialog();

            }

            @Override
            public void onRequestSuccess(IntegralToDoubleResult data, String resultMsg) {
                PromptUtils.dismissProgressDialog();
                // If the response has no data, nothing is shown after the progress dialog closes.
                if(data != null && data.getData() != null){
                    // Status 1 makes the listener reload the list first. Any status with data
                    // still opens the result dialog, which receives the whole response.
                    if(data.getData().getStatus()==1){
                        if(null!=mTaskAdapterListener){
                            mTaskAdapterListener.onRefreshData();
                        }
                    }

                    IntegralDoubleDialog dialog = new IntegralDoubleDialog(context,data);
                    // Back presses and outside touches do not close this dialog.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });
    }


    /**
     * 任务详情页列表前的动态条目显示
     */
    public void appendData(List<TaskTopInfo> mDailyTaskInfoLists) {
        // Adds the items to the end and then redraws every row. The same rows can be added twice
        // if they are passed twice.
        conponList.addAll(mDailyTaskInfoLists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return conponList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mviewholder, int position) {
        // The cast always holds, because onCreateViewHolder only creates TaskDetailHolder.
        TaskDetailHolder holder = (TaskDetailHolder) mviewholder;
        holder.update(position,mviewholder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_detail_item_layout, parent, false);
        return new TaskDetailHolder(view);
    }

    /**
     * Optional. showIntergralDouble calls it only when it is non-null.
     */
    private TaskAdapterListener mTaskAdapterListener;

    public void setTaskAdapterListener(TaskAdapterListener taskAdapterListener){
        mTaskAdapterListener = taskAdapterListener;
    }

    public interface TaskAdapterListener{
        void onRefreshData();
    }


    /**
     * 视频最大观看次数
     * @param total 返回的总次数
     * @param data 观看次数
     */
    public void setData(int total, int data) {
        videoTotal = total;
        lookVideoIntegral=data;
    }


    //任务详情页列表
    class TaskDetailHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {
        private  RelativeLayout id_task_parent_rl;
        private  LinearLayout id_task_detail_layout;
        private  RelativeLayout progress_rlid;
        private  ProgressBar mprogress;
        private  TextView task_video_progress_shuoming;
        private TextView id_task_name_tv;
        private TextView id_criedit_count_tv;
        private TextView id_money_tv;
        private  ImageView id_task_more_im;
        private TextView id_explain_tv;
        private TextView id_task_bu;
        private RelativeLayout id_task_rl;
        private final View id_task_list_bottom_line_view;


        public TaskDetailHolder(View view) {
            super(view);
            // Resizes the inflated row for the screen before its children are looked up.
            AutoUtils.auto(view);
            id_task_parent_rl = view.findViewById(R.id.id_task_parent_rl);
            id_task_detail_layout = view.findViewById(R.id.id_task_detail_layout);
            progress_rlid = view.findViewById(R.id.progress_rlid);
            mprogress = view.findViewById(R.id.task_video_progressbar);
            task_video_progress_shuoming = view.findViewById(R.id.task_video_progress_shuoming);
            id_task_name_tv = view.findViewById(R.id.id_task_name_tv);
            id_criedit_count_tv = view.findViewById(R.id.id_criedit_count_tv);
            id_money_tv = view.findViewById(R.id.id_money_tv);
            id_explain_tv = view.findViewById(R.id.id_explain_tv);
            id_task_bu = view.findViewById(R.id.id_task_bu);
            id_task_rl= view.findViewById(R.id.id_task_rl);
            id_task_list_bottom_line_view = view.findViewById(R.id.id_task_list_bottom_line_view);
        }

        /**
         * Visibility, texts and button state are set on each bind, because recycled holders keep
         * whatever the previous row left. The click listeners capture position as it was when this
         * row was bound.
         */
        public void update(final int position, final RecyclerView.ViewHolder holder) {
            // Only the last row hides its divider. With 5 items, that is position 4.
            if (position==conponList.size()-1){//列表最后一项数据时
                id_task_list_bottom_line_view.setVisibility(View.GONE);
            }else{
                id_task_list_bottom_line_view.setVisibility(View.VISIBLE);
            }

            id_task_parent_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // Only the item with id "watchvideo" swaps its description for the progress bar. For
            // example, videoTotal 10 and lookVideoIntegral 3 fill the bar to 30%, and the label
            // shows 3 earned points.
            if (TextUtils.equals(conponList.get(position).getId(), "watchvideo")) {
                progress_rlid.setVisibility(View.VISIBLE);
                id_explain_tv.setVisibility(View.GONE);
                mprogress.setMax(videoTotal);
                mprogress.setProgress(lookVideoIntegral);
                task_video_progress_shuoming.setText("已获得" + lookVideoIntegral + "积分");

            } else {
                progress_rlid.setVisibility(View.GONE);
                id_explain_tv.setVisibility(View.VISIBLE);
            }
            // A null or empty name or description becomes an empty string. Money gets its prefix
            // and currency suffix only when it is present.
            id_task_name_tv.setText(TextUtils.isEmpty(conponList.get(position).getName())?"":conponList.get(position).getName());//任务名称
            // Appending "" makes sure setText receives a String.
            id_criedit_count_tv.setText(conponList.get(position).getIntegral()+"");//任务积分数
            id_money_tv.setText(TextUtils.isEmpty(conponList.get(position).getMoney())?"":"≈"+conponList.get(position).getMoney()+"元");//任务累计金额
            id_explain_tv.setText(!TextUtils.isEmpty(conponList.get(position).getDescription())? conponList.get(position).getDescription():"");//任务简介

            // finished 1 with help 0 offers doubling. finished 1 with help 1 shows a disabled
            // label. Any finished value other than 1 offers going to the task, and finished 1 with
            // any other help value leaves the button as it was.
            if (1 == conponList.get(position).getFinished()){//是否完成(0：否，1是)
                if (0 == conponList.get(position).getHelp()){//是否已翻倍，0:否，1:是
                    // Clickability is turned back on because this holder may last have shown a
                    // doubled row, which turned it off.
                    id_task_bu.setClickable(true);
                    id_task_bu.setFocusable(true);
                    id_task_rl.setClickable(true);
                    id_task_rl.setFocusable(true);
                    id_task_bu.setText("去翻倍");
                    id_task_bu.setTextColor(context.getResources().getColor(R.color.color_ffa810));
                    id_task_bu.setBackgroundResource(R.drawable.bg_task_home);
                    // The button and its container run the same check. A logged-in user starts the
                    // doubling request for this item's id, and anyone else goes to login.
                    id_task_bu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //异步数据显示翻倍界面
                            if (Utils.isLogined(context)){
                                showIntergralDouble(conponList.get(position).getId());
                            }else {
                                LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());    // 调起登录功能
                            }
                        }
                    });
                    id_task_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isLogined(context)){
                                showIntergralDouble(conponList.get(position).getId());
                            }else {
                                LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());    // 调起登录功能
                            }
                        }
                    });
                }else if (1 == conponList.get(position).getHelp()){//是否已翻倍，0:否，1:是
                    id_task_bu.setText("已翻倍");
                    id_task_bu.setTextColor(context.getResources().getColor(R.color.color_ffa810));
                    id_task_bu.setBackgroundResource(R.drawable.bg_task_home);
                    // Making the views non-clickable stops clicks from reaching any listener left
                    // over from an earlier bind of this holder.
                    id_task_bu.setClickable(false);
                    id_task_bu.setFocusable(false);
                    id_task_rl.setClickable(false);
                    id_task_rl.setFocusable(false);
                }
            } else {//没完成的任务
                id_task_bu.setClickable(true);
                id_task_bu.setFocusable(true);
                id_task_rl.setClickable(true);
                id_task_rl.setFocusable(true);
                id_task_bu.setText("去完成");
                id_task_bu.setTextColor(context.getResources().getColor(R.color.color_ffa810));
                id_task_bu.setBackgroundResource(R.drawable.bg_task_home);
                id_task_bu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isLogined(context)) {
                            // The item is published under GOTO_TASK_KEY. The host is finished only
                            // when it is a TaskDetailActivity, so other hosts stay open.
                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.GOTO_TASK_KEY, conponList.get(position));//跳转任务页
                            if ((Activity) context instanceof TaskDetailActivity){
                                ((Activity) context).finish();
                            }

                        } else {
                            LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());    // 调起登录功能
                        }
                    }
                });
                // Same action as the button above, so tapping anywhere on the container behaves
                // like tapping the button.
                id_task_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Utils.isLogined(context)) {
                            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.GOTO_TASK_KEY, conponList.get(position));//跳转任务页
                            if ((Activity) context instanceof TaskDetailActivity){
                                ((Activity) context).finish();
                            }

                        } else {
                            LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());    // 调起登录功能
                        }
                    }
                });
            }

            // Runs after the finished and help branches, so for id "71" it replaces the button's
            // text, background and listener. The container keeps whatever listener the branches
            // set.
            if (TextUtils.equals(conponList.get(position).getId(),"71")) {//推送任务
                id_task_bu.setText("查看示例");
                id_task_bu.setTextColor(context.getResources().getColor(R.color.color_ffa810));
                id_task_bu.setBackgroundResource(R.drawable.push_bg_task_home);
                id_task_bu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built with null as its second argument and stays open on
                        // outside touches.
                        PushTaskDialog dialog = new PushTaskDialog(context, null);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }

                });
            }

        }

        @Override
        public View getExpandView() {
            // The detail layout is the part this holder offers as its expanding area.
            return id_task_detail_layout;
        }

        @Override
        public void doCustomAnim(boolean isExpanded) {
            // Expanding and collapsing pass the same two angles in opposite order, so the icon
            // turns one way and then back.
            if (isExpanded) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(id_task_more_im, 90, 0);
            } else {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(id_task_more_im, 0, 90);
            }
        }
    }


    /**
     * 任务详情页列表前的动态条目显示
     */
    public void updateData(List<TaskTopInfo> mDailyTaskInfoLists) {
        // Empties and refills the same list object, so the caller still shares it. The argument
        // must be a different list, because clear runs before addAll.
        conponList.clear();
        conponList.addAll(mDailyTaskInfoLists);
        notifyDataSetChanged();
    }
}

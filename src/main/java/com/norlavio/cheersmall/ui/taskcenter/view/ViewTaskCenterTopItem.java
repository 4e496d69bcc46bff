/*
 * Builds the task-center header: up to five floating ball views for the top tasks, plus a points
 * total that opens the point detail screen when tapped. setBallData(fragment, CheersTop) needs at
 * least three list entries. The count picks a margin table and sets which balls are visible, and
 * each ball receives its entry both as data and as its view tag. All ball taps share one debounce
 * timestamp and one in-flight flag in the outer class. A tap checks the network, reports the
 * click, then opens the task URL for state "0" or claims the reward for state "1".
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.fragment.HomeTaskFragment;
import com.norlavio.cheersmall.ui.point.activity.MallPointDetailActivity;
import com.norlavio.cheersmall.ui.productsearch.utils.DensityUtil;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskManager;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.NetworkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewTaskCenterTopItem extends RelativeLayout {

    private ViewTaskCenterBall vtc_ball1;
    private ViewTaskCenterBall vtc_ball2;
    private ViewTaskCenterBall vtc_ball3;
    private ViewTaskCenterBall vtc_ball4;
    private ViewTaskCenterBall vtc_ball5;
    private LinearLayout ll_points;
    private TextView tv_points;
    /**
     * Each row holds the left, top, right and bottom margins in dp for one ball, converted to px
     * in setPosition. For example, position4[1] = {85,50,0,0} places ball 2 85dp from the left and
     * 50dp from the top when there are four entries.
     */
    private int[][] position5 = {{160,20,0,0},{70,25,0,0},{0,55,70,0},{27,0,0,40},{0,0,27,30}};
    private int[][] position4 = {{200,20,0,0},{85,50,0,0},{0,140,50,0},{27,0,0,40}};
    private int[][] position3 = {{200,20,0,0},{50,70,0,0},{0,140,50,0}};
    /**
     * Set by setBallData and used after a successful claim to refresh the fragment's data.
     */
    HomeTaskFragment fragment;
    /**
     * Shared by all five balls, so tapping one ball and then another within 500 ms ignores the
     * second tap.
     */
    private long lastClickTime;
    /**
     * True while a claim request is pending; tapping a state "1" ball returns early while it is
     * set.
     */
    boolean isCenterReceive=false;

    public ViewTaskCenterTopItem(Context context) {
        super(context);

        initView(context);
    }

    public ViewTaskCenterTopItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_task_center_top_item_layout,this);

        vtc_ball1 = (ViewTaskCenterBall)findViewById(R.id.vtc_ball1);
        vtc_ball2 = (ViewTaskCenterBall)findViewById(R.id.vtc_ball2);
        vtc_ball3 = (ViewTaskCenterBall)findViewById(R.id.vtc_ball3);
        vtc_ball4 = (ViewTaskCenterBall)findViewById(R.id.vtc_ball4);
        vtc_ball5 = (ViewTaskCenterBall)findViewById(R.id.vtc_ball5);
        tv_points = (TextView)findViewById(R.id.tv_points);
        ll_points = (LinearLayout)findViewById(R.id.ll_points);

        TaskCenterUtils.setFloatAnim(vtc_ball1,0);
        TaskCenterUtils.setFloatAnim(vtc_ball2,500);
        TaskCenterUtils.setFloatAnim(vtc_ball3,1000);
        TaskCenterUtils.setFloatAnim(vtc_ball4,1400);
        TaskCenterUtils.setFloatAnim(vtc_ball5,1800);
        // Each ball gets its own instance of the inner listener, but all of them read and write
        // the outer fields.
        vtc_ball1.setOnClickListener(new OnClickListener());
        vtc_ball2.setOnClickListener(new OnClickListener());
        vtc_ball3.setOnClickListener(new OnClickListener());
        vtc_ball4.setOnClickListener(new OnClickListener());
        vtc_ball5.setOnClickListener(new OnClickListener());

        // Qualified as View.OnClickListener because the inner class below uses the same simple
        // name.
        ll_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MallPointDetailActivity.class);
                getContext().startActivity(intent);
            }
        });
    }

    class OnClickListener implements View.OnClickListener{
        @Override
        public void onClick(final View view) {
            if(isFastDoubleClick()){
                Log.d("centerReceive","centerReceive isFastDoubleClick= true");
                return;
            }
            Log.d("centerReceive","centerReceive isFastDoubleClick= false");
            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtils.showToast("网络未连接，请检查");
                return;
            }
            // Tags are only set by setBallData, so tapping a ball that was never bound does
            // nothing beyond the debounce and network check.
            if(view.getTag()!=null){
                TaskCenterHome.CheersTopList data = (TaskCenterHome.CheersTopList)view.getTag();
                if (data == null) {
                    return;
                }

                // Report payload, serialized with fastjson:
                // {"click_detail":{"task_button_name":"toptasks","content":<task_no>}}.
                Map<String, Object> click_detail = new HashMap<>();
                click_detail.put("task_button_name", "toptasks");
                click_detail.put("content", data.getTask_no());
                Map<String, Object> contentMap = new HashMap<>();
                contentMap.put("click_detail", click_detail);
                Utils.reqesutNewReportAgent(view.getContext(), MobclickAgentReportConstent.TASK_CLICK_DETAIL, JSON.toJSONString(contentMap));

                // state is compared with equals on the value, so it must be non-null. Any state
                // other than "0" or "1" only sends the report.
                if(data.getState().equals("0")){

                    if(data.getTask_url()!= null){
                        // Records the task number and keeptime before leaving the screen.
                        TaskCenterUtils.setCurrentTaskInfo(data.getTask_no(),data.getKeeptime());
                        String taskUrl=data.getTask_url();
                       // The task timer starts only for URLs containing the in-app scheme, and not
                       // for those also containing "liveinteractivegames" or "CouponCenter". The
                       // jump below happens either way.
                       if(taskUrl.contains("yxcheersmall://yuexiang")&&
                               !taskUrl.contains("liveinteractivegames")&&
                               !taskUrl.contains("CouponCenter")){
                           TaskManager.Instance.startTaskTimer();
                       }
                        ShopUtil.shopJumpByUrl(getContext(),data.getTask_url());
                    }
                }else if(data.getState().equals("1")){
                    if(isCenterReceive){
                        return;
                    }
                    TaskCenterUtils.centerReceive(data.getTask_no(), new TaskCenterUtils.CenterReceiveListener() {
                        @Override
                        public void onSuccess() {
                            ((ViewTaskCenterBall)view).setBallBg(R.drawable.task_center_ball_finish_bg);
                            HomeTaskFragment taskFragment=fragment;
                            if (taskFragment != null) {
                               taskFragment.refreshData();
                            }
                            isCenterReceive=false;
                        }
                        @Override
                        public void onFailure(){
                            isCenterReceive=false;
                        }
                    });
                    // Set after the request is issued, which blocks further claims until a
                    // callback clears it.
                    isCenterReceive=true;
                }
            }
        }
    }


    /**
     * Only counts 3, 4 and 5 move balls. With six or more entries the margins stay unchanged,
     * although the first five balls still receive data.
     */
    private void setBallPositions(int positions){
        if(positions ==5){
            setPosition(vtc_ball1,position5[0]);
            setPosition(vtc_ball2,position5[1]);
            setPosition(vtc_ball3,position5[2]);
            setPosition(vtc_ball4,position5[3]);
            setPosition(vtc_ball5,position5[4]);
        }else if(positions ==4){
            setPosition(vtc_ball1,position4[0]);
            setPosition(vtc_ball2,position4[1]);
            setPosition(vtc_ball3,position4[2]);
            setPosition(vtc_ball4,position4[3]);
        }else if(positions ==3){
            setPosition(vtc_ball1,position3[0]);
            setPosition(vtc_ball2,position3[1]);
            setPosition(vtc_ball3,position3[2]);
        }
    }

    /**
     * Count 3 hides balls 4 and 5, and count 4 hides ball 5. Any other count leaves visibility as
     * it is.
     */
    private void setBallVisibility(int count){
        if(count == 5){
            vtc_ball1.setVisibility(View.VISIBLE);
            vtc_ball2.setVisibility(View.VISIBLE);
            vtc_ball3.setVisibility(View.VISIBLE);
            vtc_ball4.setVisibility(View.VISIBLE);
            vtc_ball5.setVisibility(View.VISIBLE);
        }else if(count ==4){
            vtc_ball1.setVisibility(View.VISIBLE);
            vtc_ball2.setVisibility(View.VISIBLE);
            vtc_ball3.setVisibility(View.VISIBLE);
            vtc_ball4.setVisibility(View.VISIBLE);
            vtc_ball5.setVisibility(View.GONE);
        }else if(count ==3){
            vtc_ball1.setVisibility(View.VISIBLE);
            vtc_ball2.setVisibility(View.VISIBLE);
            vtc_ball3.setVisibility(View.VISIBLE);
            vtc_ball4.setVisibility(View.GONE);
            vtc_ball5.setVisibility(View.GONE);
        }
    }

    /**
     * The cast requires each ball's layout params to be RelativeLayout.LayoutParams, as they are
     * for direct children of this layout.
     */
    private void setPosition(View v,int[] position){
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)v.getLayoutParams();
        params.setMargins(DensityUtil.dp2px(position[0]),DensityUtil.dp2px(position[1]),DensityUtil.dp2px(position[2]),DensityUtil.dp2px(position[3]));
        v.setLayoutParams(params);
    }

    /**
     * The window is measured from the last accepted tap, because rejected taps do not update
     * lastClickTime. For example, with lastClickTime at 1000, a tap at 1300 (diff 300) is
     * rejected, and a tap at 1600 (diff 600) is accepted and stored. A zero or negative diff
     * counts as not fast.
     */
    public boolean isFastDoubleClick() {
        long nowTime = System.currentTimeMillis();
        long timeDiff = nowTime-lastClickTime;
        if (0 < timeDiff && timeDiff < 500) {
            return true;
        }
        lastClickTime = nowTime;
        return false;
    }

    /**
     * A null list or one with fewer than three entries only passes 8 (the value of View.GONE) to
     * each ball's setTipVisibility; positions, visibility and tags are left unchanged.
     */
    public void setBallData(HomeTaskFragment fragment,TaskCenterHome.CheersTop data){
        this.fragment = fragment;
        if(data.getList()!=null&&data.getList().size()>=3){
            int positionCount = data.getList().size();
            setBallPositions(positionCount);
            setBallVisibility(positionCount);
            setBallData(data.getList());
        }else {
            vtc_ball1.setTipVisibility(8);
            vtc_ball2.setTipVisibility(8);
            vtc_ball3.setTipVisibility(8);
            vtc_ball4.setTipVisibility(8);
            vtc_ball5.setTipVisibility(8);
        }

    }

    /**
     * Entry i goes to ball i+1; the tag is what the click listener reads back.
     */
    private void setBallData(List<TaskCenterHome.CheersTopList> list){
        if(list.size()>=1){
            vtc_ball1.setData(list.get(0));
            vtc_ball1.setTag(list.get(0));
        }
        if(list.size()>=2){
            vtc_ball2.setData(list.get(1));
            vtc_ball2.setTag(list.get(1));
        }
        if(list.size()>=3){
            vtc_ball3.setData(list.get(2));
            vtc_ball3.setTag(list.get(2));
        }
        if(list.size()>=4){
            vtc_ball4.setData(list.get(3));
            vtc_ball4.setTag(list.get(3));
        }
        if(list.size()>=5){
            vtc_ball5.setData(list.get(4));
            vtc_ball5.setTag(list.get(4));
        }
    }

    /**
     * A null or empty value displays "0".
     */
    public void setPoints(String points){
        tv_points.setText(TextUtils.isEmpty(points)?"0":points);
    }

}

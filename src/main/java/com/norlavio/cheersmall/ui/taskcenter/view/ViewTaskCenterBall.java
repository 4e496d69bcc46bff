/*
 * Shows one statistic ball in the task center's summary bar. setData fills the credit, the title
 * and an optional action link from a CheersTopList entry, and picks the ball's look from its state
 * string.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;

/**
 * @Describe：任务中心——统计栏圆球
 */
public class ViewTaskCenterBall extends LinearLayout {
    private TextView tv_to_go;
    private TextView tv_text;
    private TextView tv_desc, tv_text_tip;
    private RelativeLayout rl_to_go;
    /**
     * Colors read from the layout at inflate time, kept so that setData can undo the fixed color
     * used by state "2".
     */
    private ColorStateList defaultTextColors;

    public ViewTaskCenterBall(Context context) {
        super(context);
        initView(context);
    }

    public ViewTaskCenterBall(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_task_center_top_item_ball_layout,this);
        tv_to_go = findViewById(R.id.tv_to_go);
        tv_text = findViewById(R.id.tv_text);
        tv_desc = findViewById(R.id.tv_desc);
        tv_text_tip = findViewById(R.id.tv_text_tip);
        rl_to_go = findViewById(R.id.rl_to_go);
        // Captured before any setData call, so these are the layout's own text colors.
        defaultTextColors = tv_text.getTextColors();
    }

    /**
     * Changes the ball background directly; the next setData call overwrites it with a state-based
     * background.
     */
    public void setBallBg(int res) {
        tv_text.setBackgroundResource(res);
    }

    /**
     * Null fields fall back to defaults: credit to "0", and title and button text to "". An empty
     * button text hides the action link.
     */
    public void setData(TaskCenterHome.CheersTopList list) {
        String text1 = list.getCredit() == null ? "0" : list.getCredit();
        String legend = list.getTitle() == null ? "" : list.getTitle();
        String legend1 = list.getBtn_text() == null ? "" : list.getBtn_text();

        if (TextUtils.isEmpty(legend1)) {
            rl_to_go.setVisibility(GONE);
        } else {
            rl_to_go.setVisibility(VISIBLE);
        }
        // Restores the default colors first; otherwise a view that once showed state "2" would
        // keep the fixed color after it is rebound to another state.
        tv_text.setTextColor(defaultTextColors);
        // State "1" shows the full-ball background and the tip, and hides the action link even
        // when button text exists.
        if (list.getState().equals("1")) {
            tv_text.setBackgroundResource(R.drawable.task_center_full_ball_bg);
            tv_text_tip.setVisibility(VISIBLE);

            rl_to_go.setVisibility(GONE);
        } else if (list.getState().equals("2")) {
            tv_text.setBackgroundResource(R.drawable.task_center_ball_finish_bg);
            tv_text_tip.setVisibility(GONE);

            rl_to_go.setVisibility(GONE);
            tv_text.setTextColor(0xFFD56D28);
        } else {
            tv_text.setBackgroundResource(R.drawable.task_center_ball_bg);
            tv_text_tip.setVisibility(GONE);
        }

        // A credit of "20" is shown as "+20"; a missing credit shows as "+0".
        tv_text.setText("+" + text1);
        tv_desc.setText(legend);
        // The link text gets " >" appended, so an empty button text still sets " >", although the
        // link is hidden in that case.
        tv_to_go.setText(legend1 + " >");
    }

    /**
     * Lets the caller override the link visibility after setData; a later setData call recomputes
     * it.
     */
    public void setTipVisibility(int visibility) {
        rl_to_go.setVisibility(visibility);
    }
}

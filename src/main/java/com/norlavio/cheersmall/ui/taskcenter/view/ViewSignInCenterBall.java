/*
 * Shows a round badge with a top task's credit as "+N". The background is chosen by the task
 * state: "1" gets the full background, "2" the finished one, and any other value the plain one.
 * initView keeps the label's original color list so that setData can reapply it on every call
 * before the state branch.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;

public class ViewSignInCenterBall extends RelativeLayout {

    private TextView tv_text;
    private ColorStateList defaultTextColors;

    public ViewSignInCenterBall(Context context) {
        super(context);

        initView(context);
    }

    public ViewSignInCenterBall(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sign_in_center_top_item_ball_layout, this);
        tv_text = (TextView) findViewById(R.id.tv_text);
        defaultTextColors = tv_text.getTextColors();
    }


    public void setData(TaskCenterHome.CheersTopList item) {
        // A null credit is shown as "+0".
        String points = item.getCredit() == null ? "0" : item.getCredit();
        String title = item.getTitle() == null ? "" : item.getTitle();
        String btn_text = item.getBtn_text() == null ? "" : item.getBtn_text();
        tv_text.setTextColor(defaultTextColors);
        // The state must be non-null, because equals is called on the value returned by
        // getState().
        if (item.getState().equals("1")) {
            //满
            tv_text.setBackgroundResource(R.drawable.task_center_full_ball_bg);
        } else if (item.getState().equals("2")) {
            tv_text.setBackgroundResource(R.drawable.task_center_ball_finish_bg);
            // Only state "2" shows the orange text; the other states get the default color back.
            tv_text.setTextColor(0xFFD56D28);
        } else {
            tv_text.setBackgroundResource(R.drawable.task_center_ball_bg);
        }
        tv_text.setText("+" + points);
    }

}

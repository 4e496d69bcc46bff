/*
 * Compound view that inflates the points layout and shows a points count, with "0" shown in place
 * of a missing value.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

/**
 * @Describe：签到中心——云钻
 */
public class ViewSignInPoints extends LinearLayout {
    private TextView tv_points;

    public ViewSignInPoints(Context context) {
        super(context);
        initView(context);
    }

    public ViewSignInPoints(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_task_sign_in_points_layout,this);
        tv_points = findViewById(R.id.tv_points);
    }

    /** 设置云钻数量 */
    public void setPoints(String points) {
        // Both null and "" count as empty, so either one displays "0".
        tv_points.setText(TextUtils.isEmpty(points) ? "0" : points);
    }
}

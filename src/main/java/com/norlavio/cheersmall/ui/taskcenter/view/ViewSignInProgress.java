/*
 * Sign-in progress bar: updateProgress writes a "cur/total" label and widens the inner layout to
 * the same fraction of the outer layout's measured width.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.Utils;

/**
 * @Describe：签到中心——进度条
 */
public class ViewSignInProgress extends LinearLayout {
    private TextView tv_text;
    /**
     * inner_layout is the filled part; its width is set as a fraction of out_layout's current
     * width.
     */
    private RelativeLayout inner_layout, out_layout;

    public ViewSignInProgress(Context context) {
        super(context);
        initView(context);
    }

    public ViewSignInProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_task_sign_in_progress_layout,this);
        tv_text = findViewById(R.id.progress_tv);
        inner_layout = findViewById(R.id.inner_layout);
        out_layout = findViewById(R.id.out_layout);
    }

    /**
     * Updates only while cur is below total and total is above 1. For example, cur 3 of total 3,
     * or a total of 1, leaves both the text and the width unchanged.
     */
    public void updateProgress(int cur, int total) {
        if(total > cur && total > 1) {
            tv_text.setText(cur + "/" + total);

            // The fill is resized only when it is wider than 45dp converted to pixels; below that
            // it keeps its current width.
            float min = Utils.dip2px(45);
            // Integer arithmetic: an outer width of 600px with cur 3 and total 10 gives 180px.
            // Multiplying before dividing keeps the fraction from truncating to 0.
            int wid = out_layout.getWidth() * cur / total;
            if (wid > min) {
                ViewGroup.LayoutParams lp = inner_layout.getLayoutParams();
                lp.width = wid;
                inner_layout.setLayoutParams(lp);
            }
        }
    }

    public void setData() {

    }
}

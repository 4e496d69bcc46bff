/*
 * Centred grey text view showing the retry string resource; any further styling and its click
 * handling come from whoever places it.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

/** 加载失败的提示，点击重试（点击监听由页面设置） */
public class RetryView extends TextView {

    public RetryView(Context context) {
        this(context, null);
    }

    public RetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setText(R.string.retry_view_text);
    }
}

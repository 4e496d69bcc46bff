/*
 * A ProgressBar that is always indeterminate; show and hide only toggle visibility, and hide uses
 * GONE so the bar gives up its space in the layout.
 */
package com.norlavio.cheersmall.view.pregress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈进度条：show() 显示，hide() 隐藏（不占位）。
 */
public class CheersProgressBar extends ProgressBar {

    public CheersProgressBar(Context context) {
        this(context, null);
    }

    public CheersProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

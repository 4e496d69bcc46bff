package com.norlavio.cheersmall.ui.comment.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防重复点击：间隔内的再次点击被忽略
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime;

    public abstract void onSingleClick(View view);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }
}

package com.norlavio.cheersmall.ui.comment.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连点的点击监听：距上次生效的点击不足 1 秒的点击被丢弃，生效的点击交给 onSingleClick。
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}

/*
 * Extends the JZ standard player so it reports thumbnail clicks, start-button clicks and playback
 * progress to optional listeners, while keeping the player's own behaviour. Each listener has a
 * single slot, and a later setter replaces the earlier one.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 列表里的视频播放器：点封面、点开始时先告诉监听者，再照常播放；播放进度也告诉监听者。
 */
public class JzVideoView extends JzvdStd {
    private OnViewThumbClickListener onViewThumbClickListener;
    private OnViewStartButtonClickListener onViewStartButtonClickListener;
    private OnPlayPositoinListener onPlayPositoinListener;

    public interface OnViewThumbClickListener {
        void onClick();
    }

    public interface OnViewStartButtonClickListener {
        void onClick();
    }

    /** 播放位置和总时长，毫秒 */
    public interface OnPlayPositoinListener {
        void onPosition(long position, long duration);
    }

    public JzVideoView(Context context) {
        super(context);
    }

    public JzVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnViewThumbClickListener(OnViewThumbClickListener onViewThumbClickListener) {
        this.onViewThumbClickListener = onViewThumbClickListener;
    }

    public void setOnViewStartButtonClickListener(OnViewStartButtonClickListener listener) {
        this.onViewStartButtonClickListener = listener;
    }

    public void setOnPlayPositoinListener(OnPlayPositoinListener listener) {
        this.onPlayPositoinListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The ids come from the player library's layout. A click on either view with no listener
        // set goes straight to the player.
        if (v.getId() == cn.jzvd.R.id.thumb && onViewThumbClickListener != null) {
            onViewThumbClickListener.onClick();
        } else if (v.getId() == cn.jzvd.R.id.start && onViewStartButtonClickListener != null) {
            onViewStartButtonClickListener.onClick();
        }
        // The player's own click handling always runs after the listener, so the listener sees the
        // click before the player reacts to it.
        super.onClick(v);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // The player updates its own progress first. The listener then receives the position and
        // duration, without the percentage argument.
        super.onProgress(progress, position, duration);
        if (onPlayPositoinListener != null) {
            onPlayPositoinListener.onPosition(position, duration);
        }
    }
}

package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * 列表里的视频播放器：点封面时先告诉监听者，再照常播放。
 */
public class JzVideoView extends JzvdStd {
    private OnViewThumbClickListener onViewThumbClickListener;

    public interface OnViewThumbClickListener {
        void onClick();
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

    @Override
    public void onClick(View v) {
        if (v.getId() == cn.jzvd.R.id.thumb && onViewThumbClickListener != null) {
            onViewThumbClickListener.onClick();
        }
        super.onClick(v);
    }
}

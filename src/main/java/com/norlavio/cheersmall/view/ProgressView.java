package com.norlavio.cheersmall.view;

import android.graphics.Color;
import android.view.View;

import com.norlavio.cheersmall.R;

/**
 * 横向滑动列表下方的滚动进度条：条目布局里的 func_progress_layout 是轨道，其中的 func_progress_view 是滑块，
 * 滑块按滚动进度（0~1）在轨道里左右移动。
 */
public class ProgressView {
    private final View mTrack;
    private final View mThumb;

    public ProgressView(View itemView) {
        mTrack = itemView.findViewById(R.id.func_progress_layout);
        mThumb = itemView.findViewById(R.id.func_progress_view);
    }

    public void setProgressVisible(boolean visible) {
        mTrack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** 颜色为 "#rrggbb" 形式：轨道底色、滑块颜色 */
    public void updateProgressColor(String background, String color) {
        mTrack.setBackgroundColor(Color.parseColor(background));
        mThumb.setBackgroundColor(Color.parseColor(color));
    }

    public void updateProgressView(float progress) {
        progress = Math.max(0f, Math.min(1f, progress));
        mThumb.setTranslationX(progress * (mTrack.getWidth() - mThumb.getWidth()));
    }
}

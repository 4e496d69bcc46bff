/*
 * Appends a short track with a sliding thumb as the last child of itemView, which is cast to
 * ViewGroup. The track's LinearLayout params centre it horizontally. updateProgressView moves the
 * thumb by translation only, so no relayout happens.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 横向滑动列表下方的滚动进度条：在条目布局（itemView）末尾加一条短轨道，
 * 滑块按滚动进度（0~1）在轨道里左右移动。
 */
public class ProgressView {
    private final FrameLayout mTrack;
    private final View mThumb;

    public ProgressView(View itemView) {
        Context context = itemView.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        mTrack = new FrameLayout(context);
        mTrack.setBackgroundColor(Color.parseColor("#EEEEEE"));
        mThumb = new View(context);
        mThumb.setBackgroundColor(Color.parseColor("#FF4C3D"));
        mTrack.addView(mThumb, new FrameLayout.LayoutParams((int) (16 * density), ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (40 * density), (int) (3 * density));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(0, (int) (6 * density), 0, (int) (6 * density));
        ((ViewGroup) itemView).addView(mTrack, lp);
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
        // Clamped progress times the free span of the track. At density 2 the track is 80 px and
        // the thumb 32 px, so 0.5 shifts the thumb 24 px. Before layout both widths are 0, so the
        // thumb stays at the start.
        mThumb.setTranslationX(progress * (mTrack.getWidth() - mThumb.getWidth()));
    }
}

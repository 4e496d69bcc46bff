/*
 * Fills the area the parent offers and ignores the video's aspect ratio.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** 铺满给定区域的 VideoView（不按视频比例留边） */
public class FullScreenVideoView extends VideoView {

    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 gives the spec size under AT_MOST or EXACTLY, and 0 under
        // UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}

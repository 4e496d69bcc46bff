/*
 * Sets the base ratio to 9/16 so the height follows the width at 16:9; for example, a 1080px width
 * measures 607px tall (607.5 truncated).
 */
package com.norlavio.cheersmall.view.aspect;

import android.content.Context;
import android.util.AttributeSet;

/** 16:9 的视频区域 */
public class AspectRatioVideoRelativeLayout extends AspectRatioRelativeLayout {

    public AspectRatioVideoRelativeLayout(Context context) {
        this(context, null);
    }

    public AspectRatioVideoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRatio = 9f / 16f;
    }
}

/*
 * A RelativeLayout with no added behaviour; its children and sizing come entirely from the layout
 * that uses it.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** 视频列表项底部的信息栏（标题、分类、时长），子视图由布局给出 */
public class VideoPlayBottomRelativeLayout extends RelativeLayout {

    public VideoPlayBottomRelativeLayout(Context context) {
        super(context);
    }

    public VideoPlayBottomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

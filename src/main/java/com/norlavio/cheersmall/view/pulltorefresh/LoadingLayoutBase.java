/*
 * Declares what a header or footer view must provide: its content height, a reaction to the pull
 * ratio, and looks for the pull, release, refreshing and reset states. It must also accept label
 * texts and a typeface. The class holds no state of its own.
 */
package com.norlavio.cheersmall.view.pulltorefresh;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;

/**
 * PullToRefreshBase 的头部/尾部布局：按拉动状态显示文字和图片。
 */
public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    /** 内容高度，即触发刷新需要拉动的距离 */
    public abstract int getContentSize();

    /** 拉动比例：拉动距离 / getContentSize() */
    public abstract void onPull(float scale);

    public abstract void pullToRefresh();

    public abstract void refreshing();

    public abstract void releaseToRefresh();

    public abstract void reset();

    public abstract void setLastUpdatedLabel(CharSequence label);

    public abstract void setPullLabel(CharSequence pullLabel);

    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    public abstract void setReleaseLabel(CharSequence releaseLabel);

    public abstract void setTextTypeface(Typeface tf);
}

/*
 * Stacks children vertically. An optional header sits at the top, the view from
 * createRefreshableView takes the remaining height in the middle, and an optional footer sits at
 * the bottom. Header and footer are added hidden; setting a new one removes the old one first.
 */
package com.norlavio.cheersmall.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 包住一个可滚动视图（getRefreshableView），上方放头部布局、下方放尾部布局。
 * 调用方都以 Mode.DISABLED 使用、不设刷新监听，所以没有拉动手势：头部和尾部布局始终隐藏。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END
    }

    private final T mRefreshableView;
    private LoadingLayoutBase mHeaderLayout, mFooterLayout;
    private Mode mMode = Mode.PULL_FROM_START;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Called inside the base constructor, before subclass fields are initialised, so
        // implementations can use only the arguments.
        mRefreshableView = createRefreshableView(context, attrs);
        // Height 0 with weight 1 makes it fill whatever the header and footer leave.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setHeaderLayout(LoadingLayoutBase layout) {
        replaceLoadingLayout(mHeaderLayout, layout, 0);
        mHeaderLayout = layout;
    }

    public void setFooterLayout(LoadingLayoutBase layout) {
        replaceLoadingLayout(mFooterLayout, layout, -1);
        mFooterLayout = layout;
    }

    private void replaceLoadingLayout(LoadingLayoutBase old, LoadingLayoutBase layout, int index) {
        if (old != null) {
            removeView(old);
        }
        layout.setVisibility(GONE);
        // Index 0 puts the header first; -1 appends the footer last.
        addView(layout, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }
}

/*
 * RecyclerView whose fling can be switched off: while the flag is false, fling returns false
 * without starting momentum scrolling, so the list stops when the finger lifts, while dragging
 * still scrolls.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FlingRecycleView extends RecyclerView{

    /**
     * Starts true, so the view behaves like a plain RecyclerView until setFlingAble(false) is
     * called.
     */
    private boolean mIsFlingAble = true;

    public FlingRecycleView(Context context) {
        super(context);
    }

    public FlingRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (mIsFlingAble) {
            return super.fling(velocityX, velocityY);
        }
        // Returning false reports to the caller that no fling was started.
        return false;
    }

    /**
     * 禁止/允许fling
     *
     * @param flingable true 允许fling操作；false 禁止fling操作；
     */
    public void setFlingAble(boolean flingable) {
        this.mIsFlingAble = flingable;
    }
}

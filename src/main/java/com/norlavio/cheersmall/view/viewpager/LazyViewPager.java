/*
 * With the flag set, both touch hooks return false before ViewPager sees the event, so no swipe
 * can start. Clearing the flag restores normal paging at the next touch.
 */
package com.norlavio.cheersmall.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 可禁止手指左右滑动翻页的 ViewPager（setCurrentItem 仍可翻页） */
public class LazyViewPager extends ViewPager {
    private boolean mNoScroll;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Read on every touch event, so a change applies from the next one.
     */
    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }
}

/*
 * Row whose first child fills the width and whose second sits just past the right edge. The row
 * reveals the second child by scrolling its own content between 0 and the menu width. Interception
 * decides when a touch becomes a horizontal drag, and onTouchEvent follows the finger. On release,
 * smoothTo animates to fully open or closed, and mOpen keeps the last reported state.
 */
package com.norlavio.cheersmall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑露出菜单的列表项：第一个子视图是内容（占满宽度），第二个是右侧菜单（如删除按钮）。
 * 松手时拖过菜单宽度一半就展开，否则收起；状态变化回调 openState（1 展开，0 收起）。
 */
public class SwipeItemExpandLayout extends ViewGroup {
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging, mOpen;
    private OnOpenAndCloseListener mListener;

    public interface OnOpenAndCloseListener {
        void openState(int state);
    }

    public SwipeItemExpandLayout(Context context) {
        this(context, null);
    }

    public SwipeItemExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnOpenAndCloseListener(OnOpenAndCloseListener listener) {
        mListener = listener;
    }

    private int getMenuWidth() {
        // The menu width is 0 without a second child, which pins scrolling at 0.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The menu is measured UNSPECIFIED in width so it takes its natural size instead of
            // squeezing into the row.
            measureChild(child, i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The width is taken straight from the spec size, whatever the mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // 菜单与内容同高
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // A second pass fixes the menu to the row's final height while keeping its measured
            // width.
            menu.measure(MeasureSpec.makeMeasureSpec(menu.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, b - t);
        }
        if (getChildCount() > 1) {
            // Starts just outside the visible area; a scrollX equal to the menu width brings it
            // fully into view.
            getChildAt(1).layout(width, 0, width + getMenuWidth(), b - t);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Claims the drag only once horizontal travel exceeds the touch slop and beats
                // vertical travel. With a slop of 16, dx 20 and dy 5 claims it, while dx 20 and dy
                // 30 leaves the touch to the children and the list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    // mLastX restarts here so the slop distance does not make the content jump.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises scrollX. Clamping to [0, menuWidth] stops
                // overscroll in either direction.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Opens past half the menu: with a menu of 160, scrollX 90 opens and 70 closes.
                smoothTo(getScrollX() > getMenuWidth() / 2);
                break;
            default:
                break;
        }
        return true;
    }

    private void smoothTo(final boolean open) {
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), open ? getMenuWidth() : 0).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
        // The listener fires as the animation starts, and only when the state actually changes.
        if (open != mOpen) {
            mOpen = open;
            if (mListener != null) {
                mListener.openState(open ? 1 : 0);
            }
        }
    }
}

/*
 * Reserves a divider gap after each item and paints the drawable into that gap. The orientation
 * decides both: LinearLayoutManager.VERTICAL puts the gap below each item, and any other value
 * puts it to the right.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** 列表项之间的分隔线：VERTICAL 列表画横线，HORIZONTAL 列表画竖线；默认 1px 浅灰 */
public class RecyclerViewDividerDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final Drawable mDivider;
    private final int mSize;

    public RecyclerViewDividerDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mDivider = new ColorDrawable(Color.parseColor("#EEEEEE"));
        // One pixel, not dp, for the built-in grey.
        mSize = 1;
    }

    public RecyclerViewDividerDecoration(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // Takes the thickness along the list's main axis. Drawables with no intrinsic size, such
        // as a ColorDrawable, report -1 and fall back to 1 px.
        int size = orientation == LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        mSize = size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the gap, the last one included.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts right after the child's bottom margin, so the line fills the gap reserved
                // by getItemOffsets. For example, a bottom of 200 and a margin of 8 give bounds
                // 208 to 209. Horizontally it spans the parent's padded width.
                int top = child.getBottom() + lp.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize);
            } else {
                int left = child.getRight() + lp.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}

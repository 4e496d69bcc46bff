/*
 * Spaces a RecyclerView grid so neighbouring columns and rows are separated by spacing dp, with no
 * outer margin.
 */
package com.norlavio.cheersmall.ui.search.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlavio.cheersmall.utils.DisplayUtils;

/**
 * 网格列表的间距：列与列之间、行与行之间各留 spacing（dp），外边不留
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is the adapter position modulo spanCount, and any position at or past
        // spanCount counts as below the first row.
        setOffsets(outRect, position % spanCount, position >= spanCount);
    }

    /** column 为所在列，below 为不在第一行 */
    void setOffsets(Rect outRect, int column, boolean below) {
        int space = DisplayUtils.dp2px(spacing);
        // Splits the gap so each item gets the same total width. With space 24px and 3 columns:
        // column 0 gets left 0, right 16; column 1 gets 8, 8; column 2 gets 16, 0. That leaves 24
        // between neighbours.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only rows after the first get a top gap, so the grid's top edge stays flush.
        outRect.top = below ? space : 0;
    }
}

/*
 * Staggered-grid variant of GridItemDecoration that takes the column from the layout's span index
 * and gives full-span items no offsets.
 */
package com.norlavio.cheersmall.ui.search.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 瀑布流（StaggeredGridLayoutManager）的间距：列由 span index 定，占满一行的项不留间距
 */
public class GridItemPurchaseDecoration extends GridItemDecoration {
    private final int spanCount;

    public GridItemPurchaseDecoration(int spacing, int spanCount) {
        super(spacing, spanCount);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Assumes the list uses StaggeredGridLayoutManager; other layout params would make this
        // cast throw.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // In a staggered grid, position modulo spanCount does not give the column, so span index
        // is used. The first spanCount adapter positions still count as the top row.
        setOffsets(outRect, params.getSpanIndex(), parent.getChildAdapterPosition(view) >= spanCount);
    }
}

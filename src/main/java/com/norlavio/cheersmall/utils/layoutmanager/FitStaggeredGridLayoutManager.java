/*
 * Staggered-grid counterpart of the linear manager, catching index exceptions thrown inside a
 * layout pass.
 */
package com.norlavio.cheersmall.utils.layoutmanager;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 同 FitLinearLayoutManager：布局中数据不一致时跳过该次布局
 */
public class FitStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public FitStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /**
     * Only IndexOutOfBoundsException is swallowed; any other exception still propagates.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}

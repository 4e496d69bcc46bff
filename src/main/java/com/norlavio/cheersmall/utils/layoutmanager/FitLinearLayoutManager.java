/*
 * Shields linear layout from the index exception RecyclerView throws when its data changes during
 * a layout pass.
 */
package com.norlavio.cheersmall.utils.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 数据在布局过程中被替换时，RecyclerView 会抛 IndexOutOfBoundsException(Inconsistency detected)；
 * 这里跳过该次布局，下次数据通知后重新布局
 */
public class FitLinearLayoutManager extends LinearLayoutManager {

    public FitLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * The failed pass is dropped after printing the stack trace; the next layout request lays the
     * items out again.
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

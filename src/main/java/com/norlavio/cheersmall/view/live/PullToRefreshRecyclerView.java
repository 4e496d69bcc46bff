/*
 * Supplies a plain RecyclerView as the refreshable view; PullToRefreshBase creates it in its own
 * constructor and lets it fill the remaining height, and callers reach it through
 * getRefreshableView.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.norlavio.cheersmall.view.pulltorefresh.PullToRefreshBase;

/** 包住 RecyclerView 的 PullToRefreshBase */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }
}

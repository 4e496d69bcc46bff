/*
 * Reports which way a RecyclerView last moved once its scroll comes to rest. The delta from the
 * final onScrolled call picks the up-slide or down-slide callback, and then the idle callback
 * always runs.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.support.v7.widget.RecyclerView;

public abstract class HomeTabRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    int dy = 0;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE. A last delta of zero fires neither direction
        // callback, only the idle one.
        if (newState == 0) {
            if (dy > 0) {
                this.onViewUpslide(recyclerView);
            } else if (dy < 0) {
                this.onViewDownslide(recyclerView);
            }
            ononScrollSateidle(recyclerView);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.dy = dy;
    }

    public abstract void onViewUpslide(RecyclerView recyclerView);//上滑状态完毕调用

    public abstract void onViewDownslide(RecyclerView recyclerView);//下滑状态完毕调用

    public abstract void ononScrollSateidle(RecyclerView recyclerView);//滑动状态空闲时调用
}

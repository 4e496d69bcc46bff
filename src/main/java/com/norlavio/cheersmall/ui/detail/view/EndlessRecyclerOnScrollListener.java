/*
 * Turns horizontal scroll deltas into one direction callback per settled scroll. It also asks for
 * more data when a scroll toward the end stops with the last item showing.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 横向列表的滚动监听：每次滑动停下时报告方向（向左滑看后面的、向右滑看前面的），
 * 停在最后一项时再请求加载更多。
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Holds the last nonzero horizontal delta since the previous idle state; 0 means nothing
     * moved, so no callback fires.
     */
    private int lastDx;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Zero deltas are skipped, so a final dx of 0 cannot erase the direction of the gesture.
        if (dx != 0) {
            lastDx = dx;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || lastDx == 0) {
            return;
        }
        // A positive dx means the content moved toward later items; for example, dx = +30 leads to
        // onLeftslide.
        boolean towardsEnd = lastDx > 0;
        // Cleared so that the next idle state without any movement reports nothing.
        lastDx = 0;
        if (towardsEnd) {
            onLeftslide();
        } else {
            onRightlide();
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only linear layout managers are checked. With 10 items, a last visible position of 9
        // triggers onLoadMore.
        if (towardsEnd && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();

    public abstract void onLeftslide();

    public abstract void onRightlide();
}

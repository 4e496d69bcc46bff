/*
 * Attaches a scroll listener that calls back whenever a downward scroll leaves the last item of a
 * linear list on screen.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 竖向列表滚到最后一项时通知加载更多。
 */
public class RecyclerViewUtil {
    /**
     * Read on every scroll event, so it can be set before or after initScrollListener; null
     * disables the callback.
     */
    private onLoadMoreData loadMoreDataListener;

    public interface onLoadMoreData {
        void loadMoreData();
    }

    public void setloadMoreDataListener(onLoadMoreData loadMoreDataListener) {
        this.loadMoreDataListener = loadMoreDataListener;
    }

    public void initScrollListener(RecyclerView recyclerView) {
        // Every call adds another listener, so calling this twice on the same list doubles the
        // callbacks.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // dy > 0 limits this to downward scrolling. With 20 items, position 19 being
                // visible triggers the callback, and it fires again on each further scroll event
                // while that still holds.
                if (dy > 0 && loadMoreDataListener != null && manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    loadMoreDataListener.loadMoreData();
                }
            }
        });
    }
}

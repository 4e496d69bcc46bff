/*
 * Banner carousel on RecyclerViewBannerBase: it supplies ShopBannerRecyclerAdapter and a
 * non-reversed LinearLayoutManager, and keeps currentIndex and the indicator in step with
 * scrolling. Both scroll callbacks derive the index from the visible item positions and call
 * refreshIndicator only when the index actually changes.
 */
package com.norlavio.cheersmall.ui.shop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.norlavio.cheersmall.ui.shop.adapter.ShopBannerRecyclerAdapter;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.List;

/**
 * 商城轮播
 */
public class ShopBannerView extends RecyclerViewBannerBase<LinearLayoutManager, ShopBannerRecyclerAdapter> {

    public ShopBannerView(Context context) {
        super(context);
    }

    public ShopBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public ShopBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ShopBannerRecyclerAdapter getAdapter(Context context, List<String> bannerList, OnBannerItemClickListener bannerItemClickListener) {
        return new ShopBannerRecyclerAdapter(context, bannerList, bannerItemClickListener);
    }

    @Override
    protected LinearLayoutManager getLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    @Override
    protected void onBannerScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With one banner or none, the indicator never moves.
        if (bannerSize < 2) {
            return;
        }

        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        View firstItemView = mLayoutManager.findViewByPosition(firstItemPosition);
        float viewWidth = (float) getWidth();
        if (viewWidth == 0 || firstItemView == null) {
            return;
        }
        //右边位置
        int right = firstItemView.getRight();

        // The ratio is the share of the first visible item still on screen. For a 1000px banner,
        // right=850 gives 0.85, so the first item is current; right=150 gives 0.15, so the next
        // one is. Between 0.2 and 0.8 the index is left alone, so it holds steady while two items
        // share the view.
        double leftWidthRatio = right / viewWidth;

        if (leftWidthRatio > 0.8) {
            if (currentIndex != firstItemPosition) {
                currentIndex = firstItemPosition;
                refreshIndicator();
            }
        } else if (leftWidthRatio < 0.2) {
            int nextItemIndex = firstItemPosition + 1;
            if (currentIndex != nextItemIndex) {
                currentIndex = nextItemIndex;
                refreshIndicator();
            }
        }

    }


    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Runs on every state change, whatever newState is. The index snaps only when one item
        // fills the visible range, that is, when the first and last visible positions are equal.
        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();

        if (currentIndex != firstItemPosition) {
            if (firstItemPosition == lastItemPosition) {
                currentIndex = firstItemPosition;
                refreshIndicator();
            }
        }
    }
}

/*
 * Banner carousel built on RecyclerViewBannerBase with a linear layout manager and
 * AdRecyclerAdapter. Its scroll hooks keep currentIndex in step with the banner on screen and call
 * refreshIndicator whenever the index changes. The index is updated while dragging, from how much
 * of the first visible item still shows, and again when scrolling settles on a single visible
 * item.
 */
package com.norlavio.cheersmall.ui.ad.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.norlavio.cheersmall.ui.ad.adapter.AdRecyclerAdapter;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.List;

/**
 * 广告轮播
 */
public class AdViewPager extends RecyclerViewBannerBase<LinearLayoutManager, AdRecyclerAdapter> {
    public AdViewPager(Context context) {
        this(context, null);
    }

    public AdViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LinearLayoutManager getLayoutManager(Context context, int orientation) {
        // reverseLayout is false, so positions run in adapter order along the given orientation.
        return new LinearLayoutManager(context, orientation, false);
    }

    @Override
    protected AdRecyclerAdapter getAdapter(Context context, List<String> images, RecyclerViewBannerBase.OnBannerItemClickListener listener) {
        return new AdRecyclerAdapter(context, images, listener);
    }

    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int newState) {
        int first = mLayoutManager.findFirstVisibleItemPosition();
        int end = mLayoutManager.findLastVisibleItemPosition();
        // Adopts the first position only when exactly one item is visible, that is, when first
        // equals last. While two items share the screen, the index is left alone.
        if (currentIndex != first && first == end) {
            currentIndex = first;
            refreshIndicator();
        }
    }

    @Override
    protected void onBannerScrolled(RecyclerView recyclerView, int dx, int dy) {
        //只有一个banner的情况下，不做处理
        if (bannerSize < 2) {
            return;
        }
        //获取当前显示的第一个banner
        int currentFirstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
        View firstVisibleView = mLayoutManager.findViewByPosition(currentFirstVisiblePosition);
        float containerWidth = getWidth();
        if (containerWidth == 0 || firstVisibleView == null) {
            return;
        }
        // Right edge over container width is the shown share of the first item when items are as
        // wide as the banner. With a width of 1000, a right edge of 850 gives 0.85 and selects
        // that item, 150 gives 0.15 and selects the next item, and 500 gives 0.5 and changes
        // nothing.
        double pagerWidth = firstVisibleView.getRight() / (containerWidth);

        if (pagerWidth > 0.8) {
            //露出左边Item部分超过80%，则判定第一个Item应该被选中
            if (currentIndex != currentFirstVisiblePosition) {
                currentIndex = currentFirstVisiblePosition;
                refreshIndicator();
            }
        } else if (pagerWidth < 0.2) {
            //露出左边Item部分不足20%，则判定第一个Item应该被移出，第二个Item应该被选中
            int nextCurrentIndex = currentFirstVisiblePosition + 1;
            if (currentIndex != nextCurrentIndex) {
                currentIndex = nextCurrentIndex;
                refreshIndicator();
            }
        }
    }
}

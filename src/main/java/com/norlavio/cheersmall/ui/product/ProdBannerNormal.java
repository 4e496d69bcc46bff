/*
 * Banner built on RecyclerViewBannerBase, using a LinearLayoutManager and a NormalRecyclerAdapter
 * over a list of image URLs. Besides those two factory methods, it overrides the base's scroll
 * hooks to decide which item counts as current. It writes the shared currentIndex and calls
 * refreshIndicator only when that index actually changes.
 */
package com.norlavio.cheersmall.ui.product;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.norlavio.cheersmall.ui.home.adapter.NormalRecyclerAdapter;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.List;

/**
 * <p>描述：RecyclerView实现的轮播banner</p>
 */
public class ProdBannerNormal extends RecyclerViewBannerBase<LinearLayoutManager, NormalRecyclerAdapter> {

    public ProdBannerNormal(Context context) {
        this(context, null);
    }

    public ProdBannerNormal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProdBannerNormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected NormalRecyclerAdapter getAdapter(Context context, List<String> bannerLists,
                                               OnBannerItemClickListener bannerItemClickListener) {
        return new NormalRecyclerAdapter(context, bannerLists, bannerItemClickListener);
    }

    @Override
    protected LinearLayoutManager getLayoutManager(Context context, int orientation) {
        // false keeps items in normal, non-reversed order along the given orientation.
        return new LinearLayoutManager(context, orientation, false);
    }

    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int newState) {
        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = mLayoutManager.findLastVisibleItemPosition();
        // An item is taken as current only when a scroll-state change finds it alone on screen,
        // with the first and last visible positions equal.
        if (currentIndex != firstPosition && firstPosition == lastPosition) {
            currentIndex = firstPosition;
            refreshIndicator();
        }
    }

    @Override
    protected void onBannerScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 少于两张图时不需要切换指示器
        if (bannerSize < 2) {
            return;
        }
        // 以下计算是为了处理指示器改变的逻辑
        int firstPosition = mLayoutManager.findFirstVisibleItemPosition();
        View firstView = mLayoutManager.findViewByPosition(firstPosition);
        if (null == firstView) {
            return;
        }
        int recyclerViewWidth = getWidth();

        // The width is zero before layout, and the ratio below would then divide by zero.
        if (recyclerViewWidth == 0) return;
        // 是为了处理指示器改变的逻辑
        double showPercent = firstView.getRight() / (float) recyclerViewWidth;
        if (showPercent > 0.8) {
            if (currentIndex != firstPosition) {
                currentIndex = firstPosition;
                refreshIndicator();
            }
        } else if (showPercent < 0.2) {
            firstPosition++;
            if (currentIndex != firstPosition) {
                currentIndex = firstPosition;
                refreshIndicator();
            }
        }
    }

}

/*
 * Carousel built on RecyclerViewBannerBase with a LinearLayoutManager and a
 * CouponBannerRecyclerAdapter. Both scroll callbacks keep currentIndex on the item that is mostly
 * on screen and call refreshIndicator only when that index changes.
 */
package com.norlavio.cheersmall.ui.couponnew.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.List;

public class CouponBannerView extends RecyclerViewBannerBase<LinearLayoutManager, CouponBannerRecyclerAdapter> {
    private CouponBannerRecyclerAdapter adapter;

    public CouponBannerView(Context context) {
        super(context);
    }

    public CouponBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onBannerScrollStateChanged(RecyclerView recyclerView, int newState) {
        // lastPo holds the first visible position and firstPo the last; they are equal once a
        // single item fills the view, and that position becomes the settled index.
        int lastPo = mLayoutManager.findFirstVisibleItemPosition();
        int firstPo = mLayoutManager.findLastVisibleItemPosition();
        if (currentIndex != lastPo && lastPo == firstPo) {
            currentIndex = lastPo;
            refreshIndicator();
        }
    }

    @Override
    protected void onBannerScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With fewer than two banners, no index tracking happens while scrolling.
        if (bannerSize < 2) {
            return;
        }
        int lastPo = mLayoutManager.findFirstVisibleItemPosition();
        View itemView = mLayoutManager.findViewByPosition(lastPo);
        float bannerWidth = getWidth();
        if (bannerWidth != 0 && itemView!=null) {
            int len = itemView.getRight();
            // Ratio of the first visible item's right edge to the banner width. With a width of
            // 1000, a right edge of 850 gives 0.85 and keeps that item current, while 150 gives
            // 0.15 and moves to the next position; values from 0.2 to 0.8 change nothing.
            double persent = len / bannerWidth;
            if (persent > 0.8) {
                if (currentIndex != lastPo) {
                    currentIndex = lastPo;
                    refreshIndicator();
                }
            } else if (persent < 0.2) {
                lastPo = lastPo + 1;
                if (currentIndex != lastPo) {
                    currentIndex = lastPo;
                    refreshIndicator();
                }
            }
        }

    }

    @Override
    protected CouponBannerRecyclerAdapter getAdapter(Context context, List<String> urlList,
                                                  OnBannerItemClickListener onBannerItemClickListener) {
        return new CouponBannerRecyclerAdapter(context, urlList, onBannerItemClickListener);
    }

    @Override
    protected LinearLayoutManager getLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

}

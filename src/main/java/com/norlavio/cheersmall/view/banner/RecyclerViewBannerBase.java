/*
 * Builds a horizontal RecyclerView with a PagerSnapHelper and overlays a row of indicator dots at
 * the bottom right, leaving the layout manager, adapter and scroll handling to subclasses.
 * initBanner sets the adapter and starts at a large multiple of the image count, so the first
 * image shows with room to scroll both ways. Auto-play is a main-thread Runnable that advances
 * currentIndex, smooth-scrolls, refreshes the dots and reposts itself. setPlaying is the only
 * place that schedules or removes it, and it schedules only with more than one image. Touches and
 * window attach and detach pause and resume it according to isAutoPlaying.
 */
package com.norlavio.cheersmall.view.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

/**
 * RecyclerView 实现的轮播图：一次显示一张，滑动后停在整张上，可自动向后翻页，底部圆点指示当前张。
 * 子类给出布局管理器和（无限循环的）适配器，并在滚动回调里更新 currentIndex 后调用 refreshIndicator()。
 */
public abstract class RecyclerViewBannerBase<L extends RecyclerView.LayoutManager, A extends RecyclerView.Adapter>
        extends FrameLayout {
    /**
     * Delay in milliseconds before each automatic page turn, and again after a release or
     * re-attach restarts playing.
     */
    private static final int AUTO_PLAY_INTERVAL = 4000;

    protected RecyclerView mRecyclerView;
    protected L mLayoutManager;
    protected A adapter;
    /** 图片张数 */
    protected int bannerSize;
    /** 当前的适配器位置（对 bannerSize 取余即图片下标） */
    protected int currentIndex;
    protected LinearLayout indicatorContainer;
    /**
     * isAutoPlaying is what the caller asked for; isPlaying is whether the task is scheduled,
     * which also needs more than one image.
     */
    private boolean isAutoPlaying, isPlaying;
    private BannerSelectedListener bannerSelectedListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run steps one adapter position forward and schedules the next run, so playback only
     * ever moves forward.
     */
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            currentIndex++;
            mRecyclerView.smoothScrollToPosition(currentIndex);
            refreshIndicator();
            mHandler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public interface OnBannerItemClickListener {
        /** position：图片在列表里的下标 */
        void onItemClick(int position);
    }

    public interface BannerSelectedListener {
        void bannerSelected(int position);
    }

    public RecyclerViewBannerBase(Context context) {
        this(context, null);
    }

    public RecyclerViewBannerBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        // Called from the constructor, before subclass field initialisers have run, so an
        // implementation can use only its arguments.
        mLayoutManager = getLayoutManager(context, LinearLayout.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Snapping makes every fling or drag come to rest on a whole page.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                onBannerScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onBannerScrolled(recyclerView, dx, dy);
            }
        });
        // The RecyclerView is added first so the indicator row, added after it, draws on top.
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        int margin = dp(8);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        params.setMargins(margin, margin, margin, margin);
        addView(indicatorContainer, params);
    }

    protected abstract L getLayoutManager(Context context, int orientation);

    protected abstract A getAdapter(Context context, List<String> list, OnBannerItemClickListener listener);

    protected abstract void onBannerScrollStateChanged(RecyclerView recyclerView, int newState);

    protected abstract void onBannerScrolled(RecyclerView recyclerView, int dx, int dy);

    /**
     * Rounds to the nearest pixel: at density 2.75, dp(6) = 16.5 + 0.5 = 17px.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 设置图片和点击监听，带圆点指示 */
    public void initBannerImageView(@NonNull List<String> list, OnBannerItemClickListener listener) {
        initBanner(list, listener, true);
    }

    /** 同 initBannerImageView，不显示圆点（页面用 BannerSelectedListener 自己显示张数） */
    public void initPreBannerImageView(@NonNull List<String> list, OnBannerItemClickListener listener) {
        initBanner(list, listener, false);
    }

    private void initBanner(List<String> list, OnBannerItemClickListener listener, boolean showIndicator) {
        // Stops the task before the adapter changes, so no page turn runs against the old data.
        setPlaying(false);
        bannerSize = list.size();
        adapter = getAdapter(getContext(), list, listener);
        mRecyclerView.setAdapter(adapter);
        // 从中间开始，向前向后都能滑；是 bannerSize 的倍数，第一张在前
        currentIndex = bannerSize * 10000;
        // Example: with 3 images, currentIndex is 30000 and 30000 % 3 = 0, so the first image and
        // first dot are selected.
        mLayoutManager.scrollToPosition(currentIndex);
        // Old dots are dropped each time; with one image or showIndicator false the row stays
        // empty, and refreshIndicator then recolours nothing.
        indicatorContainer.removeAllViews();
        if (showIndicator && bannerSize > 1) {
            int size = dp(6), gap = dp(3);
            for (int i = 0; i < bannerSize; i++) {
                View dot = new View(getContext());
                // Each dot gets its own drawable so it can be recoloured on its own;
                // refreshIndicator casts the background back to GradientDrawable.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                dot.setBackground(drawable);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.setMargins(gap, 0, gap, 0);
                indicatorContainer.addView(dot, lp);
            }
        }
        // Colours the dots and reports position 0 of the new list to the selected listener.
        refreshIndicator();
        // If setAutoPlaying(true) came before any images, playback starts here, because setPlaying
        // refused while bannerSize was 0.
        setPlaying(isAutoPlaying);
    }

    /** 清空图片，停止自动翻页 */
    public void clearData() {
        setPlaying(false);
        // bannerSize 0 makes refreshIndicator return early, avoiding a modulo by zero, and keeps
        // setPlaying from scheduling.
        bannerSize = 0;
        currentIndex = 0;
        adapter = null;
        mRecyclerView.setAdapter(null);
        indicatorContainer.removeAllViews();
    }

    /** 是否自动翻页（多于一张时） */
    public void setAutoPlaying(boolean autoPlaying) {
        // The flag is kept so that releasing a touch or re-attaching can restore playing later.
        isAutoPlaying = autoPlaying;
        setPlaying(autoPlaying);
    }

    /** 自动向右（向后）翻页 */
    public void setAutoPlayingAtRight(boolean autoPlaying) {
        // Same as setAutoPlaying; mPlayTask only increments, so the direction is always forward.
        setAutoPlaying(autoPlaying);
    }

    public void setBannerSelectedListener(BannerSelectedListener listener) {
        bannerSelectedListener = listener;
    }

    /** 圆点改为底部居中 */
    public void reSetIndicatorAlignCenter() {
        // Reuses the params set in the constructor, so the 8dp margins stay.
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorContainer.setLayoutParams(params);
    }

    private void setPlaying(boolean playing) {
        // Removing any pending run first means repeated calls never stack two timers.
        mHandler.removeCallbacks(mPlayTask);
        isPlaying = playing && bannerSize > 1;
        if (isPlaying) {
            mHandler.postDelayed(mPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    /** 按 currentIndex 更新圆点并通知选中的图片 */
    protected void refreshIndicator() {
        if (bannerSize <= 0) {
            return;
        }
        // Example: 3 images and currentIndex 30004 give selected 1.
        int selected = currentIndex % bannerSize;
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ((GradientDrawable) indicatorContainer.getChildAt(i).getBackground())
                    .setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
        }
        // The listener is called on every refresh, including repeats of the same position.
        if (bannerSelectedListener != null) {
            bannerSelectedListener.bannerSelected(selected);
        }
    }

    /** 手指按住时暂停自动翻页 */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setPlaying(false);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Up or cancel restores playing only if auto-play was requested, and the full interval
            // starts again from the release.
            setPlaying(isAutoPlaying);
        }
        // The event is still passed on, so swipes and item clicks work while paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(isAutoPlaying);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the task here stops page turns while the view is off the window.
        setPlaying(false);
    }
}

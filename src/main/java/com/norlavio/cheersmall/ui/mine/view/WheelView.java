/*
 * Vertical picker built on LinearLayout that shows a fixed number of rows centred on the selected
 * index, taking each row view from a WheelViewAdapter. rebuildItems lays out the rows and runs
 * after every change of adapter, row count, selection or adapter data. setCurrentItem clamps the
 * index and then calls the change listeners synchronously. Touch handling turns vertical drags
 * into whole-row steps and tells scroll listeners when a drag starts and ends, while tapping a row
 * selects its index.
 */
package com.norlavio.cheersmall.ui.mine.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.norlavio.cheersmall.ui.mine.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖排显示当前项及其上下各 visibleItems/2 项，上下拖动一项高度换一项，点击某项即选中它。
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    /**
     * An odd count centres the selection, with visibleItems / 2 rows on each side, so 5 gives two
     * above and two below.
     */
    private int visibleItems = 5;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private float lastY;
    private boolean scrolled;

    /**
     * Registered only with the current adapter; setViewAdapter unregisters it from the previous
     * one, so an old adapter stops rebuilding this view.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // 旧的行数不同，不再复用
        removeAllViews();
        rebuildItems();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        // The selection resets to 0 here without notifying change listeners, so callers set the
        // index again afterwards.
        currentItem = 0;
        removeAllViews();
        rebuildItems();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的索引被收进 [0, count-1]；值变了才通知 OnWheelChangedListener。
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // With 12 items, index 15 becomes 11 and -1 becomes 0; an index equal to the current one
        // only refreshes the rows.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index == currentItem) {
            rebuildItems();
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuildItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * 每行视图交给适配器复用（cachedView），行数保持 visibleItems。
     */
    private void rebuildItems() {
        if (viewAdapter == null) {
            removeAllViews();
            return;
        }
        // Row r shows index currentItem - half + r: with 5 rows and currentItem 0, rows 0 and 1
        // get empty items for -2 and -1, and row 2 shows item 0.
        int half = visibleItems / 2;
        for (int row = 0; row < visibleItems; row++) {
            int index = currentItem - half + row;
            View cached = row < getChildCount() ? getChildAt(row) : null;
            View view;
            if (index >= 0 && index < viewAdapter.getItemsCount()) {
                view = viewAdapter.getItem(index, cached, this);
            } else {
                view = viewAdapter.getEmptyItem(cached, this);
            }
            // Empty rows keep their out-of-range index, and setCurrentItem clamps a tap there, so
            // tapping above item 0 selects item 0.
            final int target = index;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(target);
                }
            });
            // The adapter may hand back the cached view; only a different view replaces the child
            // at that row.
            if (view != cached) {
                if (cached != null) {
                    removeViewAt(row);
                }
                addView(view, row);
            }
        }
        // Drops rows left over after visibleItems shrank.
        while (getChildCount() > visibleItems) {
            removeViewAt(getChildCount() - 1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Before layout itemHeight() is 0, so any move is intercepted, and onTouchEvent then
        // ignores it because it needs a positive height.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            scrolled = false;
        }
        // 拖动超过一项高度时接管触摸，交给 onTouchEvent 换项
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) >= itemHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                scrolled = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int height = itemHeight();
                if (height > 0 && Math.abs(event.getY() - lastY) >= height) {
                    if (!scrolled) {
                        scrolled = true;
                        for (OnWheelScrollListener listener : scrollingListeners) {
                            listener.onScrollingStarted(this);
                        }
                    }
                    // Counts whole rows only, cut toward zero: with height 40 and a 90 px drag
                    // down, steps is 2 and lastY moves 80 px so the 10 px remainder carries over,
                    // and the selection moves two items back.
                    int steps = (int) ((event.getY() - lastY) / height);
                    lastY += steps * height;
                    // 手指向下拖，显示更靠前的项
                    setCurrentItem(currentItem - steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Scroll listeners hear finished only if started was sent during this gesture.
                if (scrolled) {
                    scrolled = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int itemHeight() {
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }
}

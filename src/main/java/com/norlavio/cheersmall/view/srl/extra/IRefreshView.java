/*
 * Contract between SmoothRefreshLayout and a header or footer view. getType says which end it
 * belongs to, getView supplies the view to attach, and getCustomHeight gives its height. The
 * remaining methods are state callbacks that receive the layout and, for movement, the indicator
 * carrying positions.
 */
package com.norlavio.cheersmall.view.srl.extra;

import android.support.annotation.NonNull;
import android.view.View;

import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;

/**
 * 刷新头/加载尾。SmoothRefreshLayout 在拖动、刷新、完成和复位时回调它。
 */
public interface IRefreshView<T extends IIndicator> {
    /**
     * getType returns one of these two values.
     */
    int TYPE_HEADER = 0;
    int TYPE_FOOTER = 1;

    int getType();

    int getStyle();

    @NonNull
    View getView();

    /** 高度，px；也是触发刷新的距离 */
    int getCustomHeight();

    void onFingerUp(SmoothRefreshLayout layout, T indicator);

    void onRefreshPrepare(SmoothRefreshLayout layout);

    void onRefreshBegin(SmoothRefreshLayout layout, T indicator);

    /** 刷新被禁用时（只是越界拖动）的位置变化 */
    void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);

    void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, T indicator);

    void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful);

    void onReset(SmoothRefreshLayout layout);
}

/*
 * Read-only view of the drag state; positions are pixel distances, compared against the refresh
 * offset.
 */
package com.norlavio.cheersmall.view.srl.indicator;

/**
 * 拖动位置：刷新头（或加载尾）露出的距离，单位 px。
 */
public interface IIndicator {
    /** 松手即触发刷新/加载的距离，即刷新视图的高度 */
    int getOffsetToRefresh();

    int getCurrentPos();

    /** 上一次移动前的位置 */
    int getLastPos();

    /** 手指是否按在屏幕上 */
    boolean hasTouched();
}

/*
 * SlidingTabLayout calls these only for tab clicks, not for swipes.
 */
package com.norlavio.cheersmall.view.tablayout.listener;

/** 标签点击：点了别的标签回调 onTabSelect，点了当前标签回调 onTabReselect */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}

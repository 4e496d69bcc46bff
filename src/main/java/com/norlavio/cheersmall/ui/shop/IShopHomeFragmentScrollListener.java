package com.norlavio.cheersmall.ui.shop;

public interface IShopHomeFragmentScrollListener {
    /**
     * 监听滑动状态
     *
     * @param newState the new scroll state.
     */
    void onScrollStateChanged(int newState);
}

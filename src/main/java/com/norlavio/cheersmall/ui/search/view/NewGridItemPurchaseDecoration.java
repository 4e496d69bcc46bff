/*
 * Spacing decoration for a grid that passes spacing and span count unchanged to
 * GridItemPurchaseDecoration and adds nothing else.
 */
package com.norlavio.cheersmall.ui.search.view;

/**
 * 新版搜索页热搜瀑布流的间距，规则同 GridItemPurchaseDecoration
 */
public class NewGridItemPurchaseDecoration extends GridItemPurchaseDecoration {

    public NewGridItemPurchaseDecoration(int spacing, int spanCount) {
        super(spacing, spanCount);
    }
}

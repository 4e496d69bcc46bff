/*
 * Callbacks an implementer provides for updating a product-detail screen: the buy-button text and
 * enablement, the pager page to show, the title for a SlideDetailsLayout status and the cart
 * button's visibility. They also cover scroll offsets, whether adding to the cart is allowed,
 * cart-count refresh, the off-shelf notice and the divider's visibility.
 */
package com.norlavio.cheersmall.ui.product;

import android.view.View;

import com.norlavio.cheersmall.view.SlideDetailsLayout;

/**
 * <p>描述：点击事件通知资讯详情改变页面的事件监听接口</p>
 */
public interface NotifyGoodsChangeListener {
    /**
     * 改变右侧购买按钮文本
     */
    void changeRightBuyText(String num);

    void setRightBuyEnable(boolean enable);

    void changeViewPager(int index);

    void notifyChangeTitle(SlideDetailsLayout.Status status);

    void setAddCartVisible(boolean isVisible);

    // 添加滑动事件监听
    void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    /**
     * 设置是否可以加入进货单
     */
    void setAddShopCartEnable(boolean isAddCartAble);

    /**
     * 更新购物数量
     */
    void updateShoppingCartNum();

    /**
     * 更新标签布局显示文本
     */
    void showGoodsNoShelves(boolean isHideNoGoodsView, boolean isOffShelf, String goodsShelvesText);

    /**
     * 更新分割线是否显示
     */
    void showGoodsDiverDivider(boolean isShow);

}

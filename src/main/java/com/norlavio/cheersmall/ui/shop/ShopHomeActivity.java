/*
 * Places one ShopHomeFragment over the window's root content view from initView and keeps a
 * reference to it, so scroll values can be passed on later.
 */
package com.norlavio.cheersmall.ui.shop;

import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.shop.fragment.ShopHomeFragment;

/**
 * 商城首页的独立页面(Scheme 跳转至商城首页)：整页放一个 ShopHomeFragment，
 * 商城各页的滚动值经 updateToTopY 交回这个 fragment，与首页 HomeActivity 的商城 tab 相同。
 */
public class ShopHomeActivity extends BaseActivity {

    private ShopHomeFragment shopHomeFragment;

    /**
     * Left empty because the fragment fills android.R.id.content directly, so this page needs no
     * layout of its own.
     */
    @Override
    public void setView() {
    }

    @Override
    public void initView() {
        shopHomeFragment = new ShopHomeFragment();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, shopHomeFragment).commit();
    }

    @Override
    public void initLabel() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    /**
     * 通知商城页滚动的数值
     */
    public void updateToTopY(int y) {
        // Scroll values that arrive before initView has run are dropped instead of causing a null
        // pointer.
        if (shopHomeFragment != null) {
            shopHomeFragment.updateToTopY(y);
        }
    }
}

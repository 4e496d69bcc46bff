package com.norlavio.cheersmall.ui.commodity.activity;

import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.commodity.fragment.CommodityListFragment;

/**
 * 满减活动商品列表页：整页放一个 CommodityListFragment，它按 CommodityUtil.actId 取商品，
 * 由 CommodityUtil.searchEnoughDiscount 在满减档位取到后打开。
 */
public class CommodityListActivity extends BaseActivity {

    @Override
    public void setView() {
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new CommodityListFragment()).commit();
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
}

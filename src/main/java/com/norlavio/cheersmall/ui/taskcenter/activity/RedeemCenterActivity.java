/*
 * Builds the points redemption screen: a back button, a top bar image, three point labels and two
 * grids. initData fills a three-column coupon grid with six identical entries and a two-column
 * product grid with twelve, each handed to its own adapter. setStatusBarColor makes the status bar
 * translucent and, once layout has run, stretches the top bar image by the status bar height so it
 * reaches under the bar. The back button is wired through the onClick annotation and closes the
 * screen.
 */
package com.norlavio.cheersmall.ui.taskcenter.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.couponnew.util.StatusbarUtils;
import com.norlavio.cheersmall.ui.taskcenter.adapter.RedeemCenterCouponListAdapter;
import com.norlavio.cheersmall.ui.taskcenter.adapter.RedeemCenterProductListAdapter;
import com.norlavio.cheersmall.ui.taskcenter.entity.RedeemCenterCoupon;
import com.norlavio.cheersmall.ui.taskcenter.entity.RedeemCenterProduct;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 积分兑换界面
 */

public class RedeemCenterActivity extends BaseActivity {

    /**
     * Each view field is filled by id in RedeemCenterActivity_ViewBinding and set back to null in
     * its unbind, so it can only be used between those two calls.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_topbar)
    ImageView iv_topbar;
    @BindView(R.id.tv_current_points)
    TextView tv_current_points;
    @BindView(R.id.tv_got_points)
    TextView tv_got_points;
    @BindView(R.id.tv_can_get_points)
    TextView tv_can_get_points;
    @BindView(R.id.rv_coupon_redeem)
    RecyclerView rv_coupon_redeem;
    @BindView(R.id.rv_product_redeem)
    RecyclerView rv_product_redeem;
    RedeemCenterCouponListAdapter couponListAdapter;
    RedeemCenterProductListAdapter productListAdapter;

    @Override
    public void setView() {
        setContentView(R.layout.activity_redeem_center_layout);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {

        // Every coupon gets the same price, description, tip, points and button type, all passed
        // as strings, so the adapter receives display text rather than numbers.
        List<RedeemCenterCoupon> redeemCenterCoupons = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            RedeemCenterCoupon redeemCenterCoupon = new RedeemCenterCoupon();
            redeemCenterCoupon.setPrivce("2");
            redeemCenterCoupon.setDesc("全场无门槛");
            redeemCenterCoupon.setTip("每天9点开抢");
            redeemCenterCoupon.setPoint("300");
            redeemCenterCoupon.setButtonType("1");
            redeemCenterCoupons.add(redeemCenterCoupon);
        }

        // Three columns stacked vertically, so the six coupons fill two rows of three.
        GridLayoutManager gridLinearLayoutManager1 = new GridLayoutManager(BaseActivity.context, 3);
        gridLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_coupon_redeem.setLayoutManager(gridLinearLayoutManager1);
        couponListAdapter = new RedeemCenterCouponListAdapter(this, redeemCenterCoupons);
        rv_coupon_redeem.setAdapter(couponListAdapter);


        List<RedeemCenterProduct> redeemCenterProducts = new ArrayList<>();
        // Twelve products in the two-column grid below make six rows.
        for (int i = 0; i < 12; i++) {
            RedeemCenterProduct redeemCenterCoupon = new RedeemCenterProduct();
            redeemCenterCoupon.setTitle("植护婴儿亲肤洗衣套…");
            redeemCenterCoupon.setMarketPrice("市场价 ¥29.90");
            redeemCenterCoupon.setPrivce("¥9.90+");
            redeemCenterCoupon.setPoints("1000");
            redeemCenterProducts.add(redeemCenterCoupon);
        }

        // Overriding canScrollVertically to return false means this grid never scrolls vertically
        // by itself.
        GridLayoutManager gridLinearLayoutManager = new GridLayoutManager(BaseActivity.context, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product_redeem.setLayoutManager(gridLinearLayoutManager);
        productListAdapter = new RedeemCenterProductListAdapter(this, redeemCenterProducts);
        rv_product_redeem.setAdapter(productListAdapter);

        // Nested scrolling and focus are turned off so the product grid neither takes part in
        // nested scrolling nor takes focus. setHasFixedSize tells RecyclerView that adapter
        // changes do not alter its own size.
        rv_product_redeem.setNestedScrollingEnabled(false);
        rv_product_redeem.setHasFixedSize(true);
        rv_product_redeem.setFocusable(false);

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setStatusBarColor() {
        // The status bar is made translucent first so the content, including the top bar image, is
        // drawn beneath it.
        StatusbarUtils.enableTranslucentStatusbar(this);
        // The measurement waits for a post because before layout getMeasuredHeight returns zero
        // and the top bar would end up only as tall as the status bar.
        iv_topbar.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = StatusbarUtils.getStatusBarHeight(RedeemCenterActivity.this);
                //获取titlebar的高度
                int titleBarHeight = iv_topbar.getMeasuredHeight();
                //计算状态栏+titlebar的高度
                int totalHeight = statusBarHeight + titleBarHeight;
                //titlebar高度延伸到状态栏下方
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_topbar.getLayoutParams();
                // Example: a 72 px status bar and a 144 px top bar give a height of 216. The cast
                // requires iv_topbar's parent to be a RelativeLayout, otherwise it throws
                // ClassCastException.
                layoutParams.height = totalHeight;
                iv_topbar.setLayoutParams(layoutParams);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only iv_back is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}

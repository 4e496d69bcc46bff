/*
 * A coupon center screen with a horizontal category strip (RecyclerView) kept in step with a
 * ViewPager that holds one CouponCategoryContentFragment per category. initData checks login and
 * reports the "couponcenter" task for logged-in users. It then wires both widgets and starts the
 * category request. The response fills categoryItems and fragments in the same order, so one index
 * addresses both a category and its page. Tapping a category moves the pager, and a page change
 * highlights the category and hands it to that page's fragment. A failed request shows the retry
 * state, and clicking retry sends the request again.
 */
package com.norlavio.cheersmall.ui.coupon.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.adapter.CouponItemAdapter;
import com.norlavio.cheersmall.ui.coupon.adapter.CouponMainAdapter;
import com.norlavio.cheersmall.ui.coupon.entity.CouponTitleResult;
import com.norlavio.cheersmall.ui.coupon.fragment.CouponCategoryContentFragment;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 领券中心
 */
public class CouponCenterActivity extends BaseActivity implements StateView.OnRetryClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.coupon_info_content_vp)
    ViewPager couponInfoContentVp;

    /**
     * This same list object is shared with categoryItemAdapter, so clearing and refilling it
     * followed by notifyDataSetChanged redraws the strip.
     */
    private List<CouponTitleResult.CouponCategoryBean> categoryItems = new ArrayList<>();
    private CouponItemAdapter categoryItemAdapter;
    private CouponMainAdapter couponMainAdapter;
    /**
     * Shared with CouponMainAdapter; entry i is the page for categoryItems entry i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the fragment most recently given a category; it is reassigned on every update.
     */
    private CouponCategoryContentFragment mCategoryContentFragment;


    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setNavigationBarColor exists only from Lollipop on, hence the version check.
            getWindow().setNavigationBarColor(Color.parseColor("#f5f5f5"));//设置虚拟按键
        }
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_coupon_center_layout);
    }

    @OnClick({R.id.search_back_layout})
    public void onClick(View view) {
        if (view.getId() == R.id.search_back_layout) {
            finish();
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        // A logged-in user has the couponcenter task marked finished through FinishTaskUtil;
        // otherwise the login screen is started and this activity finishes.
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(this, new Intent());
            finish();
        } else {
            FinishTaskUtil.finishTaskById("couponcenter", this);
        }



        categoryItemAdapter = new CouponItemAdapter(this, categoryItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(categoryItemAdapter);
        // A tap selects and redraws the strip, then smooth-scrolls the pager. The pager's
        // onPageSelected also fires and updates the matching fragment.
        categoryItemAdapter.setCategoryItemClickListener(new CouponItemAdapter.CategoryItemClickListener() {
            @Override
            public void onItemClick(int position) {
                categoryItemAdapter.setSelectedPosition(position);
                categoryItemAdapter.notifyDataSetChanged();
                couponInfoContentVp.setCurrentItem(position, true);
            }
        });


        couponMainAdapter = new CouponMainAdapter(getSupportFragmentManager(), fragments);
        couponInfoContentVp.setAdapter(couponMainAdapter);

        // Keeps up to three pages on each side of the current one alive, so nearby category pages
        // are not rebuilt on each swipe.
        couponInfoContentVp.setOffscreenPageLimit(3);

        couponInfoContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                categoryItemAdapter.setSelectedPosition(position);
                recyclerView.scrollToPosition(position);
                categoryItemAdapter.notifyDataSetChanged();
                // An update happens only when both lists have an entry at the position. With three
                // categories and three fragments, position 2 updates the third page, while a
                // selection before data arrives updates nothing.
                if (position < categoryItems.size()) {
                    CouponTitleResult.CouponCategoryBean couponCategoryBean = categoryItems.get(position);
                    if (fragments != null && position < fragments.size()) {
                        // The cast holds because fragments is only ever filled with
                        // CouponCategoryContentFragment instances.
                        mCategoryContentFragment = (CouponCategoryContentFragment) fragments.get(position);
                        mCategoryContentFragment.updateCategorySelected(couponCategoryBean);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mStateView.setOnRetryClickListener(this);
        requestCategoryInfo();
    }

    /**
     * Shows the loading state and clears param before building the request. When ParamsApi returns
     * no builder, nothing is sent.
     */
    private void requestCategoryInfo() {
        mStateView.showLoading();
        param.clear();
        RequestBuilder<CouponTitleResult> couponCategory = ParamsApi.getCouponCategory();
        if (couponCategory != null) {
            couponCategory.execute(new ResponseCallback<CouponTitleResult>() {


                @Override
                public void onRequestFailure(String s, String s1) {

                    // Both branches show the retry view; the server-error toast appears only when
                    // the network is connected.
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                    } else {
                        mStateView.showRetry();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                }

                @Override
                public void onRequestSuccess(CouponTitleResult paResponseData, String requestId) {
                    // The content view is shown on any success callback, even when the body is
                    // unsuccessful or empty.
                    mStateView.showContent();
                    if (paResponseData != null && paResponseData.isSuccess()) {
                        CouponTitleResult.Data data = paResponseData.getData();
                        if (data != null) {
                            List<CouponTitleResult.CouponCategoryBean> resultList = data.getResult();
                            // Categories are replaced only by a non-empty list, so an empty result
                            // keeps what was shown before.
                            if (categoryItems != null && resultList != null && resultList.size() > 0) {
                                categoryItems.clear();
                                categoryItems.addAll(resultList);
                                CouponTitleResult.CouponCategoryBean couponCategoryBean = categoryItems.get(0);
                                // One new page is appended per result entry, so three categories
                                // give three fragments, matching categoryItems index for index.
                                for (int i = 0; i < resultList.size(); i++) {
                                    mCategoryContentFragment = new CouponCategoryContentFragment();
                                    fragments.add(mCategoryContentFragment);
                                }

                                if (couponMainAdapter != null) {
                                    couponMainAdapter.notifyDataSetChanged();
                                }
                                //默认处理第一次加载选中的分页
                                if (fragments != null && fragments.size() > 0) {
                                    mCategoryContentFragment = (CouponCategoryContentFragment) fragments.get(0);
                                    mCategoryContentFragment.updateCategorySelected(couponCategoryBean);
                                }
                            }
                            // Runs whenever data is present, refreshing the strip even when the
                            // list was left unchanged.
                            if (categoryItemAdapter != null) {
                                categoryItemAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRetryClick() {
        requestCategoryInfo();
    }


}

/*
 * Shows a paged list of coupons requested with status 2 in a RecyclerView, where pull-to-refresh
 * restarts at page 1 and load-more asks for the next page. initBefore creates the list, and
 * initdata hands that same list to CouponOverdueAdapter, so initBefore must run first.
 * requestCouponInfo is the only fetch path, and the adapter and the response callback share the
 * list it fills. On each fetch it sends pageIndex, appends the returned coupons, stores the total
 * page count and switches load-more off at the last page. A failed fetch steps pageIndex back so
 * the same page is asked for again. StateView switches between the loading, content, empty, retry
 * and server-error views.
 */
package com.norlavio.cheersmall.ui.coupon.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.adapter.CouponOverdueAdapter;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.coupon.entity.CouponResultBean;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 过期的优惠券
 */

public class CouponOverFragment extends BaseFragment implements StateView.OnRetryClickListener {

    /**
     * These three views are filled by CouponOverFragment_ViewBinding from the inflated layout and
     * set back to null when it unbinds.
     */
    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.coupon_empty_sum_layout)
    LinearLayout mCouponEmptySumLayout;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    private final String TAG = CouponOverFragment.class.getSimpleName();
    /**
     * This adapter draws mCouponInfos and stays null until initdata runs.
     */
    private CouponOverdueAdapter mDeliveryAddressAdapter;
    /**
     * The adapter and the request callback share this list. Responses append to it, while refresh
     * and retry clear it and notify the adapter.
     */
    private List<CouponBean> mCouponInfos;
    /**
     * A 1-based page number that is sent as "page". It is incremented before a load-more request
     * and decremented again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * The total page count from the last successful response. It starts at 1, so the first fetch
     * is never blocked by the load-more check.
     */
    private int sumPageCnt = 1;

    @Override
    public int setContentView() {
        // CouponUnuseFragment uses the same layout.
        return R.layout.fragment_coupon_layout;
    }

    @Override
    public void initBefore() {
        // The list is created here so that initdata can give this exact instance to the adapter.
        mCouponInfos = new ArrayList<>();
    }

    @Override
    protected void initListener() {

        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                // The page is advanced first, and a request is sent only while it is within the
                // known count. For example, with sumPageCnt 2 and pageIndex 2, this makes
                // pageIndex 3 and sends nothing.
                pageIndex++;
                if (pageIndex <= sumPageCnt) {
                    requestCouponInfo();
                }
            }

            @Override
            public void onRefreshing() {
                // Pull-to-refresh restarts from page 1. The cleared list is redrawn at once.
                pageIndex = 1;
                // This turns load-more back on after the last-page check switched it off.
                mSmoothRefreshLayout.setDisableLoadMore(false);
                mCouponInfos.clear();
                if (mDeliveryAddressAdapter != null) {
                    mDeliveryAddressAdapter.notifyDataSetChanged();
                }
                requestCouponInfo();
            }
        });
    }

    @Override
    public void initView() {
        // showEmpty displays this layout when the first page has no coupons.
        mStateView.setEmptyResource(R.layout.coupon_page_empty);
        mSmoothRefreshLayout.setDisableRefresh(false);  //是否禁止刷新
        mSmoothRefreshLayout.setDisableLoadMore(false);//是否禁止加载更多
        mSmoothRefreshLayout.setEnableOverScroll(false);//是否禁止越界滑动

    }

    @Override
    public void initdata() {
        mDeliveryAddressAdapter = new CouponOverdueAdapter(mActivity, mCouponInfos);
        mCouponContentRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mCouponContentRv.setAdapter(mDeliveryAddressAdapter);

        mDeliveryAddressAdapter.setCouponItemClickListener(new CouponOverdueAdapter.CouponItemClickListener() {
            // Tapping an expired coupon has no action.
            @Override
            public void couponItemClick(int position) {

            }

            @Override
            public void couponItemExpand(int position, boolean isExpand) {
                // The expanded item is scrolled into view, and then a detail event is reported
                // with its coupon number.
                mCouponContentRv.scrollToPosition(position);
                CouponBean couponBean = mCouponInfos.get(position);
                if (couponBean != null) {
                    String couponno = couponBean.getCouponno();
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_COUPONDETAIL,couponno);
                }

            }
        });

    }

    @Override
    protected void loadData() {
        // The retry listener is registered before the first request, so the retry view can restart
        // the load.
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(this);
        requestCouponInfo();
    }


    private void requestCouponInfo() {

        // Only page 1 covers the screen with the loading view, so later pages keep the current
        // list visible.
        if (pageIndex == 1) {
            mStateView.showLoading();

        }
        Map<String, String> params = new HashMap<>();
        params.put("status", "2");
        params.put("page", String.valueOf(pageIndex));
        params.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "请求优惠券：" + pageIndex + "总页数：" + sumPageCnt);

        // When getMyCoupon returns null, no request is sent.
        RequestBuilder<CouponResultBean> myCoupon = ParamsApi.getMyCoupon(params);
        if (myCoupon != null) {
            myCoupon.execute(new ResponseCallback<CouponResultBean>() {
                @Override
                public void onRequestFailure(String errCode, String errMsg) {

                    // With no network, the retry view is shown. Otherwise the server-error view
                    // and a toast are shown.
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                    }else{
                        mStateView.showServerError();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                    // For example, if page 3 fails, pageIndex becomes 2, so the next load-more
                    // asks for page 3 again. Page 1 is never stepped below 1.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // This ends the refresh or load-more indicator whatever the failure was.
                    mSmoothRefreshLayout.refreshComplete();
                }

                @Override
                public void onRequestSuccess(CouponResultBean data, String responseJsonStr) {

                    LogUtil2.logInfoWithTag(TAG, "请求结果数据：" + responseJsonStr);
                    // The content view is shown before the body is read, and the empty cases below
                    // can replace it.
                    mStateView.showContent();

                    // A code of 204 jumps to the mall home page and returns before refreshComplete
                    // and the last-page check.
                    if (data != null && data.getCode() == 204) {
                        ShopUtil.shopJumpByUrl(getActivity(), "yxcheersmall://yuexiang/mallHomePage");
                        return;
                    }

                    if (data != null) {
                        boolean success = data.isSuccess();
                        CouponResultBean.DataBean dataBean = data.getData();
                        if (success && dataBean != null) {
                            // The total page count is overwritten by every successful page, not
                            // only the first one.
                            sumPageCnt = dataBean.getResult().getResult().getTotalpage();

                            List<CouponBean> couponLists = dataBean.getResult().getCouponList();
                            // An empty page after the first leaves the list as it was and keeps
                            // the content view.
                            if (couponLists != null && couponLists.size() > 0) {
                                mCouponInfos.addAll(couponLists);
                            } else {
                                if(pageIndex==1) {
                                    mStateView.showEmpty();
                                }
                            }
                            if (mDeliveryAddressAdapter != null) {
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // When the call is not successful or data is missing, page 1 shows the
                            // empty view and later pages keep what is loaded.
                            if(pageIndex==1) {
                                mStateView.showEmpty();
                            }
                        }
                    }
                    mSmoothRefreshLayout.refreshComplete();
                    // Example: with 3 pages, loading page 3 gives 3 >= 3 and load-more is switched
                    // off until reSetRequest or a pull-to-refresh.
                    if (pageIndex >= sumPageCnt) {
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    }

                }
            });
        }
    }


    @Override
    public void onRetryClick() {
        reSetRequest();
    }

    /**
     * This is public so it can be called from outside. It clears the list, turns load-more on
     * again and restarts at page 1 through the normal fetch path.
     */
    public void reSetRequest() {
        if (mCouponInfos != null) {
            mCouponInfos.clear();
            mDeliveryAddressAdapter.notifyDataSetChanged();
        }
        if (mSmoothRefreshLayout != null) {
            mSmoothRefreshLayout.setDisableLoadMore(false);
        }
        pageIndex = 1;
        requestCouponInfo();
    }
}

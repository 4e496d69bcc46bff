/*
 * Shows a paged list of coupons, requested with status "1", in a RecyclerView inside a
 * pull-to-refresh layout. The fields pageIndex and sumPageCnt are shared between the refresh
 * listener and the response callback. A refresh or retry resets to page 1 and clears the list,
 * load-more advances the page, and each successful response appends to mCouponInfos. The adapter
 * holds that same list, so notifyDataSetChanged shows the new rows. initBefore must run before
 * initdata, because the adapter is built from the list that initBefore creates.
 */
package com.norlavio.cheersmall.ui.coupon.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.adapter.CouponUsedAdapter;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.coupon.entity.CouponResultBean;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponUsedFragment extends BaseFragment implements StateView.OnRetryClickListener {
    private final String TAG = CouponUsedFragment.class.getSimpleName();
    /**
     * One-based number of the page being requested; the failure callback moves it back by one so a
     * later load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Total page count from the last successful response. It starts at 1, so before any response a
     * load-more moves pageIndex to 2, fails the 2 <= 1 check and sends nothing.
     */
    private int sumPageCnt = 1;

    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.coupon_empty_sum_layout)
    LinearLayout mCouponEmptySumLayout;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    /**
     * Backing list passed to the adapter by reference; pages are appended to it, and it is cleared
     * on refresh or reset.
     */
    private List<CouponBean> mCouponInfos;
    private CouponUsedAdapter mDeliveryAddressAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_coupon_layout;
    }

    /**
     * Builds the status, page and token parameters from the current pageIndex and sends them. The
     * callback updates the list, the StateView and the refresh layout. When getMyCoupon returns
     * null, no request is made and no callback runs.
     */
    private void requestCouponInfo(){
        // Only the first page covers the screen with the loading state; later pages rely on the
        // load-more indicator.
        if (pageIndex == 1){
            mStateView.showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        params.put("page", String.valueOf(pageIndex));
        params.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "请求优惠券：" + pageIndex + "总页数：" + sumPageCnt);
        RequestBuilder<CouponResultBean> requestBuilder = ParamsApi.getMyCoupon(params);
        if (requestBuilder != null){
            requestBuilder.execute(new ResponseCallback<CouponResultBean>() {

                @Override
                public void onRequestFailure(String errorCode, String errorMessage) {
                    // Undoes the increment from onLoadingMore, e.g. a failed page 3 returns
                    // pageIndex to 2; page 1 is never decremented.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // The indicator is stopped on failure as well, otherwise the pull-to-refresh
                    // spinner would keep running.
                    mSmoothRefreshLayout.refreshComplete();
                    if (!NetUtils.isNetworkConnected()) {
                        // 没有网络
                        mStateView.showRetry();
                    } else {
                        mStateView.showServerError();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                }

                @Override
                public void onRequestSuccess(CouponResultBean bean, String content) {
                    LogUtil2.logInfoWithTag(TAG, "请求结果数据：" + content);
                    // Content is shown before the result is checked; the empty state below may
                    // replace it for page 1.
                    mStateView.showContent();
                    // A 204 code leaves this screen through ShopUtil and returns early, skipping
                    // the list update and refreshComplete.
                    if (bean != null && bean.getCode() == 204) {
                        ShopUtil.shopJumpByUrl(getActivity(), "yxcheersmall://yuexiang/mallHomePage");
                        return;
                    }
                    if (bean != null) {
                        boolean success = bean.isSuccess();
                        CouponResultBean.DataBean data = bean.getData();
                        if (success && data != null) {
                            // Every success overwrites the total, e.g. a totalpage of 3 lets
                            // load-more fetch pages 2 and 3 before it is disabled.
                            sumPageCnt = data.getResult().getResult().getTotalpage();
                            List<CouponBean> couponInfos = data.getResult().getCouponList();
                            if (couponInfos != null && couponInfos.size() > 0){
                                mCouponInfos.addAll(couponInfos);
                            } else {
                                // An empty later page leaves the rows already loaded in place;
                                // only an empty first page switches to the empty state.
                                if (pageIndex == 1){
                                    mStateView.showEmpty();
                                }
                            }
                            // The adapter is null until initdata runs, hence the check.
                            if (mDeliveryAddressAdapter != null) {
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (pageIndex == 1) {
                                mStateView.showEmpty();
                            }
                        }
                    }

                    mSmoothRefreshLayout.refreshComplete();
                    // Once the last page is loaded, load-more stays off until reSetRequest or a
                    // pull-to-refresh turns it back on.
                    if (pageIndex >= sumPageCnt){
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    }
                }
            });
        }
    }


    @Override
    public void initBefore() {
        // Created here so that initdata can hand this exact list to the adapter.
        mCouponInfos = new ArrayList<>();
    }

    @Override
    protected void initListener() {

        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                // The index advances before the bound check; with sumPageCnt 2 and pageIndex 2 it
                // becomes 3, and no request is sent.
                pageIndex++;
                if (pageIndex <= sumPageCnt){
                    requestCouponInfo();
                }
            }

            @Override
            public void onRefreshing() {
                // Clears the shared list and notifies the adapter before requesting, so stale rows
                // disappear, and re-enables the load-more that the last page turned off.
                pageIndex = 1;
                mCouponInfos.clear();
                mDeliveryAddressAdapter.notifyDataSetChanged();
                mSmoothRefreshLayout.setDisableLoadMore(false);
                requestCouponInfo();
            }
        });

    }

    @Override
    public void initView() {
        // Sets the layout used for the empty state and turns both refresh and load-more on, with
        // over-scroll off.
        mStateView.setEmptyResource(R.layout.coupon_page_empty);
        mSmoothRefreshLayout.setDisableRefresh(false);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mSmoothRefreshLayout.setEnableOverScroll(false);
    }

    @Override
    public void initdata() {
        // The adapter receives the same list instance, so later addAll and clear calls appear
        // after notifyDataSetChanged.
        mDeliveryAddressAdapter = new CouponUsedAdapter(mActivity, mCouponInfos);
        mCouponContentRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mCouponContentRv.setAdapter(mDeliveryAddressAdapter);
        mDeliveryAddressAdapter.setCouponItemClickListener(new CouponUsedAdapter.CouponItemClickListener() {

            @Override
            public void couponItemClick(int position) {
            }

            @Override
            public void couponItemExpand(int position, boolean open) {
                // On expand, scrolls the row into view and reports its coupon number under a fixed
                // report key; a null bean is not reported.
                mCouponContentRv.scrollToPosition(position);
                CouponBean mCouponBean = mCouponInfos.get(position);
                if(mCouponBean != null) {
                    String couponno = mCouponBean.getCouponno();
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_COUPONDETAIL, couponno);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // First load: registers this fragment as the retry listener, so the StateView's retry
        // button leads to reSetRequest.
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(this);
        requestCouponInfo();
    }

    @Override
    public void onRetryClick() {
        reSetRequest();
    }

    /**
     * Resets to page 1 in the same way as a pull-to-refresh, but only touches the list and the
     * refresh layout when they are non-null.
     */
    public void reSetRequest(){
        if (mCouponInfos != null) {
            mCouponInfos.clear();
            mDeliveryAddressAdapter.notifyDataSetChanged();
        }
        if (mSmoothRefreshLayout != null){
            mSmoothRefreshLayout.setDisableLoadMore(false);
        }
        pageIndex = 1;
        requestCouponInfo();
    }
}

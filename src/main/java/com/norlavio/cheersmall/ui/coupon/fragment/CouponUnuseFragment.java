/*
 * Shows a paged list of coupons requested with status 3, with pull-to-refresh, load-more and the
 * same page bookkeeping as the expired-coupon list. The list is created in initdata, so the
 * refresh and reset paths rely on initdata having run. requestCouponInfo sends pageIndex and
 * appends results. It reads the total page count only from page 1 and passes footer buttons to the
 * host CouponActivity. Tapping an item opens its use link in MallWebViewActivity, or opens
 * CouponProductActivity when it has no link. Every StateView call is guarded against null.
 */
package com.norlavio.cheersmall.ui.coupon.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.coupon.adapter.CouponUnuseAdapter;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.coupon.entity.CouponResultBean;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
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
 * 卡券 未使用
 */
public class CouponUnuseFragment extends BaseFragment implements StateView.OnRetryClickListener {

    /**
     * These views are filled by CouponUnuseFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.coupon_empty_sum_layout)
    LinearLayout mCouponEmptySumLayout;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    private final String TAG = CouponUnuseFragment.class.getSimpleName();
    private CouponUnuseAdapter mDeliveryAddressAdapter;
    /**
     * This list is created in initdata and shared with the adapter, and responses append to it.
     */
    private List<CouponBean> mCouponInfos;
    /**
     * A 1-based page number sent as "page". Load-more increments it, and a failed request undoes
     * the increment.
     */
    private int pageIndex = 1;
    /**
     * The total page count, taken only from the first page's response. It starts at 1.
     */
    private int sumPageCnt = 1;

    @Override
    public int setContentView() {
        // CouponOverFragment uses the same layout.
        return R.layout.fragment_coupon_layout;
    }

    @Override
    public void initBefore() {

    }

    @Override
    protected void initListener() {

        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                // The page is advanced first, and a request is sent only while it does not exceed
                // sumPageCnt.
                pageIndex++;
                if (pageIndex <= sumPageCnt) {
                    requestCouponInfo();
                }
            }

            @Override
            public void onRefreshing() {
                // Refresh goes back to page 1, turns load-more on again and clears the list before
                // fetching. The adapter is not null-checked here.
                pageIndex = 1;
                mSmoothRefreshLayout.setDisableLoadMore(false);
                mCouponInfos.clear();
                mDeliveryAddressAdapter.notifyDataSetChanged();
                requestCouponInfo();
            }
        });
    }

    @Override
    public void initView() {
        // showEmpty displays this layout when page 1 has no coupons.
        mStateView.setEmptyResource(R.layout.coupon_page_empty);
        mSmoothRefreshLayout.setDisableRefresh(false);  //是否禁止刷新
        mSmoothRefreshLayout.setDisableLoadMore(false);//是否禁止加载更多
        mSmoothRefreshLayout.setEnableOverScroll(false);//是否禁止越界滑动

    }

    @Override
    public void initdata() {
        // The list is made here, right before the adapter that wraps it.
        mCouponInfos = new ArrayList<>();

        mDeliveryAddressAdapter = new CouponUnuseAdapter(mActivity, mCouponInfos);
        mCouponContentRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mCouponContentRv.setAdapter(mDeliveryAddressAdapter);

        mDeliveryAddressAdapter.setCouponItemClickListener(new CouponUnuseAdapter.CouponItemClickListener() {

            @Override
            public void couponItemClick(int position) {
                //  去使用/去购买
                CouponBean couponInfo = mCouponInfos.get(position);

                if (couponInfo != null) {
                    String touseurl = couponInfo.getTouseurl();
                    if(!TextUtils.isEmpty(touseurl)){
                        // 有使用链接时打开网页
                        Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                        intent.putExtra("web_url", touseurl);
                        startActivity(intent);

                    }else{
                        // Without a use link, the use-button event is reported and the coupon
                        // number is passed to CouponProductActivity as "couponId".
                        String couponno = couponInfo.getCouponno();

                        Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_NOWUSE_BUTTON,couponno);

                        Intent intent = new Intent(mActivity,CouponProductActivity.class);
                        intent.putExtra("couponId",couponno);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void couponItemExpand(int position, boolean isExpand) {
                // The expanded item is scrolled into view, and its coupon number is reported as a
                // detail event.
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
        // StateView is null-checked before it is set to loading and this is registered as the
        // retry handler.
        if (mStateView != null) {
            mStateView.showLoading();
            mStateView.setOnRetryClickListener(this);
        }

        requestCouponInfo();
    }

    private void requestCouponInfo() {
        // Only the first page shows the full-screen loading view.
        if (pageIndex == 1) {
            if (mStateView != null) {
                mStateView.showLoading();
            }

        }

        Map<String, String> params = new HashMap<>();
        params.put("status", "3");
        params.put("page", String.valueOf(pageIndex));
        params.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "请求优惠券：" + pageIndex + "总页数：" + sumPageCnt);

        RequestBuilder<CouponResultBean> myCoupon = ParamsApi.getMyCoupon(params);
        myCoupon.execute(new ResponseCallback<CouponResultBean>() {
            @Override
            public void onRequestFailure(String errCode, String errMsg) {
                // The page is stepped back before any view is updated, so the next load-more asks
                // for the same page again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSmoothRefreshLayout.refreshComplete();

                // With no network, the retry view is shown. Otherwise the server-error view and a
                // toast are shown.
                if (!NetUtils.isNetworkConnected()) {
                    if (mStateView != null) {
                        mStateView.showRetry();
                    }
                }else{
                    if (mStateView != null) {
                        mStateView.showServerError();
                    }
                    ToastUtils.showToast("服务器异常，稍后重试!");
                }
            }

            @Override
            public void onRequestSuccess(CouponResultBean data, String responseJsonStr) {

                LogUtil2.logInfoWithTag(TAG, "请求结果数据：" + responseJsonStr);

                // The content view is shown first, and the empty branches below may replace it.
                if (mStateView != null) {
                    mStateView.showContent();
                }

                // A code of 204 jumps to the mall home page and returns before refreshComplete and
                // the last-page check.
                if (data != null && data.getCode() == 204) {
                    ShopUtil.shopJumpByUrl(getActivity(), "yxcheersmall://yuexiang/mallHomePage");
                    return;
                }

                if (data != null) {
                    boolean success = data.isSuccess();
                    CouponResultBean.DataBean dataBean = data.getData();

                    if (success && dataBean != null) {
                        // The total is read only on page 1. For example, if page 1 reports 4
                        // pages, load-more stops after page 4 whatever later pages report.
                        if (pageIndex == 1) {
                            sumPageCnt = dataBean.getResult().getResult().getTotalpage();
                        }

                        List<CouponBean> couponLists = dataBean.getResult().getCouponList();
                        if (couponLists != null && couponLists.size() > 0) {
                            // An empty page after the first keeps the list and the content view as
                            // they are.
                            mCouponInfos.addAll(couponLists);
                        } else {
                            if(pageIndex==1) {
                                if (mStateView != null) {
                                    mStateView.showEmpty();
                                }
                            }
                        }
                        if (mDeliveryAddressAdapter != null) {
                            mDeliveryAddressAdapter.notifyDataSetChanged();
                        }

                        // Footer buttons go to the host only when it is a CouponActivity. A null
                        // list leaves the current buttons unchanged.
                        List<CouponResultBean.Result.BtnBean> footerBtnList = dataBean.getResult().getFooter();
                        if (footerBtnList != null) {
                            if (mActivity instanceof CouponActivity) {
                                ((CouponActivity) mActivity).updateButtonInfo(footerBtnList);
                            }
                        }
                    }else{
                        // A failed or empty response on page 1 shows the empty view, and later
                        // pages keep the loaded list.
                        if(pageIndex==1) {
                            if (mStateView != null) {
                                mStateView.showEmpty();
                            }
                        }
                    }
                }
                // The loading indicator ends here on every path except the 204 return.
                mSmoothRefreshLayout.refreshComplete();
                // Example: with 3 pages, loading page 3 gives 3 >= 3 and load-more stays off until
                // reSetRequest or a pull-to-refresh turns it back on.
                if (pageIndex >= sumPageCnt) {
                    mSmoothRefreshLayout.setDisableLoadMore(true);
                }

            }
        });

    }

    @Override
    public void onRetryClick() {
        reSetRequest();
    }

    /**
     * The list is cleared and redrawn, load-more is turned on again and loading restarts from page
     * 1. Retry taps also come here.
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

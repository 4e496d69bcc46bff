/*
 * Shows a paged list of Taobao orders requested with order status "2", which refreshes on
 * pull-down and grows on pull-up. initdata creates the shared list and adapter, and loadData shows
 * the loading state and sends the first request. Each request increments pageIndex before it is
 * sent, so pageIndex names the page last asked for. A successful response appends that page's
 * orders and turns load-more off once the last page is reached. A failed request shows a retry or
 * server-error state, and clicking either one calls reSetRequest to clear the list and start again
 * from page 1.
 */
package com.norlavio.cheersmall.ui.taobaoorder.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.taobaoorder.adapter.TaobaoOrderListAdapter;
import com.norlavio.cheersmall.ui.taobaoorder.entity.TaobaoOrderResult;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已返现订单
 */

public class TaobaoOrderCashbackedFragment extends BaseFragment implements StateView.OnRetryClickListener, StateView.OnServerErrorClickListener {
    @BindView(R.id.taobao_order_content_rv)
    RecyclerView taobaoOrderContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * Backing list shared with the adapter. Pages are appended in request order and the list is
     * cleared on refresh or reset, so it must exist (created in initdata) before any request
     * callback runs.
     */
    private List<TaobaoOrderResult.Data.Result.Order> taobaoOrderInfos;
    private TaobaoOrderListAdapter taobaoOrderListAdapter;
    /**
     * Number of the page last requested, counting from 1. It is 0 before the first request and
     * right after a refresh or reset, because requestCouponInfo increments it before use.
     */
    private int pageIndex = 0;
    /**
     * Page count taken from the first page's response; load-more is disabled once pageIndex
     * reaches it.
     */
    private int totalPage = 0;

    @Override
    public int setContentView() {
        return R.layout.fragment_taobao_order_layout;
    }

    @Override
    public void initBefore() {

    }

    @Override
    protected void initListener() {
        // Pull-up requests the next page using the current pageIndex. Pull-down empties the list
        // and sets pageIndex to 0, so the next request fetches page 1 again.
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                requestCouponInfo();
            }

            @Override
            public void onRefreshing() {
                // Clearing and notifying first makes the list show empty while page 1 reloads, so
                // old rows are not mixed with new ones.
                taobaoOrderInfos.clear();
                taobaoOrderListAdapter.notifyDataSetChanged();
                pageIndex = 0;
                requestCouponInfo();
            }
        });
    }

    @Override
    public void initView() {
        // This empty layout is what showEmpty displays when a response is missing or unsuccessful.
        mStateView.setEmptyResource(R.layout.coupon_page_empty);
        mSmoothRefreshLayout.setDisableRefresh(false);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mSmoothRefreshLayout.setEnableOverScroll(false);
    }

    @Override
    public void initdata() {
        // The adapter is given this same list instance, and setData later passes it back, so
        // appending to this list is what adds rows.
        taobaoOrderInfos = new ArrayList<>();
        taobaoOrderListAdapter = new TaobaoOrderListAdapter(mActivity, taobaoOrderInfos);
        taobaoOrderContentRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        taobaoOrderContentRv.setAdapter(taobaoOrderListAdapter);
    }

    @Override
    protected void loadData() {
        // The listeners are set here so that clicks on the retry and server-error views reach
        // reSetRequest.
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(this);
        mStateView.setOnServerErrorClickListener(this);
        requestCouponInfo();
    }

    private void requestCouponInfo() {
        // Incremented before the request, so the first call sends page 1 and each load-more sends
        // the following page.
        ++pageIndex;
        HashMap<String, String> couponParams = new HashMap<>();
        // Status "2" selects the order set this fragment lists; the all-orders fragment sends "0"
        // to the same endpoint.
        couponParams.put("orderstatus", "2");
        couponParams.put("page", String.valueOf(pageIndex));
        couponParams.put("token", Utils.getToken());
        ParamsApi.taobaoOrderList(couponParams).execute(new ResponseCallback<TaobaoOrderResult>() {
            @Override
            public void onRequestFailure(String error_msg, String error_code) {
                // Stops whichever refresh or load-more animation started the request. With no
                // network connection the retry view is shown; otherwise the server-error view and
                // a toast are shown.
                mSmoothRefreshLayout.refreshComplete();
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    mStateView.showServerError();
                    ToastUtils.showToast("服务器异常，稍后重试!");
                }
            }

            @Override
            public void onRequestSuccess(TaobaoOrderResult orderInfoResult, String requestString) {
                mSmoothRefreshLayout.refreshComplete();
                mStateView.showContent();
                // A null at any level, or isSuccess false, leads to the empty state, even when the
                // request was for a later page.
                if (orderInfoResult != null && orderInfoResult.isSuccess() && orderInfoResult.getData() != null && orderInfoResult.getData().getResult() != null) {
                    // The total comes only from page 1. For example, with totalPage 2, page 1
                    // leaves load-more on, while page 2 gives 2 >= 2 and turns it off.
                    if (pageIndex == 1) {
                        totalPage = orderInfoResult.getData().getResult().getTotalpage();
                    }
                    if (pageIndex >= totalPage) {
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    } else {
                        mSmoothRefreshLayout.setDisableLoadMore(false);
                    }
                    List<TaobaoOrderResult.Data.Result.Order> orderInfos = orderInfoResult.getData().getResult().getList();
                    // A null or empty page adds nothing, but the adapter is still refreshed, so
                    // rows already loaded stay visible.
                    if (orderInfos != null && orderInfos.size() > 0) {
                        taobaoOrderInfos.addAll(orderInfos);
                    }
                    taobaoOrderListAdapter.setData(taobaoOrderInfos);
                    taobaoOrderListAdapter.notifyDataSetChanged();
                } else {
                    mStateView.showEmpty();
                }
            }
        });

    }

    @Override
    public void onRetryClick() {
        reSetRequest();
    }

    @Override
    public void onServerErrorClick() {
        reSetRequest();
    }

    /**
     * Resets paging and empties the list if initdata has created it, then shows loading and
     * requests page 1.
     */
    public void reSetRequest() {
        pageIndex = 0;
        if (taobaoOrderInfos != null) {
            taobaoOrderInfos.clear();
            taobaoOrderListAdapter.notifyDataSetChanged();
        }
        mStateView.showLoading();
        requestCouponInfo();
    }
}

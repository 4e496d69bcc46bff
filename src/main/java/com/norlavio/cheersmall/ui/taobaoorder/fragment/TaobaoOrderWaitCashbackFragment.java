/*
 * Loads the wait-for-cashback order list one page at a time. requestCouponInfo raises pageIndex
 * and posts orderstatus "1", the page number and the token to the order-list request. It appends
 * the returned orders to taobaoOrderInfos, the list the adapter also holds. The total page count
 * read from the page 1 reply decides whether load-more stays enabled. Pull-to-refresh, retry and
 * server-error taps clear the list and restart from page 1, while load-more asks for the next
 * page.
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
 * 淘宝订单—等待返现订单列表
 */
public class TaobaoOrderWaitCashbackFragment extends BaseFragment implements StateView.OnRetryClickListener, StateView.OnServerErrorClickListener {


    @BindView(R.id.taobao_order_content_rv)
    RecyclerView taobaoOrderContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    private List<TaobaoOrderResult.Data.Result.Order> taobaoOrderInfos;
    private TaobaoOrderListAdapter taobaoOrderListAdapter;

    /**
     * pageIndex counts pages already requested, with 0 meaning none, so the first request after a
     * reset sends page 1. totalPage changes only when the page 1 reply arrives.
     */
    private int pageIndex = 0;
    private int totalPage = 0;



    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_taobao_order_layout;
    }

    @Override
    protected void initListener() {

        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                requestCouponInfo();
            }

            @Override
            public void onRefreshing() {
                // The list is cleared in place, so the adapter keeps the same instance. Resetting
                // pageIndex to 0 makes the next request send page 1.
                taobaoOrderInfos.clear();
                taobaoOrderListAdapter.notifyDataSetChanged();
                pageIndex = 0;
                requestCouponInfo();
            }
        });


    }



    private void requestCouponInfo() {
        // Incremented before sending, so the value in the map and the value checked in the
        // callback are the same page number.
        pageIndex++;


        HashMap<String, String> map = new HashMap<>();
        map.put("orderstatus","1");
        map.put("page",String.valueOf(pageIndex));
        map.put("token", Utils.getToken());
        ParamsApi.taobaoOrderList(map).execute(new ResponseCallback<TaobaoOrderResult>() {
            @Override
            public void onRequestSuccess(TaobaoOrderResult taobaoOrderResult, String successMsg) {

                // Refresh is ended and content shown before the result is checked, so both refresh
                // and load-more spinners stop on every successful response.
                mSmoothRefreshLayout.refreshComplete();
                mStateView.showContent();

                if (taobaoOrderResult != null && taobaoOrderResult.isSuccess() && taobaoOrderResult.getData() != null && taobaoOrderResult.getData().getResult() != null) {

                    // Example: with totalpage 3, load-more stays enabled after pages 1 and 2.
                    // After page 3, pageIndex 3 >= 3 disables it.
                    if (pageIndex == 1) {
                        totalPage = taobaoOrderResult.getData().getResult().getTotalpage();
                    }
                    if (pageIndex >= totalPage) {
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    } else {
                        mSmoothRefreshLayout.setDisableLoadMore(false);
                    }

                    //订单
                    List<TaobaoOrderResult.Data.Result.Order> taobaoOrderlist = taobaoOrderResult.getData().getResult().getList();
                    // Pages are appended; a null or empty page adds nothing, but the adapter is
                    // still refreshed.
                    if (taobaoOrderlist != null && taobaoOrderlist.size() > 0) {
                        taobaoOrderInfos.addAll(taobaoOrderlist);
                    }

                    taobaoOrderListAdapter.setData(taobaoOrderInfos);
                    taobaoOrderListAdapter.notifyDataSetChanged();
                } else {
                    // An unsuccessful reply, or one missing data or result, shows the empty layout
                    // set in initView, whatever page was requested.
                    mStateView.showEmpty();
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                mSmoothRefreshLayout.refreshComplete();
                // Without network the retry view appears. Otherwise the server-error view appears
                // along with a toast. Each view's tap returns to reSetRequest through the
                // listeners registered in loadData.
                if (!NetUtils.isNetworkConnected()){
                    mStateView.showRetry();
                }else {
                    mStateView.showServerError();
                    ToastUtils.showToast("服务器异常，稍后重试!");
                }
            }
        });

    }

    @Override
    public void initView() {
        // This layout is what showEmpty displays when a reply carries no usable result.
        mStateView.setEmptyResource(R.layout.coupon_page_empty);
        mSmoothRefreshLayout.setDisableRefresh(false);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mSmoothRefreshLayout.setEnableOverScroll(false);
    }

    @Override
    public void initdata() {
        taobaoOrderInfos = new ArrayList<TaobaoOrderResult.Data.Result.Order>();
        // The adapter gets the same list object that requests append to, so notifyDataSetChanged
        // alone shows new pages.
        taobaoOrderListAdapter = new TaobaoOrderListAdapter(mActivity, taobaoOrderInfos);
        taobaoOrderContentRv.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        taobaoOrderContentRv.setAdapter(taobaoOrderListAdapter);
    }

    @Override
    protected void loadData() {
        mStateView.showLoading();
        // This fragment is registered as both retry and server-error listener, so either tap
        // restarts from page 1.
        mStateView.setOnRetryClickListener(this);
        mStateView.setOnServerErrorClickListener(this);
        requestCouponInfo();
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
     * Restarts the same way pull-to-refresh does, but shows the loading view. The null check skips
     * clearing if initdata has not yet created the list.
     */
    public void reSetRequest() {
        pageIndex = 0;
        if (taobaoOrderInfos != null){
            taobaoOrderInfos.clear();
            taobaoOrderListAdapter.notifyDataSetChanged();
        }
        mStateView.showLoading();
        requestCouponInfo();
    }

}

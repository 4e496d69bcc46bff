/*
 * Loads the user's recharge records from the server one page at a time and shows them in a
 * vertical list. initdata builds the adapter and list, sets page to 1 and calls initNetData, which
 * replaces the list contents or shows an empty state. The refresh layout's load-more gesture calls
 * loadMoreData, which appends the next page. It turns load-more off when a page comes back empty
 * or without code 200. The page counter is shared by both requests, and a retry click starts again
 * from page 1.
 */
package com.norlavio.cheersmall.ui.mine.record;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.mine.entity.RechargeRecordResult;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.RecyclerViewDividerDecoration;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;

public class RechargeRecordFragment extends BaseFragment implements StateView.OnRetryClickListener {


    /**
     * Created in initdata and null before it, so both request callbacks depend on initdata having
     * run first.
     */
    private RechargeRecordAdapter mExchangeRecordAdapter;
    @BindView(R.id.smoothrefreshlayout_srl)
    SmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.record_content_rv)
    RecyclerView mRecordContentRv;
    /**
     * page is a 1-based counter used by the first-page and load-more requests alike. ordertype is
     * sent as "producttype" and stays 1 in this class.
     */
    private int page = 1,ordertype=1;
    /**
     * Page size sent as "limit", so each load-more asks for up to 20 more rows.
     */
    private int limit = 20;

    /**
     * 初始化数据
     */
    private void initNetData() {
        // Sends the current page, which both callers set to 1 beforehand, so this request always
        // fetches the first page.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("producttype", String.valueOf(ordertype));
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        ParamsApi.rechargeRecord(map).execute(new ResponseCallback<RechargeRecordResult>() {
            @Override
            public void onRequestFailure(String what, String msg) {
                // Showing content first clears the loading view. Offline, that is replaced by the
                // retry view. Online, the list stays and a toast reports the server error.
                mStateView.showContent();
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    ToastUtils.showToast(mRecordContentRv, R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(RechargeRecordResult result, String msg) {
                mStateView.showContent();
                // Only code 200 with a non-empty list fills the adapter, and setNewData replaces
                // rather than appends. A null result, another code, or a null or empty list all
                // show the empty state with its message.
                if (result != null && result.getCode() == 200) {
                    if (result.getData().getResult() != null
                            && result.getData().getResult().getList() != null
                            && result.getData().getResult().getList().size() > 0) {
                        mExchangeRecordAdapter.setNewData(result.getData().getResult().getList());
                    } else {
                        mStateView.showEmpty();
                        mStateView.setEmptyTv("暂无充值记录");
                    }
                } else {
                    mStateView.showEmpty();
                    mStateView.setEmptyTv("暂无充值记录");
                }
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // page is advanced before the request and stepped back if it fails, so the next load-more
        // asks for the same page again.
        page++;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("producttype", String.valueOf(ordertype));
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        ParamsApi.rechargeRecord(map).execute(new ResponseCallback<RechargeRecordResult>() {
            @Override
            public void onRequestFailure(String what, String msg) {
                page--;
                // Both outcomes end the load-more indicator, so the layout can take another
                // load-more gesture.
                mRefreshLayout.refreshComplete();
            }

            @Override
            public void onRequestSuccess(RechargeRecordResult result, String msg) {
                mRefreshLayout.refreshComplete();
                if (result != null && result.getCode() == 200) {
                    if (result.getData().getResult() != null
                            && result.getData().getResult().getList() != null
                            && result.getData().getResult().getList().size() > 0) {

                        mExchangeRecordAdapter.addNewData(result.getData().getResult().getList());
                    }else {
                        // An empty page is treated as the end of the data and stops further
                        // load-more requests. onRetryClick does not switch load-more back on.
                        mRefreshLayout.setDisableLoadMore(true);
                    }
                } else {
                    mRefreshLayout.setDisableLoadMore(true);
                }
            }
        });
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_exchange_record_layout;
    }

    @Override
    protected void initListener() {
        // Retry taps on the shared state view are routed to onRetryClick.
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {
        // Pull-to-refresh is off, which is why onRefreshing is empty. Only the load-more at the
        // bottom fetches data.
        mRefreshLayout.setDisableRefresh(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);

        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                // Each load-more gesture moves page forward by one inside loadMoreData.
                loadMoreData();
            }
        });
    }

    @Override
    public void initdata() {
        // The adapter starts with no data and is filled by setNewData once the first page arrives.
        mExchangeRecordAdapter = new RechargeRecordAdapter(mActivity, null);
        mRecordContentRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecordContentRv.addItemDecoration(new RecyclerViewDividerDecoration(mActivity, 1));
        mRecordContentRv.setAdapter(mExchangeRecordAdapter);
        // Resets the counter so the first request is page 1 even if initdata runs again after
        // pages were loaded.
        page = 1;
        initNetData();
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onRetryClick() {
        // Shows the loading view and restarts from page 1. The response then replaces whatever the
        // adapter held.
        mStateView.showLoading();
        page = 1;
        initNetData();
    }
}

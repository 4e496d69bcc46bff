/*
 * Shows a paged list of credit exchange records. initdata builds the adapter and list, resets page
 * to 1 and requests the first page, whose result replaces the adapter's contents or shows an empty
 * state. Pulling up calls loadMoreData, which advances page, appends the next batch and turns
 * load-more off once a page comes back empty. Retry from the state view restarts from page 1. page
 * is the one piece of state that both requests share.
 */
package com.norlavio.cheersmall.ui.mine.record;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.mine.entity.ExchangeRecordResult;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.RecyclerViewDividerDecoration;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;

public class ExchageRecordFragment extends BaseFragment implements StateView.OnRetryClickListener {
    @BindView(R.id.smoothrefreshlayout_srl)
    SmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.record_content_rv)
    RecyclerView mRecordContentRv;

    /**
     * page is 1-based and holds the last page requested; limit is the page size sent with every
     * request. For example, after two successful load-mores page is 3 and the next request sends
     * page=3, limit=20.
     */
    private int page = 1, limit = 20;
    private ExchangeRecordAdapter mExchangeRecordAdapter;

    /**
     * Requests the page currently held in page and replaces the adapter contents with the rows it
     * returns.
     */
    private void initNetData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        ParamsApi.creditExchangeList(params).execute(new ResponseCallback<ExchangeRecordResult>() {
            @Override
            public void onRequestSuccess(ExchangeRecordResult result, String detail) {
                // Content is shown first and is then swapped for the empty state when the list is
                // missing or has no items.
                mStateView.showContent();
                if (result != null && result.getCode() == 200 && result.getData() != null
                        && result.getData().getResult().getList() != null
                        && result.getData().getResult().getList().size() > 0) {
                    // addNewData clears the adapter before adding, so a retry does not duplicate
                    // earlier rows.
                    mExchangeRecordAdapter.addNewData(result.getData().getResult().getList());
                } else {
                    mStateView.showEmpty();
                    mStateView.setEmptyTv("暂无兑换记录");
                }
            }

            @Override
            public void onRequestFailure(String error, String detail) {
                mStateView.showContent();
                // With no connection the retry view appears, and tapping it leads to onRetryClick;
                // with a connection the failure counts as a server error and only a toast is
                // shown.
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    ToastUtils.showToast(mRecordContentRv, R.string.str_server_error);
                }
            }
        });
    }

    /**
     * page is incremented before the request so that the call fetches the next page;
     * onRequestFailure undoes this.
     */
    private void loadMoreData() {
        page++;
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        ParamsApi.creditExchangeList(params).execute(new ResponseCallback<ExchangeRecordResult>() {
            @Override
            public void onRequestSuccess(ExchangeRecordResult result, String detail) {
                // refreshComplete ends the loading indicator on every success, whether or not rows
                // arrived.
                mRefreshLayout.refreshComplete();
                if (result != null && result.getCode() == 200 && result.getData() != null
                        && result.getData().getResult().getList() != null
                        && result.getData().getResult().getList().size() > 0) {
                    mExchangeRecordAdapter.addMoreData(result.getData().getResult().getList());
                } else {
                    // A missing or empty list means there are no further pages, so load-more is
                    // switched off, and page keeps the number of that empty page.
                    mRefreshLayout.setDisableLoadMore(true);
                }
            }

            @Override
            public void onRequestFailure(String error, String detail) {
                // A failure stops the loading indicator and steps page back, so the next
                // load-more asks for the same page again.
                page--;
                mRefreshLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_exchange_record_layout;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {
        // Only load-more is used here: pull-to-refresh is disabled, which is why onRefreshing
        // below is empty.
        mRefreshLayout.setDisableRefresh(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
            }

            @Override
            public void onLoadingMore() {
                loadMoreData();
            }
        });

    }

    @Override
    public void initdata() {
        // The adapter starts with a null list; addNewData creates the list on the first successful
        // response.
        mExchangeRecordAdapter = new ExchangeRecordAdapter(mActivity, null);
        mRecordContentRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mRecordContentRv.addItemDecoration(new RecyclerViewDividerDecoration(mActivity, 1));
        mRecordContentRv.setAdapter(mExchangeRecordAdapter);
        // page is reset to 1 so that running initdata again starts from the first page.
        page = 1;
        initNetData();
    }

    @Override
    public void onRetryClick() {
        // The loading state stays visible until a response calls showContent.
        mStateView.showLoading();
        page = 1;
        initNetData();
    }
}

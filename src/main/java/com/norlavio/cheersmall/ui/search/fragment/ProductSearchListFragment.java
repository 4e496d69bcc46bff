/*
 * Shows paged product search results in a two-column grid, loading more pages as the user scrolls.
 * initBefore reads the search word from the "searchWord" intent extra, and initdata sets up the
 * adapter and requests page 1. Each load-more raises pageIndex before its request, and a failure
 * rolls it back. updateSearchResult switches to a new word from page 1 and bumps searchGeneration;
 * every request captures that counter, so responses from an older search are dropped. Successful
 * pages are appended to products, load-more turns off at the last page, and the total count goes
 * to a SearchResultActivity host.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.ProductSearchAdapter;
import com.norlavio.cheersmall.ui.search.entity.GoodsDataInfo;
import com.norlavio.cheersmall.ui.search.view.GridItemDecoration;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果列表
 *
 */
public class ProductSearchListFragment extends BaseFragment {

    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;//刷新

    private final String TAG = ProductSearchListFragment.class.getSimpleName();

    /**
     * Looked up by id in initView rather than bound, so it is null until initView has run.
     */
    RecyclerView mUserAddressListRv;
    /**
     * One-based page number, sent as a string with each request.
     */
    private int pageIndex = 1;
    /**
     * Created in initBefore so that it exists before initdata hands it to the adapter.
     */
    private List<GoodsDataInfo.DataBean.ProductBean> products;
    private ProductSearchAdapter notifyAdapter;
    private String word;
    /**
     * Raised on each new search word and compared in both callbacks.
     */
    private int searchGeneration;

    /**
     * 请求商品搜索结果
     */
    private void requestSearchProductData() {
        // Captured when the request is made. Example: page 2 of word A is pending at generation 0
        // when word B arrives and the counter becomes 1. A's response sees 0 != 1 and returns
        // before touching products or the state view.
        final int generation = searchGeneration;
        ParamsApi.getGoodsSearch(word, String.valueOf(pageIndex)).execute(new ResponseCallback<GoodsDataInfo>() {
            @Override
            public void onRequestSuccess(GoodsDataInfo goodsDataInfo, String s) {

                LogUtil2.logInfoWithTag(TAG, "请求商品搜索结果：" + s);

                if (generation != searchGeneration) {
                    return;
                }

                mStateView.showContent();

                // A missing or empty later page leaves the list as it is. Only an empty first page
                // switches to the empty view with its hint text.
                if (goodsDataInfo == null || goodsDataInfo.getData() == null || goodsDataInfo.getData().getList() == null || goodsDataInfo.getData().getList().isEmpty()) {
                    if (pageIndex == 1) {//第一页就没有数据 - 空UI
                        mStateView.showEmpty();
                        mStateView.setEmptyTv("暂时没有发现你想要的，换个词试试");
                    }

                } else {
                    products.addAll(goodsDataInfo.getData().getList());
                    notifyAdapter.notifyDataSetChanged();

                    int total = goodsDataInfo.getData().getTotalPage();
                    // Example: with a total of 3 pages, load-more is turned off once page 3
                    // arrives.
                    if (pageIndex >= total) {//判断最后一页
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    }

                    if (mActivity != null && mActivity instanceof SearchResultActivity) {
                        SearchResultActivity activityCast =
                                (SearchResultActivity) mActivity;
                        // The count is reported only when the host is a SearchResultActivity.
                        // Other hosts just get the list update.
                        activityCast.updateSearchNumText(2, goodsDataInfo.getData().getTotalCount());
                    }

                }

                // Ends the load-more indicator whether or not the page had items.
                mSmoothRefreshLayout.refreshComplete();
            }

            @Override
            public void onRequestFailure(String s, String s1) {

                LogUtil2.logInfoWithTag(TAG, "请求商品搜索结果失败：" + s1);

                if (generation != searchGeneration) {
                    return;
                }
                // Example: a load-more from page 2 to page 3 fails, so the index goes back to 2
                // and the next load-more asks for page 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSmoothRefreshLayout.refreshComplete();

                // Both branches show the retry view, and only the connected case adds a toast.
                // pageIndex is rolled back and refreshComplete is called above.
                if (!NetUtils.isNetworkConnected() && mStateView != null) {
                    mStateView.showRetry();
                } else {
                    if (mStateView != null) {
                        mStateView.showRetry();
                    }
                    // The toast is anchored on the RecyclerView.
                    ToastUtils.showToast(mUserAddressListRv, "服务器异常，稍后重试!");
                }
            }
        });
    }


    @Override
    public void initBefore() {
        products = new ArrayList<>();
        if (mActivity != null && mActivity.getIntent() != null) {
            word = mActivity.getIntent().getStringExtra("searchWord");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_layout;
    }

    @Override
    public void initView() {
        mUserAddressListRv = rootView.findViewById(R.id.search_list_content_rv);
        // Pull-to-refresh is off, so onRefreshing is never needed and only load-more pages through
        // results.
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(false);
    }

    @Override
    protected void initListener() {
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                // Raised before the request so that it names the next page. The failure callback
                // undoes this.
                pageIndex++;
                requestSearchProductData();
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initdata() {
        notifyAdapter = new ProductSearchAdapter(mActivity, products);
        mUserAddressListRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mUserAddressListRv.addItemDecoration(new GridItemDecoration(10, 2));

        mUserAddressListRv.setAdapter(notifyAdapter);

        // The loading view shows only for the first request. Later pages rely on the refresh
        // layout's indicator.
        mStateView.showLoading();
        requestSearchProductData();

    }

    /**
     * 商品搜索结果更新
     */
    public void updateSearchResult(String searchWord) {
        // A null or empty word is ignored and the current results stay.
        if (!TextUtils.isEmpty(searchWord)) {
            word = searchWord;
            searchGeneration++;
            //重置页数
            pageIndex = 1;
            // The page and items are reset, and load-more is re-enabled here if an earlier
            // search disabled it.
            if (mSmoothRefreshLayout != null) {
                mSmoothRefreshLayout.setDisableLoadMore(false);
            }
            if (products != null) {
                products.clear();
                //清除旧ui
                if (notifyAdapter != null) {
                    notifyAdapter.notifyDataSetChanged();
                }
            }
            //请求新数据
            requestSearchProductData();
        }
    }
}

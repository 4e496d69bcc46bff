/*
 * Shows paged product search results whose layout can switch between a single-column list and a
 * two-column grid. The search word comes from the "searchWord" intent extra, and initdata sets up
 * a linear layout and requests page 1. Load-more raises pageIndex before each request, and a
 * failure rolls it back with a toast. changeShowType swaps the layout manager and tells the
 * adapter the new type. updateSearchResult clears the list and starts again from page 1 with a new
 * word.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.search.activity.ProdSearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.ProductSearchResultAdapter;
import com.norlavio.cheersmall.ui.search.entity.GoodsDataInfo;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchResultFragment extends BaseFragment {

  @BindView(R.id.smooth_refresh_layout)
  SmoothRefreshLayout mSmoothRefreshLayout;//刷新

  private final String TAG = ProductSearchResultFragment.class.getSimpleName();

  /**
   * Found by id in initView, so both changeShowType and initdata depend on initView having run
   * first.
   */
  RecyclerView mUserAddressListRv;
  private int pageIndex = 1;
  /**
   * Shared with the adapter and appended to as each page arrives.
   */
  private List<GoodsDataInfo.DataBean.ProductBean> products;
  private ProductSearchResultAdapter notifyAdapter;
  private String word;
  /**
   * Starts at 0, so the first changeShowType call with either show type always applies.
   */
  private int lastType = 0;//0 默认   1 线性列表展示   2 表格条目展示

  /**
   * 商品列表变更显示
   */
  public void changeShowType(int showType) {

    // This must run after initView, because mUserAddressListRv is null before it. Other values
    // keep the layout manager but are still recorded and passed to the adapter.
    if (lastType != showType) {
      // Every switch creates a new layout manager; the same adapter and items are kept.
      if (showType == ProdSearchResultActivity.SHOW_LINEAR_TYPE) {
        mUserAddressListRv.setLayoutManager(new LinearLayoutManager(mActivity));
      } else if (showType == ProdSearchResultActivity.SHOW_GRID_TYPE) {
        mUserAddressListRv.setLayoutManager(new GridLayoutManager(mActivity, 2));
      }

      // Recorded even when showType is neither constant, so repeating that value is skipped next
      // time.
      lastType = showType;

      if (notifyAdapter != null) {
        notifyAdapter.setShowType(showType);
        notifyAdapter.notifyDataSetChanged();
      }
    }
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
    return R.layout.fragment_prod_search_layout;
  }

  @Override
  public void initView() {
    mUserAddressListRv = rootView.findViewById(R.id.search_list_content_rv);
    // Pull-to-refresh is off, leaving load-more as the only way to fetch further pages.
    mSmoothRefreshLayout.setDisableRefresh(true);
    mSmoothRefreshLayout.setDisableLoadMore(false);
  }

  @Override
  protected void initListener() {
    mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
      @Override
      public void onLoadingMore() {
        // Raised before the request so that it names the next page.
        pageIndex++;
        requestSearchProductData();
      }

      @Override
      public void onRefreshing() {

      }
    });
  }

  @Override
  public void loadData() {
  }

  @Override
  public void initdata() {
    notifyAdapter = new ProductSearchResultAdapter(mActivity, products);
    // The list starts linear while lastType is still 0, so a first changeShowType with the linear
    // type still replaces the layout manager and notifies the adapter.
    mUserAddressListRv.setLayoutManager(new LinearLayoutManager(mActivity));

    mUserAddressListRv.setAdapter(notifyAdapter);

    requestSearchProductData();
  }

  /**
   * 请求商品搜索结果，追加到列表；到最后一页不再加载更多
   */
  private void requestSearchProductData() {
    ParamsApi.getGoodsSearch(word, String.valueOf(pageIndex)).execute(new ResponseCallback<GoodsDataInfo>() {
      @Override
      public void onRequestSuccess(GoodsDataInfo goodsDataInfo, String s) {
        // When data or its list is missing, nothing is appended and the last-page check is
        // skipped, but the indicator is still ended below.
        if (goodsDataInfo != null && goodsDataInfo.getData() != null && goodsDataInfo.getData().getList() != null) {
          products.addAll(goodsDataInfo.getData().getList());
          notifyAdapter.notifyDataSetChanged();
          // Example: on page 4 of 4, load-more is disabled.
          if (pageIndex >= goodsDataInfo.getData().getTotalPage()) {
            mSmoothRefreshLayout.setDisableLoadMore(true);
          }
        }
        mSmoothRefreshLayout.refreshComplete();
      }

      @Override
      public void onRequestFailure(String s, String s1) {
        // Example: loading page 3 fails, so the index returns to 2 and the next load-more tries
        // page 3 again.
        if (pageIndex > 1) {
          pageIndex--;
        }
        mSmoothRefreshLayout.refreshComplete();
        ToastUtils.showToast(mUserAddressListRv, "服务器异常，稍后重试!");
      }
    });
  }

  /**
   * 商品搜索结果更新
   */
  public void updateSearchResult(String searchWord) {
    // A null or empty word does nothing. Otherwise the old items are cleared from the screen
    // before the new first page is requested.
    if (!TextUtils.isEmpty(searchWord)) {
      word = searchWord;
      //重置页数
      pageIndex = 1;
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

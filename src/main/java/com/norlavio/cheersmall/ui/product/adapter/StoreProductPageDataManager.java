/*
 * Holds the paged product list for one merchant in a process-wide singleton and fetches pages from
 * the goods-list API. The expected call order is: setPagesAdapter hands the adapter the shared
 * allData list, setMerchPagesCondition resets paging and sets the merchant and sort parameters,
 * setStateView attaches the page state view, and searchPageData requests the current page. Each
 * non-empty page is appended to allData and advances page, and bindData tells the adapter whether
 * more pages exist. Failures put the footer in the error state and show retry, and the adapter's
 * footer later calls searchPageData again for the next page.
 */
package com.norlavio.cheersmall.ui.product.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.productsearch.entity.ProductSearchInfo;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreProductPageDataManager {

    private Context context;
    private static StoreProductPageDataManager instance;
    private StoreProductPageAdapter adapter;
    /**
     * Page numbers start at 1 and advance only after a page that returned products.
     */
    private int page = 1;
    private int pageSize = 10;
    private String condition_merchid; //商家编号
    private String condition_by;//排序方式
    private String condition_order;//排序查询
    private StateView mStateView;
    /**
     * These values double as the adapter's footer types when passed to showFootView.
     */
    private final int TYPE_PAGE_MORE = 1; //有更多
    private final int TYPE_PAGE_LAST = 2;//最后一页
    private final int TYPE_PAGE_ERROR = 3;//出错了
    /**
     * The same list object is shared with the adapter; clear and addAll change it in place, so the
     * adapter sees the changes after a notify.
     */
    private List<TBKProductData> allData = new ArrayList<>();
    private int pageType = TYPE_PAGE_MORE;//当前也的类型
    private int searchType = 0;//搜索类型

    /**
     * The application context from the first caller is kept; later calls with another context
     * still get the first one.
     */
    public static StoreProductPageDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new StoreProductPageDataManager();
            instance.allData = new ArrayList<>();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public List<TBKProductData> getAllData() {
        return allData;
    }

    boolean isSearching = false;

    public void searchPageData() {
        // Blocks overlapping requests. The flag is cleared in the failure callback and in the
        // success callback.
        if (isSearching) {
            return;
        }
        isSearching = true;
        getProductSearchListByMerchid();
    }


    /**
     * 重新设置商家查询条件，并重置列表页
     *
     * @param merchId
     */
    public StoreProductPageDataManager setMerchPagesCondition(String merchId, String order, String by) {
        // Needs setPagesAdapter to have run first. The removal of the old range is reported before
        // the list is cleared; for 20 products, positions 0 to 19 are removed and the footer moves
        // to position 0.
        adapter.notifyItemRangeRemoved(0, allData.size());
        adapter.resetFootView();
        allData.clear();
        // The next request starts from the first page with the footer back in the loading state.
        page = 1;
        pageType = TYPE_PAGE_MORE;
        adapter.showFootView(pageType);
        condition_merchid = merchId;
        condition_order = order;
        condition_by = by;
        // Returns the singleton so setStateView and searchPageData can be chained.
        return instance;
    }

    public StoreProductPageDataManager setPagesAdapter(StoreProductPageAdapter adapter) {
        this.adapter = adapter;
        // Giving the adapter the list right away keeps getItemCount from reading a null list
        // before the first page arrives.
        this.adapter.setDatas(allData);
        this.adapter.showFootView(TYPE_PAGE_MORE);
        return instance;
    }

    public StoreProductPageDataManager setStateView(StateView mStateView) {
        this.mStateView = mStateView;
        return instance;
    }

    /**
     * Sets the footer state first, then posts a full refresh 200ms later. new Handler() binds to
     * the calling thread's Looper, so the refresh runs on the thread that received the callback.
     */
    private void bindData(int pageType) {
        this.pageType = pageType;
        adapter.showFootView(this.pageType);
        adapter.setDatas(allData);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        }, 200);
    }

    /**
     * 通过商家编号搜索
     */
    private void getProductSearchListByMerchid() {
        // Request parameters are sent as strings, for example page "3" and pageSize "10" for the
        // third page.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("token", Utils.getToken());
        maps.put("merchno", condition_merchid);
        maps.put("order", condition_order);
        maps.put("by", condition_by);
        maps.put("page", String.valueOf(page));
        maps.put("pageSize", String.valueOf(pageSize));
        RequestBuilder<ProductSearchInfo> gs = ParamsApi.getGoodsList(maps);
        if (gs != null) {
            gs.execute(new ResponseCallback<ProductSearchInfo>() {

                @Override
                public void onRequestFailure(String code, String message) {
                    // The flag is cleared before the footer switches to error, so a retry tap can
                    // start a new request.
                    StoreProductPageDataManager.this.isSearching = false;
                    bindData(TYPE_PAGE_ERROR);
                    // Both branches show the retry view; the server-error toast appears only while
                    // the network is connected.
                    if (!NetUtils.isNetworkConnected()) {
                        if (mStateView != null) {
                            mStateView.showRetry();
                        }
                    } else {
                        // 当有异常时显示重试页面
                        if (mStateView != null) {
                            mStateView.showRetry();
                        }
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                }

                @Override
                public void onRequestSuccess(ProductSearchInfo productSearchInfo, String message) {
                    if (mStateView != null) {
                        mStateView.showContent();
                    }
                    StoreProductPageDataManager.this.isSearching = false;
                    // Only status 1 counts as success. String.valueOf lets the comparison work
                    // whatever type getStatus returns. Other statuses only clear the flag and show
                    // content, leaving the footer unchanged.
                    if (productSearchInfo != null && TextUtils.equals(String.valueOf(productSearchInfo.getStatus()), "1")) {
                        // An empty or missing list appends nothing, leaves page unchanged and
                        // marks the last page.
                        if (productSearchInfo.getData() != null && productSearchInfo.getData().getResult().getList() != null && productSearchInfo.getData().getResult().getList().size() > 0) {
                            allData.addAll(productSearchInfo.getData().getResult().getList());
                            page++;
                            // A full page means more may follow. For example, 10 results keep the
                            // loading footer, while 7 results mark the last page.
                            if (productSearchInfo.getData().getResult().getList().size() == pageSize) {
                                bindData(TYPE_PAGE_MORE);
                            } else {
                                bindData(TYPE_PAGE_LAST);
                            }
                        } else {
                            bindData(TYPE_PAGE_LAST);
                        }
                    }
                }
            });
        }
    }
}

/*
 * Shows one tab of the user's order list and, when the tab has no orders, a grid of recommended
 * products in its place. requestOrderInfo fetches orders page by page for the status that
 * getOrderStatus returns. It turns each order into three consecutive rows in mCouponInfos, which
 * MyOrderContentAdapter draws. On an empty first page, showEmptyData builds a two-column grid that
 * requestCheerGuessLike fills page by page from the guess-like API, and reports exposure of
 * proprietary products when scrolling stops. The static isNeedRequest and refreshIndexList are
 * shared by every tab instance, so that after an order changes each tab reloads once when
 * refreshOrderData is called.
 */
package com.norlavio.cheersmall.ui.myorder.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.pop.MyOrderAdPopManager;
import com.norlavio.cheersmall.ui.myorder.activity.OrderDetailActivity;
import com.norlavio.cheersmall.ui.myorder.adapter.MyOrderContentAdapter;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderData;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderResult;
import com.norlavio.cheersmall.ui.productsearch.adapter.SearchResultContentAdapter;
import com.norlavio.cheersmall.ui.productsearch.entity.SearchResultData;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.GuessProdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.layoutmanager.FitLinearLayoutManager;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each concrete tab supplies only getOrderStatus, where -1 asks for all statuses. The fragment
 * also acts as the StateView retry listener, so a retry click reloads from page 1.
 */
public abstract class BaseOrderFragment extends BaseFragment implements StateView.OnRetryClickListener {

    /**
     * Built from the runtime class, so log lines from different tab subclasses can be told apart.
     */
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * Adapter that draws the order rows in mCouponInfos; it is created in initdata and gets the
     * tab's status.
     */
    protected MyOrderContentAdapter mDeliveryAddressAdapter;
    /**
     * Flat row list. Each order gives a merchant row (type 1), a goods row (2 for one item, 5 for
     * several) and a detail row (3 or 4), all with the same orderId. Type 6 is the end marker and
     * type 7 is an ad row kept at index 0.
     */
    protected List<MyOrderData> mCouponInfos = new ArrayList<>();
    /**
     * Order pages are 1-based; sumPageCnt is only taken from a page-1 response and stops
     * onLoadingMore from asking past the last page.
     */
    private int pageIndex = 1;
    private int sumPageCnt = 1;
    /**
     * Separate 1-based paging for the recommendation grid, driven by the empty adapter's load-more
     * callback.
     */
    private int recPageIndex = 1;
    private int recSumPageCnt = 1;

    /**
     * Created anew in every showEmptyData call and backed by prods.
     */
    protected SearchResultContentAdapter myOrderEmptyAdapter;
    protected RecyclerView emptyRecyclerView;
    /**
     * Remembers which RecyclerView already has the exposure scroll listener, so repeated
     * showEmptyData calls do not stack listeners on the same view.
     */
    private RecyclerView scrollListenerRv;
    /**
     * Header row (ORDER_NO_DATA_HINT_TYPE) and footer row of the grid; both are recreated in
     * showEmptyData, and requestCheerGuessLike looks them up by identity.
     */
    SearchResultData noData;
    SearchResultData footProduct;
    /**
     * Set before a recommendation request and cleared in both of its callbacks, so updateRefresh
     * cannot start a second page while one is in flight.
     */
    private boolean isLoading = false;
    /**
     * Set only by the empty layout's pull-to-refresh. While it is true, an empty page-1 response
     * keeps the current recommendation grid instead of rebuilding it.
     */
    private boolean isEmptyRefresh = false;
    /**
     * Becomes true once the empty layout has been built; onHiddenChanged uses it to decide whether
     * a failed recommendation load should be retried.
     */
    private boolean isShowEmpty = false;
    SmoothRefreshLayout smoothRefreshLayout;
    /**
     * Backing list of the recommendation grid, handed to myOrderEmptyAdapter by setDatas, so
     * changes here show after notifyDataSetChanged.
     */
    List<SearchResultData> prods = new ArrayList<>();

    /**
     * True after any recommendation page returned products; until then each return of the tab to
     * view retries page 1.
     */
    private boolean isRecmSucc = false;


    /**
     * Static, so one order change marks every tab instance for reload. updateNeedRefresh and
     * onActivityResult set it, and refreshOrderData clears it.
     */
    public static boolean isNeedRequest;
    /**
     * Order statuses already reloaded in the current round. Static and shared by all tabs.
     */
    public static List<Integer> refreshIndexList = new ArrayList<>();

    /**
     * 得到商品 埋点 曝光
     */
    private String getProductViewExposure(RecyclerView recyclerView) {
        // Collects the product ids of the rows visible in prods, each followed by a comma; for
        // example, ids 5 and 7 give "5,7," before trimming.
        String products = "";
        try {

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.logWarn("------->layoutManager" + firstVisibleItemPosition + "--" + lastVisibleItemPosition);
                // Visible adapter positions index prods directly; positions at or past
                // prods.size() and rows without product data are skipped.
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    SearchResultData data;
                    if (prods != null && prods.size() > i) {
                        data = prods.get(i);
                        if (data != null) {
                            TBKProductData tbkProductData = data.getTbkProductData();
                            if (tbkProductData != null) {
                                products += tbkProductData.getProductid() + ",";
                            }
                        }
                    }
                }
            }
            // Drops the trailing comma, so "5,7," becomes "5,7"; when nothing was found the empty
            // string is returned.
            if (products.contains(",")) {
                products = products.substring(0, products.length() - 1);
            }
            LogUtil2.logInfo("------->layoutManager" + "--product " + products);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return products;
    }


    /**
     * 滑动停止 , 曝光上报
     *
     * @param rv
     * @param firstVisibleItem
     * @param lastVisibleItem
     */
    private void onScrollIdle(RecyclerView rv, int firstVisibleItem, int lastVisibleItem) {
        // The layout managers return -1 when nothing is visible, and onScrollIdle also receives -1
        // when the layout manager is neither kind, so such ranges are ignored.
        if (firstVisibleItem < 0 || lastVisibleItem < 0 || lastVisibleItem < firstVisibleItem) {
            return;
        }
        try {
            // The cast assumes the grid's adapter; any ClassCastException or null row is caught
            // below and only logged.
            SearchResultContentAdapter adapter = (SearchResultContentAdapter) rv.getAdapter();
            List<SearchResultData> datas = adapter.getDatas();
            // Both ends of the range must index existing rows, otherwise nothing is reported.
            if (datas == null || datas.size() <= firstVisibleItem || datas.size() <= lastVisibleItem) {
                return;
            }
            StringBuilder sbActiveInfo = new StringBuilder();
            // Only proprietary rows are reported, joined by commas; for example, ids 11
            // and 12 give "11,12".
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                SearchResultData resultData = datas.get(i);
                int type = resultData.getType();
                if (type != SearchResultContentAdapter.CHEER_PROD_ITEM) {
                    continue;
                }
                if (sbActiveInfo.length() > 0) {
                    sbActiveInfo.append(",");
                }
                sbActiveInfo.append(resultData.getTbkProductData().getProductid());
            }
            if (sbActiveInfo.length() > 0) {
                Map<String, Object> map = new HashMap<>();
                // Only the CHEER_PROD_ITEM ids gathered above are sent. If none are visible, for
                // example only tbk rows, no report is made.
                map.put("active_info", sbActiveInfo);
                // The page name comes from the hosting activity's simple class name, passed
                // through BaseActivity.getClassChineseName.
                map.put("pageClass", BaseActivity.getClassChineseName(this.getActivity().getClass().getSimpleName()));
                // Sent as a fastjson string under the mall-wide commodity exposure event.
                Utils.reqesutNewReportAgent(null,
                        MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL,
                        JSON.toJSONString(map));
                LogUtil2.logInfoWithTag("TestScrollChanged-->", JSON.toJSONString(map));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 请求cheers推荐列表
     */
    private void requestCheerGuessLike() {
        // Asks for recPageIndex with 10 items per page for the order context; the token identifies
        // the user.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(recPageIndex));
        map.put("limit", "10");
        map.put("token", Utils.getToken());
        map.put("type", "order");
        RequestBuilder<GuessProdData> builder = ParamsApi.getGuessLike(map);
        // The request only runs when ParamsApi returns a builder.
        if (builder != null) {
            builder.execute(new ResponseCallback<GuessProdData>() {
                @Override
                public void onRequestSuccess(GuessProdData result, String responseText) {
                    if (result != null) {
                        if (result.isSuccess()) {
                            result.getData();
                            // The footer is taken off so that new products go in before it; it is
                            // always added back at the end of the success path.
                            if (prods.contains(footProduct)) {
                                prods.remove(footProduct);
                            }
                            // The first recommendation page rebuilds the list from the ORDER_NO_DATA_HINT_TYPE
                            // header and re-enables load-more.
                            if (recPageIndex == 1) {
                                prods.clear();
                                myOrderEmptyAdapter.setCanLoadMore(true);
                                prods.add(noData);
                            }
                            // Products are only added when the response has a non-empty guess-like
                            // list; otherwise the page just gets its header and footer back.
                            if (result.getData() != null && result.getData().getResult().getGuesslike() != null && result.getData().getResult().getGuesslike().getData().size() > 0) {
                                if (recPageIndex == 1) {
                                    // The total page count is read from the first page only and
                                    // later pages keep it. For example, with a total of 3, pages 2
                                    // and 3 are requested through updateRefresh.
                                    recSumPageCnt = result.getData().getResult().getTotalpage();
                                }
                                LogUtil2.logInfoWithTag(TAG, "总页数：" + recSumPageCnt);
                                LogUtil2.logInfoWithTag(TAG, "推荐数据返回个数：" + result.getData().getResult().getGuesslike().getData().size());
                                isRecmSucc = true;
                                for (TBKProductData productData : result.getData().getResult().getGuesslike().getData()) {
                                    SearchResultData product = new SearchResultData();
                                    String flag_type = productData.getFlag_type();
                                    // "tbk_goods" items become TYPE_ITEM and "proprietary" items
                                    // CHEER_PROD_ITEM. Any other flag_type is dropped.
                                    if (TextUtils.equals(flag_type, "tbk_goods")) {
                                        product.setType(SearchResultContentAdapter.TYPE_ITEM);
                                        product.setTbkProductData(productData);
                                        prods.add(product);
                                    } else if (TextUtils.equals(flag_type, "proprietary")) {
                                        product.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                        product.setTbkProductData(productData);
                                        prods.add(product);
                                    }
                                }
                            }
                            // On the last page, the footer changes from FOOTER_MORE to FOOTER_LAST and the
                            // adapter stops asking for more.
                            if (recPageIndex >= recSumPageCnt) {
                                // Continuing that example, on page 3 recPageIndex >= 3, so the
                                // footer switches to FOOTER_LAST and load-more is turned off. A
                                // page-1 response turns it back on.
                                footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                myOrderEmptyAdapter.setCanLoadMore(false);
                            }
                            prods.add(footProduct);
                            myOrderEmptyAdapter.notifyDataSetChanged();
                        }
                    }
                    // Cleared even when the result is null or not successful, so a later scroll
                    // can ask again.
                    isLoading = false;
                }

                @Override
                public void onRequestFailure(String errorCode, String errorDescription) {
                    // On failure prods is left unchanged and only redrawn, so the footer keeps its
                    // current type.
                    isLoading = false;
                    if (myOrderEmptyAdapter != null) {
                        myOrderEmptyAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void onRetryClick() {
        // Retry from the StateView reloads the first order page.
        reSetRequest();
    }

    /**
     * Clears the rows and redraws before the request, so stale orders are not shown while page 1
     * loads; sumPageCnt stays until the page-1 response replaces it.
     */
    public void reSetRequest() {
        if (mCouponInfos != null) {
            mCouponInfos.clear();
            mDeliveryAddressAdapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        requestOrderInfo();
    }

    @Override
    public void initBefore() {

    }

    /**
     * Starts a new reload round: after this every tab reloads once on its next refreshOrderData
     * call, whatever it did before.
     */
    public static void updateNeedRefresh() {
        isNeedRequest = true;
        refreshIndexList.clear();
    }

    @Override
    protected void initListener() {
        try {
            mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
                @Override
                public void onLoadingMore() {
                    // pageIndex moves forward before the check. For example, with sumPageCnt 2 and
                    // pageIndex 2, it becomes 3 and no request is made.
                    pageIndex++;
                    if (pageIndex <= sumPageCnt) {
                        requestOrderInfo();
                    }
                }

                @Override
                public void onRefreshing() {
                    // Both counters are reset so that the page-1 response sets the total page
                    // count again.
                    pageIndex = 1;
                    sumPageCnt = 1;
                    requestOrderInfo();
                    // Logs the pull-to-refresh gesture on the order tab bar.
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_REFRESH_DRAG, "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_my_order_content_layout;
    }

    protected abstract int getOrderStatus();

    @Override
    public void initView() {
        // 空页面布局
        try {
            if (mStateView != null) {
                // Sets the layout StateView uses when showEmpty is called.
                mStateView.setEmptyResource(R.layout.my_order_page_empty);
            }
            mSmoothRefreshLayout.setDisableRefresh(false);
            mSmoothRefreshLayout.setDisableLoadMore(false);
            mSmoothRefreshLayout.setEnableOverScroll(false);
            // Lets the refresh layout decide pull and load-more from the order list's scroll
            // position.
            mSmoothRefreshLayout.setScrollTargetView(mCouponContentRv);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initdata() {
        // The adapter holds mCouponInfos itself, so the fetch and delete code only has to change
        // that list and notify.
        mDeliveryAddressAdapter = new MyOrderContentAdapter(mActivity, mCouponInfos);
        mDeliveryAddressAdapter.setOrderStatus(getOrderStatus());
        mDeliveryAddressAdapter.setNotifyOpListener(new MyOrderContentAdapter.NotifyOpListener() {
            @Override
            public void confirmOrderToFinish(String orderId) {
                //确认收货后刷新列表
                mCouponInfos.clear();
                pageIndex = 1;
                requestOrderInfo();
            }

            @Override
            public void deleteOrderSuccess(String orderId) {
                // Collects every row with the deleted orderId, which are the merchant, goods and
                // detail rows of that order, then removes them in one step, because removing while
                // iterating the list would throw.
                if (mCouponInfos != null && mCouponInfos.size() > 0) {
                    List<MyOrderData> removeIndexs = new ArrayList<>();
                    for (MyOrderData mData : mCouponInfos) {
                        //同一个orderId的加入到要删除的集合
                        if (TextUtils.equals(orderId, mData.getOrderId())) {
                            removeIndexs.add(mData);
                        }
                    }
                    //如果不为空，删除
                    if (removeIndexs.size() > 0) {
                        mCouponInfos.removeAll(removeIndexs);
                    }
                    //适配器更新
                    mDeliveryAddressAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void startActivity(Intent intent, int requestCode) {
                // Starts the screen from the hosting activity, using the request code the adapter
                // chose.
                mActivity.startActivityForResult(intent, requestCode);
            }
        });
        mCouponContentRv.setLayoutManager(new FitLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Bottom gap by row type: a single-goods row (2) gets 1dp, a detail row (3 or 4) gets 5dp
        // so orders are spaced apart, and all other types, including multi-goods (5), get none.
        mCouponContentRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                // The row is looked up by adapter position in mCouponInfos, so the decoration
                // depends on that list matching the adapter.
                MyOrderData deliveryAddress = mCouponInfos.get(itemPosition);
                if (deliveryAddress.getType() == 2) {
                    outRect.set(0, 0, 0, Utils.dip2px(mActivity, 1));
                } else if (deliveryAddress.getType() == 3 || deliveryAddress.getType() == 4) {
                    outRect.set(0, 0, 0, Utils.dip2px(mActivity, 5));
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        mCouponContentRv.setAdapter(mDeliveryAddressAdapter);
        // 获取数据
        requestOrderInfo();

    }

    private void requestOrderInfo() {
        // Does nothing until the refresh layout has been bound.
        if (mSmoothRefreshLayout == null) return;
        // The full-page loading view only appears for page 1; load-more pages keep the current
        // rows on screen.
        if (pageIndex == 1) {
            if (mStateView != null) {
                mStateView.showLoading();
                mSmoothRefreshLayout.setDisableLoadMore(false);
            }
        }
        // The shared param map gets the page, but the request itself sends paramMap below.
        param.clear();
        String orderStatus = "all";
        // A status of -1 is sent as "all", and any other status as its number.
        if (getOrderStatus() != -1) {
            orderStatus = String.valueOf(getOrderStatus());
        }
        param.put("page", String.valueOf(pageIndex));
        LogUtil2.logInfoWithTag(TAG, "请求优惠券：" + pageIndex + "总页数：" + sumPageCnt);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("token", Utils.getToken());
        paramMap.put("orderstatus", orderStatus);
        paramMap.put("page", String.valueOf(pageIndex));
        ParamsApi.orderList(paramMap).execute(new ResponseCallback<MyOrderResult>() {
            @Override
            public void onRequestSuccess(MyOrderResult result, String responseText) {
                LogUtil2.logInfoWithTag(TAG, "请求结果数据：" + responseText);
                // Code 204 is passed to ShopUtil.handleHomeMall and returns at once, skipping both
                // the list update and the refreshComplete calls at the end.
                if (result != null && result.getCode() == 204) {
                    ShopUtil.handleHomeMall(getActivity());
                    return;
                } else {
                    if (mStateView != null) {
                        mStateView.showContent();
                    }
                    if (result != null) {
                        MyOrderResult.Data data = result.getData();
                        // A failed or empty response on page 1 switches to the recommendation
                        // layout. On later pages only the empty state is shown.
                        if (data == null || data.getResult() == null || !result.isSuccess()) {
                            if (pageIndex == 1) {
                                // Only when this load did not come from the empty layout's own
                                // refresh are the recommendation counters reset and the grid
                                // rebuilt.
                                if (!isEmptyRefresh) {
                                    recPageIndex = 1;
                                    recSumPageCnt = 1;
                                    if (mStateView != null) {
                                        mStateView.showEmpty();
                                    }
                                    showEmptyData();
                                    isEmptyRefresh = false;
                                }
                            } else {
                                if (mStateView != null) {
                                    mStateView.showEmpty();
                                }
                            }
                        } else {
                            if (pageIndex == 1) {
                                // The total page count is taken only from page 1, the same way as
                                // for recommendations.
                                sumPageCnt = data.getResult().getTotalpage();
                            }
                            List<MyOrderResult.Data.Result.Order> orderList = data.getResult().getList();
                            if (orderList != null && orderList.size() > 0) {
                                if (pageIndex == 1) {
                                    // The old rows are cleared only once new page-1 orders have
                                    // arrived, so they stay visible during the request.
                                    mCouponInfos.clear();
                                }
                                for (MyOrderResult.Data.Result.Order order : orderList) {
                                    if (order != null) {
                                        MyOrderResult.Data.Result.Order.Merchent merchent = order.getMerchent();
                                        List<MyOrderResult.Data.Result.Order.Good> goodslist = order.getGoodslist();
                                        MyOrderResult.Data.Result.Order.OrderDetail order1 = order.getOrder();
                                        // Example: one good with status "0" gives rows 1, 2 and 3;
                                        // three goods with another status give rows 1, 5 and 4.
                                        MyOrderData merchentData = null,goodsData = null,orderData = null;
                                        String orderId = null;
                                        if (merchent != null) {
                                            merchentData = new MyOrderData();
                                            merchentData.setType(1);
                                            if (order1 != null) {
                                                //订单状态
                                                merchent.setStatusStr(order1.getStatusstr());
                                            }
                                            merchentData.setShopBean(merchent);
                                        }
                                        if (goodslist != null && goodslist.size() > 0) {
                                            if (goodslist.size() == 1) {
                                                goodsData = new MyOrderData();
                                                goodsData.setType(2);
                                                goodsData.setGoods(goodslist);
                                            } else {
                                                goodsData = new MyOrderData();
                                                goodsData.setType(5);
                                                goodsData.setGoods(goodslist);
                                            }
                                        }
                                        if (order1 != null) {
                                            orderData = new MyOrderData();
                                            String statusStr = order1.getStatusstr();
                                            orderData.setGoods(goodslist);
                                            if (TextUtils.equals("0", statusStr)) {
                                                orderData.setType(3);
                                            } else {
                                                orderData.setType(4);
                                            }
                                            orderId = order1.getOrdersn();
                                            orderData.setOrder(order1);
                                        }

                                        // An order missing its merchant, goods or detail adds no
                                        // rows at all, which keeps every order as exactly three
                                        // rows.
                                        if (goodsData != null && merchentData != null && orderData != null) {
                                            goodsData.setOrderId(orderId);
                                            merchentData.setOrderId(orderId);
                                            orderData.setOrderId(orderId);
                                            //商品类型为5,则有多个商品
                                            if (goodsData.getType() == 5) {
                                                merchentData.setMulti(true);
                                            } else {
                                                merchentData.setMulti(false);
                                            }
                                            mCouponInfos.add(merchentData);
                                            mCouponInfos.add(goodsData);
                                            mCouponInfos.add(orderData);
                                        }
                                    }
                                }
                                // On the last page, one end-marker row is added and load-more is
                                // turned off. Reusing noMoreData and checking contains keeps a
                                // second marker out.
                                if (pageIndex >= sumPageCnt) {
                                    if (noMoreData == null) {
                                        noMoreData = new MyOrderData();
                                        noMoreData.setType(6);
                                    }
                                    if (!mCouponInfos.contains(noMoreData)) {
                                        mCouponInfos.add(noMoreData);
                                    }
                                    mSmoothRefreshLayout.setDisableLoadMore(true);
                                }
                            } else {
                                //无订单时显示空页面
                                if (pageIndex == 1) {
                                    // A page-1 empty list rebuilds the recommendations, unless
                                    // this load came from the empty layout's refresh; in that case
                                    // only the empty view is shown again.
                                    if (!isEmptyRefresh) {
                                        recPageIndex = 1;
                                        recSumPageCnt = 1;
                                        if (mStateView != null) {
                                            mStateView.showEmpty();
                                        }
                                        showEmptyData();
                                        isEmptyRefresh = false;
                                    } else {
                                        if (mStateView != null) {
                                            mStateView.showEmpty();
                                        }

                                    }
                                } else {
                                    if (mStateView != null) {
                                        mStateView.showEmpty();
                                    }
                                }

                            }
                            // After each successful update an ad row may be put at the top, before
                            // the adapter is redrawn.
                            updateMyOrderAd();
                            if (mDeliveryAddressAdapter != null) {
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                // Both refresh layouts are stopped, because this request may have started from
                // either one's pull-to-refresh.
                if (smoothRefreshLayout != null) {
                    smoothRefreshLayout.refreshComplete();
                }
                if (mSmoothRefreshLayout != null) {
                    mSmoothRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String errorDescription) {
                // With no network the retry view appears, and its click comes back through
                // onRetryClick. Otherwise a server-error view and a toast are shown.
                if (!NetUtils.isNetworkConnected()) {
                    if (mStateView != null) {
                        mStateView.showRetry();
                    }
                } else {
                    if (mStateView != null) {
                        mStateView.showServerError();
                    }
                    ToastUtils.showToast("服务器异常，稍后重试!");
                }
                if (smoothRefreshLayout != null) {
                    smoothRefreshLayout.refreshComplete();
                }
                if (mSmoothRefreshLayout != null) {
                    mSmoothRefreshLayout.refreshComplete();
                }

            }
        });
    }

    /**
     * 设置推荐商品请求的页码参数
     */
    private void requestRecommdData() {
        // Puts the recommendation page number into the shared param map; it sends no request.
        param.clear();
        param.put("page", String.valueOf(recPageIndex));
    }

    /**
     * 在订单页面下，加入广告数据集
     */
    private void updateMyOrderAd() {
        // Needs at least two rows and no ad already at index 0. For example, rows [1,2,3,6] become
        // [7,1,2,3,6], and a later load-more call sees the 7 and adds nothing.
        if (mCouponInfos != null && mCouponInfos.size() > 1 && mCouponInfos.get(0).getType() != 7){
            // Ad content comes from the result cached in the MyOrderAdPopManager singleton; a row
            // is only added when a single ad or at least one slide exists.
            ShopAdResult dataResult = MyOrderAdPopManager.INSTANCE.getDataResult();
            if (dataResult != null){
                ShopAdResult.Data data = dataResult.getData();
                if (data != null){
                    ShopAdResult.Result result = data.getResult();
                    if (result != null){
                        List<ShopAdData> slide = result.getSlide();
                        if (result.getSingle() != null || (slide != null && slide.size() > 0)) {
                            MyOrderData adData = new MyOrderData();
                            adData.setType(7);
                            mCouponInfos.add(0,adData);
                            if (myOrderEmptyAdapter != null) {
                                mDeliveryAddressAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void loadData() {
        if (mStateView != null) {
            // Registers this fragment so StateView retry clicks reach onRetryClick.
            mStateView.setOnRetryClickListener(this);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REFRESH_RESULT_CODE starts a new reload round. The current status is added to
        // refreshIndexList first, so refreshOrderData() will not reload this tab again in the same
        // round. Other tabs still reload when they next call refreshOrderData().
        if (OrderDetailActivity.REFRESH_RESULT_CODE == resultCode) {
            try {
                isNeedRequest = true;
                refreshIndexList.add(getOrderStatus());
                mCouponInfos.clear();
                // Turned back on because loading the last page turned load-more off.
                mSmoothRefreshLayout.setDisableLoadMore(false);
                pageIndex = 1;
                requestOrderInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil2.logInfoWithTag(TAG, "订单页面显示" + getOrderStatus() + "，" + hidden);
        if (!hidden) {
            // When the tab comes back into view with the empty layout showing but no
            // recommendation page loaded yet, recommendations are requested again from page 1.
            if (!isRecmSucc && isShowEmpty) {
                recPageIndex = 1;
                requestCheerGuessLike();
            }
        }
    }

    /**
     * A tab reloads at most once per round: it adds its status to the shared list, clears its rows
     * and requests page 1.
     */
    public void refreshOrderData() {
        try {
            if (isNeedRequest) {
                if (!refreshIndexList.contains(getOrderStatus())) {
                    LogUtil2.logInfoWithTag(TAG, "页面显示" + getOrderStatus());
                    refreshIndexList.add(getOrderStatus());
                    mCouponInfos.clear();
                    pageIndex = 1;
                    requestOrderInfo();
                    mSmoothRefreshLayout.setDisableLoadMore(false);
                    // Once six distinct statuses have been recorded, the round ends and later
                    // calls do nothing until the next round starts.
                    if (refreshIndexList.size() >= 6) {
                        isNeedRequest = false;
                        refreshIndexList.clear();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The single end-marker row (type 6), created on the first last-page load and reused after
     * that.
     */
    MyOrderData noMoreData;

    /**
     * 设置 空列表数据
     */
    protected void showEmptyData() {
        try {
            // The grid list is rebuilt from scratch: header, footer, then the first recommendation
            // page.
            prods.clear();
            emptyRecyclerView = (RecyclerView) rootView.findViewById(R.id.my_order_content_empty_rv);
            // The scroll listener is added only when the empty RecyclerView is a view it was not
            // yet added to.
            if (emptyRecyclerView != null && emptyRecyclerView != scrollListenerRv) {
                scrollListenerRv = emptyRecyclerView;
                emptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        switch (newState) {
                            case RecyclerView.SCROLL_STATE_IDLE: {

                                // On every scroll stop the visible product ids are collected from
                                // prods and logged.
                                getProductViewExposure(emptyRecyclerView);

                                try {
                                    // Stays -1 unless the layout manager is a LinearLayoutManager
                                    // or GridLayoutManager, and onScrollIdle ignores -1.
                                    int firstVisibleItem = -1, lastVisibleItem = -1;
                                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                                    if (layoutManager instanceof LinearLayoutManager) {
                                        final LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
                                        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                                    } else if (layoutManager instanceof GridLayoutManager) {
                                        final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
                                        firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                                        lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                                    }
                                    LogUtil2.logInfoWithTag("TestScrollChanged", "RecyclerView onScrollStateChanged: VisibleItem -> [" + firstVisibleItem + " , " + lastVisibleItem + "]");
                                    onScrollIdle(recyclerView, firstVisibleItem, lastVisibleItem);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }


                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }
                });
            }
            smoothRefreshLayout = (SmoothRefreshLayout) rootView.findViewById(R.id.smooth_refresh_empty_layout);
            // Paging in the grid comes from the adapter's updateRefresh, so this layout only
            // allows pull-to-refresh.
            smoothRefreshLayout.setDisableLoadMore(true);
            smoothRefreshLayout.setDisableRefresh(false);
            smoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {


                @Override
                public void onLoadingMore() {

                }

                @Override
                public void onRefreshing() {
                    pageIndex = 1;
                    sumPageCnt = 1;
                    // Marks the next order load as coming from the empty layout, and re-enables
                    // load-more on the order list in case a last page turned it off.
                    isEmptyRefresh = true;
                    mSmoothRefreshLayout.setDisableLoadMore(false);
                    requestOrderInfo();
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_REFRESH_DRAG, "" + getOrderStatus());
                }
            });
            myOrderEmptyAdapter = new SearchResultContentAdapter(mActivity, SearchResultContentAdapter.STYLE_ITEM_GRID);
            myOrderEmptyAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
                @Override
                public void updateRefresh() {
                    // Ignored while a page is loading. Otherwise it takes the next page and
                    // requests it only while it is within the total. With a total of 1,
                    // recPageIndex becomes 2, no request is sent, and isLoading stays set, so
                    // later calls do nothing.
                    if (!isLoading) {
                        isLoading = true;
                        recPageIndex++;
                        if (recPageIndex <= recSumPageCnt) {
                            requestCheerGuessLike();
                        }
                    }
                }
            });
            // The header and footer rows are in place before any recommendation
            // arrives, so the empty layout shows them at once.
            noData = new SearchResultData();
            noData.setType(SearchResultContentAdapter.ORDER_NO_DATA_HINT_TYPE);
            prods.add(noData);
            footProduct = new SearchResultData();
            footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
            prods.add(footProduct);
            // Two-column grid; setGridFootviewFullRow lets the footer span the whole row.
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            emptyRecyclerView.setLayoutManager(layoutManager);
            myOrderEmptyAdapter.setGridFootviewFullRow(emptyRecyclerView);
            myOrderEmptyAdapter.setDatas(prods);
            emptyRecyclerView.setAdapter(myOrderEmptyAdapter);
            // isLoading is set before the first request, so the adapter's load-more cannot start a
            // parallel page while page 1 is loading.
            isShowEmpty = true;
            isLoading = true;
            requestCheerGuessLike();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

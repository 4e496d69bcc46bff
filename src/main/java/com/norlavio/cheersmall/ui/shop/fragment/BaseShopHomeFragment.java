/*
 * Builds a shop home page as one flat list of ShopHomeData rows that ShopHomeContentAdapter
 * renders. loadData calls requestShopHomeData, after one second when there is no cateid. That
 * request stores the global style entries, clears the list, turns each server module into a row
 * through updateDataShow, then resets paging and calls loadMoreData for the first product page.
 * With no cateid, pages come from requestShopHomeGuessData; with one, from requestSubList. Both
 * move the shared loadMoreData footer back to the end of the list after each page. updateToTopY
 * shifts the top background image and forwards the scroll offset to the host activity.
 */
package com.norlavio.cheersmall.ui.shop.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.home.entity.CommendList;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.search.entity.CategoryBean;
import com.norlavio.cheersmall.ui.shop.IShopHomeFragmentScrollListener;
import com.norlavio.cheersmall.ui.shop.ShopHomeActivity;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.ui.shop.adapter.ShopHomeContentAdapter;
import com.norlavio.cheersmall.ui.shop.entity.GuessProdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the StateView retry and server-error listener and as the adapter's item listener, so
 * error-view taps and item taps come back into this fragment.
 */
public class BaseShopHomeFragment extends BaseFragment implements StateView.OnRetryClickListener, StateView.OnServerErrorClickListener, ShopHomeContentAdapter.ShopFunctionItemListener {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    protected final String TAG = getClass().getSimpleName();

    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * Created in initdata; a null check guards every notifyDataSetChanged call because a response
     * may arrive before it exists.
     */
    protected ShopHomeContentAdapter mShopHomeContentAdapter;
    /**
     * The list object handed to the adapter in initdata; code here changes it in place and then
     * calls notifyDataSetChanged, so it is never replaced.
     */
    protected List<ShopHomeData> mShopHomeDataList = new ArrayList<>();
    /**
     * Set only by refreshData; requestShopHomeData reads it to skip the full-screen loading view
     * during pull-to-refresh, then resets it to false.
     */
    private boolean isRefresh = false;

    /**
     * The three configs come from the global entries with ids "topmenu", "globalconfig" and
     * "search"; a later response replaces them only when it carries the same id.
     */
    private ShopHomeInfo.DataBean.ResultBean.GlobalBean topMenuConfig;
    private ShopHomeInfo.DataBean.ResultBean.GlobalBean globalConfig;
    private ShopHomeInfo.DataBean.ResultBean.GlobalBean searchConfig;

    /**
     * When set before the modules are parsed, "videogroup" rows reuse this result instead of
     * sending their own purchase request.
     */
    private PurchaseTabResult mPurchaseTabResult;

    /**
     * A single footer row shared by both paging paths; each page removes it and appends it again
     * so it stays last in the list.
     */
    private ShopHomeData loadMoreData;


    /**
     * An empty or null value selects home mode (delayed first load, recommendation paging, global
     * style pushed out); a value selects category paging and hides the top background.
     */
    private String cateid;

    public IShopHomeFragmentScrollListener fragmentScrollListener;
    protected int toTopY = 0;

    public String getCateid() {
        return cateid;
    }

    /**
     * Receives the "globalconfig" entry, but only in home mode; see updateGlobalShow.
     */
    public UpdateGlobalConfig updateGlobalConfig;

    /**
     * 更新全局配置
     */
    public interface UpdateGlobalConfig {
        /**
         * Called with the latest "globalconfig" entry each time a home response includes one and
         * cateid is empty.
         */
        void updateGlobalStyle(ShopHomeInfo.DataBean.ResultBean.GlobalBean globalConfig);

        /**
         * Reached only through the private updateMenuStyle forwarder.
         */
        void updateMenuStyle(ShopHomeInfo.DataBean.ResultBean.GlobalBean.StyleBean styleBean);
    }

    public void setUpdateGlobalConfig(UpdateGlobalConfig updateGlobalConfig) {
        this.updateGlobalConfig = updateGlobalConfig;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_base_shop_home_layout;
    }

    /**
     * Builds the footer before any view or data setup, so the paging callbacks can always add,
     * remove and flag the same instance.
     */
    @Override
    public void initBefore() {
        // The loading flag starts true and is set back to true with every page; a paging callback
        // sets it false once the page index reaches the total page count.
        loadMoreData = new ShopHomeData();
        loadMoreData.setType(ShopHomeData.PROD_NO_MORE);
        loadMoreData.setLoading(true);
    }

    private String colorStr;
    /**
     * isInit and the -1 values mark view geometry that is not yet measured; updateToTopY records
     * it on its first call, once layout has given the views real positions.
     */
    private boolean isInit = false;
    private float ovalOriginY = -1;
    private float ovalHeight = -1;
    private float topImgOriginY = -1;
    private float topImgHeight = -1;

    /**
     * Wires the StateView retry and server-error buttons to this fragment, pull-to-refresh to
     * refreshData, load-more to loadMoreData, and pull-down distance to updateContentMoveListener.
     */
    @Override
    protected void initListener() {
        mStateView.setOnRetryClickListener(this);
        mStateView.setOnServerErrorClickListener(this);
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                LogUtil2.logInfoWithTag(TAG, "加载更多数据");
                loadMoreData();
            }

            @Override
            public void onRefreshing() {
                LogUtil2.logInfoWithTag(TAG, "触发刷新");
                refreshData();
            }
        });

        // Passes on the raw pull distance only when a move listener has been set; without one, the
        // movement is dropped.
        mSmoothRefreshLayout.setPullDownRefreshMoveListener(new SmoothRefreshLayout.PullDownRefreshMoveListener() {
            @Override
            public void moveUpdate(float curY) {
                if (updateContentMoveListener != null) {
                    updateContentMoveListener.pullDownMove(curY);
                }
            }
        });


    }

    @Override
    public void initView() {
        mSmoothRefreshLayout.setDisableRefresh(false);
        // With built-in load-more off, later product pages depend on loadMoreData being called
        // directly, as requestShopHomeData does for the first page.
        mSmoothRefreshLayout.setDisableLoadMore(true);
        mSmoothRefreshLayout.setEnableOverScroll(false);
        //设置加载中显示
        mStateView.setLoadingResource(R.layout.shop_home_page_loading);


        if (!TextUtils.isEmpty(colorStr)) {

        }

    }

    /**
     * The adapter gets the cateid value that is current at this moment, so setCateid has to run
     * before initdata for the adapter and the background check below to see it.
     */
    @Override
    public void initdata() {
        mShopHomeContentAdapter = new ShopHomeContentAdapter(mActivity, mShopHomeDataList, getFragmentManager());
        mShopHomeContentAdapter.setShopFunctionItemListener(this);
        // A JavaScript bridge is supplied only when the host is HomeActivity; any other host gets
        // null. URLs that web rows ask to open go through ThridJumpUtil, not the fragment's own
        // webviewLoadUrl.
        mShopHomeContentAdapter.setShopWebviewDataFetchListenr(new ShopHomeContentAdapter.ShopWebviewDataFetchListenr() {
            @Override
            public WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView nativeWebView) {
                if (mActivity != null) {
                    if (mActivity instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) mActivity;
                        return homeActivity.getWebviewJavascriptInterface(nativeWebView);
                    }
                }

                return null;
            }

            @Override
            public void webviewLoadUrl(String url) {
                ThridJumpUtil.handleThridJump(mActivity, url);
            }
        });
        mShopHomeContentAdapter.setCateId(cateid);

        //有分类时隐藏顶部背景图
        if (!TextUtils.isEmpty(cateid)) {
            // In category mode the background image is hidden from the start; updateToTopY keeps
            // it invisible afterwards.
            topBackgroundIv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void loadData() {
        // Home mode waits 1000 ms, posted on the refresh layout, before the first request;
        // category mode requests at once.
        if (TextUtils.isEmpty(cateid)) {
            //延时加载
            mSmoothRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestShopHomeData();
                }
            }, 1000);
        } else {
            requestShopHomeData();
        }
    }


    /**
     * Saves the category so a recreated fragment requests the same module set.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cateid", cateid);
    }

    /**
     * An empty or missing saved value leaves any cateid already set untouched.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String cate_id = savedInstanceState.getString("cateid");
            if (!TextUtils.isEmpty(cate_id)) {
                setCateid(cate_id);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Lets the adapter tear down its own views before the base class destroys the fragment view.
     */
    @Override
    public void onDestroyView() {
        if (mShopHomeContentAdapter != null) {
            mShopHomeContentAdapter.detoryView();
        }
        super.onDestroyView();
    }

    /**
     * Fills a "videogroup" row with time-limited purchase data (first page). The row is kept only
     * if both the commend list and the purchase list are non-empty. For example, three commend
     * items and an empty list remove the row. A null result or null data leaves the row as it is;
     * every outcome refreshes the adapter.
     */
    private void requestPurchase(ShopHomeData shopHomeData) {
        ParamsApi.getDeadLineBuyList(1).execute(new ResponseCallback<PurchaseTabResult>() {
            @Override
            public void onRequestSuccess(PurchaseTabResult purchaseTabResult, String s) {
                if (purchaseTabResult != null && purchaseTabResult.getData() != null) {
                    PurchaseTabResult.Data data = purchaseTabResult.getData();
                    if (data != null) {
                        List<CommendList> commendList = data.getCommendList();
                        List<PurchaseTabResult.Data.DataList> purchaseList = data.getList();
                        // Both lists must hold at least one item; a partial result would leave the
                        // row with nothing to show.
                        if (commendList != null && commendList.size() > 0 && purchaseList != null && purchaseList.size() > 0) {
                            shopHomeData.setPurchaseTabResult(purchaseTabResult);
                        } else {
                            //请求下来数据不完整，移除该模块
                            if (mShopHomeDataList != null) {
                                // The row is removed by identity, so only this module's entry
                                // leaves the list even if other rows share its type.
                                mShopHomeDataList.remove(shopHomeData);
                            }
                        }

                    } else {
                        //请求下来数据不完整，移除该模块
                        if (mShopHomeDataList != null) {
                            mShopHomeDataList.remove(shopHomeData);
                        }
                    }
                }
                if (mShopHomeContentAdapter != null) {
                    mShopHomeContentAdapter.notifyDataSetChanged();
                }
            }

            // A failed request always removes the row, so the page never shows an empty purchase
            // block.
            @Override
            public void onRequestFailure(String s, String s1) {
                //请求失败，移除该模块
                if (mShopHomeDataList != null) {
                    mShopHomeDataList.remove(shopHomeData);
                }
                if (mShopHomeContentAdapter != null) {
                    mShopHomeContentAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Returns the largest element by a linear scan seeded with the first one; for {2, 7, 4} it
     * returns 7. The array must hold at least one element: an empty array throws
     * ArrayIndexOutOfBoundsException, and null throws NullPointerException.
     */
    protected int findMax(int[] inArray) {

        int max = inArray[0];
        for (int i : inArray) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }


    /**
     * Last recommendation page requested, 0 before any; it is raised before each request and
     * lowered again on failure.
     */
    private int recPageIndex = 0;
    /**
     * Starts at 1 so that page 1 passes the guard in loadMoreData; the first page's totalpage then
     * replaces it.
     */
    private int recSumNum = 1;


    //请求接口，根据cateid获取模块
    private void requestShopHomeData() {
        // Fetches the module layout for the current cateid and rebuilds the whole list from it.
        // Only a non-refresh call shows the loading view, so pull-to-refresh keeps the old content
        // visible until the response arrives.
        if (!isRefresh) {
            mStateView.showLoading();
        }
        isRefresh = false;
        Map<String, String> paramMap = new HashMap<>();
        // The cateid key is always sent; home mode sends an empty value rather than leaving it
        // out.
        if (!TextUtils.isEmpty(cateid)) {
            paramMap.put("cateid", cateid);
        } else {
            paramMap.put("cateid", "");
        }
        paramMap.put("token", Utils.getToken());
        // On success the state view switches to content before parsing, so an empty or
        // unsuccessful body still leaves the error and loading views hidden.
        ParamsApi.getHomeIndex(paramMap).execute(new ResponseCallback<ShopHomeInfo>() {
            @Override
            public void onRequestSuccess(ShopHomeInfo shopHomeInfo, String s) {
                mStateView.showContent();
                if (shopHomeInfo != null && shopHomeInfo.isSuccess()) {
                    ShopHomeInfo.DataBean data = shopHomeInfo.getData();
                    if (data != null) {
                        ShopHomeInfo.DataBean.ResultBean result = data.getResult();
                        if (result != null) {
                            List<ShopHomeInfo.DataBean.ResultBean.GlobalBean> globalList = result.getGlobal();
                            // Global entries are handled before the modules; the "subclass" entry
                            // only fills the subclass list, and every other entry goes to
                            // updateGlobalConfig.
                            if (globalList != null && globalList.size() > 0) {
                                for (ShopHomeInfo.DataBean.ResultBean.GlobalBean globalBean : globalList) {
                                    if (globalBean != null) {
                                        String id = globalBean.getId();
                                        if (TextUtils.equals(id, "subclass")) {

                                            subclass = globalBean.getSubclss();

                                            LogUtil2.logInfoWithTag(TAG, "当前id:" + id);
                                            LogUtil2.logInfoWithTag(TAG, "当前 subclass " + subclass);

                                        } else {
                                            updateGlobalConfig(globalBean);
                                        }
                                    }
                                }
                            }

                            // Modules are appended in server order, so the row order on screen
                            // follows the response.
                            List<ShopHomeInfo.DataBean.ResultBean.ModularBean> modularList = result.getModular();
                            if (mShopHomeDataList != null) {
                                // Clearing also drops the footer row; loadMoreData below
                                // re-appends it after the first product page.
                                mShopHomeDataList.clear();
                            }
                            if (modularList != null && modularList.size() > 0) {
                                //遍历所有的模块，取出不同模块的数据封装成一个实体
                                for (ShopHomeInfo.DataBean.ResultBean.ModularBean bean : modularList) {
                                    updateDataShow(bean);
                                }
                            }
                        }
                    } else {
                        // Only a missing data block shows the empty view; a data block with no
                        // result leaves the content view.
                        mStateView.showEmpty();
                    }
                    if (mShopHomeContentAdapter != null) {
                        mShopHomeContentAdapter.notifyDataSetChanged();
                    }

                    // Resetting both paging pairs to 0 and 1 makes the next loadMoreData request
                    // page 1. For example, recPageIndex 0 becomes 1, and a page-1 totalpage of 4
                    // then allows pages 2 to 4.
                    recPageIndex = 0;
                    recSumNum = 1;

                    subListPage = 0;
                    subListSumPage = 1;
                    //获取推荐商品
                    loadMoreData();
                }

                if (mSmoothRefreshLayout != null) {
                    mSmoothRefreshLayout.refreshComplete();
                }
            }

            @Override
            public void onRequestFailure(String s, String s1) {
                // With no network the retry view appears; with a network, the failure is treated
                // as a server error and a toast is shown. Both views lead back to reSetRequest.
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    mStateView.showServerError();
                    ToastUtils.showToast("服务器异常，稍后重试!");
                }
                if (mSmoothRefreshLayout != null) {
                    mSmoothRefreshLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Requests the next product page for the current mode. Returns without a request once the last
     * known page has been reached; the counter is raised before the request so repeated calls do
     * not ask for the same page twice.
     */
    protected void loadMoreData() {
        //没有cateid时请求推荐列表，否则请求分类列表
        if (TextUtils.isEmpty(cateid)) {
            // For example, with recPageIndex 4 and recSumNum 4 nothing is requested.
            if (recPageIndex >= recSumNum) {
                return;
            }
            recPageIndex++;
            requestShopHomeGuessData();
        } else {
            if (subListPage >= subListSumPage) {
                return;
            }
            subListPage++;
            requestSubList(cateid);
        }
    }

    /**
     * Marks the request as a refresh, so the loading view is skipped. A successful home response
     * resets the paging counters again before asking for page 1.
     */
    protected void refreshData() {
        isRefresh = true;
        subListPage = 1;
        subListSumPage = 1;
        requestShopHomeData();
    }

    /**
     * Index given to each product row, counting every product row added since the fragment was
     * created; refreshes do not reset it.
     */
    private int rmdPosition = 0;

    /**
     * Category paging counters, mirroring recPageIndex and recSumNum: the page last requested and
     * the total page count.
     */
    int subListPage = 0;
    int subListSumPage = 1;


    /**
     * Loads one page of ten category products and appends a row for each item. Page 0 is treated
     * as page 1, so a call made before any increment still sends a valid page number.
     */
    private void requestSubList(String cateid) {

        if (subListPage == 0) {
            subListPage = 1;
        }

        Map paramsMap = new HashMap();
        if (!TextUtils.isEmpty(cateid)) {
            paramsMap.put("cateid", cateid);
        }
        paramsMap.put("token", Utils.getToken());
        paramsMap.put("limit", "10");
        paramsMap.put("page", "" + subListPage);

        // Stops the refresh animation and shows content on any successful response, before the
        // body is checked.
        ParamsApi.getHomeSublist(paramsMap).execute(new ResponseCallback<GuessProdData>() {
            @Override
            public void onRequestSuccess(GuessProdData guessProdData, String s) {
                LogUtil2.logInfoWithTag(TAG, "请求成功：" + s);
                mStateView.showContent();
                mSmoothRefreshLayout.refreshComplete();
                if (guessProdData != null && guessProdData.isSuccess()) {
                    GuessProdData.DataBeanX dataB = guessProdData.getData();
                    if (dataB != null) {
                        GuessProdData.DataBeanX.ResultBean resultBean = dataB.getResult();
                        if (resultBean != null) {

                            String direction = resultBean.getDirection();
                            List<TBKProductData> dataList = resultBean.getData();
                            // An empty page adds no product rows but still appends the footer
                            // below.
                            if (dataList != null && dataList.size() > 0) {

                                // The total page count is read only from page 1; later pages keep
                                // the first value.
                                if (subListPage == 1) {
                                    subListSumPage = resultBean.getTotalpage();
                                }

                                LogUtil2.logInfoWithTag(TAG, "收到推荐数据：" + dataList.size());
                                // The footer is taken out before the new rows are appended and put
                                // back after them, keeping it last.
                                if (mShopHomeDataList.contains(loadMoreData)) {
                                    mShopHomeDataList.remove(loadMoreData);
                                }
                                for (TBKProductData tbk : dataList) {
                                    String flagType = tbk.getFlag_type();
                                    ShopHomeData shopHomeData = new ShopHomeData();
                                    // Row type comes from flag_type and the result's direction:
                                    // tbk_goods gives TBK_PROD_GRID for "row" and TBK_PROD_LINE
                                    // for "column"; proprietary gives RMD_PROD_TYPE or
                                    // RMD_PROD_LINEAR_TYPE; adv gives BANNER_AD_TYPE. Any other
                                    // pair leaves the default type of ShopHomeData.
                                    if (TextUtils.equals(flagType, "tbk_goods")) {
                                        if (TextUtils.equals(direction, "row")) {
                                            shopHomeData.setType(ShopHomeData.TBK_PROD_GRID);
                                        } else if (TextUtils.equals(direction, "column")) {
                                            shopHomeData.setType(ShopHomeData.TBK_PROD_LINE);
                                        }
                                    } else if (TextUtils.equals(flagType, "proprietary")) {
                                        if (TextUtils.equals(direction, "row")) {
                                            shopHomeData.setType(ShopHomeData.RMD_PROD_TYPE);
                                        } else if (TextUtils.equals(direction, "column")) {
                                            shopHomeData.setType(ShopHomeData.RMD_PROD_LINEAR_TYPE);
                                        }
                                    } else if (TextUtils.equals(flagType, "adv")) {
                                        shopHomeData.setType(ShopHomeData.BANNER_AD_TYPE);
                                    }
                                    // Every item is added, whatever its flag, carrying its product
                                    // data and the running rmdPosition.
                                    shopHomeData.setTbkProductData(tbk);
                                    shopHomeData.setRmdPostion(rmdPosition);
                                    mShopHomeDataList.add(shopHomeData);
                                    rmdPosition++;
                                }
                            }


                            // The footer goes back to loading for every page; the last-page check
                            // below clears the flag.
                            loadMoreData.setLoading(true);
                            mShopHomeDataList.add(loadMoreData);

                            if (mShopHomeContentAdapter != null) {
                                mShopHomeContentAdapter.notifyDataSetChanged();
                            }

                        }

                        LogUtil2.logInfoWithTag(TAG, "总共页数：" + subListSumPage + ",请求第" + subListPage + "页数据结束：");

                        // Runs once the data block is present, even when the result was null; with
                        // a total of 3, pages 1 and 2 keep loading true and page 3 sets it false.
                        if (subListPage >= subListSumPage) {
                            loadMoreData.setLoading(false);
                            if (mShopHomeContentAdapter != null) {
                                mShopHomeContentAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String s, String s1) {
                // Undoing the increment lets the next loadMoreData call retry the same page.
                subListPage--;
                mSmoothRefreshLayout.refreshComplete();
            }
        });

    }

    private void requestSubCateData(String cateid) {

    }

    /**
     * Loads one page of ten recommendations for home mode, using recPageIndex as the page number.
     * If ParamsApi returns no builder, no request is sent.
     */
    private void requestShopHomeGuessData() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", String.valueOf(recPageIndex));
        paramsMap.put("limit", "10");
        paramsMap.put("token", Utils.getToken());
        RequestBuilder<GuessProdData> requestBuilder = ParamsApi.getHomeList(paramsMap);
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<GuessProdData>() {
                @Override
                public void onRequestSuccess(GuessProdData guessProdData, String s) {
                    LogUtil2.logInfoWithTag(TAG, "请求成功：" + s);
                    mSmoothRefreshLayout.refreshComplete();
                    if (guessProdData != null && guessProdData.isSuccess()) {
                        GuessProdData.DataBeanX dataB = guessProdData.getData();
                        if (dataB != null) {
                            GuessProdData.DataBeanX.ResultBean resultBean = dataB.getResult();
                            if (resultBean != null) {
                                // Items and direction come from the guesslike block, while
                                // totalpage is read from the enclosing result.
                                GuessProdData.DataBeanX.ResultBean.GuesslikeBean guesslike = resultBean.getGuesslike();
                                if (guesslike != null) {
                                    String direction = guesslike.getDirection();
                                    List<TBKProductData> dataList = guesslike.getData();
                                    if (dataList != null && dataList.size() > 0) {

                                        // As in requestSubList, only page 1 sets the total, so a
                                        // count that changes later is ignored.
                                        if (recPageIndex == 1) {
                                            recSumNum = resultBean.getTotalpage();
                                        }

                                        LogUtil2.logInfoWithTag(TAG, "收到推荐数据：" + dataList.size());
                                        if (mShopHomeDataList.contains(loadMoreData)) {
                                            mShopHomeDataList.remove(loadMoreData);
                                        }
                                        // Same mapping from flag_type and direction as in
                                        // requestSubList.
                                        for (TBKProductData tbk : dataList) {
                                            String flagType = tbk.getFlag_type();
                                            ShopHomeData shopHomeData = new ShopHomeData();
                                            if (TextUtils.equals(flagType, "tbk_goods")) {
                                                if (TextUtils.equals(direction, "row")) {
                                                    shopHomeData.setType(ShopHomeData.TBK_PROD_GRID);
                                                } else if (TextUtils.equals(direction, "column")) {
                                                    shopHomeData.setType(ShopHomeData.TBK_PROD_LINE);
                                                }
                                            } else if (TextUtils.equals(flagType, "proprietary")) {
                                                if (TextUtils.equals(direction, "row")) {
                                                    shopHomeData.setType(ShopHomeData.RMD_PROD_TYPE);
                                                } else if (TextUtils.equals(direction, "column")) {
                                                    shopHomeData.setType(ShopHomeData.RMD_PROD_LINEAR_TYPE);
                                                }
                                            } else if (TextUtils.equals(flagType, "adv")) {
                                                // Only here do ad rows also carry the direction
                                                // value.
                                                shopHomeData.setType(ShopHomeData.BANNER_AD_TYPE);
                                                shopHomeData.setDirection(direction);
                                            }
                                            shopHomeData.setTbkProductData(tbk);
                                            shopHomeData.setRmdPostion(rmdPosition);
                                            mShopHomeDataList.add(shopHomeData);
                                            rmdPosition++;
                                        }
                                    }


                                    loadMoreData.setLoading(true);
                                    mShopHomeDataList.add(loadMoreData);

                                    if (mShopHomeContentAdapter != null) {
                                        mShopHomeContentAdapter.notifyDataSetChanged();
                                    }

                                }
                            }

                            // Checked whenever a result block exists, including when guesslike is
                            // null, so the footer can still leave its loading state.
                            if (recPageIndex >= recSumNum) {
                                loadMoreData.setLoading(false);
                                if (mShopHomeContentAdapter != null) {
                                    mShopHomeContentAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }

                }

                @Override
                public void onRequestFailure(String s, String s1) {
                    //请求失败
                    recPageIndex--;
                    // recPageIndex is lowered just above, so the failed page is requested again on
                    // the next loadMoreData call.
                    mSmoothRefreshLayout.refreshComplete();
                }
            });
        }
    }

    //模拟多种样式数据
    private void testItem() {

        ShopHomeData gifData = new ShopHomeData();
        gifData.setType(ShopHomeData.PROD_TWO_GROUP_TYPE);
        mShopHomeDataList.add(gifData);

        ShopHomeData gifData2 = new ShopHomeData();
        gifData2.setType(ShopHomeData.PROD_TWO_GROUP_TYPE);
        mShopHomeDataList.add(gifData2);

        ShopHomeData floorData = new ShopHomeData();
        floorData.setType(ShopHomeData.FIVE_IMG_TYPE);
        mShopHomeDataList.add(floorData);

        ShopHomeData floorColData = new ShopHomeData();
        floorColData.setType(ShopHomeData.HIGH_ONE_IMG_TYPE);
        mShopHomeDataList.add(floorColData);

        ShopHomeData hotData = new ShopHomeData();
        hotData.setType(ShopHomeData.SQUARE_TWO_IMG_TYPE);
        mShopHomeDataList.add(hotData);

        ShopHomeData roomData = new ShopHomeData();
        roomData.setType(ShopHomeData.SQUARE_THREE_IMG_TYPE);
        mShopHomeDataList.add(roomData);

        ShopHomeData iData = new ShopHomeData();
        iData.setType(ShopHomeData.FOUR_IMG_TYPE);
        mShopHomeDataList.add(iData);
    }

    /**
     * Turns one server module into at most one row. The choice is made by module id and, for some
     * ids, by module params. Modules with null or empty data, unknown ids or unmatched params add
     * nothing. Each added row carries the module bean and its point id.
     */
    private void updateDataShow(ShopHomeInfo.DataBean.ResultBean.ModularBean bean) {
        if (bean != null) {
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> modularData = bean.getData();
            if (modularData != null && modularData.size() > 0) {
                String id = bean.getId();
                if (TextUtils.equals(id, "banner")) {
                    //轮播图banner
                    ShopHomeData shopHomeData = new ShopHomeData();
                    shopHomeData.setType(ShopHomeData.BANNER_TYEP);
                    shopHomeData.setModularBean(bean);
                    shopHomeData.setPointId(bean.getPointid());
                    mShopHomeDataList.add(shopHomeData);
                } else if (TextUtils.equals(id, "menu")) {
                    //菜单
                    ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX paramsBeanX = bean.getParams();
                    List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataList = bean.getData();
                    if (paramsBeanX != null && dataList != null && dataList.size() > 0) {
                        // A menu with showtype "1" and more than five entries scrolls. For
                        // example, 8 entries give FUNC_TWO_LINE_SLIDE_TYEP; 5 entries, or any
                        // other showtype, give FUNC_TYEP.
                        if (TextUtils.equals("1", paramsBeanX.getShowtype())) {
                            //showtype 为1的时候多的情况下滚动
                            if (dataList.size() > 5) {
                                //滚动
                                ShopHomeData shopHomeData = new ShopHomeData();
                                shopHomeData.setPointId(bean.getPointid());
                                shopHomeData.setType(ShopHomeData.FUNC_TWO_LINE_SLIDE_TYEP);
                                shopHomeData.setModularBean(bean);
                                mShopHomeDataList.add(shopHomeData);
                            } else {
                                ShopHomeData shopHomeData = new ShopHomeData();
                                shopHomeData.setPointId(bean.getPointid());
                                shopHomeData.setType(ShopHomeData.FUNC_TYEP);
                                shopHomeData.setModularBean(bean);
                                mShopHomeDataList.add(shopHomeData);
                            }
                        } else {
                            ShopHomeData shopHomeData = new ShopHomeData();
                            shopHomeData.setPointId(bean.getPointid());
                            shopHomeData.setType(ShopHomeData.FUNC_TYEP);
                            shopHomeData.setModularBean(bean);
                            mShopHomeDataList.add(shopHomeData);
                        }
                    }
                } else if (TextUtils.equals(id, "notice")) {
                    List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataList = bean.getData();
                    if (dataList != null && dataList.size() > 0) {
                        //公告
                        ShopHomeData shopHomeData = new ShopHomeData();
                        shopHomeData.setPointId(bean.getPointid());
                        shopHomeData.setType(ShopHomeData.NOTICE_TYEP);
                        shopHomeData.setModularBean(bean);
                        mShopHomeDataList.add(shopHomeData);
                    }
                } else if (TextUtils.equals(id, "seckillgroup")) {
                    //秒杀汇
                    ShopHomeData shopHomeData = new ShopHomeData();
                    shopHomeData.setPointId(bean.getPointid());
                    shopHomeData.setType(ShopHomeData.SEC_KILL_NEW_TYPE);
                    shopHomeData.setModularBean(bean);
                    mShopHomeDataList.add(shopHomeData);
                } else if (TextUtils.equals(id, "salespromotion")) {
                    //优惠活动
                    ShopHomeData shopHomeData = new ShopHomeData();
                    shopHomeData.setPointId(bean.getPointid());
                    shopHomeData.setType(ShopHomeData.PROD_TWO_GROUP_TYPE);
                    shopHomeData.setModularBean(bean);
                    mShopHomeDataList.add(shopHomeData);
                } else if (TextUtils.equals(id, "operationactivitie")) {
                    //运营活动
                    ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX paramsBeanX = bean.getParams();
                    // Activity modules need params; without them no row is added.
                    if (paramsBeanX != null) {
                        // rownum picks the layout: "1" gives one image (high when higher is "1"),
                        // "2" two, "3" three, "4" four, "5" five; any other value adds nothing.
                        String rowNum = paramsBeanX.getRownum();
                        if (TextUtils.equals(rowNum, "1")) {

                            String higher = paramsBeanX.getHigher();

                            ShopHomeData shopHomeData = new ShopHomeData();
                            if (TextUtils.equals(higher, "1")) {
                                shopHomeData.setType(ShopHomeData.HIGH_ONE_IMG_TYPE);
                            } else {
                                shopHomeData.setType(ShopHomeData.ONE_IMG_TYPE);
                            }
                            shopHomeData.setPointId(bean.getPointid());
                            shopHomeData.setModularBean(bean);
                            mShopHomeDataList.add(shopHomeData);
                        } else if (TextUtils.equals(rowNum, "2")) {
                            String higher = paramsBeanX.getHigher();
                            String shape = paramsBeanX.getShape();
                            // For two per row, higher "2" takes precedence over shape; otherwise
                            // "rectangle" gives SQUARE_LONG_TWO_IMG_TYPE and "square" gives
                            // SQUARE_TWO_IMG_TYPE, and any other shape adds no row.
                            if (TextUtils.equals(higher, "2")) {
                                ShopHomeData shopHomeData = new ShopHomeData();
                                shopHomeData.setType(ShopHomeData.RECTANGLE_LONG_TWO_IMG_TYPE);
                                shopHomeData.setPointId(bean.getPointid());
                                shopHomeData.setModularBean(bean);
                                mShopHomeDataList.add(shopHomeData);
                            } else if (TextUtils.equals(shape, "rectangle")) {
                                ShopHomeData shopHomeData = new ShopHomeData();
                                shopHomeData.setType(ShopHomeData.SQUARE_LONG_TWO_IMG_TYPE);
                                shopHomeData.setPointId(bean.getPointid());
                                shopHomeData.setModularBean(bean);
                                mShopHomeDataList.add(shopHomeData);
                            } else if (TextUtils.equals(shape, "square")) {
                                ShopHomeData shopHomeData = new ShopHomeData();
                                shopHomeData.setType(ShopHomeData.SQUARE_TWO_IMG_TYPE);
                                shopHomeData.setPointId(bean.getPointid());
                                shopHomeData.setModularBean(bean);
                                mShopHomeDataList.add(shopHomeData);
                            }
                        } else if (TextUtils.equals(rowNum, "3")) {
                            // For three per row, only "square" gives the square layout; every
                            // other shape falls back to THREE_IMG_TYPE.
                            ShopHomeData shopHomeData = new ShopHomeData();
                            String shape = paramsBeanX.getShape();
                            if (TextUtils.equals(shape, "square")) {
                                shopHomeData.setType(ShopHomeData.SQUARE_THREE_IMG_TYPE);
                            } else {
                                shopHomeData.setType(ShopHomeData.THREE_IMG_TYPE);
                            }
                            shopHomeData.setPointId(bean.getPointid());
                            shopHomeData.setModularBean(bean);
                            mShopHomeDataList.add(shopHomeData);
                        } else if (TextUtils.equals(rowNum, "4")) {
                            ShopHomeData shopHomeData = new ShopHomeData();
                            shopHomeData.setType(ShopHomeData.FOUR_IMG_TYPE);
                            shopHomeData.setPointId(bean.getPointid());
                            shopHomeData.setModularBean(bean);
                            mShopHomeDataList.add(shopHomeData);
                        } else if (TextUtils.equals(rowNum, "5")) {
                            ShopHomeData shopHomeData = new ShopHomeData();
                            shopHomeData.setType(ShopHomeData.FIVE_IMG_TYPE);
                            shopHomeData.setPointId(bean.getPointid());
                            shopHomeData.setModularBean(bean);
                            mShopHomeDataList.add(shopHomeData);
                        }
                    }
                } else if (TextUtils.equals(id, "goodswindow")) {
                    //推荐商品窗
                    ShopHomeData shopHomeData = new ShopHomeData();
                    shopHomeData.setType(ShopHomeData.GRID_PROD_TYPE);
                    shopHomeData.setPointId(bean.getPointid());
                    shopHomeData.setModularBean(bean);
                    mShopHomeDataList.add(shopHomeData);

                } else if (TextUtils.equals(id, "videogroup")) {
                    //抢购
                    ShopHomeData shopHomeData = new ShopHomeData();
                    shopHomeData.setType(ShopHomeData.VIDEO_BUY_TYPE);
                    shopHomeData.setPointId(bean.getPointid());
                    shopHomeData.setModularBean(bean);
                    // A result given through setPurchaseTabResult is reused. Otherwise the row is
                    // filled in or removed later by requestPurchase.
                    if (mPurchaseTabResult != null) {
                        shopHomeData.setPurchaseTabResult(mPurchaseTabResult);
                    } else {
                        requestPurchase(shopHomeData);
                    }
                    mShopHomeDataList.add(shopHomeData);

                } else if (TextUtils.equals(id, "webview")) {
                    //webview
                    ShopHomeData shopHomeData = new ShopHomeData();
                    shopHomeData.setType(ShopHomeData.WEB_VIEW_TYPE);
                    shopHomeData.setPointId(bean.getPointid());
                    shopHomeData.setModularBean(bean);
                    mShopHomeDataList.add(shopHomeData);
                }
            }
        }
    }

    /**
     * Set through setLinkUrl; protected so that subclasses can read it.
     */
    protected String mLinkUrl;

    /**
     * Filled from the "subclass" global entry; a later home response replaces it only when it
     * includes that entry again.
     */
    List<CategoryBean> subclass;

    /**
     * Recognises only "topmenu", "globalconfig" and "search" and ignores other ids; only
     * "globalconfig" updates the display at once.
     */
    private void updateGlobalConfig(ShopHomeInfo.DataBean.ResultBean.GlobalBean globalBean) {
        String id = globalBean.getId();
        if (TextUtils.equals(id, "topmenu")) {
            topMenuConfig = globalBean;
        } else if (TextUtils.equals(id, "globalconfig")) {
            globalConfig = globalBean;
            updateGlobalShow();
        } else if (TextUtils.equals(id, "search")) {
            searchConfig = globalBean;
        }
    }

    /**
     * Pushes the global style out only in home mode, so category pages never restyle the host.
     */
    private void updateGlobalShow() {
        if (globalConfig != null && TextUtils.isEmpty(cateid)) {
            List<ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean> topMenuDatas = globalConfig.getData();
            ShopHomeInfo.DataBean.ResultBean.GlobalBean.StyleBean styleBean = globalConfig.getStyle();
            if (topMenuDatas != null && topMenuDatas.size() > 0) {
                for (ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean topData : topMenuDatas) {
                    TextUtils.equals("3", topData.getGlobalconfig().getType());
                }
            }

            // Passes the whole global entry; the listener decides what to restyle.
            if (updateGlobalConfig != null) {
                updateGlobalConfig.updateGlobalStyle(globalConfig);
            }


        }
    }

    private void updateMenuStyle(ShopHomeInfo.DataBean.ResultBean.GlobalBean.StyleBean topMenuDescBean) {
        if (updateGlobalConfig != null) {
            updateGlobalConfig.updateMenuStyle(topMenuDescBean);
        }

    }

    /**
     * Each getter returns the last captured entry, which is null until a home response has
     * included it.
     */
    public ShopHomeInfo.DataBean.ResultBean.GlobalBean getTopMenuConfig() {
        return topMenuConfig;
    }

    public ShopHomeInfo.DataBean.ResultBean.GlobalBean getGlobalConfig() {
        return globalConfig;
    }

    public ShopHomeInfo.DataBean.ResultBean.GlobalBean getSearchConfig() {
        return searchConfig;
    }

    /**
     * Adapter item taps that carry a URL are routed through ShopUtil with the host activity.
     */
    @Override
    public void showFunctionClick(String url) {
        ShopUtil.shopJumpByUrl(mActivity, url);
    }


    /**
     * Receives the pull-down distance forwarded from the refresh layout in initListener.
     */
    protected UpdateContentMoveListener updateContentMoveListener;

    /**
     * May be set at any time; movement events before it is set are dropped.
     */
    public void setUpdateContentMoveListener(UpdateContentMoveListener listener) {
        this.updateContentMoveListener = listener;
    }

    /**
     * 改变内容区域的top
     */
    public interface UpdateContentMoveListener {
        void updateContentMove(float toTop);

        void updateTopLayout();

        void pullDownMove(float toTop);
    }

    /**
     * Both error views re-run the full module request, not just the failed page.
     */
    @Override
    public void onRetryClick() {
        reSetRequest();
    }

    @Override
    public void onServerErrorClick() {
        reSetRequest();
    }

    /**
     * Runs requestShopHomeData without the one-second delay, showing the loading view unless a
     * refresh flag is pending.
     */
    public void reSetRequest() {
        requestShopHomeData();
    }

    public void updatePullDownRefresh(boolean isEnable) {

    }

    /**
     * Reacts to the content's scroll offset y. The first call records the starting position and
     * height of the oval and background views; later calls reuse them, so it must first run after
     * layout.
     */
    public void updateToTopY(int y) {
        LogUtil2.logInfoWithTag(TAG, "当前cateid=" + cateid + " topY=" + y);
        // Recorded once per fragment instance; a view resized later keeps the first measurements.
        if (!isInit) {
            ovalOriginY = ovalView.getY();
            ovalHeight = ovalView.getHeight();
            LogUtil2.logInfoWithTag(TAG, "开始y:" + ovalOriginY);
            LogUtil2.logInfoWithTag(TAG, "高度:" + ovalHeight);


            topImgOriginY = topBackgroundIv.getY();
            topImgHeight = topBackgroundIv.getHeight();

            isInit = true;
        }

        //只考虑图片，不做渐变，直接隐藏
        if (y < topImgHeight) {
            // While y is below the image height, the image is moved up by y; for example, origin
            // 0, height 300 and y 120 give setY(-120).
            topBackgroundIv.setVisibility(View.INVISIBLE);
            topBackgroundIv.setY(topImgOriginY - y);
        } else {
            topBackgroundIv.setVisibility(View.INVISIBLE);
        }


        // The offset goes to HomeActivity or ShopHomeActivity according to the host type; any
        // other host receives nothing.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.updateToTopY(y);
        } else if (activity != null && activity instanceof ShopHomeActivity) {
            ShopHomeActivity shopHomeActivity = (ShopHomeActivity) activity;
            shopHomeActivity.updateToTopY(y);
        }
    }


    public int getToTopY() {
        return toTopY;
    }

    public void setLinkUrl(String linkUrl) {
        this.mLinkUrl = linkUrl;
    }

    /**
     * Must be called before the module response is parsed for "videogroup" rows to skip their own
     * request.
     */
    public void setPurchaseTabResult(PurchaseTabResult result) {
        mPurchaseTabResult = result;
    }

    /**
     * Read when initdata and loadData run, so set it before they do to select category mode.
     */
    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    /**
     * Stored and returned by getColorStr; changeTopColor takes its own argument instead.
     */
    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public String getColorStr() {
        return colorStr;
    }

    @Override
    public void sortTitleClick(int position) {

    }

    public void setFragmentScrollListener(IShopHomeFragmentScrollListener listener) {
        fragmentScrollListener = listener;
    }

    /**
     * Recoloured by changeTopColor and measured on the first updateToTopY call.
     */
    @BindView(R.id.oval)
    View ovalView;

    /**
     * Hidden in category mode by initdata and moved by updateToTopY.
     */
    @BindView(R.id.top_background_iv)
    ImageView topBackgroundIv;

    /**
     * Handles web-view URLs raised through the adapter's item listener. Only a non-empty URL with
     * a HomeActivity host is forwarded; anything else is ignored.
     */
    @Override
    public void webviewLoadUrl(String url) {

        if (!TextUtils.isEmpty(url)) {
            if (mActivity != null) {
                if (mActivity instanceof HomeActivity) {
                    HomeActivity homeActivity = (HomeActivity) mActivity;
                    homeActivity.webviewLoadUrl(url);
                }
            }
        }
    }

    /**
     * Replaces the oval's background with a new filled oval in the given colour. Color.parseColor
     * accepts forms such as "#FF5500" and throws IllegalArgumentException for a string it cannot
     * parse.
     */
    public void changeTopColor(String colorStr) {
        OvalShape ovalShape = new OvalShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
        // FILL_AND_STROKE paints both the oval's interior and its outline in the same colour.
        shapeDrawable.getPaint().setColor(Color.parseColor(colorStr));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        ovalView.setBackgroundDrawable(shapeDrawable);
    }
}

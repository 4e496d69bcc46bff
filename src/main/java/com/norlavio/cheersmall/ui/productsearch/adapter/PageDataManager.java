/*
 * Keeps one paged product list that the search screens share, and fills it from the goods-list
 * request. A caller first attaches a PageAdapter with setPagesAdapter. It then resets the query
 * with setPagesCondition, setCouponPagesCondition or setMerchPagesCondition, picks the request
 * kind with setSearchType and loads the first page with searchPageData; each later searchPageData
 * call fetches the next page. Every reply appends to allData, the same list the adapter was given,
 * and bindData then updates the adapter's footer and refreshes it. The three request paths share
 * isSearching and searchGeneration, so one request runs at a time and replies to a replaced query
 * are dropped.
 */
package com.norlavio.cheersmall.ui.productsearch.adapter;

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
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageDataManager {

    /**
     * Created by the first getInstance call and reused after that; the context passed on that
     * first call is kept, and later contexts are ignored.
     */
    private static PageDataManager instance;
    private final String TAG = PageDataManager.class.getSimpleName();
    /**
     * Footer states passed to PageAdapter.showFootView: more pages may follow, the last page was
     * reached, or the request failed.
     */
    public static final int TYPE_PAGE_MORE = 1;
    public static final int TYPE_PAGE_LAST = 2;
    public static final int TYPE_PAGE_ERROR = 3;
    /**
     * 1-based number of the next page to request; a successful non-empty reply advances it, and
     * each condition setter puts it back to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total page count parsed from the totalpage of the last non-empty reply; page is compared
     * with it to decide whether more can be loaded.
     */
    private int sumPageCnt = 1;
    /**
     * Holds every page fetched for the current query; setPagesAdapter hands this same reference to
     * the adapter, and the condition setters clear it.
     */
    private List<TBKProductData> allData = new ArrayList<>();
    private Context context;
    private PageAdapter adapter;
    private int pageType =TYPE_PAGE_MORE;
    private String condition_cate;
    private String condition_groupid;
    private String condition_keywords;

    private String condition_order;
    private String condition_by;
    private String condition_merchid;
    private String condition_couponid;
    /**
     * Chooses the request in searchPageData: 0 for the general search, 1 for coupon id, 2 for
     * merchant number; any other value sends nothing.
     */
    private int searchType = 0;
    private OnSearchListener listener;
    private StateView mStateView;
    /**
     * Set by searchPageData and cleared when a reply is handled or the conditions are reset, so
     * repeated load-more triggers while a page is in flight are ignored.
     */
    boolean isSearching = false;
    /**
     * Each condition reset increments this. Every request captures the value, and its callbacks
     * return early once it no longer matches, so a slow reply to an old query cannot write into
     * the new list.
     */
    private int searchGeneration = 0;

    /**
     * True for the first load of a query; only then does an empty reply report onSucess(0) to the
     * listener.
     */
    boolean isFristSearch = false;
    /**
     * Hint texts that setPagesAdapter shows through updateHintText when promptStr is not empty;
     * searchPageData and the resets blank both.
     */
    String promptStr;

    String prompttexttwo;

    public static PageDataManager getInstance(Context context){

        if (instance == null) {
            instance = new PageDataManager();
            instance.allData =new ArrayList<>();
            instance.context = context;
        }
        return instance;
    }

    /**
     * Sets the footer state and hands allData to the adapter at once, but posts
     * notifyDataSetChanged 200 ms later through a Handler on the calling thread's Looper, so this
     * must run on a thread that has one.
     */
    private void bindData(int pageType){
        this.pageType = pageType;
        adapter.showFootView(this.pageType);
        adapter.setDatas(allData);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        },200);
    }
    /**
     * General search: puts category, group id and keywords into the query only when they are
     * non-empty, always adds token, sort order and paging, and appends the reply to allData.
     */
    private void getProductSearchList(){

        HashMap<String, String> map = new HashMap<>();
        if (condition_cate != null && condition_cate.length()>0){

            map.put("cate",condition_cate);
        }
        if (condition_groupid != null && condition_groupid.length()>0){

            map.put("groupid",condition_groupid);
        }
        if (condition_keywords != null && condition_keywords.length()>0){

            map.put("keywords",condition_keywords);
        }

        map.put("token", Utils.getToken());
        map.put("order",condition_order);
        map.put("by",condition_by);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        RequestBuilder<ProductSearchInfo> builder = ParamsApi.getGoodsList(map);
        // Captured so the callbacks can tell whether the conditions were reset while this request
        // was in flight.
        final int generation = searchGeneration;
        if (builder != null) {
            builder.execute(new ResponseCallback<ProductSearchInfo>() {
                @Override
                public void onRequestFailure(String msgCode, String errorMsg) {
                    // A failure shows the error footer without advancing page, so the next
                    // searchPageData call asks for the same page again.
                    if (generation != searchGeneration) return;
                    isSearching = false;
                    bindData(TYPE_PAGE_ERROR);
                }

                @Override
                public void onRequestSuccess(ProductSearchInfo productSearchInfo, String result) {
                    if (generation != searchGeneration) return;
                    if (productSearchInfo != null && productSearchInfo.isSuccess()) {
                        LogUtil2.logInfoWithTag("getProductSearchList","page："+page);
                        // A reply for the first page replaces whatever the list held.
                        if (page == 1){
                            allData.clear();
                            promptStr = "";
                            prompttexttwo = "";
                        }
                        if (productSearchInfo.getData()!=null &&productSearchInfo.getData().getResult().getList()!=null && productSearchInfo.getData().getResult().getList().size() > 0){
                            LogUtil2.logInfoWithTag("getProductSearchList","服务返回个数："+productSearchInfo.getData().getResult().getList().size());
                            allData.addAll(productSearchInfo.getData().getResult().getList());
                            sumPageCnt = Integer.parseInt(productSearchInfo.getData().getResult().getResult().getTotalpage());
                            // Example with totalpage 3: the replies for pages 1 and 2 bind MORE,
                            // move page to 2 and then 3, and keep load-more on; the reply for page
                            // 3 binds MORE, moves page to 4, and because 4 > 3 turns load-more off
                            // and binds LAST. If page is already past the total, the rows are
                            // still appended but only LAST is shown.
                            if (page <=sumPageCnt){
                                bindData(TYPE_PAGE_MORE);
                                page++;
                                if (listener != null){
                                    // The listener gets the running total of rows, not the size of
                                    // this page.
                                    listener.onSucess(allData.size());
                                }
                                if (page <=sumPageCnt){
                                    adapter.setCanLoadMore(true);
                                }else {
                                    adapter.setCanLoadMore(false);
                                    bindData(TYPE_PAGE_LAST);
                                }
                            }else {
                                adapter.setCanLoadMore(false);
                                bindData(TYPE_PAGE_LAST);
                            }
                        }else {
                            // An empty page ends paging for this query.
                            LogUtil2.logInfoWithTag("getProductSearchList","服务返回个数：0");
                            bindData(TYPE_PAGE_LAST);
                            adapter.setCanLoadMore(false);
                            if (isFristSearch){
                                if (listener != null){
                                    listener.onSucess(0);
                                }
                            }
                        }
                        // Cleared once the response has been handled, so searchPageData
                        // accepts the next call.
                        isSearching = false;
                    } else {
                        // A null reply only clears the busy flag; a reply whose isSuccess is false
                        // also shows its msg as a toast and passes it to onFailed.
                        isSearching = false;
                        if (productSearchInfo != null && !productSearchInfo.isSuccess()) {
                            String msg = productSearchInfo.getMsg();
                            ToastUtils.showToast(msg);
                            if (listener != null){
                                listener.onFailed(msg);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Coupon search: same paging as getProductSearchList, but the query carries only the coupon
     * id, token, sort order and paging. It does not clear allData on page 1, because
     * setCouponPagesCondition empties the list before the first request; an empty reply sets the
     * LAST footer without changing load-more.
     */
    private void getProductSearchListByCouponid(){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("couponid",condition_couponid);
        map.put("order",condition_order);
        map.put("by",condition_by);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        RequestBuilder<ProductSearchInfo> builder = ParamsApi.getGoodsList(map);
        final int generation = searchGeneration;
        builder.execute(new ResponseCallback<ProductSearchInfo>() {
            @Override
            public void onRequestFailure(String msgCode, String errorMsg) {
                if (generation != searchGeneration) return;
                isSearching = false;
                bindData(TYPE_PAGE_ERROR);
            }

            @Override
            public void onRequestSuccess(ProductSearchInfo productSearchInfo, String result) {
                if (generation != searchGeneration) return;
                if (productSearchInfo != null && productSearchInfo.isSuccess()) {
                    isSearching = false;
                    if (productSearchInfo.getData()!=null &&productSearchInfo.getData().getResult().getList()!=null && productSearchInfo.getData().getResult().getList().size() > 0){
                        allData.addAll(productSearchInfo.getData().getResult().getList());
                        sumPageCnt = Integer.parseInt(productSearchInfo.getData().getResult().getResult().getTotalpage());
                        if (page <=sumPageCnt){
                            bindData(TYPE_PAGE_MORE);
                            page++;
                            if (listener != null){
                                listener.onSucess(allData.size());
                            }
                            if (page <=sumPageCnt){
                                adapter.setCanLoadMore(true);
                            }else {
                                adapter.setCanLoadMore(false);
                                bindData(TYPE_PAGE_LAST);
                            }
                        }else {
                            adapter.setCanLoadMore(false);
                            bindData(TYPE_PAGE_LAST);
                        }
                    }else {
                        bindData(TYPE_PAGE_LAST);
                        if (isFristSearch){
                            if (listener != null){
                                listener.onSucess(0);
                            }
                        }
                    }
                } else {
                    isSearching = false;
                    if (productSearchInfo != null && !productSearchInfo.isSuccess()) {
                        String msg = productSearchInfo.getMsg();
                        ToastUtils.showToast(msg);
                        if (listener != null){
                            listener.onFailed(msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * Merchant search sends the merchant id under the key merchno. A reply counts as success when
     * its status equals 1, and the StateView from setStateView is switched to content on each
     * reply that gets past the generation check and to retry on failure.
     */
    private void getProductSearchListByMerchid(){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("merchno",condition_merchid);
        map.put("order",condition_order);
        map.put("by",condition_by);
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));

        RequestBuilder<ProductSearchInfo> builder = ParamsApi.getGoodsList(map);
        final int generation = searchGeneration;
        if (builder != null) {
            builder.execute(new ResponseCallback<ProductSearchInfo>() {
                @Override
                public void onRequestFailure(String msgCode, String errorMsg) {
                    if (generation != searchGeneration) return;
                    isSearching = false;
                    bindData(TYPE_PAGE_ERROR);
                    // Both branches show retry; the server-error toast is added only when the
                    // network is connected.
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                    }else {
                        mStateView.showRetry();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                }

                @Override
                public void onRequestSuccess(ProductSearchInfo productSearchInfo, String result) {
                    if (generation != searchGeneration) return;

                    if (mStateView != null) {
                        mStateView.showContent();
                    }
                    isSearching = false;
                    if (productSearchInfo != null && TextUtils.equals( String.valueOf(productSearchInfo.getStatus()),"1")) {
                        isSearching = false;
                        // A matching status with an empty list leaves the footer and load-more as
                        // they were and does not call the listener.
                        if (productSearchInfo.getData()!=null && productSearchInfo.getData().getResult().getList()!=null && productSearchInfo.getData().getResult().getList().size() > 0){
                            allData.addAll(productSearchInfo.getData().getResult().getList());
                            sumPageCnt = Integer.parseInt(productSearchInfo.getData().getResult().getResult().getTotalpage());
                            if (page <=sumPageCnt){
                                bindData(TYPE_PAGE_MORE);
                                page++;
                                if (listener != null){
                                    listener.onSucess(allData.size());
                                }
                                if (page <=sumPageCnt){
                                    adapter.setCanLoadMore(true);
                                }else {
                                    adapter.setCanLoadMore(false);
                                    bindData(TYPE_PAGE_LAST);
                                }
                            }else {
                                adapter.setCanLoadMore(false);
                                bindData(TYPE_PAGE_LAST);
                            }
                        }
                    }
                    // Runs for every reply: a non-empty msg is shown as a toast whenever isSuccess
                    // is false, and this path never calls onFailed.
                    if (productSearchInfo!=null){
                        String msg = productSearchInfo.getMsg();
                        if (!TextUtils.isEmpty(msg) && !productSearchInfo.isSuccess()) {
                                ToastUtils.showToast(msg);
                        }
                    }
                }

            });
        }
    }

    /**
     * Returns the list itself, so callers see rows added by later pages.
     */
    public List<TBKProductData> getAllData(){
        return allData;
    }

    /**
     * Starts the request for the current page unless one is already running; with mIsFristSearch
     * true, an empty reply is reported as onSucess(0).
     */
    public void searchPageData(boolean mIsFristSearch){
        if (isSearching){
            return;
        }
        isSearching = true;
        isFristSearch = mIsFristSearch;
        promptStr = "";
        prompttexttwo = "";
        if (searchType == 0) {
            getProductSearchList();
        }else if (searchType == 1){
            getProductSearchListByCouponid();
        }else if (searchType == 2){
            getProductSearchListByMerchid();
        }
    }

    /**
     * Resets the list for a new general search and stores its conditions. setPagesAdapter must
     * have run first, because the adapter is told to remove the old rows. Returns the singleton so
     * setSearchType and searchPageData can be chained.
     */
    public PageDataManager setPagesCondition(String cate,String groupid,String keywords,String order,String by){
        isSearching = false;
        // Makes the callbacks of any request still in flight ignore their reply.
        searchGeneration++;

        // Reports the removal while allData still has its old size, before it is cleared.
        adapter.notifyItemRangeRemoved(0, allData.size());
        adapter.resetFootView();
        allData.clear();
        promptStr = "";
        prompttexttwo = "";
        page = 1;
        pageType =TYPE_PAGE_MORE;
        adapter.showFootView(pageType);
        this.condition_cate  = cate;
        this.condition_groupid = groupid;
        this.condition_keywords = keywords;

        this.condition_order = order;
        this.condition_by = by;

        return instance;
    }

    /**
     * Same reset as setPagesCondition for a coupon search; category, group and keyword keep their
     * old values, but only the general search sends them.
     */
    public PageDataManager setCouponPagesCondition(String couponid,String order,String by){
        isSearching = false;
        searchGeneration++;

        adapter.notifyItemRangeRemoved(0, allData.size());
        adapter.resetFootView();
        allData.clear();
        promptStr = "";
        prompttexttwo = "";
        page = 1;
        pageType =TYPE_PAGE_MORE;
        adapter.showFootView(pageType);

        this.condition_couponid = couponid;
        this.condition_order = order;
        this.condition_by = by;

        return instance;
    }

    public PageDataManager setMerchPagesCondition(String merchid,String order,String by){
        // The list is reset as for a coupon search; the coupon id stays as it was.
        this.condition_merchid = merchid;
        return setCouponPagesCondition(condition_couponid, order, by);
    }

    /**
     * Gives the adapter the shared list and a MORE footer; callers register each newly built
     * adapter here so later pages reach the one on screen.
     */
    public PageDataManager setPagesAdapter(PageAdapter adapter){

        this.adapter = adapter;
        adapter.setDatas(allData);
        adapter.showFootView(TYPE_PAGE_MORE);
        if (adapter !=null && !TextUtils.isEmpty(promptStr)){
            adapter.updateHintText(promptStr,prompttexttwo);
            LogUtil2.logInfoWithTag(TAG,"没有数据显示提示信息");
        }
        return instance;
    }

    /**
     * Takes 0, 1 or 2 as read by searchPageData; the type stays in force for the later load-more
     * calls.
     */
    public PageDataManager setSearchType(int type){

        this.searchType = type;
        return instance;
    }

    public void setOnSearchListener(OnSearchListener listener){
        this.listener = listener;
    }

    /**
     * onSucess receives the total number of rows loaded so far; onFailed receives the server's
     * message when a reply reports failure.
     */
    public interface OnSearchListener {

        void onSucess(int count);

        void onFailed(String msg);

    }

    /**
     * Only the merchant search uses the StateView.
     */
    public PageDataManager setStateView(StateView stateView) {
        this.mStateView = stateView;
        return instance;
    }
}

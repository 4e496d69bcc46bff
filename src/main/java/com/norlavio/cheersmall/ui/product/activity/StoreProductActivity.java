/*
 * Shows one merchant's products as a paged list that can be sorted four ways: default, by sales,
 * or by price rising or falling. initData finds the merchant id in the intent, builds the list
 * through init, and then selectCondition sends the first request. Each reply adds product rows
 * ahead of a single shared footer row. The footer's type (more, last or error) tells the adapter
 * what to draw, and the adapter's refresh listener asks for the next page. A generation counter
 * makes replies from before a sort change be ignored. When scrolling stops, the ids of the product
 * rows on screen are reported as an exposure event.
 */
package com.norlavio.cheersmall.ui.product.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.productsearch.adapter.SearchResultContentAdapter;
import com.norlavio.cheersmall.ui.productsearch.entity.ProductSearchInfo;
import com.norlavio.cheersmall.ui.productsearch.entity.SearchResultData;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the StateView retry listener so that a retry sends the request again for the current
 * page and sort.
 */
public class StoreProductActivity extends BaseActivity implements StateView.OnRetryClickListener {


    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;
    @BindView(R.id.tv_condition_default)
    TextView tv_condition_default;
    @BindView(R.id.tv_condition_sales)
    TextView tv_condition_sales;
    @BindView(R.id.ll_condition_price)
    LinearLayout ll_condition_price;
    @BindView(R.id.tv_condition_price)
    TextView tv_condition_price;
    @BindView(R.id.iv_condition_price)
    ImageView iv_condition_price;
    @BindView(R.id.title)
    TextView titleTv;

    @BindView(R.id.rl_merchant_info)
    RelativeLayout rl_merchant_info;
    @BindView(R.id.qiv_logo)
    QMUIRadiusImageView qiv_logo;
    @BindView(R.id.tv_merchname)
    TextView tv_merchname;
    @BindView(R.id.tv_merchinfo)
    TextView tv_merchinfo;


    /**
     * Sort codes kept in searchCondition; getCheerProductSearchList turns each one into the
     * "order" and "by" request values.
     */
    private final int TYPE_CONDITION_DEFAULT = 1;
    private final int TYPE_CONDITION_SALES = 2;
    private final int TYPE_CONDITION_PRICE_ASC = 3;
    private final int TYPE_CONDITION_PRICE_DESC = 4;

    private int searchCondition = TYPE_CONDITION_DEFAULT;// 排序方式
    /**
     * Sent as "merchno". It comes from the "id" extra, or from the URI's merch_id when one is
     * given, and is null when neither is present.
     */
    private String condition_merch_id = "";
    /**
     * Total page count. init sets it to 1, and only a page-1 reply with rows replaces it with the
     * server's totalpage.
     */
    private int sumPageCnt;//总页数
    LinearLayoutManager linearLayoutManager;
    /**
     * 1-based number of the next page to request. It moves up only after a successful reply that
     * has rows, so a failed page is asked for again.
     */
    private int page;
    private List<SearchResultData> searchDatas = new ArrayList<>();
    /**
     * One instance for the whole screen. It is taken out before rows are added and put back last,
     * so the list holds at most one footer and keeps it at the end.
     */
    SearchResultData footProduct;//底部加载布局对象
    private SearchResultContentAdapter searchResultContentAdapter;
    /**
     * True while a request is in flight. Scroll loads and retry return early while it is set. A
     * condition change starts a new request and the older reply is ignored.
     */
    private boolean isRequesting = false;
    /**
     * selectCondition raises this. Each request keeps the value it started with, and its callbacks
     * do nothing once the two differ.
     */
    private int requestGeneration;
    /**
     * Jump link from the latest merchant info. A tap on tv_merchinfo opens it in
     * MallWebViewActivity when it is not empty.
     */
    private String merchantJumpUrl;

    @Override
    public void setView() {
        setContentView(R.layout.activity_store_product_layout);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        // The retry listener is set before any request, so StateView retries go to onRetryClick.
        mStateView.setOnRetryClickListener(this);
        // Must run before selectCondition, because the request callbacks use footProduct,
        // searchDatas and the adapter that init creates.
        init();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        condition_merch_id = getIntent().getStringExtra("id");
        // A merch_id query parameter in the launch URI replaces the "id" extra. An absent
        // parameter keeps the extra's value.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("merch_id");
            if (id != null)
                condition_merch_id = id;
        }
        if (mStateView != null) {
            // Loading stays visible until the first callback calls showContent.
            mStateView.showLoading();
        }
        // init already set page to 1, so this first request asks for page 1 with the default sort.
        selectCondition(TYPE_CONDITION_DEFAULT);
    }

    private void getCheerProductSearchList() {
        // Keeps scroll loads and retries from sending a second request for the same page. A sort
        // change clears this flag before it calls here.
        if (isRequesting)
            return;
        // Default sort sends "order" and "by" as empty strings. Both price sorts send "minprice",
        // with "asc" or "desc".
        String sort = "", sortType = "";
        switch (searchCondition) {
            case TYPE_CONDITION_DEFAULT:

                break;
            case TYPE_CONDITION_SALES:
                sort = "sales";
                break;
            case TYPE_CONDITION_PRICE_ASC:
                sortType = "asc";
                sort = "minprice";
                break;
            case TYPE_CONDITION_PRICE_DESC:
                sortType = "desc";
                sort = "minprice";
                break;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("merchno", condition_merch_id);
        params.put("order", sort);
        params.put("by", sortType);
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10. Paging stops on the server's totalpage or on an empty page,
        // not on a short page.
        params.put("pageSize", "10");
        isRequesting = true;
        // The generation is captured before the request starts, so the callbacks can compare it
        // with the current value.
        final int generation = requestGeneration;
        RequestBuilder<ProductSearchInfo> requestBuilder = ParamsApi.getGoodsList(params);
        if (requestBuilder != null) {

            requestBuilder.execute(new ResponseCallback<ProductSearchInfo>() {

                @Override
                public void onRequestFailure(String s, String s1) {
                    // A stale failure returns without clearing isRequesting, because that flag now
                    // belongs to the newer request.
                    if (generation != requestGeneration)
                        return;
                    mStateView.showContent();
                    isRequesting = false;
                    // The footer turns into an error row and is moved to the end of the list. page
                    // stays as it was, so the next load asks for the same page again.
                    footProduct.setType(SearchResultContentAdapter.FOOTER_ERROR);
                    if (searchDatas.contains(footProduct)) {
                        searchDatas.remove(footProduct);
                    }
                    searchDatas.add(footProduct);
                    searchResultContentAdapter.notifyDataSetChanged();

                }

                @Override
                public void onRequestSuccess(ProductSearchInfo info, String s1) {
                    // A stale reply returns here, so rows for the old sort are never mixed into
                    // the list for the new one.
                    if (generation != requestGeneration)
                        return;
                    mStateView.showContent();
                    if (info != null && info.isSuccess()) {
                        LogUtil2.logInfoWithTag(TAG, "page：" + page);
                        LogUtil2.logInfoWithTag(TAG, "result --->" + s1);
                        // The footer is taken out first so that new rows go ahead of it. It is put
                        // back further down.
                        if (searchDatas.contains(footProduct)) {
                            searchDatas.remove(footProduct);
                        }
                        // The merchant header is refreshed on every successful reply that has a
                        // result, and it is hidden when merchant info is missing.
                        if (info.getData() != null && info.getData().getResult() != null) {
                            ProductSearchInfo.DataBean.MerchantInfo merchantInfo = info.getData().getResult().getMerchant_info();
                            if (merchantInfo != null) {
                                rl_merchant_info.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(merchantInfo.getLogo())) {
                                    Glide.with(StoreProductActivity.this).load(merchantInfo.getLogo()).into(qiv_logo);
                                }

                                if (TextUtils.isEmpty(merchantInfo.getMerchname())) {
                                    tv_merchname.setVisibility(View.GONE);
                                } else {
                                    tv_merchname.setVisibility(View.VISIBLE);
                                    tv_merchname.setText(merchantInfo.getMerchname());
                                }
                                merchantJumpUrl = merchantInfo.getJump_url();
                                // The "more info" text is shown only when a jump link exists. The
                                // click handler checks the link again.
                                if (TextUtils.isEmpty(merchantInfo.getJump_url())) {
                                    tv_merchinfo.setVisibility(View.GONE);
                                } else {
                                    tv_merchinfo.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rl_merchant_info.setVisibility(View.GONE);
                            }
                        }
                        // For page 1 the old rows are cleared only once the reply arrives. The
                        // previous sort's list stays on screen until then, and load-more is
                        // switched back on.
                        if (page == 1) {
                            searchDatas.clear();
                            searchResultContentAdapter.setSearched(false);
                            searchResultContentAdapter.setCanLoadMore(true);
                            searchResultContentAdapter.notifyDataSetChanged();
                        }
                        if (info.getData() != null && info.getData().getResult().getList() != null && info.getData().getResult().getList().size() > 0) {
                            LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：" + info.getData().getResult().getList().size());
                            for (TBKProductData tbkProductData : info.getData().getResult().getList()) {
                                SearchResultData searchResultData = new SearchResultData();
                                searchResultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                searchResultData.setTbkProductData(tbkProductData);
                                searchDatas.add(searchResultData);
                            }
                            if (page == 1) {
                                // With totalpage "3", the page-1 reply moves page to 2 and the
                                // page-2 reply moves it to 3. The page-3 reply moves it to 4,
                                // which is past 3, so the footer becomes FOOTER_LAST and load-more is
                                // switched off. With totalpage "1", the first reply already ends
                                // paging.
                                sumPageCnt = Integer.parseInt(info.getData().getResult().getResult().getTotalpage());
                            }
                            LogUtil2.logInfoWithTag(TAG, "总页数：" + sumPageCnt);
                            // Once page has passed sumPageCnt, any further reply with rows only
                            // adds those rows and marks the footer as last.
                            if (page <= sumPageCnt) {
                                footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
                                page++;
                                if (page > sumPageCnt) {
                                    footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                    searchResultContentAdapter.setCanLoadMore(false);
                                }
                            } else {
                                footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                searchResultContentAdapter.setCanLoadMore(false);
                            }
                        } else {
                            // A reply with no rows ends paging, even when totalpage said more
                            // pages would follow.
                            footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                        }
                        // The footer goes back on as the last row on every successful path, with
                        // its type set by the branch above.
                        searchDatas.add(footProduct);
                        searchResultContentAdapter.notifyDataSetChanged();
                    } else if (info != null && !info.isSuccess()) {
                        // A reply the server marks unsuccessful only shows its message. The list
                        // and the footer stay as they were.
                        ToastUtils.showToast(info.getMsg());
                    }
                    // Cleared here as well when info is null, so the next scroll or retry can send
                    // a request again.
                    isRequesting = false;
                }
            });
        }
    }

    @Override
    public void setListener() {
        rv_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only when scrolling comes to rest, not for each scroll
                // step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        int firstVisibleItemPosition = -1, lastVisibleItemPosition = -1;
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // With any other layout manager both positions stay -1, so onScrollIdle
                        // does nothing.
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        }
                        LogUtil2.logInfoWithTag("TestScrollChanged",
                                "RecyclerView onScrollStateChanged: VisibleItem -> [" + firstVisibleItemPosition + " , " + lastVisibleItemPosition + "]");
                        onScrollIdle(recyclerView, firstVisibleItemPosition, lastVisibleItemPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void onScrollIdle(RecyclerView recyclerView, int firstVisibleItemPosition, int lastVisibleItemPosition) {
        // The guard skips -1 positions and inverted ranges, such as an empty list.
        if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition >= 0 && lastVisibleItemPosition >= firstVisibleItemPosition) {
            try {
                SearchResultContentAdapter adapter = (SearchResultContentAdapter) recyclerView.getAdapter();
                List<SearchResultData> list = adapter.getDatas();
                // Leaves if the visible range reaches past the adapter's data, which can happen
                // while the list is being replaced.
                if (list == null || list.size() <= firstVisibleItemPosition || list.size() <= lastVisibleItemPosition) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    SearchResultData data = list.get(i);
                    // Only CHEER_PROD_ITEM rows carry a TBKProductData. The footer and any other row types
                    // are skipped.
                    if (data.getType() == SearchResultContentAdapter.CHEER_PROD_ITEM) {
                        // Ids are joined with commas. For example, visible products 11 and 12 with
                        // the footer between them give "11,12".
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(data.getTbkProductData().getProductid());
                    }
                }
                // No event is sent when only the footer or other non-product rows are on screen.
                if (stringBuilder.length() > 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("active_info", stringBuilder);
                    // pageClass is the name that BaseActivity.getClassChineseName returns for this
                    // class's simple name.
                    params.put("pageClass", BaseActivity.getClassChineseName(getClass().getSimpleName()));
                    Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL, JSON.toJSONString(params));

                    LogUtil2.logInfoWithTag("TestScrollChanged-->", JSON.toJSONString(params));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void init() {
        // Paging starts at page 1 with one assumed page, until the first reply gives the real
        // total.
        page = 1;
        sumPageCnt = 1;
        searchDatas.clear();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product_list.setLayoutManager(linearLayoutManager);
        searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_LIST);
        searchResultContentAdapter.setGridFootviewFullRow(rv_product_list);
        // A FOOTER_MORE footer is the only row before the first reply arrives.
        footProduct = new SearchResultData();
        footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
        searchDatas.add(footProduct);
        searchResultContentAdapter.setDatas(searchDatas);
        // The adapter calls this when it wants the next page. The isRequesting check here and in
        // getCheerProductSearchList keeps it to one request at a time.
        searchResultContentAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
            @Override
            public void updateRefresh() {
                if (!isRequesting) {
                    getCheerProductSearchList();
                }
            }
        });
        rv_product_list.setAdapter(searchResultContentAdapter);
    }

    @OnClick({R.id.iv_back, R.id.tv_condition_default, R.id.tv_condition_sales, R.id.ll_condition_price, R.id.tv_merchinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_condition_default:
                // Fast repeat taps are ignored, so a double tap does not restart the request
                // twice.
                if (!Utils.isFastDoubleClick()) {
                    // page must go back to 1 before selectCondition, so the new request asks for
                    // the first page and its reply clears the old rows.
                    page = 1;
                    selectCondition(TYPE_CONDITION_DEFAULT);
                }
                break;
            case R.id.tv_condition_sales:
                if (!Utils.isFastDoubleClick()) {
                    page = 1;
                    selectCondition(TYPE_CONDITION_SALES);
                }
                break;
            case R.id.ll_condition_price:
                if (!Utils.isFastDoubleClick()) {
                    // The price tab switches between ascending and descending. The first tap, or a
                    // tap while descending, picks ascending; a tap while ascending picks
                    // descending.
                    int left = TYPE_CONDITION_PRICE_ASC;
                    if (searchCondition == TYPE_CONDITION_PRICE_ASC) {
                        left = TYPE_CONDITION_PRICE_DESC;
                    }
                    page = 1;
                    selectCondition(left);
                }
                break;
            case R.id.tv_merchinfo:
                if (!TextUtils.isEmpty(merchantJumpUrl)) {
                    Intent intent = new Intent(this, MallWebViewActivity.class);
                    intent.putExtra("web_url", merchantJumpUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Marks the chosen tab in the darker color and sets the price arrow for the price direction.
     * It then starts a fresh request that replaces any request still in flight.
     */
    private void selectCondition(int condition) {
        int textColor_unSelected = Color.parseColor("#999999");
        int textColor_selected = Color.parseColor("#333333");
        searchCondition = condition;
        tv_condition_default.setTextColor(textColor_unSelected);
        tv_condition_sales.setTextColor(textColor_unSelected);
        tv_condition_price.setTextColor(textColor_unSelected);
        iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down);
        if (condition == TYPE_CONDITION_DEFAULT) {
            tv_condition_default.setTextColor(textColor_selected);
        } else if (condition == TYPE_CONDITION_SALES) {
            tv_condition_sales.setTextColor(textColor_selected);
        } else if (condition == TYPE_CONDITION_PRICE_ASC) {
            tv_condition_price.setTextColor(textColor_selected);
            iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down_onlight);
        } else if (condition == TYPE_CONDITION_PRICE_DESC) {
            tv_condition_price.setTextColor(textColor_selected);
            iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down_donwlight);
        }
        // The generation is raised before the flag is cleared, so the older reply is ignored and
        // this request is not blocked by it.
        requestGeneration++;
        isRequesting = false;
        getCheerProductSearchList();
    }

    @Override
    public void onRetryClick() {
        getCheerProductSearchList();
    }
}

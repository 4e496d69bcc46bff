/*
 * Shows one category's products in a RecyclerView, sorted by default, by sales or by price, and
 * loads them page by page from ParamsApi.getGoodsList. initdata builds the layout manager and the
 * adapter, then makes the first request. Each response fills searchDatas, the list the adapter
 * displays. One shared footer row, footProduct, is always kept last and shows whether more pages
 * exist. The adapter's refresh listener asks for the next page. The fields page, sumPageCnt and
 * isRequesting stop requests from overlapping and stop them after the last page. When scrolling
 * stops, the visible product ids are sent as an exposure report.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.productsearch.adapter.SearchResultContentAdapter;
import com.norlavio.cheersmall.ui.productsearch.entity.ProductSearchInfo;
import com.norlavio.cheersmall.ui.productsearch.entity.SearchResultData;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CateSearchResultFragment extends BaseFragment {


    @BindView(R.id.content_rv)
    RecyclerView rvProductList;
    /**
     * Created again by each call to init; it shares the searchDatas list through setDatas.
     */
    private SearchResultContentAdapter searchResultContentAdapter;
    /**
     * The single footer row. Its type (FOOTER_MORE, FOOTER_LAST or FOOTER_ERROR) is changed in
     * place and it is re-added at the end after each response.
     */
    SearchResultData footProduct;


    /**
     * Sent as pageSize on every request.
     */
    private int pageSize = 10;
    /**
     * The 1-based number of the next page to request. It is reset to 1 by init and by each sort
     * tab click.
     */
    private int page = 1;
    /**
     * The total page count, taken from the first page's response. Requests stop once page goes
     * past it.
     */
    private int sumPageCnt = 1;

    private GridLayoutManager gridLayoutManager;

    private LinearLayoutManager linearLayoutManager;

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
    @BindView(R.id.tv_tip_no_data)
    TextView tv_tip_no_data;
    private final int TYPE_CONDITION_DEFAULT = 1;//排序：默认
    private final int TYPE_CONDITION_SALES = 2;//排序：销量
    private final int TYPE_CONDITION_PRICE_ASC = 3;//排序：价格从低到高
    private final int TYPE_CONDITION_PRICE_DESC = 4;//排序：价格从高到低
    /**
     * Chooses the order and by values in getProductSearchList. It is set only through
     * selectCondition.
     */
    private int searchCondition = TYPE_CONDITION_DEFAULT;//默认
    private String condition_cate = "";//分类筛选
    private String condition_groupid = "";//分组筛选
    private String condition_keywords = "";//商品筛选

    /**
     * True from just before a request is sent until its callback finishes. While it is true, sort
     * clicks and adapter refreshes do nothing.
     */
    private boolean isRequesting = false;
    private String mCateName;

    /**
     * Requests the page held in page, using the current sort and filters. It returns at once if a
     * request is in flight or the last page has already been loaded.
     */
    private void getProductSearchList() {
        if (isRequesting) {
            return;
        }
        if (page > sumPageCnt) {
            return;
        }
        String order = "";
        String by = "";
        // Default sort sends empty order and by. Sales sends order "sales" with empty by. Both
        // price sorts send "minprice" with "asc" or "desc".
        if (searchCondition == TYPE_CONDITION_DEFAULT) {
            order = "";
        } else if (searchCondition == TYPE_CONDITION_SALES) {
            order = "sales";
        } else if (searchCondition == TYPE_CONDITION_PRICE_ASC) {
            order = "minprice";
            by = "asc";
        } else if (searchCondition == TYPE_CONDITION_PRICE_DESC) {
            order = "minprice";
            by = "desc";
        } else {
            order = "";
        }


        Map<String, String> params = new HashMap<>();
        // The cate, groupid and keywords filters are sent only when they are non-empty. order, by,
        // page, pageSize and token are always sent, even when empty.
        if (null != condition_cate && condition_cate.length() > 0)
            params.put("cate", condition_cate);
        if (null != condition_groupid && condition_groupid.length() > 0)
            params.put("groupid", condition_groupid);
        if (null != condition_keywords && condition_keywords.length() > 0)
            params.put("keywords", condition_keywords);
        params.put("token", Utils.getToken());
        params.put("order", order);
        params.put("by", by);
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("token");
        LogUtil2.logInfoWithTag(TAG, "分类搜索请求参数：" + logParams.toString());

        // Set before execute, so a refresh fired while the call is running is ignored by the guard
        // at the top.
        isRequesting = true;
        RequestBuilder<ProductSearchInfo> requestBuilder = ParamsApi.getGoodsList(params);
        // If the builder is null, nothing is sent.
        if (requestBuilder != null)
            requestBuilder.execute(new ResponseCallback<ProductSearchInfo>() {

                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    // On failure the footer gets FOOTER_ERROR and is moved to the end. Removing it first
                    // keeps exactly one footer in the list.
                    isRequesting = false;
                    footProduct.setType(SearchResultContentAdapter.FOOTER_ERROR);
                    if (searchDatas.contains(footProduct)) {
                        searchDatas.remove(footProduct);
                    }
                    searchDatas.add(footProduct);
                    searchResultContentAdapter.notifyDataSetChanged();

                }

                @Override
                public void onRequestSuccess(ProductSearchInfo result1, String result) {

                    // A failed result shows the server message as a toast and changes no rows.
                    if (result1 == null || !result1.isSuccess()){
                        if (result1 != null && !result1.isSuccess()){
                            ToastUtils.showToast(result1.getMsg());
                            isRequesting = false;
                        }
                        return;
                    }

                    LogUtil2.logInfoWithTag(TAG, "page：" + page);
                    LogUtil2.logInfoWithTag(TAG, "result --->" + result);
                    // The footer is removed first, so new product rows go before it and it can be
                    // appended once at the end.
                    if (searchDatas.contains(footProduct)) {
                        searchDatas.remove(footProduct);
                    }
                    // Page 1 means a new search or a new sort, so earlier rows are dropped and
                    // load-more is turned back on.
                    if (page == 1) {
                        searchDatas.clear();
                        searchResultContentAdapter.setSearched(false);
                        searchResultContentAdapter.setCanLoadMore(true);

                    }

                    // A null data object, a null list or an empty list all count as no results.
                    if (result1.getData() == null || result1.getData().getResult().getList() == null || result1.getData().getResult().getList().size() <= 0) {
                        LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：0");
                        // An empty page ends paging: the footer gets FOOTER_LAST and load-more is
                        // switched off.
                        footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                        searchResultContentAdapter.setCanLoadMore(false);
                        isRequesting = false;

                    } else {
                        LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：" + result1.getData().getResult().getList().size());
                        for (TBKProductData data : result1.getData().getResult().getList()) {
                            SearchResultData searchInfo = new SearchResultData();
                            // CHEER_PROD_ITEM marks a product row; onScrollIdle reports only rows of this
                            // type.
                            searchInfo.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                            searchInfo.setTbkProductData(data);
                            searchDatas.add(searchInfo);
                        }
                        //获取总页数
                        if (page == 1) {
                            try {
                                // Only page 1 sets the total. "5" gives 5, while "0" or "1" gives
                                // 1. A value that cannot be parsed leaves sumPageCnt unchanged,
                                // which is 1 after init, so paging then stops after this page.
                                int totalPage = Integer.parseInt(result1.getData().getResult().getResult().getTotalpage());
                                if (totalPage > 1) {
                                    sumPageCnt = totalPage;
                                } else {
                                    sumPageCnt = 1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }                    }

                        LogUtil2.logInfoWithTag(TAG, "总页数：" + sumPageCnt);
                        // page advances only after a page has been added. With totalpage 3, the
                        // footer stays FOOTER_MORE after pages 1 and 2. After page 3, page becomes 4,
                        // the footer turns to FOOTER_LAST and load-more stops.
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
                        isRequesting = false;
                    }

                    // This runs on both the empty and the non-empty path, so the footer always
                    // ends up as the last row.
                    searchDatas.add(footProduct);
                    searchResultContentAdapter.notifyDataSetChanged();
                }
            });
    }

    //曝光埋点参数获取
    private String getProductViewExposure(RecyclerView recyclerView) {
        String product = "";
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int last = -1;
            int first = -1;
            if (layoutManager instanceof LinearLayoutManager) {
                first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition(); //第一个可见的item位置
                last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition(); //最后一个可见的item位置
                LogUtil2.logWarn("------->layoutManager" + first + "--" + last);
                // Positions outside allData are skipped, so a range past its end adds nothing.
                for (int i = first; i <= last; i++) {
                    if (allData != null && allData.size() > i) {
                        TBKProductData data = allData.get(i);
                        if (data != null) {
                            product += (data.getProductid() + ",");
                        }
                    }
                }
            }
            if (product.contains(","))
                product = product.substring(0, product.length() - 1);

            LogUtil2.logInfo("------->layoutManager--product " + product);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception returns whatever was joined up to that point, or "" if nothing was.
        return product;
    }

    /**
     * Only read by getProductViewExposure.
     */
    private List<TBKProductData> allData = new ArrayList<>();
    /**
     * The adapter's row list: product rows and the footer. It is the same instance that is passed
     * to the adapter's setDatas, so changes here show after notifyDataSetChanged.
     */
    private List<SearchResultData> searchDatas = new ArrayList<>();

    /**
     * Resets paging and builds a new layout manager and adapter for the grid or list style. The
     * data starts with only the footer row, FOOTER_MORE.
     */
    private void init() {
        page = 1;
        sumPageCnt = 1;
        searchDatas.clear();

        // isGrid is read only here, so changing it takes effect only on the next call to init.
        if (!isGrid) {
            //列表
            linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvProductList.setLayoutManager(linearLayoutManager);
            searchResultContentAdapter = new SearchResultContentAdapter(mActivity, SearchResultContentAdapter.STYLE_ITEM_LIST);
        } else {
            //grid网格
            gridLayoutManager = new GridLayoutManager(mActivity, 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvProductList.setLayoutManager(gridLayoutManager);
            searchResultContentAdapter = new SearchResultContentAdapter(mActivity, SearchResultContentAdapter.STYLE_ITEM_GRID);
            // Grid style uses two columns per row and calls setGridFootviewFullRow on the
            // RecyclerView.
            searchResultContentAdapter.setGridFootviewFullRow(rvProductList);
        }

        footProduct = new SearchResultData();
        footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
        searchDatas.add(footProduct);
        searchResultContentAdapter.setDatas(searchDatas);

        // The adapter calls updateRefresh to ask for more rows. This loads the next page unless a
        // request is running. The guard inside getProductSearchList also stops it after the last
        // page.
        searchResultContentAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
            @Override
            public void updateRefresh() {
                if (!isRequesting) {
                    getProductSearchList();
                }
            }
        });
        rvProductList.setAdapter(searchResultContentAdapter);
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_cate_search_result_layout;
    }

    @Override
    protected void loadData() {

    }

    /**
     * Registers the scroll listener that reports product exposure each time scrolling comes to
     * rest.
     */
    @Override
    protected void initListener() {
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The string built here is not used further.
                    getProductViewExposure(rvProductList);


                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int lastPosition = -1;
                        int firstPosition = -1;

                        // RecyclerView reports NO_POSITION (-1) when nothing is visible, and
                        // onScrollIdle then skips the report.
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        } else if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                            firstPosition = gridLayoutManager.findFirstVisibleItemPosition();
                            lastPosition = gridLayoutManager.findLastVisibleItemPosition();
                        }
                        LogUtil2.logInfoWithTag("TestScrollChanged", "RecyclerView onScrollStateChanged: VisibleItem -> [" + firstPosition + " , " + lastPosition + "]");
                        onScrollIdle(recyclerView, firstPosition, lastPosition);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
    }

    /**
     * Reports the product ids of the visible rows between firstPos and lastPos, inclusive. The
     * range must be non-negative, ordered and inside the adapter's data, or nothing is sent. Only
     * CHEER_PROD_ITEM rows count, so the footer is skipped. For example, rows 4 to 7 holding
     * products 11, 12 and 13 plus the footer give "11,12,13". No report is sent if the joined
     * string is empty.
     */
    private void onScrollIdle(RecyclerView rv, int firstPos, int lastPos) {

        if (firstPos >= 0 && lastPos >= 0 && lastPos >= firstPos) {
            try {
                SearchResultContentAdapter adapter = (SearchResultContentAdapter) rv.getAdapter();
                List<SearchResultData> datas = adapter.getDatas();
                if (null != datas && datas.size() > firstPos && datas.size() > lastPos) {
                    StringBuilder sb = new StringBuilder();
                    SearchResultData info = null;
                    for (int i = firstPos; i <= lastPos; i++) {
                        info = datas.get(i);
                        if (info.getType() == SearchResultContentAdapter.CHEER_PROD_ITEM) {
                            if (sb.length() > 0) {
                                sb.append(",");
                            }
                            sb.append(info.getTbkProductData().getProductid());
                        }
                    }

                    if (sb.length() > 0) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("active_info", sb);
                        // pageClass is the Chinese name that BaseActivity.getClassChineseName
                        // returns for the hosting activity's simple class name.
                        map.put("pageClass", BaseActivity.getClassChineseName(getActivity().getClass().getSimpleName()));//全站曝光
                        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL, JSON.toJSONString(map));
                        LogUtil2.logInfoWithTag("TestScrollChanged-->", JSON.toJSONString(map));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void initView() {
        LogUtil2.logInfoWithTag(TAG, "initView -----> " + condition_cate);


    }


    @Override
    public void initdata() {
        init();
        selectCondition(TYPE_CONDITION_DEFAULT);

    }

    /**
     * Stores the sort, greys all three tabs and resets the price arrow, then highlights only the
     * chosen tab and requests the current page. Callers set page to 1 beforehand, so the list is
     * replaced. If an exception is thrown, isRequesting is cleared so later clicks still work.
     */
    private void selectCondition(int type) {
        searchCondition = type;
        try {
            tv_condition_default.setTextColor(Color.parseColor("#999999"));
            tv_condition_sales.setTextColor(Color.parseColor("#999999"));
            tv_condition_price.setTextColor(Color.parseColor("#999999"));
            iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down);

            if (type == TYPE_CONDITION_DEFAULT) {
                //默认
                tv_condition_default.setTextColor(Color.parseColor("#333333"));
            } else if (type == TYPE_CONDITION_SALES) {
                //销量
                tv_condition_sales.setTextColor(Color.parseColor("#333333"));
            } else if (type == TYPE_CONDITION_PRICE_ASC) {
                //价格升序
                tv_condition_price.setTextColor(Color.parseColor("#333333"));
                iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down_onlight);
            } else if (type == TYPE_CONDITION_PRICE_DESC) {
                //价格降序
                tv_condition_price.setTextColor(Color.parseColor("#333333"));
                iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down_donwlight);
            }
            getProductSearchList();
        } catch (Exception e) {
            e.printStackTrace();
            isRequesting = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.tv_condition_default, R.id.tv_condition_sales, R.id.ll_condition_price, R.id.today_new_tv
    })
    public void onClick(View v) {
        // A sort is applied only when the click is not a fast repeat and no request is running.
        // The click report is sent in every case.
        switch (v.getId()) {
            case R.id.tv_condition_default:
                if (!Utils.isFastDoubleClick() && !isRequesting) {
                    page = 1;
                    selectCondition(TYPE_CONDITION_DEFAULT);

                }
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.TERTIARY_CLASSIFICATION_PAGE_COMPREHENSIVE_CLICK, mCateName);
                break;
            case R.id.tv_condition_sales:
                if (!Utils.isFastDoubleClick() && !isRequesting) {
                    page = 1;
                    selectCondition(TYPE_CONDITION_SALES);
                }
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.TERTIARY_CLASSIFICATION_PAGE_SALES_CLICK, mCateName);
                break;
            case R.id.ll_condition_price:

                if (!Utils.isFastDoubleClick() && !isRequesting) {
                    page = 1;
                    // The price tab toggles: if the current sort is ascending it becomes
                    // descending. From any other sort, including descending, it becomes ascending.
                    selectCondition(searchCondition == TYPE_CONDITION_PRICE_ASC ? TYPE_CONDITION_PRICE_DESC : TYPE_CONDITION_PRICE_ASC);

                }
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.TERTIARY_CLASSIFICATION_PAGE_PRICE_CLICK, mCateName);
                break;
            // This view is bound for clicks, but a click here does nothing.
            case R.id.today_new_tv:

                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the list is redrawn from searchDatas. The checks cover
        // calls made before the views or the adapter exist.
        if (!hidden) {
            if (null != rvProductList && null != searchResultContentAdapter) {
                searchResultContentAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Sets the cate filter. It takes effect on the next request, so it has to be called before
     * initdata for the first page to be filtered.
     */
    public void setCateId(String catid) {
        condition_cate = catid;
    }

    public void setCateName(String cateName) {
        mCateName = cateName;
    }

    private boolean isGrid = true;//是否为网格陈列样式
}

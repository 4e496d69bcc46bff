/*
 * Shows the products a coupon applies to as a paged list that the user can sort and switch between
 * one and two columns. initData reads the coupon id from the intent, init builds a fresh adapter
 * over searchDatas with a single footer row, and selectCondition highlights the chosen sort tab
 * and calls getCheerProductSearchList. Each successful response removes the footer, appends
 * product rows, advances page until it passes sumPageCnt, then re-appends the footer; the
 * adapter's refresh listener asks for the next page. isRequesting keeps loads from overlapping,
 * and when scrolling stops the ids of the visible products are sent as an exposure report.
 */
package com.norlavio.cheersmall.ui.coupon.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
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

public class CouponProductActivity extends BaseActivity {

    /**
     * Only the manager that matches isGrid is attached at any time; changeListStyle reads the
     * first visible position from it before replacing both the manager and the adapter.
     */
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;

    /**
     * False means a one-column list and true a two-column grid; init and changeListStyle both
     * choose the layout manager and the adapter style from this flag.
     */
    private boolean isGrid = false;

    @BindView(R.id.tv_condition_default)
    TextView tvConditionDefault;
    @BindView(R.id.tv_condition_sales)
    TextView tvConditionSales;
    @BindView(R.id.ll_condition_price)
    LinearLayout llConditionPrice;
    @BindView(R.id.tv_condition_price)
    TextView tvConditionPrice;
    @BindView(R.id.iv_condition_price)
    ImageView ivConditionPrice;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.iv_search_style)
    ImageView ivSearchStyle;

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_tip_title)
    TextView tv_tip_title;
    @BindView(R.id.tv_tip_coupon_name)
    TextView tv_tip_coupon_name;
    @BindView(R.id.tv_tip_time)
    TextView tv_tip_time;

    private SearchResultContentAdapter searchResultContentAdapter;
    /**
     * These four sort codes are the only values searchCondition takes; getCheerProductSearchList
     * maps each one to the order and by request parameters.
     */
    private final int TYPE_CONDITION_DEFAULT = 1;
    private final int TYPE_CONDITION_SALES = 2;
    private final int TYPE_CONDITION_PRICE_ASC = 3;
    private final int TYPE_CONDITION_PRICE_DESC = 4;
    private int searchCondition = TYPE_CONDITION_DEFAULT;
    /**
     * Stays empty when the intent carries no "couponId" extra, and is sent as the couponsn
     * parameter.
     */
    private String condition_couponId = "";
    /**
     * page is the next page to request, and sumPageCnt the total taken from the first page's
     * response. With a total of 3, each success advances page from 1 to 2, then 3, then 4; at 4
     * the footer switches to its last-page type and loading more stops.
     */
    private int page = 1;
    private int sumPageCnt = 1;

    /**
     * Holds product rows followed by the footer row; it is passed to each new adapter through
     * setDatas and edited here before notifyDataSetChanged.
     */
    private List<SearchResultData> searchDatas = new ArrayList<>();
    /**
     * Set just before a request is sent and cleared by the failure callback and by the success
     * branches, so a second trigger while a load is in flight is ignored.
     */
    private boolean isRequesting = false;
    /**
     * The single footer row; its type switches between more, last and error, and it is removed and
     * re-added after every change so it stays the final row.
     */
    SearchResultData footProduct;

    @Override
    public void setView() {
        setContentView(R.layout.activity_coupon_product_layout);
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        // Only the idle state matters: when a scroll settles, the visible range is worked out and
        // passed to onScrollIdle for exposure reporting.
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {

                        // These stay -1 if the manager is neither type, and onScrollIdle then
                        // reports nothing.
                        int firstVisibleItem = -1;
                        int lastVisibleItem = -1;

                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                        } else if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                            firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                            lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
                        }

                        LogUtil2.log("TestScrollChanged",
                                "RecyclerView onScrollStateChanged: VisibleItem -> [" + firstVisibleItem + " , " + lastVisibleItem + "]");
                        onScrollIdle(recyclerView, firstVisibleItem, lastVisibleItem);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


        });
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {

        // A missing extra leaves condition_couponId as the empty string it started with.
        String couponId = getIntent().getStringExtra("couponId");
        if (couponId != null) {
            this.condition_couponId = couponId;
        }

        // init must run before selectCondition, because selectCondition sends the request and its
        // callback works on the adapter and footProduct that init creates.
        init();

        selectCondition(TYPE_CONDITION_DEFAULT);
    }

    private void init() {

        // Resets paging and drops old rows so the first response starts from page 1.
        page = 1;
        sumPageCnt = 1;
        searchDatas.clear();

        // A new adapter is built for whichever layout is active.
        if (!isGrid) {
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvProductList.setLayoutManager(linearLayoutManager);

            // 列表样式
            searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_LIST);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rvProductList.setLayoutManager(gridLayoutManager);

            // 网格样式
            searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_GRID);
            searchResultContentAdapter.setGridFootviewFullRow(rvProductList);
        }

        // The footer starts as the only row, so the list first shows the loading footer until
        // products arrive.
        footProduct = new SearchResultData();
        // 加载中的底部视图
        footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);

        searchDatas.add(footProduct);

        searchResultContentAdapter.setDatas(searchDatas);

        // When the adapter calls updateRefresh, the next page is requested, but only if no request
        // is in flight.
        searchResultContentAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
            @Override
            public void updateRefresh() {
                if (!isRequesting) {
                    getCheerProductSearchList();
                }
            }
        });

        rvProductList.setAdapter(searchResultContentAdapter);

    }


    /**
     * Each sort tap is ignored on a fast double click or while a request is pending; otherwise
     * page goes back to 1, so the response clears the old rows instead of appending to them.
     */
    @OnClick({R.id.iv_back, R.id.ll_condition_price, R.id.tv_condition_default, R.id.tv_condition_sales, R.id.iv_search_style, R.id.ll_condition})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_condition_default://综合
                if (!Utils.isFastDoubleClick()) {
                    if (!isRequesting) {
                        page = 1;
                        selectCondition(TYPE_CONDITION_DEFAULT);
                    }

                }
                break;
            case R.id.tv_condition_sales://销量
                if (!Utils.isFastDoubleClick()) {
                    if (!isRequesting) {
                        page = 1;
                        selectCondition(TYPE_CONDITION_SALES);
                    }
                }
                break;
            case R.id.ll_condition_price://价格
                if (!Utils.isFastDoubleClick()) {
                    if (!isRequesting) {
                        page = 1;
                        int condition_sort = 0;
                        // Price toggles: any state other than ascending becomes ascending, and
                        // ascending becomes descending. From the sales tab, the first tap gives
                        // ascending, the second descending and the third ascending again.
                        if (searchCondition != TYPE_CONDITION_PRICE_ASC) {//升序
                            condition_sort = TYPE_CONDITION_PRICE_ASC;
                        } else {
                            condition_sort = TYPE_CONDITION_PRICE_DESC;
                        }
                        selectCondition(condition_sort);
                    }
                }
                break;
            case R.id.iv_search_style:

                if (!Utils.isFastDoubleClick()) {
                    // This sends no request and keeps page, so the next load the adapter asks for
                    // continues with the next page and appends to the rows already loaded.
                    changeListStyle();
                }
                break;
            // This view is bound to the handler but takes no action.
            case R.id.ll_condition:
                break;
        }
    }

    /**
     * The icon is chosen from the layout in use before the switch; the toggled flag returned by
     * the overload is then stored in the field.
     */
    private void changeListStyle() {

        if (isGrid) {
            ivSearchStyle.setImageResource(R.drawable.product_search_list_style_grid);
        } else {
            ivSearchStyle.setImageResource(R.drawable.product_search_list_style_list);

        }

        isGrid = changeListStyle(isGrid);
    }

    /**
     * The parameter shadows the field: it is flipped locally and returned, and the caller stores
     * it. The first visible position is read from the manager that is about to be replaced, then a
     * new manager and adapter are built over the same searchDatas. Paging, sort and isRequesting
     * are left as they are.
     */
    public boolean changeListStyle(boolean isGrid) {
        int position;
        if (isGrid) {
            position = gridLayoutManager.findFirstVisibleItemPosition();
        } else {
            position = linearLayoutManager.findFirstVisibleItemPosition();
        }

        isGrid = !isGrid;

        if (isGrid) {
            gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rvProductList.setLayoutManager(gridLayoutManager);

            searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_GRID);
            searchResultContentAdapter.setGridFootviewFullRow(rvProductList);
            searchResultContentAdapter.setDatas(searchDatas);
            searchResultContentAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
                @Override
                public void updateRefresh() {
                    if (!isRequesting) {
                        getCheerProductSearchList();
                    }

                }
            });

        } else {
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvProductList.setLayoutManager(linearLayoutManager);

            searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_LIST);
            searchResultContentAdapter.setDatas(searchDatas);
            searchResultContentAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
                @Override
                public void updateRefresh() {
                    getCheerProductSearchList();
                }
            });
        }

        rvProductList.setAdapter(searchResultContentAdapter);

        // Keeps the user's place across the switch: if row 7 was the first visible row in the
        // list, the grid is scrolled to row 7.
        rvProductList.scrollToPosition(position);
        return isGrid;
    }

    /**
     * Sets every tab back to grey, highlights only the chosen one and its price arrow, then
     * requests data. Callers set page to 1 first; initData relies on init having done so.
     */
    private void selectCondition(int condition) {
        this.searchCondition = condition;

        tvConditionDefault.setTextColor(Color.parseColor("#999999"));
        tvConditionSales.setTextColor(Color.parseColor("#999999"));
        tvConditionPrice.setTextColor(Color.parseColor("#999999"));
        ivConditionPrice.setImageResource(R.drawable.product_search_arrow_up_down);

        switch (condition) {
            case TYPE_CONDITION_DEFAULT://综合
                tvConditionDefault.setTextColor(Color.parseColor("#333333"));
                break;
            case TYPE_CONDITION_SALES://销量
                tvConditionSales.setTextColor(Color.parseColor("#333333"));
                break;
            case TYPE_CONDITION_PRICE_ASC://价格升序
                tvConditionPrice.setTextColor(Color.parseColor("#333333"));
                ivConditionPrice.setImageResource(R.drawable.product_search_arrow_up_down_onlight);
                break;
            case TYPE_CONDITION_PRICE_DESC://价格降序
                tvConditionPrice.setTextColor(Color.parseColor("#333333"));
                ivConditionPrice.setImageResource(R.drawable.product_search_arrow_up_down_donwlight);
                break;
        }

        getCheerProductSearchList();
    }

    private void getCheerProductSearchList() {

        // Returns at once if a load is in flight, so both the scroll-driven refresh and sort
        // changes are dropped until it finishes.
        if (isRequesting) {
            return;
        }
        // The default sort sends both parameters empty, and sales sets only order; price sorts set
        // order to minprice and by to asc or desc.
        String order = "";
        String by = "";
        //综合,销量,价格升序,价格降序
        switch (searchCondition) {
            case TYPE_CONDITION_DEFAULT://综合
                order = "";
                by = "";
                break;
            case TYPE_CONDITION_SALES://销量
                order = "sales";
                by = "";
                break;
            case TYPE_CONDITION_PRICE_ASC://价格升序
                order = "minprice";
                by = "asc";
                break;
            case TYPE_CONDITION_PRICE_DESC://价格降序
                order = "minprice";
                by = "desc";
                break;
            default:
                break;
        }

        HashMap<String, String> params = new HashMap<>();
        // The token is added only when one exists, so the list also loads for a user who is not
        // logged in.
        if (!TextUtils.isEmpty(Utils.getToken()))
            params.put("token", Utils.getToken());//无需登录
        params.put("couponsn", condition_couponId);//优惠券编号
        params.put("order", order);//排序字段
        params.put("by", by);//排序方式正序OR倒序
        params.put("page", String.valueOf(page));//1第几页
        params.put("pageSize", "10");//10每页显示条数

        // Set before the call so that any refresh the adapter triggers while the request is in
        // flight finds the flag already set.
        isRequesting = true;

        RequestBuilder<ProductSearchInfo> builder = ParamsApi.getGoodsList(params);
        if (builder != null) {

            builder.execute(new ResponseCallback<ProductSearchInfo>() {
                @Override
                public void onRequestSuccess(ProductSearchInfo productSearchInfo, String s) {
                    if (productSearchInfo != null && productSearchInfo.isSuccess()) {
                        LogUtil2.log(TAG, "page：" + page);
                        LogUtil2.log(TAG, "result --->" + s);

                        // 优惠券说明提示
                        if (productSearchInfo.getData() != null && productSearchInfo.getData().getResult()
                                != null && productSearchInfo.getData().getResult().getExplain() != null &&
                                !TextUtils.isEmpty(productSearchInfo.getData().getResult()
                                        .getExplain().getCouponname()) && !TextUtils.isEmpty(productSearchInfo.getData()
                                .getResult().getExplain().getTitle()) && !TextUtils.isEmpty(productSearchInfo.getData()
                                .getResult().getExplain().getTimestr()))
                        {
                            rl_tip.setVisibility(View.VISIBLE);
                            tv_tip_title.setText(productSearchInfo.getData().getResult().getExplain().getTitle());
                            tv_tip_coupon_name.setText(productSearchInfo.getData().getResult().getExplain().getCouponname());
                            tv_tip_time.setText(productSearchInfo.getData().getResult().getExplain().getTimestr());
                        } else {
                            rl_tip.setVisibility(View.GONE);
                        }

                        // The footer is taken out first so that new product rows go in before it
                        // and it can be re-added at the end.
                        if (searchDatas.contains(footProduct)) {
                            searchDatas.remove(footProduct);
                        }

                        // A first-page response replaces everything, including rows from an
                        // earlier sort, and resets the adapter's searched and load-more flags.
                        if (page == 1) {
                            searchDatas.clear();
                            searchResultContentAdapter.setSearched(false);
                            searchResultContentAdapter.setCanLoadMore(true);

                        }

                        if (productSearchInfo.getData() != null && productSearchInfo.getData().getResult() != null && productSearchInfo.getData().getResult().getList() != null && productSearchInfo.getData().getResult().getList().size() > 0) {

                            List<TBKProductData> mList = null;
                            mList = productSearchInfo.getData().getResult().getList();
                            LogUtil2.log("getProductSearchList", "服务返回个数：" + mList.size());

                            //遍历添加
                            SearchResultData data;
                            for (TBKProductData item : mList) {
                                data = new SearchResultData();
                                // 商品内容
                                data.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                data.setTbkProductData(item);
                                searchDatas.add(data);
                            }
                            // The total page count is read only from the first page. If parsing
                            // fails, sumPageCnt keeps its previous value, and any total of 1 or
                            // less becomes 1.
                            if (page == 1) {
                                try {
                                    int totalPage = Integer.parseInt(productSearchInfo.getData().getResult().getResult().getTotalpage());
                                    // 若sumPageCnt小于page，表示商品已全部展示到页面
                                    if (totalPage > 1) {

                                        sumPageCnt = totalPage;

                                    } else {
                                        sumPageCnt = 1;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            LogUtil2.log(TAG, "总页数：" + sumPageCnt);

                            // With sumPageCnt 2: page 1 loads, page becomes 2 and the footer stays
                            // loading; page 2 loads, page becomes 3 and the footer switches to
                            // last with loading disabled.
                            if (page <= sumPageCnt) {
                                footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);

                                page++;
                                if (page > sumPageCnt) {
                                    // 没有更多
                                    footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                    searchResultContentAdapter.setCanLoadMore(false);
                                }
                            } else {
                                footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                searchResultContentAdapter.setCanLoadMore(false);
                            }

                            isRequesting = false;

                        } else {

                            // An empty or missing list ends paging: the footer shows the last-page
                            // state and loading more is disabled.
                            LogUtil2.log("getProductSearchList", "服务返回个数：" + 0);

                            footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);

                            isRequesting = false;

                        }

                        // Each success branch reaches here, so the footer is put back as the final
                        // row before the view refreshes.
                        searchDatas.add(footProduct);
                        searchResultContentAdapter.notifyDataSetChanged();

                    } else if (productSearchInfo != null && !productSearchInfo.isSuccess()) {
                        // On a server-side failure only the message is shown; rows and footer stay
                        // as they were.
                        ToastUtils.showToast(productSearchInfo.getMsg());
                        isRequesting = false;
                    }
                }

                @Override
                public void onRequestFailure(String s, String s1) {
                    // Clearing the flag first lets the next refresh retry the same page, since
                    // page was not advanced. The footer is switched to its error type and moved
                    // back to the end.
                    isRequesting = false;
                    // 网络错误
                    footProduct.setType(SearchResultContentAdapter.FOOTER_ERROR);
                    if (searchDatas.contains(footProduct)) {
                        searchDatas.remove(footProduct);
                    }
                    searchDatas.add(footProduct);
                    searchResultContentAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * @param recyclerView      RV
     * @param firstVisibleItem  起始位置
     * @param lastVisibleItem   末尾位置
     * @description 滚动停止时执行, 遍历, 上报商品曝光
     */
    private void onScrollIdle(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem) {
        // 提前套个壳, 防止崩溃

        if (firstVisibleItem >= 0 && lastVisibleItem >= 0 && lastVisibleItem >= firstVisibleItem) {
            // Reached only for a non-empty, ordered range; anything thrown below is printed and
            // dropped.
            try {
                SearchResultContentAdapter adapter = (SearchResultContentAdapter) recyclerView.getAdapter();
                List<SearchResultData> searchResultDataList = adapter.getDatas();

                // Skips the report if the range reaches past the list. With 5 rows, a last
                // position of 5 returns here.
                if (searchResultDataList == null || searchResultDataList.size() <= firstVisibleItem || searchResultDataList.size() <= lastVisibleItem) {
                    return;
                }

                StringBuilder stringBuilder = new StringBuilder();

                for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                    SearchResultData data = searchResultDataList.get(i);
                    // Only product rows are reported; footer rows are skipped. Ids are
                    // comma-joined, for example "11,12,13".
                    if (data.getType() == SearchResultContentAdapter.CHEER_PROD_ITEM) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(data.getTbkProductData().getProductid());
                    }
                }

                // 如果用户, 滚动到的显示位置对应的 Data 不包含商品 item 则不向服务端发送上报
                if (stringBuilder.length() > 0) {
                    Map<String, Object> objectMap = new HashMap<>();
                    // The joined ids go under active_info, and the class label under pageClass;
                    // the map is sent as JSON text with the mall-wide product-exposure event.
                    objectMap.put("active_info", stringBuilder);
                    objectMap.put("pageClass", BaseActivity.getClassChineseName(this.getClass().getSimpleName()));
                    Utils.reqesutNewReportAgent(null,
                            MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL, JSON.toJSONString(objectMap));
                    LogUtil2.log("TestScrollChanged-->", JSON.toJSONString(objectMap));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

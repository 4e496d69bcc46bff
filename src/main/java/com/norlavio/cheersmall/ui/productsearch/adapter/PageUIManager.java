/*
 * Sets up the product RecyclerView that shows PageDataManager's list, switches its layout and
 * starts searches on it. initPagesList must run first: it stores the context and RecyclerView,
 * attaches a vertical list layout and a new PageAdapter registered with PageDataManager, and adds
 * a scroll listener. changeListStyle then swaps between that list and a two-column grid, building
 * a new adapter each time and registering it again with the data manager. The two search methods
 * reset the data manager's query, select the request kind and load page 1.
 */
package com.norlavio.cheersmall.ui.productsearch.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class PageUIManager {
    /**
     * One shared instance; initPagesList supplies its state.
     */
    private static PageUIManager instance;
    private Context context;
    private PageAdapter adapter;
    private RecyclerView rv_product_list;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Applied to each adapter built afterwards; changing it leaves the adapter already attached
     * unchanged.
     */
    private boolean isSearch = false;

    public static PageUIManager getInstance(){

        if (instance == null) {
            instance = new PageUIManager();
        }
        return instance;
    }

    /**
     * Joins the product ids of the visible rows with commas, reading them by position from
     * PageDataManager's list. GridLayoutManager extends LinearLayoutManager, so both styles pass
     * the check. Example: visible positions 3 to 5 holding ids 11, 12 and 13 give "11,12,13" once
     * the trailing comma is cut. Positions at or past the list size are skipped, and an exception
     * returns the string as built so far.
     */
    private String getProductViewExposure(RecyclerView recyclerView) {
        String productViewExposure = "";
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.logWarn("------->layoutManager" + firstVisibleItemPosition + "--" + lastVisibleItemPosition);
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    //获取曝光商品数组
                    List<TBKProductData> productCartDataList = PageDataManager.getInstance(context).getAllData();

                    //获取曝光商品
                    if (productCartDataList != null && productCartDataList.size() > i) {
                        TBKProductData dataBean = productCartDataList.get(i);
                        if (dataBean != null) {
                            productViewExposure += dataBean.getProductid() + ",";
                        }
                    }
                }
            }
            if (productViewExposure.contains(",")) {
                productViewExposure = productViewExposure.substring(0, productViewExposure.length() - 1);
            }
            LogUtil2.logInfo("------->layoutManager" + "--product " + productViewExposure);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return productViewExposure;
    }

    private void initListener() {
        if (rv_product_list != null) {

            rv_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Exposure is only computed once scrolling has stopped.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        String exposure = getProductViewExposure(rv_product_list);
                        TextUtils.isEmpty(exposure);
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    /**
     * isGridType is the style now shown. The first visible position is read from its layout
     * manager and restored after the swap, and the method returns true when the list is now a
     * grid. The linear manager comes from initPagesList and the grid manager only from a switch to
     * grid, so the first call passes false.
     */
    public boolean changeListStyle(boolean isGridType){
        int lastItemPosition = isGridType ? gridLayoutManager.findFirstVisibleItemPosition() : linearLayoutManager.findFirstVisibleItemPosition();
        if (isGridType){
            isGridType = false;
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_product_list.setLayoutManager(linearLayoutManager);
            // A fresh adapter per style. It must
            // be registered with PageDataManager so later pages reach the adapter actually
            // attached.
            adapter = new PageAdapter(context, PageAdapter.STYLE_ITEM_LIST);
            adapter.setSearch(isSearch);

            adapter.setShowHeadView();
            PageDataManager.getInstance(context).setPagesAdapter(adapter);
            rv_product_list.setAdapter(adapter);
            rv_product_list.scrollToPosition(lastItemPosition);
        }else {
            isGridType = true;
            // Two columns per row.
            gridLayoutManager = new GridLayoutManager(context,2);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_product_list.setLayoutManager(gridLayoutManager);
            adapter = new PageAdapter(context, PageAdapter.STYLE_ITEM_GRID);
            adapter.setShowHeadView();
            adapter.setSearch(isSearch);
            adapter.setGridFootviewFullRow(rv_product_list);
            PageDataManager.getInstance(context).setPagesAdapter(adapter);
            rv_product_list.setAdapter(adapter);
            rv_product_list.scrollToPosition(lastItemPosition);
        }
        return isGridType;
    }

    /**
     * Must come before the other calls here, since it supplies the context and RecyclerView they
     * use. It blanks the data manager's hint texts before registering the adapter, so
     * setPagesAdapter shows no stale hint.
     */
    public void initPagesList(Context mcontext, RecyclerView mRv_product_list){
        this.context = mcontext;
        rv_product_list = mRv_product_list;
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new PageAdapter(context, PageAdapter.STYLE_ITEM_LIST);
        adapter.setShowHeadView();
        adapter.setSearch(isSearch);
        PageDataManager.getInstance(context).promptStr = "";
        PageDataManager.getInstance(context).prompttexttwo = "";
        PageDataManager.getInstance(context).setPagesAdapter(adapter);


        rv_product_list.setLayoutManager(linearLayoutManager);
        rv_product_list.setAdapter(adapter);

        initListener();
    }

    /**
     * Resets to the given category, group and keyword conditions, selects the general search and
     * loads page 1 as a first search.
     */
    public void search(String cate,String groupid,String keywords,String order,String by){
        PageDataManager.getInstance(context).setPagesCondition(cate,groupid,keywords,order,by).setSearchType(0).searchPageData(true);
    }
    public void setSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }

    /**
     * Coupon variant: selects request kind 1 with the given coupon id and loads page 1 as a first
     * search.
     */
    public void search(String couponid,String order,String by){
        PageDataManager.getInstance(context).setCouponPagesCondition(couponid,order,by).setSearchType(1).searchPageData(true);
    }
}

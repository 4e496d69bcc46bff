/*
 * Sets up a merchant's product RecyclerView as a singleton that owns the layout manager and
 * adapter and links them to StoreProductPageDataManager. initPagesList must run first: it stores
 * the context and RecyclerView, installs a vertical linear layout with a list-style adapter, and
 * registers a scroll listener. changeListStyle switches between the linear list and a two-column
 * grid by building a new layout manager and adapter, registering the adapter with the data manager
 * again, and scrolling back to the first visible position. searchMerchProduct points the data
 * manager at a new merchant and sort order and requests the first page.
 */
package com.norlavio.cheersmall.ui.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class StoreProductPageUIManager {
    private StoreProductPageAdapter adapter;
    private Context context;
    private RecyclerView rv_product_list;

    private static StoreProductPageUIManager instance;

    public static StoreProductPageUIManager getInstance() {
        if (instance == null) {
            instance = new StoreProductPageUIManager();
        }
        return instance;
    }


    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;


    /**
     * Maps the visible position range onto allData and joins the product ids with commas. The
     * footer position is past allData's size, so the bounds check skips it. A grid is handled too,
     * because GridLayoutManager extends LinearLayoutManager. Any exception is caught and whatever
     * was built so far is returned.
     */
    private String getProductViewExposure(RecyclerView rv_product_list) {
        // 获取 RecyclerView 中正在显示的商品的 ProductID
        String productKey = "";
        try {
            RecyclerView.LayoutManager layoutManager = rv_product_list.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstItemPostion = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastItemPostion = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.debug("------->layoutManager" + firstItemPostion + "--" + lastItemPostion);
                while (firstItemPostion <= lastItemPostion) {
                    List<TBKProductData> allData = StoreProductPageDataManager.getInstance(context).getAllData();
                    if (allData != null && allData.size() > firstItemPostion) {
                        TBKProductData productData = allData.get(firstItemPostion);
                        if (productData != null) {
                            productKey = productKey + productData.getProductid() + ",";
                        }
                    }
                    firstItemPostion++;
                }

            }
            // 去除末尾,
            if (productKey.contains(",")) {
                // Drops the trailing comma, turning "12,15," into "12,15".
                productKey = productKey.substring(0, productKey.length() - 1);
            }
            LogUtil2.info("------->layoutManager--product "+ productKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productKey;
    }

    private void initListener() {
        if (rv_product_list != null) {
            rv_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Exposure is computed only once scrolling has come to rest, not on every
                    // onScrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //滑动停止
                        String productKey = getProductViewExposure(rv_product_list);
                        TextUtils.isEmpty(productKey);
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
     * 切换布局风格
     * 单列表形成网格型
     */
    public boolean changeListStyle(boolean isListMode) {
        // A value of true reads the position from the grid manager, installs the linear list and
        // returns false. A value of false reads it from the linear manager, installs a two-column
        // grid and returns true. gridLayoutManager is created only in the grid branch, so the
        // first call must pass false.
        RecyclerView.LayoutManager oldManager = null;
        if (isListMode) {
            oldManager = gridLayoutManager;
        } else {
            oldManager = linearLayoutManager;
        }
        // The cast works for both managers, because GridLayoutManager extends LinearLayoutManager.
        int firstItemPostion = ((LinearLayoutManager) oldManager).findFirstVisibleItemPosition();//记录当前列表位置
        boolean currentListMode = !isListMode;
        if (currentListMode) {//网格
            //需要记录当前用户的位置信息
            gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_product_list.setLayoutManager(gridLayoutManager);
            adapter = new StoreProductPageAdapter(context,
                    StoreProductPageAdapter.STYLE_ITEM_GRID);
            // The span lookup reads the layout manager from the RecyclerView, so it must follow
            // setLayoutManager.
            adapter.setGridFootviewFullRow(rv_product_list);
            // Registering again gives the new adapter the shared list and a loading footer, so no
            // data is fetched again when the style switches.
            StoreProductPageDataManager.getInstance(context).setPagesAdapter(adapter);
            rv_product_list.setAdapter(adapter);
            // Restores the first visible product. For example, item 8 shown at the top of the list
            // lands in grid row 4.
            rv_product_list.scrollToPosition(firstItemPostion);//复位用户位置
        } else {//单条
            linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_product_list.setLayoutManager(linearLayoutManager);
            adapter = new StoreProductPageAdapter(context,
                    StoreProductPageAdapter.STYLE_ITEM_LIST);
            StoreProductPageDataManager.getInstance(context).setPagesAdapter(adapter);
            rv_product_list.setAdapter(adapter);
            rv_product_list.scrollToPosition(firstItemPostion);//复位用户位置
        }
        return currentListMode;
    }

    /**
     * 初始化列表信息
     */
    public void initPagesList(Context context, RecyclerView rv_product_list) {
        // The stored context is also used later to look up the data manager singleton.
        this.context = context;
        this.rv_product_list = rv_product_list;
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new StoreProductPageAdapter(context, StoreProductPageAdapter.STYLE_ITEM_LIST);
        // The adapter gets its data list before it is attached, so getItemCount never reads a null
        // list.
        StoreProductPageDataManager.getInstance(context).setPagesAdapter(adapter);
        this.rv_product_list.setLayoutManager(linearLayoutManager);
        this.rv_product_list.setAdapter(adapter);
        // Adds the idle-scroll exposure listener to the RecyclerView just stored.
        initListener();
    }


    /**
     * 根据商家查找商品
     *
     * @param mStateView
     * @param merch_id
     */
    public void searchMerchProduct(StateView mStateView, String merch_id, String order, String by) {
        // The order matters: the reset needs the adapter registered by initPagesList, and the
        // state view must be set before the request so the callbacks can update it.
        StoreProductPageDataManager.getInstance(context)
                .setMerchPagesCondition(merch_id, order, by)
                .setStateView(mStateView).searchPageData();
    }


}

/*
 * Shows the shop home content in a two-column grid RecyclerView and tracks its scrolling. initdata
 * builds the grid, letting each item take one column or the full width, and attaches the shared
 * adapter. While scrolling, the listener adds each dy to the inherited toTopY offset and passes it
 * on. It also asks for the next page when the final item sits flush with the bottom. When
 * scrolling stops, it collects the product ids on screen and sends them in one exposure report.
 */
package com.norlavio.cheersmall.ui.shop.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.IShopHomeFragmentScrollListener;
import com.norlavio.cheersmall.ui.shop.adapter.ShopHomeContentAdapter;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeData;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabShopHomeFragment extends BaseShopHomeFragment{

    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;

    /**
     * Joins with commas the product ids of visible rows whose type is RMD_PROD_TYPE, reading the
     * inherited mShopHomeDataList by position. For example, visible positions 3 to 5, where 3 and
     * 5 match with ids a and b, give "a,b". It returns an empty string when nothing matches.
     * Errors are caught and printed, and the method then returns whatever was built before the
     * failure.
     */
    private String getProductViewExposure(RecyclerView recyclerView){
        String result="";
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so the grid set up in initdata passes
            // this check.
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() ;
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.logWarn("------->layoutManager"+firstVisibleItemPosition+"--"+lastVisibleItemPosition);
                for (int i = firstVisibleItemPosition ; i <= lastVisibleItemPosition; i++) {
                   // A null list, or a position at or past the list size, is skipped rather than
                   // read.
                   if(mShopHomeDataList!=null&&i<mShopHomeDataList.size()) {
                       ShopHomeData itemData = mShopHomeDataList.get(i);
                       if (itemData != null && ShopHomeData.RMD_PROD_TYPE == itemData.getType()) {
                           TBKProductData productData = itemData.getTbkProductData();
                           if (productData != null) {
                               result = result+productData.getProductid()+",";
                           }
                       }
                   }
                }
            }
            // Each id is added with a trailing comma, so one character is cut once any id was
            // added: "a,b," becomes "a,b".
            if(result.contains(",")) {
                result = result.substring(0, result.length() - 1);
            }
            LogUtil2.logInfo("------->layoutManager--product "+result);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns without reporting on a negative or reversed range, or when either end lies past the
     * adapter's own list. Product rows in range with a non-null id are joined with commas. If at
     * least one id is found, a single report is sent with the ids under active_info and a fixed
     * page label under pageClass. Any exception, such as one from an adapter of another class, is
     * caught and printed, and nothing is sent.
     */
    private void onScrollIdle(RecyclerView recyclerView,int firstVisibleItemPosition,int lastVisibleItemPosition){
        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0 || lastVisibleItemPosition < firstVisibleItemPosition) {
            return;
        }
        try {
            ShopHomeContentAdapter adapter = (ShopHomeContentAdapter) recyclerView.getAdapter();
            List<ShopHomeData> dataLists = adapter.getDataLists();
            if (dataLists == null || dataLists.size() <= firstVisibleItemPosition || dataLists.size() <= lastVisibleItemPosition) {
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int position = firstVisibleItemPosition; position <= lastVisibleItemPosition; position++) {
                if (dataLists.size() > position) {
                    ShopHomeData data = dataLists.get(position);
                    // Only these five types count as products; every other type, BANNER_AD_TYPE
                    // included, is left out of the report.
                    if (data.getType() == ShopHomeData.GRID_PROD_TYPE ||
                            data.getType() == ShopHomeData.RMD_PROD_TYPE ||
                            data.getType() == ShopHomeData.RMD_PROD_LINEAR_TYPE ||
                            data.getType() == ShopHomeData.TBK_PROD_GRID ||
                            data.getType() == ShopHomeData.TBK_PROD_LINE) {
                        if (data.getTbkProductData().getProductid() != null) {
                            // The comma is written before each id except the first, so ids 7 and 9
                            // give "7,9" with nothing to trim.
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append(",");
                            }
                            stringBuilder.append(data.getTbkProductData().getProductid());
                        }
                    }
                }
            }
            if (stringBuilder.length() > 0) {
                Map commondityExposureMap = new HashMap();
                commondityExposureMap.put("active_info", stringBuilder);
                commondityExposureMap.put("pageClass", "商城首页");
                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL, JSON.toJSONString(commondityExposureMap));
                LogUtil2.logInfoWithTag("TestScrollChanged-->",JSON.toJSONString(commondityExposureMap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initListener() {
        super.initListener();
        mCouponContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state does work: the outer listener is told scrolling stopped, and
                // the visible range is measured and reported. Other states are not passed on here,
                // and onScrolled reports dragging instead.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    IShopHomeFragmentScrollListener scrollListener = fragmentScrollListener;
                    if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                    }
                    LogUtil2.logInfoWithTag(TAG,"SCROLL_STATE_IDLE"+toTopY);
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // Both positions start at -1, so if the layout manager is of neither kind,
                        // onScrollIdle sees a negative range and reports nothing.
                        int lastVisibleItemPosition = -1;
                        int firstVisibleItemPosition = -1;
                        if (layoutManager instanceof LinearLayoutManager) {
                             firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                             lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        }else if (layoutManager instanceof GridLayoutManager) {
                            firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        }
                        LogUtil2.logInfoWithTag("TestScrollChanged","RecyclerView onScrollStateChanged: VisibleItem -> [" + firstVisibleItemPosition + " , " + lastVisibleItemPosition + "]");
                        // report exposure of the products visible once scrolling stops
                        onScrollIdle(recyclerView,firstVisibleItemPosition,lastVisibleItemPosition);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Any non-zero dy is passed on as DRAGGING, fling steps included. A
                    // zero-distance callback, such as one after a layout pass, is not passed on.
                    if (fragmentScrollListener != null && dy != 0) {
                        fragmentScrollListener.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
                    }
                    // toTopY is a running sum of dy rather than a position read from the list:
                    // scrolling down 30 and then up 10 leaves it 20 above its start. It stays
                    // accurate only if every scroll step passes through here.
                    toTopY += dy;
                    LogUtil2.logInfoWithTag(TAG, "距离顶部：" + toTopY);
                    updateToTopY(toTopY);
                    if (updateContentMoveListener != null) {
                        // The move listener gets 65% of the offset, so a toTopY of 200 sends
                        // 130.0.
                        updateContentMoveListener.updateContentMove(0.65f * (toTopY));
                    }
                    View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
                    if (lastChild != null) {
                        int lastChildBottom = lastChild.getBottom();
                        int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
                        int lastPosition = recyclerView.getLayoutManager().getPosition(lastChild);

                        // last item fully shown at the bottom: load the next page
                        if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            loadMoreData();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        mSmoothRefreshLayout.setScrollTargetView(mCouponContentRv);
    }

    /**
     * Shows a short toast when the adapter's final item sits flush with the list bottom, using the
     * same test as onScrolled. lastChild is used without a null check here, so the list must
     * already have at least one child.
     */
    private void updateBottom() {
        View lastChild = mCouponContentRv.getLayoutManager().getChildAt(mCouponContentRv.getLayoutManager().getChildCount() - 1);
        int lastChildBottom = lastChild.getBottom();
        int recyclerBottom = mCouponContentRv.getBottom() - mCouponContentRv.getPaddingBottom();
        int lastPosition = mCouponContentRv.getLayoutManager().getPosition(lastChild);
        if (lastChildBottom == recyclerBottom && lastPosition == mCouponContentRv.getLayoutManager().getItemCount() - 1) {
            Toast.makeText(mActivity, "滑动到底了", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void initdata() {
        super.initdata();
        // Each row has two spans, and every item takes either one span for half width or two spans
        // for the full row.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity,2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // RMD_PROD_TYPE items, TBK_PROD_GRID items and BANNER_AD_TYPE items whose
                // direction equals "row" take one column. Everything else spans both, including a
                // banner with any other direction or a null one. For example, [RMD_PROD_TYPE,
                // RMD_PROD_TYPE, banner without "row"] lays out as two half-width cells followed
                // by one full-width row.
                int spanSize = 1;
                // The lookup reads mShopHomeDataList by position, so that list must have an entry
                // for every position the adapter reports.
                ShopHomeData data  = mShopHomeDataList.get(position);
                if(data.getType() == ShopHomeData.RMD_PROD_TYPE){
                    spanSize = 1;
                }else if(data.getType() == ShopHomeData.TBK_PROD_GRID){
                    spanSize = 1;
                }else if(data.getType() == ShopHomeData.BANNER_AD_TYPE
                        && TextUtils.equals(data.getDirection(),"row")){
                    spanSize = 1;
                }else{
                    spanSize = 2;
                }
                return spanSize;
            }
        });
        mCouponContentRv.setLayoutManager(layoutManager);
        mCouponContentRv.setAdapter(mShopHomeContentAdapter);
    }
}

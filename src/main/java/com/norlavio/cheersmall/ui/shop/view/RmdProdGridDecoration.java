/*
 * Sets per-item offsets for a `RecyclerView` whose items map by layout position onto a shared
 * `ShopHomeData` list. Recommended-product items get a 20-pixel gap on one side, chosen by whether
 * `rmdPostion` is even or odd. Items of other types get zero offsets. Because the list is held by
 * reference, changes the caller makes to it take effect on the next layout pass.
 */
package com.norlavio.cheersmall.ui.shop.view;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norlavio.cheersmall.ui.shop.entity.ShopHomeData;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class RmdProdGridDecoration extends RecyclerView.ItemDecoration {
    private List<ShopHomeData> mShopHomeDataList;
    private String TAG = RmdProdGridDecoration.class.getSimpleName();
    public RmdProdGridDecoration(List<ShopHomeData> shopHomeDataList) {

        mShopHomeDataList = shopHomeDataList;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 获取当前index
        int itemPosition = parent.getChildLayoutPosition(view);
        // A null list or a position past the list's end keeps whatever offsets `super` set.
        if(null != mShopHomeDataList && itemPosition < mShopHomeDataList.size()) {
            ShopHomeData shopHomeData = mShopHomeDataList.get(itemPosition);
            if(null != shopHomeData) {
                int type = shopHomeData.getType();
                int rmdPostion = shopHomeData.getRmdPostion();
                // Logs once for every item, on each offset pass.
                LogUtil2.logInfoWithTag(TAG, "当前类型：" + type + ", 当前位置：" + rmdPostion);
                if(type == ShopHomeData.RMD_PROD_TYPE) {
                    // Offsets are raw pixels, not scaled by density. For example, `rmdPostion` 4
                    // gets `left = 20`, and 5 gets `right = 20`.
                    if(rmdPostion % 2 == 0) {
                        outRect.left = 20;
                    } else {
                        outRect.right = 20;
                    }



                } else {
                    // Any type other than `RMD_PROD_TYPE` explicitly gets no spacing.
                    outRect.top = 0;
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                }
            }
        }
    }
}

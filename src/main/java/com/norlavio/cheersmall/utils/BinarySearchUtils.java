/*
 * Finds a product by sub-id with binary search; the list must be sorted ascending by getSubId, and
 * an empty list returns null without a lookup.
 */
package com.norlavio.cheersmall.utils;

import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;

import java.util.List;

/**
 * 二分查找
 */
public class BinarySearchUtils {

    /**
     * 在按 subId 升序排列的商品列表中查找子课 id 对应的商品，找不到返回 null
     */
    public static LiveInfoBean.Data.ProductBean binarySearchProductBean(List<LiveInfoBean.Data.ProductBean> list, int subId) {
        int low = 0;
        int high = list.size() - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midId = list.get(mid).getSubId();
            if (midId < subId) {
                low = mid + 1;
            } else if (midId > subId) {
                high = mid - 1;
            } else {
                return list.get(mid);
            }
        }
        return null;
    }
}

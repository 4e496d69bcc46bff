/*
 * Chooses a source label (taobao, tmall or auto) for item and coupon pages, based on which app
 * package Utils.checkPackage reports. It then passes the item id or url, with that label, to
 * private page methods. The public entry points try Taobao before Tmall.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;

public class TbkUtil {
    private static final String TAG = "TbkUtil";
    private static final String AUTO = "auto";
    private static final String TAOBAO = "taobao";
    private static final String TMALL = "tmall";

    public static boolean isFinish = false;

    /**
     * Taobao wins when both packages pass the check. If neither passes, nothing is called.
     */
    public static void openTbkDetail(Activity activity, String itemId) {
        if (Utils.checkPackage(activity, "com.taobao.taobao")) {
            showDetailPage(activity, itemId, TAOBAO);
        } else if (Utils.checkPackage(activity, "com.tmall.wireless")) {
            showDetailPage(activity, itemId, TMALL);
        }
    }

    /**
     * 显示优惠卷页面, 如果传入的是商品id, 从该接口返回  #item_id=xxxxxxxx
     * @param activity
     * @param url
     */
    public static void showCouponUrlPage(Activity activity, String url) {
        // Acts only when the Taobao package passes the check. A url containing "item_id=" goes to
        // showShopPage. Any other url goes to the private three-argument showCouponUrlPage
        // overload; this is overload resolution, not recursion into this method. url must be
        // non-null for contains.
        if (Utils.checkPackage(activity, "com.taobao.taobao")) {
            if(url.contains("item_id=")){
                showShopPage(activity, url, TAOBAO);
            } else {
                showCouponUrlPage(activity, url, TAOBAO);
            }
        }
    }

    /**
     * Falls back to the AUTO source when the Taobao package is not found. showTmallDetail does the
     * same for Tmall.
     */
    private static void showTaobaoDetail(Activity activity, String itemId) {
        if (Utils.checkPackage(activity, "com.taobao.taobao")) {
            showDetailPage(activity, itemId, TAOBAO);
        } else {
            showDetailPage(activity, itemId, AUTO);
        }
    }

    private static void showTmallDetail(Activity activity, String itemId) {
        if (Utils.checkPackage(activity, "com.tmall.wireless")) {
            showDetailPage(activity, itemId, TMALL);
        } else {
            showDetailPage(activity, itemId, AUTO);
        }
    }

    /**
     * 展示详情页
     * @param activity
     * @param itemId
     * @param source
     */
    private static void showDetailPage(Activity activity, String itemId, String source) {
    }

    private static void showShopPage(Activity activity, String url, String source) {
    }

    private static void showCouponUrlPage(Activity activity, String url, String source) {
    }

}

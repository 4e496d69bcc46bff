/*
 * Singleton that loads the ad list for advposition 3 and caches the response when it holds a
 * single ad or at least one slide. Pages read the cached result through getDataResult or receive
 * each successful response through the update listener. checkAd looks only at the single and slide
 * entries and sends requests only until a successful response sets isShowed.
 */
package com.norlavio.cheersmall.ui.ad.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.view.AdView;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;
import java.util.List;

public enum SearchResultAdPopManager {
    INSTANCE;
    /**
     * Set after any successful response, so later checkAd calls return early while it stays true;
     * a failure leaves it false so the next call retries.
     */
    public boolean isShowed = false;
    private PopupWindow pwAd;
    private Activity activity;

    private SearchResultAdPopManager.AdDataUpdateListener mAdDataUpdateListener;

    /**
     * Holds the last response that had ads; a later response without ads does not overwrite it.
     */
    private ShopAdResult adResultData;

    private void showAdPop(ShopAdData bigImgAd) {
        if (activity == null || activity.isFinishing() || bigImgAd == null) {
            return;
        }
        AdView adView = new AdView(activity, AdView.MY_ORDER_AD_TYPE);
        pwAd = new PopupWindow(adView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pwAd.setFocusable(true);
        pwAd.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        adView.setParentWindow(pwAd);
        adView.setAdType(AdView.MY_ORDER_AD_TYPE);
        adView.hideAd();
        adView.setData(bigImgAd);
    }

    /**
     * The Activity is stored even when isShowed makes the call return early, so isLogin uses the
     * latest caller.
     */
    public void checkAd(final Activity activity) {
        this.activity = activity;
        if (isShowed) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        // Picks the ad slot for this page; MyOrderAdPopManager sends 1 in the same request.
        params.put("advposition", "3");
        ParamsApi.getAdvList(params).request(new ResponseCallback<ShopAdResult>() {
            @Override
            public void onRequestFailure(String errorType, String errorMessage) {

            }

            @Override
            public void onRequestSuccess(ShopAdResult shopAdResult, String toastMsg) {
                if (shopAdResult != null && shopAdResult.isSuccess()) {
                    if (shopAdResult.getData() != null) {
                        ShopAdResult.Result result = shopAdResult.getData().getResult();
                        if (result != null) {
                            List<ShopAdData> slide = result.getSlide();
                            // A single ad or at least one slide is enough to cache; a null single
                            // with an empty slide list leaves the earlier cache in place.
                            if (result.getSingle() != null || (slide != null && slide.size() > 0)) {
                                adResultData = shopAdResult;
                            }
                        }
                    }
                    // Notified on every successful response, even when data or result is null, so
                    // the listener must handle a response without ads.
                    if (mAdDataUpdateListener != null) {
                        mAdDataUpdateListener.updateAdData(shopAdResult);
                    }
                    isShowed = true;
                }
            }
        });
    }


    /**
     * Drops the Activity, listener and popup references. adResultData is kept.
     */
    public void detachActivity() {
        if (activity != null) {
            activity = null;
        }
        dismissPwAd();
        pwAd = null;
        mAdDataUpdateListener = null;
    }


    public void dismissPwAd() {
        if (pwAd != null && pwAd.isShowing()) {
            pwAd.dismiss();
        }
    }

    /**
     * Null until a response with a single ad or slides arrives.
     */
    public ShopAdResult getDataResult() {
        return adResultData;
    }

    /**
     * Reads the stored Activity, so call it while one is attached; when not logged in it starts
     * the login screen with FLAG_ACTIVITY_CLEAR_TOP and returns false.
     */
    public boolean isLogin() {
        if (!Utils.isLogined(activity)) {
            Intent intent =
                    new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LoginUtils.getInstance().startLoginActivity(activity, intent);
            return false;
        } else {
            return true;
        }
    }

    public interface AdDataUpdateListener {
        void updateAdData(ShopAdResult shopAdResult);
    }

    /**
     * Only one listener is held, so this replaces any earlier one; detachActivity sets it back to
     * null.
     */
    public void setAdDataUpdateListener(
            SearchResultAdPopManager.AdDataUpdateListener adDataUpdateListener) {
        this.mAdDataUpdateListener = adDataUpdateListener;
    }


}

/*
 * Singleton that loads the ad list for advposition 1, shows its alert entry as a full-screen
 * popup, and caches the whole response when it also holds a single ad or at least one slide.
 * checkAd sends requests only until a successful response sets isShowed. After that, pages read
 * the cached result through getDataResult, or receive each successful response through the update
 * listener, which is called even when the response has no ads.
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

public enum  MyOrderAdPopManager {
    INSTANCE;
    /**
     * Set after any successful response, including one with no ads, so later checkAd calls return
     * early while it stays true; failures leave it false so the next call retries.
     */
    public boolean isShowed = false;
    private PopupWindow pwAd;
    private Activity activity;
    /**
     * Replaced only when a response has a single ad or slides; an empty later response keeps the
     * earlier value.
     */
    private ShopAdResult adResultData;
    private MyOrderAdPopManager.AdDataUpdateListener mAdDataUpdateListener;

    /**
     * Builds the popup in MY_ORDER_AD_TYPE mode and calls hideAd before setData; the popup is
     * focusable and fills the screen.
     */
    private void showAdPop(ShopAdData bigImgAd) {
        if (activity == null || activity.isFinishing() || bigImgAd == null) {
            return;
        }
        // The ad type is given both to the constructor and to setAdType. Change both together.
        AdView adView = new AdView(activity, AdView.MY_ORDER_AD_TYPE);
        pwAd = new PopupWindow(adView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pwAd.setFocusable(true);
        pwAd.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        adView.setParentWindow(pwAd);
        adView.setAdType(AdView.MY_ORDER_AD_TYPE);
        adView.hideAd();
        adView.setData(bigImgAd);
    }

    public void checkAd(final Activity activity) {
        this.activity = activity;
        if (isShowed) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        // Picks the ad slot for this page; SearchResultAdPopManager sends 3 in the same request.
        params.put("advposition", "1");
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
                            ShopAdData alert = result.getAlert();
                            if (alert != null) {
                                showAdPop(alert);
                            }
                            // An alert alone is shown but not cached, so getDataResult can stay
                            // null even after a popup appeared.
                            if (result.getSingle() != null || (result.getSlide() != null && result.getSlide().size() > 0)) {
                                adResultData = shopAdResult;
                            }
                        }
                    }
                    // Called whenever isSuccess is true, even if data or result is null, so the
                    // listener has to handle a response without ads.
                    if (mAdDataUpdateListener != null) {
                        mAdDataUpdateListener.updateAdData(shopAdResult);
                    }
                    isShowed = true;
                }
            }
        });
    }


    /**
     * Call from the page teardown so the singleton stops holding the Activity, listener and popup.
     * The cached data is not cleared.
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
     * Uses the stored Activity, so call it while one is attached; when not logged in it opens the
     * login screen and returns false.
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

    /**
     * Receives every successful ad response from checkAd; set through setAdDataUpdateListener and
     * cleared by detachActivity.
     */
    public interface AdDataUpdateListener {
        void updateAdData(ShopAdResult shopAdResult);
    }

    public void setAdDataUpdateListener(
            MyOrderAdPopManager.AdDataUpdateListener adDataUpdateListener) {
        this.mAdDataUpdateListener = adDataUpdateListener;
    }


}

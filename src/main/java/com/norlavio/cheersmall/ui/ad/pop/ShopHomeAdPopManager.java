/*
 * Requests the ads for one position and, when the reply carries an alert ad, reports its exposure
 * and shows it in a full-screen PopupWindow over the latest activity. The enum's single instance
 * holds shared state: that activity, the shown popup, and the isShowed flag that stops the checkAd
 * overloads from sending again after a successful reply. Each overload sends the token and
 * advposition, runs the request through a callback, and walks data, result and alert before
 * calling showAdPop. checkBannerAd skips the flag and the popup and only hands banner data to a
 * listener.
 */
package com.norlavio.cheersmall.ui.ad.pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.view.AdView;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.utils.HelpHandUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 进入shopHome展示广告，checkAd(Activity)发送的advposition参数为“2”
public enum ShopHomeAdPopManager {
    INSTANCE;

    /**
     * Activity from the most recent checkAd call. showAdPop, its dismiss listener and isLogin all
     * read this field, so a later checkAd with another activity changes which window they touch.
     */
    private Activity activity;
    /**
     * Popup created by showAdPop. dismissPwAd closes it, and AdView's shop-home click path reaches
     * it through INSTANCE.
     */
    private PopupWindow pwAd;
    private PopupWindow pwSmallAd;
    private PopupWindow newSmallAd;
    /**
     * Set after any successful response, even one with no alert, so further checkAd calls send
     * nothing. A failed request leaves it false, so the next call tries again. It is public, so
     * callers can reset it.
     */
    public boolean isShowed = false;
    /**
     * Static flag set only by checkAd(Activity), in both its success and failure callbacks. It
     * tells callers that the position "2" request has ended, whatever its outcome.
     */
    public static boolean isCheckAd2Finish = false;

    /**
     * Callback for banner data. onSuccess receives the whole response, and only when the response
     * has a single ad or a non-empty slide list.
     */
    public interface OnAdRequestListener{
        void onSuccess(ShopAdResult shopAdResult);
    }

    /**
     * Stores the activity before the isShowed guard, so even a call that sends nothing replaces
     * the activity later used by showAdPop and isLogin. A null request builder from ParamsApi
     * means no request is sent and no flag changes.
     */
    public void checkAd(Activity activity){
        this.activity = activity;
        if (!isShowed){
            Map<String, String> params = new HashMap<>();
            params.put("token", Utils.getToken());
            params.put("advposition", "2");
            RequestBuilder<ShopAdResult> requestBuilder = ParamsApi.getAdvList(params);
            if (requestBuilder != null) {
                requestBuilder.execute(new ResponseCallback<ShopAdResult>() {
                    @Override
                    public void onRequestSuccess(ShopAdResult content, String sourceContent) {
                        // Marked before the reply is parsed, so it turns true even when the body
                        // is empty or flagged unsuccessful.
                        isCheckAd2Finish = true;
                        if (content != null && content.isSuccess()) {
                            ShopAdResult.Data data = content.getData();
                            if (data != null) {
                                ShopAdResult.Result result = data.getResult();
                                if (result != null) {
                                    // 展示弹窗广告
                                    ShopAdData alert = result.getAlert();
                                    if (alert != null) {
                                        Map<String, String> global = new HashMap<>();
                                        // Exposure payload: advtype as decimal text (3 becomes
                                        // "3") plus the thumbnail URL. It is sent with a null
                                        // context.
                                        global.put("ad_style", Integer.toString(alert.getAdvtype()));
                                        global.put("img", alert.getThumb());
                                        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_EXPOSURE, JSON.toJSONString(global));
                                        // The position is fixed as "2" here, which makes the
                                        // popup's dismiss listener read clipboard data when the
                                        // popup closes.
                                        showAdPop(alert,"2");
                                    }
                                }
                            }
                        }
                        isShowed = true;
                    }

                    @Override
                    public void onRequestFailure(String errorCode, String errorMsg) {
                        isCheckAd2Finish = true;
                    }
                });
            }
        }
    }

    /**
     * Same request for any position, with two outputs from one reply. The listener gets the
     * response first when it holds banner data, then the alert, if any, is shown as a popup. The
     * two are independent, so a reply can trigger either, both or neither. On failure nothing
     * happens and the listener is not called.
     */
    public void checkAd(Activity activity, String advposition, final OnAdRequestListener listener){
        this.activity = activity;
        if (!isShowed) {
            Map<String, String> params = new HashMap<>();
            params.put("token", Utils.getToken());
            params.put("advposition", advposition);
            RequestBuilder<ShopAdResult> requestBuilder = ParamsApi.getAdvList(params);
            if (requestBuilder != null) {
                requestBuilder.execute(new ResponseCallback<ShopAdResult>() {
                    @Override
                    public void onRequestSuccess(ShopAdResult content, String sourceContent) {
                        if (content != null && content.isSuccess()) {
                            ShopAdResult.Data data = content.getData();
                            if (data != null) {
                                ShopAdResult.Result result = data.getResult();
                                if (result != null) {
                                    List<ShopAdData> slide = result.getSlide();
                                    // Example: a null single and a slide list of size 0 give no
                                    // callback, while a null single and a slide list of size 2
                                    // call onSuccess.
                                    if (result.getSingle() != null
                                            || (slide != null && slide.size() > 0)){
                                        if (listener != null){
                                            listener.onSuccess(content);
                                        }
                                    }
                                    // 展示弹窗广告
                                    ShopAdData alert = result.getAlert();
                                    if (alert != null) {
                                        Map<String, String> global = new HashMap<>();
                                        global.put("ad_style", Integer.toString(alert.getAdvtype()));
                                        global.put("img", alert.getThumb());
                                        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_EXPOSURE, JSON.toJSONString(global));

                                        showAdPop(alert,advposition);
                                    }
                                }
                            }
                        }
                        isShowed = true;
                    }

                    @Override
                    public void onRequestFailure(String errorCode, String errorMsg) {
                    }
                });
            }
        }
    }

    /**
     * Popup-only variant for a position the caller chooses. Passing "2" gives the same clipboard
     * read on dismiss as checkAd(Activity), but isCheckAd2Finish is not touched.
     */
    public void checkAd(Activity activity, final String advposition){
        this.activity = activity;
        if (!isShowed) {
            Map<String, String> params = new HashMap<>();
            params.put("token", Utils.getToken());
            params.put("advposition", advposition);
            RequestBuilder<ShopAdResult> requestBuilder = ParamsApi.getAdvList(params);
            if (requestBuilder != null) {
                requestBuilder.execute(new ResponseCallback<ShopAdResult>() {
                    @Override
                    public void onRequestSuccess(ShopAdResult content, String sourceContent) {
                        if (content != null && content.isSuccess()) {
                            ShopAdResult.Data data = content.getData();
                            if (data != null) {
                                ShopAdResult.Result result = data.getResult();
                                if (result != null) {
                                    // 展示弹窗广告
                                    ShopAdData alert = result.getAlert();
                                    if (alert != null) {
                                        Map<String, String> global = new HashMap<>();
                                        global.put("ad_style", Integer.toString(alert.getAdvtype()));
                                        global.put("img", alert.getThumb());
                                        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_EXPOSURE, JSON.toJSONString(global));

                                        showAdPop(alert,advposition);
                                    }
                                }
                            }
                        }
                        isShowed = true;
                    }

                    @Override
                    public void onRequestFailure(String errorCode, String errorMsg) {
                    }
                });
            }
        }
    }

    /**
     * Banner-only request with no isShowed guard, no stored activity and no popup. It can be
     * called any number of times, and each success with banner data calls the listener once.
     */
    public void checkBannerAd(String advposition, final OnAdRequestListener listener){
        Map<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("advposition", advposition);
        RequestBuilder<ShopAdResult> requestBuilder = ParamsApi.getAdvList(params);
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<ShopAdResult>() {
                @Override
                public void onRequestSuccess(ShopAdResult content, String sourceContent) {
                    if (content != null && content.isSuccess()) {
                        ShopAdResult.Data data = content.getData();
                        if (data != null) {
                            ShopAdResult.Result result = data.getResult();
                            if (result != null) {
                                List<ShopAdData> slide = result.getSlide();
                                if (result.getSingle() != null
                                        || (slide != null && slide.size() > 0)){
                                    if (listener != null){
                                        listener.onSuccess(content);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                }
            });
        }
    }

    /**
     * Does nothing when there is no activity, the activity is finishing, or alert is null, so a
     * reply that arrives after the screen closed shows no window. The popup fills the window, so
     * the gravity and zero offsets only fix its anchor on the decor view.
     */
    private void showAdPop(final ShopAdData alert,final String advposition) {
        if (activity != null && !activity.isFinishing() && alert != null) {
            AdView view = new AdView(activity, AdView.SHOP_HOME_TYPE);
            pwAd = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Focusable, so the popup takes key input ahead of the activity and the back key
            // dismisses it.
            pwAd.setFocusable(true);
            pwAd.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM|Gravity.RIGHT, 0, 0);
            // The wiring order matters. The parent window lets AdView's close button dismiss this
            // popup, and the shop-home flag sends image taps down the shop-home path. setData
            // comes last because an empty thumbnail makes it call dismissPwAd, which only works
            // once pwAd is showing.
            view.setParentWindow(pwAd);
            view.setShopHomeShow(true);
            view.hideAd();
            view.setData(alert);
            if (Build.VERSION.SDK_INT >= 21) {
                // Set to black while the popup is up. It is set back to white when the popup is
                // dismissed.
                activity.getWindow().setNavigationBarColor(Color.BLACK);
            }

            pwAd.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Uses the activity field as it is at dismiss time, which may differ from the
                    // activity the popup was shown over.
                    if (Build.VERSION.SDK_INT >= 21 && activity != null) {
                        activity.getWindow().setNavigationBarColor(Color.WHITE);
                    }
                    // 弹窗关闭后读取剪贴板数据
                    if (advposition != null && advposition.equals("2")) {
                        HelpHandUtils.getClipboardData(activity);
                    }
                }
            });
        }
    }


    /**
     * Does nothing when no popup was created or the popup is already closed.
     */
    public void dismissPwAd() {
        if (pwAd != null && pwAd.isShowing()) {
            pwAd.dismiss();
        }
    }

    public void dismissPwSmallAd() {
        if (pwSmallAd != null && pwSmallAd.isShowing()) {
            pwSmallAd.dismiss();
        }
    }

    /**
     * Returns true when the user is logged in. Otherwise it opens the login screen from the stored
     * activity with FLAG_ACTIVITY_CLEAR_TOP and returns false, so callers should stop their
     * action. It depends on a prior checkAd call having set the activity.
     */
    public boolean isLogin() {
        boolean logined = Utils.isLogined(activity);
        if (!logined) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LoginUtils.getInstance().startLoginActivity(activity, intent);
            return false;
        }
        return true;
    }
}

/*
 * Hosts one web page in a NativeWebView and bridges it to native features in both directions.
 * initView reads the target URL from the intent. initExtraData then sends special app links to
 * native screens, asks for login, or loads the page and styles the bars. setListener registers a
 * JavaScript object named "native" through which the page asks for user data, payments, sharing,
 * image saving, permissions and navigation; native code answers by running
 * notificationAppToWebView(...) with a JSON payload. A WebViewClient routes custom schemes and
 * payment links. Login, pay and bind results come back through onActivityResult request codes, the
 * data-change observer, mHandler and RxBus subscriptions, which all read shared fields such as
 * web_url, returnUrlMall, pendingLoginUrl, js_payType and weiPay_backurl.
 */
package com.norlavio.cheersmall.ui.webview.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.comment.utils.MainThreadTask;
import com.norlavio.cheersmall.ui.commodity.util.CommodityUtil;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.detail.dialog.ShareDialogManager;
import com.norlavio.cheersmall.ui.detail.entity.AppShareResult;
import com.norlavio.cheersmall.ui.detail.entity.WXLoginResult;
import com.norlavio.cheersmall.ui.detail.entity.WXPayResult;
import com.norlavio.cheersmall.ui.dialog.IOSStyleDialog;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.recharge.activity.RechargeActivity;
import com.norlavio.cheersmall.ui.search.activity.CateSearchResultActivity;
import com.norlavio.cheersmall.ui.shop.LoginResultListener;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.ui.splash.activity.SplashActivity;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderActivity;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderSearchActivity;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.taskcenter.activity.TaskCenterActivity;
import com.norlavio.cheersmall.ui.taskcenter.utils.NetworkChangeUtil;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskDialog;
import com.norlavio.cheersmall.ui.webview.BackData;
import com.norlavio.cheersmall.ui.webview.LocationInfo;
import com.norlavio.cheersmall.ui.webview.PhoneRechargeRsult;
import com.norlavio.cheersmall.ui.webview.WebViewUserInfo;
import com.norlavio.cheersmall.ui.webview.view.HtmlTaskTopView;
import com.norlavio.cheersmall.utils.AppUpdateUtils;
import com.norlavio.cheersmall.utils.Base64Utils;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.HtmlTaskUtils;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.NewLoginParamsUtils;
import com.norlavio.cheersmall.utils.NotificationsUtils;
import com.norlavio.cheersmall.utils.PayUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.TbkUtil;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.utils.secret.BASE64Decoder;
import com.norlavio.cheersmall.utils.secret.CharacterDecoder;
import com.norlavio.cheersmall.utils.share.Content;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.cheersmall.view.CheersActionBar;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.Md5Util;
import com.norlavio.net.util.RxBus;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Implements the action-bar back, close and detail callbacks, the Weibo share response, the retry
 * button of the state view and the data-change observer, so this one instance receives all of
 * those events directly.
 */
public class MallWebViewActivity extends BaseActivity implements CheersActionBar.CheersActionBarListener,
        CheersActionBar.RightCheersActionBarListener, IWeiboHandler.Response,StateView.OnRetryClickListener, OnDataChangeObserver
{
    public static final String WHITE_WEB_VIEW= "whiteNaviWebview?url=";

    @BindView(R.id.webview)
    NativeWebView mWebView;
    @BindView(R.id.web_view_actionBar)
    CheersActionBar cheersActionBar;
    @BindView(R.id.prod_info_share_layout1)
    RelativeLayout shareLayout;
    @BindView(R.id.prod_info_share_layout)
    RelativeLayout prod_info_share_layout;
    @BindView(R.id.goods_back_sum_layout)
    RelativeLayout shareBackLayout;
    @BindView(R.id.no_move_title_layout)
    RelativeLayout noMoveTitleLayout;
    @BindView(R.id.prod_back_layout)
    RelativeLayout prodBackLayout;
    @BindView(R.id.prod_title_layout)
    RelativeLayout shareTitleLayout;
    @BindView(R.id.goods_back_iv)
    ImageView goods_back_iv;
    @BindView(R.id.prod_info_top_share_iv)
    ImageView prod_info_top_share_iv;
    @BindView(R.id.prod_status_bar_view)
    View prodStatusBarview;
    @BindView(R.id.web_title_tv)
    TextView webTitleTv;
    @BindView(R.id.web_view_progress)
    CheersProgressBar cheersProgressBar;
    /**
     * Passed to HtmlTaskUtils.checkHtmlTask when the first page finishes loading, so the task
     * header is built only after a page exists.
     */
    @BindView(R.id.id_html_task_top_parent_ll)
    HtmlTaskTopView mid_html_task_top_parent_ll;
    /**
     * Overlay shown by startCheerAnim for some outsourcing pages and hidden again only when the
     * page calls the bridge method loading("loading").
     */
    @BindView(R.id.cheer_video_anim)
    RelativeLayout cheer_video_anim;

    /**
     * Created lazily in onPageFinished and only once per activity; every lifecycle and scroll call
     * checks it for null because it does not exist before the first page load.
     */
    private HtmlTaskUtils htmlTaskUtils;
    /**
     * Holds the timer returned by TaskCenterUtils.startTaskTimer so onDestroy can cancel it; it
     * stays null when no timer was started.
     */
    private Timer timer;
    /**
     * Guards against starting a second task timer when more pages finish or the user retries, and
     * tells onDestroy whether there is a timer to cancel.
     */
    private boolean isShowTaskTimer;
    /**
     * Subscription to WXPayResult events, created in initData and unsubscribed in onDestroy so the
     * bus does not keep calling into a destroyed WebView.
     */
    private Subscription subscribe;
    /**
     * Subscription to WXLoginResult events, with the same lifetime as subscribe.
     */
    private Subscription bindWxsubscribe;


    /**
     * Current header opacity from 0 to 255, recomputed by handleScroll on every scroll event.
     */
    private int baseAlpha;

    private String web_title;
    /**
     * Starts empty rather than null so the contains() checks in onProgressChanged, onRetryClick
     * and onDestroy work before any URL is read; initExtraData, the login gate in
     * shouldOverrideUrlLoading and onNewIntent all rewrite it.
     */
    private String web_url ="";
    /**
     * Set by onPageStarted when a load starts while offline; onRetryClick reloads this URL.
     */
    private String errorUrl = "";
    /**
     * Stays false (the field default) when the activity is opened through a data URI, because only
     * the extras branch reads "web_view_clear_cookie", whose default there is true; onDestroy
     * wipes cookies only when it is true.
     */
    private boolean isweb_view_clear_cookie;
    /**
     * Set true in onResume and false in onPause; the WXLoginResult handler drops results that
     * arrive while this page is not in the foreground.
     */
    private boolean isFront  = false;
    /**
     * Records which bridge method started the last payment; the WXPayResult handler compares it
     * with "callPayFunction" to decide between notifying the page and loading weiPay_backurl.
     */
    private String js_payType;
    /**
     * Volatile because the WebViewClient writes it on the UI thread while getUserInfo reads it on
     * the JavaBridge thread through isServerPage.
     */
    private volatile String currentPageUrl = "";

    /**
     * Passed to PayUtils.callPayFunction together with mHandler; handleMessage below does not
     * check msg.what, so every message posted to mHandler is treated as a pay result.
     */
    private static final int SDK_PAY_FLAG = 302;


    /**
     * Receives the Alipay result map in msg.obj and tells the page through a "rechargeOrder"
     * notification. A resultStatus of "9000" sends status 1; "6001" and any unknown code send
     * status 0; "4000" only shows a toast and sends nothing. The handler is created in a field
     * initializer, which runs on the main thread, so its callbacks also run there and may touch
     * mWebView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PhoneRechargeRsult phoneRechargeRsult = new PhoneRechargeRsult();
            @SuppressWarnings("unchecked")
            Map<String, String> payResult = (Map<String, String>) msg.obj;
            LogUtil2.logWarn("alypay---"+payResult.toString());
            String resultStatus = payResult.get("resultStatus");
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.showToast("支付成功!");
                phoneRechargeRsult.setType("rechargeOrder");
                phoneRechargeRsult.setStatus(1);
                // loadUrl with a "javascript:" URL runs the script in the current page; the JSON
                // comes from GsonUtil serialising PhoneRechargeRsult.
                mWebView.loadUrl("javascript:notificationAppToWebView("+GsonUtil.toJson2(phoneRechargeRsult)+")");
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showToast("取消支付!");
                    phoneRechargeRsult.setType("rechargeOrder");
                    phoneRechargeRsult.setStatus(0);
                    mWebView.loadUrl("javascript:notificationAppToWebView("+GsonUtil.toJson2(phoneRechargeRsult)+")");
                } else  if(TextUtils.equals(resultStatus, "4000")){
                    ToastUtils.showToast("支付宝未安装！");
                }else{
                    ToastUtils.showToast("支付有误！");
                    phoneRechargeRsult.setType("rechargeOrder");
                    phoneRechargeRsult.setStatus(0);
                    mWebView.loadUrl("javascript:notificationAppToWebView("+GsonUtil.toJson2(phoneRechargeRsult)+")");
                }


            }
        }
    };
    /**
     * Sent as the Referer header when shouldOverrideUrlLoading loads a wx.tenpay.com page.
     */
    private String referer = "http://points.example";

    /**
     * Goes back one page in WebView history, or closes the activity when there is no history or a
     * retry is in progress. onRetryClick clears history before it sets isRetryLoad, so finishing
     * is the only way back in that case. LOAD_NO_CACHE is set before goBack so the earlier page is
     * fetched again, and it stays in force for later loads. The URL check runs before goBack, so
     * it tests the page being left: leaving Utils.getTotal_Detail() shows the detail button that
     * onRightDetialIv hid.
     */
    private void backNormal()
    {
        if(mWebView.canGoBack() && !isRetryLoad)
        {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            if (TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Detail()))
            {
                cheersActionBar.setRightDetialTvVisibility(View.VISIBLE);
            }
            mWebView.goBack();
        } else
        {
            finish();
        }
    }


    /**
     * Created and registered with Content.APP_ID in setView; wechatPay sends PayReq objects
     * through it, and PayUtils and Utils.openThirdApp receive it as an argument.
     */
    private IWXAPI api;

    /**
     * Copies the volatile URL into a local once so the empty check and the host check see the same
     * value even if the UI thread changes it in between. It returns false before the first
     * onPageStarted, because the URL is still empty.
     */
    private boolean isServerPage() {
        String url = currentPageUrl;
        return !TextUtils.isEmpty(url) && Utils.isServerHostList(url);
    }


    /**
     * Lets media play without a user gesture and makes sure images are fetched and shown; initView
     * calls it before initExtraData loads the first URL so the settings apply to that load.
     */
    private void initSettings() {
        if (mWebView != null) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            mWebView.getSettings().setBlockNetworkImage(false);
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        }

    }

    /**
     * Requires API 23 because View.setOnScrollChangeListener exists only from that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void setListener() {
        mStateView.setOnRetryClickListener(this);
        cheersActionBar.setCheersActionBarListener(this);
        cheersActionBar.setRightCheersActionBarListener(this);

        // Object exposed to page scripts as window.native. WebView calls its @JavascriptInterface
        // methods on a background JavaBridge thread, so the methods that touch views or call
        // evaluateJavascript post their work with runOnUiThread or MainThreadTask. Methods without
        // a post, such as getUserInfo, gameCheck, webViewStatistics and wechatPay, run entirely on
        // that bridge thread.
        mWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {
                LogUtil2.logWarn("native--onJsFunctionCalled");
            }


            // Ignores its argument and opens the notification settings through
            // NotificationsUtils.requestNotify on the UI thread.
            @JavascriptInterface
            public void OpenSystemSettingPage(final String data) {
                LogUtil2.logInfoWithTag(TAG, "----- OpenSystemSttingPage -----");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NotificationsUtils.requestNotify(MallWebViewActivity.this);
                    }
                });
            }

            // Answers with {"type":"appVersion","msg":version,"from":""}; the reply is posted
            // because evaluateJavascript must run on the UI thread.
            @JavascriptInterface
            public void appVersion(String data) {
                LogUtil2.logInfoWithTag(TAG, "appVersion");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same map shape as updatePushMsgStatus uses, so the page tells the
                        // replies apart by "type".
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "appVersion");
                        String version = com.norlavio.cheersmall.utils.live.Utils.getVersion(MallApp.getContext());
                        params.put("msg", version);
                        params.put("from", "");
                        LogUtil2.logInfoWithTag(TAG, "更新状态：" + GsonUtil.toJson2(params));
                        mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(params) + ")", null);
                    }
                });
            }


            // Replies through updatePushMsgStatus with whether notifications are enabled.
            @JavascriptInterface
            public void checkAPNS(String data) {
                LogUtil2.logInfoWithTag(TAG, "checkAPNS");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updatePushMsgStatus();
                    }
                });
            }

            // Returns its value straight to the calling script. Pages whose current URL fails
            // Utils.isServerHostList get an empty string, so the user id and token in
            // WebViewUserInfo reach only pages on the hosts in that list.
            @JavascriptInterface
            public String getUserInfo() {
                if (!isServerPage()) {
                    return "";
                }
                return GsonUtil.toJson2(new WebViewUserInfo(Utils.getUserId(),Utils.getUserToken()));
            }

            // Expects JSON such as {"actionName":"a","content":"c"}; optString turns a missing key
            // into "", and malformed JSON is caught and only printed, so nothing is reported.
            @JavascriptInterface
            public void webViewStatistics(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String actionName = jsonObject.optString("actionName");
                    String content = jsonObject.optString("content");
                    Utils.reqesutReportAgent(MallWebViewActivity.this, actionName, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the exact value "loading" hides the cheer animation; any other non-empty value
            // does nothing, and an empty one posts nothing at all.
            @JavascriptInterface
            public void loading(final String data) {
                LogUtil2.logInfoWithTag(TAG, "h5调用loading "+data);
                if (!TextUtils.isEmpty(data)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.equals(data, "loading")) {
                                cheer_video_anim.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            // Goes through the overridden finish, which may open HomeActivity when this page was
            // the last one on the app's list.
            @JavascriptInterface
            public void callFinishPage() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            // Logs the user out, tells every observer of USER_TOKEN_FAIL, and then closes; the
            // order means observers run while this activity still exists.
            @JavascriptInterface
            public void callUserTokenFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.logoutApp(MallWebViewActivity.this);
                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.USER_TOKEN_FAIL);
                        finish();
                    }
                });
            }

            // Lets the page request a back step. A JSON argument whose "data" is "1" means the
            // page handled the step itself, so nothing happens; any other value, invalid JSON or
            // an empty argument falls back to backNormal. For example '{"data":"1"}' does nothing
            // and '{"data":"0"}' goes back.
            @JavascriptInterface
            public void navigateBack(final String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                JSONObject jsonObject = new JSONObject(data);
                                String string = jsonObject.optString("data");
                                if (TextUtils.equals("1", string)) {
                                    return;
                                }
                                backNormal();
                            } catch (Exception e) {
                                backNormal();
                            }
                        } else {
                            backNormal();
                        }
                    }
                });
            }

            // Keeps returnUrl in returnUrlMall for onResultData. When logged out it opens login
            // with request code 1122, and onActivityResult or onDataChanged later calls
            // onResultData; when already logged in it calls onResultData at once.
            @JavascriptInterface
            public void login(final String returnUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil2.logWarn("native--login"+returnUrl);
                        returnUrlMall = returnUrl;
                        if (!Utils.isLogined(MallWebViewActivity.this)) {
                            LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, new Intent(), 1122);
                        } else {
                            onResultData();
                        }
                    }
                });
            }


            // Opens downpath with a plain ACTION_VIEW intent, so the system chooses the handler,
            // usually a browser for http links; an empty path does nothing.
            @JavascriptInterface
            public void htmlDown(final String downpath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(downpath)) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(downpath);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                    }
                });
            }


            // Passes the shared WeChat API object and the type string on to Utils.openThirdApp on
            // the UI thread.
            @JavascriptInterface
            public void callOpenThirdApp(final String third_type) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.openThirdApp(MallWebViewActivity.this, api, third_type);
                    }
                });
            }

            // Checks only that the raw string contains the substrings "commonShare" and "data"; it
            // does not parse JSON here and hands the whole string to
            // ShareDialogManager.shareWxAppData on the main thread.
            @JavascriptInterface
            public void callNewShareFunction(final String commonShare) {
                if (commonShare == null || commonShare.length() == 0 || !commonShare.contains("commonShare") || !commonShare.contains("data")) {
                    return;
                } else {
                    MainThreadTask.post(new Runnable() {
                        @Override
                        public void run() {
                            ShareDialogManager.INSTANCE.shareWxAppData(MallWebViewActivity.this, commonShare);
                        }
                    });
                }
            }
            // When logged in, sends the JSON to getAppShareInfo and opens the share dialog with
            // the returned data; the progress dialog is dismissed on both success and failure.
            // When logged out it only opens login with CLEAR_TOP, and the share is not retried
            // afterwards.
            @JavascriptInterface
            public void callShareFunction(String dataJson) {
                if (dataJson == null || dataJson.length() == 0) {
                    return;
                } else {
                    if (Utils.isLogined(MallWebViewActivity.this)) {
                        PromptUtils.showProgressDialog(MallWebViewActivity.this, "", false);
                        ParamsApi.getAppShareInfo(dataJson).execute(new ResponseCallback<AppShareResult>() {
                            @Override
                            public void onRequestFailure(String code, String msg) {
                                PromptUtils.dismissProgressDialog();
                            }

                            @Override
                            public void onRequestSuccess(AppShareResult response, String msg) {
                                PromptUtils.dismissProgressDialog();
                                if (null != response && null != response.getData()) {
                                    ShareDialogManager.INSTANCE.shareAppData(MallWebViewActivity.this, response.getData());
                                }
                            }
                        });
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, intent);
                    }
                }
            }

            // Needs a non-empty "type" in the JSON; it then opens HomeActivity with IntentType
            // "callGameFunction" and that type, and closes this page. Missing type or invalid JSON
            // leaves the page open and does nothing.
            @JavascriptInterface
            public void callGameFunction(String params) {
                if (params == null || params.length() == 0) {
                    return;
                } else {
                    try {
                        JSONObject root = new JSONObject(params);
                        String type = root.optString("type");
                        if (type != null && type.length() > 0) {
                            Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                            intent.putExtra("IntentType", "callGameFunction");
                            intent.putExtra("Type", type);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // When logged in, returns md5(id + token + DataUtils.getdayYY(now)), so the value
            // changes whenever the getdayYY text changes; with id "g1", token "t" and day text "D"
            // it is md5("g1tD"). When logged out the id is returned unchanged.
            @JavascriptInterface
            public String gameCheck(String id) {
                String returnValue = null;
                if (Utils.isLogined(MallWebViewActivity.this)) {
                    returnValue = id + Utils.getToken() + DataUtils.getdayYY(System.currentTimeMillis());
                    returnValue = Md5Util.md5(returnValue);
                } else {
                    returnValue = id;
                }
                return returnValue;
            }



            // Sets js_payType before the double-click and empty-path checks, so even a call those
            // checks skip changes how the next WXPayResult is handled. The actual pay call gets
            // mHandler and SDK_PAY_FLAG, so Alipay results end up in handleMessage above.
            @JavascriptInterface
            public void callPayFunction(final String payResPath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        js_payType="callPayFunction";
                        if (Utils.isFastDoubleClick())
                        {
                            return;
                        }
                        if (TextUtils.isEmpty(payResPath)) {
                            return;
                        }
                        PayUtils.callPayFunction(MallWebViewActivity.this, api,  mHandler, SDK_PAY_FLAG, payResPath, mWebView);
                    }
                });
            }


            // Does nothing when logged out. Each named branch passes the same literal it matched,
            // so every path amounts to FinishTaskUtil.finishTaskById(taskTagName, this).
            @JavascriptInterface
            public void callTaskCompleteFunction(final String taskTagName) {
                if (Utils.isLogined(MallWebViewActivity.this)) {
                    if (TextUtils.equals(taskTagName, "inviteanddownload")) {
                        FinishTaskUtil.finishTaskById("inviteanddownload", MallWebViewActivity.this);
                    } else if (TextUtils.equals(taskTagName, "cheapzone")) {
                        FinishTaskUtil.finishTaskById("cheapzone", MallWebViewActivity.this);
                    } else if (TextUtils.equals(taskTagName, "luckyplate")) {
                        FinishTaskUtil.finishTaskById("luckyplate", MallWebViewActivity.this);
                    } else if (TextUtils.equals(taskTagName, "kingfly")) {
                        FinishTaskUtil.finishTaskById("kingfly", MallWebViewActivity.this);
                    } else {
                        FinishTaskUtil.finishTaskById(taskTagName, MallWebViewActivity.this);
                    }
                }
            }


            // Records a click event, then reads an optional "url" from the JSON. It always opens
            // HomeActivity with IntentType "callTaskFunction" and closes this page; TaskToUrl is
            // added only when the url is non-empty, so invalid JSON still opens Home, just without
            // it.
            @JavascriptInterface
            public void callTaskFunction(String params) {
                Utils.mobclickAgent(MallWebViewActivity.this, "callTaskFunction", "免费获取积分按钮", "46");

                String openurl = null;
                if (params != null && params.length() > 0) {
                    try {
                        JSONObject root = new JSONObject(params);
                        openurl = root.optString("url");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                intent.putExtra("IntentType", "callTaskFunction");
                if (openurl != null && openurl.length() > 0) {
                    intent.putExtra("TaskToUrl", openurl);
                }
                startActivity(intent);
                finish();
            }



            // Updates both the action-bar title and the fading header title so whichever header
            // layout is visible shows the name.
            @JavascriptInterface
            public void setWebTitle(final String title) {
                // called on the JavaBridge thread; views must be touched on the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cheersActionBar.setTitle(title);
                        webTitleTv.setText(title);
                    }
                });
            }

            // Opens RechargeActivity with recharge_type 0 for a logged-in user; otherwise starts
            // login with CLEAR_TOP and does not open recharge afterwards.
            @JavascriptInterface
            public void callPushPaymentFunction() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.isLogined(MallWebViewActivity.this)) {
                            Intent intent = new Intent(MallWebViewActivity.this, RechargeActivity.class);
                            intent.putExtra("recharge_type", 0);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, intent);
                        }
                    }
                });
            }

            // Starts WeChat login; the result comes back as a WXLoginResult on RxBus, and initData
            // binds the account and reloads the page.
            @JavascriptInterface
            public void bindweix() {
                WXUtils.loginWithWeiXin(MallWebViewActivity.this);
            }


            @JavascriptInterface
            public void callAppIntentFunction(final String jsonObject) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!TextUtils.isEmpty(jsonObject)) {

                                JSONObject object = new JSONObject(jsonObject);

                                String Android = object.optString("Android");
                                String apkDownloadUrl = object.optString("apkDownloadUrl");
                                String packagename = object.optString("packagename");

                                if (TextUtils.isEmpty(Android) || TextUtils.isEmpty(apkDownloadUrl) || TextUtils.isEmpty(packagename)) {
                                    return;
                                }

                                PackageManager packageManager = getPackageManager();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Android));
                                List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);

                                if (!apps.isEmpty()) {
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    Uri uri = Uri.parse("market://details?id=" + packagename);
                                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                    it.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
                                    if (getPackageManager().resolveActivity(it, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                        startActivity(it);
                                    } else {
                                        Intent intent1 = new Intent();
                                        intent1.setAction(Intent.ACTION_VIEW);
                                        Uri uriToBrowser = Uri.parse(apkDownloadUrl);
                                        intent1.setData(uriToBrowser);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent1);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }


            // imgPath has the form "header,payload", for example
            // "data:image/png;base64,<payload>". The part before the comma decides the format: any
            // header containing "gif" keeps the raw bytes through saveGif, and everything else is
            // decoded to a Bitmap and saved as JPEG. When the permissions are denied, the page
            // gets saveImg with status "1".
            @JavascriptInterface
            public void webViewPhotoPermissions(final String imgPath) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxPermissions rxPermissions = new RxPermissions(MallWebViewActivity.this);
                        // RxPermissions emits a single Boolean that is true only when every listed
                        // permission is granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            if (!TextUtils.isEmpty(imgPath)) {
                                                String[] str = imgPath.split(",");
                                                if (!TextUtils.isEmpty(str[1])) {
                                                    if (str[0].contains("gif")) {
                                                        saveGif(transformBase64(str[1]));
                                                    } else {
                                                        Bitmap bitmap = Base64Utils.base64ToBitmap(str[1]);
                                                        saveToAlbum(bitmap);
                                                    }
                                                }
                                            }

                                        } else {

                                            // saveImg status codes used in this file: "0" saved,
                                            // "1" permission denied, "2" write failed.
                                            LocationInfo result = new LocationInfo("saveImg", "1", "获取相册失败成功", "");
                                            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(result) + ")", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String value) {

                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });
            }


            // When granted, replies locationdata with status "0" and the text from
            // Utils.getLocationTwo; when denied, with status "1" and "0,0" so the page still gets
            // a coordinate-shaped value.
            @JavascriptInterface
            public void webViewLocationPermissions() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxPermissions rxPermissions = new RxPermissions(MallWebViewActivity.this);
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            String locationTwo = Utils.getLocationTwo(MallWebViewActivity.this);
                                            LocationInfo result = new LocationInfo("locationdata", "0", "获取位置成功", locationTwo);
                                            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(result) + ")", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String value) {

                                                }
                                            });
                                        } else {
                                            LocationInfo result = new LocationInfo("locationdata", "1", "获取位置失败成功", "0,0");
                                            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(result) + ")", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String value) {

                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });
            }

            // Ignores its argument. When the user is logged in and the current page is on a server
            // host, it calls the page's loginUserData with the NewLoginParamsUtils parameters as a
            // single-quoted string.
            @JavascriptInterface
            public void newLogin(final String jsonObject){

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.isLogined(MallWebViewActivity.this) && isServerPage()) {
                            try {
                                String url = "loginUserData('"+NewLoginParamsUtils.getParams().toString()+"')";
                                mWebView.evaluateJavascript(url, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });


            }





            // Builds a WeChat PayReq from one of two key sets. If the raw JSON text contains
            // "old_flag" anywhere, it reads appId, partner, prepay_id, nonceStr, timeStamp,
            // package and paySign; otherwise appid, partnerid, prepayid, noncestr, timestamp,
            // package and sign. getString throws on any missing key, and the catch then skips
            // sendReq. stringExtraUrl is kept in weiPay_backurl so the WXPayResult handler can
            // load it when payment ends.
            @JavascriptInterface
            public void wechatPay(String  stringExtraUrl, String json) {
                js_payType="wechatPay";
                weiPay_backurl=stringExtraUrl;
                LogUtil2.logWarn(json);
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);

                        PayReq request = new PayReq();

                        if (json.contains("old_flag")) {
                            request.appId = jsonObject.getString("appId");
                            request.partnerId = jsonObject.getString("partner");
                            request.prepayId = jsonObject.getString("prepay_id");
                            request.nonceStr = jsonObject.getString("nonceStr");
                            request.timeStamp = jsonObject.getString("timeStamp");
                            request.packageValue = jsonObject.getString("package");
                            request.sign = jsonObject.getString("paySign");
                            request.extData = "app data";
                        } else {
                            request.appId = jsonObject.getString("appid");
                            request.partnerId = jsonObject.getString("partnerid");
                            request.prepayId = jsonObject.getString("prepayid");
                            request.nonceStr = jsonObject.getString("noncestr");
                            request.timeStamp = jsonObject.getString("timestamp");
                            request.packageValue = jsonObject.getString("package");
                            request.sign = jsonObject.getString("sign");
                            request.extData = "app data";
                        }
                        // The result arrives later as a WXPayResult on RxBus and is handled in
                        // initData.
                        api.sendReq(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


        }, "native");

        // Only pages that initExtraData marked with isExeScrollListener get the fading header; on
        // other pages each scroll keeps that header hidden. HtmlTaskUtils is told about every
        // scroll once it exists.
        mWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isExeScrollListener) {
                    handleScroll(scrollY);
                } else {
                    shareTitleLayout.setVisibility(View.GONE);
                }

                if (htmlTaskUtils != null)
                {
                    htmlTaskUtils.onScroll();
                }
            }
        });

        // Both back areas of the floating header use onClickBackIv, so the page is asked first
        // before native back handling.
        shareBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallWebViewActivity.this.onClickBackIv();
            }
        });

        prodBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MallWebViewActivity.this.onClickBackIv();
            }
        });

        // Both share areas run shareTitleRightBt.
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTitleRightBt();
            }
        });


        prod_info_share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTitleRightBt();
            }
        });



        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MallWebViewActivity.this);
                builder.setMessage(message);
                builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.setOnCancelListener(dialog -> dialog.dismiss());
                builder.create().show();
                result.cancel();
                return true;
            }

            // Handles window.open and target=_blank. A child WebView that is never added to the
            // layout is handed back through WebViewTransport; its first navigation is caught by
            // its client and loaded in mWebView instead, so pop-up links open in this same view.
            @Override
            public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
                WebView childView = new WebView(view.getContext());

                childView.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        mWebView.loadUrl(url);
                        return true;
                    }
                });

                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childView);
                resultMsg.sendToTarget();

                return true;
            }

            // At 100 percent it starts the task timer for pages whose starting URL contains one of
            // four markers, but only when online, when TaskCenterUtils.pwTask is null and when no
            // timer has started yet. It tests web_url, the starting URL, not the page now shown.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if (newProgress == 100) {
                    if (web_url.contains("panicbuying") || web_url.contains("integralcenter") ||
                            web_url.contains("clips.example") || web_url.contains("points.example")) {
                        if (!isShowTaskTimer && NetUtils.isNetworkConnected() && TaskCenterUtils.pwTask == null) {
                            timer = TaskCenterUtils.startTaskTimer(MallWebViewActivity.this);
                            isShowTaskTimer = true;
                        }
                    }
                }
            }

            // Skips empty titles and titles that are just a URL; startsWith("http") already covers
            // "https" links.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title) && !title.startsWith("http") && !title.startsWith("https")) {
                    cheersActionBar.setTitle(title);
                    webTitleTv.setText(title);
                }
            }

            // Stores the callback and opens the picker; returning true commits this code to
            // answering the callback, which chooseAbove does after the picker returns.
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                LogUtil2.logWarn("运行方法 onShowFileChooser");
                mUploadCallbackAboveL = filePathCallback;

                takePhoto();
                return true;
            }

            // Overloads with this name are not part of WebChromeClient's public API; older
            // WebViews call them by name, and every variant ends here, storing the single-Uri
            // callback for chooseBelow.
            public void openFileChooser(ValueCallback<Uri> filePathCallback) {
                LogUtil2.logWarn("运行方法 openFileChooser-1");
                mUploadCallbackBelow = filePathCallback;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType) {
                LogUtil2.logWarn("运行方法 openFileChooser-2 (acceptType: " + acceptType + ")");
                openFileChooser(filePathCallback);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                LogUtil2.logWarn("运行方法 openFileChooser-3 (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(filePathCallback);
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {
            // Records the URL for isServerPage as early as possible. When offline it shows the
            // retry view and remembers the URL for onRetryClick.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentPageUrl = url;
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                    errorUrl = url;
                }

            }


            // Re-enables network images, hides the progress bar, clears retry mode once any link
            // has gone through shouldOverrideUrlLoading, completes the mall-home task and creates
            // HtmlTaskUtils on the first finish using the starting web_url.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                currentPageUrl = url;
				LogUtil2.logInfoWithTag(TAG, "onPageFinished");
                LogUtil2.logWarnWithTag("Cookies", "Cookies present = " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(url)));
                mWebView.getSettings().setBlockNetworkImage(false);
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                cheersProgressBar.hide();
                super.onPageFinished(view, url);
                LogUtil2.logInfo("Webview 加载完成：" + url);
                // shouldOverrideUrlLoading sets this flag and no code here sets it back to false,
                // so after the first overridden link every later page finish ends retry mode.
                if (isOverrideloading) {
                    isRetryLoad = false;
                }

                finishTaskByUrl(url);

                if (htmlTaskUtils == null) {
                    htmlTaskUtils = new HtmlTaskUtils();
                    htmlTaskUtils.checkHtmlTask(MallWebViewActivity.this, web_url, mid_html_task_top_parent_ll);
                }
            }

            // API 23+ variant; only main-frame errors are reported through Utils.checkAppErrorMsg,
            // so a failed image or script inside the page is ignored.
            @Override
            public void onReceivedError(final WebView w, final WebResourceRequest r, final WebResourceError e) {
                super.onReceivedError(w, r, e);
                if (r.isForMainFrame()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("6.0+ onReceivedError webUrl = ");
                    if (web_url != null) {
                        stringBuilder.append(web_url);
                    }
                    stringBuilder.append(" error Description = ").append("webview异常信息").append(" ").append(e.getDescription());
                    Utils.checkAppErrorMsg(MallWebViewActivity.this, stringBuilder.toString());
                }
            }

            // Older-platform variant; it reports every error it receives together with the failing
            // URL.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("6.0- onReceivedError webUrl = ");
                if (web_url != null) {
                    stringBuilder.append(web_url);
                }
                stringBuilder.append(" error Description = ").append("webview异常信息").append("  ").append(description)
                        .append(" failingUrl = ").append(failingUrl);
                Utils.checkAppErrorMsg(MallWebViewActivity.this, stringBuilder.toString());
            }


            // The super call keeps the default WebViewClient behaviour, which cancels the load;
            // this override only adds an error report.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);

                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("onReceivedSslError webUrl = ");
                if (web_url != null) {
                    stringBuilder.append(web_url);
                }
                stringBuilder.append(" error Description = ").append("webview异常信息").append("  ").append(error.toString());
                Utils.checkAppErrorMsg(MallWebViewActivity.this, stringBuilder.toString());

            }


            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                LogUtil2.logInfoWithTag(TAG, "shouldOverrideUrlLoading");


                Uri uri = Uri.parse(url);
                // Lets onPageFinished clear retry mode once a user navigation has happened.
                isOverrideloading = true;

                // Logged-out users are sent to login with request code 1223; onActivityResult
                // loads pendingLoginUrl afterwards if login succeeded.
                if ((url.contains("outsourcing/invitationrebate") || url.contains("outsourcing/member"))) {
                    boolean loginedOr = Utils.isLogined(MallWebViewActivity.this);
                    if (!loginedOr) {
                        pendingLoginUrl = url;
                        LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, new Intent(), 1223);
                        return true;
                    }
                }


                // App links with scheme yxcheersmall and host yuexiang are handled natively; both
                // parts are compared case-sensitively.
                if (uri.getScheme().equals("yxcheersmall") && uri.getHost().equals("yuexiang")) {
                    if (url.contains("yxcheersmall://yuexiang/taobao?item=")) {
                        handleTaoBaoDeatil(url);
                        return true;
                    }
                    else if (url.contains("taskcenter")) {
                        Intent intent = new Intent(MallWebViewActivity.this, TaskCenterActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    else if (url.contains("commodityList")) {
                        // Utils.getUrlParams returns an untyped map, so the value is cast to
                        // String; the actid then selects the discount search.
                        String actid = (String) Utils.getUrlParams(url).get("actid");
                        CommodityUtil.searchEnoughDiscount(MallWebViewActivity.this, actid);
                        return true;
                    } else if (url.contains("yuexiang/tborder")) {
                        Intent intent = new Intent(MallWebViewActivity.this, MallTaobaoOrderActivity.class);
                        startActivity(intent);
                        return true;
                    } else if (url.contains(WHITE_WEB_VIEW)) {
                        handleWhiteWebview(url);
                        return true;
                    } else if (url.contains("yxcheersmall://yuexiang/taobaoOrderQuery")) {
                        Intent intent = new Intent(MallWebViewActivity.this, MallTaobaoOrderSearchActivity.class);
                        startActivity(intent);
                        return true;
                    } else if (TextUtils.equals("/closeWebview", uri.getPath())) {
                        if (web_url.contains("yxgiftcardbind") || web_url.contains("withdrawal?")) {
                            setResult(228);
                        }
                        finish();
                        return true;
                    }

                    // Remaining yuexiang links; the branches below either start a native screen or
                    // hand the link to an activity that resolves it.
                    if (!TextUtils.isEmpty(url) && url.startsWith("yxcheersmall://yuexiang"))
                    {
                        LogUtil2.logInfoWithTag(TAG, "需要加载地址：" + url);
                        if (url.contains("productList?newcatepage"))
                        {
                            ShopUtil.handleNewCatePage(MallWebViewActivity.this, url);
                            return true;
                        }
                        // These pages need a login: web_url takes the link and login starts with
                        // request code 1224, and onActivityResult then calls loadPageByUri(false),
                        // which opens web_url as a VIEW intent.
                        if ((url.contains("CouponCenter") || url.contains("RechargeCenter") ||
                                url.contains("myorder") || url.contains("addresslist") || url.contains("mycoupon")
                                || url.contains("floatinglayer")) && !Utils.isLogined(MallWebViewActivity.this))
                        {
                            web_url = url;
                            LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, new Intent(), 1224);
                            return true;
                        } else if (TextUtils.equals(uri.getPath(), "/productCategory")) {
                            Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                            intent.putExtra("IntentType", "productCategory");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/minePage")) {
                            Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                            intent.putExtra("IntentType", "homeMine");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/video_indexrecommend")) {
                            Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                            intent.putExtra("IntentType", "video_indexrecommend");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/video_smalllist")) {
                            Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                            intent.putExtra("IntentType", "video_smalllist");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/video_welfarepage")) {
                            Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                            intent.putExtra("IntentType", "video_welfarepage");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/video_indexcate")) {
                            Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                            intent.putExtra("IntentType", "video_indexcate");
                            intent.putExtra("id", uri.getQueryParameter("id"));
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/mall_catepage"))
                        {
                            Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                            intent.putExtra("IntentType", "mall_catepage");
                            intent.putExtra("id", uri.getQueryParameter("id"));
                            startActivity(intent);
                        }
                        else if (TextUtils.equals(uri.getPath(), "/mycouponcanuse"))
                        {
                            if (uri.getQueryParameter("couponId") != null)
                            {
                                Intent intent = new Intent(MallWebViewActivity.this, CouponProductActivity.class);
                                intent.putExtra("couponId", uri.getQueryParameter("couponId"));
                                startActivity(intent);
                            }
                        }
                        else {
                            Intent localeUrl = new Intent(Intent.ACTION_VIEW, uri);
                            PackageManager packageManager = getPackageManager();
                            List<ResolveInfo> apps = packageManager.queryIntentActivities(localeUrl, 0);
                            if (!apps.isEmpty()) {
                                if (TextUtils.equals(uri.getPath(), "/openApp"))
                                {
                                    if (!TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                                        Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                                        intent.putExtra("IntentType", "homeMall");
                                        startActivity(intent);
                                    } else {
                                        startActivity(localeUrl);
                                    }
                                } else {
                                    startActivity(localeUrl);
                                }
                            }
                        }


                    } else {
                        Intent localeUrl = new Intent(Intent.ACTION_VIEW, uri);
                        PackageManager packageManager = getPackageManager();
                        List<ResolveInfo> apps = packageManager.queryIntentActivities(localeUrl, 0);
                        if (!apps.isEmpty()) {
                            if (TextUtils.equals(uri.getPath(), "/openApp"))
                            {
                                if (!TextUtils.isEmpty(uri.getQueryParameter("homeMall")))
                                {
                                    Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                                    intent.putExtra("IntentType", "homeMall");
                                    startActivity(intent);
                                } else {
                                    startActivity(localeUrl);
                                }
                            } else {
                                startActivity(localeUrl);
                            }
                        }
                    }
                }

                if (url.startsWith("tmall://") && url.startsWith("tbopen://") || (url.startsWith("tmall://"))
                        || (url.contains("m.tmall.com") && url.startsWith("tbopen://"))) {
                    if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_TMALL)) {
                        try {
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            MallWebViewActivity.this.startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if (url.startsWith("taobao://") && url.startsWith("tbopen://") || (url.startsWith("taobao://"))
                        || (url.contains("h5.m.taobao.com") && url.startsWith("tbopen://"))) {
                    if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_TAOBAO)) {
                        try {
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            MallWebViewActivity.this.startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if (url.startsWith("tbopen://")) {
                    try {
                        if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_TAOBAO)) {
                            Intent intent = MallWebViewActivity.this.getPackageManager().getLaunchIntentForPackage(PACKAGE_TAOBAO);
                            MallWebViewActivity.this.startActivity(intent);
                        } else {
                            mWebView.loadUrl("https://h5.m.taobao.com/bcec/downloadTaobao.html");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // Scheme links for the JD, YHD, KAOLA and YANXUAN packages follow one rule: open
                // when the matching package is installed, consume the link otherwise.
                if (url.startsWith("openapp.jdmobile://")) {
                    if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_JD)) {
                        try {
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            MallWebViewActivity.this.startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if (url.startsWith("yhd://")) {
                    if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_YHD)) {
                        try {
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            MallWebViewActivity.this.startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if (url.startsWith("kaola://")) {
                    if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_KAOLA)) {
                        try {
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            MallWebViewActivity.this.startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                if (url.startsWith("yanxuan://")) {
                    if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_YANXUAN)) {
                        try {
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            MallWebViewActivity.this.startActivity(mIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
                // payInterceptorWithUrl returns true when the Alipay SDK takes over an H5 pay URL;
                // its callback may arrive off the UI thread, which is why the return URL load is
                // posted. startsWith("http") already covers https links.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("weixin://") ||
                        url.startsWith("alipays://")) {
                    PayTask payTask = new PayTask(MallWebViewActivity.this);
                    final boolean isIntercepted = payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            final String returnUrl = result.getReturnUrl();
                            if (!TextUtils.isEmpty(returnUrl)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(returnUrl);
                                    }
                                });
                            }
                        }
                    });
                    if (!isIntercepted) {
                        try {
                            if (url.startsWith("weixin://") ||
                                    url.startsWith("alipays://")) {
                                Intent intent1 = new Intent();
                                intent1.setAction(Intent.ACTION_VIEW);
                                intent1.setData(Uri.parse(url));
                                startActivity(intent1);
                                return true;
                            }
                        } catch (Exception e) {
                            // Returning false when the external app cannot be started lets WebView
                            // try the URL itself.
                            return false;
                        }
                        if (url.contains("https://wx.tenpay.com")) {
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", referer);
                            view.loadUrl(url, extraHeaders);
                            return true;
                        }
                        view.loadUrl(url);
                        return true;
                    } else {
                        return true;
                    }
                }
                // Any scheme not matched above, such as tel: or mailto:, is swallowed without
                // loading.
                return true;
            }
        });


    }

    private void handleWhiteWebview(String url) {
        if (url.contains(WHITE_WEB_VIEW)) {

            String params = url.substring(url.indexOf(WHITE_WEB_VIEW) + WHITE_WEB_VIEW.length());
            if (!TextUtils.isEmpty(params)) {
                Intent intent = new Intent(MallWebViewActivity.this, MallWebViewActivity.class);
                intent.putExtra("web_title", "");
                intent.putExtra("web_url", params);
                intent.putExtra("web_actionbar_white", true);
                startActivityForResult(intent, 228);
            }
        }
    }

    /**
     * Sends {"type":"APNS","msg":"true"} or "false", the string form of
     * NotificationsUtils.isNotificationEnabled, to the page.
     */
    private void updatePushMsgStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "APNS");
        params.put("msg", NotificationsUtils.isNotificationEnabled(MallWebViewActivity.this) + "");
        params.put("from", "");
        LogUtil2.logInfoWithTag(TAG, "更新状态：" + GsonUtil.toJson2(params));
        mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(params) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * Treats any exception from NotificationManagerCompat as "disabled".
     */
    private boolean isNotificationEnabled(Context context) {
        boolean areNotificationsEnabled;
        try {
            areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            areNotificationsEnabled = false;
        }
        LogUtil2.logInfoWithTag(TAG, "通知是否开启：" + areNotificationsEnabled);
        return areNotificationsEnabled;
    }

    /**
     * When true, onDestroy broadcasts KEY_REFRESH_GAME_LIVE_DATA so other screens can refresh.
     */
    private boolean isweb_refresh_game_tab_type;

    /**
     * Decides what the starting URL becomes. App links either open a native screen, send the user
     * to login and close, or are stripped to a real URL. Plain URLs only get the outsourcing login
     * gate and the fallback download page when PACKAGE_TAOBAO is missing. After that the URL is
     * normalised, checked for a loadable scheme, loaded and reported, and the bars are styled.
     */
    private void initExtraData()
    {
        if (!TextUtils.isEmpty(web_url) && web_url.startsWith("yxcheersmall://yuexiang"))
        {
            LogUtil2.logInfoWithTag(TAG, "需要加载地址：" + web_url);
            // A coupon link with couponId opens the coupon product screen and closes this page
            // without loading anything.
            if (web_url.contains("mycouponcanuse") && web_url.contains("couponId"))
            {
                Uri uri = Uri.parse(web_url);
                Intent intent = new Intent(MallWebViewActivity.this, CouponProductActivity.class);
                intent.putExtra("couponId", uri.getQueryParameter("couponId"));
                startActivity(intent);
                finish();
                return;
            }

            // Logged-out users opening these app links go to login (request code 1223) and this
            // page closes. For the two outsourcing paths needReload asks onDataChanged to reload
            // web_url after login.
            if ((web_url.contains("CouponCenter") || web_url.contains("RechargeCenter") ||
                    web_url.contains("myorder") || web_url.contains("addresslist") || web_url.contains("mycoupon") ||
                    web_url.contains("floatinglayer") || web_url.contains("outsourcing/member") || web_url.contains("yuexiang/tborder")
                    || web_url.contains("outsourcing/invitationrebate")) && !Utils.isLogined(MallWebViewActivity.this))
            {
                if (web_url.contains("outsourcing/member") || web_url.contains("outsourcing/invitationrebate") ) {
                    needReload = true;
                }
                LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, new Intent(), 1223);
                finish();
                return;
            } else if (web_url.contains("productList?newcatepage")) {
                String cateId = Uri.parse(web_url).getQueryParameter("cate_id");
                if (!TextUtils.isEmpty(cateId))
                {
                    LogUtil2.logInfoWithTag(TAG, "toId=" + cateId);
                    Intent intent = new Intent(this, CateSearchResultActivity.class);
                    intent.putExtra("currId", cateId);
                    intent.putExtra("formType", 1);
                    startActivity(intent);
                }
                finish();
            } else if (web_url.contains("yuexiang/tborder")) {
                startActivity(new Intent(this, MallTaobaoOrderActivity.class));
                finish();
            } else if (web_url.contains("mall_catepage"))
            {
                Uri uri = Uri.parse(web_url);
                Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                intent.putExtra("IntentType", "mall_catepage");
                intent.putExtra("id", uri.getQueryParameter("cate_id"));
                LogUtil2.logInfoWithTag(TAG, "点击id:"+uri.getQueryParameter("cate_id"));
                startActivity(intent);
                finish();
            } else if (web_url.contains(WHITE_WEB_VIEW)) {
                web_url = web_url.substring(web_url.indexOf(WHITE_WEB_VIEW) + WHITE_WEB_VIEW.length());
                getIntent().putExtra("web_actionbar_white", true);
            } else if (web_url.contains("taobao?item=")) {
                TbkUtil.isFinish = true;
                handleTaoBaoDeatil(web_url);
                return;
            } else {
                // App links no branch knows are tried as VIEW intents and, if resolved, this page
                // closes after 200 ms.
                loadPageByUri(true);
            }
        } else {
            // Plain outsourcing URLs need a login just like their app-link forms above.
            if ((web_url.contains("outsourcing/member") || web_url.contains("outsourcing/invitationrebate"))
                    && !Utils.isLogined(MallWebViewActivity.this)) {
                if (web_url.contains("outsourcing/member") || web_url.contains("outsourcing/invitationrebate") ) {
                    needReload = true;
                }
                LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, new Intent(), 1223);
                finish();
                return;
            }

            if (web_url.contains("shop.m.taobao.com")) {
                if (!Utils.checkPackage(this, PACKAGE_TAOBAO)) {
                    web_url = "https://h5.m.taobao.com/bcec/downloadTaobao.html";
                }
            }
        }

        cheersActionBar.setTitle(web_title);
        webTitleTv.setText(web_title);
        // From here on web_url holds the normalised form from Utils.getWebUrl, which is what later
        // contains() checks and onDestroy see.
        web_url = Utils.getWebUrl(web_url);

        LogUtil2.logWarn("WebviewActivity--->" + web_url);
        if (!web_url.contains("http") && !web_url.contains("file://") && !web_url.contains("javascript:"))
        {
            IOSStyleDialog dialog = new IOSStyleDialog(this);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancel("确认");
            dialog.setEnsure("去升级");
            dialog.setContent("你的版本过低，无法正常使用此服务，\n请升级至最新的示例App");

            dialog.setOnEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    AppUpdateUtils.checkAppVersion(MallWebViewActivity.this, true);
                    finish();
                }
            });

            dialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finish();
                }
            });

            dialog.show();
            return;
        }

        mWebView.loadUrl(web_url);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // Reports the opened URL under WEBVIEW_PAGE_JUMP_COMMONURL as {"url":"..."} built by
        // string joining.
        String s = "{\"url\":\"" + web_url + "\"}";
        Utils.reqesutReportAgent(MallWebViewActivity.this, MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_COMMONURL, s);

        // Because the flag is set just above, the white styling in the first branch is the one
        // applied here.
        web_actionbar_white = true;
        if (web_actionbar_white) {
            isEnableBaseStatusBarColor = false;
            Eyes.setStatusBarLightModeTwo(MallWebViewActivity.this, getResources().getColor(R.color.white_color));
            cheersActionBar.setBackgroundColor(getResources().getColor(R.color.white_color));
            cheersActionBar.setRightFinishVisibility(View.VISIBLE);
            cheersActionBar.setRightDetialTvVisibility(View.GONE);
            cheersActionBar.setBackImage(R.drawable.back_black_icon);
            cheersActionBar.setActionBaCloseIm(R.drawable.web_view_close_black);
            cheersActionBar.setTitleTvColor(Color.parseColor("#333333"));
        } else {
            isEnableBaseStatusBarColor = false;
            Eyes.setStatusBarLightModeTwo(MallWebViewActivity.this, getResources().getColor(R.color.white_color));
            cheersActionBar.setBackgroundColor(getResources().getColor(R.color.white_color));
            cheersActionBar.setRightFinishVisibility(View.VISIBLE);
            cheersActionBar.setRightDetialTvVisibility(View.GONE);
            cheersActionBar.setBackImage(R.drawable.back_black_icon);
            cheersActionBar.setActionBaCloseIm(R.drawable.web_view_close_black);
            cheersActionBar.setTitleTvColor(Color.parseColor("#000000"));

            if (web_url.contains("outsourcing/panicbuying")) {
                isEnableBaseStatusBarColor = false;
                Eyes.setStatusBarLightModeTwo(MallWebViewActivity.this, Color.parseColor("#FE3240"));
                cheersActionBar.setTitle("");
                cheersActionBar.showSecKillTitle();
                cheersActionBar.setBackgroundColor(Color.parseColor("#FE3240"));
            }
        }
        // Member, goods-detail and zeropay pages use a header that floats over the content: the
        // action bar is hidden, scroll-fading is turned on and the status bar is made transparent.
        // On member and zeropay pages the share buttons are also shown.
        if (web_url.contains("outsourcing/member") || web_url.contains("outsourcing/goodsdetail") || web_url.contains("zeropay")) {
            cheersActionBar.setVisibility(View.GONE);
            shareTitleLayout.setVisibility(View.INVISIBLE);
            noMoveTitleLayout.setVisibility(View.VISIBLE);

            isExeScrollListener = true;
            isEnableBaseStatusBarColor = false;

            if (web_url.contains("outsourcing/member") || web_url.contains("zeropay")) {
                shareLayout.setVisibility(View.VISIBLE);
                prod_info_share_layout.setVisibility(View.VISIBLE);
                if (web_url.contains("outsourcing/member")) {
                    webTitleTv.setText("会员中心");
                }
            }
            Eyes.setStatusBarColor(MallWebViewActivity.this, Color.TRANSPARENT);
            Eyes.translucentStatusBar(MallWebViewActivity.this, false);
            Eyes.setStatusBarLightModeTwo(MallWebViewActivity.this, Color.WHITE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                View decorView = window.getDecorView();
                decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        // Keeps the left, right and bottom system insets but sets the top one to
                        // 0, so the page draws under the transparent status bar.
                        WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                        return defaultInsets.replaceSystemWindowInsets(defaultInsets.getSystemWindowInsetLeft(), 0, defaultInsets.getSystemWindowInsetRight(), defaultInsets.getSystemWindowInsetBottom());
                    }
                });
                ViewCompat.requestApplyInsets(decorView);
                window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
            }
        }

        startCheerAnim();
    }

    /**
     * Shows the overlay only for URLs that start with the h5.shop.example address and contain
     * "outsourcing".
     */
    private void startCheerAnim() {


        if (web_url.startsWith("https://h5.shop.example") && web_url.contains("outsourcing")) {
            cheer_video_anim.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Completes the "firstwmall" task when a logged-in user finishes loading a page whose URL
     * equals Utils.getMallHomeUrl() exactly; empty URLs and logged-out users are skipped.
     */
    private void finishTaskByUrl(String webUrl) {
        if (TextUtils.isEmpty(webUrl)) {
            return;
        }

        if (!Utils.isLogined(MallWebViewActivity.this)) {
            return;
        }

        if (TextUtils.equals(webUrl, Utils.getMallHomeUrl()) || TextUtils.equals(webUrl, Utils.getMallHomeUrl())) {
            FinishTaskUtil.finishTaskById("firstwmall", this);
        }
    }

    /**
     * Fades the floating header in over the first passDimen pixels, the header's measured height
     * plus 200. With a height of 100, passDimen is 300; scrollY 150 gives scale 0.5 and alpha
     * (int)127.5 = 127. At 0 or less everything is hidden, and beyond 300 it is fully opaque.
     */
    private void handleScroll(int scrollY) {
        int height = shareTitleLayout.getMeasuredHeight();
        int dividerHeight = 200;
        int passDimen = height + dividerHeight;
        LogUtil2.logInfoWithTag(TAG, "滑动：" + scrollY + "高度：" + passDimen);
        if (scrollY <= 0) {
            shareTitleLayout.setVisibility(View.GONE);
            baseAlpha = 0;
            shareTitleLayout.setBackgroundColor(Color.argb(baseAlpha, 0xff, 0xff, 0xff));
            prodStatusBarview.setVisibility(View.GONE);
            prodStatusBarview.setBackgroundColor(Color.argb(baseAlpha, 0xff, 0xff, 0xff));
            goods_back_iv.setVisibility(View.GONE);
            prod_info_top_share_iv.setVisibility(View.GONE);
            webTitleTv.setVisibility(View.GONE);
        } else if (scrollY > 0 && scrollY <= passDimen) {
            float scale = (float) scrollY / passDimen;
            float alpha = (255 * scale);
            shareTitleLayout.setVisibility(View.VISIBLE);
            baseAlpha = (int) alpha;
            shareTitleLayout.setBackgroundColor(Color.argb(baseAlpha, 0xff, 0xff, 0xff));
            prodStatusBarview.setVisibility(View.VISIBLE);
            prodStatusBarview.setBackgroundColor(Color.argb(baseAlpha, 0xff, 0xff, 0xff));
            goods_back_iv.setVisibility(View.VISIBLE);
            goods_back_iv.setImageAlpha(baseAlpha);
            prod_info_top_share_iv.setVisibility(View.VISIBLE);
            prod_info_top_share_iv.setImageAlpha(baseAlpha);
            webTitleTv.setVisibility(View.VISIBLE);
            webTitleTv.setAlpha(scale);
        } else {
            shareTitleLayout.setVisibility(View.VISIBLE);
            baseAlpha = 0xff;
            shareTitleLayout.setBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            prodStatusBarview.setVisibility(View.VISIBLE);
            prodStatusBarview.setBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));
            goods_back_iv.setVisibility(View.VISIBLE);
            goods_back_iv.setImageAlpha(0xff);
            prod_info_top_share_iv.setVisibility(View.VISIBLE);
            prod_info_top_share_iv.setImageAlpha(0xff);
            webTitleTv.setVisibility(View.VISIBLE);
            webTitleTv.setAlpha(1f);
        }
    }

    /**
     * Package-private and set by the wechatPay bridge method; the WXPayResult handler loads it
     * after a payment not started through callPayFunction.
     */
    String weiPay_backurl = "";


    private void handleTaoBaoDeatil(String url) {
        boolean logined = Utils.isLogined(MallWebViewActivity.this);
        if (!logined) {
            LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                @Override
                public void loginResult(int result) {
                    // Clears the listener first so a later login elsewhere does not call back into
                    // this activity.
                    LoginUtils.getInstance().setLoginResultListener(null);
                    if (result == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {
                        if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_TAOBAO)) {
                            if (!TextUtils.isEmpty(url) && url.contains("item=")) {
                                String item = url.substring(url.indexOf("item=") + 5);
                                if (!item.contains("http")) {
                                    item = "https:" + item;
                                }

                                ThridJumpUtil.startTbkAuth(item, MallWebViewActivity.this);
                            }
                        } else {
                            mWebView.loadUrl("https://h5.m.taobao.com/bcec/downloadTaobao.html");
                        }
                    } else if (result == SmsCodeLoginActivity.LOGIN_BACK_RESULT) {
                        if (TbkUtil.isFinish) {
                            TbkUtil.isFinish = false;
                            finish();
                        }
                    }
                }
            });
            LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, new Intent());
        } else {
            if (Utils.checkPackage(MallWebViewActivity.this, PACKAGE_TAOBAO)) {
                if (!TextUtils.isEmpty(url) && url.contains("item=")) {
                    String item = url.substring(url.indexOf("item=") + 5);
                    if (!item.contains("http")) {
                        item = "https:" + item;
                    }
                    ThridJumpUtil.startTbkAuth(item, MallWebViewActivity.this);
                }
            } else {
                mWebView.loadUrl("https://h5.m.taobao.com/bcec/downloadTaobao.html");
            }
        }
    }




    /**
     * Writes the bitmap as a JPEG at quality 100 into a "kuaizai" folder in external storage,
     * named by the current time in milliseconds. On success onSaveSuccess registers the file and
     * tells the page; any failure sends saveImg status "2".
     */
    private void saveToAlbum(Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "kuaizai");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The stream is closed again by closeQuietly in finally; closing a FileOutputStream a
            // second time has no effect.
            fos.close();

            onSaveSuccess(file);
        } catch (Exception e) {
            LocationInfo result = new LocationInfo("saveImg", "2", "保存图片失败", "");
            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(result) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }

    }

    /**
     * Closes the stream and only prints an IOException, so cleanup in finally cannot throw.
     */
    private void closeQuietly(FileOutputStream fos) {
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when decoding fails; saveGif then fails at bytes.length inside its try, and its
     * catch reports saveImg status "2".
     */
    private byte[] transformBase64(String base64Code) {

        CharacterDecoder decoder = new BASE64Decoder();
        byte[] decodeByte = null;
        try {
            decodeByte = decoder.decodeBuffer(base64Code);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return decodeByte;
    }

    /**
     * Saves the GIF bytes straight into the external storage root when it is mounted, or under
     * "/mnt/sdcard" otherwise. It then inserts a MediaStore row with the file path, broadcasts a
     * media scan and tells the page, using the same status codes as saveToAlbum.
     */
    private void saveGif(byte[] bytes) {
        String externalStorageState = Environment.getExternalStorageState();
        File file = new File(externalStorageState.equalsIgnoreCase(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard");
        if (!file.exists()) {
            file.mkdirs();
        }
        File saveFile = new File(file, System.currentTimeMillis() + ".gif");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(saveFile);
            fos.write(bytes, 0, bytes.length);
            fos.flush();
            fos.close();

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, saveFile.getAbsolutePath());
            contentValues.put(MediaStore.Audio.AudioColumns.MIME_TYPE, "image/gif");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            sendBroadcast(intent);
            LocationInfo result = new LocationInfo("saveImg", "0", "保存图片成功", "");
            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(result) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } catch (Exception e) {
            LocationInfo result = new LocationInfo("saveImg", "2", "保存图片失败", "");
            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(result) + ")", null);
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Registers the saved JPEG in MediaStore by file path, broadcasts a media scan for the
     * returned content URI and sends saveImg status "0".
     */
    private void onSaveSuccess(File file) {

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        contentValues.put(MediaStore.Audio.AudioColumns.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);
        LocationInfo result = new LocationInfo("saveImg", "0", "保存图片成功", "");
        mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(result) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * Acts on the login target stored by the login bridge method. "vue" injects
     * loginUserData(userId, token) into the current page, and only when it is on a server host.
     * Any other value is turned into a loadable URL, preferring Utils.getJavaLoadWebUrl and
     * falling back to Utils.getLoadWebUrl, and loaded on the view's queue. An empty target does
     * nothing.
     */
    private void onResultData() {
        if (!TextUtils.isEmpty(returnUrlMall)) {
            if (TextUtils.equals(returnUrlMall, "vue")) {
                if (isServerPage()) {
                    WebViewUserInfo webViewUserInfo = new WebViewUserInfo(Utils.getUserId(), Utils.getUserToken());

                    mWebView.loadUrl("javascript:loginUserData("+ GsonUtil.toJson2(webViewUserInfo)+")");
                }
            }  else {
                String finalLoadWebUrl = !TextUtils.isEmpty(Utils.getJavaLoadWebUrl(returnUrlMall)) ? Utils.getJavaLoadWebUrl(returnUrlMall) : Utils.getLoadWebUrl(this, returnUrlMall);
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(finalLoadWebUrl);
                    }
                });
            }
        }

    }

    /**
     * Treats web_url as a VIEW intent and does nothing when no activity resolves it. The
     * "/openApp" with homeMall case opens HomeActivity instead. The 200 ms delay before finish
     * gives the next activity time to start before this one closes.
     */
    private void loadPageByUri(boolean needFinishPage) {
        Uri uri = Uri.parse(web_url);
        Intent localeUrl = new Intent(Intent.ACTION_VIEW, uri);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(localeUrl, 0);

        if (!apps.isEmpty()) {
            if (TextUtils.equals(uri.getPath(), "/openApp")) {
                if (!TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                    Intent intent = new Intent(MallWebViewActivity.this, HomeActivity.class);
                    intent.putExtra("IntentType", "homeMall");
                    startActivity(intent);
                } else {
                    startActivity(localeUrl);
                }
            } else {
                startActivity(localeUrl);
            }
            if (needFinishPage) {
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        }
    }

    /**
     * Registers at most once per activity. After the first callback, losing the connection pauses
     * TaskCenterUtils.dialog's timer and regaining it continues the timer; nothing happens when no
     * dialog exists.
     */
    private void registerNetworkChange() {
        if (networkChangeUtil == null) {
            networkChangeUtil = new NetworkChangeUtil();
            networkChangeUtil.registerNetWorkChange(this, new NetworkChangeUtil.INetworkChangeListener() {
                @Override
                public void onConnectChnaged(boolean connected) {
                    // the first callback only reports the initial state
                    if (onConnectChnagedCount > 0) {
                        ViewTaskDialog dialog = TaskCenterUtils.dialog;
                        if (dialog != null) {
                            if (connected) {
                                dialog.continueTimer();
                            } else {
                                dialog.pauseTimer();
                            }
                        }
                    }
                    onConnectChnagedCount++;
                }
            });
        }
    }

    /**
     * Exceptions while unregistering, for example when the receiver is no longer registered, are
     * only printed.
     */
    private void unRegisterNetWorkChange() {
        try {
            if (networkChangeUtil != null) {
                networkChangeUtil.unRegisterNetWorkChange(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts live instances; finish decrements the count and clears H5 local storage when it
     * reaches zero.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MallApp.mallWebviewActivityCount++;
        registerNetworkChange();
    }

    /**
     * Reads the URL from one of two sources: a data URI supplies the "url" and "push_task" query
     * parameters, and otherwise the extras supply URL, title, cookie and refresh flags and the
     * origin. The data URI wins when both exist. Any exception during setup is only printed, which
     * can leave the page blank.
     */
    @Override
    public void initView()
    {
        try {
            mObserverGroup = ObserverGroup.createWebViewActivityGroup();
            // Subscribes to the login-success key so onDataChanged can reload or continue after
            // login that completes outside onActivityResult.
            DataChangeNotification.getInstance().addObserver(IssueKey.ALY_AUTH_PAGE_WEBVIEW_LOGIN_SUS_KEY, this, mObserverGroup);
            cheersProgressBar.show();
            if (getIntent().getData() != null) {
                web_url = getIntent().getData().getQueryParameter("url");
                push_task = getIntent().getData().getQueryParameter("push_task");
            } else if (getIntent().getExtras() != null) {
                web_url = getIntent().getExtras().getString("web_url", "");
                web_title = getIntent().getExtras().getString("web_title", "商城");
                isweb_view_clear_cookie = getIntent().getBooleanExtra("web_view_clear_cookie", true);
                isweb_refresh_game_tab_type = getIntent().getBooleanExtra("web_refresh_game_tab_type", false);
                push_task = getIntent().getExtras().getString("push_task", "");
                web_come = getIntent().getExtras().getString("web_come", "");
            }
            initSettings();
            initExtraData();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // WeChat pay results. For payments started by callPayFunction, errCode 0 sends status 1
        // and any other code sends status 0 to the page. For payments started by wechatPay,
        // weiPay_backurl is loaded when it is set. The work is posted to mWebView because the bus
        // may deliver on another thread.
        subscribe = RxBus.getDefault().toObservable(WXPayResult.class).subscribe(new Action1<WXPayResult>() {
            @Override
            public void call(WXPayResult wxPayResult) {
                final int errCode = wxPayResult.errCode;
                LogUtil2.logWarn("----------->" + errCode);
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(js_payType, "callPayFunction")) {
                            PhoneRechargeRsult phoneRechargeRsult = new PhoneRechargeRsult();
                            phoneRechargeRsult.setType("rechargeOrder");
                            if (errCode == 0) {
                                phoneRechargeRsult.setStatus(1);
                            } else {
                                phoneRechargeRsult.setStatus(0);
                            }
                            mWebView.loadUrl("javascript:notificationAppToWebView("+GsonUtil.toJson2(phoneRechargeRsult)+")");
                        }
                        else {
                            String callbackUrl = weiPay_backurl;
                            if (!TextUtils.isEmpty(callbackUrl)) {
                                mWebView.loadUrl(callbackUrl);
                            }
                        }
                    }
                });
            }
        });

        // WeChat login results are handled after a 1000 ms delay and only while this page is in
        // the foreground. The trimmed code is bound to the account with bindtype "1" and the token
        // when one exists, and the page reloads when the server reports success.
        bindWxsubscribe = RxBus.getDefault().toObservable(WXLoginResult.class).subscribe(new Action1<WXLoginResult>() {
            @Override
            public void call(final WXLoginResult wxLoginResult) {
                LogUtil2.logWarn("-----------> wx login result received");

                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!isFront) {
                                LogUtil2.logInfoWithTag(TAG, "不在前台，直接返回");
                                return;
                            }

                            LogUtil2.logInfoWithTag(TAG, "mWebView.postDelayed  --- 》userBindwx");
                            JSONObject jsonObject = wxLoginResult.getJsonObject();
                            // getString throws when "code" is missing; the surrounding catch then
                            // skips the bind.
                            String code = jsonObject.getString("code").toString().trim();
                            if (!TextUtils.isEmpty(code)) {
                                HashMap<String, String> mHashMap = new HashMap<String, String>();
                                mHashMap.put("account", code);
                                mHashMap.put("bindtype", "1");
                                if (Utils.getToken() != null) {
                                    mHashMap.put("token", Utils.getToken());
                                }
                                ParamsApi.userBindwx(mHashMap).execute(new ResponseCallback<ApiResponse2>()
                                {
                                    @Override
                                    public void onRequestSuccess(ApiResponse2 response, String msg) {
                                        PromptUtils.dismissProgressDialog();
                                        if (response.isSuccess()) {
                                            mWebView.reload();
                                        } else {
                                            ToastUtils.showToast(mWebView, response.getMsg());
                                        }
                                    }

                                    @Override
                                    public void onRequestFailure(String code, String msg) {
                                        PromptUtils.dismissProgressDialog();
                                        ToastUtils.showToast(mWebView, msg);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },1000);


            }
        });
    }

    /**
     * Asks the page first by sending {"type":"navigateBack"}. evaluateJavascript returns the JSON
     * of whatever the page function returns: an object with "data" equal to "1" means the page
     * handled back. An undefined result arrives as the text "null", which is not a JSON object, so
     * parsing fails and backNormal runs. During a retry the page is closed at once.
     */
    @Override
    public void onClickBackIv() {
        InputMethodUtils.hideSoftInput(this);
        if(isRetryLoad){
            finish();
        }else{
            BackData backData = new BackData();
            backData.setType("navigateBack");
            mWebView.evaluateJavascript("javascript:notificationAppToWebView("+ GsonUtil.toJson2(backData)+")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtil2.logInfoWithTag(TAG, "收到返回的回调:"+value);
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            String string = jsonObject.optString("data");
                            LogUtil2.logInfoWithTag(TAG, "收到返回的回调："+ string);
                            if (TextUtils.equals("1", string)) {
                                return;
                            }
                            backNormal();
                        } catch (Exception e) {
                            backNormal();
                        }
                    } else {
                        backNormal();
                    }
                }
            });

        }
    }

    /**
     * The close button skips the page's back handling and always finishes.
     */
    @Override
    public void onRightClickBackIv() {
        finish();
    }

    /**
     * Loads the detail page and hides its button; backNormal and onKeyDown show the button again
     * when the user leaves that URL.
     */
    @Override
    public void onRightDetialIv() {
        mWebView.loadUrl(Utils.getTotal_Detail());
        cheersActionBar.setRightDetialTvVisibility(View.GONE);
    }

    @Override
    public void onClickEditTv() {

    }

    /**
     * Picker callback for API 21+; only one of this and mUploadCallbackBelow is set per chooser,
     * and onActivityResult checks them to pick chooseBelow or chooseAbove.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadCallbackBelow;
    /**
     * Fallback result for the picker when it returns no Intent; takePhoto sets it each time.
     */
    private Uri imageUri;
    /**
     * Request code that marks picker results in onActivityResult.
     */
    private int REQUEST_CODE = 1234;
    /**
     * True after onRetryClick reloads with cleared history; while true, every back action closes
     * the page instead of going back.
     */
    private boolean isRetryLoad=false;
    private boolean isOverrideloading=false;

    /**
     * Builds a time-stamped path in the public Pictures folder for imageUri, then opens a chooser
     * for any image via ACTION_GET_CONTENT. This code never writes that file; the path is only the
     * fallback answer when the picker returns no Intent.
     */
    private void takePhoto() {


        String TempPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = Uri.fromFile(new File(TempPath + fileName));
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE);
    }

    /**
     * Weibo share result: codes 0, 1 and 2 show success, cancel and failure toasts, and any other
     * code is ignored.
     */
    @Override
    public void onResponse(BaseResponse baseResponse) {
        switch (baseResponse.errCode) {
            case 0:
                ToastUtils.showToast("成功");
                break;
            case 1:
                ToastUtils.showToast("取消");
                break;
            case 2:
                ToastUtils.showToast("失败" + baseResponse.errMsg);
                break;
        }
    }


    /**
     * Dismisses any progress dialog first, then routes picker results and login returns. Request
     * 1223 closes the page when the user backed out of login, and otherwise loads pendingLoginUrl
     * if now logged in. Request 1224 runs loadPageByUri(false) unless the user backed out. Result
     * 228 for request 228 reloads the page. Code 1122, as request or result, continues with
     * onResultData when logged in, and otherwise closes the page unless the URL contains
     * "mtactivity".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        PromptUtils.dismissProgressDialog();
        if (requestCode == REQUEST_CODE) {

            if (mUploadCallbackBelow != null) {
                chooseBelow(resultCode, intent);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            } else {
                // A picker result with no stored callback only shows an error toast.
                ToastUtils.showToast("发生错误");
            }
        }

        if (resultCode == SmsCodeLoginActivity.LOGIN_BACK_RESULT && requestCode == 1223) {
            finish();
        } else if (resultCode != SmsCodeLoginActivity.LOGIN_BACK_RESULT || requestCode != 1224) {
            if (1223 == requestCode) {
                if (Utils.isLogined(MallWebViewActivity.this) && !TextUtils.isEmpty(pendingLoginUrl)) {
                    mWebView.loadUrl(pendingLoginUrl);
                }
            } else if (1224 == requestCode) {
                loadPageByUri(false);
            }else if (228 == requestCode && 228 == resultCode) {
                refreshGiftCardPage();
            }
        }

        if (requestCode == 1122 || resultCode == 1122) {
            if (Utils.isLogined(MallWebViewActivity.this)) {
                onResultData();
            } else {
                if (!web_url.contains("mtactivity")) {
                    mWebView.removeAllViews();
                    finish();
                }
            }
        }
    }



    /**
     * Broadcasts a media scan for imageUri, which takePhoto prepared; the picked file itself may
     * be somewhere else.
     */
    private void updatePhotos() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }


    /**
     * Answers the API 21+ callback exactly once. An OK result with a URI gives a one-item array,
     * OK with an Intent but no URI gives null, OK with no Intent gives imageUri, and a cancel
     * gives null. The field is cleared afterwards so a later result cannot answer the same
     * callback again.
     */
    private void chooseAbove(int resultCode, Intent data) {
        LogUtil2.logWarn("返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri[] results;
                Uri uriData = data.getData();
                if (uriData != null) {
                    results = new Uri[]{uriData};
                    for (Uri uri : results) {
                        LogUtil2.logWarn("系统返回URI：" + uri.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }

            } else {
                Uri[] results = new Uri[]{imageUri};
                LogUtil2.logWarn("自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(results);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Same rules for the single-Uri callback of older WebViews, which is cleared in the same way.
     */
    private void chooseBelow(int resultCode, Intent data) {
        LogUtil2.logWarn("返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri uriData = data.getData();
                if (uriData != null) {
                    LogUtil2.logWarn("系统返回URI：" + uriData.toString());
                    mUploadCallbackBelow.onReceiveValue(uriData);
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            } else {
                LogUtil2.logWarn("自定义结果：" + imageUri.toString());
                mUploadCallbackBelow.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    /**
     * Reloads the URL that failed while offline with history cleared, so back closes the page. The
     * retry view is hidden even when no URL was recorded, and the task timer starts under the same
     * rules as onProgressChanged.
     */
    @Override
    public void onRetryClick() {
        if (!TextUtils.isEmpty(errorUrl)) {
            mWebView.clearHistory();
            mWebView.loadUrl(errorUrl);
            isRetryLoad = true;
            mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        mStateView.showContent();

        if (!isShowTaskTimer) {
            if (NetUtils.isNetworkConnected() && TaskCenterUtils.pwTask == null) {
                if (web_url.contains("panicbuying") || web_url.contains("integralcenter") ||
                        web_url.contains("clips.example") || web_url.contains("points.example")) {
                    timer = TaskCenterUtils.startTaskTimer(MallWebViewActivity.this);
                    isShowTaskTimer = true;
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (intent.getData() != null) {
                String uri = intent.getData().toString();
                if (uri.contains("?")) {
                    String[] split = uri.split("\\?");
                    if (split != null && split.length == 3) {
                        // replace removes every occurrence of "url=" in that part, not only the
                        // leading one.
                        String fristUrl = split[1].replace("url=", "");
                        web_url = fristUrl + "?" + split[2];
                    } else {
                        web_url = intent.getData().getQueryParameter("url");
                    }
                } else {
                    web_url = intent.getData().getQueryParameter("url");
                }
                String uuid = Utils.getUserId();
                String refreshToken = Utils.getUserToken();
                if (!TextUtils.isEmpty(web_url) && Utils.isServerHostList(web_url)) {
                    if (web_url.contains("?")) {
                        if (!web_url.contains("hy_id=")) {
                            web_url += "&hy_id=" + uuid;
                        }

                        if (!web_url.contains("hy_uuid")) {
                            web_url += "&hy_uuid=" + refreshToken;
                        }
                    } else {
                        if (!web_url.contains("hy_id=")) {
                            web_url += "?hy_id=" + uuid;
                        }

                        if (web_url.contains("?")) {
                            if (!web_url.contains("hy_uuid")) {
                                web_url += "&hy_uuid=" + refreshToken;
                            }
                        } else {
                            if (!web_url.contains("hy_uuid")) {
                                web_url += "?hy_uuid=" + refreshToken;
                            }
                        }
                    }
                }

                mWebView.loadUrl(web_url);
                mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                LogUtil2.logInfo("本页面进行跳转：" + Uri.parse(String.valueOf(web_url)).getHost());
            } else {
                web_url = intent.getExtras().getString("web_url", "");
                web_title = intent.getExtras().getString("web_title", "商城");
                isweb_view_clear_cookie = intent.getBooleanExtra("web_view_clear_cookie", true);
                isweb_refresh_game_tab_type = intent.getBooleanExtra("web_refresh_game_tab_type", false);
                initExtraData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the page as background before the base class runs, so WeChat bind results arriving
     * during the pause are dropped.
     */
    @Override
    protected void onPause() {
        isFront = false;
        super.onPause();
        PromptUtils.dismissProgressDialog();
        if (htmlTaskUtils != null) {
            htmlTaskUtils.onPause();
        }
    }

    /**
     * Marks the page as foreground and resumes the HTML task helper if one exists.
     */
    @Override
    protected void onResume() {
        isFront = true;
        LogUtil2.logInfoWithTag(TAG, "  webview onResume");
        super.onResume();
        if (htmlTaskUtils != null) {
            htmlTaskUtils.onResume();
        }
    }

    /**
     * Reloads the starting URL with history cleared, so going back does not return to the old
     * state of the page.
     */
    private void refreshGiftCardPage() {
        if (mWebView != null && !TextUtils.isEmpty(web_url)) {
            mWebView.clearHistory();
            mWebView.loadUrl(web_url);
        }
    }

    /**
     * Uses MallApp.getActivities() as the app's back stack and removes its last entry as this
     * page. When none are left, or the new last one is the splash screen, HomeActivity is started
     * so closing never leaves the user without the main screen. The instance count is then
     * lowered, and H5 local storage is cleared once no instance is left.
     */
    @Override
    public void finish() {
        InputMethodUtils.hideSoftInput(this);
        List<Activity> activities = MallApp.getActivities();
        if (activities.size() > 0) {
            activities.remove(activities.size() - 1);
            if (activities.size() == 0) {
                startActivity(new Intent(MallWebViewActivity.this, HomeActivity.class));
            } else if (activities.size() > 0) {
                Activity activity = activities.get(activities.size() - 1);
                if (TextUtils.equals(activity.getClass().getSimpleName(), SplashActivity.class.getSimpleName())) {
                    startActivity(new Intent(MallWebViewActivity.this, HomeActivity.class));
                }
            }
        } else {
            startActivity(new Intent(MallWebViewActivity.this, HomeActivity.class));
        }
        MallApp.mallWebviewActivityCount--;
        if (MallApp.mallWebviewActivityCount == 0) {
            Utils.clearH5LocalStorage();
        }
        super.finish();
    }

    @Override
    public void initLabel() {

    }

    /**
     * The hardware back key is handled like onClickBackIv, but the page's reply is answered here.
     * The detail button reappears for either detail URL, and without history the key ends in
     * onBackPressed, whose default closes the activity through finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRetryLoad) {
                finish();
                return true;
            } else {
                BackData backData = new BackData();
                backData.setType("navigateBack");
                mWebView.evaluateJavascript("javascript:notificationAppToWebView("+ GsonUtil.toJson2(backData)+")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtil2.logInfoWithTag(TAG, "收到返回的回调:"+value);
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                String string = jsonObject.optString("data");
                                LogUtil2.logInfoWithTag(TAG, "收到返回的回调："+ string);
                                if (TextUtils.equals("1", string)) {
                                    return;
                                }
                                if (mWebView.canGoBack()) {
                                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                    if (TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Detail()) || TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Details())) {
                                        cheersActionBar.setRightDetialTvVisibility(View.VISIBLE);
                                    }
                                    mWebView.goBack();
                                } else {
                                    onBackPressed();
                                }
                            } catch (Exception e) {
                                if (mWebView.canGoBack()) {
                                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                    if (TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Detail()) || TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Details())) {
                                        cheersActionBar.setRightDetialTvVisibility(View.VISIBLE);
                                    }
                                    mWebView.goBack();
                                } else {
                                    onBackPressed();
                                }
                            }
                        } else {
                            if (mWebView.canGoBack()) {
                                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                if (TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Detail()) || TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Details())) {
                                    cheersActionBar.setRightDetialTvVisibility(View.VISIBLE);
                                }
                                mWebView.goBack();
                            } else {
                                onBackPressed();
                            }
                        }
                    }
                });
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cancels the task timer only for marker URLs that started one. After super it unregisters the
     * network listener and stops the HTML task helper, notifies the game tab when asked and drops
     * both RxBus subscriptions. When the cookie flag is set, every WebView cookie of the app is
     * wiped and saved: sync on API below 21, flush from 21 on. It then turns off JavaScript and
     * clears cache and history before destroying the view.
     */
    @Override
    protected void onDestroy() {
        if (web_url.contains("panicbuying") || web_url.contains("integralcenter") ||
                web_url.contains("clips.example") || web_url.contains("points.example")) {
            if (isShowTaskTimer) {
                TaskCenterUtils.cancelTaskTimer(timer);
            }
        }

        super.onDestroy();
        unRegisterNetWorkChange();

        if (htmlTaskUtils != null)
        {
            htmlTaskUtils.onDestory();
        }

        if (isweb_refresh_game_tab_type) {
            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_REFRESH_GAME_LIVE_DATA);
        }
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (bindWxsubscribe != null && !bindWxsubscribe.isUnsubscribed()) {
            bindWxsubscribe.unsubscribe();
        }

        if (isweb_view_clear_cookie) {
            try {
                // CookieSyncManager must be created before getInstance is used on API below 21.
                CookieSyncManager.createInstance(MallApp.getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieManager.setAcceptCookie(true);
                if (Build.VERSION.SDK_INT < 21) {
                    CookieSyncManager.getInstance().sync();
                    CookieSyncManager.getInstance().startSync();
                } else {
                    CookieManager.getInstance().flush();
                }
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearCache(true);
                mWebView.clearHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mWebView.removeAllViews();

        mWebView.destroy();
    }



    /**
     * Package names checked with Utils.checkPackage before a shopping-app scheme link is opened.
     */
    private static final String PACKAGE_JD = "com.jingdong.app.mall";
    private static final String PACKAGE_TMALL = "com.tmall.wireless";
    private static final String PACKAGE_YHD = "com.thestore.main";
    private static final String PACKAGE_KAOLA = "com.kaola";
    private static final String PACKAGE_YANXUAN = "com.netease.yanxuan";
    public static final String PACKAGE_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_WEIBO="com.sina.weibo";
    public static final String PACKAGE_TAOBAO="com.taobao.taobao";
    /**
     * Chooses the white action-bar style; initExtraData sets it to true before it is read.
     */
    private boolean web_actionbar_white;

    /**
     * For a logged-in user, builds {"type":"zeropay","data":{"invitercode":code}} from the cached
     * "user_info_data" and opens the share dialog with the server's reply. The request runs only
     * when the cached user, its result and its user object all exist. Logged-out users are sent to
     * login with CLEAR_TOP.
     */
    private void shareTitleRightBt() {
        if (Utils.isLogined(MallWebViewActivity.this)) {
            final JSONObject json = new JSONObject();

            AccountUserDataResult accountUserDataResult = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
            PromptUtils.showProgressDialog(MallWebViewActivity.this, "", false);

            JSONObject invitercode = new JSONObject();
            if (accountUserDataResult != null) {
                try {
                    if (accountUserDataResult.getData() != null && accountUserDataResult.getData().getResult() != null
                            && accountUserDataResult.getData().getResult().getUser() != null) {
                        invitercode.put("invitercode", accountUserDataResult.getData().getResult().getUser().getCode());
                        json.put("type", "zeropay");
                        json.put("data", invitercode);
                        ParamsApi.getAppShareInfo(json.toString()).execute(new ResponseCallback<AppShareResult>() {
                            @Override
                            public void onRequestFailure(String code, String msg) {
                                PromptUtils.dismissProgressDialog();
                            }

                            @Override
                            public void onRequestSuccess(AppShareResult response, String msg) {
                                PromptUtils.dismissProgressDialog();
                                if (null != response && null != response.getData()) {
                                    ShareDialogManager.INSTANCE.shareAppData(MallWebViewActivity.this, response.getData());
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    PromptUtils.dismissProgressDialog();
                }
            }
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            LoginUtils.getInstance().startLoginActivity(MallWebViewActivity.this, intent);
        }
    }

    /**
     * Set by initExtraData for pages with the floating header; the scroll listener fades that
     * header in only while this is true.
     */
    private boolean isExeScrollListener = false;

    /**
     * Counts network callbacks so the first one, which only reports the starting state, can be
     * told apart.
     */
    private int onConnectChnagedCount = 0;




    private NetworkChangeUtil networkChangeUtil;

    /**
     * Read from the intent in initView.
     */
    private String push_task;
    private String web_come;

    /**
     * After a login reported through the data-change key, this either reloads the starting URL
     * once when needReload was set, or continues with onResultData. Nothing happens if the user is
     * still logged out.
     */
    @Override
    public void onDataChanged(IssueKey issue, Object data) {
        if (issue.equals(IssueKey.ALY_AUTH_PAGE_WEBVIEW_LOGIN_SUS_KEY) && Utils.isLogined(MallWebViewActivity.this)) {
            if (needReload) {
                mWebView.loadUrl(web_url);
                needReload = false;
            } else {
                onResultData();
            }
        }
    }

    /**
     * Target stored by the login bridge method; onResultData reads it after login.
     */
    private String returnUrlMall="";
    /**
     * Link that the login gate in shouldOverrideUrlLoading held back; it is loaded after the 1223
     * login result.
     */
    private String pendingLoginUrl = "";
    /**
     * Set when an outsourcing page needs a login; onDataChanged reloads web_url once and then
     * clears it.
     */
    private boolean needReload = false;


    /**
     * Turns on remote debugging for every WebView in the process (the call is static), inflates
     * the layout and creates the WeChat API object that payment and third-party calls use.
     */
    @Override
    public void setView() {
        WebView.setWebContentsDebuggingEnabled(true);
        setContentView(R.layout.activity_web_view);
        api = WXAPIFactory.createWXAPI(this, Content.APP_ID);
        api.registerApp(Content.APP_ID);
    }
}

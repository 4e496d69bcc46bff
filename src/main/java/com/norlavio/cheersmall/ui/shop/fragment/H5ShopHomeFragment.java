package com.norlavio.cheersmall.ui.shop.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.commodity.util.CommodityUtil;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.detail.dialog.ShareDialogManager;
import com.norlavio.cheersmall.ui.detail.entity.AppShareResult;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.recharge.activity.RechargeActivity;
import com.norlavio.cheersmall.ui.shop.LoginResultListener;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderActivity;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderSearchActivity;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.taskcenter.activity.TaskCenterActivity;
import com.norlavio.cheersmall.ui.webview.WebViewUserInfo;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.NewLoginParamsUtils;
import com.norlavio.cheersmall.utils.NotificationsUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.TbkUtil;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.Md5Util;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.thread.executor.main.handler.ThreadUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as a data-change observer, so login and logout events broadcast elsewhere in the home
 * activity group reach this page.
 */
public class H5ShopHomeFragment extends BaseShopHomeFragment implements OnDataChangeObserver {

    @BindView(R.id.webview)
    NativeWebView mWebView;

    /**
     * Key handled by the previous onDataChanged call. A key equal to it is ignored, so the same
     * event arriving twice in a row is handled only once; alternating login and logout events each
     * get through.
     */
    private IssueKey lastKey;

    /**
     * Updated by setUserVisibleHint. onResultData loads a pending returnUrlMall only while this is
     * true, otherwise it keeps the value for a later call.
     */
    private boolean isVisibleToUser;
    /**
     * URL this page builds and loads. It starts from mLinkUrl in loadData, is extended in loadData
     * and refreshData, is reset to the raw mLinkUrl on logout and is restored from saved state.
     */
    private String web_url;
    /**
     * Set from the page's login bridge call. "vue" means user data is pushed into the page by
     * script, empty means web_url is reloaded, and any other value is a URL to load after login.
     * It is cleared once used.
     */
    private String returnUrlMall = "";
    /**
     * yxcheersmall link that was held back because it needs login. onDataChanged replays it once
     * after a login-success event and then clears it.
     */
    private String loginToPageUrl = "";
    private boolean isRetryLoad = false;
    private boolean isOverrideloading = false;
    /**
     * Sent as the Referer header when a WeChat H5 payment page is loaded.
     */
    private String referer = "http://shop.example";

    /**
     * Package names passed to Utils.checkPackage. Each matching scheme is launched only when its
     * package is installed.
     */
    private static final String PACKAGE_TAOBAO = "com.taobao.taobao";
    private static final String PACKAGE_TMALL = "com.tmall.wireless";
    private static final String PACKAGE_JD = "com.jingdong.app.mall";
    private static final String PACKAGE_YHD = "com.thestore.main";
    private static final String PACKAGE_KAOLA = "com.kaola";
    private static final String PACKAGE_YANXUAN = "com.netease.yanxuan";

    /**
     * Marker inside a yxcheersmall link. Everything after it is taken as the URL to open in
     * MallWebViewActivity.
     */
    public static final String WHITE_WEB_VIEW = "whiteNaviWebview?url=";

    /**
     * URL of a page that started while the network was down. onRetryClick reloads it, and it is
     * never cleared, so later retries load the same URL.
     */
    private String errorUrl = "";
    /**
     * Volatile because onPageStarted writes it on the UI thread while getUserInfo reads it on the
     * WebView's JavaScript bridge thread.
     */
    private volatile String currentPageUrl;

    @Override
    public int setContentView() {
        return R.layout.fragment_h5_shop_home_layout;
    }

    /**
     * Registers for the login-success and logout keys in the home activity group. Both keys are
     * delivered to onDataChanged.
     */
    @Override
    public void initView() {
        super.initView();
        DataChangeNotification.getInstance().addObserver(IssueKey.ALY_AUTH_PAGE_WEBVIEW_LOGIN_SUS_KEY, this, ObserverGroup.getHomeActivityGroup());
        DataChangeNotification.getInstance().addObserver(IssueKey.LOGOUT_KEY, this, ObserverGroup.getHomeActivityGroup());
    }

    @Override
    public void loadData() {
        try {
            web_url = mLinkUrl;
            // A link that already has a query gets the session parameters joined with '&'. A link
            // without one starts the query with '?'.
            if (!TextUtils.isEmpty(web_url) && web_url.contains("?")) {
                web_url = web_url + "&sessionId=" + AppFlagStore.getInstance().getString("globalSessionId")
                        + "&channel=" + Utils.getChannelName(mActivity) + "&isagreement_header=1";
            } else if (!TextUtils.isEmpty(web_url) && !web_url.contains("?")) {
                web_url = web_url + "?sessionId=" + AppFlagStore.getInstance().getString("globalSessionId")
                        + "&channel=" + Utils.getChannelName(mActivity) + "&isagreement_header=1";
            }
            // Appended with '&' because any non-empty link has a '?' by this point. The contains
            // check keeps the flag from being added twice.
            if (!web_url.contains("orderhide=1")) {
                web_url = web_url + "&orderhide=1";
            }
            LogUtil2.logInfoWithTag(TAG, "拼接前 link url = " + web_url);
            String userId = Utils.getUserId();
            String token = Utils.getUserToken();

            // User parameters are added only for a non-empty token and a user id other than
            // "0000"; otherwise the URL carries no user identity.
            if (!TextUtils.isEmpty(token) && !TextUtils.equals(userId, "0000")) {
                if (web_url.contains("?")) {
                    // Each parameter is added only if its name is absent, so building the URL
                    // again, as refreshData does, does not duplicate it. The token check looks for
                    // the bare text "hy_uuid", without '='.
                    if (!web_url.contains("hy_id=")) {
                        web_url = web_url + "&hy_id=" + userId;
                    }
                    if (!web_url.contains("hy_uuid")) {
                        web_url = web_url + "&hy_uuid=" + token;
                    }
                } else {
                    // Reached only when the URL still has no '?'. The first parameter added opens
                    // the query, and the token then follows with '&' or '?' depending on whether a
                    // '?' now exists.
                    if (!web_url.contains("hy_id=")) {
                        web_url = web_url + "?hy_id=" + userId;
                    }
                    if (web_url.contains("?")) {
                        if (!web_url.contains("hy_uuid")) {
                            web_url = web_url + "&hy_uuid=" + token;
                        }
                    } else {
                        if (!web_url.contains("hy_uuid")) {
                            web_url = web_url + "?hy_uuid=" + token;
                        }
                    }
                }
            }
            web_url = Utils.getWebUrl(web_url);
            // The token is masked before logging, while the URL actually loaded keeps it.
            LogUtil2.logInfoWithTag(TAG, "拼接后 link url = " + maskToken(web_url));
            // The loading state shown here is replaced by content in onPageFinished.
            mStateView.showLoading();
            if (!TextUtils.isEmpty(web_url)) {
                mWebView.loadUrl(web_url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 日志输出前隐去链接中的用户 token
     */
    private static String maskToken(String url) {
        String token = Utils.getUserToken();
        if (url == null || TextUtils.isEmpty(token)) {
            return url;
        }
        return url.replace(token, "***");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismissed for every result, whatever the request code, so no progress dialog is left
        // showing.
        PromptUtils.dismissProgressDialog();
        if (requestCode == 1122 || resultCode == 1122) {
            if (Utils.isLogined(mActivity)) {
                onResultData();
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This static call enables remote debugging for every WebView in the process, not only
        // this one.
        WebView.setWebContentsDebuggingEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil2.logWarnWithTag("Cookies", "Cookies present = " + (CookieManager.getInstance().getCookie(url) != null));
                mWebView.getSettings().setBlockNetworkImage(false);
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                mStateView.showContent();
                mSmoothRefreshLayout.refreshComplete();
                super.onPageFinished(view, url);
                LogUtil2.logInfoWithTag(TAG, "Webview 加载完成：" + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                LogUtil2.logInfoWithTag(TAG, "Webview 加载" + " onPageStarted " + url);
                currentPageUrl = url;
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                    errorUrl = url;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil2.logInfoWithTag(TAG, "shouldOverrideUrlLoading");
                final Uri uri = Uri.parse(url);

                isOverrideloading = true;
                // Invitation-rebate and member pages need login. A logged-out user gets the login
                // screen with request code 1223, and the navigation is dropped.
                if (url.contains("outsourcing/invitationrebate") || url.contains("outsourcing/member")) {
                    if (!Utils.isLogined(getActivity())) {
                        // 所有需要登录的功能 未登录直接拉起登录界面
                        LoginUtils.getInstance().startLoginActivity(getActivity(), new Intent(), 1223);
                        return true;
                    }
                }

                String scheme = uri.getScheme();
                // App links with scheme yxcheersmall and host yuexiang. Branches that do not
                // return fall through to the scheme checks below. Those checks do not match such a
                // link, so it still ends in the final return true.
                if (scheme.equals("yxcheersmall") && uri.getHost().equals("yuexiang")) {
                    // 处理淘宝链接跳转到淘宝详情
                    if (url.contains("yxcheersmall://yuexiang/taobao?item=")) {
                        handleTaoBaoDeatil(url);
                        return true;
                    }
                    if (url.contains("taskcenter")) {
                        // 处理跳转任务中心
                        Intent intent = new Intent(getActivity(), TaskCenterActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    if (url.contains("commodityList")) {

                        // The actid query value, which is null if absent, is passed on to the
                        // discount search screen.
                        String actid = Utils.getUrlParams(url).get("actid");
                        CommodityUtil.searchEnoughDiscount(getActivity(), actid);
                        return true;
                    }

                    if (url.contains("yuexiang/tborder")) {
                        // Url yxcheersmall://yuexiang/tborder 为外链跳转淘宝订单列表
                        Intent intent = new Intent(getActivity(), MallTaobaoOrderActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    // The target URL after the marker opens in a separate WebView activity.
                    if (url.contains(WHITE_WEB_VIEW)) {
                        handleWhiteWebview(url);
                        return true;
                    }
                    if (url.contains("yxcheersmall://yuexiang/taobaoOrderQuery")) {

                        // Url yxcheersmall://yuexiang/taobaoOrderQuery 查询淘宝订单
                        Intent intent = new Intent(getActivity(), MallTaobaoOrderSearchActivity.class);
                        startActivity(intent);
                        return true;
                    }

                    // A close request only sets activity result 228, and only when the start URL
                    // is a gift-card-bind or withdrawal page. Nothing is closed or loaded here.
                    if (TextUtils.equals("/closeWebview", uri.getPath())) {
                        if (web_url.contains("yxgiftcardbind") || web_url.contains("withdrawal?")) {
                            getActivity().setResult(228);
                        }
                    } else if (!TextUtils.isEmpty(url) && url.startsWith("yxcheersmall://yuexiang")) {
                        LogUtil2.logInfoWithTag(TAG, "需要加载地址：" + url);
                        // New category-page links are handed to ShopUtil before any login check.
                        if (url.contains("productList?newcatepage")) {
                            ShopUtil.handleNewCatePage(getActivity(), url);
                            return true;
                        }

                        // These pages need login. For a logged-out user the link is kept in
                        // loginToPageUrl and login starts with request code 1224. onDataChanged
                        // then replays the link after a login-success event.
                        if (url.contains("CouponCenter")
                                || url.contains("RechargeCenter")
                                || url.contains("myorder")
                                || url.contains("addresslist")
                                || url.contains("mycoupon")
                                || url.contains("floatinglayer")) {
                            if (!Utils.isLogined(getActivity())) {
                                loginToPageUrl = url;
                                LoginUtils.getInstance().startLoginActivity(getActivity(), new Intent(), 1224);
                                return true;
                            }
                        }
                        // Known paths open HomeActivity with an IntentType extra that selects the
                        // tab or page. Video-category and mall-category paths also pass their id
                        // query value, which may be null.
                        if (TextUtils.equals(uri.getPath(), "/productCategory")) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("IntentType", "productCategory");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/minePage")) {
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("IntentType", "homeMine");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/video_indexrecommend")) {
                            // Url: yxcheersmall://yuexiang/video_indexrecommend 为首页推荐
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("IntentType", "video_indexrecommend");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/video_smalllist")) {
                            // Url: yxcheersmall://yuexiang/video_smalllist 为短视频流
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("IntentType", "video_smalllist");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/video_welfarepage")) {
                            // Url: yxcheersmall://yuexiang/video_welfarepage 为视频福利
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("IntentType", "video_welfarepage");
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/video_indexcate")) {
                            // Url: yxcheersmall://yuexiang/video_indexcate?id=* 为视频推荐类别（*需要传类别id）
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("IntentType", "video_indexcate");
                            intent.putExtra("id", uri.getQueryParameter("id"));
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/mall_catepage")) {
                            // yxcheersmall://yuexiang/mall_catepage?id=* 为商城分类页
                            Intent intent = new Intent(getActivity(), HomeActivity.class);
                            intent.putExtra("IntentType", "mall_catepage");
                            intent.putExtra("id", uri.getQueryParameter("id"));
                            startActivity(intent);
                        } else if (TextUtils.equals(uri.getPath(), "/mycouponcanuse")) {
                            // 优惠券可用商品 yxcheersmall://yuexiang/mycouponcanuse?couponId=*
                            if (uri.getQueryParameter("couponId") != null) {
                                Intent intent = new Intent(getActivity(), CouponProductActivity.class);
                                intent.putExtra("couponId", uri.getQueryParameter("couponId"));
                                startActivity(intent);
                            }
                        } else {
                            // Fallback for other yuexiang paths: the link is fired as ACTION_VIEW
                            // only if some activity resolves it. An /openApp link with a non-empty
                            // homeMall parameter opens the HomeActivity mall tab instead.
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            List<ResolveInfo> resInfo =
                                    getActivity().getPackageManager().queryIntentActivities(intent, 0);
                            if (!resInfo.isEmpty()) {
                                if (TextUtils.equals(uri.getPath(), "/openApp")) {
                                    if (!TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                                        intent = new Intent(getActivity(), HomeActivity.class);
                                        intent.putExtra("IntentType", "homeMall");
                                        startActivity(intent);
                                    } else {
                                        startActivity(intent);
                                    }

                                } else {
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        // Links that passed the scheme and host check but not the prefix test get
                        // the same resolve-and-launch handling as the fallback above.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        List<ResolveInfo> resInfo =
                                getActivity().getPackageManager().queryIntentActivities(intent, 0);
                        if (!resInfo.isEmpty()) {
                            if (TextUtils.equals(uri.getPath(), "/openApp")) {
                                if (!TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                                    intent = new Intent(getActivity(), HomeActivity.class);
                                    intent.putExtra("IntentType", "homeMall");
                                    startActivity(intent);
                                } else {
                                    startActivity(intent);
                                }
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                }

                // Tmall links are launched only when Tmall is installed. They are consumed either
                // way, so without the app nothing happens.
                if ((url.startsWith("tmall://") && url.startsWith("tbopen://")) || url.startsWith("tmall://")
                        || url.contains("m.tmall.com") && url.startsWith("tbopen://")) {
                    if (Utils.checkPackage(getActivity(), PACKAGE_TMALL)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if ((url.startsWith("taobao://") && url.startsWith("tbopen://")) || url.startsWith("taobao://")
                        || url.contains("h5.m.taobao.com") && url.startsWith("tbopen://")) {
                    if (Utils.checkPackage(getActivity(), PACKAGE_TAOBAO)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if (url.startsWith("tbopen://")) {
                    try {
                        if (Utils.checkPackage(getActivity(), PACKAGE_TAOBAO)) {
                            PackageManager packageManager = getActivity().getPackageManager();
                            Intent it = packageManager.getLaunchIntentForPackage(PACKAGE_TAOBAO);
                            getActivity().startActivity(it);
                        } else {
                            mWebView.loadUrl("https://h5.m.taobao.com/bcec/downloadTaobao.html");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // JD, YHD, Kaola and Yanxuan links follow the same rule: launch only if the
                // package is installed, and consume the link either way.
                if (url.startsWith("openapp.jdmobile://")) {
                    if (Utils.checkPackage(getActivity(), PACKAGE_JD)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if (url.startsWith("yhd://")) {
                    if (Utils.checkPackage(getActivity(), PACKAGE_YHD)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if (url.startsWith("kaola://")) {
                    if (Utils.checkPackage(getActivity(), PACKAGE_KAOLA)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                if (url.startsWith("yanxuan://")) {
                    if (Utils.checkPackage(getActivity(), PACKAGE_YANXUAN)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                // The "http" prefix already covers https. Each such link is first offered to the
                // Alipay SDK, whose interceptor returns true when it takes over the URL as an H5
                // payment.
                if (url.startsWith("http") || url.startsWith("https")
                        || url.startsWith("weixin://") || url.startsWith("alipays://")) {

                    PayTask alipay = new PayTask(getActivity());
                    if (alipay.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // The payment callback may arrive off the UI thread, so loading the
                            // return URL is posted to the UI thread, where WebView calls must run.
                            // An empty return URL is ignored.
                            String returnUrl = result.getReturnUrl();
                            if (!TextUtils.isEmpty(returnUrl)) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.loadUrl(returnUrl);
                                    }
                                });
                            }
                        }
                    })) {
                        // 如果本次URL请求为跳转支付宝且成功拉起支付宝支付页面，
                        // 则返回true并跳过本次请求。
                        return true;
                    } else {
                        try {
                            // Wallet schemes are handed to the system. If no app can open them,
                            // the exception ends in returning false to the WebView.
                            if (url.startsWith("weixin://")
                                    || url.startsWith("alipays://")) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                                return true;
                            }
                        } catch (Exception exception) {
                            return false;
                        }
                        // WeChat H5 payment pages are loaded with the Referer header set to
                        // referer. Other web pages are loaded plainly, and true tells the WebView
                        // the navigation was handled.
                        if (url.contains("https://wx.tenpay.com")) { // 微信H5支付
                            Map<String, String> extraHeaders = new HashMap<>();
                            extraHeaders.put("Referer", referer);
                            view.loadUrl(url, extraHeaders);
                        } else {
                            view.loadUrl(url);
                        }

                        return true;
                    }
                }

                // Every URL that no branch above matched, including unknown schemes and yuexiang
                // links already handled, is consumed without loading.
                return true;
            }
        });

        // Exposes these methods to page script under the name "native". Only methods marked
        // @JavascriptInterface can be called from the page. Calls arrive on the WebView's bridge
        // thread, so most methods pass their work to ThreadUtil.execute.
        mWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @JavascriptInterface
            public void appVersion(String data) {
                LogUtil2.logInfoWithTag(TAG, "appVersion");
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> map = new HashMap<>();
                        map.put("type", "appVersion");
                        map.put("msg", com.norlavio.cheersmall.utils.live.Utils.getVersion(MallApp.getContext()));
                        map.put("from", "");
                        LogUtil2.logInfoWithTag(TAG, "更新状态：" + GsonUtil.toJson2(map));
                        mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(map) + ")", null);
                    }
                });
            }

            @JavascriptInterface
            public void OpenSystemSettingPage(String data) {
                LogUtil2.logInfoWithTag(TAG, "----- OpenSystemSttingPage -----");
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        NotificationsUtils.requestNotify(getActivity());
                    }
                });
            }

            @JavascriptInterface
            public void checkAPNS(String data) {
                LogUtil2.logInfoWithTag(TAG, "checkAPNS");
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @JavascriptInterface
            public void callUserTokenFail() {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        Utils.logoutApp(getActivity());
                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.USER_TOKEN_FAIL);
                    }
                });
            }

            @JavascriptInterface
            public void callFinishPage() {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @JavascriptInterface
            public String getUserInfo() {
                String url = currentPageUrl;
                if (TextUtils.isEmpty(url) || !Utils.isServerHostList(url)) {
                    return "";
                }
                String userId = Utils.getUserId();
                String token = Utils.getUserToken();
                WebViewUserInfo webViewUserInfo = new WebViewUserInfo(userId, token);
                String userInfo = GsonUtil.toJson2(webViewUserInfo);
                return userInfo;
            }

            @JavascriptInterface
            public void callShareFunction(final String gid) {
                if (gid == null || gid.length() == 0) {
                    return;
                }
                if (Utils.isLogined(getActivity())) {
                    PromptUtils.showProgressDialog(getActivity(), "", false);
                    ParamsApi.getAppShareInfo(gid).execute(new ResponseCallback<AppShareResult>() {
                        @Override
                        public void onRequestFailure(String state, String msg) {
                            PromptUtils.dismissProgressDialog();
                        }

                        @Override
                        public void onRequestSuccess(AppShareResult result, String msg) {
                            PromptUtils.dismissProgressDialog();
                            if (null != result && null != result.getData()) {
                                ShareDialogManager.INSTANCE.shareAppData(getActivity(), result.getData());
                            }
                        }
                    });
                } else {
                    Intent loginIntent = new Intent();
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LoginUtils.getInstance().startLoginActivity(getActivity(), loginIntent);
                }
            }

            @JavascriptInterface
            public void callOpenThirdApp(String data) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @JavascriptInterface
            public void callPushPaymentFunction() {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.isLogined(getActivity())) {
                            Intent intent = new Intent(getActivity(), RechargeActivity.class);
                            intent.putExtra("recharge_type", 0);
                            startActivity(intent);
                        } else {
                            Intent loginIntent = new Intent();
                            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            LoginUtils.getInstance().startLoginActivity(getActivity(), loginIntent);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void callPayFunction(String data) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @JavascriptInterface
            public void callGameFunction(String data) {
                if (data == null || data.length() == 0) {
                    return;
                }

                try {
                    String GameType = "";

                    JSONObject jsonObj = new JSONObject(data);
                    GameType = jsonObj.optString("type");

                    if (GameType != null && GameType.length() > 0) {

                        Intent intentVideo = new Intent(getActivity(), HomeActivity.class);
                        intentVideo.putExtra("IntentType", "callGameFunction");
                        intentVideo.putExtra("Type", GameType);
                        getActivity().startActivity(intentVideo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @JavascriptInterface
            public String gameCheck(String data) {
                String returnValue = data;
                boolean loginSuccess = Utils.isLogined(getActivity());
                if (loginSuccess) {
                    String firstGameKey = Utils.getToken();
                    String gameKey = DataUtils.getdayYY(System.currentTimeMillis());

                    String gId = data;
                    String userName = firstGameKey + gameKey;
                    String key = gId + userName;
                    String gameOneKey = Md5Util.md5(key);
                    returnValue = gameOneKey;
                } else {
                    returnValue = data;
                }
                return returnValue;
            }

            @JavascriptInterface
            public void callTaskCompleteFunction(String taskExecuteId) {
                if (Utils.isLogined(getActivity())) {
                    if (TextUtils.equals(taskExecuteId, "inviteanddownload")) {
                        FinishTaskUtil.finishTaskById("inviteanddownload", getActivity());
                    } else if (TextUtils.equals(taskExecuteId, "cheapzone")) {
                        FinishTaskUtil.finishTaskById("cheapzone", getActivity());
                    } else if (TextUtils.equals(taskExecuteId, "luckyplate")) {
                        FinishTaskUtil.finishTaskById("luckyplate", getActivity());
                    } else if (TextUtils.equals(taskExecuteId, "kingfly")) {
                        FinishTaskUtil.finishTaskById("kingfly", getActivity());
                    } else {
                        FinishTaskUtil.finishTaskById(taskExecuteId, getActivity());
                    }
                }
            }

            @JavascriptInterface
            public void callTaskFunction(String data) {

                String url1 = null;
                Utils.mobclickAgent(getActivity(), "callTaskFunction", "免费获取积分按钮", "46");
                if (data != null && data.length() > 0) {
                    try {
                        JSONObject jsonObj = new JSONObject(data);
                        url1 = jsonObj.optString("url");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Intent intentVideo = new Intent(getActivity(), HomeActivity.class);
                intentVideo.putExtra("IntentType", "callTaskFunction");
                if (url1 != null && url1.length() > 0) {
                    intentVideo.putExtra("TaskToUrl", url1);
                }

                getActivity().startActivity(intentVideo);
            }

            @JavascriptInterface
            public void setWebTitle(String data) {
            }

            @JavascriptInterface
            public void loading(String data) {
                LogUtil2.logInfoWithTag(TAG, "h5调用loading " + data);
                if (!TextUtils.isEmpty(data)) {
                    ThreadUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            TextUtils.equals(data, "loading");
                        }
                    });
                }
            }

            @JavascriptInterface
            public void login(String data) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil2.logWarn("native--login" + data);
                        returnUrlMall = data;
                        if (!Utils.isLogined(getActivity())) {
                            LoginUtils.getInstance().startLoginActivity(getActivity(), new Intent(), 1122);
                        } else {
                            onResultData();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void htmlDown(String url) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void navigateBack(String data) {

            }

            @JavascriptInterface
            public void bindweix() {
                WXUtils.loginWithWeiXin(getActivity());
            }

            @JavascriptInterface
            public void callAppIntentFunction(String jsonObj) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (!TextUtils.isEmpty(jsonObj)) {
                                JSONObject jsonObject = new JSONObject(jsonObj);
                                String url = jsonObject.optString("Android");
                                String apkDownloadUrl = jsonObject.optString("apkDownloadUrl");
                                String packageName = jsonObject.optString("packagename");
                                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(apkDownloadUrl) && !TextUtils.isEmpty(packageName)) {
                                    PackageManager pm = getActivity().getPackageManager();

                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
                                    if (!resInfo.isEmpty()) {
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    } else {
                                        Uri uri = Uri.parse("market://details?id=" + packageName);
                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        goToMarket.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
                                        if (getActivity().getPackageManager()
                                                .resolveActivity(goToMarket, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                            startActivity(goToMarket);
                                        } else {
                                            Intent goToGetV = new Intent();
                                            goToGetV.setAction(Intent.ACTION_VIEW);
                                            goToGetV.setData(Uri.parse(apkDownloadUrl));
                                            goToGetV.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(goToGetV);
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @JavascriptInterface
            public void wechatPay(String appId, String payResonpd) {
                LogUtil2.logWarn(payResonpd);
                if (!TextUtils.isEmpty(payResonpd)) {
                    try {
                        JSONObject jsonObject = new JSONObject(payResonpd);
                        PayReq request = new PayReq();
                        if (payResonpd.contains("old_flag")) {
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
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @JavascriptInterface
            public void newLogin(String data) {
                ThreadUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (Utils.isLogined(getActivity())) {
                            try {
                                final String call = "loginUserData('" + NewLoginParamsUtils.getParams().toString() + "')";
                                mWebView.evaluateJavascript(call, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        //js返回的结果
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }


            @Override
            public void onJsFunctionCalled(String tag) {
                LogUtil2.logWarn("native--onJsFunctionCalled");
            }

            @JavascriptInterface
            public void webViewStatistics(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String eventID = object.optString("actionName");
                    String content = object.optString("content");
                    Utils.reqesutReportAgent(getActivity(), eventID, content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @JavascriptInterface
            public void webViewLocationPermissions() {
            }

            @JavascriptInterface
            public void webViewPhotoPermissions(String path) {
            }

        }, "native");
    }

    /**
     * 处理淘宝链接
     */
    private void handleTaoBaoDeatil(final String url) {
        if (!Utils.isLogined(getActivity())) {
            // 未登录时先拉起登录，登录成功后再跳转
            LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                @Override
                public void loginResult(int requestCode) {
                    LoginUtils.getInstance().setLoginResultListener(null);
                    if (requestCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {
                        if (Utils.checkPackage(getActivity(), PACKAGE_TAOBAO)) {
                            if (!TextUtils.isEmpty(url) && url.contains("item=")) {
                                String itemId = url.substring(url.indexOf("item=") + 5);
                                if (!itemId.contains("http")) {
                                    itemId = "https:" + itemId;
                                }
                                ThridJumpUtil.startTbkAuth(itemId, getActivity());
                            }
                        } else {
                            mWebView.loadUrl("https://h5.m.taobao.com/bcec/downloadTaobao.html");
                        }
                    } else if (requestCode == SmsCodeLoginActivity.LOGIN_BACK_RESULT && TbkUtil.isFinish) {
                        TbkUtil.isFinish = false;
                    }
                }
            });
            LoginUtils.getInstance().startLoginActivity(getActivity(), new Intent());
            return;
        }

        // Logged-in path: authorize and open the item when Taobao is installed, otherwise load
        // Taobao's download page in this WebView.
        if (Utils.checkPackage(getActivity(), PACKAGE_TAOBAO)) {
            if (!TextUtils.isEmpty(url) && url.contains("item=")) {
                String itemId = url.substring(url.indexOf("item=") + 5);
                if (!itemId.contains("http")) {
                    itemId = "https:" + itemId;
                }
                ThridJumpUtil.startTbkAuth(itemId, getActivity());
            }
        } else {
            mWebView.loadUrl("https://h5.m.taobao.com/bcec/downloadTaobao.html");
        }
    }

    private void handleWhiteWebview(final String url) {
        if (url.contains(WHITE_WEB_VIEW)) {
            String loadUrl = url.substring(url.indexOf(WHITE_WEB_VIEW) + WHITE_WEB_VIEW.length());
            if (!TextUtils.isEmpty(loadUrl)) {
                Intent intent = new Intent(getActivity(), MallWebViewActivity.class);
                intent.putExtra("web_title", "");
                intent.putExtra("web_url", loadUrl);
                intent.putExtra("web_actionbar_white", true);
                startActivityForResult(intent, 228);
            }
        }
    }

    /**
     * 处理返回数据到Web
     */
    private void onResultData() {
        // "vue" pushes {userId, token} into the page by calling loginUserData through a
        // javascript: URL, then clears the flag.
        if (TextUtils.equals(returnUrlMall, "vue")) {
            String userId = Utils.getUserId();
            String hyuuid = Utils.getUserToken();
            WebViewUserInfo webViewUserInfo = new WebViewUserInfo(userId, hyuuid);

            LogUtil2.logWarn("returnUrlMallOne------>");
            mWebView.loadUrl("javascript:loginUserData(" + GsonUtil.toJson2(webViewUserInfo) + ")");
            returnUrlMall = "";
        } else {
            // With no return target, web_url is converted by Utils.getJavaLoadWebUrl and reloaded.
            // The load is posted to the view's queue, and the runnable checks web_url again
            // because it may change before the post runs.
            if (TextUtils.isEmpty(returnUrlMall)) {
                if (!TextUtils.isEmpty(web_url)) {
                    web_url = Utils.getJavaLoadWebUrl(web_url);
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(web_url)) {
                                return;
                            }
                            LogUtil2.logWarn("returnUrlMallTwo------>" + web_url);
                            mWebView.loadUrl(web_url);

                        }
                    });
                }

            } else {
                // Any other return target loads only while the page is visible. If it is not
                // visible, or the converted URL is empty, returnUrlMall is kept for the next call.
                if (isVisibleToUser) {
                    final String loadWebUrl = Utils.getJavaLoadWebUrl(returnUrlMall);
                    if (!TextUtils.isEmpty(loadWebUrl)) {
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil2.logWarn("returnUrlMallThree------>" + loadWebUrl);
                                mWebView.loadUrl(loadWebUrl);

                            }
                        });
                        returnUrlMall = "";
                    }
                }
            }
        }
    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void refreshData() {
        try {
            if (!TextUtils.isEmpty(web_url)) {
                LogUtil2.logInfoWithTag(TAG, "拼接前 link url = " + maskToken(web_url));
                String userId = Utils.getUserId();
                String token = Utils.getUserToken();

                if (!TextUtils.isEmpty(token)
                        && !TextUtils.equals(userId, "0000")) {
                    if (web_url.contains("?")) {
                        if (!web_url.contains("hy_id=")) {
                            web_url = web_url + "&hy_id=" + userId;
                        }
                        if (!web_url.contains("hy_uuid")) {
                            web_url = web_url + "&hy_uuid=" + token;
                        }
                    } else {
                        if (!web_url.contains("hy_id=")) {
                            web_url = web_url + "?hy_id=" + userId;
                        }
                        if (web_url.contains("?")) {
                            if (!web_url.contains("hy_uuid")) {
                                web_url = web_url + "&hy_uuid=" + token;
                            }
                        } else {
                            if (!web_url.contains("hy_uuid")) {
                                web_url = web_url + "?hy_uuid=" + token;
                            }
                        }
                    }
                }
                LogUtil2.logInfoWithTag(TAG, "拼接后 link url = " + maskToken(web_url));
                mWebView.loadUrl(web_url);
            }
            mStateView.showContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataChanged(IssueKey key, Object data) {
        if (lastKey != key) {
            lastKey = key;
            if (key.equals(IssueKey.ALY_AUTH_PAGE_WEBVIEW_LOGIN_SUS_KEY)) {
                if (!Utils.isLogined(mActivity)) {

                } else {
                    if (loginToPageUrl.startsWith("yxcheersmall://yuexiang")) {
                        String tempLoadUrl = loginToPageUrl;
                        loginToPageUrl = "";

                        LogUtil2.logWarn("returnUrlMallFour------>" + tempLoadUrl);
                        Uri uri = Uri.parse(tempLoadUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tempLoadUrl));
                        List<ResolveInfo> resInfo =
                                mActivity.getPackageManager().queryIntentActivities(intent, 0);
                        if (!resInfo.isEmpty()) {
                            if (TextUtils.equals(uri.getPath(), "/openApp")) {
                                if (!TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                                    intent = new Intent(mActivity, HomeActivity.class);
                                    intent.putExtra("IntentType", "homeMall");
                                    startActivity(intent);
                                } else {
                                    startActivity(intent);
                                }
                            } else {
                                startActivity(intent);
                            }
                        }
                    } else {
                        LogUtil2.logInfoWithTag(TAG, "登录完成，通知进行，onResultData()");
                        onResultData();
                    }
                }
            }else if (key.equals(IssueKey.LOGOUT_KEY)) {
                // Logout reloads the raw mLinkUrl with none of the appended session or user
                // parameters. The load is posted so it runs on the view's thread.
                web_url = mLinkUrl;
                LogUtil2.logInfoWithTag(TAG, "退出登录成功,刷新页面");
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl(web_url);
                    }
                });
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        LogUtil2.logInfoWithTag(TAG, "显示：" + isVisibleToUser);
    }

    @Override
    public void onRetryClick() {
        if (!TextUtils.isEmpty(errorUrl)) {
            mWebView.loadUrl(errorUrl);
            mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        mStateView.showContent();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the raw link, not the extended web_url, so no token goes into the saved state.
        outState.putString("url", mLinkUrl);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            String url = savedInstanceState.getString("url");
            if (!TextUtils.isEmpty(url)) {
                setLinkUrl(url);
                web_url = url;
            }
        }
    }
}

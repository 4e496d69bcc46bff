package com.norlavio.cheersmall.ui.webview.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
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
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.dialog.ShareDialogManager;
import com.norlavio.cheersmall.ui.detail.entity.AppShareResult;
import com.norlavio.cheersmall.ui.detail.entity.WXLoginResult;
import com.norlavio.cheersmall.ui.detail.entity.WXPayResult;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.recharge.activity.RechargeActivity;
import com.norlavio.cheersmall.ui.search.activity.CateSearchResultActivity;
import com.norlavio.cheersmall.ui.splash.activity.SplashActivity;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.webview.BackData;
import com.norlavio.cheersmall.ui.webview.LocationInfo;
import com.norlavio.cheersmall.ui.webview.WebViewUserInfo;
import com.norlavio.cheersmall.utils.Base64Utils;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.NewLoginParamsUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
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
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.RxBus;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * One instance takes three kinds of callback: share responses through IWeiboHandler.Response,
 * retry taps through the state view, and data-change notifications, of which only the
 * login-success key is handled.
 */
public class MallFloatWebViewActivity extends BaseActivity implements IWeiboHandler.Response, StateView.OnRetryClickListener, OnDataChangeObserver {
    @BindView(R.id.webview)
    NativeWebView mWebView;
    /**
     * Shown when initView starts loading and hidden at the end of every onPageFinished, so one
     * slow page keeps it visible until that page completes.
     */
    @BindView(R.id.web_view_progress)
    CheersProgressBar cheersProgressBar;
    /**
     * Start address of the page. initView and onNewIntent rewrite it with query parameters.
     * shouldOverrideUrlLoading also stores a gated in-app link here before starting login with
     * code 1224, so onActivityResult can hand it on through loadPageByUri.
     */
    private String web_url = "";
    /**
     * Address of a page that started while the device was offline. onRetryClick reloads it, and it
     * stays empty until such a start happens.
     */
    private String errorUrl = "";
    /**
     * Argument of the page's last login call. onResultData treats "vue" as a request to push user
     * data into the current page; any other value is used as a key for building a URL through
     * Utils.
     */
    private String returnUrlMall = "";
    /**
     * Read from the "web_view_clear_cookie" extra with a default of true, but only when the intent
     * has no data. For deep links it keeps the field default of false, so onDestroy leaves
     * cookies, cache and history in place.
     */
    private boolean isweb_view_clear_cookie;
    /**
     * When true, onDestroy sends KEY_REFRESH_GAME_LIVE_DATA. Like the cookie flag, it is only read
     * from extras.
     */
    private boolean web_refresh_game_tab_type;
    private String web_title;
    private boolean web_actionbar_white;
    /**
     * Subscriptions to payment results and login results on RxBus, created in initData and
     * cancelled in onDestroy so the callbacks stop touching a destroyed WebView.
     */
    private Subscription subscribe;
    private Subscription bindWxsubscribe;
    /**
     * Return address passed by the page to wechatPay. The pay-result subscription loads it for any
     * WXPayResult, whatever the errCode.
     */
    String weiPay_backurl = "";
    /**
     * Written on the UI thread in onPageStarted and read by bridge methods such as getUserInfo,
     * which the WebView calls on its own background thread. Marking it volatile makes the latest
     * page address visible to those reads.
     */
    private volatile String currentPageUrl;

    @Override

    public void initLabel() {

    }

    //加宽阴阳全面屏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets a white status bar in light mode first. On Lollipop and above, the steps below then
        // make the bar transparent and let content draw beneath it.
        Eyes.setStatusBarLightModeTwo(this, 0xFFFFFFFF);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();

            // Keeps the left, right and bottom system insets from the default pass but sets the
            // top one to zero. The layout therefore starts at the very top of the screen, behind
            // the status bar.
            decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @SuppressLint("NewApi")
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
                    return defaultInsets.replaceSystemWindowInsets(
                            defaultInsets.getSystemWindowInsetLeft(),
                            0,
                            defaultInsets.getSystemWindowInsetRight(),
                            defaultInsets.getSystemWindowInsetBottom());
                }
            });

            // Asks for a fresh insets pass so the listener above applies at once, without waiting
            // for the next layout change.
            ViewCompat.requestApplyInsets(decorView);
            /**设置状态栏背景色*/
            window.setStatusBarColor(ContextCompat.getColor(this,android.R.color.transparent));
        }
    }

    @Override
    public void setView() {
        // Inflates the layout, then creates the IWXAPI and registers it under Content.APP_ID. This
        // has to happen before the page calls wechatPay, because that method sends its request
        // through api.
        setContentView(R.layout.activity_web_view_float);
        api = WXAPIFactory.createWXAPI(this, Content.APP_ID);
        api.registerApp(Content.APP_ID);
    }

    /**
     * File address built by takePhoto. It is handed to the upload callback when the picker returns
     * RESULT_OK with no Intent, and it is the target of the updatePhotos scan broadcast.
     */
    private Uri imageUri;
    /**
     * Pending upload callbacks: the single-Uri one comes from the openFileChooser overloads and
     * the array one from onShowFileChooser. Each is set to null after it is answered, and
     * onActivityResult answers the single-Uri one first.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request code that takePhoto uses to start the image picker. onActivityResult matches it to
     * route the result to chooseBelow or chooseAbove.
     */
    private int REQUEST_CODE = 1234;
    /**
     * Assigned in setView and used by wechatPay to send PayReq objects.
     */
    private IWXAPI api;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes any progress dialog still on screen, such as the one shown during
        // callShareFunction, before handling any result.
        PromptUtils.dismissProgressDialog();
        // Handles the picker result for the callback that is waiting. If neither callback is set,
        // for example after a second result for one request, a generic error toast is shown.
        if (requestCode == REQUEST_CODE) {
            if (null != mUploadCallbackBelow) {
                chooseBelow(resultCode, data);
            } else if (null != mUploadCallbackAboveL) {
                chooseAbove(resultCode, data);
            } else {
                ToastUtils.showToast("发生错误");
            }
        }
        // Codes 1223 and 1224 belong to login screens started in initView and in
        // shouldOverrideUrlLoading. LOGIN_BACK_RESULT with 1223 closes this activity, and with
        // 1224 it leaves the current page alone. Any other result for either code hands web_url to
        // loadPageByUri, and only 1223 also finishes.
        if (resultCode == SmsCodeLoginActivity.LOGIN_BACK_RESULT && requestCode == 1223) {
            finish();
        } else if (resultCode == SmsCodeLoginActivity.LOGIN_BACK_RESULT && requestCode == 1224) {
        } else if (1223 == requestCode) {
            loadPageByUri(true);
        } else if (1224 == requestCode) {
            loadPageByUri(false);
        }

        // Matches 1122 as either the request code or the result code, so the JS login flow
        // continues whichever code the login screen reports. A logged-in user's data goes to the
        // page through onResultData; otherwise the WebView's children are removed and the activity
        // closes.
        if (requestCode == 1122 || resultCode == 1122) {
            if (Utils.isLogined(this)) {
                onResultData();
            } else {
                mWebView.removeAllViews();
                finish();
            }
        }
    }

    /**
     * Answers the single-Uri callback. On RESULT_OK it sends the Uri from the returned Intent, or
     * null if the Intent has none, or imageUri if no Intent came back at all. Any other result
     * code sends null, so the page's file input is always released.
     */
    private void chooseBelow(int resultCode, Intent data) {
        LogUtil2.logWarn("返回调用方法--chooseBelow");
        if (RESULT_OK == resultCode) {
            // Broadcasts a media scan for imageUri before answering. This runs even when the
            // picker returned some other content Uri.
            updatePhotos();
            if (data != null) {
                // 这里是有些拍照后返回的是URL：content:///xxx/xxx.jpg,单独处理一下
                Uri uri = data.getData();
                if (uri != null) {
                    LogUtil2.logWarn("系统返回URI：" + uri.toString());
                    mUploadCallbackBelow.onReceiveValue(uri);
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
     * Same decision as chooseBelow, but for the array callback that onShowFileChooser supplies: a
     * chosen Uri is wrapped in a one-element array, and cancel or an empty Intent sends null.
     */
    private void chooseAbove(int resultCode, Intent data) {
        LogUtil2.logWarn("返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                // 这里是有些拍照后返回的是URL：content:///xxx/xxx.jpg,单独处理一下
                Uri uri = data.getData();
                if (uri != null) {
                    // One-element array, since the array callback expects every chosen file in a
                    // single call.
                    Uri[] uris = {uri};
                    for (Uri uri1 : uris) {
                        LogUtil2.logWarn("系统返回URI：" + uri1.toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(uris);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                LogUtil2.logWarn("自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    //选择图片
    private void takePhoto() {
        // Builds a planned file path in the public Pictures directory, named IMG_ plus the time in
        // yyyyMMdd_hhmmss form plus .jpg. It then opens a system chooser for any image type.
        String IMAGE_UNSPECIFIED;
        IMAGE_UNSPECIFIED = "image/*";
        String fileAbsolutePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator;// 获取相册目录
        String photoFileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";// 照片命名
        // Stored in the field rather than a local so that chooseBelow, chooseAbove and
        // updatePhotos can use it when the result returns.
        imageUri = Uri.fromFile(new File(fileAbsolutePath + photoFileName));
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the chooser to content that can be opened as a stream, which
        // the WebView upload needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(IMAGE_UNSPECIFIED);
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_CODE);
    }

    /**
     * 更新相册
     */
    private void updatePhotos() {
        // Sends a media-scanner broadcast for imageUri so that a file at that path shows up in the
        // gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        sendBroadcast(intent);
    }

    /**
     * 去掉地址中的参数，避免日志输出用户凭证
     */
    private static String stripQuery(String url) {
        return TextUtils.isEmpty(url) ? url : Uri.parse(url).buildUpon().clearQuery().build().toString();
    }

    /**
     * 当前页面是否属于服务端域名
     */
    private boolean isServerPage() {
        // Copies the volatile field into a local once, so the empty check and the host check see
        // the same address even if onPageStarted changes it in between. getUserInfo, newLogin and
        // the "vue" path of onResultData use this to decide whether the page may receive user
        // data.
        String url = currentPageUrl;
        return !TextUtils.isEmpty(url) && Utils.isServerHostList(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a new intent that carries data is acted on. Its "url" parameter replaces web_url,
        // and a missing parameter leaves web_url null.
        if (intent.getData() != null) {
            web_url = intent.getData().getQueryParameter("url");
            String userId = Utils.getUserId();
            String userToken = Utils.getUserToken();
            if (!TextUtils.isEmpty(web_url)) {

                if (Utils.isServerHostList(web_url)) {
                    if (web_url.contains("?")) {
                        if (!web_url.contains("hy_id=")) {
                            web_url = web_url + "&hy_id=" + userId;
                        }
                        if (!web_url.contains("hy_uuid")) {
                            web_url = web_url + "&hy_uuid=" + userToken;
                        }
                    } else {
                        if (!web_url.contains("hy_id=")) {
                            web_url = web_url + "?hy_id=" + userId;
                        }
                        if (web_url.contains("?")) {
                            if (!web_url.contains("hy_uuid")) {
                                web_url = web_url + "&hy_uuid=" + userToken;
                            }
                        } else {
                            if (!web_url.contains("hy_uuid")) {
                                web_url = web_url + "?hy_uuid=" + userToken;
                            }
                        }
                    }
                }
            }
            mWebView.loadUrl(web_url);
            mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            LogUtil2.logInfo("本页面进行跳转：" + stripQuery(web_url));
        }
    }

    @Override
    public void initView() {
        // Registers for the login-success key under this screen's observer group, so that
        // onDataChanged can pass a completed login to the page.
        mObserverGroup = ObserverGroup.createWebViewActivityGroup();
        DataChangeNotification.getInstance().addObserver(IssueKey.ALY_AUTH_PAGE_WEBVIEW_LOGIN_SUS_KEY, this, mObserverGroup);
        cheersProgressBar.show();
        // A deep link supplies only its "url" parameter. The cookie and refresh flags come only
        // from extras, so for deep links both keep their field default of false.
        if (getIntent().getData() != null) {
            web_url = getIntent().getData().getQueryParameter("url");
        } else {
            web_url = getIntent().getStringExtra("web_url");
            isweb_view_clear_cookie = getIntent().getBooleanExtra("web_view_clear_cookie", true);//页面销毁时是否需要清除cookie 默认true 需要清除
            web_refresh_game_tab_type = getIntent().getBooleanExtra("web_refresh_game_tab_type", false);
        }
        // In-app scheme links. Paths naming coupon, recharge, order, address or coupon-list pages
        // need a login, started with code 1223, which onActivityResult follows up. A new-category
        // product list opens CateSearchResultActivity with cate_id and then finishes even when
        // cate_id is missing. A category page opens HomeActivity with the cate_id as "id". Every
        // other link goes to loadPageByUri and closes this activity.
        if (!TextUtils.isEmpty(web_url) && web_url.startsWith("yxcheersmall://yuexiang")) {
            LogUtil2.logInfoWithTag(TAG, "需要加载地址：" + web_url);
            //判断是否需要登陆
            if ((web_url.contains("CouponCenter") || web_url.contains("RechargeCenter")
                    || web_url.contains("myorder") || web_url.contains("addresslist") || web_url.contains("mycoupon"))
                    && !Utils.isLogined(this)) {
                //跳转登录页面
                LoginUtils.getInstance().startLoginActivity(this, new Intent(), 1223);
            } else if (web_url.contains("productList?newcatepage")) {
                String cate_id = Uri.parse(web_url).getQueryParameter("cate_id");
                if (!TextUtils.isEmpty(cate_id)) {
                    LogUtil2.logInfoWithTag(TAG, "toId=" + cate_id);
                    Intent intent = new Intent(MallFloatWebViewActivity.this, CateSearchResultActivity.class);
                    intent.putExtra("currId", cate_id);
                    // formType 1 is passed as the code gives it; CateSearchResultActivity reads it
                    // together with currId.
                    intent.putExtra("formType", 1);
                    startActivity(intent);

                }
                finish();
            } else if (web_url.contains("mall_catepage")) {
                Uri uri = Uri.parse(web_url);
                Intent intent = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                intent.putExtra("IntentType", "mall_catepage");
                intent.putExtra("id", uri.getQueryParameter("cate_id"));
                LogUtil2.logInfoWithTag(TAG, "点击id:" + uri.getQueryParameter("cate_id"));
                startActivity(intent);
                finish();
            } else {
                loadPageByUri(true);
            }
        }
        if (!TextUtils.isEmpty(web_url) && Utils.isServerHostList(web_url)) {

            if (web_url.contains("?")) {
                web_url = web_url + "&hy_id=" + Utils.getUserId() + "&hy_uuid=" + Utils.getUserToken()
                        + "&sessionId=" + AppFlagStore.getInstance().getString("globalSessionId")
                        + "&channel=" + Utils.getChannelName(this) + "&isagreement_header=1";
            } else {
                web_url = web_url + "?hy_id=" + Utils.getUserId() + "&hy_uuid=" + Utils.getUserToken()
                        + "&sessionId=" + AppFlagStore.getInstance().getString("globalSessionId")
                        + "&channel=" + Utils.getChannelName(this) + "&isagreement_header=1";
            }
            if (!web_url.contains("orderhide=1")) {
                web_url = web_url + "&orderhide=1";
            }
            LogUtil2.logInfoWithTag(TAG, "拼装登录信息：" + stripQuery(web_url));
        }
        // Logs the address without its query, because the query now holds the user id and token.
        LogUtil2.logWarn("--->" + stripQuery(web_url));
        mWebView.loadUrl(web_url);
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);


    }


    /**
     * Hands web_url to an outside activity through ACTION_VIEW. If no activity on the device
     * resolves the Uri, nothing starts and the activity stays open whatever isFinish says. An
     * /openApp path with a non-empty homeMall parameter opens HomeActivity with IntentType
     * "homeMall" instead.
     */
    private void loadPageByUri(boolean isFinish) {
        Uri uri = Uri.parse(web_url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            if (TextUtils.equals(uri.getPath(), "/openApp") && !TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                Intent start = new Intent(this, HomeActivity.class);
                start.putExtra("IntentType", "homeMall");
                startActivity(start);
                if (isFinish) {
                    finish();
                }
            } else {
                startActivity(intent);
                if (isFinish) {
                    finish();
                }
            }
        }
    }

    private void requestSubCateData(String Id) {
        mStateView.showLoading();
        if (!TextUtils.isEmpty(Id)) {
            param.clear();
            param.put("cateid", Id);
        } else {
            finish();
        }
    }

    private void finishTaskByUrl(String url) {
        // Completes the "firstwmall" task only for a logged-in user whose finished page address
        // equals the mall home address exactly. Query parameters, a trailing slash or a different
        // scheme all prevent a match.
        if (!TextUtils.isEmpty(url) && Utils.isLogined(this)
                && (TextUtils.equals(url, Utils.getMallHomeUrl()) || TextUtils.equals(url, Utils.getMallHomeUrl()))) {
            FinishTaskUtil.finishTaskById("firstwmall", this);
        }
    }

    @Override
    public void setListener() {
        // The retry listener leads to onRetryClick, which reloads errorUrl.
        mStateView.setOnRetryClickListener(this);
        // Exposes the methods below to page script under the name "native", e.g.
        // window.native.login("vue"). The WebView runs these methods on its own background thread,
        // not the UI thread, which is why the ones that touch views or finish the activity go
        // through runOnUiThread.
        mWebView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {
                LogUtil2.logWarn("native--onJsFunctionCalled");
            }

            @JavascriptInterface
            public void setWebTitle(String title) {

            }

            @JavascriptInterface
            public void bindweix() {
                // Starts the WX app login. Its result comes back as a WXLoginResult on RxBus, and
                // the second subscription in initData binds the returned openid to the account.
                WXUtils.loginWithWeiXin(MallFloatWebViewActivity.this);
            }

            @JavascriptInterface
            public void callGameFunction(String jsonGameInfo) {
                // Needs a non-empty JSON string whose "type" is non-empty. optString returns ""
                // for a missing key, so {"x":1} opens nothing. Bad JSON is logged and the page
                // stays; otherwise HomeActivity gets the type and this activity closes.
                if (jsonGameInfo != null && jsonGameInfo.length() != 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonGameInfo);
                        String type = jsonObject.optString("type");
                        if (type != null && type.length() > 0) {
                            Intent intent = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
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

            @JavascriptInterface
            public void wechatPay(String weiPay_backurl, String wechatWebStr) {
                // Stores the return address before parsing, so a later pay result loads it even
                // when this payload was empty or invalid.
                MallFloatWebViewActivity.this.weiPay_backurl = weiPay_backurl;
                LogUtil2.logWarn(wechatWebStr);
                if (!TextUtils.isEmpty(wechatWebStr)) {
                    try {
                        JSONObject json = new JSONObject(wechatWebStr);
                        PayReq req = new PayReq();
                        // Picks the key set by whether the raw text contains "old_flag" anywhere.
                        // With it, the keys are appId, partner, prepay_id, nonceStr, timeStamp and
                        // paySign; without it, they are the all-lowercase appid, partnerid,
                        // prepayid, noncestr, timestamp and sign. getString throws JSONException
                        // on any missing key, so a partial payload sends no request.
                        if (wechatWebStr.contains("old_flag")) {
                            req.appId = json.getString("appId");
                            req.partnerId = json.getString("partner");
                            req.prepayId = json.getString("prepay_id");
                            req.nonceStr = json.getString("nonceStr");
                            req.timeStamp = json.getString("timeStamp");
                            req.packageValue = json.getString("package");
                            req.sign = json.getString("paySign"); // 签名
                            req.extData = "app data"; // optional
                        } else {
                            req.appId = json.getString("appid");
                            req.partnerId = json.getString("partnerid");
                            req.prepayId = json.getString("prepayid");
                            req.nonceStr = json.getString("noncestr");
                            req.timeStamp = json.getString("timestamp");
                            req.packageValue = json.getString("package");
                            req.sign = json.getString("sign"); // 签名
                            req.extData = "app data"; // optional
                        }
                        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                        api.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @JavascriptInterface
            public void login(String id) {
                LogUtil2.logWarn("native--login" + id);
                // Stored before branching, because both branches end in onResultData, which reads
                // this field.
                returnUrlMall = id;
                if (!Utils.isLogined(MallFloatWebViewActivity.this)) {
                    // Starts login with code 1122. onActivityResult continues with onResultData
                    // after a login, or closes the page if the user is still logged out.
                    LoginUtils.getInstance().startLoginActivity(MallFloatWebViewActivity.this, new Intent(), 1122);
                } else {
                    // onResultData touches mWebView, so it has to run on the UI thread and not on
                    // the bridge thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onResultData();
                        }
                    });
                }
            }

            @JavascriptInterface
            public void callFinishPage() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @JavascriptInterface
            public void callShareFunction(String jsonShareInfo) {
                // An empty or null payload is ignored.
                if (jsonShareInfo == null || jsonShareInfo.length() == 0) {
                } else {
                    if (Utils.isLogined(MallFloatWebViewActivity.this)) {
                        // Shows a progress dialog and forwards the page's raw JSON to
                        // getAppShareInfo. The dialog is closed on both failure and success, and
                        // the share sheet opens only when the response carries data.
                        PromptUtils.showProgressDialog(MallFloatWebViewActivity.this, "", false);
                        ParamsApi.getAppShareInfo(jsonShareInfo)
                                .execute(new ResponseCallback<AppShareResult>() {
                                    @Override
                                    public void onRequestFailure(String code, String msg) {
                                        PromptUtils.dismissProgressDialog();
                                    }

                                    @Override
                                    public void onRequestSuccess(AppShareResult data, String msg) {
                                        PromptUtils.dismissProgressDialog();
                                        if (data != null && data.getData() != null) {
                                            ShareDialogManager.INSTANCE.shareAppData(
                                                    MallFloatWebViewActivity.this, data.getData());
                                        }
                                    }
                                });
                    } else {
                        //跳转登录页面
                        Intent intent = new Intent();
                        // 清除登录页
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Started without a request code, so a login here sends no result back to
                        // this activity and the share is not retried on its own.
                        LoginUtils.getInstance().startLoginActivity(MallFloatWebViewActivity.this, intent);
                    }
                }
            }

            @JavascriptInterface
            public void callTaskCompleteFunction(String type) {
                // Logged-out users are ignored. Each named branch passes the same string it
                // matched, so every type, null included, ends in finishTaskById(type).
                if (Utils.isLogined(MallFloatWebViewActivity.this)) {
                    if (TextUtils.equals(type, "inviteanddownload")) {
                        FinishTaskUtil.finishTaskById("inviteanddownload", MallFloatWebViewActivity.this);
                    } else if (TextUtils.equals(type, "cheapzone")) {
                        FinishTaskUtil.finishTaskById("cheapzone", MallFloatWebViewActivity.this);
                    } else if (TextUtils.equals(type, "luckyplate")) {
                        FinishTaskUtil.finishTaskById("luckyplate", MallFloatWebViewActivity.this);
                    } else if (TextUtils.equals(type, "kingfly")) {
                        FinishTaskUtil.finishTaskById("kingfly", MallFloatWebViewActivity.this);
                    } else {
                        FinishTaskUtil.finishTaskById(type, MallFloatWebViewActivity.this);
                    }
                }
            }

            @JavascriptInterface
            public void callTaskFunction(String jsonTaskInfo) {
                // The analytics event is logged before the payload is checked, so every call is
                // counted. The payload's "url" value becomes TaskToUrl. Empty or invalid JSON
                // still opens HomeActivity without that extra, and this activity closes in every
                // case.
                Utils.mobclickAgent(MallFloatWebViewActivity.this, "callTaskFunction", "免费获取积分按钮", "46");
                String type = null;
                if (jsonTaskInfo != null && jsonTaskInfo.length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonTaskInfo);
                        type = jsonObject.optString("url");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                intent.putExtra("IntentType", "callTaskFunction");
                if (type != null && type.length() > 0) {
                    intent.putExtra("TaskToUrl", type);
                }
                startActivity(intent);
                finish();
            }

            @JavascriptInterface
            public void callPushPaymentFunction() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A logged-in user goes to RechargeActivity with recharge_type 0. Anyone
                        // else gets the login screen with CLEAR_TOP and no request code.
                        if (Utils.isLogined(MallFloatWebViewActivity.this)) {
                            Intent intent = new Intent(MallFloatWebViewActivity.this, RechargeActivity.class);
                            intent.putExtra("recharge_type", 0);
                            startActivity(intent);
                        } else {
                            //跳转登录页面
                            Intent intent = new Intent();
                            // 清除登录页
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            LoginUtils.getInstance().startLoginActivity(MallFloatWebViewActivity.this, intent);
                        }
                    }
                });

            }

            @JavascriptInterface
            public void newLogin(String objId) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only for a logged-in user while the current page is on a server
                        // host. The page's loginUserData function receives the NewLoginParamsUtils
                        // parameters as one single-quoted string, and the script's return value is
                        // ignored.
                        if (Utils.isLogined(MallFloatWebViewActivity.this) && isServerPage()) {
                            try {
                                String params = "loginUserData('" + NewLoginParamsUtils.getParams().toString() + "')";
                                mWebView.evaluateJavascript(params, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @JavascriptInterface
            public String getUserInfo() {
                // The result goes straight back to the calling script. Pages outside the server
                // hosts get "", and server pages get the JSON form of WebViewUserInfo built from
                // the user id and token.
                if (!isServerPage()) {
                    return "";
                }
                WebViewUserInfo info = new WebViewUserInfo(Utils.getUserId(), Utils.getUserToken());
                return GsonUtil.toJson2(info);
            }

            @JavascriptInterface
            public void navigateBack(String objId) {
                // The page says whether it handled back itself. {"data":"1"} does nothing;
                // {"data":"0"}, a missing "data", invalid JSON or an empty argument all go to
                // backNormal.
                if (!TextUtils.isEmpty(objId)) {
                    try {
                        JSONObject json = new JSONObject(objId);
                        String data = json.optString("data");
                        if (TextUtils.equals("1", data)) {
                            return;
                        } else {
                            backNormal();
                        }
                    } catch (Exception e) {
                        backNormal();
                    }
                } else {
                    backNormal();
                }
            }


            @JavascriptInterface
            public void callUserTokenFail() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Logs the user out, tells observers with USER_TOKEN_FAIL and then closes
                        // the page, all in this order on the UI thread.
                        Utils.logoutApp(MallFloatWebViewActivity.this);
                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.USER_TOKEN_FAIL);
                        finish();
                    }
                });
            }

            //webview获取定位
            @JavascriptInterface
            public void webViewLocationPermissions() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        {
                            // Asks for fine and coarse location together; the request emits true
                            // only when both are granted. Granted sends type "locationdata", code
                            // "0" and the string from getLocationTwo to notificationAppToWebView.
                            // Denied sends code "1" with the location "0,0".
                            RxPermissions mRxPermission = new RxPermissions(MallFloatWebViewActivity.this);
                            mRxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            if (aBoolean) {
                                                String location = Utils.getLocationTwo(MallFloatWebViewActivity.this);
                                                LocationInfo info = new LocationInfo("locationdata", "0", "获取位置成功", location);
                                                mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String value) {

                                                    }
                                                });
                                            } else {
                                                LocationInfo info = new LocationInfo("locationdata", "1", "获取位置失败成功", "0,0");
                                                mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String value) {

                                                    }
                                                });
                                            }
                                        }
                                    });
                        }
                    }
                });
            }

            //webview控制保存图片到本地
            @JavascriptInterface
            public void webViewPhotoPermissions(String content) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Asks for storage and camera permissions. content is read as a data URL
                        // in the form "header,base64": a header containing "gif" is saved as raw
                        // GIF bytes, and any other header is decoded to a Bitmap and saved as
                        // JPEG. Example: "data:image/png;base64,AAAA" goes to saveToAlbum. Content
                        // with no comma or an empty second part does nothing and sends no reply.
                        RxPermissions mRxPermission = new RxPermissions(MallFloatWebViewActivity.this);
                        mRxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            if (!TextUtils.isEmpty(content)) {
                                                String[] spilt = content.split(",");
                                                if (spilt.length > 1 && !TextUtils.isEmpty(spilt[1])) {
                                                    if (spilt[0].contains("gif")) {
                                                        saveGif(transformBase64(spilt[1]));
                                                    } else {
                                                        Bitmap bitmap = Base64Utils.base64ToBitmap(spilt[1]);
                                                        saveToAlbum(bitmap);
                                                    }

                                                }

                                            }
                                        } else {
                                            // Denied permission tells the page through
                                            // notificationAppToWebView, with type "saveImg" and
                                            // code "1".
                                            LocationInfo info = new LocationInfo("saveImg", "1", "获取相册失败成功", "");
                                            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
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
        }, "native");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows the alert text in a native dialog whose two buttons only close it.
                // result.cancel() runs at once, so the script's alert call returns without waiting
                // for the dialog. Returning true tells the WebView the alert has been handled and
                // no default dialog is needed.
                AlertDialog.Builder builder = new AlertDialog.Builder(MallFloatWebViewActivity.this);
                builder.setMessage(message);
                builder.setPositiveButton("确定", (di, i) -> di.dismiss());
                builder.setNegativeButton("取消", (di, i) -> di.dismiss());
                builder.setOnCancelListener(DialogInterface::dismiss);
                builder.create().show();
                result.cancel();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                LogUtil2.logWarn("运行方法 onShowFileChooser");
                // Keeps the array callback and opens the picker. Returning true commits to calling
                // that callback later, which chooseAbove does when the result comes back.
                mUploadCallbackAboveL = filePathCallback;
                takePhoto();
                return true;
            }

            // Keeps the single-Uri callback for chooseBelow and opens the same image picker. The
            // two public overloads below only log their extra arguments and lead here.
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                LogUtil2.logWarn("运行方法 openFileChooser-1");
                mUploadCallbackBelow = uploadMsg;
                takePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                LogUtil2.logWarn("运行方法 openFileChooser-2" + " (acceptType: " + acceptType + ")");
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                LogUtil2.logWarn("运行方法 openFileChooser-3" + " (acceptType: " + acceptType + "; capture: " + capture + ")");
                openFileChooser(uploadMsg);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 优雅解决图片在webview加载问题
                mWebView.getSettings().setBlockNetworkImage(false);
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                cheersProgressBar.hide();
                // Calls the parent method a second time, after the progress bar is hidden.
                super.onPageFinished(view, url);
                LogUtil2.logInfo("Webview 加载完成：" + stripQuery(url));
                // Each finished page is checked against the mall home address, so the task can
                // also complete on a later in-page navigation, not just on the first load.
                finishTaskByUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Recorded before anything else, so that isServerPage and the bridge methods judge
                // against the page now starting.
                currentPageUrl = url;
                // Offline at page start shows the retry view and keeps the address. The page load
                // is not stopped here.
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                    errorUrl = url;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // In-app scheme links never load in the WebView; after this block none of the
                // later checks match them, and the final return true drops them. /closeWebview
                // closes the page. Gated paths save the link in web_url and start login with code
                // 1224. Video and category paths open HomeActivity with an IntentType named after
                // the path. Anything else goes to an outside activity that resolves the link, with
                // the same /openApp homeMall case as loadPageByUri.
                if (uri.getScheme().equals("yxcheersmall") && uri.getHost().equals("yuexiang")) {
                    if (TextUtils.equals("/closeWebview", uri.getPath())) {
                        finish();
                    } else if (!TextUtils.isEmpty(url) && url.startsWith("yxcheersmall://yuexiang")) {
                        LogUtil2.logInfoWithTag(TAG, "需要加载地址：" + url);
                        //判断是否需要登陆
                        if ((url.contains("CouponCenter") || url.contains("RechargeCenter")
                                || url.contains("myorder") || url.contains("addresslist") || url.contains("mycoupon"))
                                && !Utils.isLogined(MallFloatWebViewActivity.this)) {
                            // Saved so that, after login, onActivityResult can pass this link to
                            // loadPageByUri without closing the activity.
                            web_url = url;
                            //跳转登录页面
                            LoginUtils.getInstance().startLoginActivity(MallFloatWebViewActivity.this, new Intent(), 1224);
                        } else if (TextUtils.equals(uri.getPath(), "/video_indexrecommend")) {
                            Intent homeintentvideo = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                            homeintentvideo.putExtra("IntentType", "video_indexrecommend");
                            startActivity(homeintentvideo);
                        } else if (TextUtils.equals(uri.getPath(), "/video_smalllist")) {
                            Intent homeintentvideo = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                            homeintentvideo.putExtra("IntentType", "video_smalllist");
                            startActivity(homeintentvideo);
                        } else if (TextUtils.equals(uri.getPath(), "/video_welfarepage")) {
                            Intent homeintentvideo = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                            homeintentvideo.putExtra("IntentType", "video_welfarepage");
                            startActivity(homeintentvideo);
                        } else if (TextUtils.equals(uri.getPath(), "/video_indexcate")) {
                            Intent homeintentvideo = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                            homeintentvideo.putExtra("IntentType", "video_indexcate");
                            homeintentvideo.putExtra("id", uri.getQueryParameter("id"));
                            startActivity(homeintentvideo);
                        } else if (TextUtils.equals(uri.getPath(), "/mall_catepage")) {
                            Intent homeintentvideo = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                            homeintentvideo.putExtra("IntentType", "mall_catepage");
                            homeintentvideo.putExtra("id", uri.getQueryParameter("id"));
                            startActivity(homeintentvideo);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            if (!getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                                if (TextUtils.equals(uri.getPath(), "/openApp") && !TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                                    Intent start = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                                    start.putExtra("IntentType", "homeMall");
                                    startActivity(start);
                                } else {
                                    startActivity(intent);
                                }
                            }
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (!getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                            if (TextUtils.equals(uri.getPath(), "/openApp") && !TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                                Intent start = new Intent(MallFloatWebViewActivity.this, HomeActivity.class);
                                start.putExtra("IntentType", "homeMall");
                                startActivity(start);
                            } else {
                                startActivity(intent);
                            }
                        }
                    }
                }

                /**
                 * 天猫
                 */
                if (url.startsWith("tmall://") && url.startsWith("tbopen://") || url.startsWith("tmall://") || ((url.contains("m.tmall.com") && url.startsWith("tbopen://")))) {
                    if (Utils.checkPackage(MallFloatWebViewActivity.this, PACKAGE_TMALL)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                /**
                 * 淘宝
                 */
                if (url.startsWith("taobao://") && url.startsWith("tbopen://") || url.startsWith("taobao://") || (url.contains("h5.m.taobao.com") && url.startsWith("tbopen://"))) {
                    if (Utils.checkPackage(MallFloatWebViewActivity.this, PACKAGE_TAOBAO)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                /**
                 * 京东
                 */
                if (url.startsWith("openapp.jdmobile://")) {
                    if (Utils.checkPackage(MallFloatWebViewActivity.this, PACKAGE_JD)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                /**
                 * 1号店
                 */
                if (url.startsWith("yhd://")) {
                    if (Utils.checkPackage(MallFloatWebViewActivity.this, PACKAGE_YHD)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                /**
                 * 考拉
                 */
                if (url.startsWith("kaola://")) {
                    if (Utils.checkPackage(MallFloatWebViewActivity.this, PACKAGE_KAOLA)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }

                /**
                 * 网易严选
                 */
                if (url.startsWith("yanxuan://")) {
                    if (Utils.checkPackage(MallFloatWebViewActivity.this, PACKAGE_YANXUAN)) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;
                }
               /*
                指定条件的URL在当前Webview中加载
                */
                // 非微信 & 支付宝链接,继续用 Webview来加载
                if (url.startsWith("http") || url.startsWith("https")) {
                    // http and https addresses first go to PayTask.payInterceptorWithUrl. If it
                    // takes the address as a payment page, the return address from onPayResult is
                    // later loaded on the UI thread, and only a non-empty one is loaded.
                    PayTask task = new PayTask(MallFloatWebViewActivity.this);
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // 支付结果返回
                            String returnUrl = result.getReturnUrl();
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

                    // 判断是否成功拦截
                    if (!isIntercepted) {
                        // Addresses the pay task does not take are loaded in this same WebView.
                        // Returning true after loadUrl keeps the WebView from loading them a
                        // second time on its own.
                        view.loadUrl(url);
                    }
                    return true;
                }
                // Any other scheme is dropped: returning true stops the WebView from loading it,
                // and nothing else is started.
                return true;
            }
        });

    }


    /**
     * Package names that Utils.checkPackage looks for before a store-app link is handed to that
     * app.
     */
    private static final String PACKAGE_TMALL = "com.tmall.wireless";

    private static final String PACKAGE_TAOBAO = "com.taobao.taobao";

    private static final String PACKAGE_JD = "com.jingdong.app.mall";

    private static final String PACKAGE_YHD = "com.thestore.main";

    private static final String PACKAGE_KAOLA = "com.kaola";

    private static final String PACKAGE_YANXUAN = "com.netease.yanxuan";


    @Override
    public void onDataChanged(IssueKey key, Object value) {
        // Reacts only to the login-success key registered in initView, and only if the user is now
        // logged in. The page then gets the login through onResultData with the last
        // returnUrlMall.
        if (key.equals(IssueKey.ALY_AUTH_PAGE_WEBVIEW_LOGIN_SUS_KEY)) {
            if (Utils.isLogined(this)) {
                onResultData();
            }
        }
    }

    private void onResultData() {
        // "vue" injects the user id and token by loading a javascript: URL that calls
        // loginUserData, but only while the current page is on a server host. Any other value is
        // turned into a page address: the getJavaLoadWebUrl result wins when it is non-empty, and
        // getLoadWebUrl is used otherwise.
        if (TextUtils.equals(returnUrlMall, "vue")) {
            if (!isServerPage()) {
                return;
            }
            WebViewUserInfo info = new WebViewUserInfo(Utils.getUserId(), Utils.getUserToken());
            mWebView.loadUrl("javascript:loginUserData(" + GsonUtil.toJson2(info) + ")");
        } else {
            String loadWebUrl;
            if (!TextUtils.isEmpty(Utils.getJavaLoadWebUrl(returnUrlMall))) {
                loadWebUrl = Utils.getJavaLoadWebUrl(returnUrlMall);
            } else {
                loadWebUrl = Utils.getLoadWebUrl(MallFloatWebViewActivity.this, returnUrlMall);
            }
            // Posted to the WebView so that the load runs on the UI thread after work already
            // queued there. onDataChanged and onActivityResult can therefore both call this
            // method.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl(loadWebUrl);
                }
            });
        }
    }

    private void saveToAlbum(Bitmap bitmap) {
        // Writes the bitmap as a quality-100 JPEG into a "kuaizai" folder at the root of external
        // storage, creating the folder if needed. The file is named <current millis>.jpg.
        File appDir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath(), "kuaizai");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // From API 24 on, replaces the VM policy with one built with no checks enabled, before
            // the image is written.
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Reached only after the bytes are flushed and closed. It registers the file and sends
            // code "0" to the page, while an IOException sends code "2".
            onSaveSuccess(file);
        } catch (IOException e) {
            LocationInfo info = new LocationInfo("saveImg", "2", "保存图片失败", "");
            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
            e.printStackTrace();
        } finally {
            // Closes the stream again on every path, so the failure path does not leave it open.
            // The second close after success is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void saveGif(byte[] data) {

        File file;

        // Uses the external storage root when it is mounted and the fixed /mnt/sdcard path
        // otherwise, creating the directory if needed. The file is named <current millis>.gif.
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

            file = Environment.getExternalStorageDirectory();

        } else {

            file = new File("/mnt/sdcard");

        }

        if (!file.exists()) {

            file.mkdirs();

        }

        file = new File(file, String.valueOf(System.currentTimeMillis()) + ".gif");

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);

            // data is null when transformBase64 fails. data.length then throws, and the catch
            // below reports code "2" to the page.
            out.write(data, 0, data.length);

            out.flush();

            out.close();
            // Inserts a MediaStore row that points at the file path with type image/gif. It then
            // broadcasts a scan for the returned content Uri and tells the page code "0".
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
            // 将其添加到媒体库中
            Uri uri = MallFloatWebViewActivity.this.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent1.setData(uri);
            MallFloatWebViewActivity.this.sendBroadcast(intent1);
            LocationInfo info = new LocationInfo("saveImg", "0", "保存图片成功", "");
            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        } catch (Exception e) {
            LocationInfo info = new LocationInfo("saveImg", "2", "保存图片失败", "");
            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
            e.printStackTrace();

        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

    }

    /**
     * 保存成功 刷新相册
     *
     * @param file
     */
    private void onSaveSuccess(File file) {
        //不使用MediaScannerConnection 直接使用广播
        ContentValues values = new ContentValues();
        // Adds a MediaStore row with the file path and type image/jpeg so the gallery lists the
        // new file. It then broadcasts a scan for the returned content Uri and reports code "0"
        // through notificationAppToWebView.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // 将其添加到媒体库中
        Uri uri = getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);

        LocationInfo info = new LocationInfo("saveImg", "0", "保存图片成功", "");
        mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });

    }


    private byte[] transformBase64(String srcData) {

        // Decodes the base64 text into bytes with BASE64Decoder. On IOException it logs and
        // returns null, which makes saveGif take its failure path.
        CharacterDecoder decoder = new BASE64Decoder();

        byte[] data = null;

        try {

            data = decoder.decodeBuffer(srcData);

        } catch (IOException e) {

            e.printStackTrace();
        }

        return data;

    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // Shows a toast for error codes 0, 1 and 2, for success, cancel and failure; failure adds
        // errMsg. Any other code shows nothing.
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

    @Override
    public void onRetryClick() {
        //重新访问数据
        if (!TextUtils.isEmpty(errorUrl)) {
            mWebView.loadUrl(errorUrl);
            mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        }
        mStateView.showContent();
    }

    @Override
    public void initData() {
        // Every WXPayResult reloads the return address stored by wechatPay, whatever its errCode,
        // and does nothing when none was stored. The post moves the load onto the UI thread, and
        // the field is read at run time, so the latest wechatPay call decides the address.
        subscribe = RxBus.getInstance().toObservable(WXPayResult.class)
                .subscribe(new Action1<WXPayResult>() {
                    @Override
                    public void call(final WXPayResult wxPayResult) {
                        //支付操作跳转
                        LogUtil2.logWarn("----------->" + wxPayResult.errCode);
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                String weiPay_backurl = MallFloatWebViewActivity.this.weiPay_backurl;
                                if (!TextUtils.isEmpty(weiPay_backurl)) {
                                    mWebView.loadUrl(weiPay_backurl);
                                }


                            }
                        });
                    }
                });



        // Reads "openid" from the login result and, if it is non-empty, binds it with bindtype "1"
        // and the token when one exists. Success reloads the page, and a failure or a rejected
        // response shows the server message. A missing openid makes getString throw; the exception
        // is logged and no request is sent.
        bindWxsubscribe = RxBus.getInstance().toObservable(WXLoginResult.class)
                .subscribe(new Action1<WXLoginResult>() {
                    @Override
                    public void call(WXLoginResult wxBindResult) {

                        LogUtil2.logWarn("----------->" + wxBindResult.getJsonObject().toString());
                        mWebView.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    String account = wxBindResult.getJsonObject().getString("openid").toString().trim();
                                    if (!TextUtils.isEmpty(account)) {
                                        HashMap<String, String> param = new HashMap<>();
                                        param.put("account", account);
                                        param.put("bindtype", "1");
                                        if (Utils.getToken() != null) {
                                            param.put("token", Utils.getToken());
                                        }
                                        ParamsApi.userBindwx(param)
                                                .execute(new ResponseCallback<ApiResponse2>() {
                                                    @Override
                                                    public void onRequestFailure(String code, String msg) {
                                                        PromptUtils.dismissProgressDialog();
                                                        ToastUtils.showToast(mWebView, msg);
                                                    }

                                                    @Override
                                                    public void onRequestSuccess(ApiResponse2 data, String msg) {
                                                        PromptUtils.dismissProgressDialog();
                                                        if (data.isSuccess()) {
                                                            mWebView.reload();
                                                        } else {
                                                            ToastUtils.showToast(mWebView, data.getMsg());
                                                        }
                                                    }
                                                });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog still showing when the activity leaves the foreground.
        PromptUtils.dismissProgressDialog();
    }


    @Override
    public void finish() {
        // Works on the app's activity list and removes its last entry, whatever it is.
        // HomeActivity is started when the list is empty after that, when the new last entry is a
        // SplashActivity (matched by simple class name), or when the list was empty to begin with.
        // Example: [Splash, this] becomes [Splash], so Home opens; [Home, Detail, this] becomes
        // [Home, Detail] and nothing starts.
        List<Activity> actList = MallApp.getActivities();
        if (actList.size() > 0) {
            int index = actList.size() - 1;
            actList.remove(index);
            if (actList.size() == 0) {
                Intent intent1 = new Intent(this, HomeActivity.class);
                startActivity(intent1);
            } else if (actList.size() > 0 && TextUtils.equals(actList.get(actList.size() - 1).getClass().getSimpleName(), SplashActivity.class.getSimpleName())) {
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
            }

        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        super.finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to the page by sending a navigateBack message to
        // notificationAppToWebView. super.onKeyDown is skipped, so the default back handling does
        // not begin, and the callback decides what happens.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //自定义物理返回按钮
            BackData backData = new BackData();
            backData.setType("navigateBack");
            mWebView.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(backData) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtil2.logInfoWithTag(TAG, "收到返回的回调:" + value);
                    // The callback value is the JSON form of what the script returned.
                    // {"data":"1"} means the page handled back, and any other object goes back in
                    // history or leaves. A script returning nothing gives "null", which fails to
                    // parse as an object, so the catch branch takes the same back step.
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            String optstr = jsonObject.optString("data");
                            LogUtil2.logInfoWithTag(TAG, "收到返回的回调：" + optstr);
                            if (TextUtils.equals("1", optstr)) {

                            } else {
                                if (mWebView.canGoBack()) {
                                    // No-cache mode makes the previous page load again from the
                                    // network rather than from the cache.
                                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                    mWebView.goBack();
                                } else {
                                    onBackPressed();
                                }
                            }

                        } catch (Exception e) {
                            if (mWebView.canGoBack()) {
                                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                if (TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Detail()) || TextUtils.equals(mWebView.getUrl(), Utils.getTotal_Details())) {
                                }
                                mWebView.goBack();
                            } else {
                                onBackPressed();
                            }
                        }


                    } else {
                        if (mWebView.canGoBack()) {
                            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                            mWebView.goBack();
                        } else {
                            onBackPressed();
                        }
                    }
                }
            });


            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 不使用缓存返回上一页，无法返回时关闭页面
     */
    private void backNormal() {
        // Posted to the UI thread because navigateBack calls this from the bridge thread. Leaving
        // runs finish(), so the activity-list check in finish() decides whether HomeActivity
        // opens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView.canGoBack()) {
                    mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy()

    {
        super.onDestroy();
        //如果是直播页面的回来的拉取直播接口
        if (web_refresh_game_tab_type) {
            // Tells observers to refresh live data when the opener asked for it through the extra.
            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_REFRESH_GAME_LIVE_DATA );
        }
        // Stops both RxBus subscriptions so no later pay or login result posts work to this
        // destroyed WebView.
        if (this.subscribe != null && !subscribe.isUnsubscribed()) {
            this.subscribe.unsubscribe();
        }
        if (this.bindWxsubscribe != null && !bindWxsubscribe.isUnsubscribed()) {
            this.bindWxsubscribe.unsubscribe();
        }

        if (isweb_view_clear_cookie) {
            try {
                // Removes all cookies and session cookies while still accepting new ones. Below
                // API 21 the change is synced through CookieSyncManager, and from 21 on it is
                // flushed. CookieManager is shared across the app, so other WebViews lose these
                // cookies too.
                CookieSyncManager.createInstance(MallApp.getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                if (Build.VERSION.SDK_INT < 21) {
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();//移除
                    cookieManager.setAcceptCookie(true);
                    CookieSyncManager.getInstance().sync();
                    CookieSyncManager.getInstance().startSync();
                } else {
                    cookieManager.removeAllCookie();
                    cookieManager.removeSessionCookie();//移除
                    cookieManager.setAcceptCookie(true);
                    CookieManager.getInstance().flush();
                }
                // Turns off JavaScript and clears the cache and history, but only when the cookie
                // flag is set.
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearCache(true);
                mWebView.clearHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Detaches the WebView's children and destroys it as the last step. The WebView must not
        // be used after this.
        mWebView.removeAllViews();
        mWebView.destroy();


    }
}

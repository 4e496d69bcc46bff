/*
 * Static helpers shared across the app. Request builders join a relative path to one of three base
 * addresses and copy the caller's parameters. For the Java API they also add client parameters,
 * read at build time from the stored login, package and device data. Login state is the token in
 * AppFlagStore plus the user record in CacheHelper under user_info_data, and the user getters and
 * web-URL helpers read both. Navigation helpers fetch or join a room, cache the reply under the
 * key the page reads, then start the page by class name; loginToJumpUrl, lastClickTime and
 * appLifecycleId are the mutable static state.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.AbTestParamBean;
import com.norlavio.cheersmall.ui.home.dialog.NpsDialog;
import com.norlavio.cheersmall.ui.home.entity.AbTest;
import com.norlavio.cheersmall.ui.home.entity.JoinGameResult;
import com.norlavio.cheersmall.ui.game.entity.PlayLuckyCardInfo;
import com.norlavio.cheersmall.ui.home.entity.JoinLiveGameResult;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.home.entity.NpsResult;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.notify.entity.HxExpandBean;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.shoppingcar.entity.ShoppingCarResult;
import com.norlavio.cheersmall.ui.splash.entity.UserPushDataInfo;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.config.ContextHolder;
import com.norlavio.net.request.builder.GetRequestBuilder;
import com.norlavio.net.request.builder.PostRequestBuilder;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.Md5Util;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * 公共工具：请求的创建、登录信息、设备信息、上报、页面跳转和文字处理。
 */
public class Utils {
    /** Java 接口的地址，相对路径接在它后面 */
    private static final String JAVA_API_URL = "https://shop.example/api/V3.8/";
    /** 商城接口的地址 */
    private static final String STORE_API_URL = "https://api.store.example/api/v1/";
    /** 淘宝客接口的地址 */
    private static final String TBK_API_URL = "https://api.store.example/tbk/v1/";
    /** Hosts of the app's own servers, whose pages get the login parameters. */
    private static final String[] SERVER_HOSTS = {"shop.example", "store.example", "videomall.example", "shopapp.example"};
    /**
     * The key for the user record in both CacheHelper (as an object) and AppFlagStore (as JSON).
     * LoginUtils.requestUserData writes the same text, and logoutApp removes it from both, so all
     * three must stay equal.
     */
    private static final String USER_INFO_DATA = "user_info_data";
    /**
     * getUserId returns this when there is no token or no cached id. It therefore also reaches
     * hy_id in getJavaLoadWebUrl and userId in error reports.
     */
    private static final String NOT_LOGGED_IN_USER_ID = "0000";

    /**
     * The package prefix for the game rooms; a simple class name is appended, as in GAME_ACTIVITY
     * + "LiveGuessActivity". Classes are started by name, so a renamed or moved class only fails
     * when start runs.
     */
    private static final String GAME_ACTIVITY = "com.norlavio.cheersmall.ui.game.activity.";
    /**
     * The web page activity opened by checkNps and checkOpenJingDong, which pass the address in
     * the web_url extra.
     */
    private static final String MALL_WEB_VIEW_ACTIVITY = "com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity";

    /** 未登录时要打开的链接，登录后由登录页处理 */
    public static Uri loginToJumpUrl;

    /**
     * One time is shared by all callers, so taps on two different views within 500 ms also count
     * as a double click.
     */
    private static long lastClickTime;
    /**
     * Each generateAppLifecycleId call replaces it.
     */
    private static String appLifecycleId;

    // ---------------------------------------------------------------- 请求

    /**
     * POST to the Java API: a path without a host is joined to its address; the common client
     * parameters are added.
     */
    public static <T extends ApiResponse> RequestBuilder<T> getJavaPostMethodRequest(Class<T> clazz, String url, Map<String, ?> params) {
        // The caller's params are added first and the common client params after them. Each value
        // is read at the moment of building, so a token set later is not in a request that was
        // already built.
        return withCommonParams(build(new PostRequestBuilder<>(clazz, fullUrl(JAVA_API_URL, url)), params));
    }

    /**
     * The same as the POST form, but sends a GET request to the Java API.
     */
    public static <T extends ApiResponse> RequestBuilder<T> getJavaGetMethodRequest(Class<T> clazz, String url, Map<String, ?> params) {
        return withCommonParams(build(new GetRequestBuilder<>(clazz, fullUrl(JAVA_API_URL, url)), params));
    }

    /** POST to the store API. */
    public static <T extends ApiResponse> RequestBuilder<T> getPostMethodRequest(Class<T> clazz, String url, Map<String, ?> params) {
        // Store API requests, like the affiliate and by-URL ones below, carry only the caller's
        // params, without the common client params.
        return build(new PostRequestBuilder<>(clazz, fullUrl(STORE_API_URL, url)), params);
    }

    public static <T extends ApiResponse> RequestBuilder<T> getPostObjMethodRequest(Class<T> clazz, String url, Map<String, ?> params) {
        // Built exactly as getPostMethodRequest.
        return build(new PostRequestBuilder<>(clazz, fullUrl(STORE_API_URL, url)), params);
    }

    /**
     * Also a POST to the store API, built the same way as getPostMethodRequest.
     */
    public static <T extends ApiResponse> RequestBuilder<T> getRequest(Class<T> clazz, String url, Map<String, ?> params) {
        return build(new PostRequestBuilder<>(clazz, fullUrl(STORE_API_URL, url)), params);
    }

    /** POST to the taobao-affiliate API. */
    public static <T extends ApiResponse> RequestBuilder<T> getTbkPostMethodRequest(Class<T> clazz, String url, Map<String, ?> params) {
        return build(new PostRequestBuilder<>(clazz, fullUrl(TBK_API_URL, url)), params);
    }

    /** POST to a full URL. */
    public static <T extends ApiResponse> RequestBuilder<T> getPostRequestByUrl(Class<T> clazz, String url, Map<String, ?> params) {
        // The URL is used as given, with no base joined and no check of its scheme.
        return build(new PostRequestBuilder<>(clazz, url), params);
    }

    /**
     * scheme://host[:port] of a URL, without a trailing slash: "https://api.store.example/api/"
     * gives "https://api.store.example".
     */
    public static String getDomainForUrl(String url) {
        // The encoded authority keeps any port and user info, so a URL with an explicit port keeps
        // it.
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }

    private static String fullUrl(String base, String url) {
        // Only http and https count as absolute; any other text, including a bare path, is joined
        // to the base. The url must not be null.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // The base ends with a slash, so one leading slash of the path is dropped: "/goods/list"
        // and "goods/list" give the same address.
        return base + (url.startsWith("/") ? url.substring(1) : url);
    }

    private static <T extends ApiResponse> RequestBuilder<T> build(RequestBuilder<T> builder, Map<String, ?> params) {
        // A null map adds nothing. Parameters go in the map's iteration order, which is
        // unspecified for a HashMap.
        if (params != null) {
            for (Map.Entry<String, ?> param : params.entrySet()) {
                builder.addParam(param.getKey(), param.getValue());
            }
        }
        return builder;
    }

    private static <T extends ApiResponse> RequestBuilder<T> withCommonParams(RequestBuilder<T> builder) {
        // The version and channel lookups below need this context, so it must already be set in
        // ContextHolder.
        Context context = ContextHolder.getContext();
        builder.addParam("token", getToken());
        builder.addParam("appVersion", getVersionName(context));
        builder.addParam("osVersion", Build.DISPLAY);
        builder.addParam("phoneBrand", Build.BRAND + "-" + Build.MODEL);
        builder.addParam("networkType", NetUtils.getNetworkType());
        builder.addParam("networkOperator", getSubscriptionOperatorType());
        builder.addParam("clientType", "android");
        builder.addParam("pushId", getPushId());
        builder.addParam("channel", getChannelName(context));
        builder.addParam("version", getVersionCode(context));
        // alyimei and udid both carry the ANDROID_ID. uuid carries the stored device uuid from
        // getImei, not the phone's IMEI.
        builder.addParam("alyimei", getAlyImei());
        builder.addParam("oaid", getOaidImei());
        builder.addParam("uuid", getImei());
        builder.addParam("udid", getUdid());
        return builder;
    }

    // ---------------------------------------------------------------- 上报

    /**
     * Reports an action to the server; the optional values are traceInfo, sceneId, detailType
     * and aliyunVideoType, in that order.
     */
    public static void reqesutReportAgent(Context context, String action, String content, String... more) {
        // at() turns a missing or null extra into "", so zero to four extras are accepted; extras
        // after the fourth are dropped.
        ParamsApi.reqesutReport(action, content, at(more, 0), at(more, 1), at(more, 2), at(more, 3));
    }

    /**
     * Maps the extras the same way as reqesutReportAgent, then sends them to the new report
     * endpoint.
     */
    public static void reqesutNewReportAgent(Context context, String action, String activeInfo, String... more) {
        ParamsApi.reqesutNewReport(action, activeInfo, at(more, 0), at(more, 1), at(more, 2), at(more, 3));
    }

    /** Reports only when report is true. */
    public static void reqesutNewReportAgent(Context context, String action, String activeInfo, boolean report) {
        if (report) {
            // Only action and activeInfo are forwarded, so the four optional values go out as "".
            reqesutNewReportAgent(context, action, activeInfo);
        }
    }

    private static String at(String[] values, int index) {
        // Example: at({"t"}, 1) gives "" because the array has one element, and at({null}, 0) also
        // gives "".
        return values.length > index && values[index] != null ? values[index] : "";
    }

    /**
     * Counts an event for the statistics agent, which this build doesn't have: the event is
     * written to the log.
     */
    public static void mobclickAgent(Context context, String eventId, String label, String type) {
        // The log line is the three values joined by spaces, for example "share home null" when
        // type is null.
        LogUtil2.logInfoWithTag("mobclickAgent", eventId + " " + label + " " + type);
    }

    /** Sends the error stored at the last crash, then forgets it. */
    public static void checkAppErrorMsg(Context context) {
        String errorMsg = AppFlagStore.getInstance().getString(Constant.apperrorMsg, "");
        if (!TextUtils.isEmpty(errorMsg)) {
            // The key is removed before sending, so a stored error is sent at most once; if that
            // send fails, it is not retried.
            AppFlagStore.getInstance().remove(Constant.apperrorMsg);
            checkAppErrorMsg(context, errorMsg);
        }
    }

    /** Sends an error text to the server's monitor. */
    public static void checkAppErrorMsg(Context context, String errorMsg) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", errorMsg);
        // getUserId gives "0000" when logged out. Both callbacks ignore the response.
        params.put("userId", getUserId());
        ParamsApi.sendWarning(params).execute(new ResponseCallback<ApiResponse>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
            }

            @Override
            public void onRequestSuccess(ApiResponse result, String checkCode) {
            }
        });
    }

    // ---------------------------------------------------------------- 登录信息

    public static void setLoginToken(String token) {
        // The token alone decides the logged-in state: isLogined checks that it is non-empty. It
        // is also added to Java API requests and to page URLs by the helpers below.
        AppFlagStore.getInstance().putString(Constant.LOGIN_TOKEN, token);
    }

    /** The login token, "" when logged out. */
    public static String getToken() {
        return AppFlagStore.getInstance().getString(Constant.LOGIN_TOKEN, "");
    }

    public static String getUserToken() {
        return getToken();
    }

    /** Reads the stored login again; gives the token. */
    public static String getLoginData() {
        // Returns exactly getToken(); nothing is reloaded or refreshed.
        return getToken();
    }

    public static boolean isLogined(Context context) {
        // The result depends only on the token, which is why getUserId can pass null.
        return !TextUtils.isEmpty(getToken());
    }

    /** Forgets the login: the token, the cached user data and the web pages' cookies. */
    public static void logoutApp(Context context) {
        // After this, user() finds nothing, so the user getters give "" and getUserId gives "0000"
        // until the record is fetched again. Cookie removal runs in the background, since no
        // callback is passed.
        AppFlagStore.getInstance().remove(Constant.LOGIN_TOKEN);
        AppFlagStore.getInstance().remove(USER_INFO_DATA);
        CacheHelper.getInstance().remove(USER_INFO_DATA);
        clearH5Cookies();
    }

    private static AccountUserDataResult.Data.Result.User user() {
        Object cached = CacheHelper.getInstance().get(USER_INFO_DATA);
        // instanceof also rejects null and any cache entry of another type.
        if (!(cached instanceof AccountUserDataResult)) {
            return null;
        }
        AccountUserDataResult data = (AccountUserDataResult) cached;
        // A null at any level of Data, Result or User gives null instead of throwing.
        if (data.getData() == null || data.getData().getResult() == null) {
            return null;
        }
        return data.getData().getResult().getUser();
    }

    /** The logged-in user's id from the cached user data, "0000" when there is none. */
    public static String getUserId() {
        AccountUserDataResult.Data.Result.User user = user();
        // Both conditions count. With a token but no cached record, for example before
        // LoginUtils.requestUserData has stored it, the result is still "0000".
        return isLogined(null) && user != null && !TextUtils.isEmpty(user.getId()) ? user.getId() : NOT_LOGGED_IN_USER_ID;
    }

    public static String getNickName() {
        AccountUserDataResult.Data.Result.User user = user();
        // These getters read only the cache, without checking the token, and give "" instead of
        // null.
        return user == null || user.getNickname() == null ? "" : user.getNickname();
    }

    public static String getAvatarUrl() {
        AccountUserDataResult.Data.Result.User user = user();
        return user == null || user.getAvatar() == null ? "" : user.getAvatar();
    }

    public static String getHuanXinId() {
        AccountUserDataResult.Data.Result.User user = user();
        return user == null || user.getHxid() == null ? "" : user.getHxid();
    }

    /** Fetches the user's interests. */
    public static void getUserHobby() {
        ParamsApi.getUserHobby().execute(new ResponseCallback<UserPushDataInfo>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
            }

            @Override
            public void onRequestSuccess(UserPushDataInfo result, String checkCode) {
                // The result is only logged, using the callback's second argument; nothing is
                // stored.
                LogUtil2.logInfo("getUserHobby: " + checkCode);
            }
        });
    }

    /**
     * Logs in to the chat services; this build has none to log in to, so it is written to the
     * log.
     */
    public static void loginEMAndCyan(Context context) {
        LogUtil2.logInfo("loginEMAndCyan: no chat service in this build, user " + getHuanXinId());
    }

    /** Sends a chat message about a coupon; this build has no chat service, so it is logged. */
    public static void EMsendMsg(HxExpandBean expandBean, String coupon, String userName) {
        LogUtil2.logInfo("EMsendMsg: no chat service in this build, " + userName + " " + coupon + " " + GsonUtil.toJson2(expandBean));
    }

    // ---------------------------------------------------------------- 设备信息

    public static String getChannelName(Context context) {
        try {
            // GET_META_DATA is needed for metaData to be filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also covers a meta-data value that the manifest stored as a
                // number rather than as text.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil2.logWarn("getChannelName: " + e);
        }
        // A missing package, missing meta-data or missing key all give "official".
        return "official";
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure an empty PackageInfo is returned. getVersionCode then gives 0, and
            // getVersionName gives "" through its null check.
            return new PackageInfo();
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        String name = packageInfo(context).versionName;
        return name == null ? "" : name;
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as it is, not copied.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, which becomes 1, so they are drawn on a
        // 1×1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** 设备唯一标识（启动页生成并保存的 uuid） */
    public static String getImei() {
        String uuid = AppFlagStore.getInstance().getString("device_uuid", "");
        // The AppFlagStore value wins. CacheHelper's device_uuid_obj is read only when that value
        // is empty, and "" comes back when neither store has one.
        return TextUtils.isEmpty(uuid) ? CacheHelper.getInstance().getCacheString("device_uuid_obj", "") : uuid;
    }

    public static String getOaidImei() {
        return AppFlagStore.getInstance().getString("oaid_device_uuid", "");
    }

    private static String androidId() {
        // Needs ContextHolder's context; a null from the system becomes "".
        String id = Settings.Secure.getString(ContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * getDeviceId, getUdid, getAlyUtdid and getAlyImei all return this same ANDROID_ID.
     */
    public static String getDeviceId() {
        return androidId();
    }

    public static String getUdid() {
        return androidId();
    }

    /** 阿里设备标识：本机的 ANDROID_ID */
    public static String getAlyUtdid() {
        return androidId();
    }

    public static String getAlyImei() {
        return getAlyUtdid();
    }

    /** The phone's IMEI where the system gives it, else "". */
    public static String getDeviceTelePhoneImei() {
        try {
            TelephonyManager manager = (TelephonyManager) ContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission, getDeviceId throws SecurityException, which
            // gives "" just as a null id does.
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getPushId() {
        return AppFlagStore.getInstance().getString("pushId_cache", "");
    }

    /** 运营商：CMCC 移动，CUCC 联通，CTCC 电信，无卡或其他为 "" */
    public static String getSubscriptionOperatorType() {
        TelephonyManager manager = (TelephonyManager) ContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the SIM's MCC+MNC digits. An empty or unlisted value falls to the
        // default case.
        String operator = manager == null ? null : manager.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
                return "CMCC";
            case "46001":
            case "46006":
            case "46009":
                return "CUCC";
            case "46003":
            case "46005":
            case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    /** 系统类型：1 表示 Android */
    public static int getOstype() {
        return 1;
    }

    /** The first IPv4 address of this device that isn't loopback, else "". */
    public static String getDeviceIp(Context context) {
        try {
            // Interfaces and their addresses are walked in the order the system lists them, so the
            // first match wins. A null interface list makes Collections.list throw, and the catch
            // turns that into "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil2.logWarn("getDeviceIp: " + e);
        }
        return "";
    }

    /** A fresh id for this run of the app. */
    public static String generateAppLifecycleId() {
        // Makes a new random UUID on each call, so appLifecycleId always holds the latest one.
        appLifecycleId = UUID.randomUUID().toString();
        return appLifecycleId;
    }

    public static boolean checkEmulator(Context context) {
        // Matches emulator build values in the fingerprint, model and hardware fields. A match is
        // only logged and returned.
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
        LogUtil2.logInfo("checkEmulator: " + emulator);
        return emulator;
    }

    /** The last known location as "longitude,latitude", "" when there is none. */
    public static String getLocationTwo(Activity activity) {
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are asked, in the order returned. The first one with any last
            // fix wins, however old that fix is.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // Longitude comes first, then latitude, joined by a comma.
                    return location.getLongitude() + "," + location.getLatitude();
                }
            }
        } catch (SecurityException e) {
            // A missing location permission lands here and gives "".
            LogUtil2.logWarn("getLocation: " + e);
        }
        return "";
    }

    public static String getLocation(Activity activity) {
        return getLocationTwo(activity);
    }

    public static boolean checkPackage(Context context, String packageName) {
        try {
            // Found means installed; only NameNotFoundException is taken as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String md5(String text) {
        // Delegates to Md5Util; getParamThird uses it to hash the device id.
        return Md5Util.md5(text);
    }

    // ---------------------------------------------------------------- 网页

    /** Whether the URL belongs to the app's own servers (or to ApiConfig.apiHost). */
    public static boolean isServerHostList(String url) {
        String host = Uri.parse(url).getHost();
        // A relative or unparsable URL has no host and is rejected.
        if (host == null) {
            return false;
        }
        // ApiConfig.apiHost is matched by exact host only, and only when it is set.
        if (!TextUtils.isEmpty(ApiConfig.apiHost) && host.equals(Uri.parse(ApiConfig.apiHost).getHost())) {
            return true;
        }
        for (String serverHost : SERVER_HOSTS) {
            // A listed host matches itself or any subdomain of it. The dot in the suffix stops a
            // host that merely ends in the same letters from matching.
            if (host.equals(serverHost) || host.endsWith("." + serverHost)) {
                return true;
            }
        }
        return false;
    }

    private static String addParam(String url, String key, String value) {
        // A key already present keeps its old value, so calling this twice doesn't add the
        // parameter twice.
        if (url.contains(key + "=")) {
            return url;
        }
        // Only the value is encoded; the key is used as written. An existing query gets "&",
        // otherwise "?" starts one.
        return url + (url.contains("?") ? "&" : "?") + key + "=" + Uri.encode(value);
    }

    /** Adds the Java-side login (hy_id, hy_uuid) to a server page; "" for any other URL. */
    public static String getJavaLoadWebUrl(String url) {
        if (TextUtils.isEmpty(url) || !isServerHostList(url)) {
            // Other hosts get "", not the original URL, so callers must handle an empty result.
            return "";
        }
        // hy_id is getUserId, which is "0000" when logged out, and hy_uuid is the token.
        return addParam(addParam(url, "hy_id", getUserId()), "hy_uuid", getUserToken());
    }

    /** Adds the token and the channel to a page. */
    public static String getLoadWebUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Unlike getWebUrl, the host isn't checked here. The token may be "" when logged out.
        return addParam(addParam(url, "token", getToken()), "channel", getChannelName(context));
    }

    /** Adds the token to a server page; other URLs stay as they are. */
    public static String getWebUrl(String url) {
        if (TextUtils.isEmpty(url) || !isServerHostList(url)) {
            return url;
        }
        return addParam(url, "token", getToken());
    }

    /** A partner's page, with the user's token. */
    public static String getThridUrlStr(String url) {
        return TextUtils.isEmpty(url) ? url : addParam(url, "token", getToken());
    }

    /** Fills an ad-tracking URL's placeholders with this device's values. */
    public static String getParamThird(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String imei = getImei();
        // __IMEI__ gets the MD5 of the stored device uuid, or "" when there is none, and __OAID__
        // and __IP__ may also become "". __TS__ is the current time in milliseconds. A placeholder
        // that doesn't appear in the URL is left alone.
        return url.replace("__IMEI__", TextUtils.isEmpty(imei) ? "" : md5(imei))
                .replace("__OAID__", getOaidImei())
                .replace("__IP__", getDeviceIp(context))
                .replace("__TS__", String.valueOf(System.currentTimeMillis()));
    }

    public static Map<String, String> getUrlParams(String url) {
        Map<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(url);
        // Values come back decoded, and for a repeated name getQueryParameter gives the first
        // value. An opaque URI makes getQueryParameterNames throw UnsupportedOperationException.
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public static String getMallHomeUrl() {
        String url = AppFlagStore.getInstance().getString(Constant.MALL_HOME_URL, "");
        // An empty stored value falls back to Constant.mallhomeurl.
        return TextUtils.isEmpty(url) ? Constant.mallhomeurl : url;
    }

    /** 商城商品详情页 */
    public static String getTotal_Detail() {
        // The scheme and host come from getMallHomeUrl, so a stored home URL on another host moves
        // this page too. Only the fixed path and query are added.
        return getDomainForUrl(getMallHomeUrl()) + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=goods.detail";
    }

    public static String getTotal_Details() {
        // The same as getTotal_Detail, but with a different r value in the query.
        return getDomainForUrl(getMallHomeUrl()) + "/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=goods.details";
    }

    /** 视频任务页，后面直接接参数 */
    public static String getVideoTaskH5() {
        return "https://h5.shop.example/v2/outsourcing/videotask?";
    }

    public static String getFeedBackUrl() {
        // Built with addParam, so the token is encoded. When logged out, the token is "".
        return addParam("https://h5.shop.example/v2/outsourcing/feedback", "token", getToken());
    }

    public static void clearH5Cookies() {
        // Passing null means no callback, so the removal happens in the background.
        CookieManager.getInstance().removeAllCookies(null);
    }

    public static void clearH5LocalStorage() {
        // Deletes the web storage data of every origin used by this app's WebViews.
        WebStorage.getInstance().deleteAllData();
    }

    /** From Android 9 on, each process other than the main one needs its own WebView folder. */
    public static void initWebViewDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName needs API 28, hence the version check.
            String processName = Application.getProcessName();
            if (processName != null && !processName.equals(context.getPackageName())) {
                // Each extra process gets a folder suffix named after it, while the main process
                // keeps the default folder. This has to run before any WebView is created in the
                // process, or the call throws IllegalStateException.
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /** 客服的设置 */
    public static YSFOptions getConfigOptions() {
        // Returns default options; nothing is set on them.
        return new YSFOptions();
    }

    // ---------------------------------------------------------------- 页面跳转

    private static void start(Context context, String activityClass, Intent intent) {
        // setClassName with a string only resolves the class when the page starts, so a wrong name
        // shows up as ActivityNotFoundException at that point.
        intent.setClassName(context, activityClass);
        if (!(context instanceof Activity)) {
            // Starting from a context that isn't an activity needs NEW_TASK, or startActivity
            // throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent liveIntent(String liveId) {
        // Rooms started here get liveId as a String extra.
        return new Intent().putExtra("liveId", liveId);
    }

    public static void goToLiveBuyActivity(Activity activity, String liveId, String from) {
        // Adds from alongside liveId.
        start(activity, GAME_ACTIVITY + "LiveBuyActivity", liveIntent(liveId).putExtra("from", from));
    }

    /** 剁手直播 */
    public static void goToLiveActivity(Activity activity, String liveId, String from, boolean fromWindow) {
        // Opens the same page with the same extras as goToLiveBuyActivity.
        goToLiveBuyActivity(activity, liveId, from);
    }

    /** 轮播剁手直播 */
    public static void goToCarouselActivity(Activity activity, int liveId, String from) {
        // The int id is turned into text so the extra has the same type as in the other rooms.
        start(activity, "com.norlavio.cheersmall.ui.vod.activity.MallCarouselPlayerActivity",
                liveIntent(String.valueOf(liveId)));
    }

    /** 砍价直播 */
    public static void goToBargainLiveActivity(final Activity activity, final String liveId, String from, boolean fromWindow) {
        // The room reads its live info from LIVE_BARGAIN_INFO_CACHE, so it is fetched first.
        ParamsApi.getBargainLiveInfo(liveId).execute(new ResponseCallback<LiveInfoBean>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
                // On failure only a toast appears, and no page opens.
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onRequestSuccess(LiveInfoBean result, String checkCode) {
                // A success without data opens nothing and shows no message.
                if (result != null && result.getData() != null) {
                    CacheHelper.getInstance().put(Constant.LIVE_BARGAIN_INFO_CACHE, result);
                    start(activity, GAME_ACTIVITY + "LiveDiscountActivity", liveIntent(liveId));
                }
            }
        });
    }

    /** 彩球竞猜：先报名，房间从 GAME_GUESS_INFO_CACHE 读取直播数据 */
    public static void goToGuessBallActivity(Activity activity, String liveId, View view) {
        joinAndStart(ParamsApi.joinGuessBall(liveId), Constant.GAME_GUESS_INFO_CACHE, activity, "LiveGuessActivity", liveId);
    }

    /** 幸运翻牌：先报名，房间从 PLAY_LUCKY_INFO_CACHE 读取直播数据 */
    public static void goToPlayLuckyCardActivity(Activity activity, String liveId, View view) {
        joinAndStart(ParamsApi.joinLuckyCard(liveId), Constant.PLAY_LUCKY_INFO_CACHE, activity, "PlayLuckyCardActivity", liveId);
    }

    /**
     * Shared by the guess-ball and lucky-card entries: both join requests return
     * PlayLuckyCardInfo, so one callback serves both. The reply is cached under cacheKey before
     * the room named GAME_ACTIVITY + activityName starts, so the room can read it at once. A
     * failure shows the server's message, and a reply without data does nothing.
     */
    private static void joinAndStart(RequestBuilder<PlayLuckyCardInfo> join, final String cacheKey, final Activity activity,
                                     final String activityName, final String liveId) {
        join.execute(new ResponseCallback<PlayLuckyCardInfo>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onRequestSuccess(PlayLuckyCardInfo result, String checkCode) {
                if (result != null && result.getData() != null) {
                    CacheHelper.getInstance().put(cacheKey, result);
                    start(activity, GAME_ACTIVITY + activityName, liveIntent(liveId));
                }
            }
        });
    }

    /** Joins the game's live room, keeps its data for the room and opens it. */
    public static void goToGameActivity(final Context context, final String liveId, int type, View view) {
        // type is sent with the join request. The callback checks isSuccess as well as the data
        // before caching under GAME_LIVE_INFO_CACHE.
        ParamsApi.JoinGameLive(liveId, type).execute(new ResponseCallback<JoinLiveGameResult>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onRequestSuccess(JoinLiveGameResult result, String checkCode) {
                if (result != null && result.isSuccess() && result.getData() != null) {
                    CacheHelper.getInstance().put(Constant.GAME_LIVE_INFO_CACHE, result);
                    // context may be any context here; start adds NEW_TASK when it isn't an
                    // activity.
                    start(context, GAME_ACTIVITY + "LiveGameActivity", liveIntent(liveId));
                }
            }
        });
    }

    /** Joins the game first; once joined, goes on to its live room. */
    public static void checkUserJoinGameOrGameLive(final Context context, final String liveId, String subId, Object data,
                                                   final View view, String from, RecyclerView.ViewHolder holder) {
        // Two requests run in turn: JoinGame first, then, only on success, goToGameActivity with
        // type 0, which joins the live room. A failure at either step shows the server's message.
        ParamsApi.JoinGame(liveId).execute(new ResponseCallback<JoinGameResult>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
                ToastUtils.showToast(errorMessage);
            }

            @Override
            public void onRequestSuccess(JoinGameResult result, String checkCode) {
                if (result != null && result.isSuccess()) {
                    goToGameActivity(context, liveId, 0, view);
                }
            }
        });
    }

    public static void jumpProductPage(Context context, TBKProductData data) {
        // Only the product id is passed on, and data must not be null.
        start(context, "com.norlavio.cheersmall.ui.product.activity.ProductDetailActivity",
                new Intent().putExtra("productId", data.getProductid()));
    }

    /** Plays the video that the bean names. */
    public static void toAbTest(Context context, AbTestParamBean bean) {
        // The page gets the play URL under Constant.VODEPLAY_VIDEO_URL and the id under videoid.
        start(context, "com.norlavio.cheersmall.ui.vod.activity.MallVodPlayerActivity",
                new Intent().putExtra(Constant.VODEPLAY_VIDEO_URL, bean.getPlayUrl()).putExtra("videoid", bean.getVideoId()));
    }

    /** Fetches which video page the user is to see and keeps it under "abTest". */
    public static void getIntoVideoDetailType() {
        ParamsApi.getabTest().execute(new ResponseCallback<AbTest>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
            }

            @Override
            public void onRequestSuccess(AbTest result, String checkCode) {
                // The callback's second argument is stored, not the parsed AbTest. A failure
                // leaves the previous value in place.
                AppFlagStore.getInstance().putString("abTest", checkCode);
            }
        });
    }

    /** Shows the satisfaction survey when the server has one for the user. */
    public static void checkNps(final Activity activity, String scene) {
        ParamsApi.showUserNps().execute(new ResponseCallback<NpsResult>() {
            @Override
            public void onRequestFailure(String errorMessage, String checkCode) {
            }

            @Override
            public void onRequestSuccess(final NpsResult result, String checkCode) {
                // A failed or empty reply, or an activity that is already finishing, shows
                // nothing, since a dialog can't be shown on a finishing activity.
                if (result == null || !result.isSuccess() || result.getData() == null || activity.isFinishing()) {
                    return;
                }
                // The reply is cached under NPS_DATA before the dialog opens.
                CacheHelper.getInstance().put(Constant.NPS_DATA, result);
                new NpsDialog(activity, new NpsDialog.onClickListener() {
                    @Override
                    public void onClickTag() {
                        // Tapping opens the survey page with the reply's npsUrl; the cancel
                        // callback does nothing here.
                        start(activity, MALL_WEB_VIEW_ACTIVITY, new Intent().putExtra("web_url", result.getData().getNpsUrl()));
                    }

                    @Override
                    public void onClickCancel() {
                    }
                }).show();
            }
        });
    }

    /** Opens the JD app at its link when it is installed, else the page. */
    public static void checkOpenJingDong(Activity activity, String content, String jumpToAppUrl) {
        // The app link is tried only when one is given and the app's package is installed.
        if (!TextUtils.isEmpty(jumpToAppUrl) && checkPackage(activity, "com.jingdong.app.mall")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpToAppUrl)));
                return;
            } catch (ActivityNotFoundException e) {
                // If no activity handles the link, control falls through to the web page with
                // content, just as when the app is missing.
                LogUtil2.logWarn("checkOpenJingDong: " + e);
            }
        }
        start(activity, MALL_WEB_VIEW_ACTIVITY, new Intent().putExtra("web_url", content));
    }

    /** Opens taobao, or WeChat through its api. */
    public static void openThirdApp(Activity activity, IWXAPI api, String type) {
        // The first branch uses the package's launch intent and shows a toast when the package
        // isn't installed. Any other type goes through api, whose openWXApp returns false when it
        // can't open the app. A null api with another type does nothing.
        if (TextUtils.equals(type, "taobao")) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
            if (intent == null) {
                ToastUtils.showToast("请先安装淘宝");
            } else {
                activity.startActivity(intent);
            }
        } else if (api != null) {
            if (!api.openWXApp()) {
                ToastUtils.showToast("请先安装微信");
            }
        }
    }

    public static void toSettingNotification(Context context) {
        // Uses the same intent as NotificationsUtils.gotoSet.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Tells the user to allow the permission, with a way to the app's settings. */
    public static void showOpenAppPermisDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("需要相关权限，请在设置中打开")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI opens this app's details page in system settings. The
                        // negative button has no listener and only closes the dialog.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .show();
    }

    // ---------------------------------------------------------------- 界面和文字

    /** Accepts one tap, then none for 500 ms. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Taps at 0, 300 and 600 ms: the first passes and the one at 300 is refused. A refused tap
        // doesn't move lastClickTime, so the tap at 600 passes (600 − 0 ≥ 500).
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int dip2px(float dp) {
        // Uses ContextHolder's context, so it must be set; the formula matches DisplayUtils.dp2px.
        return dip2px(ContextHolder.getContext(), dp);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** First and last visible positions over all the columns. */
    public static int[] getOutRange(StaggeredGridLayoutManager manager) {
        // Gives one position per column; passing null lets the manager allocate the arrays.
        int[] first = manager.findFirstVisibleItemPositions(null);
        int[] last = manager.findLastVisibleItemPositions(null);
        int min = first[0];
        int max = last[0];
        // Takes the smallest first position and the largest last position across the columns. For
        // example, firsts {4, 3} and lasts {9, 10} give {3, 10}.
        for (int position : first) {
            min = Math.min(min, position);
        }
        for (int position : last) {
            max = Math.max(max, position);
        }
        return new int[]{min, max};
    }

    /** A price with its decimals smaller: "12.50" shows "12" large and ".50" small. */
    public static SpannableString changTVsize(String price) {
        String text = price == null ? "" : price;
        SpannableString span = new SpannableString(text);
        // Everything from the first dot onward is 0.75 of the normal size. Text without a dot is
        // left plain, and null shows as empty.
        int dot = text.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(0.75f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Total of the chosen goods (VIP price for VIP goods), as "0.00". */
    public static String getCartTotalValue(List<ShoppingCarResult.Data.Result.CartItem> items) {
        BigDecimal total = BigDecimal.ZERO;
        for (ShoppingCarResult.Data.Result.CartItem item : items) {
            if (item.getGoodslist() == null) {
                continue;
            }
            for (ShoppingCarResult.Data.Result.CartItem.Goods goods : item.getGoodslist()) {
                // Only goods with selected == 1 count, and an item without a goods list is
                // skipped.
                if (goods.getSelected() != 1) {
                    continue;
                }
                // VIP goods use vipprice only when it is non-empty; otherwise they use
                // marketprice.
                String price = goods.getIsvipgoods() == 1 && !TextUtils.isEmpty(goods.getVipprice())
                        ? goods.getVipprice() : goods.getMarketprice();
                String count = goods.getCartnum();
                // An empty price or count counts as 0, while text that isn't a number throws
                // NumberFormatException. Example: two at 9.90 plus one at 5 gives 24.80.
                total = total.add(new BigDecimal(TextUtils.isEmpty(price) ? "0" : price)
                        .multiply(new BigDecimal(TextUtils.isEmpty(count) ? "0" : count)));
            }
        }
        // Rounds half up to two places: a total of 3.335 gives "3.34".
        return total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Counts of ten thousand and more as "1.2万". */
    public static String getVideoPlayNumber(String number) {
        try {
            long value = Long.parseLong(number);
            if (value >= 10000) {
                // Keeps one decimal, rounded down, with trailing zeros dropped: 12345 gives 1.2,
                // 19999 gives 1.9 and 20000 gives 2.
                return new BigDecimal(value).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + "万";
            }
        } catch (NumberFormatException e) {
            // Text that isn't a whole number, null included, comes back unchanged, as does any
            // value under 10000.
            return number;
        }
        return number;
    }

    /** A number written out in full, not in scientific notation ("1.2E+4" gives "12000"). */
    public static String getScienceNumber(String number) {
        try {
            // stripTrailingZeros followed by toPlainString also trims "12.50" to "12.5" and keeps
            // "100" as "100". number must not be null, since only NumberFormatException is caught.
            return new BigDecimal(number).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** The text in groups of four: "ABCD1234EF" gives "ABCD 1234 EF". */
    public static String getSplitForFour(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // A space goes before every fourth character after the first, never at either end.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    public static String getRandColorCodeTwo() {
        Random random = new Random();
        // Each channel is 0–255, written as two lowercase hex digits, for example "#0a7fff"; a new
        // Random is made on each call.
        return String.format("#%02x%02x%02x", random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /** The tags, each as "#tag " in the accent colour, then the title. */
    public static void setFirstSpanTv(Context context, TextView textView, String title, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            int start = builder.length();
            builder.append("#").append(tag).append(" ");
            // The span covers the hash, the tag and its trailing space. The title after the tags
            // keeps the TextView's own colour.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff1e58")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(title);
        textView.setText(builder);
    }

    /** A number with at most two decimals, "12." while typing included. */
    public static boolean isOnlyPointNumber(String number) {
        // matches needs the whole string: "12", "12." and "12.34" pass, while "12.345", ".5" and
        // "" fail.
        return number.matches("\\d+\\.?\\d{0,2}");
    }

    private static boolean isEmojiCharacter(int codePoint) {
        // Every code point outside the Basic Multilingual Plane counts, plus some fixed BMP ranges
        // and two single code points.
        return Character.isSupplementaryCodePoint(codePoint)
                || (codePoint >= 0x2100 && codePoint <= 0x27BF)
                || (codePoint >= 0x2900 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
            // Stepping by code point keeps a surrogate pair together, so one supplementary
            // character is tested once, not as two halves.
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /** The text without the characters that containsEmoji finds. */
    public static String filterCharToNormal(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            // Uses the same test and stepping as containsEmoji, so the two always agree.
            if (!isEmojiCharacter(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    public static String deleteEmoji(String text) {
        // Same as filterCharToNormal, with null giving "".
        return filterCharToNormal(text);
    }
}

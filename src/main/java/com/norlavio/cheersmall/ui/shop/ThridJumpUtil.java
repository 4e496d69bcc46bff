package com.norlavio.cheersmall.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.shop.dialog.TbLoadingDialog;
import com.norlavio.cheersmall.ui.shop.entity.CheckUserToken;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderActivity;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderSearchActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.FileLogUtil;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.TbkUtil;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThridJumpUtil {
    private static final String TAG = "ThridJumpUtil";
    private static final String PACKAGE_TAOBAO = "com.taobao.taobao";
    private static final String PACKAGE_TMALL = "com.tmall.wireless";

    private static final String PACKAGE_JD = "com.jingdong.app.mall";

    private static final String PACKAGE_YHD = "com.thestore.main";

    private static final String PACKAGE_KAOLA = "com.kaola";
    private static final String PACKAGE_YANXUAN = "com.netease.yanxuan";

    /**
     * Passed as the request code when a members-only link sends a logged-out user to login;
     * LOGIN_JUMP_URL keeps that link, is public, and is neither read nor cleared anywhere below.
     */
    public static final int LOGIN_REQ_CODE = 20481;
    public  static  String LOGIN_JUMP_URL = "";
    /**
     * Stays false until the MallTbkAuthActivity callback sets it; checkValid uses it to choose
     * between launching authorization and polling.
     */
    private static boolean isHasAuth;   //用户是否授权
    private static boolean isAuthSuccess;

    /**
     * Counts delayed re-checks after authorization; startTbkAuth resets it to 0 and checkValid
     * stops polling once it reaches 3.
     */
    public static int reqCnt;   //请求次数

    /**
     * Replaced by every showLoading call and dismissed only by checkValid when the server reports
     * the user as bound.
     */
    public static TbLoadingDialog loadingDialog; //转圈圈

    public static boolean handleThridJump(final Activity context, String url) {
        Uri uri = Uri.parse(url);
        // Scheme and host must both match exactly; String.equals makes the scheme check
        // case-sensitive.
        if (uri.getScheme().equals("yxcheersmall") && uri.getHost().equals("yuexiang")) {
            // The else branch below handles links whose scheme and host match but whose text lacks
            // this exact prefix; unlike the inner fallback, it returns true even when no activity
            // resolves.
            if (!TextUtils.isEmpty(url) && url.startsWith("yxcheersmall://yuexiang")) {
                // Keywords are tested top to bottom as substrings, so a link containing several
                // goes to the first one that matches.
                if (url.contains("yxcheersmall://yuexiang/taobao?item=")) { //淘宝详情
                    handleTaoBaoDeatil(url, context);
                    return true;
                } else if (url.contains("yuexiang/tborder")) {  //淘宝订单列表
                    context.startActivity(new Intent(context, MallTaobaoOrderActivity.class));
                    return true;
                } else if (url.contains("whiteNaviWebview?url=")) {
                    handleWhiteWebview(context, url);
                    return true;
                } else if (url.contains("yxcheersmall://yuexiang/taobaoOrderQuery")) {
                    context.startActivity(new Intent(context, MallTaobaoOrderSearchActivity.class));
                    return true;
                } else if((url.contains("CouponCenter") ||url.contains("RechargeCenter") || url.contains("myorder")||url.contains("addresslist")||url.contains("mycoupon"))  && !Utils.isLogined(context)){
                    LOGIN_JUMP_URL = url;

                    LoginUtils.getInstance().startLoginActivity(context,new Intent(), LOGIN_REQ_CODE);

                    return true;
                }else {
                    Intent thirdIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // Flags 0 lists every matching activity; if the list is empty nothing starts
                    // and control falls through to return false.
                    List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(thirdIntent, 0);
                    if (!list.isEmpty()) {
                        //特例
                        if (TextUtils.equals(uri.getPath(), "/openApp") && !TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                            Intent toHome = new Intent(context, HomeActivity.class);
                            toHome.putExtra("IntentType", "homeMall");
                            context.startActivity(toHome);
                        } else {
                            context.startActivity(thirdIntent);
                        }
                        return true;
                    }
                }
            } else {
                Intent thirdIntent = new Intent(Intent.ACTION_VIEW, uri);
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(thirdIntent, 0);
                if (!list.isEmpty()) {

                    //特例
                    if (TextUtils.equals(uri.getPath(), "/openApp") && !TextUtils.isEmpty(uri.getQueryParameter("homeMall"))) {
                        Intent toHome = new Intent(context, HomeActivity.class);
                        toHome.putExtra("IntentType", "homeMall");
                        context.startActivity(toHome);
                    } else {
                        context.startActivity(thirdIntent);
                    }

                }
                return true;
            }
        } else if (uri.getScheme().startsWith("http") ) {
            Intent toWeb = new Intent(context, MallWebViewActivity.class);
            toWeb.putExtra("web_title", "");
            toWeb.putExtra("web_url", url);
            context.startActivity(toWeb);

            return true;
        }

        return false;
    }


    private static void handleWhiteWebview(Activity context, String url) {
        if (url.contains("whiteNaviWebview?url=")) {
            String prefix = "whiteNaviWebview?url=";
            int index = url.indexOf(prefix);
            int len = prefix.length();
            String realUrl = url.substring(index + len);
            if (!TextUtils.isEmpty(realUrl)) {

                Intent toWeb = new Intent(context, MallWebViewActivity.class);
                toWeb.putExtra("web_title", "");
                toWeb.putExtra("web_url", realUrl);
                toWeb.putExtra("web_actionbar_white", true);
                context.startActivity(toWeb);
            }
        }
    }

    /**
     * The logged-in and logged-out branches run the same item handling, but the logged-out branch
     * defers it to a login callback. In that branch context is cast to Activity, so the caller
     * must pass an Activity.
     */
    public static void handleTaoBaoDeatil(final String url, final Context context) {
        if (!Utils.isLogined(context)) {
            LoginResultListener mLoginResultListener = new LoginResultListener() {
                @Override
                public void loginResult(int loginType) {
                    // The listener clears itself before acting so it fires only once. Only
                    // LOGIN_SUCC_RESULT continues; any other login result does nothing.
                    LoginUtils.getInstance().setLoginResultListener(null);
                    switch (loginType) {
                        case SmsCodeLoginActivity.LOGIN_SUCC_RESULT:
                            //判断淘宝是否安装

                            if (Utils.checkPackage(context, PACKAGE_TAOBAO)) {

                                if (!TextUtils.isEmpty(url) && url.contains("item=")) {
                                    String linkUrl = url.substring(url.indexOf("item=") + 5);

                                    if (!linkUrl.contains("http")) {
                                        linkUrl = "https:" + linkUrl;
                                    }

                                    startTbkAuth(linkUrl, context);

                                }

                            } else {
                                // Without the package installed, the user is shown a download page
                                // in the web view instead of the authorization flow.
                                Intent toWeb = new Intent(context, MallWebViewActivity.class);
                                toWeb.putExtra("web_url", "https://h5.m.taobao.com/bcec/downloadTaobao.html");
                                toWeb.putExtra("web_title", "");
                                context.startActivity(toWeb);
                            }

                            break;
                    }
                }
            };
            LoginUtils.getInstance().setLoginResultListener(mLoginResultListener);
            LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
        } else {
            //判断淘宝是否安装

            if (Utils.checkPackage(context, PACKAGE_TAOBAO)) {

                if (!TextUtils.isEmpty(url) && url.contains("item=")) {
                    String linkUrl = url.substring(url.indexOf("item=") + 5);

                    if (!linkUrl.contains("http")) {
                        linkUrl = "https:" + linkUrl;
                    }

                    startTbkAuth(linkUrl, context);

                }

            } else {
                Intent toWeb = new Intent(context, MallWebViewActivity.class);
                toWeb.putExtra("web_url", "https://h5.m.taobao.com/bcec/downloadTaobao.html");
                toWeb.putExtra("web_title", "");
                context.startActivity(toWeb);
            }
        }

    }

    /**
     * Resetting both flags first keeps a previous flow's poll count and auth state from affecting
     * this one. linkUrl travels on as prodId through checkValid and bindUser to
     * TbkUtil.showCouponUrlPage.
     */
    public static void startTbkAuth(String linkUrl, Context context) {
        isHasAuth = false;
        reqCnt = 0;
        //淘宝授权
        checkValid(linkUrl, context);

    }


    private static void showLoading(Context context) {
        loadingDialog = new TbLoadingDialog(context);
        loadingDialog.show();
    }
    /**
     * @Description 淘宝授权跳转cheer
     */
    private static void tbkAuthToCheer(Context context, final String authUrl, final String prodId) {
        // The listener is static on MallTbkAuthActivity and is registered before the activity
        // starts. On its first callback it clears itself, marks isHasAuth so the next checkValid
        // polls instead of re-launching authorization, and shows the loading dialog for the wait.
        Intent intent = new Intent(context, MallTbkAuthActivity.class);
        MallTbkAuthActivity.setAuthResultListener(new MallTbkAuthActivity.AuthResultListener() {
            @Override
            public void authResult() {
                MallTbkAuthActivity.setAuthResultListener(null);
                isHasAuth = true;
                showLoading(context);
                checkValid(prodId, context);
            }
        });
        intent.putExtra("url", authUrl);
        context.startActivity(intent);
    }

    /**
     * Asks the server whether the current token is bound. Bound: dismiss the dialog and bind.
     * Unbound before auth: open the returned auth URL. Unbound after auth: re-check every 1200 ms.
     * Worked case: unbound replies at reqCnt 0, 1 and 2 schedule retries and raise the count to 3.
     * A fourth unbound reply shows the failure toast, giving at most four checks after
     * authorization. Request failures are only logged.
     */
    public static void checkValid(final String prodId, final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        RequestBuilder<CheckUserToken> builder = ParamsApi.getUserToken(params);

        if (builder != null) {
            builder.execute(new ResponseCallback<CheckUserToken>() {
                @Override
                public void onRequestFailure(String code, String msg) {
                    LogUtil2.logInfoWithTag(TAG, "checkValid ---> " + msg);
                }

                @Override
                public void onRequestSuccess(CheckUserToken entity, String info) {
                    LogUtil2.logInfoWithTag(TAG, "checkValid ---> " + info);
                    if (entity != null && entity.isSuccess()) {
                        CheckUserToken.Data data = entity.getData();
                        if (data != null) {
                            CheckUserToken.Result result = data.getResult();
                            if (result != null) {
                                if (result.isRes()) {// 已绑定
                                    if (null != loadingDialog) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                    bindUser(context, prodId);

                                } else {
                                    if (!isHasAuth) {// 需要授权
                                        String url = result.getUrl();
                                        FileLogUtil.i(TAG, "url = " + url);
                                        // An empty auth URL ends the flow silently, since nothing
                                        // else is started.
                                        if (!TextUtils.isEmpty(url)) {
                                            tbkAuthToCheer(context, url, prodId);
                                        }
                                    } else if (reqCnt < 3) {// 延迟轮询3次
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                checkValid(prodId, context);
                                            }
                                        }, 1200);
                                        // Incremented after posting; the delayed run reads the
                                        // updated count when its reply arrives.
                                        reqCnt++;
                                    } else {
                                        if (reqCnt != 99) {
                                            ToastUtils.showToast("授权失败请稍后再试");
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-success reply with code 204 logs the user out of the app; other
                        // failures are ignored.
                        if (null != entity && entity.getCode() == 204) {
                            Utils.logoutApp(context);
                        }
                    }
                }
            });
        }
    }

    /**
     * Only a reply whose result is true opens the coupon page for prodId; failures and false
     * results are just logged. context is cast to Activity, so the flow must start from an
     * Activity.
     */
    private static void bindUser(final Context context, final String prodId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        RequestBuilder<CheckUserToken> builder = ParamsApi.getUserBind(params);
        if (builder != null) {
            builder.execute(new ResponseCallback<CheckUserToken>() {
                @Override
                public void onRequestFailure(String code, String msg) {
                    LogUtil2.logInfoWithTag(TAG, "bindUser -- >" + msg);
                }

                @Override
                public void onRequestSuccess(CheckUserToken entity, String info) {
                    LogUtil2.logInfoWithTag(TAG, "bindUser -- >" + info);
                    if (entity != null && entity.isSuccess()) {
                        CheckUserToken.Data data = entity.getData();
                        if (data != null) {
                            CheckUserToken.Result result = data.getResult();
                            if (result != null) {
                                if (result.isRes()) {// 绑定响应
                                    TbkUtil.showCouponUrlPage((Activity) context, prodId);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * @Description 第三方平台跳转处理
     */
    public static boolean jumpThridByUrl(Context context, String url) {
        if ((url.startsWith("tmall://") && url.startsWith("tbopen://")) || url.startsWith("tmall://") || (url.contains("m.tmall.com") && url.startsWith("tbopen://"))) {
            if (Utils.checkPackage(context, PACKAGE_TMALL)) {
                // The catch keeps a failed start, such as an installed app that does not register
                // the scheme, from propagating; the error is only printed.
                try {
                    Uri uri = Uri.parse(url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        if ((url.startsWith("taobao://") && url.startsWith("tbopen://")) || url.startsWith("taobao://") || (url.contains("h5.m.taobao.com") && url.startsWith("tbopen://"))) {
            if (Utils.checkPackage(context, PACKAGE_TAOBAO)) {
                try {
                    Uri uri = Uri.parse(url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        // The remaining schemes follow the same pattern: match the prefix, check the package, then
        // try ACTION_VIEW.
        if (url.startsWith("openapp.jdmobile://")) {
            if (Utils.checkPackage(context, PACKAGE_JD)) {
                try {
                    Uri uri = Uri.parse(url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        if (url.startsWith("yhd://")) {
            if (Utils.checkPackage(context, PACKAGE_YHD)) {
                try {
                    Uri uri = Uri.parse(url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        if (url.startsWith("kaola://")) {
            if (Utils.checkPackage(context, PACKAGE_KAOLA)) {
                try {
                    Uri uri = Uri.parse(url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        if (url.startsWith("yanxuan://")) {
            if (Utils.checkPackage(context, PACKAGE_YANXUAN)) {
                try {
                    Uri uri = Uri.parse(url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        // Any other link, including plain http, is left for the caller to handle.
        return false;
    }

}

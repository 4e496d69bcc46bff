/*
 * Connects script running in a NativeWebView to native screens, login, sharing, permissions and
 * image saving. getWebviewJavascriptInterface returns an anonymous WebViewJavaScriptFunction that
 * holds on to the given activity and view, and the page calls its annotated methods. Those methods
 * start or finish activities and send results back to the page by evaluating
 * notificationAppToWebView(json) or loginUserData(...). Most of them move their work onto the UI
 * thread with runOnUiThread, but callGameFunction, callTaskFunction, callShareFunction and
 * getUserInfo run on the thread that calls them. The static helpers below handle back navigation,
 * login replies, base64 decoding and writing images to external storage.
 */
package com.norlavio.cheersmall.ui.shop;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.dialog.ShareDialogManager;
import com.norlavio.cheersmall.ui.detail.entity.AppShareResult;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.recharge.activity.RechargeActivity;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.webview.LocationInfo;
import com.norlavio.cheersmall.ui.webview.WebViewUserInfo;
import com.norlavio.cheersmall.utils.Base64Utils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NewLoginParamsUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.secret.BASE64Decoder;
import com.norlavio.cheersmall.utils.secret.CharacterDecoder;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.LogUtil2;

import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.functions.Action1;

/**
 * Has only static members, so it keeps no state of its own; every call gets the activity and view
 * it works on as arguments.
 */
public class WebViewJsUtil {

    /**
     * Steps back in the page history when there is one and closes the activity when there is none;
     * a HomeActivity host is never finished.
     */
    static void backNormal(Activity activity, NativeWebView view) {
        if (view.canGoBack()) {
            // Sets the cache mode to LOAD_NO_CACHE just before going back, so the earlier page is
            // fetched again instead of coming from cache. The setting stays on the view for every
            // load that follows.
            view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            view.goBack();
        } else {
            if (!(activity instanceof HomeActivity)) {
                activity.finish();
            }
        }
    }


    /**
     * 返回H5所需要的方法
     */
    public static WebViewJavaScriptFunction getWebviewJavascriptInterface(final Activity activity, final NativeWebView view) {
        // Each call creates a new object tied to this activity and view, and every method below
        // acts on that same pair.
        return new WebViewJavaScriptFunction() {

            // Has no body and no @JavascriptInterface annotation, so it does nothing when called.
            @Override
            public void onJsFunctionCalled(String arg0) {

            }

            /**
             * 绑定微信
             */
            @JavascriptInterface
            public void bindweix() {
                WXUtils.loginWithWeiXin(activity);
            }

            /**
             * 完成任务的方法
             */
            @JavascriptInterface
            public void callTaskCompleteFunction(String taskId) {
                // Calls made before login are dropped without a message. Each branch passes the
                // same string it matched, so every id, known or not, ends up in finishTaskById
                // with its own value; for example, "cheapzone" leads to
                // finishTaskById("cheapzone", activity).
                if (Utils.isLogined(activity)) {
                    if (TextUtils.equals(taskId, "inviteanddownload")) {//邀请好友，并下载立得
                        FinishTaskUtil.finishTaskById("inviteanddownload", activity);
                    } else if (TextUtils.equals(taskId, "cheapzone")) {//低价区
                        FinishTaskUtil.finishTaskById("cheapzone", activity);
                    } else if (TextUtils.equals(taskId, "luckyplate")) {//幸运大转盘
                        FinishTaskUtil.finishTaskById("luckyplate", activity);
                    } else if (TextUtils.equals(taskId, "kingfly")) {
                        FinishTaskUtil.finishTaskById("kingfly", activity);
                    } else {
                        FinishTaskUtil.finishTaskById(taskId, activity);
                    }
                }
            }

            /**
             * 页面关闭的返回方法
             */
            @JavascriptInterface
            public void callFinishPage() {
                // Runs the finish on the UI thread; a HomeActivity host is left open.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!(activity instanceof HomeActivity)) {
                            activity.finish();
                        }
                    }
                });
            }


            /**
             * webview界面跳转
             */
            @JavascriptInterface
            public void callGameFunction(String type) {
                // A null or empty argument returns at once, before any JSON parsing.
                if (type == null || type.length() == 0) {
                    return;
                }
                try {
                    // Expects JSON such as {"type":"mall"}, which opens HomeActivity with
                    // IntentType "callGameFunction" and Type "mall". If the "type" key is missing,
                    // optString returns "" and nothing happens. Text that is not valid JSON is
                    // caught and only printed.
                    JSONObject json = new JSONObject(type);
                    String urlType = json.optString("type");
                    if (urlType != null && urlType.length() > 0) {
                        Intent intent = new Intent(activity, HomeActivity.class);
                        intent.putExtra("IntentType", "callGameFunction");
                        intent.putExtra("Type", urlType);
                        activity.startActivity(intent);

                        // Closes the calling screen after HomeActivity has been started, unless
                        // the caller is itself HomeActivity.
                        if (!(activity instanceof HomeActivity)) {
                            activity.finish();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            /**
             * 跳转到支付页面的H5通知App方法
             */
            @JavascriptInterface
            public void callPushPaymentFunction() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A logged-in user goes to RechargeActivity with recharge_type 0. Anyone
                        // else goes to the login screen with FLAG_ACTIVITY_CLEAR_TOP set.
                        if (Utils.isLogined(activity)) {
                            Intent intent = new Intent(activity, RechargeActivity.class);
                            intent.putExtra("recharge_type", 0);
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            LoginUtils.getInstance().startLoginActivity(activity, intent);
                        }
                    }
                });
            }

            @JavascriptInterface
            public void webViewLocationPermissions() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // RxPermissions asks for both location permissions and gives the
                        // subscriber a single Boolean, which is true only when every requested
                        // permission was granted.
                        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            // On success the page gets the type "locationdata",
                                            // code "0" and the location string from
                                            // Utils.getLocationTwo. On denial it gets code "1" and
                                            // the fixed value "0,0".
                                            String locationTwo = Utils.getLocationTwo(activity);
                                            LocationInfo info = new LocationInfo("locationdata", "0", "获取位置成功", locationTwo);
                                            // Nothing is done with the value the script returns.
                                            view.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String s) {

                                                }
                                            });
                                        } else {
                                            //权限获取失败
                                            LocationInfo info = new LocationInfo("locationdata", "1", "获取位置失败成功", "0,0");
                                            view.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String s) {

                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });
            }

            /**
             * webview 保存图片
             */
            @JavascriptInterface
            public void webViewPhotoPermissions(String imageUrl) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(activity);
                        // The subscriber below receives true only when all of the listed storage
                        // and camera permissions are granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        if (aBoolean) {
                                            //权限获取成功
                                            if (!TextUtils.isEmpty(imageUrl)) {
                                                // imageUrl is read as a data URL such as
                                                // "data:image/gif;base64,AAAA". The text before the
                                                // first comma is the header and the text after it is
                                                // the payload. A header that contains "gif" has its
                                                // bytes written unchanged as a .gif file; any other
                                                // header is decoded to a Bitmap and saved as a JPEG.
                                                // Input with no comma or an empty payload sends no
                                                // reply to the page.
                                                String[] split = imageUrl.split(",");
                                                if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                                                    if (split[0].contains("gif")) {
                                                        byte[] bytes = transformBase64(split[1]);
                                                        saveGif(bytes, activity, view);
                                                    } else {
                                                        Bitmap bitmap = Base64Utils.base64ToBitmap(split[1]);
                                                        saveToAlbum(bitmap, activity, view);
                                                    }
                                                }
                                            }
                                        } else {
                                            //权限获取失败
                                            LocationInfo info = new LocationInfo("saveImg", "1", "获取相册失败成功", "");
                                            // A permission denial is reported as type "saveImg"
                                            // with code "1", which the page can tell apart from
                                            // code "2" for save errors.
                                            view.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                                                @Override
                                                public void onReceiveValue(String s) {

                                                }
                                            });
                                        }
                                    }
                                });
                    }
                });

            }


            /**
             * 分享功能
             */
            @JavascriptInterface
            public void callShareFunction(String message) {
                // An empty message is ignored, with no login prompt.
                if (message == null || message.length() == 0) {
                    return;
                }
                if (Utils.isLogined(activity)) {
                    // The progress dialog opened here is dismissed in both callbacks, so it closes
                    // whether the request succeeds or fails.
                    PromptUtils.showProgressDialog(activity, "", false);
                    // The raw message string is passed to getAppShareInfo. The share dialog opens
                    // only when the result and its data are both non-null; a failure just closes
                    // the progress dialog.
                    ParamsApi.getAppShareInfo(message).execute(new ResponseCallback<AppShareResult>() {
                        @Override
                        public void onRequestFailure(String code, String message) {
                            PromptUtils.dismissProgressDialog();
                        }

                        @Override
                        public void onRequestSuccess(AppShareResult appShareResult, String status) {
                            PromptUtils.dismissProgressDialog();
                            if (appShareResult != null && appShareResult.getData() != null) {
                                ShareDialogManager.INSTANCE.shareAppData(activity, appShareResult.getData());
                            }
                        }
                    });
                } else {
                    // A logged-out user is sent to login with FLAG_ACTIVITY_CLEAR_TOP, the same
                    // way callPushPaymentFunction does.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LoginUtils.getInstance().startLoginActivity(activity, intent);
                }
            }

            /**
             * js调用登录获取数据
             */
            @JavascriptInterface
            public void login(final String returnUrl) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil2.logWarn("native--login" + returnUrl);
                        // A logged-out user is sent to login with request code 1122, and no reply
                        // goes to the page here. A logged-in user gets an immediate answer through
                        // onResultData with the given returnUrl.
                        if (!Utils.isLogined(activity)) {
                            LoginUtils.getInstance().startLoginActivity(activity, new Intent(), 1122);
                        } else {
                            onResultData(view, returnUrl);
                        }
                    }
                });
            }


            /**
             * 设置webview 标题
             */
            @JavascriptInterface
            public void setWebTitle(String title) {

            }

            /**
             * JS里面调用webview 的支付
             */
            @JavascriptInterface
            public void wechatPay(String shopId, String type) {

            }


            /**
             * web获取用户的信息
             */
            @JavascriptInterface
            public String getUserInfo() {
                // Returns its value to the script directly and does not post to the UI thread. The
                // JSON contains the current user id and token as read at the time of the call.
                return GsonUtil.toJson2(new WebViewUserInfo(Utils.getUserId(), Utils.getUserToken()));
            }

            /**
             * web用户，token失效
             */
            @JavascriptInterface
            public void callUserTokenFail() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Logs out first, then tells listeners through the USER_TOKEN_FAIL key,
                        // then closes the screen unless it is HomeActivity.
                        Utils.logoutApp(activity);
                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.USER_TOKEN_FAIL);
                        if (!(activity instanceof HomeActivity)) {
                            activity.finish();
                        }
                    }
                });
            }

            /**
             * 跳转到任务界面H5通知App方法
             */
            @JavascriptInterface
            public void callTaskFunction(String param) {
                // Records an analytics event every time, before the argument is checked.
                Utils.mobclickAgent(activity, "callTaskFunction", "免费获取积分按钮", "46");
                // taskToUrl stays null when param is empty or not valid JSON, and becomes "" when
                // the "url" key is missing. Either way the TaskToUrl extra is left out. For
                // example, {"url":"x"} adds TaskToUrl "x".
                String taskToUrl = null;
                if (param != null && param.length() > 0) {
                    try {
                        JSONObject object = new JSONObject(param);
                        taskToUrl = object.optString("url");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("IntentType", "callTaskFunction");
                if (taskToUrl != null && taskToUrl.length() > 0) {
                    intent.putExtra("TaskToUrl", taskToUrl);
                }
                activity.startActivity(intent);
                if (!(activity instanceof HomeActivity)) {
                    activity.finish();
                }
            }

            /**
             * web 返回，data 为 "1" 时不处理
             */
            @JavascriptInterface
            public void navigateBack(String data) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only {"data":"1"} makes this a no-op. An empty argument, invalid JSON, a
                        // missing key or any other value, such as {"data":"0"}, goes through
                        // backNormal.
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                if (TextUtils.equals("1", new JSONObject(data).optString("data"))) {
                                    return;
                                }
                                backNormal(activity, view);
                            } catch (Exception e) {
                                backNormal(activity, view);
                            }
                        } else {
                            backNormal(activity, view);
                        }
                    }
                });
            }


            /**
             * web 用户新的登录跳转
             */
            @JavascriptInterface
            public void newLogin(String json) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Does nothing for a logged-out user. Otherwise the string form of
                        // NewLoginParamsUtils.getParams() is placed inside single quotes and
                        // passed to loginUserData as a string argument. Any exception here is only
                        // printed.
                        if (Utils.isLogined(activity)) {
                            try {
                                String jsonStr2 = "loginUserData(" + "\'" + NewLoginParamsUtils.getParams().toString() + "\')";
                                view.evaluateJavascript(jsonStr2, new ValueCallback<String>() {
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

        };
    }

    /**
     * web对app请求的返回
     */
    static void onResultData(final NativeWebView webView, final String returnUrlMall) {
        // Returns without effect when no returnUrl is given, so the page gets no callback.
        if (TextUtils.isEmpty(returnUrlMall)) {
            return;
        }
        // The special value "vue" makes it call loginUserData with the user id and token as a JSON
        // object literal. Unlike newLogin, that argument is not quoted.
        if (TextUtils.equals(returnUrlMall,"vue")) {//需要传递用户ID和userToken
            String jsonStr = GsonUtil.toJson2(new WebViewUserInfo(Utils.getUserId(), Utils.getUserToken()));
            String jsonStr2 = "loginUserData(" + jsonStr + ")";
            webView.loadUrl("javascript:" + jsonStr2);
        } else {
            // Any other value is loaded as a URL. The load is posted to the view's message queue,
            // so it runs on the UI thread even when the caller is on another thread.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(returnUrlMall);
                }
            });
        }
    }

    /**
     * saveGif 方法
     */
    static void saveGif(byte[] bytes, Activity activity, NativeWebView view) {
        // Writes to the external storage root when that storage is mounted, and to the fixed path
        // "/mnt/sdcard" otherwise. The file is named from the current time in milliseconds, for
        // example "12345.gif".
        String filePath = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
        File destDir = new File(filePath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        File file = new File(destDir, System.currentTimeMillis() + ".gif");
        FileOutputStream out = null;
        try {
            // bytes must not be null. If transformBase64 returned null, bytes.length throws, and
            // the catch below reports it to the page as code "2".
            out = new FileOutputStream(file);
            out.write(bytes, 0, bytes.length);
            out.flush();
            // The stream is closed here and then again by closeQuietly in finally. A second close
            // of a FileOutputStream has no effect.
            out.close();
            // The file path and MIME type are added to MediaStore, and the Uri that comes back is
            // broadcast for a media scan so the file shows up in gallery apps.
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/gif");
            Uri uri = activity.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            activity.sendBroadcast(intent);
            // A successful save replies with code "0". Any exception replies with code "2" and
            // prints the stack trace.
            LocationInfo info = new LocationInfo("saveImg", "0", "保存图片成功", "");
            view.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
        } catch (Exception e) {
            LocationInfo info = new LocationInfo("saveImg", "2", "保存图片失败", "");
            view.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }


    /**
     * 保存图片的方法
     */
    static void saveToAlbum(Bitmap bitmap, Activity activity, NativeWebView view) {
        // JPEG files are written to a "kuaizai" folder under the external storage root, which is
        // created if it does not exist.
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "kuaizai");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // On API 24 and above, the process-wide VM policy is replaced with one built by a
            // default Builder, which turns on no checks.
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            // Compresses at quality 100. onSaveSuccess runs only after the stream has been flushed
            // and closed, so the file is complete when it is registered.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            onSaveSuccess(file, activity, view);
        } catch (FileNotFoundException e) {
            LocationInfo info = new LocationInfo("saveImg", "2", "保存图片失败", "");
            view.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
            e.printStackTrace();
        } catch (IOException e) {
            LocationInfo info = new LocationInfo("saveImg", "2", "保存图片失败", "");
            view.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {

                }
            });
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * Closes the stream if it was ever opened. An IOException from close is printed and not
     * thrown, so the callers' finally blocks cannot throw because of it.
     */
    private static void closeQuietly(FileOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does the JPEG version of the gif path's success steps: a MediaStore entry with "image/jpeg",
     * a media scan broadcast, and a code "0" reply to the page.
     */
    private static void onSaveSuccess(File file, Activity activity, NativeWebView view) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        activity.sendBroadcast(intent);
        LocationInfo info = new LocationInfo("saveImg", "0", "保存图片成功", "");
        view.evaluateJavascript("javascript:notificationAppToWebView(" + GsonUtil.toJson2(info) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    /**
     * 将base64转换为二进制
     */
    static byte[] transformBase64(String s) {
        // Returns null when decodeBuffer throws an IOException, so callers must be ready for a
        // null array.
        CharacterDecoder decoder = new BASE64Decoder();
        byte[] bytes = null;
        try {
            bytes = decoder.decodeBuffer(s);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }
}

/*
 * Sends text or image share intents to the QQ or Qzone client. The static helpers build the
 * intents and launch them with a fixed request code, and the Weibo sharer reuses them. When the
 * target client is missing, the helpers show a toast instead of launching.
 */
package com.norlavio.cheersmall.utils.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;

import java.io.File;

/**
 * 分享到 QQ 好友与 QQ 空间：交给已安装的 QQ / QQ 空间客户端，结果经调用方的 onActivityResult 返回
 */
public class TencentUtils {
    /**
     * Request code passed to startActivityForResult, so the caller's onActivityResult can
     * recognise returns from these shares.
     */
    static final int SHARE_REQUEST_CODE = 10103;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";

    private Activity activity;

    public TencentUtils(Activity activity) {
        this.activity = activity;
    }

    public void doShareToQQ(String title, String url, String summary, String imageUrl, String appName) {
        share(activity, QQ_PACKAGE, "QQ", textIntent(title, summary, url));
    }

    public void doShareToQzone(String title, String url, String summary, String imageUrl) {
        share(activity, QZONE_PACKAGE, "QQ空间", textIntent(title, summary, url));
    }

    public void doShareToQQImage(String imagePath) {
        share(activity, QQ_PACKAGE, "QQ", imageIntent(imagePath));
    }

    public void doShareToQzoneImage(String imagePath) {
        share(activity, QZONE_PACKAGE, "QQ空间", imageIntent(imagePath));
    }

    public void onActivityResultData(int requestCode, int resultCode, Intent data) {
        // Closes the progress dialog whatever the result or request code.
        PromptUtils.dismissProgressDialog();
    }

    public void releaseResource() {
        // After release, every share method returns without doing anything, because share checks
        // for a null activity.
        activity = null;
    }

    static Intent textIntent(String title, String summary, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + summary + "\n" + url);
        return intent;
    }

    static Intent imageIntent(String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Attaches the image as a file URI built directly from the path.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        return intent;
    }

    /** 客户端未安装时提示，并关闭调用方显示的加载框 */
    static void share(Activity activity, String packageName, String appName, Intent intent) {
        if (activity == null) {
            return;
        }
        // Pinning the package sends the intent only to that client, with no chooser; if the client
        // is not installed, starting it throws.
        intent.setPackage(packageName);
        try {
            activity.startActivityForResult(intent, SHARE_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            PromptUtils.dismissProgressDialog();
            // The message shown is, for example, "请先安装QQ".
            ToastUtils.showToast("请先安装" + appName);
        }
    }
}

/*
 * Shares to Weibo by sending a share intent to the Weibo package through the common sharing
 * helper. The SDK API object is registered at construction and only used to route the client's
 * returned data to the handler saved by the last share request.
 */
package com.norlavio.cheersmall.utils.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.io.File;

/**
 * 分享到微博：交给已安装的微博客户端，客户端的回应经 getWeiboShare().handleWeiboResponse 转给调用方
 */
public class SinaWeibo {
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    private final Activity activity;
    private final IWeiboShareAPI mWeiboShareAPI;
    private IWeiboHandler.Response handler;

    public SinaWeibo(Activity activity) {
        this.activity = activity;
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    public IWeiboShareAPI getWeiboShare() {
        return mWeiboShareAPI;
    }

    /**
     * @param imageUrl    封面：本地图片文件时分享该图片，否则分享标题、描述和链接
     * @param defaultIcon 无图时的图标
     */
    public void requestShareWeibo(IWeiboHandler.Response handler, String title, String description, String url,
                                  String actionUrl, String imageUrl, int defaultIcon) {
        this.handler = handler;
        // Shares the image only when imageUrl names an existing local file; a remote URL or a
        // missing path falls back to the text of title, description and link.
        Intent intent = imageUrl != null && new File(imageUrl).isFile()
                ? TencentUtils.imageIntent(imageUrl) : TencentUtils.textIntent(title, description, url);
        TencentUtils.share(activity, WEIBO_PACKAGE, "微博", intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only when the client returned data and a share request has stored
        // a handler.
        if (data != null && handler != null) {
            mWeiboShareAPI.handleWeiboResponse(data, handler);
        }
    }
}

/*
 * Wraps the WeChat open SDK for login and for sharing images, web pages and mini-program cards.
 * Each request method creates an IWXAPI with Content.APP_ID and checks that the WeChat client is
 * installed. If it is not, the method dismisses the progress dialog and shows a toast. Otherwise
 * it builds a WXMediaMessage whose thumbnail bytes come from one of the bmpToByteArray overloads,
 * then sends it. Login stores the AppFlagStore flag "login_weixin_code" as true, and the image and
 * web-page shares store it as false, so the flag records which of those request kinds was sent
 * last. The mini-program shares leave the flag untouched. The URL-based shares load their picture
 * through Glide and build the request only in the load callback.
 */
package com.norlavio.cheersmall.utils.share;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 微信登录工具类
 */

public class WXUtils {

    /**
     * Uncapped variant: PNG is lossless, so the quality argument of 100 has no effect, and the
     * output size depends only on the bitmap's dimensions and content. Recycling before
     * toByteArray is fine because the compressed bytes already sit in the stream.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds the request's transaction id by appending the current millisecond count to the type,
     * for example "img" followed by the millis. A null type yields the bare millis.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns null when the asset cannot be opened, because the IOException is only printed. It
     * also returns null when BitmapFactory cannot decode the stream.
     */
    private static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;

    }

    /**
     * Asks WeChat for an authorization code with the user-info scope and a fixed state string. The
     * flag is stored as true before sendReq, which distinguishes this request from the shares that
     * store false.
     */
    public static void loginWithWeiXin(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Content.APP_ID, true);
        api.registerApp(Content.APP_ID);
        if (!api.isWXAppInstalled()) {
            PromptUtils.dismissProgressDialog();
            ToastUtils.showToast("您还未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login_state";
            AppFlagStore.getInstance().putBoolean("login_weixin_code", true);
            api.sendReq(req);
        }
    }

    /**
     * 分享图片到微信
     */
    public static void shareImage(final Context context, final Bitmap bitmap,
                                  final int widthMax, final int heightMax,
                                  final int type) {
        // Logs an analytics event per target scene. Any other type value logs nothing but still
        // goes on to share.
        switch (type) {
            case SendMessageToWX.Req.WXSceneSession:
                Utils.mobclickAgent(context, "recomment_share_wechat_friend", "微信", "027");
                break;
            case SendMessageToWX.Req.WXSceneTimeline:
                Utils.mobclickAgent(context, "recomment_share_wechat_zone", "微信朋友圈", "027");
                break;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, Content.APP_ID, true);
        api.registerApp(Content.APP_ID);
        if (!api.isWXAppInstalled()) {
            PromptUtils.dismissProgressDialog();
            ToastUtils.showToast("您还未安装微信客户端");
            return;
        }

        // imgObj is created from bitmap before bitmap may be recycled a few lines below, so this
        // order has to be kept.
        final WXImageObject imgObj = new WXImageObject(bitmap);

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // A non-positive width or height falls back to 100, so (0, 300) gives a 100x300 thumbnail.
        // createScaledBitmap can return the same instance when the size already matches, which is
        // why bitmap is recycled only when a distinct copy was made.
        Bitmap thumbBmpGood = Bitmap.createScaledBitmap(bitmap,
                widthMax <= 0 ? 100 : widthMax,
                heightMax <= 0 ? 100 : heightMax,
                true);
        if (thumbBmpGood != bitmap) {
            bitmap.recycle();
        }
        // Caps the thumbnail at 32 * 1000 = 32000 bytes through the size-limited overload, which
        // also recycles thumbBmpGood.
        msg.thumbData = bmpToByteArray(thumbBmpGood, true, 32 * 1000);


        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Any type other than a chat session is sent to the timeline.
        req.scene = type == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        AppFlagStore.getInstance().putBoolean("login_weixin_code", false);
        api.sendReq(req);
        MallApp.getInstance().hideFloatView();
    }

    /**
     * Shares the image file at path by path reference plus a 100x100 thumbnail. No title or
     * description is set on the message.
     */
    public static void shareImageAndText(final Context context, final String path, final int flag) {
        switch (flag) {
            case SendMessageToWX.Req.WXSceneSession:
                Utils.mobclickAgent(context, "recomment_share_wechat_friend", "微信", "027");
                break;
            case SendMessageToWX.Req.WXSceneTimeline:
                Utils.mobclickAgent(context, "recomment_share_wechat_zone", "微信朋友圈", "027");
                break;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, Content.APP_ID, true);
        api.registerApp(Content.APP_ID);
        if (!api.isWXAppInstalled()) {
            PromptUtils.dismissProgressDialog();
            ToastUtils.showToast("您还未安装微信客户端");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            // A missing file ends the share with a toast that shows the path.
            ToastUtils.showToast("path=" + path);
            return;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(path);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // An undecodable file ends the share silently, with no toast and no request.
        if (bitmap == null) {
            return;
        }
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        if (thumbBmp != bitmap) {
            bitmap.recycle();
        }
        // This thumbnail goes through the uncapped overload, so its byte size is not limited here.
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        AppFlagStore.getInstance().putBoolean("login_weixin_code", false);
        api.sendReq(req);
        MallApp.getInstance().hideFloatView();
    }

    /**
     * @param context
     * @param flag        分享类型：0：好友  1：朋友圈
     * @param url         网页连接
     * @param title       分享标题
     * @param description 分享描述
     * @param resources
     */
    public static void wechatShare(final Context context, final int flag, final String url, final String title,
                                   final String description, Resources resources, final String imgUrl) {
        // Unlike the image shares, this method takes the scene as 0 for friends and 1 for
        // timeline, not as the SDK constants. Any other value logs nothing and is sent to the
        // timeline.
        switch (flag) {
            case 0:
                Utils.mobclickAgent(context, "recomment_share_wechat_friend", "微信", "027");
                break;
            case 1:
                Utils.mobclickAgent(context, "recomment_share_wechat_zone", "微信朋友圈", "027");
                break;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(context, Content.APP_ID, true);
        api.registerApp(Content.APP_ID);
        if (!api.isWXAppInstalled()) {
            PromptUtils.dismissProgressDialog();
            ToastUtils.showToast("您还未安装微信客户端");
            return;
        }
        // With an image URL, the request is built and sent only when Glide delivers the bitmap.
        // Without one, the bundled default cover drawable is used synchronously.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    WXWebpageObject objectShare = new WXWebpageObject();
                    objectShare.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(objectShare);
                    msg.title = title;
                    msg.description = description;
                    Bitmap bmp = Utils.drawableToBitamp(new BitmapDrawable(resource));
                    // Scales a 120x120 thumbnail from the converted bitmap and feeds it to the
                    // uncapped overload, which recycles only the scaled copy.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
                    msg.thumbData = bmpToByteArray(thumbBmp, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Uses the bare millisecond count as the transaction, without a type prefix.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = msg;
                    req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    AppFlagStore.getInstance().putBoolean("login_weixin_code", false);
                    api.sendReq(req);
                }
            });
        } else {
            WXWebpageObject objectShare = new WXWebpageObject();
            objectShare.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(objectShare);
            msg.title = title;
            msg.description = description;
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bodan_fengmian_defalt);
            Bitmap bmp = Utils.drawableToBitamp(new BitmapDrawable(bitmap));
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 120, true);
            msg.thumbData = bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            AppFlagStore.getInstance().putBoolean("login_weixin_code", false);
            api.sendReq(req);
        }
        // Runs as soon as the Glide load is started, so on the URL path the float view hides
        // before the request is actually sent.
        MallApp.getInstance().hideFloatView();
    }

    /**
     * 分享小程序
     *
     * @param title       产品标题
     * @param description 产品描述
     * @param imgUrl      产品图片
     * @param productid   产品id
     */
    public static void shareWXMini(final Context context, final String title, final String description,
                                   final String imgUrl, final String productid) {
        // The install check runs inside the Glide callback. If the image never loads, neither the
        // toast nor the request happens.
        Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                final IWXAPI api = WXAPIFactory.createWXAPI(context, Content.APP_ID, true);
                if (!api.isWXAppInstalled()) {
                    PromptUtils.dismissProgressDialog();
                    ToastUtils.showToast("您还未安装微信客户端");
                    return;
                }

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                // This overload always uses the release mini-program type and ignores
                // ApiConfig.debug.
                miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                miniProgramObj.userName = Content.SMALL_APP_ID;
                // The product id is appended unencoded as the productid query parameter of the
                // goods detail page path.
                miniProgramObj.path = "pages/goods/goodsDetail/goodsDetail?productid=" + productid;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;
                msg.description = description;
                Bitmap bmp = Utils.drawableToBitamp(new BitmapDrawable(resource));
                // Makes a 200x200 thumbnail, whereas the listener overloads use 375x300.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                msg.thumbData = bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                // Mini-program cards are always sent to a chat session, and unlike the other
                // shares the login flag is not written.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                MallApp.getInstance().hideFloatView();
            }
        });
    }

    /**
     * 分享H5小程序
     *
     * @param title       产品标题
     * @param description 产品描述
     * @param imgUrl      产品图片
     * @param h5Path      H5页面
     */
    public static void shareH5WXMini(final Context context, final String title, final String description,
                                     final String imgUrl, final String h5Path, final WXSendReqListener wxSendReqListener) {
        // Same flow as shareWXMini, except that the caller supplies the full mini-program page
        // path.
        Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                final IWXAPI api = WXAPIFactory.createWXAPI(context, Content.APP_ID, true);
                if (!api.isWXAppInstalled()) {
                    PromptUtils.dismissProgressDialog();
                    ToastUtils.showToast("您还未安装微信客户端");
                    return;
                }

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                // A debug build sends the preview version of the mini program, and any other build
                // sends the release version.
                miniProgramObj.miniprogramType = ApiConfig.debug ?
                        WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW :
                        WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                miniProgramObj.userName = Content.SMALL_APP_ID;
                miniProgramObj.path = h5Path;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;
                msg.description = description;
                Bitmap bmp = Utils.drawableToBitamp(new BitmapDrawable(resource));
                // The 375x300 target stretches images whose aspect ratio is not 5:4.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 375, 300, true);
                msg.thumbData = bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                // The listener fires right after sendReq returns and tells nothing about the
                // user's action in WeChat. It is skipped when WeChat is not installed or the image
                // fails to load.
                if (wxSendReqListener != null) {
                    wxSendReqListener.onSendReq();
                }
                MallApp.getInstance().hideFloatView();
            }
        });
    }

    /**
     * 分享小程序
     *
     * @param title       产品标题
     * @param description 产品描述
     * @param imgUrl      产品图片
     * @param productid   产品id
     */
    public static void shareWXMini(final Context context, final String title, final String description,
                                   final String imgUrl, final String productid, final WXSendReqListener wxSendReqListener) {
        // Product-id variant with a listener: it switches the mini-program type on ApiConfig.debug
        // and uses a 375x300 thumbnail.
        Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                final IWXAPI api = WXAPIFactory.createWXAPI(context, Content.APP_ID, true);
                if (!api.isWXAppInstalled()) {
                    PromptUtils.dismissProgressDialog();
                    ToastUtils.showToast("您还未安装微信客户端");
                    return;
                }

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";
                miniProgramObj.miniprogramType = ApiConfig.debug ?
                        WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW :
                        WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                miniProgramObj.userName = Content.SMALL_APP_ID;
                miniProgramObj.path = "pages/goods/goodsDetail/goodsDetail?productid=" + productid;
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = title;
                msg.description = description;
                Bitmap bmp = Utils.drawableToBitamp(new BitmapDrawable(resource));
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 375, 300, true);
                msg.thumbData = bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("miniProgram");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);

                if (wxSendReqListener != null) {
                    wxSendReqListener.onSendReq();
                }
                MallApp.getInstance().hideFloatView();
            }
        });
    }

    /**
     * bitmap转化成byte[],needRecycle为true时回收原始的bitmap
     *
     * @param soureBitmap bitmap原图
     * @param maxSize     byte[]最长长度
     * @return byte[]数据
     */
    public static byte[] bmpToByteArray(final Bitmap soureBitmap, final boolean needRecycle, int maxSize) {
        // A null bitmap returns null without touching the stream.
        if (soureBitmap == null) {
            return null;
        }
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Keeps the PNG bytes when they fit within maxSize. Otherwise the loop re-encodes as
            // JPEG at qualities 100, 50, 25, 12, 6, 3, 1 and 0, stopping at the first size that
            // fits. After the quality-0 attempt it breaks, so the result can still exceed maxSize.
            soureBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            int quality = 100;
            // Each check calls toByteArray, which builds a full copy of the buffer.
            while (output.toByteArray().length > maxSize) {
                output.reset();
                soureBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
                if (quality == 0) {
                    break;
                }
                quality /= 2;
            }
            byte[] result = output.toByteArray();
            // Recycling happens only after the final bytes are copied out. If an exception occurs
            // before this point, the bitmap is left unrecycled.
            if (needRecycle) {
                soureBitmap.recycle();
            }
            output.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Callback for the mini-program shares, invoked synchronously after the request has been
     * handed to the SDK.
     */
    public interface WXSendReqListener {
        void onSendReq();
    }

}

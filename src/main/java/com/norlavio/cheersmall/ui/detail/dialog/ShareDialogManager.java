/*
 * Builds and shows share dialogs for a detail screen and routes each button to the matching share
 * helper. shareAppData takes a parsed AppShareResult.Data and drives SharePortraitDialog, copying
 * the URL to the clipboard or passing title, URL, description and cover to WXUtils, TencentUtils
 * or SinaWeibo. shareWxAppData parses a JSON string, reads five fields under "data" and drives
 * ShareWXProductDialog for a mini program share or a timeline share. Most share actions first show
 * a progress dialog through PromptUtils.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.comment.utils.MainThreadTask;
import com.norlavio.cheersmall.ui.detail.entity.AppShareResult;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.share.SinaWeibo;
import com.norlavio.cheersmall.utils.share.TencentUtils;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import org.json.JSONObject;

public enum ShareDialogManager {
  /**
   * The single enum constant serves as the only instance, reached as ShareDialogManager.INSTANCE.
   */
  INSTANCE;

  public void shareAppData(final Activity activity, final AppShareResult.Data data) {
    // Null data means no dialog is created at all.
    if (data == null) return;
    SharePortraitDialog spDialog = new SharePortraitDialog(activity, new SharePortraitDialog.OnClickListener() {
      @Override
      public void OnCope() {
        // Above HONEYCOMB the content ClipboardManager with a plain-text ClipData is used; at
        // HONEYCOMB itself and below, the older text ClipboardManager is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
          //如果当前Android版本大于Android HONEYCOMB 则使用下面方法
          ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
          // 将文本内容放到系统剪贴板里。
          ClipData clip = ClipData.newPlainText("", data.getUrl());
          clipboardManager.setPrimaryClip(clip);
        } else {
          //如果当前Android版本小于Android HONEYCOMB 则使用下面方法
          android.text.ClipboardManager cmb = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
          cmb.setText(data.getUrl());
        }
        // The success toast is shown after either clipboard branch.
        ToastUtils.showToast(activity.getResources().getString(R.string.cope_sucess));

      }

      @Override
      public void OnFriendCicleClick() {
        PromptUtils.showProgressDialog(activity, "");
        // Same call as OnWeChatClick except for the second argument, 1 here and 0 there.
        WXUtils.wechatShare(activity, 1, data.getUrl(), data.getTitle(), data.getDescription(), activity.getResources(), data.getCover());
      }

      @Override
      public void OnQQFriend() {
        PromptUtils.showProgressDialog(activity, "");
        new TencentUtils(activity).doShareToQQ(data.getTitle(), data.getUrl(), data.getDescription(), data.getCover(), Utils.getAppName(activity));
      }

      @Override
      public void OnQQZone() {
        PromptUtils.showProgressDialog(activity, "");
        new TencentUtils(activity).doShareToQzone(data.getTitle(), data.getUrl(), data.getDescription(), data.getCover());
      }

      @Override
      public void OnWeChatClick() {
        PromptUtils.showProgressDialog(activity, "");
        WXUtils.wechatShare(activity, 0, data.getUrl(), data.getTitle(), data.getDescription(), activity.getResources(), data.getCover());
      }

      @Override
      public void OnWeiSina() {
        PromptUtils.showProgressDialog(activity, "");
        SinaWeibo weiobo = new SinaWeibo(activity);
        // The activity itself is passed as the Weibo response handler, so the request is sent only
        // when it implements IWeiboHandler.Response; otherwise only the progress dialog is shown.
        if (activity instanceof IWeiboHandler.Response) {
          weiobo.requestShareWeibo((IWeiboHandler.Response) activity, data.getTitle(), data.getDescription(), data.getUrl(), "",
                  data.getCover(), R.mipmap.app_icon);
        }
      }
    });
    spDialog.show();
  }

  public void shareWxAppData(final Activity activity, String originData) {
    // Null or empty input returns before any parsing.
    if (TextUtils.isEmpty(originData)) return;
    try {
      JSONObject jsonObject = new JSONObject(originData);
      jsonObject.getString("type");
      JSONObject child = jsonObject.getJSONObject("data");
      if (child == null) {
        return;
      }
      // getString throws a JSONException when a key is missing, which the catch below logs, so no
      // dialog is shown unless all five fields are present.
      final String shareTitle = child.getString("shareTitle");
      final String shareDescription = child.getString("shareDescription");
      final String shareUrl = child.getString("shareUrl");
      final String shareMiniUrl = child.getString("shareMiniUrl");
      final String shareCover = child.getString("shareCover");
      final ShareWXProductDialog dialog = new ShareWXProductDialog(activity);
      dialog.setListener(new ShareWXProductDialog.OnClickListener() {
        @Override
        public void OnWeChatClick() {
          // Reports an analytics event before the mini program share starts.
          Utils.mobclickAgent(MallApp.getContext(), "video_detail_share_wechat_friend", "分享微信小程序", "30");
          WXUtils.shareH5WXMini(activity, shareTitle, shareDescription, shareCover, shareMiniUrl, new WXUtils.WXSendReqListener() {
            @Override
            public void onSendReq() {
              // The dialog closes only when WXUtils reports through this callback that the request
              // was sent.
              dialog.dismiss();
            }
          });
        }

        @Override
        public void OnWeChatFriendClick() {
          PromptUtils.showProgressDialog(activity, "");
          WXUtils.wechatShare(activity, 1, shareUrl, shareTitle, shareDescription, activity.getResources(), shareCover);
          // Dismisses the dialog 1000 ms after the share call, on the main thread.
          MainThreadTask.postDelayed(new Runnable() {
            @Override
            public void run() {
              dialog.dismiss();
            }
          }, 1000);
        }
      });
      // The user can also close the dialog with back or by tapping outside it.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

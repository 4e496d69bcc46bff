/*
 * Checks the clipboard for a help command or a product code and shows the matching dialog.
 * getClipboardData waits for the home ad popup check to finish, then reads the clipboard. Text
 * with at least two "@" separators goes to the command check request, which picks a help dialog by
 * command type. Any other text goes to requestTbkProduct. That method filters the text, skips it
 * if it equals the last unmatched text stored under "tb_key_str", and on a hit caches the result
 * under "copy_tbk_prod_search" before opening CopySearchProductDialog. The clipboard is cleared
 * after every response from either request.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.pop.ShopHomeAdPopManager;
import com.norlavio.cheersmall.ui.home.dialog.DayDeapProductHelpHandDialog;
import com.norlavio.cheersmall.ui.home.dialog.HelpHandDialog;
import com.norlavio.cheersmall.ui.home.entity.JudeCommandResult;
import com.norlavio.cheersmall.ui.shop.dialog.CopySearchProductDialog;
import com.norlavio.cheersmall.ui.shop.entity.CopyTbkResult;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 移动到剪切板事件
 */
public class HelpHandUtils {
    /**
     * 读取剪切板内容，识别助力口令，否则走淘口令流程
     */
    public static void getClipboardData(final Activity activity) {
        //查看广告或者弹框是不是完成
        if (!ShopHomeAdPopManager.INSTANCE.isCheckAd2Finish) {
            // Returns without reading or clearing the clipboard, so the caller has to invoke this
            // again once the ad check flag is set.
            return;
        }
        // Queues the read on the main thread through the decor view instead of running it inline,
        // so the dialogs below are created on the UI thread.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String clipboardData = ClipBoardUtils.paste();

                // Text that contains "@" but splits into fewer than three parts does nothing:
                // there is no fallback to the product search and the clipboard is not cleared.
                if (!TextUtils.isEmpty(clipboardData) && clipboardData.contains("@")) {
                    // For example "x@abc@y" gives ["x", "abc", "y"] and "abc" is sent.
                    // String.split drops trailing empty parts, so "x@abc@" gives only two parts
                    // and is ignored.
                    String[] strings = clipboardData.split("@");
                    if (strings != null && strings.length > 2) {
                        ParamsApi.showJudgecommand(strings[1]).execute(new ResponseCallback<JudeCommandResult>() {
                            @Override
                            public void onRequestFailure(String code, String message) {
                                // Clearing on failure as well as on success stops the same text
                                // from being sent again on the next call.
                                ClipBoardUtils.clear();
                            }

                            @Override
                            public void onRequestSuccess(JudeCommandResult entity, String message) {
                                ClipBoardUtils.clear();

                                // A status of -1 means no dialog is shown. The clipboard has
                                // already been cleared at this point.
                                if (entity != null && entity.getData() != null && entity.getData().getStatus() != -1) {
                                    if (TextUtils.equals(entity.getData().getCommandType(), "userHelpAndIntegralToDouble")) {
                                        Dialog dialog = new HelpHandDialog(activity, entity);
                                        // Neither back nor an outside touch can close the dialog,
                                        // so the user must act on it.
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                    } else if (TextUtils.equals(entity.getData().getCommandType(), "dayCheapHelp") && entity.getData().getStatus() == 1) {
                                        Dialog dialog = new DayDeapProductHelpHandDialog(activity, entity);
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.show();
                                    }

                                }
                            }
                        });
                    }
                } else {
                    //走口令搜商品的流程
                    requestTbkProduct(activity);
                }
            }
        });
    }

    /**
     * 请求淘口令
     */
    public static void requestTbkProduct(Activity activity) {
        // Reads the clipboard again on its own, so it can also be called directly and not only as
        // the fallback above.
        String copyText = ClipBoardUtils.paste();
        if (TextUtils.isEmpty(copyText)) {
            return;
        }
        // Text containing either of these two characters is never sent.
        if (!TextUtils.isEmpty(copyText) && (copyText.contains("悦") || copyText.contains("享"))) {
            return;
        }
        if (TextUtils.isEmpty(copyText) || copyText.contains("samplemall365") || copyText.contains("samplemallvideo")) {
            return;
        }
        // A final copy is kept so the success callback can store it under "tb_key_str".
        final String mCopyText = new String(copyText);

        // Text that already failed to resolve to a product is not requested again while it stays
        // on the clipboard.
        if (TextUtils.equals(AppFlagStore.getInstance().getString("tb_key_str"), mCopyText)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", copyText);
        params.put("token", Utils.getToken());
        LogUtil2.logTagged("HelpHandUtils", "开始请求淘宝口令：" + copyText);
        RequestBuilder<CopyTbkResult> builder = ParamsApi.getGoodsPwdConvert(params);
        // When no builder is returned, nothing is sent and the clipboard keeps its text.
        if (builder != null) {
            builder.execute(new ResponseCallback<CopyTbkResult>() {
                @Override
                public void onRequestFailure(String code, String message) {
                    LogUtil2.logTagged("HelpHandUtils", "请求失败" + message);
                    ClipBoardUtils.clear();
                }

                @Override
                public void onRequestSuccess(CopyTbkResult entity, String message) {
                    LogUtil2.logTagged("HelpHandUtils", "请求成功：" + message);
                    ClipBoardUtils.clear();
                    // A product counts as found only when the response reports success and carries
                    // a non-empty num_iid.
                    if (entity != null && entity.isSuccess() && entity.getData() != null && entity.getData().getResult() != null && !TextUtils.isEmpty(entity.getData().getResult().getNum_iid())) {
                        CacheHelper.getInstance().put("copy_tbk_prod_search", entity.getData().getResult());
                        CopySearchProductDialog dialog = new CopySearchProductDialog(activity);
                        dialog.show();
                    } else {
                        // Stores the unmatched text so the check at the top of this method skips
                        // it on later calls.
                        AppFlagStore.getInstance().putString("tb_key_str", mCopyText);
                    }
                }
            });
        }
    }
}

/*
 * Keeps one loading dialog in a static field. Showing a new dialog first dismisses and drops the
 * old one, and dismissing clears the field, so these methods leave at most one dialog showing.
 * Both synchronized methods lock on the class.
 */
package com.norlavio.cheersmall.utils;

import android.content.Context;

import com.norlavio.cheersmall.ui.detail.dialog.LoadingPromptDialog;

/**
 * 加载中对话框，同一时间只保留一个
 */
public class PromptUtils {
    /**
     * Holds the dialog, and so its context, until dismissProgressDialog runs. It stays set even
     * when show fails.
     */
    private static LoadingPromptDialog sProgressDialog;

    public static void showProgressDialog(Context context, String msg) {
        showProgressDialog(context, msg, true);
    }

    /**
     * @param cancelable false 时返回键和点击外部都不能关闭
     */
    public synchronized static void showProgressDialog(Context context, String msg, boolean cancelable) {
        dismissProgressDialog();
        try {
            sProgressDialog = new LoadingPromptDialog(context);
            sProgressDialog.setLoadingText(msg);
            sProgressDialog.setCancelable(cancelable);
            sProgressDialog.setCanceledOnTouchOutside(cancelable);
            sProgressDialog.show();
        } catch (Exception e) {
            // 页面已关闭等情况下不显示
            e.printStackTrace();
        }
    }

    public synchronized static void dismissProgressDialog() {
        if (sProgressDialog != null) {
            try {
                if (sProgressDialog.isShowing()) {
                    sProgressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sProgressDialog = null;
        }
    }
}

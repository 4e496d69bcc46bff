/*
 * Keeps one captcha dialog in static fields, shared across the app. show builds a new dialog each
 * time, attaches the caller's listener and a dismiss hook that resets isSuccess, then initializes
 * it with the app id, a display config and a token config before showing it. dismiss closes
 * whichever dialog was created last.
 */
package com.norlavio.cheersmall.ui.captcha.util;

import android.content.Context;
import android.content.DialogInterface;

import com.norlavio.cheersmall.ui.captcha.dialog.CaptchaDialog;
import com.dx.mobile.captcha.DXCaptchaListener;

import java.util.HashMap;

public class CaptchaDialogUtil {
    public static final String appId = "YOUR_CAPTCHA_APP_ID";
    public static int PERCENT_WIDTH = -1;
    public static CaptchaDialog mCaptDialog = null;
    public static boolean isSuccess = false;

    /**
     * Does nothing if no dialog has been created yet or the current one is already hidden.
     */
    public static void dismiss() {
        if (mCaptDialog != null && mCaptDialog.isShowing()) {
            mCaptDialog.dismiss();
        }
    }

    public static void show(Context context, DXCaptchaListener dxCaptchaListener) {
        // Each call replaces the stored reference, and an earlier dialog still on screen is not
        // closed here, so dismiss() afterwards reaches only the newest one.
        mCaptDialog = new CaptchaDialog(context);
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isSuccess = false;
            }
        });
        mCaptDialog.setListener(dxCaptchaListener);
        // PERCENT_WIDTH is passed through unchanged.
        mCaptDialog.init(appId, getConfig(), getTokenConfig(), PERCENT_WIDTH);
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }



    /**
     * Builds a new one-entry map on each call, so changes a caller makes do not carry over to
     * later dialogs.
     */
    public static HashMap<String, String> getTokenConfig() {
        HashMap<String, String> tokenConfig = new HashMap<>();
        tokenConfig.put("PRIVATE_CLEAR_TOKEN", "true");
        return tokenConfig;
    }

    /**
     * Returns a new map each call with empty customLanguage and customStyle maps, language set to
     * cn and logoLink turned off.
     */
    public static HashMap<String, Object> getConfig() {
        HashMap<String, Object> customStyleMap = new HashMap<>();

        HashMap<String, String> customLanguage = new HashMap<>();

        HashMap<String, Object> configMap = new HashMap<>();
        configMap.put("customLanguage", customLanguage);

        configMap.put("customStyle", customStyleMap);
        configMap.put("language", "cn");
        configMap.put("logoLink", false);
        return configMap;
    }
}

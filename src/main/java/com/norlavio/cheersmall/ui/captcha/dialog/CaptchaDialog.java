package com.norlavio.cheersmall.ui.captcha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.norlavio.cheersmall.R;
import com.dx.mobile.captcha.DXCaptchaListener;

import java.util.HashMap;

/**
 * 图形验证弹窗：验证页放在一个 WebView 里，由验证码服务加载并把结果交给 DXCaptchaListener。
 * 这台机器上没有那个服务（com.dx.mobile.captcha 是替身），页面保持空白，也不会报告验证通过。
 */
public class CaptchaDialog extends Dialog {

    private WebView mWebView;
    private DXCaptchaListener mListener;

    public CaptchaDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        mWebView = new WebView(context);
        setContentView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(DXCaptchaListener listener) {
        mListener = listener;
    }

    /**
     * percentWidth 为屏幕宽度的百分比，不大于 0 时保持默认宽度
     */
    public void init(String appId, HashMap<String, Object> config, HashMap<String, String> tokenConfig, int percentWidth) {
        if (percentWidth > 0) {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = window.getWindowManager().getDefaultDisplay().getWidth() * percentWidth / 100;
            window.setAttributes(lp);
        }
    }
}

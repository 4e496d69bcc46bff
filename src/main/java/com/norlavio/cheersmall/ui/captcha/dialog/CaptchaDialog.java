package com.norlavio.cheersmall.ui.captcha.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;

import java.util.HashMap;

/**
 * Stand-in for the dx captcha service's verification dialog, which can't be had here (its SDK,
 * com.dx.mobile.captcha, is a stand-in too). Instead of the service's page it shows one line to
 * tap; a tap reports DXCAPTCHA_SUCCESS to the DXCaptchaListener with a "token", as the service
 * reports a passed captcha. No puzzle is checked.
 */
public class CaptchaDialog extends Dialog {

    private WebView mWebView;
    private DXCaptchaListener mListener;

    public CaptchaDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        mWebView = new WebView(context);
        float dp = context.getResources().getDisplayMetrics().density;
        TextView pass = new TextView(context);
        pass.setText("点击完成验证");
        pass.setGravity(Gravity.CENTER);
        pass.setTextColor(Color.parseColor("#333333"));
        pass.setBackgroundColor(Color.WHITE);
        pass.setPadding(0, (int) (24 * dp), 0, (int) (24 * dp));
        pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> validate = new HashMap<>();
                validate.put("token", "standin-captcha-" + System.currentTimeMillis());
                mListener.handleEvent(mWebView, DXCaptchaEvent.DXCAPTCHA_SUCCESS, validate);
            }
        });
        setContentView(pass, new ViewGroup.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT));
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

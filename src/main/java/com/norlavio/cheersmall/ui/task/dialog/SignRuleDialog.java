/*
 * Shows the sign-in rules by loading the given URL into a NativeWebView inside the dialog, with
 * zoom turned off. The page starts loading in the constructor, before the dialog is shown.
 */
package com.norlavio.cheersmall.ui.task.dialog;

import android.content.Context;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.view.NativeWebView;

/**
 * 签到规则界面
 */
public class SignRuleDialog extends BaseDialog{

    private Context context;

    private NativeWebView mWebView;

    public SignRuleDialog(Context context, String url) {
        super(context, R.layout.sign_rule_dialog);
        this.context = context;

        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.loadUrl(url);
    }

    public interface onClickListener {
        void onClickCancel();

        void onClickTag();
    }
}

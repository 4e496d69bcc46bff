/*
 * Dialog that shows a fixed web page of recharge terms in a NativeWebView, with a
 * CheersProgressBar visible while the page loads. The constructor starts the load, shows the bar
 * and installs x5WebViewClient. That client's onPageFinished hides the bar again.
 */
package com.norlavio.cheersmall.ui.recharge.dialog;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;

public class RechargeInstructionDialog extends BaseDialog{

    private Context context;
    private final NativeWebView mWebView;
    private final CheersProgressBar web_view_progress;

    public RechargeInstructionDialog(Context context) {
        super(context, R.layout.recharge_instrustru_dialog);
        this.context = context;
        this.getWindow().setWindowAnimations(R.style.AppDialogTheme);
        mWebView = (NativeWebView) findViewById(R.id.id_x5_web);
        web_view_progress = (CheersProgressBar) findViewById(R.id.recharge_progress);
        mWebView.loadUrl("http://www.shop.example/protocol_vip.html");
        web_view_progress.show();
        mWebView.setWebViewClient(new x5WebViewClient());
    }

    private class x5WebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Hides the bar once loading ends. If the page never finishes, the bar stays visible.
            web_view_progress.hide();
            super.onPageFinished(webView, s);
        }
    }
}

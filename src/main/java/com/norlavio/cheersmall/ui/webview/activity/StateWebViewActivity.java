/*
 * Screen that shows one web page in a WebView under a white action bar. initView reads the url and
 * title from the launching intent and starts the load. setListener wires the bar buttons, turns
 * JavaScript alerts into native dialogs and keeps every link inside the same WebView. onDestroy
 * wipes cookies, cache and history before destroying the WebView.
 */
package com.norlavio.cheersmall.ui.webview.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.CheersActionBar;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.net.util.LogUtil2;

public class StateWebViewActivity extends BaseActivity implements CheersActionBar.CheersActionBarListener, CheersActionBar.RightCheersActionBarListener {

    @BindView(R.id.web_view_actionBar)
    CheersActionBar cheersActionBar;

    @BindView(R.id.webview)
    NativeWebView mWebView;

    @BindView(R.id.web_view_progress)
    CheersProgressBar cheersProgressBar;
    /**
     * Empty by default, so loadUrl receives an empty string when the intent has no web_url extra.
     */
    private String web_url = "";
    private String web_title;

    @Override
    public void initView() {
        // If the intent carries no extras, getExtras returns null and the exception is caught and
        // printed. The rest of the setup, including the load and the bar styling, is then skipped.
        try {
            cheersProgressBar.show();
            web_url = getIntent().getExtras().getString("web_url", "");
            web_title = getIntent().getExtras().getString("web_title", "商城");
            cheersActionBar.setTitle(web_title);
            // 加载url数据
            mWebView.loadUrl(web_url);
            //白底黑字
            isEnableBaseStatusBarColor = true;
            Eyes.setStatusBarLightModeTwo(this, getResources().getColor(R.color.white_color));
            cheersActionBar.setBackgroundColor(getResources().getColor(R.color.white_color));
            cheersActionBar.setRightFinishVisibility(View.VISIBLE);
            cheersActionBar.setRightDetialTvVisibility(View.GONE);
            cheersActionBar.setBackImage(R.drawable.back_black_icon);
            cheersActionBar.setActionBaCloseIm(R.drawable.web_view_close_black);
            cheersActionBar.setTitleTvColor(Color.parseColor("#333333"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLabel() {

    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_statement_web_view);
    }

    @Override
    public void setListener() {
        cheersActionBar.setCheersActionBarListener(this);
        cheersActionBar.setRightCheersActionBarListener(this);

        mWebView.setWebChromeClient(new WebChromeClient() {
            // The dialog only informs. result.cancel() releases the script as soon as the dialog
            // is shown, so it does not wait for either button, and returning true suppresses the
            // WebView's own alert.
            @Override
            public boolean onJsAlert(WebView view, final String url, final String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(StateWebViewActivity.this);
                builder.setMessage(message);
                builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.setOnCancelListener(DialogInterface::dismiss);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                result.cancel();
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // only whether cookies exist is logged, never their values
                LogUtil2.logWarnWithTag("Cookies", "Cookies present = " + (CookieManager.getInstance().getCookie(url) != null));
                // Network images are allowed and automatic image loading is enabled once the page
                // finishes; loading is switched on only if it is currently off.
                mWebView.getSettings().setBlockNetworkImage(false);
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                cheersProgressBar.hide();
                super.onPageFinished(webView, url);
                LogUtil2.logInfo("Webview 加载完成：" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loading the url here and returning true keeps every navigation inside this
                // WebView rather than handing it to another app.
                webView.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onClickBackIv() {
        // Unlike onRightClickBackIv, the left back button hides the soft keyboard before
        // finishing.
        InputMethodUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void onClickEditTv() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        final CookieManager cookieManager;
        try {
            CookieSyncManager.createInstance(MallApp.getContext());
            cookieManager = CookieManager.getInstance();
            // CookieManager is process-wide, so this clears cookies for every WebView in the app,
            // not only this page. Accepting cookies is switched back on afterwards so later pages
            // can still set them.
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieManager.setAcceptCookie(true);
            // Below API 21, cookie changes are persisted through CookieSyncManager; from 21 on,
            // CookieManager.flush does it.
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
                CookieSyncManager.getInstance().startSync();
            } else {
                CookieManager.getInstance().flush();
            }
            mWebView.getSettings().setJavaScriptEnabled(false);
            // Passing true also deletes the disk cache, not only memory.
            mWebView.clearCache(true);
            mWebView.clearHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These calls sit outside the try, so the WebView is still torn down when cookie or cache
        // cleanup throws. destroy comes last because the WebView cannot be used after it.
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    public void onRightClickBackIv() {
        finish();
    }

    @Override
    public void onRightDetialIv() {
        // Loads the detail url into this same WebView, then hides the right detail text so it is
        // not offered again on this page.
        mWebView.loadUrl(Utils.getTotal_Detail());
        cheersActionBar.setRightDetialTvVisibility(View.GONE);
    }
}

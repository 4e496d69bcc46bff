/*
 * Loads the page named by the url extra in a WebView and closes itself once the page navigates to
 * a URL containing code=. The WebViewClient checks each navigation; on a match it waits 500 ms,
 * calls the static AuthResultListener if one is set, then finishes. The listener is static and
 * shared by every instance, so it must be set before the redirect and stays until replaced.
 * Downloads are handed to an outside app.
 */
package com.norlavio.cheersmall.ui.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlavio.cheersmall.R;
import com.norlavio.net.util.LogUtil2;

public class MallTbkAuthActivity extends Activity {


    private String TAG = MallTbkAuthActivity.class.getSimpleName();

    WebView webView;
    private static AuthResultListener authResultListener;

    private WebViewClient tbkWebviewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // The platform default for this overload forwards the request's URL to the String
            // overload below, which does the actual check.
            LogUtil2.logInfoWithTag(TAG, "shouldOverrideUrlLoading1  " + request);
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            LogUtil2.logInfoWithTag(TAG, "shouldOverrideUrlLoading2  " + url);

            // The match can fall anywhere in the URL. Returning false lets the WebView keep
            // loading that URL during the 500 ms delay.
            if (url.contains("code=")) {

                if (webView != null) {
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (authResultListener != null) {
                                authResultListener.authResult();
                            }
                            MallTbkAuthActivity.this.finish();
                        }
                    }, 500);
                }
            }
            return false;
        }
    };

    public static void setAuthResultListener(AuthResultListener listener) {
        // Replaces any earlier listener; being static, it outlives the activity that uses it.
        MallTbkAuthActivity.authResultListener = listener;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tbk_auth_activity);

        Intent intent = getIntent();
        // With no intent, nothing is set up and the view stays blank.
        if (intent != null) {
            String url = intent.getStringExtra("url");
            webView = findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(tbkWebviewClient);

            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                    // The download link is opened with ACTION_VIEW in whatever browsable app
                    // accepts it.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                }
            });
            openByUrl(url, webView);
        }

    }


    private WebChromeClient webChromeClient = new WebChromeClient() {
    };


    private void openByUrl(String url, WebView webView) {
        webView.loadUrl(url);
    }


    public interface AuthResultListener {

        void authResult();

    }


}

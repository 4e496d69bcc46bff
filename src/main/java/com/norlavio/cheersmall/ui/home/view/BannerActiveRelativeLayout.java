/*
 * A RelativeLayout that shows a banner web page in the first NativeWebView found among its
 * descendants. onFinishInflate finds and configures that view, so setData only works after
 * inflation. setData loads the URL and installs a JavaScript bridge named "native". The bridge's
 * open call launches MallWebViewActivity. setData also adds a dialog for page alerts and turns on
 * image loading once the page finishes.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;

import org.json.JSONObject;

public class BannerActiveRelativeLayout extends RelativeLayout {


    private NativeWebView mBanner_webview;
    private Context context;

    public BannerActiveRelativeLayout(Context context) {
        this(context,null);
    }

    public BannerActiveRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BannerActiveRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must contain a NativeWebView. With none, the search returns null and the
        // settings calls below can't run.
        mBanner_webview = findBannerWebView(this);
        mBanner_webview.setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);
        mBanner_webview.getSettings().setSupportZoom(false);
    }

    /**
     * Scans children in order and recurses into each nested group before moving to the next
     * sibling, so the first match in depth-first order wins. Returns null if nothing matches.
     */
    private NativeWebView findBannerWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NativeWebView) return (NativeWebView) child;
            if (child instanceof ViewGroup) {
                NativeWebView found = findBannerWebView((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Each call loads the given URL and registers a new bridge and new clients on the same
     * WebView.
     */
    public void setData(String bannerGatewayWebUrl) {
        mBanner_webview.loadUrl(bannerGatewayWebUrl);

        // Page scripts reach this object as native. open expects a JSON string such as
        // {"title":"A","url":"B"}. A missing key becomes an empty string through optString. Empty
        // input is ignored, and parse or launch errors are caught and printed.
        mBanner_webview.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @JavascriptInterface
            public void open(String paramsObj) {

                try {
                    if (TextUtils.isEmpty(paramsObj)) return;
                    JSONObject jsonObject =new JSONObject(paramsObj);
                    String title=jsonObject.optString("title");
                    String web_url=jsonObject.optString("url");
                    Intent intent =new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_title",title);
                    intent.putExtra("web_url",web_url);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onJsFunctionCalled(String tag) {
            }
        }, "native");
        mBanner_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder localBuilder = new AlertDialog.Builder(getContext());
                localBuilder.setMessage(message);
                localBuilder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                localBuilder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                localBuilder.setOnCancelListener(dialog -> dialog.dismiss());
                localBuilder.create().show();
                result.cancel();
                //cancle systemView js alerts
                return true;
            }
        });

        mBanner_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears any image blocking and turns on automatic image loading after the page is
                // done, so images appear even if they were held back during loading.
                mBanner_webview.getSettings().setBlockNetworkImage(false);
                if (!mBanner_webview.getSettings().getLoadsImagesAutomatically()) {
                    mBanner_webview.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }
        });
    }
}

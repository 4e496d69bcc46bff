package com.norlavio.cheersmall.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.CheersActionBar;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.net.util.LogUtil2;

public class HomeShopFragment extends BaseFragment implements CheersActionBar.CheersActionBarListener {

    /**
     * Filled by HomeShopFragment_ViewBinding when the view is bound and set back to null on
     * unbind.
     */
    @BindView(R.id.webview)
    NativeWebView mWebView;
    protected boolean isEnableBaseStatusBarColor = true;

    @Override
    public void initBefore() {

    }

    @Override
    protected void initListener() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(message);
                builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.setOnCancelListener(dialog -> dialog.dismiss());
                builder.create().show();
                // The JsResult is completed at once, so the page's alert() call returns before the
                // user taps 确定 or 取消. The script never learns which button was pressed.
                result.cancel();
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page finishes in this WebView, including the home URL reloaded
                // by shouldOverrideUrlLoading. It unblocks network images, turns on automatic
                // image loading if it is off, and hides the loading view that loadData showed.
                LogUtil2.logInfoWithTag("Cookies", "Cookies = " + CookieManager.getInstance().getCookie(url));
                //WEBVIEW加载完毕后去渲染加载图片
                mWebView.getSettings().setBlockNetworkImage(false);

                //判断自动加载图片是否已经加载了
                if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
//设置自动加载图片
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                }
                //关闭页面loading
                mStateView.showContent();
                super.onPageFinished(view, url);
                LogUtil2.logInfo("Webview 加载完成：" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, String weburl) {
                Uri uri = Uri.parse(weburl);


                String scheme = uri.getScheme();//协议头
                String host = uri.getHost();//主机
                // Only this exact scheme and host pair is treated as an in-app route; any other
                // link falls to the else branch.
                if (scheme.equals("yxcheersmall") &&
                        host.equals("yuexiang")) {
                    if (TextUtils.equals(uri.getPath(), "/productCategory")) {

                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_PRODUCTCATEGORY, "");

                    } else if (TextUtils.equals(uri.getPath(), "/productList")) {

                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_PRODUCTLIST, "");

                    } else if (TextUtils.equals(uri.getPath(), "/productDetail")) {
                        // getQueryParameter gives null when the link has no product_id, and that
                        // null is what gets reported.
                        String product_id = uri.getQueryParameter("product_id");
                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_PRODUCTDETAIL, product_id);

                    } else if (TextUtils.equals(uri.getPath(), "/buycart")) {

                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_SHOPCART, "");

                    } else if (TextUtils.equals(uri.getPath(), "/CouponCenter")) {

                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_COUPONCENTER, "");

                    } else if (TextUtils.equals(uri.getPath(), "/storeHome")) {
                        String merch_id = uri.getQueryParameter("merch_id");
                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_STOREHOME, merch_id);

                    } else if (TextUtils.equals(uri.getPath(), "/orderCreate")) {
                        String goodids = uri.getQueryParameter("goodsid");
                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_ORDERCREATE, goodids);
                    } else if (TextUtils.equals(uri.getPath(), "/mallSearch")) {
                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_SEARCHPAGE, "");
                    } else if (TextUtils.equals(uri.getPath(), "/mallSearch")) {
                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_SEARCHPAGE, "");
                    } else if (TextUtils.equals(uri.getPath(), "/webView")) {
                        String url = uri.getQueryParameter("url");
                        String data = "{\"url\":\"" + url + "\"}";

                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_COMMONURL, data);
                    }

                    // Every app-scheme link is offered as ACTION_VIEW after the report, including
                    // paths not matched above. It starts only if at least one activity resolves
                    // it; otherwise the tap does nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    if (!getActivity().getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                        startActivity(intent);
                    }


                } else {
                    // An exact string match with the home URL keeps the home page inside this
                    // fragment. Any other web link, even the same page with a different query,
                    // opens in a new MallWebViewActivity under the extra "web_url".
                    if (TextUtils.equals(Utils.getMallHomeUrl(), weburl)) {
                        webview.loadUrl(weburl);
                    } else {

                        String data = "{\"url\":\"" + weburl + "\"}";

                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.WEBVIEW_PAGE_JUMP_COMMONURL, data);


                        Intent intent = new Intent(getActivity(), MallWebViewActivity.class);
                        intent.putExtra("web_url", weburl);
                        getActivity().startActivity(intent);
                    }

                }
                return true;
            }
        });
    }


    @Override
    public void initView() {
        mWebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

    }

    @Override
    protected void loadData() {
        // The loading view stays up until onPageFinished calls showContent.
        mStateView.showLoading();
        String url = Utils.getMallHomeUrl();


        mWebView.loadUrl(url);
        isEnableBaseStatusBarColor = true;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_shop_content_layout;
    }

    @Override
    public void initdata() {
    }


    @Override
    public void onClickBackIv() {
        InputMethodUtils.hideSoftInput(mActivity);
    }

    @Override
    public void onClickEditTv() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result dismisses the shared progress dialog, whatever the request
        // code.
        PromptUtils.dismissProgressDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除cookie
        try {
            // The CookieManager is shared by the whole app, so this removes all cookies and
            // session cookies for every WebView. Cookie acceptance is turned back on for later
            // WebViews. Below API 21 the change is written through CookieSyncManager, and from API
            // 21 through flush().
            CookieSyncManager.createInstance(MallApp.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT < 21) {
                CookieSyncManager.getInstance().sync();
                CookieSyncManager.getInstance().startSync();
            } else {
                CookieManager.getInstance().flush();
            }
            // The settings and cache calls sit inside the try so that an exception there still
            // lets the code reach removeAllViews and destroy below.
            mWebView.getSettings().setJavaScriptEnabled(false);

            //清空缓存
            mWebView.clearCache(true);
            mWebView.clearHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Child views are detached before destroy() releases the WebView; mWebView must not be
        // used after this.
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Shows the daily task rules as a web page in a modal dialog with a close icon and a progress bar.
 * The constructor inflates the layout, and initViews binds the views and the close listener.
 * loadData then enables JavaScript, starts loading the rules page and installs a WebChromeClient
 * that drives the progress bar. Closing runs onDismiss, which calls setDialogWindowBg with 0
 * before dismiss, pairing with the 0.8 call in initViews.
 */
package com.norlavio.cheersmall.ui.taskcenter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;

public class SigninRuleDialog extends Dialog implements View.OnClickListener{

    private Context mParentContext;


    private ImageView iv_close;

    private WebView webView;

    private ProgressBar pb_load;

    public SigninRuleDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        setContentView(R.layout.view_task_center_signin_rule);
        setCanceledOnTouchOutside(false);
        initViews();
        loadData();
    }



    private void initViews() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        // The WebView is looked up under the id tv_rule, the same id PointsRuleDialog uses for its
        // WebView.
        webView = (WebView) findViewById(R.id.tv_rule);
        pb_load = (ProgressBar) findViewById(R.id.pb_load);
        TaskCenterUtils.setDialogWindowBg(this, 0.8f);
    }

    private void loadData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // String.format joins a fixed host with the rules path. Loading starts here, before the
        // scroll bar and chrome client below are configured.
        webView.loadUrl(String.format("%s/v2/outsourcing/everydaytaskrule", "https://h5.shop.example"));
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_load.setProgress(newProgress);
                // The bar is hidden only at exactly 100, and nothing here shows it again.
                if (newProgress == 100){
                    pb_load.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onDismiss() {
        TaskCenterUtils.setDialogWindowBg(this, 0);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                onDismiss();
                break;
        }
    }
}

/*
 * Shows the points rules as a web page inside a modal dialog with a close icon and a progress bar.
 * The constructor inflates the layout, binds the views in initViews, and then loadData configures
 * the WebView and starts the page load, so initViews must run first or webView would be null. The
 * progress bar follows the load progress and is hidden when the load completes. The close icon
 * runs onDismiss, which calls setDialogWindowBg with 0 before dismissing, pairing with the 0.8
 * call in initViews.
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

public class PointsRuleDialog extends Dialog implements View.OnClickListener{

    private Context mParentContext;



    private ImageView iv_close;

    private WebView webView;

    private ProgressBar pb_load;

    public PointsRuleDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        setContentView(R.layout.view_task_center_points_rule);
        setCanceledOnTouchOutside(false);
        initViews();
        loadData();
    }

    private void initViews() {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.tv_rule);
        pb_load = (ProgressBar) findViewById(R.id.pb_load);
        TaskCenterUtils.setDialogWindowBg(this, 0.8f);
    }

    private void loadData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(String.format("%s/v2/outsourcing/taskcenterrule", "https://h5.shop.example"));
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                pb_load.setProgress(newProgress);
                // Progress runs from 0 to 100, and the bar is hidden only at exactly 100. Nothing
                // here makes it visible again, so a later page load shows no bar.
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

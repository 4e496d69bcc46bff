/*
 * Controls a notice panel in the activity's window that shows web content in a WebView. initView
 * finds the panel parts through the decor view, hides the confirm row and both buttons, makes the
 * WebView's parent container swallow clicks, and makes the close icon hide the panel.
 * showPlayNotice then passes its argument to the WebView as a URL, after showing the panel with a
 * transparent WebView background. initView must run before showPlayNotice, which uses the views it
 * finds. destoryView does nothing.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;

public class LivePlayNoticeView {

    private final String TAG = LivePlayNoticeView.class.getSimpleName();
    private LinearLayout id_rl_notice;
    private LinearLayout id_ll_notice_confirm;

    private Button id_bu_cancal;
    private Button id_bu_confirm;
    private WebView mWebView;
    private ImageView id_im_close_notice;
    private RelativeLayout mid_webview_notice_parent_rl;
    private View parentLayout;

    private Activity activity;

    /**
     * 构造
     *
     * @param activity
     */
    public LivePlayNoticeView(Activity activity) {
        this.activity = activity;
        this.parentLayout = activity.getWindow().getDecorView();
    }

    public void destoryView() {
    }

    /**
     * 初始化
     */
    public void initView() {

        if(null != parentLayout) {
            // Finds the views through the decor view, so these IDs can sit anywhere in the
            // window's hierarchy.
            id_rl_notice = (LinearLayout) parentLayout.findViewById(R.id.id_rl_notice);
            id_ll_notice_confirm = (LinearLayout) parentLayout.findViewById(R.id.id_ll_notice_confirm);
            // The confirm row starts hidden here and is hidden again each time a notice is shown.
            id_ll_notice_confirm.setVisibility(View.GONE);
            id_bu_cancal = (Button) parentLayout.findViewById(R.id.id_bu_cancal);
            id_bu_confirm = (Button) parentLayout.findViewById(R.id.id_bu_confirm);
            // Both buttons start hidden; no code here ever makes them visible again.
            id_bu_cancal.setVisibility(View.GONE);
            id_bu_confirm.setVisibility(View.GONE);
            mWebView = (WebView) parentLayout.findViewById(R.id.webview);
            mid_webview_notice_parent_rl = (RelativeLayout) parentLayout.findViewById(R.id.id_webview_notice_parent_rl);
            if (null != mid_webview_notice_parent_rl) {
                // An empty listener still makes the container clickable, so taps inside it do not
                // reach views underneath.
                mid_webview_notice_parent_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 拦截点击，不做处理
                    }
                });
            }

            id_im_close_notice = (ImageView) parentLayout.findViewById(R.id.id_im_close_notice);
            id_im_close_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // GONE takes the panel out of the layout; the next showPlayNotice makes it
                    // visible again.
                    id_rl_notice.setVisibility(View.GONE);
                }
            });
        }



    }

    /**
     * 更新通告对内容
     *
     * @param mLiveHintStr void
     */
    public void showPlayNotice(String mLiveHintStr) {
        // A null or empty argument leaves the panel unchanged.
        if (!TextUtils.isEmpty(mLiveHintStr)) {
            id_ll_notice_confirm.setVisibility(View.GONE);
            id_rl_notice.setVisibility(View.VISIBLE);
            // Color 0 is fully transparent, so content behind the panel shows through the WebView
            // background.
            mWebView.setBackgroundColor(0); // 设置背景色
            mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
            // The string goes to loadUrl unchanged, so callers must pass a loadable URL rather
            // than plain notice text.
            mWebView.loadUrl(mLiveHintStr);
        }
    }


}

/*
 * Binds the web view and progress bar of MallFloatWebViewActivity into its fields, and unbind
 * nulls them again so the activity stops holding those views. The one-argument constructor
 * searches the window's decor view, while the two-argument one searches any given root. The fields
 * are assigned directly, so they must stay non-private in the activity, which shares this package.
 */
package com.norlavio.cheersmall.ui.webview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;

public class MallFloatWebViewActivity_ViewBinding implements Unbinder {
    private MallFloatWebViewActivity target;

    @UiThread
    public MallFloatWebViewActivity_ViewBinding(MallFloatWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallFloatWebViewActivity_ViewBinding(MallFloatWebViewActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", NativeWebView.class);
        target.cheersProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress, "field 'cheersProgressBar'", CheersProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallFloatWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mWebView = null;
        target.cheersProgressBar = null;
    }
}

/*
 * Binds the web view, action bar and progress bar of StateWebViewActivity into its @BindView
 * fields, and unbind clears them again. The one-argument constructor searches the window's decor
 * view, so the layout must already be set. Each lookup throws if its id is missing or the view is
 * of another class, and a second unbind throws because target is already null. The fields are
 * written directly, so they must stay non-private in the activity.
 */
package com.norlavio.cheersmall.ui.webview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.CheersActionBar;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;

public class StateWebViewActivity_ViewBinding implements Unbinder {
    private StateWebViewActivity target;

    @UiThread
    public StateWebViewActivity_ViewBinding(StateWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StateWebViewActivity_ViewBinding(StateWebViewActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", NativeWebView.class);
        target.cheersActionBar = Utils.findRequiredViewAsType(source, R.id.web_view_actionBar, "field 'cheersActionBar'", CheersActionBar.class);
        target.cheersProgressBar = Utils.findRequiredViewAsType(source, R.id.web_view_progress, "field 'cheersProgressBar'", CheersProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StateWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mWebView = null;
        target.cheersActionBar = null;
        target.cheersProgressBar = null;
    }
}

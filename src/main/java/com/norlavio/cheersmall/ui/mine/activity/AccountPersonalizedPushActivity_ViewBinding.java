/*
 * Wires the activity's switch and WebView fields and its two click targets to views found by id,
 * under either the window's decor view or a given root. Both click targets forward the clicked
 * view to the activity's onClick through DebouncingOnClickListener, which ignores rapid repeated
 * clicks. unbind clears the fields and the click listeners, and throws if it is called twice.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.orderdetail.view.SwitchButton;

public class AccountPersonalizedPushActivity_ViewBinding implements Unbinder {
    private AccountPersonalizedPushActivity target;

    /**
     * These fields keep the two click-target views so that unbind can remove their listeners.
     */
    private View view2131296328;
    private View view2131296330;

    @UiThread
    public AccountPersonalizedPushActivity_ViewBinding(AccountPersonalizedPushActivity target) {
        // The one-argument constructor uses the activity window's decor view as the root for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountPersonalizedPushActivity_ViewBinding(final AccountPersonalizedPushActivity target, View source) {
        this.target = target;

        View view;
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.activity_account_personalized_push_btn, "field 'switchButton'", SwitchButton.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_account_personalized_push_webView, "field 'webView'", WebView.class);
        // findRequiredView throws if the id is missing from the layout. The message names onClick
        // as the method that needs it.
        view = Utils.findRequiredView(source, R.id.activity_account_personalized_push_back_layout, "method 'onClick'");
        view2131296328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_account_personalized_push_btn_layout, "method 'onClick'");
        view2131296330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountPersonalizedPushActivity target = this.target;
        // The target is cleared first, so a repeated unbind fails here before touching any views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButton = null;
        target.webView = null;

        // Removing the listeners means the views no longer hold a reference to the activity
        // through the anonymous classes.
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296330.setOnClickListener(null);
        view2131296330 = null;
    }
}

/*
 * Wires the activity's content FrameLayout, looked up from the window's decor view, and clears
 * that field again on unbind.
 */
package com.norlavio.cheersmall.ui.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CoinShopActivity_ViewBinding implements Unbinder {
    private CoinShopActivity target;

    @UiThread
    public CoinShopActivity_ViewBinding(CoinShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinShopActivity_ViewBinding(CoinShopActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or of another type, and names the field in the message.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinShopActivity target = this.target;
        // unbind is allowed only once; target is nulled first so that a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
    }
}

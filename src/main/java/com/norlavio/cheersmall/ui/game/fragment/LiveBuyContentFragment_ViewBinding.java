/*
 * Binds LiveBuyContentFragment's RecyclerView field to the content_rv view in the inflated layout,
 * and the lookup throws if that id or type is missing. unbind clears the field once and throws on
 * any later call.
 */
package com.norlavio.cheersmall.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class LiveBuyContentFragment_ViewBinding implements Unbinder {
    private LiveBuyContentFragment target;

    @UiThread
    public LiveBuyContentFragment_ViewBinding(LiveBuyContentFragment target, View source) {
        this.target = target;

        target.content_rv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'content_rv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveBuyContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_rv = null;
    }
}

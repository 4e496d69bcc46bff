/*
 * Puts the FrameLayout with id content into MyOrderAndTaoBaoActivity's mContent field, looked up
 * under the decor view by default or under a given root, and clears it again on unbind. A second
 * unbind throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class MyOrderAndTaoBaoActivity_ViewBinding implements Unbinder {
    private MyOrderAndTaoBaoActivity target;

    @UiThread
    public MyOrderAndTaoBaoActivity_ViewBinding(MyOrderAndTaoBaoActivity target) {
        // The one-argument form searches the whole window, so the layout must already be set when
        // it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderAndTaoBaoActivity_ViewBinding(MyOrderAndTaoBaoActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderAndTaoBaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
    }
}

/*
 * Generated ButterKnife binder that looks up the FrameLayout with id content in the activity and
 * stores it in mContent, then clears that field on unbind.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class InteractiveActivity_ViewBinding implements Unbinder {
    private InteractiveActivity target;

    @UiThread
    public InteractiveActivity_ViewBinding(InteractiveActivity target) {
        // With no source view given, the window's decor view is used, so lookups search the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteractiveActivity_ViewBinding(InteractiveActivity target, View source) {
        this.target = target;

        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractiveActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
    }
}

/*
 * Connects the logoff-success layout's confirm button to MallAccountLogOffSuccessActivity.onClick.
 * No view is stored in an activity field; the button reference is kept only here, so unbind can
 * detach its listener. Binding happens in the constructor, and unbind reverses it once.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class MallAccountLogOffSuccessActivity_ViewBinding implements Unbinder {
    private MallAccountLogOffSuccessActivity target;

    private View idConfirmBuView;

    @UiThread
    public MallAccountLogOffSuccessActivity_ViewBinding(MallAccountLogOffSuccessActivity target) {
        // The decor view is the search root, so this constructor must run after the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallAccountLogOffSuccessActivity_ViewBinding(final MallAccountLogOffSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if id_confirm_bu is missing from the layout; the description appears only in that
        // error.
        view = Utils.findRequiredView(source, R.id.id_confirm_bu, "method 'onClick'");
        idConfirmBuView = view;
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
        MallAccountLogOffSuccessActivity target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        idConfirmBuView.setOnClickListener(null);
        idConfirmBuView = null;
    }
}

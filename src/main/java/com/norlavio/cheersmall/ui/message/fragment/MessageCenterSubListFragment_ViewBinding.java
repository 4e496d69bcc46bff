/*
 * Binds the fragment's annotated view fields to views found by id under a given root, and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which throws
 * with the field description if a view is missing or has the wrong type. unbind nulls the fields
 * and works only once.
 */
package com.norlavio.cheersmall.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

public class MessageCenterSubListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound. A null value means unbind has already run.
     */
    private MessageCenterSubListFragment target;

    @UiThread
    public MessageCenterSubListFragment_ViewBinding(MessageCenterSubListFragment target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.mSmoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smooth_refresh_layout, "field 'mSmoothRefreshLayout'", SmoothRefreshLayout.class);
        target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.rl_rmpty = Utils.findRequiredViewAsType(source, R.id.rl_rmpty, "field 'rl_rmpty'", RelativeLayout.class);
        target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterSubListFragment target = this.target;
        // A second unbind throws IllegalStateException, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.mSmoothRefreshLayout = null;
        target.rv_message = null;
        target.tv_tip = null;
        target.rl_rmpty = null;
        target.tv_home = null;
        target.tv_title = null;
    }
}

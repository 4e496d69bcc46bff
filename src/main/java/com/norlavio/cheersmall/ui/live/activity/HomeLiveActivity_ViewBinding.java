/*
 * Binds HomeLiveActivity's four view fields and routes clicks on the title back image and the back
 * layout to its onClick through DebouncingOnClickListener. The single-argument constructor binds
 * against the activity window's decor view. unbind clears the fields and listeners, and it may run
 * only once, because a second call finds target null and throws.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class HomeLiveActivity_ViewBinding implements Unbinder {
    private HomeLiveActivity target;

    /**
     * Kept so that unbind can detach the click listeners set here.
     */
    private View view_title_back_img;
    private View view_back_layout;

    @UiThread
    public HomeLiveActivity_ViewBinding(HomeLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeLiveActivity_ViewBinding(final HomeLiveActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing from the layout or the view has another
        // type, so the layout set in setView must contain all four ids.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.id_tv_share_yaoqingma = Utils.findRequiredViewAsType(source, R.id.id_tv_share_yaoqingma, "field 'id_tv_share_yaoqingma'", TextView.class);
        target.id_iv_share_bg = Utils.findRequiredViewAsType(source, R.id.id_iv_share_bg, "field 'id_iv_share_bg'", ImageView.class);
        target.id_rl_share = Utils.findRequiredViewAsType(source, R.id.id_rl_share, "field 'id_rl_share'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
        view_title_back_img= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
        view_back_layout= view;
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
        HomeLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated unbind fails fast instead of clearing fields
        // twice.
        this.target = null;

        target.mTitle = null;
        target.id_tv_share_yaoqingma = null;
        target.id_iv_share_bg = null;
        target.id_rl_share = null;

        view_title_back_img.setOnClickListener(null);
        view_title_back_img= null;
        view_back_layout.setOnClickListener(null);
        view_back_layout= null;

    }
}

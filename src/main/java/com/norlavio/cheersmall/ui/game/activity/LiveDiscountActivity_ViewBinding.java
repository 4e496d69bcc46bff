/*
 * Binds five views of the discount live screen to the activity's single onClick(View), without
 * storing any view on the activity. The view_ fields keep the clickable views so that unbind can
 * remove their listeners later.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * 砍价直播页面的注解绑定类：@OnClick 的点击，在修改或者新增对应布局属性后，记得在这里修改或者新增
 */
public class LiveDiscountActivity_ViewBinding implements Unbinder {
    private LiveDiscountActivity target;

    private View view_liveShareImg;
    private View view_liveCommentMenuImg;
    private View view_liveCloseImg;
    private View view_livePlayIntroImg;
    private View view_liveProductListImg;

    @UiThread
    public LiveDiscountActivity_ViewBinding(LiveDiscountActivity target) {
        // Binding against the decor view needs the content view to be set first, or the lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveDiscountActivity_ViewBinding(final LiveDiscountActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if the id is missing from the layout, with a description that names
        // the onClick method.
        view = Utils.findRequiredView(source, R.id.live_share_img, "method 'onClick'");
        view_liveShareImg = view;
        // Debounced listener: while one click is waiting to be handled, other clicks through such
        // listeners are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five views share this handler, which receives the clicked view so it can
                // tell them apart.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_comment_menu_img, "method 'onClick'");
        view_liveCommentMenuImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_close_img, "method 'onClick'");
        view_liveCloseImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_play_intro_img, "method 'onClick'");
        view_livePlayIntroImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_product_list_img, "method 'onClick'");
        view_liveProductListImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveDiscountActivity target = this.target;
        // Calling unbind a second time throws instead of failing on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners releases the anonymous classes that hold the activity, and then
        // the views are dropped.
        view_liveShareImg.setOnClickListener(null);
        view_liveShareImg = null;
        view_liveCommentMenuImg.setOnClickListener(null);
        view_liveCommentMenuImg = null;
        view_liveCloseImg.setOnClickListener(null);
        view_liveCloseImg = null;
        view_livePlayIntroImg.setOnClickListener(null);
        view_livePlayIntroImg = null;
        view_liveProductListImg.setOnClickListener(null);
        view_liveProductListImg = null;
    }
}

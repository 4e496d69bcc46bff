/*
 * Connects LiveBuyActivity's fields and click handler to the views of its layout. The constructor
 * finds each view by id under the source view, stores typed references on the activity, and routes
 * twelve views' clicks to the single onClick(View). unbind undoes all of this. The view_ fields
 * keep each clickable view so its listener can be removed, even for views the activity holds no
 * field for.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * 直播购物页面的注解绑定类：@BindView 的视图和 @OnClick 的点击，在修改或者新增对应布局属性后，记得在这里修改或者新增
 */
public class LiveBuyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, where null then marks the bindings as released.
     */
    private LiveBuyActivity target;

    /**
     * Each of these holds a view that has a click listener, kept only so that unbind can detach
     * it.
     */
    private View view_liveSurfaceView;
    private View view_topShadow;
    private View view_prodSumLayout;
    private View view_liveShareImg;
    private View view_livePlayIntroImg;
    private View view_liveCloseImg;
    private View view_liveCloseLayout;
    private View view_liveHeadLayout;
    private View view_liveSingleCloseIv;
    private View view_liveBuyGoodIcon;
    private View view_liveCommentMenuImg;
    private View view_liveProductListImg;

    @UiThread
    public LiveBuyActivity_ViewBinding(LiveBuyActivity target) {
        // Uses the window's decor view as the root, so binding has to happen after the activity's
        // content view is set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveBuyActivity_ViewBinding(final LiveBuyActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // missing, so a layout change shows up here as soon as the screen binds.
        view = Utils.findRequiredView(source, R.id.live_surface_view, "field 'mLiveSurfaceView' and method 'onClick'");
        // castView checks that the found view is a TextureView and throws, naming the field, if it
        // is not.
        target.mLiveSurfaceView = Utils.castView(view, R.id.live_surface_view, "field 'mLiveSurfaceView'", TextureView.class);
        view_liveSurfaceView = view;
        // A debouncing listener: while one click through such listeners is waiting to be handled
        // on the main thread, further taps on any of them are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view ends up in the same onClick, which receives the clicked view
                // and has to branch on it.
                target.onClick(p0);
            }
        });
        // The top shadow is stored as a FrameLayout field and is also clickable.
        view = Utils.findRequiredView(source, R.id.top_shadow, "field 'top_shadow' and method 'onClick'");
        target.top_shadow = Utils.castView(view, R.id.top_shadow, "field 'top_shadow'", FrameLayout.class);
        view_topShadow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // prodSumLayout has to be a RelativeLayout for the cast to pass, and its clicks also go to
        // onClick.
        view = Utils.findRequiredView(source, R.id.prod_sum_layout, "field 'prodSumLayout' and method 'onClick'");
        target.prodSumLayout = Utils.castView(view, R.id.prod_sum_layout, "field 'prodSumLayout'", RelativeLayout.class);
        view_prodSumLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only binding: no field receives the share image, so afterwards the view can be
        // reached only through view_liveShareImg.
        view = Utils.findRequiredView(source, R.id.live_share_img, "method 'onClick'");
        view_liveShareImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The play intro image is also click-only.
        view = Utils.findRequiredView(source, R.id.live_play_intro_img, "method 'onClick'");
        view_livePlayIntroImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close image and the close layout are bound separately, so both reach onClick with
        // different ids.
        view = Utils.findRequiredView(source, R.id.live_close_img, "method 'onClick'");
        view_liveCloseImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_close_layout, "method 'onClick'");
        view_liveCloseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // live_head_layout has to be a LinearLayout for the cast to pass, and it is clickable as
        // well.
        view = Utils.findRequiredView(source, R.id.live_head_layout, "field 'live_head_layout' and method 'onClick'");
        target.live_head_layout = Utils.castView(view, R.id.live_head_layout, "field 'live_head_layout'", LinearLayout.class);
        view_liveHeadLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Another click-only close control, with its own id.
        view = Utils.findRequiredView(source, R.id.live_single_close_iv, "method 'onClick'");
        view_liveSingleCloseIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // live_buy_good_icon is held as an ImageView field and is also clickable.
        view = Utils.findRequiredView(source, R.id.live_buy_good_icon, "field 'live_buy_good_icon' and method 'onClick'");
        target.live_buy_good_icon = Utils.castView(view, R.id.live_buy_good_icon, "field 'live_buy_good_icon'", ImageView.class);
        view_liveBuyGoodIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The comment menu image and the product list image are both click-only.
        view = Utils.findRequiredView(source, R.id.live_comment_menu_img, "method 'onClick'");
        view_liveCommentMenuImg = view;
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
        // Plain field bindings with no click handling; findRequiredViewAsType does the lookup and
        // the type check in one call.
        target.live_head_iv = Utils.findRequiredViewAsType(source, R.id.live_head_iv, "field 'live_head_iv'", ImageView.class);
        target.live_name_tv = Utils.findRequiredViewAsType(source, R.id.live_name_tv, "field 'live_name_tv'", TextView.class);
        target.mLiveInLineCountTv = Utils.findRequiredViewAsType(source, R.id.live_in_line_count_tv, "field 'mLiveInLineCountTv'", TextView.class);
        target.live_line_cnt_layout = Utils.findRequiredViewAsType(source, R.id.live_line_cnt_layout, "field 'live_line_cnt_layout'", RelativeLayout.class);
        target.bottom_shadow = Utils.findRequiredViewAsType(source, R.id.bottom_shadow, "field 'bottom_shadow'", FrameLayout.class);
        target.bottom_sum_layout = Utils.findRequiredViewAsType(source, R.id.bottom_sum_layout, "field 'bottom_sum_layout'", LinearLayout.class);
        // Bound as a RecyclerView only; no adapter or layout manager is set here.
        target.live_comment_recycler_view = Utils.findRequiredViewAsType(source, R.id.live_comment_recycler_view, "field 'live_comment_recycler_view'", RecyclerView.class);
        // Each of these throws if its id is missing or if its type differs from the field's.
        target.product_img = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'product_img'", ImageView.class);
        target.product_name = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'product_name'", TextView.class);
        target.product_price_text = Utils.findRequiredViewAsType(source, R.id.product_price_text, "field 'product_price_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveBuyActivity target = this.target;
        // A second call to unbind fails at once instead of acting on fields that have already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this instance already counts as unbound if a later step
        // throws.
        this.target = null;

        // Drops the activity's references to the bound views.
        target.mLiveSurfaceView = null;
        target.live_head_iv = null;
        target.live_name_tv = null;
        target.mLiveInLineCountTv = null;
        target.live_line_cnt_layout = null;
        target.top_shadow = null;
        target.bottom_shadow = null;
        target.prodSumLayout = null;
        target.live_buy_good_icon = null;
        target.live_head_layout = null;
        target.bottom_sum_layout = null;
        target.live_comment_recycler_view = null;
        target.product_img = null;
        target.product_name = null;
        target.product_price_text = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, and then the stored view is released.
        view_liveSurfaceView.setOnClickListener(null);
        view_liveSurfaceView = null;
        view_topShadow.setOnClickListener(null);
        view_topShadow = null;
        view_prodSumLayout.setOnClickListener(null);
        view_prodSumLayout = null;
        view_liveShareImg.setOnClickListener(null);
        view_liveShareImg = null;
        view_livePlayIntroImg.setOnClickListener(null);
        view_livePlayIntroImg = null;
        view_liveCloseImg.setOnClickListener(null);
        view_liveCloseImg = null;
        view_liveCloseLayout.setOnClickListener(null);
        view_liveCloseLayout = null;
        view_liveHeadLayout.setOnClickListener(null);
        view_liveHeadLayout = null;
        view_liveSingleCloseIv.setOnClickListener(null);
        view_liveSingleCloseIv = null;
        view_liveBuyGoodIcon.setOnClickListener(null);
        view_liveBuyGoodIcon = null;
        view_liveCommentMenuImg.setOnClickListener(null);
        view_liveCommentMenuImg = null;
        view_liveProductListImg.setOnClickListener(null);
        view_liveProductListImg = null;
    }
}

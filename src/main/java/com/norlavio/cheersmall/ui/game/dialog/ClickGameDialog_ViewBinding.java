/*
 * Attaches ClickGameDialog's annotated fields to views in its window and points seven clickable
 * views at onViewClicked through debouncing listeners. Views that are only tapped and have no
 * field are still looked up and remembered here, so that unbind can detach them. unbind clears the
 * six view fields, removes all seven listeners and drops the references. A second call to unbind
 * throws.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.number.NumberFlipView;

public class ClickGameDialog_ViewBinding implements Unbinder {

    private ClickGameDialog target;

    /**
     * One reference per clicked view, kept only so that unbind can remove its listener.
     */
    private View gameClickSecNumView;
    private View gameClickSecLayoutView;
    private View gameClickSpeedView;
    private View gameClickImgView;
    private View christView;
    private View gameClickLayoutView;
    private View gameClickSumLayoutView;

    @UiThread
    public ClickGameDialog_ViewBinding(ClickGameDialog target) {
        // Searches from the window's decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClickGameDialog_ViewBinding(final ClickGameDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing, and the cast throws if the view has
        // another type. The quoted text names what failed.
        view = Utils.findRequiredView(source, R.id.game_click_sec_num_tv, "field 'mGameClickSecNumTv' and method 'onViewClicked'");
        target.mGameClickSecNumTv = Utils.castView(view, R.id.game_click_sec_num_tv, "field 'mGameClickSecNumTv'", TextView.class);
        gameClickSecNumView = view;
        // Every listener calls the same handler, which treats each of these views as a tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_click_sec_layout, "field 'mGameClickSecLayout' and method 'onViewClicked'");
        target.mGameClickSecLayout = Utils.castView(view, R.id.game_click_sec_layout, "field 'mGameClickSecLayout'", LinearLayout.class);
        gameClickSecLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_click_speed_text, "field 'gameClickSpeedText' and method 'onViewClicked'");
        target.gameClickSpeedText = Utils.castView(view, R.id.game_click_speed_text, "field 'gameClickSpeedText'", TextView.class);
        gameClickSpeedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_click_img, "field 'gameClickImg' and method 'onViewClicked'");
        target.gameClickImg = Utils.castView(view, R.id.game_click_img, "field 'gameClickImg'", ImageView.class);
        gameClickImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The price layout and the flip view are only displayed, so they get fields but no
        // listeners.
        target.liveDiscountPriceLayout = Utils.findRequiredViewAsType(source, R.id.live_discount_price_layout, "field 'liveDiscountPriceLayout'", RelativeLayout.class);
        target.liveDiscountProductPrice = Utils.findRequiredViewAsType(source, R.id.product_price_switcher, "field 'liveDiscountProductPrice'", NumberFlipView.class);
        // christ, game_click_layout and game_click_sum_layout have no bound field here and are
        // wired only as tap targets.
        view = Utils.findRequiredView(source, R.id.christ, "method 'onViewClicked'");
        christView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_click_layout, "method 'onViewClicked'");
        gameClickLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.game_click_sum_layout, "method 'onViewClicked'");
        gameClickSumLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClickGameDialog target = this.target;
        // Fails fast on a repeated unbind, because the listener references below would already be
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGameClickSecNumTv = null;
        target.mGameClickSecLayout = null;
        target.gameClickSpeedText = null;
        target.gameClickImg = null;
        target.liveDiscountPriceLayout = null;
        target.liveDiscountProductPrice = null;

        // Detaching the listeners stops late taps from reaching a dialog whose fields are now
        // null.
        gameClickSecNumView.setOnClickListener(null);
        gameClickSecNumView = null;
        gameClickSecLayoutView.setOnClickListener(null);
        gameClickSecLayoutView = null;
        gameClickSpeedView.setOnClickListener(null);
        gameClickSpeedView = null;
        gameClickImgView.setOnClickListener(null);
        gameClickImgView = null;
        christView.setOnClickListener(null);
        christView = null;
        gameClickLayoutView.setOnClickListener(null);
        gameClickLayoutView = null;
        gameClickSumLayoutView.setOnClickListener(null);
        gameClickSumLayoutView = null;
    }
}

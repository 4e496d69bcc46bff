/*
 * Connects LiveGuessNumActivity's comment menu, play intro, share and close views to its onClick
 * through debounced listeners, and binds no fields. The constructor finds each view by id in a
 * source view and stores it. unbind, which may run only once, removes every listener.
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
 * 游戏直播注解绑定类，在修改或者新增对应布局属性后，记得在这里修改或者新增
 */
public class LiveGuessNumActivity_ViewBinding implements Unbinder {

    private LiveGuessNumActivity target;

    @UiThread
    public LiveGuessNumActivity_ViewBinding(LiveGuessNumActivity target) {
        // Searches the decor view, so setContentView must already have loaded a layout containing
        // all four ids; otherwise findRequiredView throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveGuessNumActivity_ViewBinding(final LiveGuessNumActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.live_comment_menu_img, "method 'onClick'");
        commentMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_play_intro_img, "method 'onClick'");
        playIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_share_img, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_close_img, "method 'onClick'");
        closeView = view;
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
        // There are no activity fields to clear, so only target is reset, and that reset makes a
        // second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        // Detaching each listener drops its reference to the activity, which the anonymous
        // listener captured in the constructor.
        commentMenuView.setOnClickListener(null);
        commentMenuView = null;
        playIntroView.setOnClickListener(null);
        playIntroView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }

    private View commentMenuView;
    private View playIntroView;
    private View shareView;
    private View closeView;
}

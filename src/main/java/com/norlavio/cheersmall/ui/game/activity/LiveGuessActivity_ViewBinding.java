/*
 * Binds the guessing-game layout's views into LiveGuessActivity fields and routes taps on eight
 * views to its onClick. Three clickable views also become fields: the sum-point text, the
 * lucky-card start image and the recharge button. The other five (comment menu, play intro, share,
 * close and store) are found only to attach a listener. Every clickable view is kept in a private
 * field so that unbind, which must run once, can detach it; unbind also clears the nine assigned
 * activity fields.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * 游戏直播注解绑定类，在修改或者新增对应布局属性后，记得在这里修改或者新增
 */
public class LiveGuessActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is how a second unbind is rejected.
     */
    private LiveGuessActivity target;

    /**
     * Searches the whole decor view, so the content view must already be set and must contain
     * every id listed below, including the shared live_* ids.
     */
    @UiThread
    public LiveGuessActivity_ViewBinding(LiveGuessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveGuessActivity_ViewBinding(final LiveGuessActivity target, View source) {
        this.target = target;
        View view;
        // Throws IllegalStateException naming the quoted field when the id is missing or the view
        // found is not a RelativeLayout.
        target.sumLayout = Utils.findRequiredViewAsType(source, R.id.live_root_sum_view, "field 'sumLayout'", RelativeLayout.class);
        target.guessBallResultOneText = Utils.findRequiredViewAsType(source, R.id.guess_ball_result_one_text, "field 'guessBallResultOneText'", TextView.class);
        target.guessBallResultTwText = Utils.findRequiredViewAsType(source, R.id.guess_ball_result_tw_text, "field 'guessBallResultTwText'", TextView.class);
        target.guessBallResultThreeText = Utils.findRequiredViewAsType(source, R.id.guess_ball_result_three_text, "field 'guessBallResultThreeText'", TextView.class);
        target.guessBallResultLayout = Utils.findRequiredViewAsType(source, R.id.guess_ball_result_layout, "field 'guessBallResultLayout'", RelativeLayout.class);
        // Found as a plain View first, so the one reference can be cast into sumPointText and also
        // kept in sumPointView for removing the listener.
        view = Utils.findRequiredView(source, R.id.play_lucky_card_sum_point_text, "field 'sumPointText' and method 'onClick'");
        target.sumPointText = Utils.castView(view, R.id.play_lucky_card_sum_point_text, "field 'sumPointText'", TextView.class);
        sumPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_lucky_card_start_img, "field 'playLuckyCardImg' and method 'onClick'");
        target.playLuckyCardImg = Utils.castView(view, R.id.play_lucky_card_start_img, "field 'playLuckyCardImg'", ImageView.class);
        luckyCardStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.playLuckyCardSubText = Utils.findRequiredViewAsType(source, R.id.play_lucky_card_sub_text, "field 'playLuckyCardSubText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recharge_anim_img, "field 'rechargeAnimImg' and method 'onClick'");
        // The cast checks against Button, so the element with this id must be a Button or a
        // subclass, or binding throws.
        target.rechargeAnimImg = Utils.castView(view, R.id.recharge_anim_img, "field 'rechargeAnimImg'", Button.class);
        rechargeAnimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views are bound only for clicks. No activity field receives them, so the
        // description string names just the method.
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
        // A tap on live_play_store_img reaches the same onClick as the other seven views, so that
        // method has to tell it apart by id.
        view = Utils.findRequiredView(source, R.id.live_play_store_img, "method 'onClick'");
        storeView = view;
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
        LiveGuessActivity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.sumLayout = null;
        target.guessBallResultOneText = null;
        target.guessBallResultTwText = null;
        target.guessBallResultThreeText = null;
        target.guessBallResultLayout = null;
        target.sumPointText = null;
        target.playLuckyCardImg = null;
        target.playLuckyCardSubText = null;
        target.rechargeAnimImg = null;
        // Listeners are removed through the stored references, because the activity fields were
        // nulled above and five of these views never had fields.
        sumPointView.setOnClickListener(null);
        sumPointView = null;
        luckyCardStartView.setOnClickListener(null);
        luckyCardStartView = null;
        rechargeAnimView.setOnClickListener(null);
        rechargeAnimView = null;
        commentMenuView.setOnClickListener(null);
        commentMenuView = null;
        playIntroView.setOnClickListener(null);
        playIntroView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        storeView.setOnClickListener(null);
        storeView = null;
    }

    /**
     * Clickable views held only for unbind. Each is assigned once in the constructor and released
     * there.
     */
    private View sumPointView;
    private View luckyCardStartView;
    private View rechargeAnimView;
    private View commentMenuView;
    private View playIntroView;
    private View shareView;
    private View closeView;
    private View storeView;
}

/*
 * Binds sixteen views in the live-game layout to fields on LiveGameActivity and sends taps on four
 * image views to its onClick. The constructor finds each view by resource id inside a source view,
 * casts it and writes it into the matching activity field. The four clickable views are also kept
 * in private fields so that unbind can detach their listeners later. unbind must run exactly once
 * after construction: it clears the activity's fields and the listeners, and a second call throws.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * 游戏直播注解绑定类，在修改或者新增对应布局属性后，记得在这里修改或者新增
 */
public class LiveGameActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled in. It is null after unbind has run, which is how a
     * repeated unbind is detected.
     */
    private LiveGameActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run and
     * every bound id must exist somewhere in the activity's content.
     */
    @UiThread
    public LiveGameActivity_ViewBinding(LiveGameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveGameActivity_ViewBinding(final LiveGameActivity target, View source) {
        this.target = target;
        // Reused for each clickable view. It is found untyped first so the same reference can be
        // cast into the activity field and also stored for removing the listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another type. A layout change that drops or retypes one of
        // these ids therefore fails here, at bind time.
        target.mRootSumLayout = Utils.findRequiredViewAsType(source, R.id.live_root_sum_view, "field 'mRootSumLayout'", RelativeLayout.class);
        target.mLiveSurfaceView = Utils.findRequiredViewAsType(source, R.id.live_surface_view, "field 'mLiveSurfaceView'", TextureView.class);
        target.mLiveInLineCountTv = Utils.findRequiredViewAsType(source, R.id.live_in_line_count_tv, "field 'mLiveInLineCountTv'", TextView.class);
        target.mLiveGetSumPointText = Utils.findRequiredViewAsType(source, R.id.live_get_sum_point_text, "field 'mLiveGetSumPointText'", TextView.class);
        target.mLiveNextUserCountTv = Utils.findRequiredViewAsType(source, R.id.live_next_user_count_tv, "field 'mLiveNextUserCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live_comment_menu_img, "field 'mLiveCommentMenuImg' and method 'onClick'");
        target.mLiveCommentMenuImg = Utils.castView(view, R.id.live_comment_menu_img, "field 'mLiveCommentMenuImg'", ImageView.class);
        // Kept so unbind can remove the listener, because the activity field is nulled before that
        // happens.
        commentMenuView = view;
        // DebouncingOnClickListener ignores a tap that arrives while an earlier debounced tap is
        // still pending, then forwards to the single onClick. That method must tell the four views
        // apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_play_intro_img, "field 'mLivePlayIntroImg' and method 'onClick'");
        target.mLivePlayIntroImg = Utils.castView(view, R.id.live_play_intro_img, "field 'mLivePlayIntroImg'", ImageView.class);
        playIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_share_img, "field 'mLiveShareImg' and method 'onClick'");
        target.mLiveShareImg = Utils.castView(view, R.id.live_share_img, "field 'mLiveShareImg'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.live_close_img, "field 'mLiveCloseImg' and method 'onClick'");
        target.mLiveCloseImg = Utils.castView(view, R.id.live_close_img, "field 'mLiveCloseImg'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views have no click handling, so they are only looked up and assigned.
        target.mLiveCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.live_comment_recycler_view, "field 'mLiveCommentRecyclerView'", RecyclerView.class);
        target.mLiveSumHintText = Utils.findRequiredViewAsType(source, R.id.live_sum_hint_text, "field 'mLiveSumHintText'", TextView.class);
        target.mLiveSumPointLayout = Utils.findRequiredViewAsType(source, R.id.live_sum_point_layout, "field 'mLiveSumPointLayout'", LinearLayout.class);
        target.mLiveNextPointLayout = Utils.findRequiredViewAsType(source, R.id.live_next_point_layout, "field 'mLiveNextPointLayout'", LinearLayout.class);
        target.mLiveHintScrollView = Utils.findRequiredViewAsType(source, R.id.live_play_hint_scrollview, "field 'mLiveHintScrollView'", ScrollView.class);
        target.gameHintSumLayout = Utils.findRequiredViewAsType(source, R.id.live_game_hint_sum_layout, "field 'gameHintSumLayout'", RelativeLayout.class);
        target.liveWatchModeImg = Utils.findRequiredViewAsType(source, R.id.live_watch_mode_img, "field 'liveWatchModeImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveGameActivity target = this.target;
        // target is cleared right after this check, so any call after the first fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRootSumLayout = null;
        target.mLiveSurfaceView = null;
        target.mLiveInLineCountTv = null;
        target.mLiveGetSumPointText = null;
        target.mLiveNextUserCountTv = null;
        target.mLiveCommentMenuImg = null;
        target.mLivePlayIntroImg = null;
        target.mLiveShareImg = null;
        target.mLiveCloseImg = null;
        target.mLiveCommentRecyclerView = null;
        target.mLiveSumHintText = null;
        target.mLiveSumPointLayout = null;
        target.mLiveNextPointLayout = null;
        target.mLiveHintScrollView = null;
        target.gameHintSumLayout = null;
        target.liveWatchModeImg = null;
        // Listeners are removed through the stored view references, which are still valid even
        // though the matching activity fields were just nulled.
        commentMenuView.setOnClickListener(null);
        commentMenuView = null;
        playIntroView.setOnClickListener(null);
        playIntroView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }

    /**
     * Clickable views held only so unbind can detach their listeners. Each is set in the
     * constructor and cleared in unbind.
     */
    private View commentMenuView;
    private View playIntroView;
    private View shareView;
    private View closeView;
}

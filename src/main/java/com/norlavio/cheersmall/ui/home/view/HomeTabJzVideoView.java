/*
 * Extends the JzvdStd player for list autoplay by overriding its lifecycle callbacks. init adds a
 * hidden image behind the other children. onPrepared mutes playback through the shared
 * JZMediaManager when mute is set, and onVideoSizeChanged can be skipped. onProgress and
 * setAllControlsVisiblity first run the base version and then forward to optional listeners.
 * startVideo(boolean) temporarily sets the static WIFI_TIP_DIALOG_SHOWED flag around the base
 * startVideo and then restores it.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdStd;

/**
 * 列表里的自动播放视频：可静音，封面下垫一张模糊背景图，加载框显隐与播放进度可回调
 */
public class HomeTabJzVideoView extends JzvdStd {

    /** 封面下的模糊背景图，调用方自己设图并显示 */
    public ImageView id_cover_blurtrans_bg;

    /**
     * Read only in onPrepared, so changing it after playback is prepared takes effect at the next
     * preparation.
     */
    private boolean mute;
    /**
     * Defaults to true, which keeps the base resizing unless a caller turns it off.
     */
    private boolean videoSizeChanged = true;
    private OnProgress onProgress;
    private OnLoadingVisibleListener onLoadingVisibleListener;
    private OnPlayPositoinListener onPlayPositoinListener;
    private OnViewStartButtonClickListener onViewStartButtonClickListener;

    public interface OnProgress {
        void OnProgress(long currentPosition);
    }

    public interface OnLoadingVisibleListener {
        void onVisible(int visible);
    }

    /** 播放位置和总时长，毫秒 */
    public interface OnPlayPositoinListener {
        void onPosition(long position, long duration);
    }

    public interface OnViewStartButtonClickListener {
        void onClick();
    }

    public HomeTabJzVideoView(Context context) {
        super(context);
    }

    public HomeTabJzVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        id_cover_blurtrans_bg = new ImageView(context);
        id_cover_blurtrans_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        id_cover_blurtrans_bg.setVisibility(GONE);
        // Index 0 places the image under any children the base init already added, so it sits
        // behind the cover and the controls.
        addView(id_cover_blurtrans_bg, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** false 时不按视频尺寸调整画面，保持控件大小 */
    public void setVideoSizeChanged(boolean videoSizeChanged) {
        this.videoSizeChanged = videoSizeChanged;
    }

    public void setFullScreenVisible(int visibility) {
        fullscreenButton.setVisibility(visibility);
    }

    public void setOnProgress(OnProgress onProgress) {
        this.onProgress = onProgress;
    }

    public void setOnLoadingVisibleListener(OnLoadingVisibleListener listener) {
        this.onLoadingVisibleListener = listener;
    }

    public void setOnPlayPositoinListener(OnPlayPositoinListener listener) {
        this.onPlayPositoinListener = listener;
    }

    public void setOnViewStartButtonClickListener(OnViewStartButtonClickListener listener) {
        this.onViewStartButtonClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before the base handling of the start button; clicks on any other view
        // go straight to super.
        if (v.getId() == cn.jzvd.R.id.start && onViewStartButtonClickListener != null) {
            onViewStartButtonClickListener.onClick();
        }
        super.onClick(v);
    }

    /** auto 为 true 时是列表自动播放：调用方已判断过网络，不再弹移动网络提示 */
    public void startVideo(boolean auto) {
        // WIFI_TIP_DIALOG_SHOWED is static and shared by every player. Its old value is saved,
        // forced to true for auto calls during startVideo, and then put back, so other players see
        // it unchanged.
        boolean tipShowed = WIFI_TIP_DIALOG_SHOWED;
        if (auto) {
            WIFI_TIP_DIALOG_SHOWED = true;
        }
        startVideo();
        WIFI_TIP_DIALOG_SHOWED = tipShowed;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // The media interface lives on the JZMediaManager singleton and can be null. Volume 0 on
        // both left and right silences this playback.
        if (mute && JZMediaManager.instance().jzMediaInterface != null) {
            JZMediaManager.instance().jzMediaInterface.setVolume(0f, 0f);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        // Skipping super leaves the view at its current size when the video's dimensions arrive.
        if (videoSizeChanged) {
            super.onVideoSizeChanged();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Both listeners get the same position in milliseconds on every tick; only the position
        // listener also receives the duration.
        super.onProgress(progress, position, duration);
        if (onProgress != null) {
            onProgress.OnProgress(position);
        }
        if (onPlayPositoinListener != null) {
            onPlayPositoinListener.onPosition(position, duration);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        if (onLoadingVisibleListener != null) {
            // Only the loading indicator's visibility is reported, as the View constant the base
            // passed, such as View.VISIBLE or View.GONE.
            onLoadingVisibleListener.onVisible(loadingPro);
        }
    }
}

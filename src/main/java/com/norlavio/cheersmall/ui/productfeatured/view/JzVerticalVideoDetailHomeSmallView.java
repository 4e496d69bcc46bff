/*
 * Extends JzvdStd and forwards its playback, progress, buffering, seek-drag, loading and
 * completion callbacks to optional listeners, one per interface. Each override calls the base
 * class first, except onClick, so listeners see the player after JzvdStd has updated it. The
 * startButtonVisible flag is read on every control-visibility change. It can keep the start button
 * hidden even as the player changes state. Setters replace any earlier listener, and null turns a
 * callback off.
 */
package com.norlavio.cheersmall.ui.productfeatured.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JzvdStd;

/**
 * 内容社区(ProductFeaturedActivity)列表里的竖屏小视频播放器：在 JzvdStd 之上把播放、进度、
 * 拖动、加载框、播完等事件交给各自的监听者，并可隐藏全屏键、开始键与底部背景。
 */
public class JzVerticalVideoDetailHomeSmallView extends JzvdStd {

    public interface OnVideoPlayEndListener {
        void onComplete(long duration);
    }

    public interface OnAutoCompleteListener {
        void onComplete(long durarion);
    }

    public interface OnViewStartButtonClickListener {
        void onClick();
    }

    public interface OnFullScreenButtonClickListener {
        void onClick();
    }

    public interface OnPlayPositoinListener {
        void onPosition(long videoDuration, long position);
    }

    public interface OnTouchProgressListener {
        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    public interface OnPlayProgressListener {
        void OnPlayProgressListener(long playTime, long currentDurationPlay);
    }

    public interface OnLoadingVisbleListener {
        void onloadingVidble(int visble);
    }

    public interface OnVideoUiChangeListener {
        void onProgress(int progress, long secProgress, long currentTime);

        void setBufferProgress(int bufferProgress);

        void onStateAutoComplete();

        void resetProgressAndTime();
    }

    public interface OnStartVideoListener {
        void startVideo();
    }

    /**
     * Each listener field is optional and null-checked before every call, so unset callbacks are
     * skipped.
     */
    private OnVideoPlayEndListener onVideoPlayEndListener;
    private OnAutoCompleteListener onAutoCompleteListener;
    private OnViewStartButtonClickListener onViewStartButtonClickListener;
    private OnFullScreenButtonClickListener onFullScreenButtonClickListener;
    private OnPlayPositoinListener onPlayPositoinListener;
    private OnTouchProgressListener onTouchProgressListener;
    private OnPlayProgressListener onPlayProgressListener;
    private OnLoadingVisbleListener onLoadingVisbleListener;
    private OnVideoUiChangeListener onVideoUiChangeListener;
    private OnStartVideoListener onStartVideoListener;
    /** false 时界面状态切换也不显示开始键 */
    private boolean startButtonVisible = true;

    public JzVerticalVideoDetailHomeSmallView(Context context) {
        super(context);
    }

    public JzVerticalVideoDetailHomeSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPlaying() {
        // True only in the playing state; preparing, paused and completed all give false.
        return currentState == CURRENT_STATE_PLAYING;
    }

    public void isEnableStartButtonVisible(boolean visible) {
        // Sets the flag without touching the button, so the new value applies from the next
        // setAllControlsVisiblity call.
        startButtonVisible = visible;
    }

    public void setStartButton(int visibility) {
        // Changes the button at once, but a later state change resets it through
        // setAllControlsVisiblity.
        startButton.setVisibility(visibility);
    }

    public void setFullScreenVisible(int visibility) {
        fullscreenButton.setVisibility(visibility);
    }

    /** 拖动进度条时隐藏底部渐变背景，松手后恢复 */
    public void setBottomBgVisible(int visibility) {
        // Passing 0 as the resource removes the background entirely, and any value other than
        // VISIBLE counts as hidden.
        bottomContainer.setBackgroundResource(visibility == View.VISIBLE ? cn.jzvd.R.drawable.jz_bottom_bg : 0);
    }

    @Override
    public void startVideo() {
        // The base class starts playback first, so the listener runs after the player has begun
        // setup.
        super.startVideo();
        if (onStartVideoListener != null) {
            onStartVideoListener.startVideo();
        }
    }

    @Override
    public void onClick(View v) {
        // The listener runs before super.onClick, so it sees the player state from before JzvdStd
        // handles the start or fullscreen tap.
        if (v.getId() == cn.jzvd.R.id.start && onViewStartButtonClickListener != null) {
            onViewStartButtonClickListener.onClick();
        } else if (v.getId() == cn.jzvd.R.id.fullscreen && onFullScreenButtonClickListener != null) {
            onFullScreenButtonClickListener.onClick();
        }
        // Called for every click, whether or not a listener matched, so the default play and
        // fullscreen behaviour always remains.
        super.onClick(v);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Fans each progress tick out to up to three listeners after the base class updates its
        // own seek bar and time labels.
        super.onProgress(progress, position, duration);
        if (onPlayPositoinListener != null) {
            // The argument order is duration first, then position, the reverse of this method's
            // parameters.
            onPlayPositoinListener.onPosition(duration, position);
        }
        if (onPlayProgressListener != null) {
            onPlayProgressListener.OnPlayProgressListener(position, position);
        }
        if (onVideoUiChangeListener != null) {
            onVideoUiChangeListener.onProgress(progress, position, duration);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        if (onVideoUiChangeListener != null) {
            onVideoUiChangeListener.setBufferProgress(bufferProgress);
        }
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        if (onVideoUiChangeListener != null) {
            onVideoUiChangeListener.resetProgressAndTime();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onVideoUiChangeListener != null) {
            onVideoUiChangeListener.onStateAutoComplete();
        }
    }

    @Override
    public void onAutoCompletion() {
        // Read before super.onAutoCompletion so both listeners get the video length as it stood
        // when playback finished.
        long duration = getDuration();
        super.onAutoCompletion();
        if (onVideoPlayEndListener != null) {
            onVideoPlayEndListener.onComplete(duration);
        }
        if (onAutoCompleteListener != null) {
            onAutoCompleteListener.onComplete(duration);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Listeners can use the drag start and end to hide and restore overlays, such as through
        // setBottomBgVisible.
        super.onStartTrackingTouch(seekBar);
        if (onTouchProgressListener != null) {
            onTouchProgressListener.onStartTrackingTouch();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        if (onTouchProgressListener != null) {
            onTouchProgressListener.onStopTrackingTouch();
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        // When startButtonVisible is false, every state change forces the start button to
        // INVISIBLE whatever the base class asked for.
        super.setAllControlsVisiblity(topCon, bottomCon, startButtonVisible ? startBtn : View.INVISIBLE,
                loadingPro, thumbImg, bottomPro, retryLayout);
        if (onLoadingVisbleListener != null) {
            // Forwards the loading indicator visibility the base class chose for this state, such
            // as VISIBLE while buffering.
            onLoadingVisbleListener.onloadingVidble(loadingPro);
        }
    }

    public void setOnVideoPlayEndListener(OnVideoPlayEndListener listener) {
        onVideoPlayEndListener = listener;
    }

    public void setOnAutoCompleteListener(OnAutoCompleteListener listener) {
        onAutoCompleteListener = listener;
    }

    public void setOnViewStartButtonClickListener(OnViewStartButtonClickListener listener) {
        onViewStartButtonClickListener = listener;
    }

    public void setOnFullScreenButtonClickListener(OnFullScreenButtonClickListener listener) {
        onFullScreenButtonClickListener = listener;
    }

    public void setOnPlayPositoinListener(OnPlayPositoinListener listener) {
        onPlayPositoinListener = listener;
    }

    public void setOnTouchProgressListener(OnTouchProgressListener listener) {
        onTouchProgressListener = listener;
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        onPlayProgressListener = listener;
    }

    public void setOnLoadingVisbleListener(OnLoadingVisbleListener listener) {
        onLoadingVisbleListener = listener;
    }

    public void setOnVideoUiChangeListener(OnVideoUiChangeListener listener) {
        onVideoUiChangeListener = listener;
    }

    public void setOnStartVideoListener(OnStartVideoListener listener) {
        onStartVideoListener = listener;
    }
}

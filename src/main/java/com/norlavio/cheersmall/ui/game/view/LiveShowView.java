/*
 * Plays a live stream through an AliVcMediaPlayer onto a TextureView taken from the activity's
 * decor view, and reports buffering, first-frame, SEI, error and end-of-show events to an optional
 * LiveResultListener. The host calls initView to set up the player library and find the view, then
 * surfaceListener so a Surface exists, and startPreLive to set the URL and build the player.
 * Player callbacks reach this object through listener classes that hold only weak references to
 * it. Loading timeouts are retried at once and invalid-input errors are retried five seconds later
 * through a Handler, while prepared and first-frame events clear that retry state. destoryView
 * cancels pending retries and releases the player.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.MediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.util.LogUtil2;

import java.lang.ref.WeakReference;

public class LiveShowView {

    private Activity activity;

    private View parentLayout;
    private final String TAG = LiveShowView.class.getSimpleName();
    private String liveUrl;
    /**
     * Null until initLivePlayer runs and set back to null by refreshLive and releasePlayer, so
     * every use checks for null first.
     */
    AliVcMediaPlayer aliVcMediaPlayer;
    TextureView mLiveSurfaceView;
    /**
     * Wraps the TextureView's current SurfaceTexture; it is replaced, and the old one released,
     * each time the texture becomes available.
     */
    private Surface videoSurface;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis(); -1 or any other value of zero
     * or less turns off end-of-show detection.
     */
    private long endDate = -1;
    private LiveResultListener mLiveResultListener;
    private ALVCErrorTimer alyeErrorTimer;//阿里云播放器出错的处理
    /**
     * One message code both schedules the delayed replay in onError and cancels it in onPrepared,
     * onStopped, onCompleted and destoryView.
     */
    private int WHAT_RESULT_INVALID_INPUTFILE = 0x981;//阿里云播放器出错的处理
    /**
     * Counts loading-timeout retries since the last first frame; onFrameInfoListener sets it back
     * to zero.
     */
    private int retryNum = 0;

    public LiveShowView(Activity context) {
        activity = context;
        // The decor view is the root that initView searches for the texture view.
        parentLayout = activity.getWindow().getDecorView();
    }

    public LiveResultListener getLiveResultListener() {
        return mLiveResultListener;
    }

    public void setLiveResultListener(LiveResultListener liveResultListener) {
        mLiveResultListener = liveResultListener;
    }

    public interface LiveResultListener {
        void handleSeiResult(String seiResult);

        void showLiveEnd();

        void showProgressVisible(boolean isShow);

        void showStartLive();

        void showNoNetView(boolean isShow);
    }

    private void handleSeiData(String seiUserUnregisteredData) {
        handleSeiResult(seiUserUnregisteredData);
    }

    /**
     * Null or empty SEI strings are dropped here and never reach the listener.
     */
    private void handleSeiResult(String seiResult) {
        if (!TextUtils.isEmpty(seiResult)) {
            if (mLiveResultListener != null) {
                mLiveResultListener.handleSeiResult(seiResult);
            }
        }
    }

    /**
     * Builds a new player on the current videoSurface, registers every listener, then starts the
     * stored URL. startPreLive can call this before a surface exists, and the texture callback
     * attaches the surface later. Any exception is printed and swallowed, so callers get no signal
     * of failure.
     */
    private void initLivePlayer() {
        try {
            aliVcMediaPlayer = new AliVcMediaPlayer(activity, videoSurface);
            aliVcMediaPlayer.enableNativeLog();

            aliVcMediaPlayer.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {

                @Override
                public void onPrepared() {
                    if (mLiveResultListener != null) {
                        mLiveResultListener.showProgressVisible(false);
                    }
                    LogUtil2.logInfoWithTag(TAG, "直播数据准备完成 ---  开始播放");
                    // The stream is now playable, so a replay still queued from an invalid-input
                    // error is dropped.
                    if (null != alyeErrorTimer) {
                        alyeErrorTimer.removeMessages(WHAT_RESULT_INVALID_INPUTFILE);
                    }
                }
            });

            // These listeners hold this object only weakly, so the player's reference to them does
            // not keep it reachable.
            aliVcMediaPlayer.setSEIDataListener(new MySeiDataListener(LiveShowView.this));

            aliVcMediaPlayer.setFrameInfoListener(new MyFrameInfoListener(LiveShowView.this));

            aliVcMediaPlayer.setErrorListener(new MyErrorListener(LiveShowView.this));

            // 设置播放完成通知
            aliVcMediaPlayer.setCompletedListener(new MyCompleteListener(LiveShowView.this));


            aliVcMediaPlayer.setInfoListener(new MediaPlayer.MediaPlayerInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    if (what == 101) {
                        // 开始缓冲
                        if (mLiveResultListener != null) {
                            mLiveResultListener.showProgressVisible(true);
                        }
                    } else if (what == 102) {
                        // 缓冲结束
                        if (mLiveResultListener != null) {
                            mLiveResultListener.showProgressVisible(false);
                        }
                    }
                }
            });


            aliVcMediaPlayer.setStoppedListener(new MediaPlayer.MediaPlayerStoppedListener() {
                @Override
                public void onStopped() {
                    // Stops while offline are ignored; the error listener shows the no-network
                    // view in that case.
                    if (!NetUtils.isNetworkConnected()) return;
                    // With endDate 1000 and a current time of 1500 the show has ended; with
                    // endDate -1 this branch never runs.
                    if ((endDate > 0 && System.currentTimeMillis() >= endDate)) {
                        if (mLiveResultListener != null) {
                            mLiveResultListener.showLiveEnd();
                        }

                        if (null != alyeErrorTimer) {
                            alyeErrorTimer.removeMessages(WHAT_RESULT_INVALID_INPUTFILE);
                        }

                        if (null != aliVcMediaPlayer) {
                            // The player is paused, not destroyed, and stays allocated until
                            // releasePlayer.
                            aliVcMediaPlayer.pause();
                        }
                    }
                }
            });


            //设置视频的缩放模式
            aliVcMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            aliVcMediaPlayer.setMaxBufferDuration(3000);//设置视频最大缓存时间，单位是毫秒
            // Playback starts later; onPrepared hides the progress view and the frame-info
            // callback reports the start of the show.
            aliVcMediaPlayer.prepareAndPlay(liveUrl);


            // The final native-log state follows ApiConfig.debug, whatever the call at the top of
            // this method set.
            if (ApiConfig.debug)
                aliVcMediaPlayer.enableNativeLog();
            else aliVcMediaPlayer.disableNativeLog();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static class MySeiDataListener implements MediaPlayer.MediaPlayerSEIDataListener {

        private WeakReference<LiveShowView> answerActivityWeakReference;

        private MySeiDataListener(LiveShowView activity) {
            answerActivityWeakReference = new WeakReference<>(activity);
        }

        /**
         * 响应SEI回调函数
         */
        @Override
        public void onSeiUserUnregisteredData(String seiData) {
            // get() returns null once this object has been collected, and the callback is then
            // ignored.
            LiveShowView mainActivity = answerActivityWeakReference.get();
            if (mainActivity != null) {
                mainActivity.handleSeiData(seiData);
            }
        }
    }

    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {

        private WeakReference<LiveShowView> answerActivityWeakReference;

        private MyFrameInfoListener(LiveShowView liveAnswerView) {
            answerActivityWeakReference = new WeakReference<>(liveAnswerView);
        }

        @Override
        public void onFrameInfoListener() {
            LiveShowView liveAnswerView = answerActivityWeakReference.get();
            if (liveAnswerView != null) {
                liveAnswerView.onFrameInfoListener();
            }
        }
    }

    private class MyCompleteListener implements MediaPlayer.MediaPlayerCompletedListener {
        private WeakReference<LiveShowView> answerActivityWeakReference;

        private MyCompleteListener(LiveShowView answerActivity) {
            answerActivityWeakReference = new WeakReference<>(answerActivity);
        }

        @Override
        public void onCompleted() {
            VcPlayerLog.d(TAG, "播放结束： ");
            LiveShowView mainActivity = answerActivityWeakReference.get();
            if (mainActivity != null) {
                mainActivity.onCompleted();
            }
        }
    }

    private class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        private WeakReference<LiveShowView> liveAnswerViewWeakReference;

        private MyErrorListener(LiveShowView liveAnswerView) {
            liveAnswerViewWeakReference = new WeakReference<>(liveAnswerView);
        }

        @Override
        public void onError(int code, String msg) {
            // With no network the no-network view is shown and none of the retry handling in
            // onError runs.
            if (!NetUtils.isNetworkConnected()) {
                if (mLiveResultListener != null) {
                    mLiveResultListener.showNoNetView(true);
                }
                return;
            }
            LiveShowView liveAnswerView = liveAnswerViewWeakReference.get();
            if (liveAnswerView != null) {
                liveAnswerView.onError(code, msg);
            }
        }
    }

    private void handleMessageAly(Message msg) {
        // Only the invalid-input code triggers a replay; other message codes are ignored.
        if (WHAT_RESULT_INVALID_INPUTFILE == msg.what) {
            startaliVcMediaPlayer();
        }
    }

    /**
     * Carries the delayed replay for invalid-input errors and forwards each message through a weak
     * reference. onError creates it only when first needed.
     */
    private static class ALVCErrorTimer extends Handler {

        private WeakReference<LiveShowView> liveAnswerViewWeakReference;

        public ALVCErrorTimer(LiveShowView liveAnswerView) {
            liveAnswerViewWeakReference = new WeakReference<LiveShowView>(liveAnswerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveShowView firstActivity = liveAnswerViewWeakReference.get();
            if (null != firstActivity) {
                firstActivity.handleMessageAly(msg);
            }
        }
    }

    /**
     * Only two error codes are acted on; all others are just logged. For timeouts the check comes
     * before the increment, so retries run while retryNum goes from 0 to 6, six in all. The next
     * timeout shows the failure toast and keeps showing it on later timeouts until a first frame
     * resets the count. Each invalid-input error queues one more message, because a Handler does
     * not merge identical delayed messages.
     */
    private void onError(int code, String msg) {
        VcPlayerLog.d(TAG, "播放直播出错：code = " + code + " msg=" + msg);
        if (code == AliyunErrorCode.ALIVC_ERROR_LOADING_TIMEOUT.getCode()) {
            if (retryNum > 5) {
                ToastUtils.showToast(mLiveSurfaceView, R.string.live_answer_play_fail);
                return;
            }
            retryNum++;
            startaliVcMediaPlayer();
        } else if (code == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()) {
            if (null == alyeErrorTimer) {
                alyeErrorTimer = new ALVCErrorTimer(LiveShowView.this);
            }
            alyeErrorTimer.sendEmptyMessageDelayed(WHAT_RESULT_INVALID_INPUTFILE, 5000);
        }
    }

    /**
     * Does the same end-of-show check as the stopped listener: online and past endDate leads to
     * showing the end, cancelling retries and pausing.
     */
    private void onCompleted() {
        LogUtil2.logInfoWithTag(TAG, "视频完成");
        if (!NetUtils.isNetworkConnected()) return;
        if ((endDate > 0 && System.currentTimeMillis() >= endDate)) {
            if (mLiveResultListener != null) {
                mLiveResultListener.showLiveEnd();
            }
            if (null != alyeErrorTimer) {
                alyeErrorTimer.removeMessages(WHAT_RESULT_INVALID_INPUTFILE);
            }

            if (null != aliVcMediaPlayer) {
                aliVcMediaPlayer.pause();
            }

        }
    }

    private void onFrameInfoListener() {
        LogUtil2.logInfoWithTag(TAG, "加载完成第一帧视频");
        // A rendered frame proves the stream works, so the timeout retry count starts again from
        // zero.
        retryNum = 0;
        LogUtil2.logInfo("开始进行直播");
        if (null!= mLiveResultListener){
            mLiveResultListener.showStartLive();
        }
    }

    /**
     * 刷新直播间逻辑
     */
    public void refreshLive() {
        // Stops and destroys the old player, then builds a new one from the stored URL and the
        // current surface; with no URL the view is left without a player.
        if (aliVcMediaPlayer != null) {
            aliVcMediaPlayer.stop();
            aliVcMediaPlayer.destroy();
            aliVcMediaPlayer = null;
        }
        if (!TextUtils.isEmpty(liveUrl)) {
            initLivePlayer();
        }
    }

    public void releasePlayer() {
        // Stop comes before destroy, and the field is nulled so later calls treat the player as
        // absent. The pending-retry Handler is not touched here.
        if (aliVcMediaPlayer != null) {
            aliVcMediaPlayer.stop();
            aliVcMediaPlayer.destroy();
            aliVcMediaPlayer = null;
        }
    }

    /**
     * Reports the player's current position, or 0 when there is no player.
     */
    public int getPlayPosition() {
        if (aliVcMediaPlayer != null) {
            return aliVcMediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    private void startaliVcMediaPlayer() {
        try {
            // Restarts the existing player on the stored URL; with no player, a queued retry or
            // timeout does nothing.
            if (aliVcMediaPlayer != null) {
                aliVcMediaPlayer.stop();
                aliVcMediaPlayer.prepareAndPlay(liveUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destoryView() {
        // Queued replays are removed and the Handler is dropped; a later invalid-input error would
        // create a new one.
        if (null != alyeErrorTimer) {
            alyeErrorTimer.removeCallbacksAndMessages(null);
            alyeErrorTimer = null;
        }
        releasePlayer();
    }

    public void initView() {
        if (null != parentLayout) {
            // The library is initialised with the application context before any player is built
            // here. If the layout has no live_surface_view, the field stays null and
            // surfaceListener does nothing.
            AliVcMediaPlayer.init(MallApp.getContext());
            mLiveSurfaceView = (TextureView) parentLayout.findViewById(R.id.live_surface_view);
        }

    }

    public void surfaceListener() {
        if (null != mLiveSurfaceView) {
            // The old texture listener is cleared before the new one is set below.
            mLiveSurfaceView.setSurfaceTextureListener(null);
        }
        if (null != mLiveSurfaceView) {
            ViewTreeObserver vto = mLiveSurfaceView.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                }
            });
        }
        if (null != mLiveSurfaceView) {
            mLiveSurfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                    // The previous Surface is released before the new texture is wrapped, so at
                    // most one stays open.
                    if (videoSurface != null) {
                        videoSurface.release();
                    }
                    videoSurface = new Surface(surfaceTexture);
                    // If no player exists yet it is created now that a surface exists, provided a
                    // URL is set; otherwise the existing player is moved to the new surface.
                    if (aliVcMediaPlayer == null) {
                        if (!TextUtils.isEmpty(liveUrl)) {
                            initLivePlayer();
                        }
                    } else {
                        aliVcMediaPlayer.setVideoSurface(videoSurface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(
                        SurfaceTexture surfaceTexture,
                        int width, int height) {
                    if (aliVcMediaPlayer != null) {
                        aliVcMediaPlayer.setSurfaceChanged();
                    }
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {

                    // Returning true lets the TextureView release the SurfaceTexture itself;
                    // videoSurface keeps its wrapper until the next available callback.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                }
            });
        }
    }

    /**
     * 开始直播准备（初始化信息，设置播放地址等）
     */
    public void startPreLive(String liveUrl) {
        // The URL is kept for refreshLive, the retry paths and the surface callback, which can
        // build the player later if no surface exists yet.
        this.liveUrl = liveUrl;
        if (!TextUtils.isEmpty(liveUrl)) {
            initLivePlayer();
        }
    }

}

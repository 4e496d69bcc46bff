// Stand-in for the Aliyun live player AliVcMediaPlayer (a native player that can't be had): it
// plays nothing. Each prepareAndPlay reports, on the main thread, that the stream did not load
// (ALIVC_ERROR_LOADING_TIMEOUT), so it is never prepared and shows no frame; stop reports
// onStopped. destroy drops any report still pending.
package com.alivc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

public class AliVcMediaPlayer implements MediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerStoppedListener stoppedListener;

    public static void init(Context context) {
    }

    public AliVcMediaPlayer(Context context, Surface surface) {
    }

    public void prepareAndPlay(final String url) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    AliyunErrorCode error = AliyunErrorCode.ALIVC_ERROR_LOADING_TIMEOUT;
                    errorListener.onError(error.getCode(), "player stand-in: " + url + " can't be played here");
                }
            }
        });
    }

    public void stop() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stoppedListener != null) stoppedListener.onStopped();
            }
        });
    }

    public void pause() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Nothing has played. */
    public int getCurrentPosition() {
        return 0;
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setSurfaceChanged() {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setMaxBufferDuration(int millis) {
    }

    public void enableNativeLog() {
    }

    public void disableNativeLog() {
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setStoppedListener(MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    /** Never called: nothing is prepared. */
    public void setPreparedListener(MediaPlayerPreparedListener listener) {
    }

    /** Never called: no stream carries SEI data. */
    public void setSEIDataListener(MediaPlayerSEIDataListener listener) {
    }

    /** Never called: no frame is shown. */
    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
    }

    /** Never called: nothing plays to its end. */
    public void setCompletedListener(MediaPlayerCompletedListener listener) {
    }

    /** Never called: nothing buffers. */
    public void setInfoListener(MediaPlayerInfoListener listener) {
    }
}

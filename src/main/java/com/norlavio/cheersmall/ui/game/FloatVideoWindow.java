/*
 * Shows a draggable floating overlay that plays a live stream through AliVcMediaPlayer on a
 * TextureView. The constructor measures the screen, and showWindow checks overlay permission, adds
 * the view to the WindowManager, wires the touch and surface listeners, then starts the player.
 * Dragging moves the window, and on release it snaps to the nearer side edge; a tap without
 * movement notifies the click listener and closes the window. Player errors feed a retry scheme:
 * load timeouts are retried at once up to a limit, and invalid-file errors schedule a delayed
 * retry through a weakly referenced Handler. closeWindow cancels retries, stops and destroys the
 * player, and removes the view.
 */
package com.norlavio.cheersmall.ui.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.MediaPlayer;
import com.alivc.player.VcPlayerLog;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.util.LogUtil2;

import java.lang.ref.WeakReference;

public class FloatVideoWindow {
    private String TAG = FloatVideoWindow.class.getSimpleName();
    private Activity activity;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayout;
    /**
     * Created lazily on the first invalid-file error and set back to null by destoryView.
     */
    private ALVCErrorTimer alyeErrorTimer;
    private View mWindowsView;
    TextureView mLiveSurfaceView;
    //手机屏幕宽度
    private int screenWidth;
    //手机屏幕高度
    private int screenHeight;

    /**
     * Placeholder sizes; init overwrites both with pixel values converted from 100dp by 182dp.
     */
    private int videoViewWidth = 300;
    private int videoViewHeight = 545;
    /**
     * Both margins are used as raw pixels and are not density-converted, unlike the video size.
     */
    private int leftRightMargin = 20;//视频框左/右 距离屏幕左右边缘的距离
    private int bottomMargin = 65;//底边距离底部的距离

    //===============video=================
    private long endDate = -1;
    AliVcMediaPlayer aliVcMediaPlayer;
    private Surface videoSurface;
    private String liveUrl;
    /**
     * Message code for the delayed retry after an invalid-input-file error; used both to send and
     * to cancel it.
     */
    private int WHAT_RESULT_INVALID_INPUTFILE = 2433;
    /**
     * Counts consecutive load-timeout retries, and onFrameInfoListener resets it to 0 once a frame
     * is shown.
     */
    private int retryNum = 0;
    //===============video=================

    private VideoWindowClickListener videoWindowClickListener;

    public FloatVideoWindow(Activity activity) {
        this.activity = activity;
        init();
    }

    /**
     *  videoView位置的最终确定，根据点击时抬起的x，y坐标，判断是位于屏幕左边还是右边
     */
    private void generateFinalPosition(int rawX, int rawY) {
        // Subtracting the touch offset inside the view keeps the window's top edge where the drag
        // left it rather than jumping to the finger.
        int finalY = (int) (rawY - mTouchStartY);

        //如果调整位置后的位置超出屏幕底部，给最底部的位置
        if (finalY > screenHeight - videoViewHeight - bottomMargin) {
            finalY = screenHeight - videoViewHeight - bottomMargin;
        }

        // Snaps by the finger's x, not the window's; on a 1080-pixel screen, rawX 700 passes 540,
        // so x becomes 1080 - 300 - 20 = 760 for a 300-pixel-wide view.
        if (rawX > screenWidth / 2) {
            //右边
            mLayout.x = screenWidth - videoViewWidth - leftRightMargin;//靠边显示
            mLayout.y = finalY;
        } else {
            //左边
            mLayout.x = leftRightMargin;//靠边显示
            mLayout.y = finalY;
        }
        mWindowManager.updateViewLayout(mWindowsView, mLayout);
    }

    /**
     * Latest raw screen coordinates of the current touch event, shared between the move and up
     * handling.
     */
    private float x;
    private float y;

    //按下时的x，y
    float mTouchStartX;
    float mTouchStartY;
    //记录第一次按下时的x，y
    float startRawX;
    float startRawY;

    private void init() {
        // Reads the display of the activity's window, so the metrics are those of the default
        // display when the window is built.
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Log.i(TAG, "手机屏幕宽度：" + screenWidth);
        Log.i(TAG, "手机屏幕高度：" + screenHeight);

        // Converted to pixels here so that every later layout calculation works in pixels.
        videoViewWidth = Utils.dip2px(100);
        videoViewHeight = Utils.dip2px(182);

        Log.i(TAG, "video 宽度：" + videoViewWidth);
        Log.i(TAG, "video 高度：" + videoViewHeight);
    }

    /**
     * Settings.canDrawOverlays exists only from API 23, hence the annotation.
     */
    @RequiresApi(api = 23)
    public void showWindow(String liveUrl) {

        this.liveUrl = liveUrl;
        // Without permission the user is sent to the system overlay settings with request code 0
        // and nothing is shown; showWindow has to be called again once permission is granted.
        if (!Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            activity.startActivityForResult(
                    new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())),
                    0);
        } else {
            // Uses the application context so the overlay's WindowManager is not tied to the
            // activity's own window token.
            mWindowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            mLayout = new WindowManager.LayoutParams();
            // TYPE_APPLICATION_OVERLAY is required for overlays from API 26; TYPE_SYSTEM_ALERT is
            // used on older versions.
            if(Build.VERSION.SDK_INT >= 26){
                mLayout.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }else {
                mLayout.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            // Not focusable, so key input and the rest of the screen keep going to the apps
            // underneath.
            mLayout.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            mLayout.format = PixelFormat.RGBA_8888;
            // With LEFT and TOP gravity, x and y are pixel offsets from the top-left corner of the
            // screen.
            mLayout.gravity = Gravity.LEFT | Gravity.TOP;

            mLayout.width = videoViewWidth;
            mLayout.height = videoViewHeight;
            //设定的默认的x/y坐标
            mLayout.x = screenWidth - videoViewWidth - leftRightMargin;
            // The bottom margin is doubled for the starting spot; on a 1920-pixel-high screen with
            // a 546-pixel view, y = 1920 - 546 - 130 = 1244.
            mLayout.y = screenHeight - videoViewHeight - bottomMargin * 2;


            mWindowsView = View.inflate(activity, R.layout.layout_window, null);

            // The player library is initialised before any AliVcMediaPlayer is constructed in
            // initLivePlayer.
            AliVcMediaPlayer.init(MallApp.getContext());

            mLiveSurfaceView = (TextureView) mWindowsView.findViewById(R.id.live_surface_view);

            mWindowManager.addView(mWindowsView, mLayout);


            mWindowsView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    x = event.getRawX();
                    y = event.getRawY();
                    // Returning true for every event keeps the whole gesture in this listener, so
                    // a tap is detected here rather than by a click listener.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mTouchStartX = event.getX();
                            mTouchStartY = event.getY();

                            startRawX = x;
                            startRawY = y;

                            Log.i(TAG, "按下位置：x = " + startRawX + ",y = " + startRawY);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Any movement of even one pixel moves the window; there is no
                            // touch-slop threshold.
                            if (Math.abs(x - startRawX) > 0 || Math.abs(y - startRawY) > 0) {
                                // Raw position minus the offset inside the view keeps the same
                                // point of the window under the finger.
                                mLayout.x = (int) (x - mTouchStartX);
                                mLayout.y = (int) (y - mTouchStartY);
                                mWindowManager.updateViewLayout(mWindowsView, mLayout);
                                Log.i(TAG, "移动到位置：x = " + x + "，y = " +y);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.i(TAG, "抬起位置：rawX = " + x + "，rawY = " +  y);
                            Log.i(TAG, "抬起位置：x = " +event.getX() + "，y = " +  event.getY());
                            if (Math.abs(x - startRawX) > 0 || Math.abs(y - startRawY) > 0) {
                                generateFinalPosition((int) x, (int) y);
                            } else {
                                //单击事件

                                if(videoWindowClickListener != null) {
                                    // The listener is told before closeWindow tears down the
                                    // player and removes the view.
                                    videoWindowClickListener.videoWindowClick();
                                }

                                closeWindow();
                            }
                            break;
                    }
                    return true;

                }
            });

            //设置surfaceView和surface回调函数

            surfaceListener();

            startPreLive(liveUrl);

        }
    }

    /**
     * Stops and destroys the current player, then builds a new one from the stored liveUrl when it
     * is non-empty.
     */
    public void refreshLive(){
        if (aliVcMediaPlayer != null) {
            aliVcMediaPlayer.stop();
            aliVcMediaPlayer.destroy();
        }
        if (!TextUtils.isEmpty(liveUrl)) {
            initLivePlayer();
        }
    }

    /**
     * When called from showWindow the TextureView is usually not laid out yet, so the player may
     * start with a null surface and receive it later in onSurfaceTextureAvailable.
     */
    public void startPreLive(String liveUrl){
        this.liveUrl = liveUrl;
        if (!TextUtils.isEmpty(liveUrl)) {
            initLivePlayer();
        }
    }

    /**
     * A static Handler subclass holding only a WeakReference, so delayed retry messages do not
     * keep the window object alive.
     */
    private static class ALVCErrorTimer extends Handler{

        private WeakReference<FloatVideoWindow> liveAnswerViewWeakReference;

        public ALVCErrorTimer(FloatVideoWindow liveAnswerView){
            liveAnswerViewWeakReference = new WeakReference<>(liveAnswerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FloatVideoWindow liveAnswerView = this.liveAnswerViewWeakReference.get();
            if (liveAnswerView != null) {
                liveAnswerView.handleMessageAly(msg);
            }
        }
    }

    private void handleMessageAly(Message msg) {
        //"Input file invalid"
        if (WHAT_RESULT_INVALID_INPUTFILE == msg.what) {
            startaliVcMediaPlayer();
        }
    }

    /**
     * Restarts the same stream on the existing player by stopping it and calling prepareAndPlay
     * again; any exception is printed and swallowed.
     */
    private void startaliVcMediaPlayer() {
        try {
            if (aliVcMediaPlayer != null) {
                aliVcMediaPlayer.stop();
                aliVcMediaPlayer.prepareAndPlay(liveUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void surfaceListener() {
        if(mLiveSurfaceView != null) {
            // Clearing the listener first means a repeated call never leaves an older listener in
            // place.
            mLiveSurfaceView.setSurfaceTextureListener(null);
        }

        if(mLiveSurfaceView != null) {
            mLiveSurfaceView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                }
            });
        }

        if(mLiveSurfaceView != null) {
            mLiveSurfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // Wraps the new SurfaceTexture; a player that already exists gets it directly,
                    // otherwise one is created now if a URL is set.
                    videoSurface = new Surface(surface);
                    if (aliVcMediaPlayer == null) {
                        if (!TextUtils.isEmpty(liveUrl)) {
                            initLivePlayer();
                        }
                    } else {
                        aliVcMediaPlayer.setVideoSurface(videoSurface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                    // Forwards the size change to the player so it can adapt its rendering.
                    aliVcMediaPlayer.setSurfaceChanged();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself;
                    // videoSurface is released here.
                    if (videoSurface != null) {
                        videoSurface.release();
                        videoSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });
        }
    }

    private void initLivePlayer() {

        // videoSurface may still be null here; the surface callback supplies it later through
        // setVideoSurface.
        aliVcMediaPlayer = new AliVcMediaPlayer(activity, videoSurface);
        //开启log日志
        aliVcMediaPlayer.enableNativeLog();

        aliVcMediaPlayer.setPreparedListener(new MediaPlayer.MediaPlayerPreparedListener() {
            @Override
            public void onPrepared() {
                LogUtil2.logInfoWithTag(TAG, "直播数据准备完成 ---  开始播放");
                if(alyeErrorTimer != null) {
                    // A successful prepare cancels any pending invalid-file retry.
                    alyeErrorTimer.removeMessages(WHAT_RESULT_INVALID_INPUTFILE);
                }
            }
        });
        aliVcMediaPlayer.setFrameInfoListener(new MyFrameInfoListener(this));
        aliVcMediaPlayer.setErrorListener(new MyErrorListener(this));
        aliVcMediaPlayer.setCompletedListener(new MyCompleteListener(this));

        aliVcMediaPlayer.setInfoListener(new MediaPlayer.MediaPlayerInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
            }
        });

        aliVcMediaPlayer.setStoppedListener(new MediaPlayer.MediaPlayerStoppedListener() {
            @Override
            public void onStopped() {
                if (NetUtils.isNetworkConnected()) { //网络已连接
                    // endDate starts at -1, so this branch runs only when a positive deadline has
                    // been set and has passed.
                    if (endDate > 0) {
                        if (System.currentTimeMillis() >= endDate) {
                            if(alyeErrorTimer != null) {
                                alyeErrorTimer.removeMessages(WHAT_RESULT_INVALID_INPUTFILE);
                            }
                            if (aliVcMediaPlayer != null) {
                                aliVcMediaPlayer.pause();
                            }
                        }
                    }
                }
            }
        });

        // Fills the view and crops the overflow, which suits the narrow portrait window.
        aliVcMediaPlayer.setVideoScalingMode(MediaPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

        // 设置画面缓存的最大时长
        aliVcMediaPlayer.setMaxBufferDuration(3000);

        aliVcMediaPlayer.prepareAndPlay(liveUrl);

        // 设置log级别，便于调试观察结果
        if (ApiConfig.testMode) {
            aliVcMediaPlayer.enableNativeLog();
        } else {
            aliVcMediaPlayer.disableNativeLog();
        }

    }

    /**
     * Inner class holding a WeakReference; errors are dropped entirely while the network is
     * disconnected.
     */
    private class MyErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        private WeakReference<FloatVideoWindow> answerActivityWeakReference;

        private MyErrorListener(FloatVideoWindow answerActivity) {
            answerActivityWeakReference = new WeakReference<>(answerActivity);
        }

        @Override
        public void onError(int i, String msg) {
            if (NetUtils.isNetworkConnected()) {
                FloatVideoWindow answerActivity = answerActivityWeakReference.get();
                if (answerActivity != null) {
                    answerActivity.onError(i, msg);
                }
            }

        }
    }

    /**
     * Forwards first-frame events through a WeakReference so the player does not hold the window
     * strongly.
     */
    private static class MyFrameInfoListener implements MediaPlayer.MediaPlayerFrameInfoListener {
        private WeakReference<FloatVideoWindow> answerActivityWeakReference;

        private MyFrameInfoListener(FloatVideoWindow answerActivity) {
            answerActivityWeakReference = new WeakReference<>(answerActivity);
        }

        @Override
        public void onFrameInfoListener() {
            FloatVideoWindow answerActivity = answerActivityWeakReference.get();
            if (answerActivity != null) {
                answerActivity.onFrameInfoListener();
            }
        }
    }

    /**
     * Forwards completion through a WeakReference after logging it.
     */
    private class MyCompleteListener implements MediaPlayer.MediaPlayerCompletedListener {
        private WeakReference<FloatVideoWindow> answerActivityWeakReference;

        private MyCompleteListener(FloatVideoWindow answerActivity) {
            answerActivityWeakReference = new WeakReference<>(answerActivity);
        }

        @Override
        public void onCompleted() {
            VcPlayerLog.d(TAG, "播放结束： ");
            FloatVideoWindow answerActivity = answerActivityWeakReference.get();
            if (answerActivity != null) {
                answerActivity.onCompleted();
            }
        }
    }

    private void onCompleted() {
        LogUtil2.logInfoWithTag(TAG, "视频完成");

        if (NetUtils.isNetworkConnected()) {//如果网络正常
            // With the network up, completion closes the whole window, which cancels retries and
            // releases the player before the deadline check runs.
            closeWindow();
            if (endDate > 0) {//直播截止日期>0
                if (System.currentTimeMillis() >= endDate) {//超过了直播截止日期
                    if(alyeErrorTimer != null) {
                        alyeErrorTimer.removeMessages(WHAT_RESULT_INVALID_INPUTFILE);
                    }
                    if (aliVcMediaPlayer != null) {
                        aliVcMediaPlayer.pause();
                    }
                }
            }
        }
    }

    //播放错误
    private void onError(int i, String msg) {
        VcPlayerLog.d(TAG, "播放直播出错：code = " + i + " msg=" + msg);
        // Timeouts retry at once: retryNum goes 0 to 6 over six retries, and the seventh timeout
        // shows the failure toast instead of retrying.
        if (i == AliyunErrorCode.ALIVC_ERROR_LOADING_TIMEOUT.getCode()) {
            if (retryNum > 5) {
                ToastUtils.showToast(mLiveSurfaceView, R.string.live_answer_play_fail);
            } else {
                retryNum++;
                startaliVcMediaPlayer();
            }
            //Input file invalid
        } else if (i == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()) {
            // Each invalid-file error schedules one retry 5000 ms later on a shared handler, so
            // cancelling removes every pending retry.
            if (alyeErrorTimer == null) {
                alyeErrorTimer = new ALVCErrorTimer(this);
            }
            alyeErrorTimer.sendEmptyMessageDelayed(WHAT_RESULT_INVALID_INPUTFILE, 5000);
        }
    }

    //首帧显示
    private void onFrameInfoListener() {
        LogUtil2.logInfoWithTag(TAG, "加载完成第一帧视频");
        // The first displayed frame clears the timeout retry count, so later timeouts get a fresh
        // set of six retries.
        retryNum = 0;
        LogUtil2.logInfo("开始进行直播");
    }


    /**
     * Cancels every pending message and drops the handler, so a later invalid-file error creates a
     * new one; then stops and destroys the player.
     */
    public void destoryView(){
        if (alyeErrorTimer != null) {
            alyeErrorTimer.removeCallbacksAndMessages(null);
            alyeErrorTimer = null;
        }
        releasePlayer();
    }

    public void releasePlayer(){
        if (aliVcMediaPlayer != null) {
            aliVcMediaPlayer.stop();
            aliVcMediaPlayer.destroy();
        }
    }

    /**
     * Safe to call more than once: if the view is already gone, removeView throws and the
     * exception is swallowed.
     */
    public void closeWindow() {
        try {
            destoryView();
            if (mWindowManager != null && mWindowsView != null) {
                mWindowManager.removeView(mWindowsView);
            }
        } catch (Exception e) {
        }
    }

    public void setVideoWindowClickListener(VideoWindowClickListener videoWindowClickListener) {
        this.videoWindowClickListener = videoWindowClickListener;
    }

    /**
     * Implemented by the owner to react to a tap on the window; it is called just before the
     * window closes itself.
     */
    public interface VideoWindowClickListener{
        void videoWindowClick();
    }
}

/*
 * JZ standard player with one extra entry point, which lets automatic starts skip a video that is
 * already preparing or playing.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 限时购页里的视频：页面选中或列表停下时自动播放，点击不播放（由调用方去掉点击监听）。
 */
public class PurchaseVpVideoView extends JzvdStd {

    public PurchaseVpVideoView(Context context) {
        super(context);
    }

    public PurchaseVpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * auto 为 true 时是自动播放：正在准备或播放的视频不再重新开始。
     */
    public void startVideo(boolean auto) {
        // An automatic call during PREPARING or PLAYING does nothing, so playback is not started
        // over; a manual call always goes through to startVideo.
        if (auto && (currentState == CURRENT_STATE_PREPARING || currentState == CURRENT_STATE_PLAYING)) {
            return;
        }
        startVideo();
    }
}

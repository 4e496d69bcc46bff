package com.norlavio.cheersmall.ui.vod;

import android.view.Surface;

import cn.jzvd.JZMediaInterface;

/**
 * The players' media engine for tests: Robolectric's TextureView never gets a surface, so the
 * library's MediaPlayer engine is never prepared. This one plays nothing and only keeps the
 * position it was sought to; the tests move the players through their own progress callbacks.
 */
public class SilentMediaInterface extends JZMediaInterface {
    public long position;

    @Override public void start() { }
    @Override public void prepare() { }
    @Override public void pause() { }
    @Override public boolean isPlaying() { return false; }
    @Override public void seekTo(long time) { position = time; }
    @Override public void release() { }
    @Override public long getCurrentPosition() { return position; }
    @Override public long getDuration() { return 90_000L; }
    @Override public void setSurface(Surface surface) { }
    @Override public void setVolume(float left, float right) { }
    @Override public void setSpeed(float speed) { }
}

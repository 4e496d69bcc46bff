package com.norlavio.cheersmall.view.CustomMediaPlayer;

import cn.jzvd.JZMediaSystem;

/**
 * 饺子播放器的播放内核。ijkplayer 无处可得，播放交给 JZMediaSystem（android.media.MediaPlayer）。
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}

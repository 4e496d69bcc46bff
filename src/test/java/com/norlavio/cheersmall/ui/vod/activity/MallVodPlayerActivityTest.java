/*
 * Opens MallVodPlayerActivity with the extras the live review list passes and with a
 * SilentMediaInterface. It then checks that the player view holds the replay address and that the
 * library's back button finishes the page.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.vod.SilentMediaInterface;
import com.norlavio.cheersmall.ui.vod.view.VodPlayerJvdStd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The replay player: it plays the live's replay that the review list hands it, and its back
 * button closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class MallVodPlayerActivityTest {

    /**
     * Puts the library's JZMediaSystem back, since Jzvd keeps the media interface statically
     * across tests.
     */
    @After
    public void tearDown() {
        Jzvd.setMediaInterface(new JZMediaSystem());
    }

    @Test
    public void playsTheReplayAndTheBackButtonCloses() {
        Jzvd.setMediaInterface(new SilentMediaInterface());
        // As the live review list opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallVodPlayerActivity.class)
                .putExtra("type", "0")
                .putExtra("vodeplay_video_url", "http://127.0.0.1:9/media/live701.mp4");
        MallVodPlayerActivity player = Robolectric.buildActivity(MallVodPlayerActivity.class, intent).setup().get();
        VodPlayerJvdStd video = player.findViewById(R.id.id_vod_player);

        // The address set on jzDataSource is the one passed as vodeplay_video_url.
        assertTrue(video.jzDataSource.getCurrentUrl().toString().endsWith("/media/live701.mp4"));
        // cn.jzvd.R.id.back is the back view from the player library's own layout.
        video.findViewById(cn.jzvd.R.id.back).performClick();
        assertTrue(player.isFinishing());
    }
}

/*
 * Shows a video URL from the launching intent in a full-screen ButterKnife-bound player. initView
 * makes the status bar transparent on Lollipop and later. initData releases any other Jzvd player,
 * starts playback and installs a position listener that reports the play position under an event
 * name picked by the "type" extra. Back clicks on the player finish the activity. onPause and
 * onDestroy hand pausing and releasing to Jzvd's static helpers.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.VodJzvdStd;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.vod.view.VodPlayerJvdStd;
import com.norlavio.cheersmall.utils.Utils;

public class MallVodPlayerActivity extends BaseActivity {
    @BindView(R.id.id_vod_player)
    VodPlayerJvdStd jzvdStd;

    /**
     * Holds the "type" extra, defaulting to "". Only "0" and "1" pick a report event, so any other
     * value makes the position listener report nothing.
     */
    private String video_type;
    private boolean isTask = true;
    private long lastTime;
    private int hasPlayTime = 0;

    public MallVodPlayerActivity() {
    }

    @Override
    public void initData() {
        // getExtras() returns null when the intent carries no extras. The resulting exception is
        // caught and printed, which leaves the player unset.
        try {
            String mVideoUrl = getIntent().getExtras().getString("vodeplay_video_url");
            video_type = getIntent().getExtras().getString("type", "");
            // Releases any player still active before this one is set up, so only this view plays.
            Jzvd.releaseAllVideos();
            Jzvd.setVideoImageDisplayType(2);

            jzvdStd.setUp(mVideoUrl, "", 2);
            jzvdStd.startVideo();
            jzvdStd.setAllControlsVisiblity(View.VISIBLE, View.GONE,
                    View.GONE, View.VISIBLE,
                    View.GONE, View.VISIBLE, View.GONE);
            jzvdStd.setOnPlayPositoinListener(new VodJzvdStd.OnPlayPositoinListener() {
                @Override
                public void onPosition(long position, long duration) {
                    // The position is turned into text by concatenation. For example, type "1" at
                    // position 5000 reports "Bargaining_genius_Replay_Play_time" with "5000".
                    if (TextUtils.equals(video_type, "0")) {
                        Utils.reqesutReportAgent(context, "Pickpocket_genius_Replay_Play_time", "" + position);
                    } else if (TextUtils.equals(video_type, "1")) {
                        Utils.reqesutReportAgent(context, "Bargaining_genius_Replay_Play_time", "" + position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initLabel() {
    }

    @Override
    public void initView() {
        isEnableBaseStatusBarColor = false;
        // setStatusBarColor exists only from API 21, so older devices keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // These flags lay the content out under the status bar, and the transparent colour set
            // below lets the content show through it.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current Jzvd player while the activity is not in the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void setListener() {
        jzvdStd.setClick(new VodJzvdStd.onBackClick() {
            @Override
            public void onclick() {
                // The player's back control closes this screen, and onDestroy then releases the
                // video.
                finish();
            }
        });
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_vod_layout);
    }
}

// Stand-in for GDT ads' RewardVideoAD (an ad service that can't be had): no ad is ever loaded, so
// loadAD answers onError(NO_AD) on the main thread, nothing is shown and no reward is given.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class RewardVideoAD {
    public static final int REWARD_TYPE_VIDEO = 0;
    public static final int REWARD_TYPE_PAGE = 1;
    /** The error code of every load: there is no ad to show. */
    public static final int NO_AD = -1;

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String adId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new AdError(NO_AD, "ad stand-in: no ad to show"));
            }
        });
    }

    /** false: no ad has loaded. */
    public boolean isValid() {
        return false;
    }

    public void showAD() {
    }

    public int getRewardAdType() {
        return REWARD_TYPE_VIDEO;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getECPM() {
        return -1;
    }

    public int getVideoDuration() {
        return 0;
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }
}

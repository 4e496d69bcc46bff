/*
 * Wraps the GDT reward-video SDK in a single enum instance that both starts loads and receives
 * every SDK callback. loadAd initializes the SDK first if needed, builds a fresh RewardVideoAD
 * with this instance as its listener, stores the caller's ResultListener and starts loading. When
 * the SDK calls back, load, video-complete, reward, close and error events go to that stored
 * listener, and a loaded ad is shown at once if it is still valid. Because the ad and the listener
 * are single fields, each loadAd call replaces those from the call before it.
 */
package com.norlavio.cheersmall.ad;

import android.content.Context;
import android.util.Log;

import com.norlavio.cheersmall.global.MallApp;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 腾讯广点通激励视频广告
 */

public enum TencentRewardAD implements RewardVideoADListener {

    /**
     * The sole instance, so the ad state and the listener are shared by every caller in the
     * process.
     */
    INSTANCE;

    public final static String TAG = "TencentRewardAD";
    public final static String appId = "YOUR_GDT_APP_ID";
    //广告位ID
    public final static String demoAppId = "YOUR_GDT_DEMO_APP_ID";
    public final static String demoAdId = "YOUR_GDT_DEMO_AD_ID";

    //广点通激励视频广告
    private RewardVideoAD mRewardVideoAD;
    /**
     * Set by init so that GDTAdSdk.init runs at most once, however many loads follow.
     */
    private boolean mIsInit;
    private boolean mIsLoadSuccess;

    protected RewardVideoAD getRewardVideoAD(Context mContext, String adId) {
        RewardVideoAD rewardVideoAD = new RewardVideoAD(mContext, adId, this, true);
        return rewardVideoAD;
    }


    /**
     * Returns early after the first successful run, so calling it again has no effect.
     */
    public void init() {
        Log.i(TAG, "init");
        if (mIsInit) {
            return;
        }

        // Initialized with the application object rather than a caller's context, so the SDK does
        // not hold on to any one screen.
        GDTAdSdk.init(MallApp.getInstance(), appId);
        mIsInit = true;
    }

    public void loadAd(Context mContext, String adId, final ResultListener listener) {
        Log.i(TAG, "loadAd --> adId = " + adId);

        if (!mIsInit)
            init();

        // A new ad object is built for every load, and it takes this enum as its listener.
        mRewardVideoAD = getRewardVideoAD(mContext, adId);
        mIsLoadSuccess = false;
        // Replaces any earlier listener, so callbacks from an older load that are still pending
        // reach the newest caller.
        mResultListener = listener;
        mRewardVideoAD.loadAD();
    }

    private ResultListener mResultListener;

    @Override
    public void onADLoad() {
        Log.i(TAG, "广告加载成功 ！ ");
        // The two branches differ only in the extra details they log: the video duration is logged
        // for video ads and not for page ads.
        if (mRewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_VIDEO) {
            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM() + " ,video duration = " + mRewardVideoAD.getVideoDuration() + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp") + ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
        } else if (mRewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_PAGE) {
            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM() + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp") + ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
        }
        // The listener hears onADLoaded before the show attempt below.
        mIsLoadSuccess = true;
        if (mResultListener != null) {
            mResultListener.onADLoaded();
        }

        // The ad is shown right after loading, so callers do not call any show method themselves.
        if (mRewardVideoAD != null && mRewardVideoAD.isValid()) {
            mRewardVideoAD.showAD();
        }
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The transaction id from the SDK's reward map is only logged; the listener's onReward
        // gets no arguments.
        Log.i(TAG, "onReward " + map.get("transId"));
        if (mResultListener != null) {
            mResultListener.onReward();
        }
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "onVideoComplete");
        if (mResultListener != null) {
            mResultListener.onVideoComplete();
        }
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        if (mResultListener != null) {
            mResultListener.onADClose();
        }
    }

    @Override
    public void onError(AdError error) {
        Log.i(TAG, "onADError");
        if (mResultListener != null) {
            mResultListener.onError(error);
        }
    }

    /**
     * Callback set for one load. An onError can arrive at any stage of the flow, and onReward and
     * onVideoComplete come from separate SDK callbacks.
     */
    public interface ResultListener {
        void onADLoaded();  /** 广告成功加载时触发 */

        void onVideoComplete(); /*** 视频播放完成时触发 */

        void onError(AdError error); /*** 广告流程出错时触发 */

        void onReward();

        void onADClose();
    }

}

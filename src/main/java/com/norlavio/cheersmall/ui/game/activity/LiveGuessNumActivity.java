/*
 * Runs the number-guessing live screen on top of BaseLiveGameActivity. It sets the guess-number
 * layout, wires an offline overlay and a progress bar, and reads the joined live game from
 * CacheHelper to get the live id and chat-room id. Those ids feed chat registration and the viewer
 * count. Chat registration also needs a nickname from the cached user info, with a random member
 * number used for guests. Taps on the close, intro, comment and share images arrive through
 * onClick, and the base class's display callbacks toggle the overlay and the progress bar.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.view.LiveStartAnimView;
import com.norlavio.cheersmall.ui.home.entity.JoinLiveGameResult;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.CacheHelper;

/**
 * 竞猜直播页面
 */
public class LiveGuessNumActivity extends BaseLiveGameActivity {

    /**
     * Offline overlay, found in initNoNetView. showNoNetView therefore must not run before
     * initView.
     */
    private View id_rl_live_error;
    private CheersProgressBar category_progress;
    private JoinLiveGameResult mJoinLiveGameResult;
    private JoinLiveGameResult.Data liveData;
    //直播id
    private String liveId;
    /**
     * Stays 0 when the cached game or its data is missing, and that 0 is then passed on to chat
     * registration.
     */
    private long roomId;

    @Override
    public void setView() {
        super.setView();
        // This layout must contain id_rl_live_error and category_progress, which initView looks up
        // by id.
        setContentView(R.layout.activity_guess_num_live);
    }

    @Override
    public void initView() {
        super.initView();
        initNoNetView();
        initProgressView();
    }

    @Override
    public void initData() {
        super.initData();
        // When the GAME_LIVE_INFO_CACHE lookup misses, liveId stays null and roomId stays 0, yet
        // both init calls below still run.
        mJoinLiveGameResult = (JoinLiveGameResult) CacheHelper.getInstance().getCache(Constant.GAME_LIVE_INFO_CACHE);
        if (mJoinLiveGameResult != null) {
            liveData = mJoinLiveGameResult.getData();
            if (liveData != null) {
                liveId = String.valueOf(liveData.getLiveId());
                // parseLong needs a decimal chat-room id; a null or non-numeric value throws
                // NumberFormatException and aborts initData.
                roomId = Long.parseLong(liveData.getChatRoomId());
                LogUtil2.logInfoWithTag(TAG, "游戏直播id:" + liveId);
                LogUtil2.logInfoWithTag(TAG, "聊天室id:" + roomId);
            }
        }
        // Must come after the ids are parsed above, because these methods read roomId and liveId.
        initChatData();
        initLiveUserCountData();
    }

    private void initLiveUserCountData() {
        if (mLiveUserCountView != null) {
            mLiveUserCountView.initUserCount(liveId);
        }
    }

    @Override
    public void handleSeiResult(String msg) {
        // The SEI message text is not read. Any SEI result just starts the answer animation, and
        // the callback does nothing when the game view is to be shown.
        if (mLiveStartAnimView != null) {
            mLiveStartAnimView.startAnswerAnim(new LiveStartAnimView.GameStartListener() {
                @Override
                public void showGameView() {

                }
            });
        }
    }

    /**
     * 初始化聊天室数据
     */
    private void initChatData() {
        String nickName;
        AccountUserDataResult userDataResult = (AccountUserDataResult) CacheHelper.getInstance().getCache("user_info_data");
        // Chat is registered only when the cached user info, its data and a user all exist;
        // otherwise it is left unregistered.
        if (userDataResult != null && userDataResult.getData() != null) {
            AccountUserDataResult.Data.Result.User user = userDataResult.getData().getResult().getUser();
            if (user != null) {
                if (!TextUtils.isEmpty(user.getNickname())) {
                    nickName = Utils.filterCharToNormal(user.getNickname());
                } else {
                    nickName = "游客";
                }
                // 昵称为空或为游客时，使用随机的六位会员号
                if (TextUtils.isEmpty(nickName)) {
                    nickName = "会员" + (int) ((Math.random() * 9.0 + 1.0) * 100000.0);
                } else if (TextUtils.equals(nickName, "游客")) {
                    nickName = "会员" + (int) ((Math.random() * 9.0 + 1.0) * 100000.0);
                }
                if (mLiveChatView != null) {
                    mLiveChatView.registerChatData(Utils.getHuanXinId(), "123456", nickName, roomId);
                }
            }
        }
    }

    private void initNoNetView() {
        id_rl_live_error = findViewById(R.id.id_rl_live_error);
        // Tapping the overlay retries only when the network is up: it hides the overlay and asks
        // the live view to refresh. With no network, the tap does nothing.
        id_rl_live_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isNetworkConnected()) {
                    id_rl_live_error.setVisibility(View.GONE);
                    if (mLiveShowView != null) {
                        mLiveShowView.refreshLive();
                    }
                }
            }
        });
    }

    private void initProgressView() {
        category_progress = (CheersProgressBar) findViewById(R.id.category_progress);
    }

    /**
     * The binding class wires these same four ids to this method, so a new clickable id needs both
     * a listener there and a case here.
     */
    @OnClick({R.id.live_close_img, R.id.live_play_intro_img, R.id.live_comment_menu_img, R.id.live_share_img})
    public void onClick(View v) {
        switch (v.getId()) {
            // Close taps are received but do nothing.
            case R.id.live_close_img:
                break;
            case R.id.live_share_img:
                if (mLiveShareView != null) {
                    mLiveShareView.showShareDialog(1);
                }
                break;
            case R.id.live_play_intro_img:
                if (mLivePlayNoticeView != null) {
                    mLivePlayNoticeView.showPlayNotice(Constant.GAME_NOTICE_URL);
                }
                break;
            case R.id.live_comment_menu_img:
                if (mLiveChatView != null) {
                    mLiveChatView.showCommentDialog();
                }
                break;
        }
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void showNoNetView(boolean isShow) {
        if (isShow) {
            id_rl_live_error.setVisibility(View.VISIBLE);
        } else {
            id_rl_live_error.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressVisible(boolean visible) {
        if (visible) {
            category_progress.setVisibility(View.VISIBLE);
            category_progress.show();
        } else {
            category_progress.setVisibility(View.GONE);
            category_progress.hide();
        }
    }

    @Override
    public void showStartLive() {
        // The "mainanswer" task is marked finished only for logged-in users; others skip it.
        if (Utils.isLogined(this)) {
            FinishTaskUtil.finishTaskById("mainanswer", this);
        }
    }

    /**
     * Nothing is done when the live stream ends.
     */
    @Override
    public void showLiveEnd() {

    }

}

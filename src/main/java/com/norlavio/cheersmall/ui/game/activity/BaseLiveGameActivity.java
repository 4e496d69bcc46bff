/*
 * Base class for live game screens. setView adjusts the window, initView creates each live
 * component with this activity and calls its initView, and onDestroy releases them all. The player
 * component is the only one that also gets surfaceListener and reports back to this activity as
 * its result listener. Only the share component receives forwarded activity results and new
 * intents.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.norlavio.cheersmall.R;

import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.game.view.LiveChatView;
import com.norlavio.cheersmall.ui.game.view.LiveHintView;
import com.norlavio.cheersmall.ui.game.view.LivePlayNoticeView;
import com.norlavio.cheersmall.ui.game.view.LiveShareView;
import com.norlavio.cheersmall.ui.game.view.LiveShowView;
import com.norlavio.cheersmall.ui.game.view.LiveStartAnimView;
import com.norlavio.cheersmall.ui.game.view.LiveUserCountView;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;

/**
 * 游戏直播页面的基类：持有直播间共用的部件（直播播放、在线人数、分享、聊天室、玩法提示、玩法说明、开始动画），
 * 在 initView 中按页面布局初始化它们，在 onDestroy 中释放。播放器的回调（SEI 数据、缓冲、开始、结束、
 * 网络出错）由子类实现；无网络页（id_rl_live_error）和加载进度（category_progress）的显示有默认实现。
 * 子类在 setView 中先调 super.setView() 再设置自己的布局。
 */
public abstract class BaseLiveGameActivity extends BaseActivity implements LiveShowView.LiveResultListener {

    protected LiveShowView mLiveShowView;//直播播放
    protected LiveUserCountView mLiveUserCountView;//在线人数
    protected LiveShareView mLiveShareView;//分享
    protected LiveChatView mLiveChatView;//聊天室
    protected LiveHintView mLiveHintView;//玩法提示
    protected LivePlayNoticeView mLivePlayNoticeView;//玩法说明
    protected LiveStartAnimView mLiveStartAnimView;//游戏开始动画

    @Override
    public void setView() {
        // 直播间全屏显示，不用基类的白色状态栏；观看时屏幕常亮
        isEnableBaseStatusBarColor = false;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void initView() {
        // Components are built in field order. Registering this activity on the player routes its
        // callbacks to the subclass implementations.
        mLiveShowView = new LiveShowView(this);
        mLiveShowView.initView();
        mLiveShowView.surfaceListener();
        mLiveShowView.setLiveResultListener(this);

        mLiveUserCountView = new LiveUserCountView(this);
        mLiveUserCountView.initView();

        mLiveShareView = new LiveShareView(this);
        mLiveShareView.initView();

        mLiveChatView = new LiveChatView(this);
        mLiveChatView.initView();

        mLiveHintView = new LiveHintView(this);
        mLiveHintView.initView();

        mLivePlayNoticeView = new LivePlayNoticeView(this);
        mLivePlayNoticeView.initView();

        mLiveStartAnimView = new LiveStartAnimView(this);
        mLiveStartAnimView.initView();
    }

    /**
     * Left empty so subclasses need only override the hooks they use.
     */
    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void showNoNetView(boolean isShow) {
        // Looked up on every call, so a layout without this id simply ignores the request.
        View errorView = findViewById(R.id.id_rl_live_error);
        if (errorView != null) {
            errorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showProgressVisible(boolean visible) {
        // Visibility is switched together with show or hide on the bar, and a layout without the
        // id skips both.
        CheersProgressBar progressBar = (CheersProgressBar) findViewById(R.id.category_progress);
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                progressBar.show();
            } else {
                progressBar.hide();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first, and then each component is released. The null checks cover an activity
        // that is destroyed before initView has created the components.
        super.onDestroy();
        if (mLiveShowView != null) {
            mLiveShowView.destoryView();
        }
        if (mLiveUserCountView != null) {
            mLiveUserCountView.destoryView();
        }
        if (mLiveShareView != null) {
            mLiveShareView.destoryView();
        }
        if (mLiveChatView != null) {
            mLiveChatView.destoryView();
        }
        if (mLiveHintView != null) {
            mLiveHintView.destoryView();
        }
        if (mLivePlayNoticeView != null) {
            mLivePlayNoticeView.destoryView();
        }
        if (mLiveStartAnimView != null) {
            mLiveStartAnimView.destoryView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the share component receives the result, and the null check covers calls that
        // arrive before initView.
        if (mLiveShareView != null) {
            mLiveShareView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // New intents are forwarded the same way; they arrive here when an existing instance of
        // this activity is reused.
        if (mLiveShareView != null) {
            mLiveShareView.onNewIntent(intent);
        }
    }
}

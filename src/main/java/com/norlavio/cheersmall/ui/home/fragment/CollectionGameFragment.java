/*
 * Shows the game section of the personal page's collection list, using a refresh layout and a
 * recycler view that its view binding fills in, plus a state view that switches between loading,
 * content and empty. initdata stops any playing video, installs the JZMediaIjkplayer player and
 * shows loading. loadData and retry clicks both go through requestNetData. The handler is cleared
 * when the view is destroyed, and videos are released on pause.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.view.CustomMediaPlayer.JZMediaIjkplayer;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;

import java.util.List;

/**
 * 类描述：我页面 游戏收藏
 */
public class CollectionGameFragment extends BaseFragment implements StateView.OnRetryClickListener {


    @BindView(R.id.smoothRefreshLayout_collection_recyclerView_adapter)
    SmoothRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView_collection_recyclerView_adapter)
    RecyclerView mRecyclerView;


    /**
     * Main-thread handler owned by the fragment; onDestroyView drops every message and callback
     * queued on it, so none runs after the views are gone.
     */
    private Handler mHandler = new Handler();
    private String mChannelTitle;

    @Override
    public int setContentView() {
        return R.layout.fragment_collection_game;
    }

    @Override
    public void initdata() {
        // Releases any video still playing before the media interface is swapped.
        Jzvd.releaseAllVideos();
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        mStateView.showLoading();
    }

    @Override
    public void initBefore() {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        // Registers the retry listener before the first request, so a retry from the state view
        // reaches onRetryClick.
        mStateView.setOnRetryClickListener(this);
        requestNetData();
        // Runs after requestNetData has shown the content, so this call sets the final state: the
        // empty view.
        mStateView.showEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
    }

    public List<ChannelTabResult.Data> getList() {
        return null;
    }

    private void requestNetData() {
        mStateView.showContent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all video playback when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();

    }

    @Override
    public void initView() {

    }

    @Override
    public void onRetryClick() {
        requestNetData();
    }
}

/*
 * Shows a paged list of home-tab live and video items in a pull-to-refresh recycler, loading pages
 * from the home data request and handing them to the adapter. initdata reads the tab arguments set
 * by getInstance, configures the video player, registers for refresh and back-to-top notifications
 * and wires the refresh, scroll and detach listeners; loadData then attaches the adapter and
 * requests page 1. pageIndex is shared between getHomeLive and its callback, which reads it to
 * choose between replacing and appending data. Playback is released on pause, on pull-refresh and
 * when the playing row leaves the list, and exposure reports are sent when scrolling settles or
 * the page becomes visible.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.view.HomeTabRecyclerOnScrollListener;
import com.norlavio.cheersmall.ui.home.adapter.LiveNewRecyclerAdapter;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.ui.home.entity.Content;
import com.norlavio.cheersmall.ui.home.view.HomeVideoScrollUtils;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.HomeMobReportUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.view.CustomMediaPlayer.JZMediaIjkplayer;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * @描述 首页Tab数据直播列表
 *
 */

public class LiveNewFragment extends BaseFragment implements StateView.OnRetryClickListener,StateView.OnServerErrorClickListener,
        OnDataChangeObserver {

    /**
     * Pull-to-refresh container; refreshComplete is called in both request callbacks, so the
     * header stops whether the load succeeded or failed.
     */
    @BindView(R.id.smoothRefreshLayout_test_base_recyclerView_adapter)
    SmoothRefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerView_test_base_recyclerView_adapter)
    RecyclerView mRecyclerView;

    /**
     * Back-to-top button; shown once the first visible row index reaches 10 or when a
     * KEY_BACK_TOP_RECYLE notification carries true, and hidden again after it is clicked.
     */
    @BindView(R.id.id_top_rl)
    RelativeLayout id_top_rl;

    /**
     * Copied from the arguments Bundle in initdata; mChannelCode is the one-based tab position as
     * text.
     */
    private String                              mChannelTitle;
    private String                              mChannelCode;

    /**
     * Passed to the adapter and used to pick the exposure helper: "smallvideo" versus any other
     * id.
     */
    private String                              mChannelid;

    private LiveNewRecyclerAdapter              mAdapter;

    /**
     * One-based page number of the latest request; reset to 1 on refresh and incremented before
     * each load-more request.
     */
    private int                                 pageIndex           = 1;
    private Subscription                        subscribe;

    private StaggeredGridLayoutManager          gridLayoutManager;

    /**
     * Stays false until the first request finishes either way, so onRefreshing ignores
     * pull-refresh gestures until then and the first load is left to loadData.
     */
    private boolean initRefreshData=false;

    @Override
    public int setContentView() {
        return R.layout.fragment_live_new_view;
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {

    }

    /**
     * Loads one page with the fixed second argument "5": isRefresh true restarts at page 1, false
     * moves to the next page. Example: after two load-mores pageIndex is 3; a refresh sets it back
     * to 1, and the success callback then replaces the adapter data instead of appending.
     */
    private void getHomeLive(final boolean isRefresh) {

        if(isRefresh){
            pageIndex =1;
        }else{
            pageIndex ++ ;
        }
        LogUtil2.logWarn("getHomeData.....");
        ParamsApi.getHomeData(pageIndex,  "5").request(new ResponseCallback<ChannelTabResult>() {

            @Override
            public void onRequestFailure(String errorCode, String message) {
                // Ends the refresh animation first, then picks the state view: with no network the
                // retry view, whose click reaches onRetryClick; otherwise the server-error view
                // plus a toast.
                mRefreshLayout.refreshComplete();
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    mStateView.showServerError();
                    ToastUtils.showToast(mRefreshLayout,"服务器异常，稍后重试!");
                }
                // Set on failure as well, so later pull-refreshes are still accepted.
                initRefreshData=true;
            }

            @Override
            public void onRequestSuccess(ChannelTabResult data, String message) {
                initRefreshData=true;
                mStateView.showContent();
                mRefreshLayout.refreshComplete();

                // Reads the shared field when the response arrives: page 1 replaces the list
                // through addLiveNewData, later pages are appended.
                if(pageIndex == 1){
                    mAdapter.addLiveNewData(data);
                }else{
                    mAdapter.appendLiveTabData(data);
                }
            }
        });

    }


    /**
     * Builds the fragment with its arguments; channelCode is position plus one as text, so
     * position 0 gives "1", which onClick compares against the tab constants. mTabs must be
     * non-null because its id and name are read here.
     */
    public static LiveNewFragment getInstance(int position,Content mTabs) {
        LiveNewFragment              sf       = new LiveNewFragment();
        Bundle b = new Bundle();

        b.putString("channelCode", (position+1)+"");
        b.putString("channel_id", mTabs.getId());
        b.putString("channel_title", mTabs.getName());

        sf.setArguments(b);
        return sf;
    }

    @Override
    protected void initListener() {}

    @Override
    public void initdata() {

        // Arguments must have been set, as getInstance does; without them getArguments() returns
        // null and these reads throw.
        mChannelTitle = getArguments().getString("channel_title");

        mChannelCode = getArguments().getString("channelCode");

        mChannelid = getArguments().getString("channel_id");


        // Stops any playing video before switching the player backend to the Ijk implementation
        // and setting the image display type.
        Jzvd.releaseAllVideos();
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        Jzvd.setVideoImageDisplayType(1);

        // Both keys are delivered to onDataChanged below.
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_REFRESH_LIVE_DATA, this, ObserverGroup.getHomeActivityGroup());
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_BACK_TOP_RECYLE, this, ObserverGroup.getHomeActivityGroup());

        // The scroll listener further down only toggles the back-to-top button when the layout
        // manager is a LinearLayoutManager, which this one is.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setHasFixedSize(true);


        // Built with an empty list; it is attached to the recycler only in loadData.
        mAdapter = new LiveNewRecyclerAdapter(getActivity(),getFragmentManager() , mChannelid,
                new ArrayList<>());

        mRefreshLayout.setEnableKeepRefreshView(true);// keep refresh header or footer view
        mRefreshLayout.setDisableLoadMore(true);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        //设置显示刷新
        mRefreshLayout.autoRefresh(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                requestNetData(false);
            }

            @Override
            public void onRefreshing() {
                // Before the first response the pull is ignored; afterwards playback is stopped so
                // no video keeps playing over rows being replaced, then page 1 is reloaded.
                if(initRefreshData) {
                    Jzvd.releaseAllVideos();
                    requestNetData(true);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new HomeTabRecyclerOnScrollListener() {

            @Override
            public void ononScrollSateidle(RecyclerView view) {

                // Runs once scrolling settles: the video helper reacts to the rows now on screen,
                // then the visible items are reported as exposed.
                HomeVideoScrollUtils.homeVideoScroll(getActivity(),view);
                initScrollSateIdele(view);
            }

            @Override
            public void onViewUpslide(RecyclerView view) {

            }

            @Override
            public void onViewDownslide(RecyclerView view) {

            }
        });


        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Rows without a player view give null here. Playback is released only when the
                // detached row holds the currently playing URL and the current player is not in
                // full-screen, so a full-screen video keeps playing when its row leaves the list.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currJzvd = JzvdMgr.getCurrentJzvd();
                    // 2: full-screen mode
                    if (currJzvd != null && currJzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
                HomeVideoScrollUtils.wifiState(view);
            }
        });

        // setOnScrollListener sets a separate single listener; the one added through
        // addOnScrollListener above keeps running alongside it.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager gridManager = ((LinearLayoutManager) manager);
                    int firstItemPosition = gridManager.findFirstVisibleItemPosition();
                    // Example: with row 12 first on screen the button shows; scrolling back until
                    // row 9 is first hides it.
                    if (firstItemPosition >= 10) {
                        id_top_rl.setVisibility(View.VISIBLE);
                    } else {
                        id_top_rl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 首页直播曝光统计埋点
     */
    private void initScrollSateIdele(RecyclerView recyclerView) {

        // The helper list is read at indices 0 to 2 as the live, live DJ and small-video values; a
        // null or empty list leaves all three as empty strings, and the report below is sent
        // either way.
        String live_intentions = "";
        String live_dj_intentions = "";
        String smallvideo_intentions = "";

        // The "smallvideo" channel uses the short-video exposure helper; every other channel id
        // uses the new-tab one.
        if(TextUtils.equals(mChannelid,"smallvideo")){
            List<String> list = HomeMobReportUtils.getShortVideoViewExposure(mRecyclerView);
            if(list != null && list.size()>0){
                live_intentions = list.get(0);
                live_dj_intentions = list.get(1);
                smallvideo_intentions = list.get(2);
            }
        }else{
            List<String> list = HomeMobReportUtils.getNewTabViewExposure(mRecyclerView);
            if(list != null && list.size()>0){
                live_intentions = list.get(0);
                live_dj_intentions = list.get(1);
                smallvideo_intentions = list.get(2);

            }
        }

        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.HOME_VIDEO_LIST_EXPOSURE, live_intentions, live_dj_intentions, smallvideo_intentions);

    }

    @Override
    protected void loadData() {
        // Shows the loading state, routes retry and server-error clicks to this fragment, attaches
        // the adapter built in initdata and requests page 1.
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(this);
        mStateView.setOnServerErrorClickListener(this);

        mRecyclerView.setAdapter(mAdapter);

        requestNetData(true);
    }

    /**
     * Only the first argument is used; it is passed straight to getHomeLive as the refresh flag.
     */
    private void requestNetData(boolean infoOfTab,String... infoOfOther){
        getHomeLive(infoOfTab);
    }

    @OnClick({R.id.id_top_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_rl:

                // A tap is reported only for the recommend and video tab codes; other tabs just
                // scroll.
                if(TextUtils.equals(mChannelCode, Constant.Request_Tab_Recommend_Index)) {
                    Utils.reqesutReportAgent(getActivity(), "home_recommend_Topping_button_click", "");
                }else if(TextUtils.equals(mChannelCode, Constant.Request_Tab_Video_Index)) {
                    Utils.reqesutReportAgent(getActivity(), "home_video_Topping_button_click", "");
                }

                // Hides the button at once instead of waiting for the scroll listener to see the
                // first visible row drop below 10.
                mRecyclerView.smoothScrollToPosition(0);
                id_top_rl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    @Override
    public void onDataChanged(IssueKey key, Object object) {
        // Live-ended notification: toast, then reload page 1, which replaces the adapter data.
        if (key.equals(IssueKey.KEY_REFRESH_LIVE_DATA)) {
            ToastUtils.showToast(mRefreshLayout,"直播已结束!");
            requestNetData(true);
        } else if (key.equals(IssueKey.KEY_BACK_TOP_RECYLE)) {
            // The payload is unboxed directly as a boolean, so it must be a non-null Boolean.
            if((boolean)object) {
                id_top_rl.setVisibility(View.VISIBLE);
            }else {
                id_top_rl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels only when a subscription is set and still active.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    /**
     * 首页直播曝光统计埋点
     */
    public void onPageSwipeSelected() {

        // Collects the same three values as initScrollSateIdele, but reports them under a
        // different event and only when at least one is non-empty.
        String live_intentions = "";
        String live_dj_intentions = "";
        String smallvideo_intentions = "";

        if(TextUtils.equals(mChannelid,"smallvideo")){
              List<String> list = HomeMobReportUtils.getShortVideoViewExposure(mRecyclerView);
                if(list != null && list.size()>0){
                     live_intentions = list.get(0);
                     live_dj_intentions = list.get(1);
                     smallvideo_intentions = list.get(2);
                }
        }else{
            List<String> list = HomeMobReportUtils.getNewTabViewExposure(mRecyclerView);
             if(list != null && list.size()>0){
                  live_intentions = list.get(0);
                  live_dj_intentions = list.get(1);
                 smallvideo_intentions = list.get(2);

            }
        }

        if(!TextUtils.isEmpty(live_intentions)
                || !TextUtils.isEmpty(live_dj_intentions)
                || !TextUtils.isEmpty(smallvideo_intentions)){

            Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.HOME_CATEGORY_CATEGORYPAGE_EXPOSURE_RECOMMEND, live_intentions, live_dj_intentions, smallvideo_intentions);
        }
    }

    @Override
    public void onServerErrorClick() {
        requestNetData(true);
    }

    @Override
    public void onRetryClick() {
        requestNetData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every video whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil2.logWarn("setUserVisibleHint-->"+isVisibleToUser+"  mChannelCode-->"+mChannelCode);
        // Becoming the visible page triggers the exposure report.
        if (isVisibleToUser) {
            onPageSwipeSelected();
        }
    }

}

/*
 * Shows the limited-time purchase list as a two-column staggered grid with pull-to-refresh and
 * paged load-more, backed by ParamsApi.getDeadLineBuyList. loadData and the retry handlers request
 * page 1. The refresh listener requests page 1 only after a first response has arrived, and
 * load-more requests the next page. The response callback switches the StateView between content,
 * empty, retry and server error, and feeds the adapter. Video players are released on pause, on
 * refresh and when a detached item holds the current URL. The back-to-top button follows the
 * scroll position, and exposure is reported whenever the page becomes visible.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.norlavio.cheersmall.ui.detail.view.PurchaseVpVideoView;
import com.norlavio.cheersmall.ui.home.adapter.PurchaseNewRecyclerAdapter;
import com.norlavio.cheersmall.ui.home.entity.Content;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.home.view.HomeVideoScrollUtils;
import com.norlavio.cheersmall.ui.search.view.GridItemPurchaseDecoration;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.HomeMobReportUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.CustomMediaPlayer.JZMediaIjkplayer;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.AppFlagStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时购
 *
 */

public class PurchaseNewFragment extends BaseFragment implements StateView.OnRetryClickListener, StateView.OnServerErrorClickListener {


    @BindView(R.id.smoothRefreshLayout_test_base_recyclerView_adapter)
    SmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_test_base_recyclerView_adapter)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_top_rl)
    RelativeLayout id_top_rl;//回到顶部按钮

    private PurchaseNewRecyclerAdapter mAdapter;
    private String mChannelTitle;
    private String mChannelCode;
    private String mChannelid;
    /**
     * Page of the current or last request: reset to 1 for a refresh, incremented before each
     * load-more, and stepped back when that load-more fails.
     */
    private int pageIndex = 1;
    /**
     * Set after the first response, success or failure; until then onRefreshing sends no request,
     * so a refresh fired while the first page is loading does not start a second one.
     */
    private boolean initRefreshData = false;
    /**
     * Handed to the adapter at construction; the fragment never adds to it itself.
     */
    private List<PurchaseTabResult.Data.DataList> dataLists = new ArrayList<>();
    /**
     * Kept as a field so the idle-scroll handler can read the visible range from the same manager
     * that the RecyclerView uses.
     */
    private StaggeredGridLayoutManager gridLayoutManager;

    /**
     * channelCode is position plus one as text: the addition runs before the string concatenation,
     * so position 0 gives "1", not "01"; channelBean must be non-null.
     */
    public static PurchaseNewFragment getInstance(int position, Content channelBean) {
        PurchaseNewFragment sf = new PurchaseNewFragment();
        Bundle args = new Bundle();
        args.putString("channelCode", position + 1 + "");
        args.putString("channel_id", channelBean.getId());
        args.putString("channel_title", channelBean.getName());
        sf.setArguments(args);
        return sf;
    }


    /**
     * isinit true restarts at page 1, false advances to the next page before the request is sent;
     * load-more is re-enabled on every call and the adapter is flagged as refreshing until a
     * callback clears it.
     */
    private void initPurchase(boolean isinit) {
        if (isinit) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        mRefreshLayout.setDisableLoadMore(false);
        if (mAdapter != null) {
            mAdapter.setRefresh(true);
        }
        // The callbacks read the pageIndex field when they run, not the value this request was
        // sent with.
        ParamsApi.getDeadLineBuyList(pageIndex).execute(new ResponseCallback<PurchaseTabResult>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                mRefreshLayout.refreshComplete();
                // Only a failed first page replaces the list with the retry or server-error state.
                // A later page only ends the loading indicator and steps the page back.
                if (pageIndex == 1) {
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                    } else {
                        mStateView.showServerError();
                        ToastUtils.showToast(mRefreshLayout, "服务器异常，稍后重试!");
                    }
                } else {
                    // Undoes the increment made before the request, so the next load-more asks for
                    // the same page again.
                    pageIndex--;
                }
                if (mAdapter != null) {
                    mAdapter.setRefresh(false);
                }
                initRefreshData = true;
            }

            @Override
            public void onRequestSuccess(PurchaseTabResult result, String msg) {
                mRefreshLayout.refreshComplete();
                mStateView.showContent();
                // && binds tighter than ||, so page 1 counts as empty when the result or data is
                // null, or when both the commend list and the list are null or empty. One
                // non-empty list is enough to show content.
                if (pageIndex == 1 && (result == null || result.getData() == null || (result.getData().getCommendList() == null || result.getData().getCommendList().size() == 0) && (result.getData().getList() == null || result.getData().getList().size() == 0))) {
                    mStateView.showEmpty();
                    mStateView.setEmptyTv("暂无限时购");
                    mStateView.setEmptyBuVisible(View.VISIBLE);
                    mStateView.setEmptyBu("列表为空,点击刷新");
                    ((RelativeLayout) mStateView.getEmptyBu()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mStateView.showLoading();
                            initPurchase(true);
                        }
                    });
                } else {
                    // Null result or data on a later page is ignored silently, leaving pageIndex
                    // advanced.
                    if (result != null && result.getData() != null) {
                        if (pageIndex == 1) {
                            mAdapter.addPurchaseData(result);
                        } else {
                            // A later page is appended only when the commend list is non-null and
                            // the list has items; otherwise load-more is turned off, e.g. page 3
                            // returning an empty list stops further paging until a refresh
                            // re-enables it.
                            if (result.getData().getCommendList() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                                mAdapter.addPurchaseMoreData(result);
                            } else {
                                mRefreshLayout.setDisableLoadMore(true);
                            }
                        }
                    }
                }
                if (mAdapter != null) {
                    mAdapter.setRefresh(false);
                }
                initRefreshData = true;
            }
        });
    }

    /**
     * Single entry point for every request path: loadData, refresh, load-more, retry and
     * server-error clicks.
     */
    private void requestNetData(boolean init) {
        initPurchase(init);
    }

    @Override
    public void initBefore() {

    }


    @Override
    public int setContentView() {
        return R.layout.fragment_channel_new_tab;
    }

    @Override
    protected void initListener() {
    }


    @Override
    public void initView() {

    }

    @Override
    public void initdata() {
        // Arguments written by getInstance; reading them here requires the fragment to have been
        // created through it.
        mChannelTitle = getArguments().getString("channel_title");
        mChannelCode = getArguments().getString("channelCode");
        mChannelid = getArguments().getString("channel_id");
        // Jzvd settings are static, so the media interface and display type set here apply to
        // every player in the process.
        Jzvd.releaseAllVideos();
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        // This linear manager is replaced by the staggered grid below before the adapter is
        // attached.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PurchaseNewRecyclerAdapter(getActivity(), getFragmentManager(), mChannelid, dataLists, "");
        mRefreshLayout.setEnableKeepRefreshView(false);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.autoRefresh(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Any playing video is released before the list is reloaded from page 1.
                if (initRefreshData) {
                    Jzvd.releaseAllVideos();
                    requestNetData(true);
                }
            }

            @Override
            public void onLoadingMore() {
                requestNetData(false);
            }
        });

        // Two spans laid out vertically.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridItemPurchaseDecoration(10, 2));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling stops and the stored flag is true: the middle of the range
                // from getOutRange is found with integer division, e.g. range [4, 9] gives (9 - 4)
                // / 2 + 4 = 6, and the video in that item, if it has one, is started.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (AppFlagStore.getInstance().getBoolean("purchaseheaderdetachedfromwindow", false)) {
                        int[] range = Utils.getOutRange(gridLayoutManager);
                        int center = (range[1] - range[0]) / 2 + range[0];
                        View parentView = gridLayoutManager.findViewByPosition(center);
                        if (parentView != null) {
                            PurchaseVpVideoView jzvd = (PurchaseVpVideoView) parentView.findViewById(R.id.purchar_bottom_jzvideo);
                            if (jzvd != null)
                                jzvd.startVideo(true);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Playback is released only when the detached item's player holds the URL now
                // playing and the current player is not full screen.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // 2: full-screen mode
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
                // Runs for every detached child, with or without a video.
                HomeVideoScrollUtils.wifiState(view);
            }
        });

        // setOnScrollListener fills a single slot separate from the listeners added with
        // addOnScrollListener, so the idle-scroll handler above still receives events.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // With the staggered grid set above, the second branch is the one taken.
                if (layoutManager instanceof LinearLayoutManager) {
                    int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (position >= 10) {
                        id_top_rl.setVisibility(View.VISIBLE);
                    } else {
                        id_top_rl.setVisibility(View.GONE);
                    }
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    // Only the first span's first visible position is checked: [10, 11] shows the
                    // button, [9, 10] hides it.
                    int[] positions = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
                    if (positions.length > 0 && positions[0] >= 10) {
                        id_top_rl.setVisibility(View.VISIBLE);
                    } else {
                        id_top_rl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Listeners are registered before the first request so the retry and server-error states
        // it may show can already call back.
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(this);
        mStateView.setOnServerErrorClickListener(this);
        requestNetData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops all players whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRefresh is static on the adapter class, so this resets it for every adapter instance,
        // not only this fragment's.
        PurchaseNewRecyclerAdapter.isRefresh = false;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Retry and server-error clicks both restart from page 1.
     */
    @Override
    public void onRetryClick() {
        requestNetData(true);
    }

    @Override
    public void onServerErrorClick() {
        requestNetData(true);
    }


    @OnClick(R.id.id_top_rl)//点击回到顶部
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_top_rl) {
            // An event is reported only when the channel code matches one of the two tab
            // constants; the scroll to the top happens in every case.
            if (TextUtils.equals(mChannelCode, Constant.Request_Tab_Recommend_Index)) {
                Utils.reqesutReportAgent(getActivity(), "home_recommend_Topping_button_click", "");
            } else if (TextUtils.equals(mChannelCode, Constant.Request_Tab_Video_Index)) {
                Utils.reqesutReportAgent(getActivity(), "home_video_Topping_button_click", "");
            }
            mRecyclerView.smoothScrollToPosition(0);
            id_top_rl.setVisibility(View.GONE);

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil2.logWarn("setUserVisibleHint-->" + isVisibleToUser + "  mChannelCode-->" + mChannelCode);
        // Exposure is reported each time the page turns visible, not only the first time.
        if (isVisibleToUser) {
            onPageSwipeSelected();
        }
    }

    /**
     * Picks the exposure helper by channel id; a non-empty result must hold at least three
     * entries, since indexes 0 to 2 are read, and the event is sent only if one of them is
     * non-empty.
     */
    public void onPageSwipeSelected() {
        List<String> behinds = null;
        if (TextUtils.equals(mChannelid, "smallvideo")) {
            behinds = HomeMobReportUtils.getShortVideoViewExposure(mRecyclerView);
        } else {
            behinds = HomeMobReportUtils.getNewTabViewExposure(mRecyclerView);//限时购
        }
        String moduleone = "";
        String moduletwo = "";
        String modulethree = "";
        if (behinds != null && behinds.size() > 0) {
            moduleone = behinds.get(0);
            moduletwo = behinds.get(1);
            modulethree = behinds.get(2);
        }

        if (!TextUtils.isEmpty(moduleone) || !TextUtils.isEmpty(moduletwo) || !TextUtils.isEmpty(modulethree)) {
            Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.HOME_CATEGORY_CATEGORYPAGE_EXPOSURE_RECOMMEND, moduleone, moduletwo, modulethree);
        }
    }
}

/*
 * Shows one search word's video results as a paged list and keeps paging, video playback, exposure
 * reporting and sharing in step with it. initBefore reads the word from the host's intent.
 * initView and initListener set up the list and refresh layout, and initdata attaches the adapter
 * and loads page 1 through requestNetData. Scrolling to the end increments pageIndex and appends
 * results through addMore. channeltablist is filled alongside the adapter so that a share tap's
 * position indexes the same item, and updateSearchResult restarts the sequence for a new word from
 * page 1.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.view.HomeTabRecyclerOnScrollListener;
import com.norlavio.cheersmall.ui.home.entity.HomeShareReslut;
import com.norlavio.cheersmall.ui.home.view.HomeVideoScrollUtils;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.TalkSearchAdapter;
import com.norlavio.cheersmall.ui.search.entity.SearchVideoInfo;
import com.norlavio.cheersmall.utils.HomeMobReportUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.RecyclerViewDividerDecoration;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class TalkListFragment extends BaseFragment implements TalkSearchAdapter.ShareOnClickListener {
    @BindView(R.id.search_bottom_img)
    ImageView bottomimg;

    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * Not bound by annotation. initView fetches it from rootView, so it is null until then, and
     * initListener and initdata dereference it.
     */
    RecyclerView mUserAddressListRv;
    private LinearLayoutManager layoutManager;
    private TalkSearchAdapter talkSearchAdapter;
    private final String TAG = TalkListFragment.class.getSimpleName();
    /**
     * A 1-based page number sent with each request. onLoadingMore increments it before addMore,
     * addMore's failure path decrements it back, and updateSearchResult resets it to 1.
     */
    private int pageIndex = 1;
    private String word;
    /**
     * Mirrors the adapter's items in the same order. requestNetData replaces its contents and
     * addMore appends to it, and shareOnClick looks up the tapped item in it by position.
     */
    private List<SearchVideoInfo.DataBean.VideoBean> channeltablist;
    @BindView(R.id.id_top_rl)
    RelativeLayout id_top_rl;

    /**
     * 加載更多
     */
    private void addMore() {
        // Requests the page already advanced in onLoadingMore, for the current word.
        ParamsApi.getVideoSearchTwo(word, String.valueOf(pageIndex))
                .execute(new ResponseCallback<SearchVideoInfo>() {

                    @Override
                    public void onRequestFailure(String errorCode, String message) {
                        // Undoes the increment so the next load-more asks for the same page again.
                        // For example, a failed page 3 leaves pageIndex at 2, and the next
                        // load-more raises it to 3 again.
                        pageIndex--;
                        // Both branches end the load-more spinner. The toast appears only when the
                        // device reports a network connection.
                        if (!NetUtils.isNetworkConnected()) {
                            mSmoothRefreshLayout.refreshComplete();
                        } else {
                            mSmoothRefreshLayout.refreshComplete();
                            ToastUtils.showToast(mUserAddressListRv, "服务器异常，稍后重试!");
                        }
                    }

                    @Override
                    public void onRequestSuccess(SearchVideoInfo result, String status) {
                        mStateView.showContent();

                        if (result != null && result.getData() != null
                                && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                            // The adapter and channeltablist receive the same list so their
                            // positions stay aligned.
                            talkSearchAdapter.appendData(result.getData().getList());
                            channeltablist.addAll(result.getData().getList());
                            // A short page of 1 or 2 items shows the bottom image, and 3 or more
                            // hide it. The check looks at this page's size alone, not the running
                            // total.
                            if (result.getData().getList().size() > 0 && result.getData().getList().size() < 3) {
                                bottomimg.setVisibility(View.VISIBLE);
                            } else {
                                bottomimg.setVisibility(View.GONE);
                            }
                            if (talkSearchAdapter != null) {
                                talkSearchAdapter.notifyDataSetChanged();
                            }
                            if (mActivity != null && mActivity instanceof SearchResultActivity) {
                                ((SearchResultActivity) mActivity).updateSearchNumText(1, result.getData().getTotalCount());
                            }
                        } else {
                            // Handles an empty or missing page. On page 1 the empty state is
                            // shown. On later pages load-more is turned off, so no further pages
                            // are requested until updateSearchResult re-enables it.
                            if (pageIndex == 1) {
                                mStateView.showEmpty();
                            } else {
                                mSmoothRefreshLayout.setDisableLoadMore(true);
                            }
                        }
                        mSmoothRefreshLayout.refreshComplete();
                    }
                });
    }

    /**
     * 请求网络
     */
    private void requestNetData() {
        // Fetches pageIndex for word without changing pageIndex. The callers set it, starting at 1
        // and reset to 1 by updateSearchResult.
        ParamsApi.getVideoSearchTwo(word, String.valueOf(pageIndex))
                .execute(new ResponseCallback<SearchVideoInfo>() {

                    @Override
                    public void onRequestFailure(String errorCode, String message) {
                        // On failure the retry view replaces the list and pageIndex stays
                        // unchanged. The toast is added only when a network connection is present.
                        if (!NetUtils.isNetworkConnected()) {
                            mStateView.showRetry();
                        } else {
                            mStateView.showRetry();
                            ToastUtils.showToast(mUserAddressListRv, "服务器异常，稍后重试!");
                        }
                    }

                    @Override
                    public void onRequestSuccess(SearchVideoInfo result, String status) {
                        mStateView.showContent();
                        mSmoothRefreshLayout.refreshComplete();
                        if (result != null && result.getData() != null
                                && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                            // Replaces rather than appends. updateData on the adapter and
                            // clear-then-addAll on channeltablist leave both holding exactly this
                            // page.
                            talkSearchAdapter.updateData(result.getData().getList());
                            channeltablist.clear();
                            channeltablist.addAll(result.getData().getList());
                            if (result.getData().getList().size() > 0 && result.getData().getList().size() < 3) {
                                bottomimg.setVisibility(View.VISIBLE);
                            } else {
                                bottomimg.setVisibility(View.GONE);
                            }
                            if (talkSearchAdapter != null) {
                                talkSearchAdapter.notifyDataSetChanged();
                            }
                            if (mActivity != null && mActivity instanceof SearchResultActivity) {
                                ((SearchResultActivity) mActivity).updateSearchNumText(5, result.getData().getTotalCount());
                            }
                        } else {
                            // Unlike addMore, an empty later page does not disable load-more here.
                            if (pageIndex == 1) {
                                mStateView.showEmpty();
                            }
                        }
                        //回调结束刷新
                        mSmoothRefreshLayout.refreshComplete();
                    }
                });
    }

    @Override
    public void initBefore() {
        // Created here, before any request, so the success callbacks can add to it without a null
        // check.
        channeltablist = new ArrayList<>();
        if (mActivity != null && mActivity.getIntent() != null) {
            // If the intent lacks the extra, word stays null and the first request is sent with
            // it.
            word = mActivity.getIntent().getStringExtra("searchWord");

        }
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh is disabled in initView, so only onLoadingMore does any work.
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }


            @Override
            public void onLoadingMore() {
                // Advances first so addMore requests the next page; addMore rolls the value back
                // on failure.
                pageIndex++;
                addMore();
            }
        });

        mUserAddressListRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);

                // When a row leaves the window, all videos are released only if that row's player
                // holds the URL now playing and the active player is not full screen. A
                // full-screen video therefore keeps playing after its row scrolls away.
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // 2 = full screen
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        mUserAddressListRv.addOnScrollListener(new HomeTabRecyclerOnScrollListener() {
            @Override
            public void onViewUpslide(RecyclerView recyclerView) {

            }

            @Override
            public void onViewDownslide(RecyclerView recyclerView) {

            }

            @Override
            public void ononScrollSateidle(RecyclerView recyclerView) {
                // When scrolling stops, the visible video rows are reported as exposed. The first
                // three entries of the helper's list are passed on as id, posid and videoId.
                List<String> exposurelist = HomeMobReportUtils.getSearchVideoViewExposure(recyclerView);
                if (exposurelist != null && exposurelist.size() > 0) {

                    String id = exposurelist.get(0);
                    String posid = exposurelist.get(1);
                    String videoId = exposurelist.get(2);
                    Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_VIDEO_LIST_EXPOSURE, id, posid, videoId);
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hands every scroll step, with the host activity, to the shared video-scroll
                // handler.
                HomeVideoScrollUtils.homeVideoScroll(getActivity(), recyclerView);
            }
        });

    }

    @Override
    public void initView() {
        mStateView.setEmptyResource(R.layout.search_empty);
        mUserAddressListRv = rootView.findViewById(R.id.search_list_content_rv);
        // Pull-down refresh is off and load-more is on. Pages are only ever added at the bottom,
        // and a new search goes through updateSearchResult.
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mUserAddressListRv.setHasFixedSize(true);
        mSmoothRefreshLayout.setEnableKeepRefreshView(true);
        mSmoothRefreshLayout.setScrollTargetView(mUserAddressListRv);
        mSmoothRefreshLayout.setEnableOverScroll(false);
        // The back-to-top button scrolls smoothly to the first item and hides itself at once. The
        // scroll listener below may show it again while the first visible position is still 8 or
        // more during the scroll.
        id_top_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserAddressListRv.smoothScrollToPosition(0);
                id_top_rl.setVisibility(View.GONE);

            }
        });
        // setOnScrollListener fills a single separate slot, so this listener runs alongside the
        // ones added with addOnScrollListener in initListener.
        mUserAddressListRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    int firstItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    // Shows the back-to-top button once the first visible item is at position 8 or
                    // later. For example, position 8 shows it and position 7 hides it.
                    if (firstItemPosition >= 8) {
                        id_top_rl.setVisibility(View.VISIBLE);
                    } else {
                        id_top_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    @Override
    public void initdata() {
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // Starts with an empty list, and data arrives through updateData and appendData. The same
        // layout manager is handed to the adapter and set on the list.
        talkSearchAdapter = new TalkSearchAdapter(mActivity, new ArrayList<SearchVideoInfo.DataBean.VideoBean>(), layoutManager);
        talkSearchAdapter.setShareOnClickListener(this);

        mUserAddressListRv.addItemDecoration(new RecyclerViewDividerDecoration(mActivity, LinearLayoutManager.VERTICAL));
        mUserAddressListRv.setAdapter(talkSearchAdapter);
        mUserAddressListRv.setLayoutManager(layoutManager);

        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        mUserAddressListRv.setItemAnimator(null);
        //  用于显示加载视图
        mStateView.showLoading();
        // Loads page 1 while the loading view is showing. requestNetData then switches the view to
        // content, retry or empty.
        requestNetData();

    }

    @Override
    public void loadData() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only page 1's visibility is reported. Once load-more has advanced pageIndex, becoming
        // visible reports nothing.
        if (isVisibleToUser && pageIndex == 1) {
            // Waits 500 ms on a Handler bound to the calling thread's looper, then reads whichever
            // rows the list shows at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    List<String> exposurelist = HomeMobReportUtils.getSearchVideoViewExposure(mUserAddressListRv);
                    if (exposurelist != null && exposurelist.size() > 0) {

                        String id = exposurelist.get(0);
                        String posid = exposurelist.get(1);
                        String videoId = exposurelist.get(2);
                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_VIDEO_PAGE_EXPOSURE, id, posid, videoId);

                    }
                }
            }, 500);
        }


    }

    @Override
    public void shareOnClick(int position) {
        // channeltablist mirrors the adapter, so the adapter position indexes it directly. A
        // position past its end does nothing.
        if (channeltablist != null && position < channeltablist.size()) {
            SearchVideoInfo.DataBean.VideoBean bean = channeltablist.get(position);
            if (bean != null) {
                String title = bean.getTitle();
                // The share fields default to empty strings when the item has no share content or
                // no publisher.
                String description = "";
                String url = "";
                String cover = "";
                SearchVideoInfo.DataBean.VideoBean.ShareContentBean con = bean.getShareContent();
                if (con != null) {
                    description = con.getDescription();
                    url = con.getUrl();
                    cover = con.getCover();
                }
                SearchVideoInfo.DataBean.VideoBean.PublishUserBean userBean = bean.getPublishUser();
                String userId = "";
                if (userBean != null) {
                    userId = userBean.getId();
                }
                HomeShareReslut resluts = new HomeShareReslut(2, title, description, url, cover, userId, bean.getVideoId(), null, null, null);
                // Only a SearchResultActivity host shows the share dialog; in any other host the
                // tap has no effect.
                if (mActivity != null && mActivity instanceof SearchResultActivity) {
                    ((SearchResultActivity) mActivity).showShareDilog(resluts);
                }

            }
        }
    }

    /**
     * 搜索结果更新
     *
     * @param word
     */
    public void updateSearchResult(String word) {
        // An empty or null word leaves the current results and page unchanged.
        if (!TextUtils.isEmpty(word)) {
            this.word = word;
            pageIndex = 1;
            if (mSmoothRefreshLayout != null) {
                // Re-enables load-more in case addMore disabled it after an empty page for the
                // previous word.
                mSmoothRefreshLayout.setDisableLoadMore(false);
            }
            if (channeltablist != null) {
                // Clears the share mirror now. The adapter gets the new list through updateData
                // when requestNetData succeeds.
                channeltablist.clear();

                if (talkSearchAdapter != null) {
                    talkSearchAdapter.notifyDataSetChanged();
                }
            }
            requestNetData();
        }
    }
}

/*
 * Shows one page-by-page list of video search results for a search word, inside a host search
 * activity. The word comes from the host intent, and later from updateSearchResult, which starts a
 * fresh search. requestNetData loads page 1 and replaces the list; the refresh layout's load-more
 * gesture bumps pageIndex and calls addMore, which appends. Both requests capture
 * searchGeneration, so replies to an older search are dropped. Scroll listeners release or pause
 * video players, toggle a back-to-top button, and report which rows were seen once scrolling
 * stops.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.norlavio.cheersmall.ui.search.adapter.VideoSearchTwoAdapter;
import com.norlavio.cheersmall.ui.search.entity.SearchVideoInfo;
import com.norlavio.cheersmall.utils.HomeMobReportUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class VideoSearchListFragment extends BaseFragment implements VideoSearchTwoAdapter.ShareOnClickListener {

    private final String TAG = VideoSearchListFragment.class.getSimpleName();
    @BindView(R.id.search_bottom_img)
    ImageView bottomimg;//搜索结果底部图
    /**
     * Not view-bound like the fields around it; initView looks it up in the root view and assigns
     * it.
     */
    RecyclerView mUserAddressListRv;
    /**
     * 刷新加载控件
     */
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * 列表数据
     */
    private List<SearchVideoInfo.DataBean.VideoBean> channeltablist;
    /**
     * 分页参数
     */
    private int pageIndex = 1;
    /**
     * Current search word, sent with every page request and shown in the no-result text and
     * exposure reports; set from the "searchWord" intent extra or by updateSearchResult.
     */
    private String word;
    /**
     * Bumped by updateSearchResult; each request remembers the value it started with and ignores
     * its reply if the value has changed since, so a slow answer for an old word cannot overwrite
     * the new results.
     */
    private int searchGeneration;
    /**
     * 回到顶部view
     */
    @BindView(R.id.id_top_rl)
    RelativeLayout id_top_rl;
    @BindView(R.id.comprehensive_no_result_ll)
    LinearLayout comprehensive_no_result_ll;
    @BindView(R.id.no_result_text_id)
    TextView no_result_text_id;

    private LinearLayoutManager layoutManager;
    private VideoSearchTwoAdapter notifyAdapter;

    @Override
    public void initdata() {

    }

    @Override
    public void initBefore() {
        // The list is created here so that shareOnClick and the response handlers can use it
        // before any data arrives.
        channeltablist = new ArrayList<>();
        // Falls through with word left null when the fragment has no activity or the activity has
        // no intent.
        Activity mActivity = this.mActivity;
        if (mActivity != null && mActivity.getIntent() != null) {
            word = this.mActivity.getIntent().getStringExtra("searchWord");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_layout;
    }

    @Override
    protected void initListener() {
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                // The page number is raised before the request; addMore lowers it again if the
                // request fails, so a failed page is asked for again on the next attempt.
                pageIndex++;
                addMore();
            }

            @Override
            public void onRefreshing() {

            }
        });
        //关闭播放
        mUserAddressListRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Releases playback only when the row leaving the screen holds the player of the URL
            // now playing, and only if that player is not in full-screen mode, so a full-screen
            // video keeps going when its row scrolls off.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //消失
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd jzvd1 = JzvdMgr.getCurrentJzvd();
                    if (jzvd1 != null && jzvd1.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        mUserAddressListRv.addOnScrollListener(new HomeTabRecyclerOnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //处理滑动还是暂停视频
                HomeVideoScrollUtils.homeVideoScroll(getActivity(), recyclerView);
            }

            // Runs when scrolling comes to rest; the report helper's list is read by index, with
            // the search word prefixed to entry 0 before reporting.
            @Override
            public void ononScrollSateidle(RecyclerView recyclerView) {
                //滑动停止曝光
                List<String> list = HomeMobReportUtils.getSearchVideoViewExposure(recyclerView);
                if (list != null && list.size() > 0) {

                    String strSearch = word + "-" + list.get(0);
                    String strType = list.get(1);
                    String strUrl = list.get(2);
                    String videoID = list.get(3);

                    Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_VIDEO_LIST_EXPOSURE,
                            strSearch, strType, strUrl, "", videoID);
                }
            }

            @Override
            public void onViewUpslide(RecyclerView view) {
            }

            @Override
            public void onViewDownslide(RecyclerView view) {
            }
        });
    }

    @Override
    public void initView() {
        // Swaps the state view's empty layout for the search-specific one before any data is
        // loaded.
        mStateView.setEmptyResource(R.layout.search_empty);
        mUserAddressListRv = rootView.findViewById(R.id.search_list_content_rv);
        // Pull-to-refresh is off and only load-more is on, so onRefreshing is never the path for
        // new data; a new search comes through updateSearchResult.
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mUserAddressListRv.setHasFixedSize(true);
        mSmoothRefreshLayout.setEnableKeepRefreshView(true);
        mSmoothRefreshLayout.setScrollTargetView(mUserAddressListRv);
        mSmoothRefreshLayout.setEnableOverScroll(false);

        // Tapping back-to-top scrolls to row 0 and hides the button at once, instead of waiting
        // for the scroll listener to hide it.
        id_top_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUserAddressListRv.smoothScrollToPosition(0);
                id_top_rl.setVisibility(View.GONE);
            }
        });
        // This single legacy listener runs alongside the ones added with addOnScrollListener in
        // initListener, so both the video handling and this button logic see every scroll.
        mUserAddressListRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                if (layoutManager1 instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager1;
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The button appears once the ninth row or later is the first visible one:
                    // first visible position 7 hides it, position 8 shows it.
                    if (findFirstVisibleItemPosition >= 8) {
                        id_top_rl.setVisibility(View.VISIBLE);

                    } else {
                        id_top_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void loadData() {

        // The adapter must exist before the first reply, because the success handler pushes data
        // into it; the loading view is shown until a reply arrives.
        initAdapter();
        mStateView.showLoading();
        requestNetData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断当前第一次上报曝光
        if (isVisibleToUser && pageIndex == 1) {
            // Waits 500 ms and then reads whichever rows are on screen at that moment; unlike the
            // idle report, entry 0 is sent without the search word.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<String> list = HomeMobReportUtils.getSearchVideoViewExposure(mUserAddressListRv);

                    if (list != null && list.size() > 0) {
                        //上报曝光
                        String strSearch = list.get(0);
                        String strType = list.get(1);
                        String strUrl = list.get(2);
                        String videoID = list.get(3);

                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_VIDEO_PAGE_EXPOSURE,
                                strSearch, strType, strUrl, "", videoID);

                    }

                }
            }, 500);
        }
    }

    @Override
    public void shareOnClick(int pos) {
        // The position comes from the adapter and is checked against this fragment's copy of the
        // rows, which mirrors what was given to the adapter.
        if (channeltablist != null
                && pos < channeltablist.size()) {
            SearchVideoInfo.DataBean.VideoBean dataBean = channeltablist.get(pos);
            if (dataBean != null) {
                String shareTitle = dataBean.getTitle();
                SearchVideoInfo.DataBean.VideoBean.ShareContentBean shareContent = dataBean.getShareContent();
                // Missing share content or publisher leaves the matching fields as empty strings,
                // so the share object is still built.
                String shareDes = "", shareUrl = "", shareIcon = "";
                if (shareContent != null) {
                    shareDes = shareContent.getDescription();
                    shareUrl = shareContent.getUrl();
                    shareIcon = shareContent.getCover();
                }
                SearchVideoInfo.DataBean.VideoBean.PublishUserBean publishUser = dataBean.getPublishUser();
                String sharedId = "";
                if (publishUser != null) {
                    sharedId = publishUser.getId();
                }
                HomeShareReslut shareReslut = new HomeShareReslut(
                        2,
                        shareTitle,
                        shareDes,
                        shareUrl,
                        shareIcon,
                        sharedId,
                        dataBean.getVideoId(),
                        null,
                        null,
                        null
                );
                // The share dialog belongs to the host activity; under any other host the tap does
                // nothing.
                if (mActivity != null && mActivity instanceof SearchResultActivity) {
                    ((SearchResultActivity) mActivity).showShareDilog(shareReslut);
                }
            }
        }
    }

    private void initAdapter() {
        layoutManager =
                new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // Starts with an empty list; rows reach the adapter only through updateData and appendData
        // in the response handlers.
        notifyAdapter = new VideoSearchTwoAdapter(mActivity, new ArrayList<SearchVideoInfo.DataBean.VideoBean>(), layoutManager);
        notifyAdapter.setShareOnClickListener(this);
        mUserAddressListRv.setAdapter(notifyAdapter);
        mUserAddressListRv.setLayoutManager(layoutManager);
        // With no item animator, the full-list notify calls redraw rows without change animations.
        mUserAddressListRv.setItemAnimator(null);


    }

    /**
     * 请求网络
     */
    private void requestNetData() {
        // Captured here and compared in both callbacks; see searchGeneration.
        final int generation = searchGeneration;
        ParamsApi.getVideoSearchTwo(word, String.valueOf(pageIndex)).execute(new ResponseCallback<SearchVideoInfo>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                if (generation != searchGeneration) return;
                if (mStateView != null) {
                    // No connection shows the retry view, otherwise the server-error view plus a
                    // toast; either button re-runs this method with the same word and page.
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                            @Override
                            public void onRetryClick() {
                                requestNetData();
                            }
                        });
                    } else {
                        //服务器异常
                        mStateView.showServerError();
                        mStateView.setOnServerErrorClickListener(new StateView.OnServerErrorClickListener() {
                            @Override
                            public void onServerErrorClick() {
                                requestNetData();
                            }
                        });
                        ToastUtils.showToast(mUserAddressListRv, "服务器异常，稍后重试!");

                    }
                }
            }

            @Override
            public void onRequestSuccess(SearchVideoInfo result, String json) {
                LogUtil2.logWarn("数据==" + json.toString());
                if (generation != searchGeneration) return;

                // A reply with an empty or missing list still counts as success: the content view
                // is shown, and then the no-result block replaces the list.
                mStateView.showContent();
                mSmoothRefreshLayout.refreshComplete();
                if (result != null && result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                    mSmoothRefreshLayout.setVisibility(View.VISIBLE);
                    comprehensive_no_result_ll.setVisibility(View.GONE);
                    if (notifyAdapter == null) {
                        initAdapter();
                    }
                    notifyAdapter.updateData(result.getData().getList());
                    // Replaces rather than appends, keeping this copy in step with the rows just
                    // given to updateData so share positions match.
                    channeltablist.clear();
                    channeltablist.addAll(result.getData().getList());
                    // The bottom image is shown only when the page has one or two results, e.g.
                    // size 2 shows it, size 3 hides it.
                    if (result.getData().getList().size() > 0 && result.getData().getList().size() < 3) {
                        bottomimg.setVisibility(View.VISIBLE);
                    } else {
                        bottomimg.setVisibility(View.GONE);
                    }
                    // The adapter is given the current word along with the rows.
                    notifyAdapter.SetWord(word);
                    if (notifyAdapter != null) {
                        notifyAdapter.notifyDataSetChanged();
                    }
                    if (mActivity != null && mActivity instanceof SearchResultActivity) {
                        ((SearchResultActivity) mActivity).updateSearchNumText(2, result.getData().getTotalCount());
                    }

                } else   //处理无数据情况
                {
                    // No results: the whole list area is hidden and the message names the word
                    // searched.
                    mSmoothRefreshLayout.setVisibility(View.GONE);
                    comprehensive_no_result_ll.setVisibility(View.VISIBLE);
                    no_result_text_id.setText("抱歉，未找到“" + word + "”相关内容");


                }
                mSmoothRefreshLayout.refreshComplete();

            }
        });
    }

    /**
     * 添加加载更多
     */
    private void addMore() {
        // Same stale-reply check as requestNetData, so a page appended after a new search started
        // is thrown away.
        final int generation = searchGeneration;
        ParamsApi.getVideoSearchTwo(word, String.valueOf(pageIndex)).execute(new ResponseCallback<SearchVideoInfo>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                if (generation != searchGeneration) return;
                // Undoes the increment made before this request, so the page number again points
                // at the last page that loaded.
                pageIndex--;
                mSmoothRefreshLayout.refreshComplete();
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    mStateView.showRetry();
                    ToastUtils.showToast(mUserAddressListRv, "服务器异常，稍后重试!");
                }
                // Replaces any retry action set earlier; this one re-raises the page and retries
                // the append, not the first-page load.
                mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                    @Override
                    public void onRetryClick() {
                        pageIndex++;
                        addMore();
                    }
                });

            }

            @Override
            public void onRequestSuccess(SearchVideoInfo result, String json) {
                if (generation != searchGeneration) return;

                mStateView.showContent();
                if (result != null && result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                    // Appends to both the adapter and this fragment's copy so share positions keep
                    // matching the rows on screen.
                    notifyAdapter.appendData(result.getData().getList());
                    channeltablist.addAll(result.getData().getList());
                    if (result.getData().getList().size() > 0 && result.getData().getList().size() < 3) {
                        bottomimg.setVisibility(View.VISIBLE);
                    } else {
                        bottomimg.setVisibility(View.GONE);
                    }
                    if (notifyAdapter != null) {
                        notifyAdapter.notifyDataSetChanged();
                    }
                    if (mActivity != null && mActivity instanceof SearchResultActivity) {
                        ((SearchResultActivity) mActivity).updateSearchNumText(1, result.getData().getTotalCount());
                    }
                } else {
                    // An empty reply with page 1 shows the empty state; for a later page it only
                    // turns off load-more, meaning the results have run out.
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

    public void updateSearchResult(String word) {
        // An empty or null word is ignored and the current results stay.
        if (!TextUtils.isEmpty(word)) {
            this.word = word;
            pageIndex = 1;
            // Everything is reset before the new request: page 1, a new generation so replies
            // still in flight are dropped, and load-more turned back on after an earlier end of
            // results. The null checks allow calls before views or adapter exist.
            searchGeneration++;
            if (mSmoothRefreshLayout != null) {
                mSmoothRefreshLayout.setDisableLoadMore(false);
            }

            if (channeltablist != null) {
                // Only this fragment's copy is cleared here; the adapter's rows are replaced when
                // the new first page arrives through updateData.
                channeltablist.clear();
                if (notifyAdapter != null) {
                    notifyAdapter.notifyDataSetChanged();
                }

            }
            requestNetData();
        }

    }

}

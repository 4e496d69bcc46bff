/*
 * Loads a paged list of live playback entries for the live type a subclass returns, and shows them
 * in a refreshable RecyclerView. initdata attaches the adapter to the shared mCouponInfos list and
 * fetches page 1. Pull-to-refresh resets pageIndex to 1, and load-more increments it; both then
 * call the same request method. Each response turns playback items into InteractiveData entries
 * whose view type follows the live type. Items are appended, after clearing on page 1, and one end
 * marker is added once pageIndex reaches the server's total page count. The StateView moves
 * between loading, content, empty, retry and server-error states around each request.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.ui.live.adapter.InteractiveContentAdapter;
import com.norlavio.cheersmall.ui.live.bean.InteractiveData;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc：直播互动列表Fragment，按直播类型分页加载
 * <p>
 */
public abstract class BaseInteractiveFragment extends BaseFragment implements StateView.OnRetryClickListener {

    /**
     * The tag takes the runtime subclass's simple name, so the log shows which live type made the
     * request.
     */
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.coupon_content_rv)
    RecyclerView mCouponContentRv;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * The adapter is built over this same list instance, so changes here appear after
     * notifyDataSetChanged.
     */
    protected List<InteractiveData> mCouponInfos = new ArrayList<>();

    protected InteractiveContentAdapter mDeliveryAddressAdapter;

    /**
     * The page number is 1-based and is sent with every request.
     */
    private int pageIndex = 1;
    /**
     * Holds the total page count from the last successful response. It starts at 1 until a
     * response arrives.
     */
    private int sumPageCnt = 1;
    //没有更多
    InteractiveData noMoreData;

    /**
     * Sent to the API as the live type and used to pick each item's view type. The recognised
     * values are "0", "1", "3" and "4", mapped to 16 through 19.
     */
    protected abstract String getLiveType();


    @Override
    public int setContentView() {
        return R.layout.fragment_my_order_content_layout;
    }

    @Override
    public void initBefore() {

    }

    @Override
    protected void initListener() {
        //refreshLayout刷新
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Going back to page 1 makes the response clear the list, so a refresh replaces
                // the items instead of appending to them.
                pageIndex = 1;
                requestInteractiveInfo();
            }

            @Override
            public void onLoadingMore() {
                // The page is incremented before the request. The failure callback decrements it
                // again, so the same page is asked for next time.
                pageIndex++;
                requestInteractiveInfo();
            }
        });
    }

    @Override
    public void initView() {
        mStateView.setEmptyResource(R.layout.my_order_page_empty);
        mSmoothRefreshLayout.setDisableRefresh(false);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        //设置不可过度滚动
        mSmoothRefreshLayout.setEnableOverScroll(false);
        mCouponContentRv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override
    public void initdata() {
        // The adapter must exist before requestInteractiveInfo runs, because that method calls
        // setRefresh on it right away.
        mDeliveryAddressAdapter = new InteractiveContentAdapter(mActivity, mCouponInfos);
        mCouponContentRv.setAdapter(mDeliveryAddressAdapter);
        requestInteractiveInfo();
    }

    /**
     * 请求互动列表信息
     */
    private void requestInteractiveInfo() {
        // Only page 1 shows the full loading state. It also re-enables load-more, which the last
        // page disables.
        if (pageIndex == 1) {
            mStateView.showLoading();
            //第一页时重新启用加载更多
            mSmoothRefreshLayout.setDisableLoadMore(false);
        }
        // Marks the adapter as refreshing while the request runs. Both callbacks set it back to
        // false.
        mDeliveryAddressAdapter.setRefresh(true);
        LogUtil2.logInfoWithTag(TAG, "请求互动娱乐：" + pageIndex + "总页数：" + sumPageCnt);
        // The page number goes over as a decimal string, so page 2 is sent as "2".
        ParamsApi.getLivePlayBack(getLiveType(), pageIndex + "").execute(new ResponseCallback<ChannelTabResult>() {

            @Override
            public void onRequestFailure(String statusCode, String errMsg) {
                if (mSmoothRefreshLayout != null) {
                    mSmoothRefreshLayout.refreshComplete();
                }
                // A failure on page 1 replaces the whole screen: retry when offline, server error
                // otherwise. A failure on a later page only rolls the page counter back.
                if (pageIndex == 1) {
                    //网络是否连接
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                    } else {
                        mStateView.showServerError();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                } else {
                    pageIndex--;
                }
                if (mDeliveryAddressAdapter != null) {
                    mDeliveryAddressAdapter.setRefresh(false);
                }
            }

            @Override
            public void onRequestSuccess(ChannelTabResult channelTabResult, String resultStr) {
                LogUtil2.logInfoWithTag(TAG, "请求结果数据：" + resultStr);
                mStateView.showContent();

                // A missing result or data object falls through to the empty screen with its
                // refresh button.
                if (channelTabResult != null && channelTabResult.getData() != null) {
                    ChannelTabResult.Data data = channelTabResult.getData();
                    // The total page count is refreshed on every response, so the end check below
                    // uses the server's latest count.
                    sumPageCnt = data.getTotalPage();
                    List<ChannelTabResult.Data.VideoPlayData> livePlayBackData = data.getLivePlayBackList();

                    // An empty page after page 1 leaves the items already shown in place.
                    if (livePlayBackData != null && livePlayBackData.size() > 0) {
                        if (pageIndex == 1)
                            mCouponInfos.clear();
                        InteractiveData interactiveData = null;
                        for (ChannelTabResult.Data.VideoPlayData videoPlayData : livePlayBackData) {
                            // Each item's view type comes from the live type: "0" gives 16, "1"
                            // gives 17, "3" gives 18 and "4" gives 19.
                            if (TextUtils.equals(getLiveType(), "0")) { //剁手
                                interactiveData = new InteractiveData(16);
                            } else if (TextUtils.equals(getLiveType(), "1")) { //砍价
                                interactiveData = new InteractiveData(17);
                            } else if (TextUtils.equals(getLiveType(), "3")) {
                                interactiveData = new InteractiveData(18);
                            } else if (TextUtils.equals(getLiveType(), "4")) {//猜球
                                interactiveData = new InteractiveData(19);
                            }

                            if (interactiveData != null) {
                                interactiveData.setVideoPlayData(videoPlayData);
                            }
                            mCouponInfos.add(interactiveData);
                        }
                    }
                    // Example: with a total of 3 pages, loading page 3 adds the end marker and
                    // turns load-more off. The marker is one reused instance, so the contains
                    // check keeps it from being added twice.
                    if (pageIndex >= sumPageCnt) {
                        if (noMoreData == null)
                            noMoreData = new InteractiveData(20);
                        if (!mCouponInfos.contains(noMoreData))
                            mCouponInfos.add(noMoreData);
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    }
                } else {
                    //空界面
                    mStateView.showEmpty();
                    // 空界面数据
                    mStateView.setEmptyTv("暂无数据");
                    // 显示空占位布局的button
                    mStateView.setEmptyBuVisible(View.VISIBLE);
                    // 空界面按钮文字
                    mStateView.setEmptyBu("列表为空,点击刷新");
                    ((RelativeLayout) mStateView.getEmptyBu()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button retries with the current pageIndex.
                            mStateView.showLoading();
                            requestInteractiveInfo();
                        }
                    });
                }
                if (mSmoothRefreshLayout != null) {
                    mSmoothRefreshLayout.refreshComplete();
                }
                // This also runs on the empty branch, where sumPageCnt keeps its old value. For
                // example, with the initial 1 and page 1, load-more is disabled.
                if (pageIndex >= sumPageCnt) {
                    mSmoothRefreshLayout.setDisableLoadMore(true);
                }
                if (mDeliveryAddressAdapter != null) {
                    mDeliveryAddressAdapter.setRefresh(false);
                    // The whole list is redrawn, because the response may have cleared it as well
                    // as appended to it.
                    mDeliveryAddressAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Registers the retry handler. onRetryClick requests the current pageIndex again without
        // resetting it.
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void onRetryClick() {
        requestInteractiveInfo();
    }
}

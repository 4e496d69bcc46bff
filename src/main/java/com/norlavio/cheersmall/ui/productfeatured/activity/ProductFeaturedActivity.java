/*
 * Shows a vertical, one-item-per-screen feed of product videos and plays the video in whichever
 * item the snap helper settles on. initGetData requests a page of videos, then either replaces or
 * appends the adapter data and switches the loading and error layouts. Loading more at the bottom
 * of the refresh layout requests the next page. The scroll listener, the adapter callbacks and the
 * lifecycle methods start, pause or release playback, and starting is gated by isResume. A
 * self-reposting handler counts seconds into pageStayTime, which goes into each play report the
 * adapter triggers and is then reset.
 */
package com.norlavio.cheersmall.ui.productfeatured.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.productfeatured.adapter.ProductFeaturedActivityRecyclerAdapter;
import com.norlavio.cheersmall.ui.productfeatured.entity.ProductFeaturedResult;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ThtBigDecimal;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.CustomMediaPlayer.JZMediaIjkplayer;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductFeaturedActivity extends BaseActivity {
    @BindView(R.id.activity_product_featured_layout)
    FrameLayout mLayout;
    @BindView(R.id.activity_product_featured_refreshlayout)
    SmoothRefreshLayout mRefreshLayout;
    @BindView(R.id.activity_product_featured_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_product_featured_load)
    FrameLayout mLoadLayout;
    @BindView(R.id.activity_product_featured_load_img)
    ImageView mLoadImg;
    @BindView(R.id.activity_product_featured_load_error_layout)
    LinearLayout mLoadErrorLayout;
    @BindView(R.id.activity_product_featured_loading_layout)
    LinearLayout mLoadingLayout;
    private ProductFeaturedActivityRecyclerAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    /**
     * Tag index of the item the scroll listener last started, so that settling again on the same
     * item does not restart it.
     */
    private int position = 0;
    /**
     * Page number sent with each request; 1 is the first page, and a failed load-more steps it
     * back by one.
     */
    private int pageIndex = 1;
    /**
     * Source of the visit, read from the deep-link query or the intent extra "from" and sent with
     * every play report.
     */
    private String fromLocation = "";
    /**
     * Set true in onResume and false in onPause; every path that starts a video checks it first.
     */
    private boolean isResume = true; // 视频播放是否在前台
    private final int WEIGHT_PAGESTAY_INT = 10018;
    /**
     * Count of one-second handler ticks; it is reset in onPause, in startVideo and after each play
     * report.
     */
    private int pageStayTime = 0;
    /**
     * Each WEIGHT_PAGESTAY_INT message adds one tick and schedules the next a second later.
     * Callers always call removeCallbacksAndMessages before sending a fresh message, so only one
     * chain of ticks runs at a time.
     */
    private final Handler pagestayhandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == WEIGHT_PAGESTAY_INT) {
                //在页面中
                pageStayTime++;
                // The chain only stops when pending messages are removed, which happens in
                // onPause, onDestroy and before each restart.
                pagestayhandler.sendEmptyMessageDelayed(WEIGHT_PAGESTAY_INT, 1000);
            }
        }
    };

    @Override
    public void setView() {
        setContentView(R.layout.activity_product_featured);
    }

    @Override
    public void initView() {
        // Stops the base class from colouring the status bar so that the translucent black bar set
        // here stays.
        isEnableBaseStatusBarColor = false;
        Eyes.translucentStatusBar(this, false);
        Eyes.setStatusBarColor(this, getResources().getColor(R.color.black_color));
        // A launch by URI carries the source as a query parameter; an in-app launch carries it as
        // an extra.
        if (getIntent().getData() != null) {
            fromLocation = getIntent().getData().getQueryParameter("from");
        } else {
            fromLocation = getIntent().getStringExtra("from");
        }
        // Pull-to-refresh is off. Only load-more at the bottom is used, and it stays off while the
        // items do not fill the screen.
        mRefreshLayout.setDisableRefresh(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        mRefreshLayout.setEnableOverScroll(false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new ProductFeaturedActivityRecyclerAdapter(this, new ArrayList<>());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // The pager snap makes every fling stop on exactly one item, which lets findSnapView
        // identify the current video later.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        // Releases any player still active and installs the ijkplayer media interface before the
        // first page is requested.
        Jzvd.releaseAllVideos();
        Jzvd.setMediaInterface(new JZMediaIjkplayer());
        initGetData(true);
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
            }

            @Override
            public void onLoadingMore() {
                // Reaching the bottom requests the next page, which the success callback appends.
                initGetData(false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only acts once scrolling has stopped and the snap has settled; any exception
                // here, including no snapped view, is logged and ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        View view = snapHelper.findSnapView(layoutManager);
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                        if (holder instanceof ProductFeaturedActivityRecyclerAdapter.ProductFeaturedViewHolder) {
                            // The player's tag holds the item index. A new index releases all
                            // videos and records the new position. The same index returns early,
                            // leaving playback and the tick chain as they are. A null tag skips
                            // this check and starts the video anyway.
                            if (((ProductFeaturedActivityRecyclerAdapter.ProductFeaturedViewHolder) holder).videoplayer.getTag() != null) {
                                int index = (Integer) ((ProductFeaturedActivityRecyclerAdapter.ProductFeaturedViewHolder) holder).videoplayer.getTag();
                                if (position!=index){
                                    position = (int) ((ProductFeaturedActivityRecyclerAdapter.ProductFeaturedViewHolder) holder).videoplayer.getTag();
                                    Jzvd.releaseAllVideos();
                                    mAdapter.setVideodetailClickEvent(true);
                                }else{
                                    return;
                                }
                            }
                            // Saved playback progress is cleared before the new item starts.
                            JZUtils.clearSavedProgress(ProductFeaturedActivity.this, null);
                            mAdapter.setClickVidePlayProgress(true);
                            if (isResume){
                                ((ProductFeaturedActivityRecyclerAdapter.ProductFeaturedViewHolder) holder).videoplayer.startVideo();
                            }
                            // The tick chain restarts here without zeroing pageStayTime, so
                            // seconds carry over until the next report resets them.
                            pagestayhandler.removeCallbacksAndMessages(null);
                            pagestayhandler.sendEmptyMessage(WEIGHT_PAGESTAY_INT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil2.logError(e.toString());
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
        mAdapter.setOnLoadingVisbleListener(new ProductFeaturedActivityRecyclerAdapter.OnLoadingVisbleListener() {
            @Override
            public void onloadingVidble(int index) {
                // An index of 0 shows the full-screen loading GIF without disk caching; any other
                // value hides it.
                if (index == 0) {
                    mLoadLayout.setVisibility(View.VISIBLE);
                    GifTypeRequest<Integer> load = Glide.with(ProductFeaturedActivity.this).load(R.drawable.small_video_gif_loading).asGif();
                    load.diskCacheStrategy(DiskCacheStrategy.NONE);
                    load.into(mLoadImg);
                } else {
                    mLoadLayout.setVisibility(View.GONE);
                }
            }
        });
        mAdapter.setOnFullPlayAutoComplatePositoinListener(new ProductFeaturedActivityRecyclerAdapter.OnFullPlayAutoComplatePositoinListener() {
            @Override
            public void FullPlayAutoComplate() {
                // After a video completes in full play, the snapped video restarts a second later.
                // isResume is checked again inside the runnable because the activity may pause
                // during that delay.
                if (isResume){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isResume) {
                                startVideo();
                            }
                        }
                    }, 1000);
                }
            }
        });
        /**
         * 上报视频时长、播放时长和页面停留时长
         */

        mAdapter.setOnPlayPositoinListener(new ProductFeaturedActivityRecyclerAdapter.OnPlayPositoinListener() {
            @Override
            public void onPosition(String contentid,long duration, long playtime, String method, String traceId, String request_name) {
                try {
                    JSONObject pageDetail = new JSONObject();
                    JSONObject params = new JSONObject();
                    params.put("content_id", contentid);
                    pageDetail.put("video_detail", params);
                    JSONObject pramas = new JSONObject();
                    pramas.put("from", fromLocation);
                    pramas.put("duration", ThtBigDecimal.div(duration,1000.0,0));
                    pramas.put("playtime", ThtBigDecimal.div(playtime,1000.0,0));
                    pramas.put("staytime", pageStayTime);
                    pageDetail.put("play_detail", pramas);
                    Utils.reqesutNewReportAgent(ProductFeaturedActivity.this, MobclickAgentReportConstent.VIDEO_PLAY_DETAIL, pageDetail.toString(), method, traceId, "", request_name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The stay counter resets after every report, even when building the JSON failed.
                pageStayTime = 0;
            }
        });
        mAdapter.setOnSmallVideoAdapterInitStartVideoListener(new ProductFeaturedActivityRecyclerAdapter.OnSmallVideoAdapterInitStartVideoListener() {
            @Override
            public void onAdatperVideoStart() {
                // A start begun by the adapter restarts the single tick chain.
                pagestayhandler.removeCallbacksAndMessages(null);
                pagestayhandler.sendEmptyMessage(WEIGHT_PAGESTAY_INT);
            }
        });
    }

    @OnClick({R.id.activity_product_featured_back, R.id.activity_product_featured_load_error_layout})
    public void onProductFeatured(View v) {
        switch (v.getId()) {
            case R.id.activity_product_featured_back:
                Jzvd.releaseAllVideos();
                finish();
                break;
            case R.id.activity_product_featured_load_error_layout:
                if (NetUtils.isNetworkConnected()) {
                    initGetData(true);
                }
                break;
        }
    }

    /**
     * A refresh resets pageIndex to 1 and load-more increments it before the request, so the
     * callbacks read the page they asked for. On success with a non-empty list, page 1 scrolls to
     * the top and replaces the data, while later pages append. An empty page 1 shows the error
     * layout on a dark background. An empty later page changes nothing and keeps the incremented
     * index.
     */
    private void initGetData(boolean isRefresh) {
        if (mLoadingLayout.getVisibility() != View.VISIBLE) {
            mLoadingLayout.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        ParamsApi.getMallChoiceList(pageIndex).execute(new ResponseCallback<ProductFeaturedResult>() {
            @Override
            public void onRequestSuccess(ProductFeaturedResult response, String json) {
                LogUtil2.logInfo("获取商品推荐视频信息 --- >" + json);
                mLoadingLayout.setVisibility(View.GONE);
                mRefreshLayout.refreshComplete();
                mRefreshLayout.setDisableLoadMore(true);
                mRefreshLayout.setDisableLoadMore(false);
                if (response != null && response.getData() != null && response.getData().getAppVideos() != null && response.getData().getAppVideos().size() > 0) {
                    if (pageIndex == 1) {
                        mRecyclerView.scrollToPosition(0);
                        mAdapter.updateData(response.getData().getAppVideos());
                    } else {
                        mAdapter.appendData(response.getData().getAppVideos());
                    }
                    // A successful load after an error hides the error layout and restores the
                    // black background and status bar.
                    if (mLoadErrorLayout.getVisibility() == View.VISIBLE) {
                        mLoadErrorLayout.setVisibility(View.GONE);
                        mLayout.setBackgroundColor(ContextCompat.getColor(ProductFeaturedActivity.this, R.color.black_color));
                        Eyes.setStatusBarColor(ProductFeaturedActivity.this, ContextCompat.getColor(ProductFeaturedActivity.this, R.color.black_color));
                    }
                } else {
                    if (pageIndex == 1) {
                        mLoadErrorLayout.setVisibility(View.VISIBLE);
                        mLayout.setBackgroundColor(Color.parseColor("#292929"));
                        Eyes.setStatusBarColor(ProductFeaturedActivity.this, Color.parseColor("#292929"));
                    }
                }
            }

            @Override
            public void onRequestFailure(String exception, String message) {
                // The failed page increment is undone so that the next load-more asks for the same
                // page; for example, a failed page 3 sets the index back to 2 and the next
                // load-more requests 3 again. Page 1 stays 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mRefreshLayout.setDisableLoadMore(true);
                mRefreshLayout.refreshComplete();
                mRefreshLayout.setDisableLoadMore(true);
                mRefreshLayout.setDisableLoadMore(false);
                mLoadingLayout.setVisibility(View.GONE);
                // The error layout is shown for failures on any page, but unlike the empty-page
                // path the status bar colour is not changed.
                mLoadErrorLayout.setVisibility(View.VISIBLE);
                mLayout.setBackgroundColor(Color.parseColor("#292929"));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the source is read from this launch
        // rather than the first one.
        setIntent(intent);
        if (getIntent().getData() != null) {
            fromLocation = getIntent().getData().getQueryParameter("from");
        } else {
            fromLocation = getIntent().getStringExtra("from");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Coming back to the foreground restarts the snapped video and zeroes the stay counter
        // through startVideo.
        startVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player, stops the tick chain and zeroes the counter so time in the
        // background is not counted.
        Jzvd.goOnPlayOnPause();
        isResume = false;
        pageStayTime = 0;
        pagestayhandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        pagestayhandler.removeCallbacksAndMessages(null);
    }

    //开始播放当前吸附位置的小视频
    private void startVideo() {
        if (mRecyclerView == null || snapHelper == null || layoutManager == null) {
            return;
        }
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(view);
        if (holder instanceof ProductFeaturedActivityRecyclerAdapter.ProductFeaturedViewHolder) {
            mAdapter.setClickVidePlayProgress(true);
            ((ProductFeaturedActivityRecyclerAdapter.ProductFeaturedViewHolder) holder).videoplayer.startVideo();
        }
        pageStayTime = 0;
        pagestayhandler.removeCallbacksAndMessages(null);
        pagestayhandler.sendEmptyMessage(WEIGHT_PAGESTAY_INT);
    }
}

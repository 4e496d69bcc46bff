/*
 * Presents a full-width popup of videos related to one video id, loaded page by page from
 * ParamsApi into a RecyclerView inside a SmoothRefreshLayout. The constructor wires the views and
 * starts the first request for page 1. Load-more then fetches later pages through getMoreVideo,
 * which uses isEnable and pageNumber to allow one request at a time and to stop after an empty
 * page. Tapping the close area dismisses the popup, and tapping the network error area reruns the
 * first-page load.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.VideoPopWindowRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailVideoResult;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;

/**
 * 相关视频
 */
public class RelatedVideoPopWindow extends PopupWindow implements View.OnClickListener {

    private View mLayout;
    private final RelativeLayout id_related_video_close_rl;
    private final SmoothRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final VideoPopWindowRecyclerAdapter mAdapter;
    private final RelativeLayout id_net_error_rl;
    private final RelativeLayout id_loading;
    private String video_id;
    private Context context;
    /**
     * Gate for load-more: false while a page request is running and after an empty page has been
     * returned.
     */
    private boolean isEnable = true;
    /**
     * Last page number requested for load-more; the first load always uses page 1, so the first
     * load-more asks for page 2.
     */
    private int pageNumber = 1;
    private Button id_bu_guanz;

    public RelatedVideoPopWindow(Context context, String video_id) {
        mLayout = View.inflate(context, R.layout.related_video_pop, null);
        this.setContentView(mLayout);
        this.context=context;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        //2.设置PopupWindow高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //3.设置PopupWindow不获取焦点
        this.setFocusable(false);

        // A background drawable is set so that touches outside the popup can dismiss it, which
        // PopupWindow needs on older platform levels.
        this.setBackgroundDrawable(new BitmapDrawable());

        this.setOutsideTouchable(true);

        this.video_id = video_id;
        this.id_bu_guanz = id_bu_guanz;
        id_related_video_close_rl = (RelativeLayout) mLayout.findViewById(R.id.id_related_video_close_rl);

        mRefreshLayout = (SmoothRefreshLayout) mLayout.findViewById(R.id.smoothrefreshlayout_video_srl);
        mRecyclerView = (RecyclerView) mLayout.findViewById(R.id.related_video_recycler_view);
        id_net_error_rl = (RelativeLayout) mLayout.findViewById(R.id.id_net_error_rl);
        id_loading = (RelativeLayout) mLayout.findViewById(R.id.id_loading);

        id_related_video_close_rl.setOnClickListener(this);
        id_net_error_rl.setOnClickListener(this);

        mRefreshLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new VideoPopWindowRecyclerAdapter(context, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER); // 防止滚动两端出现阴影,去除滚动的波纹效果
        mRecyclerView.setHasFixedSize(true); //固定item的大小
        // Pull-to-refresh is turned off and only load-more at the bottom is used, and load-more
        // stays off while the list does not fill the view.
        mRefreshLayout.setDisableRefresh(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);

        mRefreshLayout.setScrollTargetView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                // Called by the refresh layout when the user pulls up past the end of the list.
                getMoreVideo();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the last vertical scroll delta between callbacks; the onScrolled parameter of
            // the same name hides it, hence the this.dy assignment below.
            int dy=0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { // 滑动停止
                    // The sign of the last delta sets which event is reported when scrolling
                    // stops: positive sends the upslide event, negative the downslide one, and
                    // zero sends nothing.
                    if(dy>0){
                        // 上滑
                        Utils.reqesutReportAgent(context, "videodetail_relateVideo_more_After_expansion_upslide_cont","");

                    }else if(dy<0){
                        // 下滑
                        Utils.reqesutReportAgent(context, "videodetail_relateVideo_more_After_expansion_downslide_cont","");

                    }

                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                this.dy=dy;
            }
        });

        initNetData();
    }

    /**
     * 加載更多的數據
     */
    private void getMoreVideo() {
        // A load-more that arrives while a request is in flight, or after the list ended, is
        // ignored.
        if (isEnable){
            isEnable =false;
            // Incremented before the request and rolled back on failure. After a failed page
            // 2, the next load-more asks for page 2 again.
            pageNumber++;
            ParamsApi.getRelatedVideoOfVideo(video_id, pageNumber)
                    .execute(new ResponseCallback<VideoDetailVideoResult>() {
                        @Override
                        public void onRequestFailure(String code, String msg) {
                            pageNumber--;
                            mRefreshLayout.refreshComplete();
                            isEnable = true;
                        }

                        @Override
                        public void onRequestSuccess(VideoDetailVideoResult videoDetailVideoResult, String msg) {
                            mRefreshLayout.refreshComplete();
                            if (videoDetailVideoResult != null && videoDetailVideoResult.getData() != null && videoDetailVideoResult.getData().getContent() != null && videoDetailVideoResult.getData().getContent().size() > 0) {
                                // Only a non-empty page reopens the gate and appends its items.
                                isEnable = true;
                                mAdapter.addNewData(videoDetailVideoResult.getData().getContent());
                            } else {
                                // An empty or missing page ends paging: the gate stays closed and
                                // load-more is disabled on the layout, so no further pages are
                                // requested.
                                isEnable = false;
                                mRefreshLayout.setDisableLoadMore(true);
                            }
                        }
                    });
        }


    }

    /**
     * 获取相关视频数据
     */
    private void initNetData() {
        // Shows the loading view and hides any earlier error before asking for page 1.
        id_loading.setVisibility(View.VISIBLE);
        id_net_error_rl.setVisibility(View.GONE);
        ParamsApi.getRelatedVideoOfVideo(video_id, 1).execute(new ResponseCallback<VideoDetailVideoResult>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                id_loading.setVisibility(View.GONE);
                // The error view replaces the list only when no network is connected; for other
                // failures only the loading view is hidden.
                if (!NetUtils.isNetworkConnected()) {
                    id_net_error_rl.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRequestSuccess(VideoDetailVideoResult videoDetailVideoResult, String msg) {
                id_loading.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                if (videoDetailVideoResult != null && videoDetailVideoResult.getData() != null && videoDetailVideoResult.getData().getContent() != null && videoDetailVideoResult.getData().getContent().size() > 0) {
                    // The first page goes through updateData, while later pages go through
                    // addNewData; an empty result leaves the adapter untouched.
                    mAdapter.updateData(videoDetailVideoResult.getData().getContent());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_related_video_close_rl:
                this.dismiss();
                break;
            case R.id.id_net_error_rl:
                //重新加載
                initNetData();
                break;
        }
    }

}

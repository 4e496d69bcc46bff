/*
 * Shows a horizontal strip of videos related to the current one. The first page comes from the
 * video detail result passed to setData. Scrolling to the end calls getMoreVideo, which fetches
 * later pages with the id given to setVideoId and appends them. isEnable allows one page request
 * at a time and stops paging after an empty page. The scroll listener also reports left and right
 * swipes as analytics events with the video id.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.VideoListHorizontalRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailVideoResult;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class VideoHorizontalLayout extends AutoLinearLayout {
    private Handler mHandler = new Handler();
    private RecyclerView mRecyclerView;
    private VideoListHorizontalRecyclerAdapter mAdapter;
    private Context context;

    /**
     * Last page requested; page 1 is the list given through setData, so the first scroll-triggered
     * request asks for page 2.
     */
    private int pageNumber = 1;
    private String video_id;
    /**
     * Cleared while a page request runs and left false after an empty page, which ends further
     * loading.
     */
    private boolean isEnable = true;

    public VideoHorizontalLayout(Context context) {
        this(context, null);
    }

    public VideoHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void getMoreVideo() {
        if (isEnable) {
            isEnable = false;
            pageNumber += 1;
            // Uses the id from setVideoId, which must be set before the list is scrolled to its
            // end.
            ParamsApi.getRelatedVideoOfVideo(video_id, pageNumber).execute(new ResponseCallback<VideoDetailVideoResult>() {

                @Override
                public void onRequestSuccess(VideoDetailVideoResult result, String timestamp) {
                    if (result != null && result.getData() != null && result.getData().getContent() != null && result.getData().getContent().size() > 0) {
                        isEnable = true;
                        mAdapter.addNewData(result.getData().getContent());
                    } else {
                        ToastUtils.showToast(mRecyclerView, "没有更多了");
                        // After an empty page, loading stays disabled for the life of this view.
                        isEnable = false;
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String reason) {
                    // On failure the page number is stepped back and loading re-enabled, so the
                    // same page is retried.
                    pageNumber -= 1;
                    isEnable = true;

                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_with_horizontal_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new VideoListHorizontalRecyclerAdapter(context, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                getMoreVideo();
            }

            @Override
            public void onRightlide() {
                Utils.reqesutReportAgent(context, "videodetail_relateVideo_more_Before_unfolding_rightslide_cont", video_id);
            }

            @Override
            public void onLeftslide() {
                Utils.reqesutReportAgent(context, "videodetail_relateVideo_more_Before_unfolding_leftslide_cont", video_id);
            }
        });
    }

    public void setData(VideoDetailResult result) {
        // Replaces the adapter contents with the related videos; a result without related videos
        // leaves the current list unchanged.
        if (result != null && result.getData().getRelatedVideoList() != null && result.getData().getRelatedVideoList().size() > 0) {
            mAdapter.updateData(result.getData().getRelatedVideoList());
        }
    }

    public void setVideoId(String video_id) {
        this.video_id = video_id;
    }
}

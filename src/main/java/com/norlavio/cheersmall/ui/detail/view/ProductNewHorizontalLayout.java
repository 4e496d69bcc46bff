/*
 * Horizontal product strip whose RecyclerView shows a video's related products. The stored
 * transinfo and sceneid strings are handed to the adapter together with each list. The
 * RecyclerView and adapter are created in onFinishInflate, so setData depends on inflation having
 * completed. setVideoId should precede setData, because the extra strings are read only when
 * setData passes the list on.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.ProductListHorizontalNewRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailPrudcutResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class ProductNewHorizontalLayout extends AutoLinearLayout {
    
    private RecyclerView mRecyclerView;
    private ProductListHorizontalNewRecyclerAdapter mAdapter;
    private Handler mHandler = new Handler();
    private Context context;
    private int pageNumber = 1;
    private boolean isEnable = true;
    private String video_id;
    /**
     * Empty until setVideoId stores the caller's values; setData forwards whatever is held at that
     * moment.
     */
    private String transinfo="";
    private String sceneid="";

    public ProductNewHorizontalLayout(Context context) {
        this(context, null);
    }

    public ProductNewHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductNewHorizontalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Requests the next page of related products for the stored video id. The enable flag blocks
     * overlapping requests and, after an empty page, any later ones.
     */
    private void getMoreProduct() {
        if (isEnable) {
            isEnable = false;
            pageNumber++;
            ParamsApi.getRelatedProductOfVideo(video_id, pageNumber).execute(new ResponseCallback<VideoDetailPrudcutResult>() {
                @Override
                public void onRequestFailure(String code, String msg) {
                    // A failed request allows retrying the same page.
                    pageNumber--;
                    isEnable = true;
                }

                @Override
                public void onRequestSuccess(VideoDetailPrudcutResult data, String msg) {
                    // A null or empty page ends paging: a toast is shown and the flag stays
                    // cleared.
                    if (data != null && data.getData().getContent() != null && data.getData().getContent().size() > 0) {
                        isEnable = true;
                        mAdapter.addNewData(data.getData().getContent());
                    } else {
                        ToastUtils.showToast(mRecyclerView, "没有更多了");
                        isEnable = false;
                    }
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child view is only findable after inflation finishes, which is why setup lives here.
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_with_horizontal_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ProductListHorizontalNewRecyclerAdapter(context, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setVideoId(String videoId,String transinfo,String sceneid){
		video_id = videoId;
        this.transinfo = transinfo ;
        this.sceneid = sceneid ;
    }
    
    public void setData(VideoDetailResult videoDetailResult) {
        // Returns early on an absent or empty list, keeping the adapter's current items.
        if (videoDetailResult == null || videoDetailResult.getData().getRelatedProductList() == null || videoDetailResult.getData().getRelatedProductList().size() == 0) {
            return;
        }
        mAdapter.updateData(videoDetailResult.getData().getRelatedProductList(),transinfo,sceneid);
    }
}

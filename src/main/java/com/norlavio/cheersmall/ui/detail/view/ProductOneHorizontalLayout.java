/*
 * A horizontally scrolling product strip built from XML: onFinishInflate binds the RecyclerView
 * and attaches an empty adapter, so setData and getMoreProduct only work after inflation.
 * setVideoId stores the video id and two tracking strings. setData then pushes a video's
 * related-product list into the adapter together with those strings, so setVideoId should come
 * first. getMoreProduct asks for the next page for the stored video id and appends it, with
 * isEnable letting only one request run at a time.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.ProductListHorizontalOneRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailPrudcutResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

/**
 * 搭配购横滑
 */

public class ProductOneHorizontalLayout extends AutoLinearLayout {

    private Context context;



    /**
     * 商品专区
     */

    private RecyclerView mRecyclerView;
    /**
     * Created in onFinishInflate with an empty list and stays null before that.
     */
    private ProductListHorizontalOneRecyclerAdapter mAdapter;
    private Handler mHandler=new Handler();
    /**
     * Last page loaded; it starts at 1, so the first getMoreProduct call requests page 2.
     */
    private int pageNumber = 1;
    private String video_id;
    /**
     * False while a page request is in flight. It stays false after an empty page, so no further
     * pages are requested once the list runs out.
     */
    private boolean isEnable=true;
    /**
     * These stay empty strings until setVideoId runs, and setData passes whatever they hold at the
     * time of the call.
     */
    private String transinfo="";
    private String sceneid="";

    public ProductOneHorizontalLayout(Context context) {
        this(context, null);
    }

    public ProductOneHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * The context is kept because the layout manager and the adapter are built from it in
     * onFinishInflate.
     */
    public ProductOneHorizontalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

          /** 商品专区 */
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_with_horizontal_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // A horizontal LinearLayoutManager makes the list scroll sideways instead of down.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ProductListHorizontalOneRecyclerAdapter(context, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);


    }

    //更多商品
    private void getMoreProduct() {
        if(isEnable){
            isEnable=false;
            // The counter is raised before the request so the call asks for the next page.
            pageNumber++;
            ParamsApi.getRelatedProductOfVideo(video_id,pageNumber).execute(new ResponseCallback<VideoDetailPrudcutResult>() {
                @Override
                public void onRequestFailure(String errorCode, String msg) {
                    // Rolling back lets a retry ask for the same page. For example, page 2 is
                    // requested and fails, pageNumber returns to 1, and the next call asks for
                    // page 2 again.
                    pageNumber--;
                    isEnable=true;
                }

                @Override
                public void onRequestSuccess(VideoDetailPrudcutResult result, String msg) {
                    // A null result or empty content counts as the end of the list. It shows a
                    // toast and leaves isEnable false, so later calls do nothing.
                    if(result!=null&&result.getData().getContent()!=null&&result.getData().getContent().size()>0){
                        isEnable=true;
                        mAdapter.addNewData(result.getData().getContent());
                    }else{
                        ToastUtils.showToast(mRecyclerView,"没有更多了");
                        isEnable=false;
                    }
                }
            });

        }
    }

    /**
     * Replaces the adapter's items only when the related-product list is non-empty; a null result
     * or empty list leaves the items already shown.
     */
    public void setData(VideoDetailResult result) {

        /**商品专区*/

        if (result != null && result.getData().getRelatedProductList() != null && result.getData().getRelatedProductList().size() > 0) {
            mAdapter.updateData(result.getData().getRelatedProductList(),transinfo,sceneid);
        }
    }

    public void setVideoId(String videoId, String tranceinfo, String sceneid) {
        video_id=videoId;
        this.transinfo=tranceinfo;
        this.sceneid=sceneid;

    }
}

/*
 * Shows a video's related products as a vertical list that slides in and out against a small
 * image. After inflation it sets up a RecyclerView inside a SmoothRefreshLayout, with
 * pull-to-refresh off and load-more on. It then loads page 1 for the video id stored under
 * "video_detail_id" in AppFlagStore. Each load-more fetches the next page for the stored id and
 * appends it; isEnable lets only one such request run and stops loading once a page comes back
 * empty. Tapping the image or the list area swaps the two with a 500 ms slide.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.adapter.ProductListVertcalRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailPrudcutResult;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * 视频详情界面的推荐商品公用布局
 */
public class VideoDetailVerticalProductRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {
    private Context context;
    private ImageView id_vertical_product_im;
    private LinearLayout id_vertical_product_ll;

    private RelativeLayout id_vertical_product_rl_recycler;

    private RecyclerView mRecyclerView;
    private ProductListVertcalRecyclerAdapter mAdapter;
    private SmoothRefreshLayout mRefreshLayout;

    /**
     * Last page requested, stepped back when a request fails; page 1 is loaded by initVerticalProduct.
     */
    private int pageNumber = 1;
    /**
     * Cleared while a load-more request runs, and left false after an empty page so no further
     * pages are requested.
     */
    private boolean isEnable = true;

    public VideoDetailVerticalProductRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailVerticalProductRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailVerticalProductRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The id is read again on every call, so a changed stored id applies to later pages.
     */
    private void getMoreProduct() {
        String videoId = AppFlagStore.getInstance().getString("video_detail_id");
        if (isEnable) {
            isEnable = false;
            // The page number is raised before the request, so the first load-more asks for page
            // 2.
            pageNumber += 1;
            ParamsApi.getRelatedProductOfVideo(videoId, pageNumber).execute(new ResponseCallback<VideoDetailPrudcutResult>() {

                @Override
                public void onRequestSuccess(VideoDetailPrudcutResult result, String timestamp) {
                    mRefreshLayout.refreshComplete();
                    if (result != null && result.getData().getContent() != null && result.getData().getContent().size() > 0) {
                        isEnable = true;
                        // A non-empty page is appended to the adapter's items and loading stays
                        // enabled.
                        mAdapter.addNewData(result.getData().getContent());
                    } else {
                        // A missing or empty page shows a "no more" toast and turns load-more off
                        // in the refresh layout; nothing in this class turns it back on.
                        ToastUtils.showToast(mRefreshLayout, "没有更多了");
                        isEnable = false;
                        mRefreshLayout.setDisableRefresh(true);
                        mRefreshLayout.setDisableLoadMore(true);
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String reason) {
                    // On failure the page number is stepped back, so the next attempt requests the
                    // same page.
                    pageNumber -= 1;
                    isEnable = true;
                    mRefreshLayout.refreshComplete();
                }
            });
        }
    }

    private void initVerticalProduct() {
        String videoId = AppFlagStore.getInstance().getString("video_detail_id");
        // Nothing is requested when no video id is stored, and the list stays empty.
        if (!TextUtils.isEmpty(videoId)) {
            ParamsApi.getRelatedProductOfVideo(videoId, 1).execute(new ResponseCallback<VideoDetailPrudcutResult>() {
                @Override
                public void onRequestSuccess(VideoDetailPrudcutResult result, String timestamp) {
                    mRefreshLayout.refreshComplete();
                    if (result != null && result.getData().getContent() != null && result.getData().getContent().size() > 0) {
                        isEnable = true;
                        // Page 1 replaces the adapter contents instead of appending; an empty page
                        // 1 leaves the list unchanged.
                        mAdapter.updateData(result.getData().getContent());
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String reason) {
                    isEnable = true;
                    mRefreshLayout.refreshComplete();
                }
            });
        }
    }

    /**
     * Works on any two views: viewOne slides back to translationX 0 while viewTwo slides right by
     * its own width plus 10 pixels, both over 500 ms. Visibility changes only in onAnimationEnd,
     * so viewOne becomes visible and viewTwo gone only when the animation finishes.
     */
    public static void startSetAn(final View viewOne, final View viewTwo) {
        ObjectAnimator animHidden = null;
        ObjectAnimator animShow = null;
        animHidden = ObjectAnimator.ofFloat(viewOne, "translationX", 0);
        // The width is read when the animation is built, so a view with width 0 moves only 10
        // pixels.
        animShow = ObjectAnimator.ofFloat(viewTwo, "translationX", viewTwo.getWidth() + 10);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animHidden, animShow);
        animatorSet.setDuration(500);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewOne.setVisibility(VISIBLE);
                viewTwo.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_vertical_product_im:
                // Tapping the image brings in the list, hides the image and reports an analytics
                // event; tapping the list area reverses this without a report.
                startSetAn(id_vertical_product_rl_recycler, id_vertical_product_im);
                Utils.reqesutReportAgent(context, "videodetail_fullscreen_related_products_Button_click", "");
                break;
            case R.id.id_vertical_product_rl_recycler:
                startSetAn(id_vertical_product_im, id_vertical_product_rl_recycler);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        // Child views exist only after inflation; initVerticalProduct runs last because its
        // callbacks use mRefreshLayout and mAdapter.
        super.onFinishInflate();
        id_vertical_product_im = (ImageView) findViewById(R.id.id_vertical_product_im);
        id_vertical_product_rl_recycler = (RelativeLayout) findViewById(R.id.id_vertical_product_rl_recycler);
        id_vertical_product_im.setOnClickListener(this);
        id_vertical_product_rl_recycler.setOnClickListener(this);

        id_vertical_product_ll = (LinearLayout) findViewById(R.id.id_vertical_product_ll);

        //列表相关
        mRefreshLayout = (SmoothRefreshLayout) findViewById(R.id.smoothrefreshlayout_srl_product_horizontal);
        mRecyclerView = (RecyclerView) findViewById(R.id.video_detial_horizontal_product_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductListVertcalRecyclerAdapter(context, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh stays off and onRefreshing is empty; load-more is on, but only once the
        // list fills the view.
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
                getMoreProduct();
            }
        });
        initVerticalProduct();
    }
}

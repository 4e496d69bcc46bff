/*
 * Shows the products related to the current video in a side panel that slides in and out
 * horizontally. After inflation it wraps a vertical RecyclerView in a SmoothRefreshLayout and
 * loads page 1 for the video id stored in AppFlagStore under "video_detail_id". Each time the
 * layout reports load-more, it fetches the next page. pageNumber and isEnable are shared by both
 * loaders: isEnable lets only one next-page request run at a time, and it stays off once an empty
 * page comes back. The image button slides the list panel in and itself out, and tapping the panel
 * slides the panel away.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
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
import com.norlavio.cheersmall.ui.detail.adapter.ProductNewListVertcalRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailPrudcutResult;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * <p>视频详情相关商品列表</p>
 *
 **/

public class VideoDetailNewVerticalProductRelativeLayout extends AutoRelativeLayout  implements View.OnClickListener {
    private SmoothRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ProductNewListVertcalRecyclerAdapter mAdapter;
    /**
     * Last page requested. It starts at 1 because initVerticalProduct fetches page 1, so the first
     * load-more asks for page 2.
     */
    private int pageNumber = 1;
    /**
     * Cleared while a next-page request is pending and after an empty page, so getMoreProduct
     * sends at most one request at a time.
     */
    private boolean isEnable = true; //标识当前是否可刷新
    private ImageView id_vertical_product_im;
    private LinearLayout id_vertical_product_ll;
    private RelativeLayout id_vertical_product_rl_recycler;
    /**
     * Context kept from the constructor for the layout manager, the adapter and the click report.
     */
    private Context context;

    public VideoDetailNewVerticalProductRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailNewVerticalProductRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors chain here. Children are only looked up in onFinishInflate, so
     * mRefreshLayout and mAdapter are null until inflation finishes.
     */
    public VideoDetailNewVerticalProductRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * Fetches the next page and appends it to the list. Example: after page 1, the first load-more
     * raises pageNumber to 2 and requests page 2; if that fails, pageNumber drops back to 1 and
     * the next load-more asks for page 2 again.
     */
    private void getMoreProduct() {
        String videoId = AppFlagStore.getInstance().get("video_detail_id");
        // While a request is pending, or after the last page, the call does nothing.
        if (isEnable) {
            isEnable = false;
            pageNumber++;
            ParamsApi.getRelatedProductOfVideo(videoId, pageNumber).execute(new ResponseCallback<VideoDetailPrudcutResult>() {
                @Override
                public void onRequestFailure(String errorCode, String message) {
                    // Undo the increment so the next load-more requests the same page.
                    pageNumber--;
                    isEnable = true;
                    // Ends the load-more state in both outcomes so the layout can trigger
                    // load-more again.
                    mRefreshLayout.refreshComplete();
                }
                @Override
                public void onRequestSuccess(VideoDetailPrudcutResult baseResult, String msg) {
                    mRefreshLayout.refreshComplete();
                    // A non-empty page re-enables paging and is added after the items already
                    // shown (addNewData, not updateData).
                    if (baseResult != null&&baseResult.getData().getContent()!=null&&baseResult.getData().getContent().size()>0) {
                        isEnable = true;
                        mAdapter.addNewData(baseResult.getData().getContent());
                    } else {
                        ToastUtils.showToast(mRefreshLayout, "没有更多了");
                        isEnable = false;
                        mRefreshLayout.setDisableRefresh(true);
                        mRefreshLayout.setDisableLoadMore(true);
                    }
                }
            });
        }
    }

    /**
     * Loads page 1 and replaces the adapter's contents with it. Without a stored video id, nothing
     * is requested.
     */
    private void initVerticalProduct() {
        String videoId = AppFlagStore.getInstance().get("video_detail_id");
        if(!TextUtils.isEmpty(videoId)){
            ParamsApi.getRelatedProductOfVideo(videoId,1).execute(new ResponseCallback<VideoDetailPrudcutResult>() {
                @Override
                public void onRequestFailure(String errorCode, String message) {
                    // Re-enable paging so a later load-more can still try.
                    isEnable = true;
                    mRefreshLayout.refreshComplete();
                }

                @Override
                public void onRequestSuccess(VideoDetailPrudcutResult videoDetailPrudcutResult, String msg) {
                    mRefreshLayout.refreshComplete();
                    // An empty first page leaves the adapter and isEnable as they were.
                    if (videoDetailPrudcutResult != null&&videoDetailPrudcutResult.getData().getContent()!=null&&videoDetailPrudcutResult.getData().getContent().size()>0) {
                        isEnable = true;
                        mAdapter.updateData(videoDetailPrudcutResult.getData().getContent());
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The button opens the panel: the list slides to translationX 0 while the button
            // slides off to the right, then the click is reported.
            case R.id.id_vertical_product_im:
                startSetAn(id_vertical_product_rl_recycler, id_vertical_product_im);
                Utils.reqesutReportAgent(context, "videodetail_fullscreen_related_products_Button_click","");
                break;
            // Tapping the panel slides it out to the right and hides it.
            case R.id.id_vertical_product_rl_recycler:
                startHide(id_vertical_product_rl_recycler);
                break;
        }
    }

    /**
     * Finds the children, sets up the refresh layout so only pull-up load-more is active
     * (pull-down is off, and load-more is off while the list does not fill the view), then starts
     * the first load. initVerticalProduct must come last because its callbacks use mRefreshLayout
     * and mAdapter.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_vertical_product_im = (ImageView) findViewById(R.id.id_vertical_product_im);
        id_vertical_product_rl_recycler = (RelativeLayout) findViewById(R.id.id_vertical_product_rl_recycler);
        id_vertical_product_im.setOnClickListener(this);
        id_vertical_product_rl_recycler.setOnClickListener(this);
        id_vertical_product_ll = (LinearLayout) findViewById(R.id.id_vertical_product_ll);
        mRefreshLayout = (SmoothRefreshLayout) this.findViewById(R.id.smoothrefreshlayout_srl_product_horizontal);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.video_detial_horizontal_product_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ProductNewListVertcalRecyclerAdapter(context, new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setDisableRefresh(true);
        mRefreshLayout.setEnableKeepRefreshView(true);
        mRefreshLayout.setDisableLoadMore(false);
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
        mRefreshLayout.setScrollTargetView(mRecyclerView);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            // Pull-down refresh is disabled above, so this callback has no work.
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

    /**
     * *************************************************************************
     * *******************给开始添加个横向动画************************************
     * *********************************************************************
     */
    public void startDisPlay(View viewOne) {
        // With no view given, the list panel is used. It slides back to translationX 0 in 100 ms
        // and is only set VISIBLE when the slide ends.
        if (viewOne == null) {
            viewOne = id_vertical_product_rl_recycler;
        }
        ObjectAnimator animatorOne = ObjectAnimator.ofFloat(viewOne, "translationX", 0);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(animatorOne); //设置动画
        animatorSet.setDuration(100);  //设置动画时间
        // A final copy is needed for the listener because viewOne is reassigned above and so
        // cannot be captured directly.
        final View finalViewOne = viewOne;
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finalViewOne.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start(); //启动
    }

    public void startHide(View viewOne) {
        // The target is the view's width plus 10 px, which puts it past its own right edge.
        // Example: a 300 px wide panel animates to translationX 310. Before layout, getWidth() is
        // 0 and the view only moves 10 px.
        ObjectAnimator animatorOne = ObjectAnimator.ofFloat(viewOne, "translationX", viewOne.getWidth() + 10);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(animatorOne); //设置动画
        animatorSet.setDuration(500);  //设置动画时间
        final View finalViewOne = viewOne;
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE after the slide removes the view from layout and touch handling.
                finalViewOne.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start(); //启动
    }

    /**
     * Moves both views in parallel over 500 ms: viewOne back to 0 and viewTwo out by its width
     * plus 10. At the end viewOne becomes VISIBLE and viewTwo GONE. onClick passes the list panel
     * and the button, so the button is swapped for the panel.
     */
    public void startSetAn(View viewOne, View viewTwo) {
        ObjectAnimator animatorOne = ObjectAnimator.ofFloat(viewOne, "translationX", 0);
        ObjectAnimator animatorTwo = ObjectAnimator.ofFloat(viewTwo, "translationX", viewTwo.getWidth() + 10);
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        animatorSet.playTogether(animatorOne, animatorTwo); //设置动画
        animatorSet.setDuration(500);  //设置动画时间
        final View finalViewOne = viewOne;
        final View finalViewTwo = viewTwo;
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finalViewOne.setVisibility(View.VISIBLE);
                finalViewTwo.setVisibility(View.GONE);
            }

            @Override

            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start(); //启动
    }

}

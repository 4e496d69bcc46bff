/*
 * A product card that slides over its parent for a timed period. Open fills the title, price and
 * rounded cover image from a PopupProduct and reports an exposure. It snaps the card off to the
 * left in 100 ms, then after 750 ms makes it visible and clickable and slides it back in over 1000
 * ms. A click opens ProductDetailActivity with the product id and reports the click. A task on
 * mHandler calls Close after the product's duration in seconds, and isOpening makes Open ignore
 * calls until the slide-in ends.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.adapter.ProductListHorizontalTwoRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.PopupProduct;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

/**
 * 搭配购第一推荐商品
 */

public class ProductThreeHorizontalLayout extends AutoLinearLayout {

    private Context context;


    /**
     * 第一推荐商品
     */

    private RecyclerView mRecyclerView;
    /**
     * Built in onFinishInflate; setData writes the related-product list into it.
     */
    private ProductListHorizontalTwoRecyclerAdapter mAdapter;
    /**
     * Holds only the auto-close task, so Open can clear it and restart the countdown for a new
     * product.
     */
    private Handler mHandler = new Handler();
    private int pageNumber = 1;
    private String video_id;



    private TextView id_product_title_tv, id_market_price_tv;
    private ImageView id_im_cover;
    /**
     * True from an accepted Open until the slide-in animation ends; onFinishInflate also resets it
     * to false.
     */
    private boolean isOpening = false;

    public ProductThreeHorizontalLayout(Context context) {
        this(context, null);
    }

    public ProductThreeHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ProductThreeHorizontalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

          /** 商品专区 */

        id_product_title_tv = (TextView) findViewById(R.id.id_product_title_tv);
        id_im_cover = (ImageView) findViewById(R.id.id_im_cover);
        id_market_price_tv = (TextView) findViewById(R.id.id_market_price_tv);
        mAdapter = new ProductListHorizontalTwoRecyclerAdapter(context, new ArrayList<>());

        isOpening = false;

    }


    /**
     * Slides the card out to the left over 600 ms. It does not hide the view or reset isOpening.
     */
    public void Close() {

        RightToLeft(600);

    }


    /**
     * Animates translationX to minus the current width, moving the card fully past its own left
     * edge; the argument is the duration in milliseconds. The width is read when the call is made:
     * a 720 px card goes to -720, and a card not yet laid out (width 0) stays where it is.
     */
    public synchronized void RightToLeft(int distinationWith) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX",
                new float[]{-getWidth()});
        animator.setDuration(distinationWith);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });

        animator.start();


    }


    /**
     * Animates translationX back to 0, the card's own position. The end listener clears isOpening,
     * which is what lets the next Open through.
     */
    public synchronized void LeftToRight(int distinationWith) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX",
                new float[]{0});
        animator.setDuration(distinationWith);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                isOpening = false;

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });

        animator.start();


    }

    /**
     * Updates the adapter only for a non-empty related-product list; otherwise the earlier data
     * stays.
     */
    public void setData(VideoDetailResult result) {

        /**搭配购第一个商品*/
        if (result != null && result.getData().getRelatedProductList() != null && result.getData().getRelatedProductList().size() > 0) {
            mAdapter.updateData(result.getData().getRelatedProductList());

        }
    }

    public void setVideoId(String video_id) {
        this.video_id = video_id;
    }

    //打开
    public void Open(final PopupProduct videoProduct, final String tranceInfo, final String sceneId) {
        // Calls made while an earlier Open is still sliding in are dropped, not queued.
        if (!isOpening) {

            isOpening = true;

            // Removes the auto-close posted by an earlier Open so it cannot close this product
            // early.
            mHandler.removeCallbacksAndMessages(null);

            // The quick 100 ms slide-out puts the card off-screen so the later slide-in starts
            // from the left edge.
            RightToLeft(100);
            // This step uses a fresh Handler rather than mHandler, so the clearing at the start of
            // a later Open does not cancel it. The 750 ms delay is longer than the 100 ms
            // slide-out, so the slide-in starts from the off-screen position.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    setClickable(true);//设置可以点击
                    setEnabled(true);//设置可以点击

                    setVisibility(VISIBLE);
                    //左滑动出来
                    LeftToRight(1000);

                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到商品详情页
                            Intent intent = new Intent(context, ProductDetailActivity.class);
                            // The product id travels to the detail screen under the "productId"
                            // extra.
                            intent.putExtra("productId", videoProduct.getId());
                            context.startActivity(intent);

                            // The click report sends the shop URL, while the exposure report below
                            // sends the product id.
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_CLICK, videoProduct.getShopUrl(), tranceInfo, sceneId, "detailShowThree");

                        }
                    });

                }
            }, 750);


            // Title, price and image are filled at once, while the card is still off-screen or
            // sliding out.
            id_product_title_tv.setText(videoProduct.getTitle());
            System.out.println("title-------------->" + videoProduct.getTitle());
            id_market_price_tv.setText(videoProduct.getPrice());

            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(videoProduct.getImg());//获得图片路径
            imageRequest.crossFade();

            imageRequest.placeholder(R.drawable.default_stand_bg);
            // Rounds the cover corners with a radius of 5.
            imageRequest.transform(new GlideRoundTransform(context, 5));//设置图片切圆角，存在多个时使用，否则直接设置一个参数就可以
            imageRequest.into(id_im_cover);//出入要填充图片的容器

            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_EXPOSURE, videoProduct.getId(), tranceInfo, sceneId, "detailShowThree");

            // The countdown starts at Open, not when the slide-in finishes. With a duration of 5,
            // the slide-in runs from 750 ms to 1750 ms and Close starts at 5000 ms. The 1000L
            // makes the product long, so large durations do not overflow int.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Close();
                }
            }, videoProduct.getDuration() * 1000L);

        }

    }


}

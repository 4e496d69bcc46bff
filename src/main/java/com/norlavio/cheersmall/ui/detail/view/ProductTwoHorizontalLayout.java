/*
 * A product card that slides over its parent for a timed period and reports when it auto-closes.
 * Open fills the title, price and rounded cover image from a PopupProduct and reports an exposure.
 * It snaps the card off to the left in 100 ms, then after 150 ms shows it, makes it clickable and
 * slides it in over 600 ms. A click opens ProductDetailActivity and reports the click. After the
 * product's duration in seconds, the task on mHandler closes the card and calls the listener set
 * through setOnProductCloseListener.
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

public class ProductTwoHorizontalLayout extends AutoLinearLayout {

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
     * Holds only the auto-close task, which Open clears before posting a new one.
     */
    private Handler mHandler = new Handler();
    private int pageNumber = 1;



    private TextView id_product_title_tv, id_market_price_tv;
    private ImageView id_im_cover;
    /**
     * True from an accepted Open until the slide-in animation ends, which blocks overlapping
     * opens.
     */
    private boolean isOpening = false;

    public ProductTwoHorizontalLayout(Context context) {
        this(context, null);
    }

    public ProductTwoHorizontalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public ProductTwoHorizontalLayout(Context context, AttributeSet attrs, int defStyle) {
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
     * Slides the card left by its width over 600 ms. It leaves isOpening and visibility unchanged
     * and does not call the close listener.
     */
    public void Close() {

        RightToLeft(600);

    }


    /**
     * Animates translationX to minus the width read at call time; the argument is the duration in
     * milliseconds. A card 600 px wide ends at -600, and one not yet laid out stays at its current
     * offset.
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
     * Returns translationX to 0. Its end listener is the only place isOpening goes back to false,
     * so a slide-in that never ends keeps Open blocked.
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
     * Only a non-empty related-product list replaces the adapter's data.
     */
    public void setData(VideoDetailResult result) {

        /**搭配购第一个商品*/
        if (result != null && result.getData().getRelatedProductList() != null && result.getData().getRelatedProductList().size() > 0) {
            mAdapter.updateData(result.getData().getRelatedProductList());

        }
    }

    //打开
    public void Open(final PopupProduct videoProduct, final String tranceInfo, final String sceneId) {
        // Any Open arriving before the slide-in finishes is ignored.
        if (!isOpening) {

            isOpening = true;

            // Drops a pending auto-close from the previous product, so its close and listener call
            // do not fire during this one.
            mHandler.removeCallbacksAndMessages(null);

            // A 100 ms slide-out places the card off-screen before it comes back in.
            RightToLeft(100);

            // A separate Handler keeps this step out of the clearing done on mHandler. The 150 ms
            // delay follows the 100 ms slide-out, so the slide-in starts from off-screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    setClickable(true);//设置可以点击
                    setEnabled(true);//设置可以点击

                    setVisibility(VISIBLE);
                    //左滑动出来
                    LeftToRight(600);

                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到商品详情页
                            Intent intent = new Intent(context, ProductDetailActivity.class);
                            // The detail screen receives the product id under the "productId"
                            // extra.
                            intent.putExtra("productId", videoProduct.getId());
                            context.startActivity(intent);
                            // The click report sends the shop URL, whereas the exposure report
                            // sends the product id.
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_CLICK, videoProduct.getShopUrl(), tranceInfo, sceneId, "detailShowTwo");

                        }
                    });

                }
            }, 150);


            // Text and image are filled right away, while the card is off-screen.
            id_product_title_tv.setText(videoProduct.getTitle());
            id_market_price_tv.setText(videoProduct.getPrice());

            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(videoProduct.getImg());//获得图片路径
            imageRequest.crossFade();

            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.transform(new GlideRoundTransform(context, 5));//设置图片切圆角，存在多个时使用，否则直接设置一个参数就可以
            imageRequest.into(id_im_cover);//出入要填充图片的容器
            // The exposure is reported once for each accepted Open, before the card is visible.
            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_EXPOSURE, videoProduct.getId(), tranceInfo, sceneId, "detailShowTwo");

            // The delay is the duration in seconds times 1000 as a long. With a duration of 6, the
            // card slides in from 150 ms to 750 ms and closes at 6000 ms.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Close();
                    // The listener is called only on this timed path, right after Close starts;
                    // direct calls to Close do not notify it.
                    if (mOnProductCloseListener != null) {
                        mOnProductCloseListener.onClose();
                    }
                }
            }, videoProduct.getDuration() * 1000L);

        }

    }

    /**
     * Callback for the end of a timed display.
     */
    public interface OnProductCloseListener {
        void onClose();
    }

    /**
     * Stays null until set; the timed close then skips the callback.
     */
    private OnProductCloseListener mOnProductCloseListener;

    /**
     * Only one listener is kept, so a later call replaces it; passing null stops the
     * notifications.
     */
    public void setOnProductCloseListener(OnProductCloseListener onProductCloseListener) {
        mOnProductCloseListener = onProductCloseListener;
    }

}

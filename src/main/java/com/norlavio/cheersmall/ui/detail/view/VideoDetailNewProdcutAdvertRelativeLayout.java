/*
 * Slides a product advert bar in and out over a video while playback moves through each product's
 * time window. setProgressPosition turns the playback position into whole seconds and reads the
 * cached VideoDetailResult. It then runs MyAsyncTask, which finds the first popup product whose
 * window contains that second. onPostExecute either slides the bar out or hands the product to
 * initData, which stores it under "videoproductpopupproduct" and checks the "productpopou" record
 * so a product the user closed is not shown again. Clicks read the same cached product, either to
 * record a close or to open product detail. isCurrentDisplay is true only while a slide animation
 * runs, and it blocks new lookups during that time.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.PopupProduct;
import com.norlavio.cheersmall.ui.detail.entity.ProductPoPou;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetialHorizonClickData;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.Iterator;

/**
 * A horizontal bar that hides by moving its translationX to minus its own width and ending GONE,
 * and shows by animating translationX back to 0.
 */
public class VideoDetailNewProdcutAdvertRelativeLayout extends AutoLinearLayout implements View.OnClickListener {
    private Context context;
    private TextView id_bu_product_guanz, id_product_title_tv, id_description_tv;

    private ImageView id_product_author_im, id_product_guanggao_close_im;
    private RelativeLayout id_product_guanggao_close_rl, id_video_detail_video_new_guanggao_bottom_rl;
    private RelativeLayout id_video_detail_new_guanggao_product_parent_rl;

    private Handler handler;
    private MyAsyncTask myAsyncTask;
    /**
     * Set true when either slide animation starts and false when it ends. setProgressPosition
     * skips its lookup while this is true.
     */
    private boolean isCurrentDisplay = false;//当前是否显示了
    private VideoDetailResult mCurrentData;


    public VideoDetailNewProdcutAdvertRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailNewProdcutAdvertRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailNewProdcutAdvertRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    //从左到又出现
    private synchronized void LeftToRight(int valeu) {
        // Progress ticks can call this again and again while the same product stays in range, so
        // an already visible bar is left alone instead of restarting its slide-in.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        ObjectAnimator invisible = ObjectAnimator.ofFloat(this, "translationX", 0);
        invisible.setDuration(valeu);
        invisible.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isCurrentDisplay = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The exposure report uses the product that initData cached just before
                // setProductData started this slide. Trace and scene ids fall back to "" when no
                // click data is cached.
                isCurrentDisplay = false;
                VideoDetialHorizonClickData clickdata = CacheHelper.getInstance().get("video_detail_transinfo_sceneid", null);
                PopupProduct o = (PopupProduct) CacheHelper.getInstance().get("videoproductpopupproduct");
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_EXPOSURE,
                        o.getId(), clickdata == null ? "" : clickdata.getTranceInfo(), clickdata == null ? "" : clickdata.getSceneId(), "detailShowOne");
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        invisible.start();
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        id_bu_product_guanz = findViewById(R.id.id_bu_product_guanz);
        id_product_author_im = findViewById(R.id.id_product_author_im);
        id_product_title_tv = findViewById(R.id.id_product_title_tv);
        id_description_tv = findViewById(R.id.id_description_tv);
        id_product_guanggao_close_im = findViewById(R.id.id_product_guanggao_close_im);
        id_product_guanggao_close_rl = findViewById(R.id.id_product_guanggao_close_rl);
        id_video_detail_new_guanggao_product_parent_rl = findViewById(R.id.id_video_detail_new_guanggao_product_parent_rl);
        id_video_detail_video_new_guanggao_bottom_rl = findViewById(R.id.id_video_detail_video_new_guanggao_bottom_rl);
        id_bu_product_guanz.setOnClickListener(this);
        id_product_guanggao_close_im.setOnClickListener(this);
        id_product_guanggao_close_rl.setOnClickListener(this);
        id_video_detail_new_guanggao_product_parent_rl.setOnClickListener(this);
        // The bar starts hidden, because the slide-out ends by setting GONE.
        RightToLeft(500);
    }

    /**
     * Shows or removes the bottom spacer view under the advert; GONE also frees its space in the
     * layout.
     */
    public void setMarginBottom(boolean isShow) {
        if (isShow) {
            id_video_detail_video_new_guanggao_bottom_rl.setVisibility(View.VISIBLE);

        } else {
            id_video_detail_video_new_guanggao_bottom_rl.setVisibility(View.GONE);

        }
    }


    //从右边到左边
    public synchronized void RightToLeft(int value) {
        // There is no visibility check here, so the slide-out runs even when the bar is already
        // hidden. Ending with GONE is what lets LeftToRight show the bar again.
        ObjectAnimator invisible = ObjectAnimator.ofFloat(this, "translationX", -getWidth());
        invisible.setDuration(value);
        invisible.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isCurrentDisplay = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isCurrentDisplay = false;
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        invisible.start();
    }

    @Override
    public void onClick(View view) {
        // This is the product most recently passed to initData. It is null if no window has
        // matched yet.
        PopupProduct o = (PopupProduct) CacheHelper.getInstance().get("videoproductpopupproduct");
        switch (view.getId()) {

            case R.id.id_product_guanggao_close_im:
            case R.id.id_product_guanggao_close_rl:
                if (o != null) {
                    // Stores a close record keyed by the product's start second with display set
                    // to false. The bar is not hidden here: the next progress tick that matches
                    // the same product reaches initData, which slides it out.
                    CacheHelper.getInstance().put("productpopou", new ProductPoPou((int) o.getStartTime(), false));
                }
                break;
            case R.id.id_bu_product_guanz:
            case R.id.id_video_detail_new_guanggao_product_parent_rl: {
                if (o != null) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", o.getId());
                    context.startActivity(intent);
                    //友盟
                    Utils.mobclickAgent(context, "video_detail_pop_product", "视频详情_弹出商品点击", "30");
                    //上报
                    VideoDetialHorizonClickData clickdata = CacheHelper.getInstance().get("video_detail_transinfo_sceneid", null);
                    // The click report sends the product's shop URL, while the exposure report in
                    // LeftToRight sends its id.
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_CLICK,
                            o.getShopUrl(), clickdata == null ? "" : clickdata.getTranceInfo(), clickdata == null ? "" : clickdata.getSceneId(), "detailShowOne");

                } else {
                    ToastUtils.showToast(id_bu_product_guanz, "数据异常");
                }
            }
            break;
        }
    }


    public void setVideoChangeVisibility() {
        RightToLeft(500);
    }

    /**
     * sec is the playback position in milliseconds. Zero or a negative value hides the bar. A
     * value under 1000 clears the close record, so closed products can appear again when playback
     * is back in its first second.
     */
    public void setProgressPosition(long sec) {
        if (sec <= 0) {
            RightToLeft(500);
            return;
        } else if (sec < 1000) {
            CacheHelper.getInstance().remove("productpopou");
        }
        // Integer division drops the remainder, so 65400 ms becomes 65 s.
        long seconds = sec / 1000;
        if (!isCurrentDisplay) {
            mCurrentData = (VideoDetailResult) CacheHelper.getInstance().get(Constant.VIDEO_DETAIL);
            // getData() is used without a null check, so the cached result must carry data. A
            // missing or empty product list hides the bar.
            if (mCurrentData != null && mCurrentData.getData().getPopupProductList() != null && mCurrentData.getData().getPopupProductList().size() > 0) {
                // A new task is made for each tick, because an AsyncTask instance can only be
                // executed once.
                myAsyncTask = new MyAsyncTask();
                myAsyncTask.setData(mCurrentData, seconds);
                myAsyncTask.execute();
            } else {
                RightToLeft(500);
            }
        }
    }


    private void initData(PopupProduct obj) {
        ProductPoPou capro = (ProductPoPou) CacheHelper.getInstance().get("productpopou");
        CacheHelper.getInstance().put("videoproductpopupproduct", obj);
        // A close record only applies to the product with the same start second. For example, a
        // product starting at 30 that was closed leaves (30, false), and a tick at 35 s that
        // matches it slides the bar out. A product with a different start time is shown, and its
        // record replaces the old one.
        if (capro != null && capro.getSeconds() == obj.getStartTime()) {
            if (!capro.isDisPlay()) {
                RightToLeft(1000);
            } else {
                setProductData(obj);
            }
        } else {
            setProductData(obj);
        }

    }

    private void setProductData(PopupProduct obj) {
        // Marks this start second as displayed, so later ticks for the same window refresh the
        // content and do not count as closed.
        CacheHelper.getInstance().put("productpopou", new ProductPoPou((int) obj.getStartTime(), true));
        LeftToRight(1000);
        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(obj.getImg());
        imageRequest.dontAnimate();
        imageRequest.placeholder(R.drawable.default_stand_bg);
        imageRequest.error(context.getResources().getDrawable(R.drawable.default_stand_bg));
        imageRequest.transform(new GlideCircleTransform(context));
        imageRequest.into(id_product_author_im);
        // Empty or null title and price are shown as empty text.
        id_product_title_tv.setText(TextUtils.isEmpty(obj.getTitle()) ? "" : obj.getTitle());
        id_description_tv.setText(TextUtils.isEmpty(obj.getPrice()) ? "" : obj.getPrice());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientations clear the flag, so after a rotation the next setProgressPosition call
        // runs its lookup.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//切换为横屏
            isCurrentDisplay = false;
        } else {//切换为竖屏
            isCurrentDisplay = false;
        }
        super.onConfigurationChanged(newConfig);
    }

    public class MyAsyncTask extends AsyncTask<String, String, PopupProduct> {
        VideoDetailResult mCurrentData;
        long totalSeconds;
        private ProductPoPou capro;

        public void setData(VideoDetailResult mCurrentData, long totalseconds) {
            capro = (ProductPoPou) CacheHelper.getInstance().get("productpopou");
            this.mCurrentData = mCurrentData;
            this.totalSeconds = totalseconds;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected PopupProduct doInBackground(String... strings) {
            PopupProduct obj = null;
            // Windows include both ends, and the first match in list order wins. For example,
            // startTime 10 with duration 5 matches seconds 10 through 15. If no entry matches, the
            // result is null.
            for (Iterator<PopupProduct> iterator = mCurrentData.getData().getPopupProductList().iterator(); iterator.hasNext(); ) {
                PopupProduct o = iterator.next();
                if (totalSeconds >= o.getStartTime() && totalSeconds <= (o.getStartTime() + o.getDuration())) {
                    obj = o;
                    LogUtil2.logWarn("------->" + totalSeconds);
                    break;
                } else {
                    obj = null;
                }
            }

            return obj;
        }

        @Override
        protected void onPostExecute(PopupProduct obj) {
            super.onPostExecute(obj);

            // Runs on the UI thread, so it can change views and start the animations.
            if (obj != null) {
                initData(obj);
            } else {
                RightToLeft(1000);
            }
        }
    }


}

/*
 * Drives a product pop-up that slides in over the video detail screen while playback is inside a
 * product's time window. Playback positions go into setProgressPosition, which reads the cached
 * VideoDetailResult and runs MyAsyncTask to find the matching PopupProduct off the main thread.
 * The result is then shown through initData and setProductData, or hidden with RightToLeft. The
 * current product and a ProductPoPou record of its start time and shown flag live in CacheHelper.
 * The close buttons flip that flag, so a dismissed product stays hidden for the rest of its
 * window.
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
import android.widget.Button;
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
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoDetailOneProdcutAdvertRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {

    private Button id_bu_product_guanz;
    private ImageView id_product_author_im;
    private TextView id_product_title_tv;
    private TextView id_description_tv;
    private ImageView id_product_guanggao_close_im;
    private RelativeLayout id_product_guanggao_close_rl;
    private VideoDetailResult mCurrentData;
    private Context context;
    public VideoDetailOneProdcutAdvertRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailOneProdcutAdvertRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailOneProdcutAdvertRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_bu_product_guanz = (Button) findViewById(R.id.id_bu_product_guanz);
        id_product_author_im = (ImageView) findViewById(R.id.id_product_author_im);
        id_product_title_tv = (TextView) findViewById(R.id.id_product_title_tv);
        id_description_tv = (TextView) findViewById(R.id.id_description_tv);
        id_product_guanggao_close_im = (ImageView) findViewById(R.id.id_product_guanggao_close_im);
        id_product_guanggao_close_rl = (RelativeLayout) findViewById(R.id.id_product_guanggao_close_rl);
        id_bu_product_guanz.setOnClickListener(this);
        id_product_guanggao_close_im.setOnClickListener(this);
        id_product_guanggao_close_rl.setOnClickListener(this);
        // Starts the slide-out at inflate. Its end sets the panel GONE, which lets the visibility
        // check in LeftToRight pass the first time a product is shown.
        RightToLeft(500);

    }

    /**
     * True only from the start to the end of a slide animation. While it is set,
     * setProgressPosition skips its lookup, so position ticks during a slide are dropped.
     */
    private boolean isCurrentDisplay = false;
    private synchronized void LeftToRight(int time) {
        // An already visible panel is already showing a product, so repeated ticks inside the same
        // window don't restart the animation or repeat the exposure report.
        if (getVisibility() == VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);
        ObjectAnimator go = ObjectAnimator.ofFloat(this, "translationX", 0f);
        go.setDuration(time);
        go.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCurrentDisplay = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isCurrentDisplay = false;
                // The exposure report reads the product that initData stored under
                // "videoproductpopupproduct". The trace and scene values fall back to empty
                // strings when no click data is cached.
                VideoDetialHorizonClickData videoDetialHorizonClickData = CacheHelper.getInstance().getOrDefault("video_detail_transinfo_sceneid", null);
                PopupProduct productPoPou = (PopupProduct) CacheHelper.getInstance().get("videoproductpopupproduct");
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_EXPOSURE, productPoPou.getId(), videoDetialHorizonClickData == null ? "" : videoDetialHorizonClickData.getTranceInfo(), videoDetialHorizonClickData != null ? videoDetialHorizonClickData.getSceneId() : "", "detailShowOne");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        go.start();
    }

    private void initData(PopupProduct productPoPou){
        ProductPoPou productPoPou1 = (ProductPoPou) CacheHelper.getInstance().get("productpopou");
        CacheHelper.getInstance().put("videoproductpopupproduct",productPoPou );
        // A matching start time means this product already has a state record: if it was closed
        // (isDisPlay false) the panel is slid out, otherwise the product is shown again. A new
        // start time or no record shows it.
        if( productPoPou1!=null&&productPoPou1.getSeconds()==productPoPou.getStartTime()){
            if(!productPoPou1.isDisPlay()){
                RightToLeft(1000);
            }else{
                setProductData(productPoPou);
            }

        }else{
            setProductData(productPoPou);
        }
    }

    private void setProductData(PopupProduct productPoPou){
        // Records the product as displayed before the slide, so a later close can flip the flag
        // for this start time.
        CacheHelper.getInstance().put("productpopou",new ProductPoPou((int) productPoPou.getStartTime(),true));
        LeftToRight(1000);
        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(productPoPou.getImg());
        imageRequest.dontAnimate();
        imageRequest.placeholder(R.drawable.head_default);
        imageRequest.error(context.getResources().getDrawable(R.drawable.head_default));
        imageRequest.transform(new GlideCircleTransform(context));
        imageRequest.into(id_product_author_im);

        id_product_title_tv.setText(TextUtils.isEmpty(productPoPou.getTitle()) ? "" : productPoPou.getTitle());
        id_description_tv.setText(!TextUtils.isEmpty(productPoPou.getPrice()) ? productPoPou.getPrice() : "");
    }


    public synchronized void RightToLeft(int time) {
        // Moves the panel left by its own width. The GONE at the end of the animation is what
        // later lets LeftToRight show it again.
        ObjectAnimator go = ObjectAnimator.ofFloat(this, "translationX", -getWidth());
        go.setDuration(time);
        go.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCurrentDisplay = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isCurrentDisplay = false;
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        go.start();
    }


    @Override
    public void onClick(View v) {
        // Both branches read the product from the cache, since the panel keeps no product field.
        PopupProduct productPoPou = (PopupProduct) CacheHelper.getInstance().get("videoproductpopupproduct");
        switch (v.getId()) {
            case R.id.id_bu_product_guanz:
                if(productPoPou!=null){
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId",productPoPou.getId());
                    context.startActivity(intent);
                    Utils.mobclickAgent(context,"video_detail_pop_product","视频详情_弹出商品点击","30");
                    VideoDetialHorizonClickData videoDetialHorizonClickData = CacheHelper.getInstance().getOrDefault("video_detail_transinfo_sceneid", null);
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_CLICK,productPoPou.getShopUrl(),videoDetialHorizonClickData==null?"":videoDetialHorizonClickData.getTranceInfo(),videoDetialHorizonClickData!=null?videoDetialHorizonClickData.getSceneId():"","detailShowOne");

                }else{
                    ToastUtils.showToast(id_bu_product_guanz,"数据异常");
                }

                break;
            case R.id.id_product_guanggao_close_rl:
            case R.id.id_product_guanggao_close_im:
                // Closing only marks the product as not displayed. The panel slides out on the
                // next position tick, when initData finds the flag cleared for this start time.
                CacheHelper.getInstance().put("productpopou",new ProductPoPou((int) productPoPou.getStartTime(),false));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both orientations clear the flag, so the next position tick runs a lookup even if a
        // slide is in progress.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isCurrentDisplay = false;
        } else {
            isCurrentDisplay = false;
        }
        super.onConfigurationChanged(newConfig);
    }





    /**
     * Holds a snapshot of the detail result and the position in whole seconds. setData must be
     * called before execute, because doInBackground reads both.
     */
    public class MyAsyncTask extends AsyncTask<String, String, PopupProduct> {
        VideoDetailResult mCurrentData;
        long totalSeconds;
        private ProductPoPou capro;
        public void setData(VideoDetailResult mCurrentData, long totalSeconds) {
            this.capro = (ProductPoPou) CacheHelper.getInstance().get("productpopou");
            this.mCurrentData = mCurrentData;
            this.totalSeconds = totalSeconds;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected PopupProduct doInBackground(String... params) {
            for (PopupProduct product : mCurrentData.getData().getPopupProductList()) {
                // The window includes both ends and the first match in list order wins. For
                // example, startTime 10 with duration 5 matches seconds 10 through 15, so a
                // position of 15999 ms (15 s) still shows it.
                if (totalSeconds >= product.getStartTime() && totalSeconds <= (product.getStartTime() + product.getDuration())) {
                    LogUtil2.logWarn("------->" + totalSeconds);
                    return product;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(PopupProduct productPoPou) {
            super.onPostExecute(productPoPou);
            if (null != productPoPou) {
                initData(productPoPou);
            } else {
                // When no product covers this second, the panel slides out.
                RightToLeft(1000);
            }
        }
    }
   private Handler handler;
    private MyAsyncTask myAsyncTask;
    /**
     * Takes the playback position in milliseconds.
     */
    public void setProgressPosition(long currentProgrees) {
        long totalSeconds;
        // Zero or a negative position hides the panel. Under one second the stored state is
        // dropped, so replaying from the start lets a closed product appear again; for example,
        // 500 ms clears the state and looks up second 0.
        if (currentProgrees <= 0) {
            RightToLeft(500);
            return;
        } else if (currentProgrees < 1000) {
            CacheHelper.getInstance().remove("productpopou");
        }
        totalSeconds = currentProgrees / 1000;
        if (!isCurrentDisplay) {
            // The detail result comes from the cache under Constant.VIDEO_DETAIL on each tick. A
            // missing result or an empty pop-up list hides the panel.
            mCurrentData = (VideoDetailResult) CacheHelper.getInstance().get(Constant.VIDEO_DETAIL);
            if (mCurrentData != null && mCurrentData.getData().getPopupProductList() != null && mCurrentData.getData().getPopupProductList().size() > 0) {
                myAsyncTask = new  MyAsyncTask();
                myAsyncTask.setData(mCurrentData,totalSeconds);
                myAsyncTask.execute();
            } else {
                RightToLeft(500);
            }
        }

    }

    /**
     * Hides the panel when the video changes. The state stored in CacheHelper is left as it is.
     */
    public void setVideoChangeVisibility() {
        RightToLeft(500);
    }
}

/*
 * Slides a product popup in and out over a playing video according to the popup products listed in
 * the cached video detail result. The host feeds playback positions to setProgressPosition; when
 * no slide is running it starts a MyAsyncTask, which finds the first product whose time window
 * contains the current second. The task's result either shows that product through initData and
 * setProductData or slides the panel away. Two CacheHelper entries carry state between calls:
 * "productpopou" records the start time of the last shown product and whether it may stay shown,
 * and "videoproductpopupproduct" holds the product the button opens.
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
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 弹出商品广告
 */

public class VideoDetailProdcutAdvertRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {

    private Context context;
    private Button id_bu_product_guanz;
    private ImageView id_product_author_im;
    private TextView id_product_title_tv;
    private TextView id_description_tv;
    private ImageView id_product_guanggao_close_im;
    /**
     * True from the start to the end of a slide animation; while set, setProgressPosition skips
     * new lookups.
     */
    private boolean isCurrentDisplay = false;
    private VideoDetailResult mCurrentData;
    private RelativeLayout id_product_guanggao_close_rl;
    private Handler handler;

    /**
     * Makes the panel visible and animates translationX back to 0, its resting position.
     */
    private synchronized void LeftToRight(int time) {
        setVisibility(VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0);
        animator.setDuration(time);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCurrentDisplay = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isCurrentDisplay = false;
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

    private synchronized void RightToLeft(int time) {
        // Animates the panel left by its own width and marks it GONE at the end; before layout
        // getWidth() is 0, so the panel simply turns GONE once the duration passes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", -getWidth());
        animator.setDuration(time);
        animator.addListener(new Animator.AnimatorListener() {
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
        animator.start();
    }

    public VideoDetailProdcutAdvertRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailProdcutAdvertRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailProdcutAdvertRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * A new task is created for each lookup, because an AsyncTask instance can be executed only
     * once.
     */
    private MyAsyncTask myAsyncTask;

    /**
     * 创建自定义的AsyncTask
     */
    public class MyAsyncTask extends AsyncTask<String, String, PopupProduct> {
        VideoDetailResult mCurrentData;
        long totalSeconds;
        private ProductPoPou capro;

        /**
         * Must be called before execute(); doInBackground reads the detail result and the second
         * passed here.
         */
        public void setData(VideoDetailResult mCurrentData, long totalSeconds){
            this.capro = (ProductPoPou) CacheHelper.getInstance().get("productpopou");
            this.mCurrentData = mCurrentData;
            this.totalSeconds = totalSeconds;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected PopupProduct doInBackground(String... strings) {
            PopupProduct data = null;
            // The window is inclusive at both ends and the first match wins: a product with start
            // time 10 and duration 5 matches seconds 10 through 15.
            for (PopupProduct dataPoPoCai : mCurrentData.getData().getPopupProductList()) {
                if (totalSeconds >= dataPoPoCai.getStartTime() && totalSeconds <= (dataPoPoCai.getStartTime() + dataPoPoCai.getDuration())) {
                    LogUtil2.logWarn("------->" + totalSeconds);
                    data = dataPoPoCai;
                    break;
                }
            }
            return data;
        }

        @Override
        protected void onPostExecute(PopupProduct s) {
            super.onPostExecute(s);
            // Runs on the main thread, so the view updates below are allowed; when no product
            // matches, the panel slides out.
            if(s != null) {
                initData(s);
            }else {
                RightToLeft(1000);
            }
        }

    }

    private void initData(PopupProduct s) {
        ProductPoPou capro = (ProductPoPou) CacheHelper.getInstance().get("productpopou");
        // A record with the same start time means this product was already handled: if it was
        // closed the panel slides out, and if not it is shown again only when not already visible,
        // so each tick does not restart the animation or repeat the exposure report. For example,
        // closing a product that starts at 10 stores (10, false), and at second 11 the panel
        // slides out instead of reappearing.
        if(capro!=null&&capro.getSeconds()==s.getStartTime()) {
            if (!capro.isDisPlay()){
                RightToLeft(1000);
            }else if (getVisibility() != VISIBLE){
                setProductData(s);
            }
        }else {
            // No record, or a record for another product, starts a fresh display.
            setProductData(s);
        }
    }

    private void setProductData( PopupProduct s){
        // Stored first so onClick and later ticks see this product as the one being shown.
        CacheHelper.getInstance().put("videoproductpopupproduct", s);
        CacheHelper.getInstance().put("productpopou", new ProductPoPou((int)s.getStartTime(),true));
        LeftToRight(1000);
        DrawableTypeRequest<String> request = Glide.with(context).load(s.getImg());
        request.crossFade();
        request.placeholder(R.drawable.head_default);
        request.error(context.getResources().getDrawable(R.drawable.head_default));
        request.transform(new GlideCircleTransform(context));
        request.into(id_product_author_im);
        // Empty or null title and description are shown as empty text.
        id_product_title_tv.setText(TextUtils.isEmpty(s.getTitle())?"":s.getTitle());
        id_description_tv.setText(TextUtils.isEmpty(s.getDescription())?"":s.getDescription());
        // Trace info and scene id come from another cached entry and fall back to empty strings
        // when it is absent.
        VideoDetialHorizonClickData videoDetialHorizonClickData= (VideoDetialHorizonClickData)CacheHelper.getInstance().get("video_detail_transinfo_sceneid",null);
        Utils.reqesutReportAgent(
                context,
                MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_EXPOSURE,
                s.getId(),
                videoDetialHorizonClickData == null ? "" : videoDetialHorizonClickData.getTranceInfo(),
                videoDetialHorizonClickData == null ? "" : videoDetialHorizonClickData.getSceneId());
    }

    @Override
    public void onClick(View view) {
        // The product comes from the cache written by setProductData, so before any product has
        // been shown it is null and the button shows a toast.
        PopupProduct popupProduct = (PopupProduct)CacheHelper.getInstance().get("videoproductpopupproduct");
        switch (view.getId()) {
            case R.id.id_bu_product_guanz:
                if(popupProduct !=null){
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_url", popupProduct.getShopUrl());
                    intent.putExtra("web_title", "商城");
                    context.startActivity(intent);
                    Utils.mobclickAgent(context, "video_detail_pop_product", "视频详情_弹出商品点击","30");
                    VideoDetialHorizonClickData videoDetialHorizonClickData=(VideoDetialHorizonClickData)CacheHelper.getInstance().get("video_detail_transinfo_sceneid",null);
                }else{
                    ToastUtils.showToast(id_bu_product_guanz,"数据异常");
                }
                break;
            case R.id.id_product_guanggao_close_im:
            case R.id.id_product_guanggao_close_rl:
                // Closing only writes the record with display false; the panel slides out on a
                // later tick when initData sees that record.
                CacheHelper.getInstance().put("productpopou", new ProductPoPou((int)popupProduct.getStartTime(), false));
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Either orientation clears the flag, so the next setProgressPosition may start a lookup
        // even if an animation's end callback has not run.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isCurrentDisplay = false;
        } else {
            isCurrentDisplay = false;
        }
        super.onConfigurationChanged(newConfig);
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

        // Starts out hidden: the width is still 0 here, so this only ends in GONE after 500 ms.
        RightToLeft(500);
    }

    public void setProgressPosition(long currentPosition) {
        // A position of 0 or less slides the panel out without a lookup; a position under one
        // second clears the record, so after the video restarts a product closed earlier can show
        // again.
        if(currentPosition<=0){
            RightToLeft(500);
            return;
        }else {
            if(currentPosition<1000){
                CacheHelper.getInstance().remove("productpopou");
            }
        }
        // Whole seconds, e.g. 12345 ms gives 12, compared against the product start times and
        // durations.
        long totalSeconds = currentPosition / 1000;
        if (!isCurrentDisplay) {
            mCurrentData = (VideoDetailResult)CacheHelper.getInstance().get(Constant.VIDEO_DETAIL);
            if (mCurrentData != null && mCurrentData.getData().getPopupProductList() != null && mCurrentData.getData().getPopupProductList().size() > 0) {
                myAsyncTask = new MyAsyncTask();
                myAsyncTask.setData(mCurrentData, totalSeconds);
                myAsyncTask.execute();
            }else {
                RightToLeft(500);
            }
        }
    }

    /**
     * Slides out on a video change; the record is left in place.
     */
    public void setVideoChangeVisibility(){
        RightToLeft(500);
    }
}

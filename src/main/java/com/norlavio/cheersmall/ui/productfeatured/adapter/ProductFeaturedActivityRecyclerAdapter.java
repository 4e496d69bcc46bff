/*
 * A RecyclerView adapter for a vertical feed of short videos, where each row has a player, a title
 * and, when the video has linked products, a horizontal strip of product cards.
 * ProductFeaturedViewHolder.update binds a row and does most of the work: it stores the row's
 * tracking ids, builds the product strip through addProductView, queues a preload of the video,
 * sets the player up on a cache-proxy URL and wires player callbacks that pass events to the
 * listeners given through the setters and send analytics reports. Every row's callbacks read and
 * write the same adapter fields (enable, isclick_videoPlay, current_mill, currentProgress_tag), so
 * one row's playback changes what the other rows do. The caller's list is kept as given, and
 * updateData and appendData change it in place.
 */
package com.norlavio.cheersmall.ui.productfeatured.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.detail.entity.PopupProduct;
import com.norlavio.cheersmall.ui.detail.entity.ShareContent;
import com.norlavio.cheersmall.ui.detail.entity.SmallVideoNoInterest;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.productfeatured.dialog.ProductBottomSheetUtils;
import com.norlavio.cheersmall.ui.productfeatured.entity.ProductFeaturedAppVideoList;
import com.norlavio.cheersmall.ui.productfeatured.entity.ProductFeaturedProductList;
import com.norlavio.cheersmall.ui.productfeatured.view.JzVerticalVideoDetailHomeSmallView;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ThtBigDecimal;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.videocache.PreloadManager;
import com.norlavio.cheersmall.utils.videocache.ProxyVideoCacheManager;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 种草
 */
public class ProductFeaturedActivityRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The same list object the caller passed in, not a copy, so callers see every change that
     * updateData and appendData make; getItemCount treats null as zero rows.
     */
    private final List<ProductFeaturedAppVideoList> list;
    //标志是否点击过进度条 如果是需要开始视频的时候重置进度条
    private boolean isclick_videoPlay = true;
    /**
     * Last whole-second play position stored by a row's progress callback while isclick_videoPlay
     * is true, kept as a string; currentProgress_tag holds the matching raw millisecond time. All
     * rows share both.
     */
    private String current_mill = "";
    private String currentProgress_tag;
    //是否第一次加载
    private boolean isCacheVideo = false;
    /**
     * Set once the first-bind work for position 0 (Wi-Fi dialog and start callback) has run, so
     * update does not repeat it.
     */
    private boolean isCacheVideoPlaying = false;       //记录是否播放过
    /**
     * Gets play-position reports from whichever row's player is reporting, together with that
     * row's video id and tracking ids.
     */
    private OnPlayPositoinListener mPlayPositoinListener;
    /**
     * Held by this adapter instance, and the setter replaces it.
     */
    private OnFullPlayAutoComplatePositoinListener
            mOnFullPlayAutoComplatePositoinListener;
    /**
     * Told when the user starts and stops dragging any row's progress bar.
     */
    private OnTouchProgressListener mOnTouchProgressListener;
    /**
     * Called once, when position 0 is first bound (see update).
     */
    private OnSmallVideoAdapterInitStartVideoListener mSmallVideoinitListener;
    /**
     * Gets the loading-indicator visibility that a row's player reports.
     */
    private OnLoadingVisbleListener mOnLoadingVisbleListener;


    /**
     * A non-empty starting list sets isCacheVideo, which picks the branch in update that handles
     * the first bind of position 0.
     */
    public ProductFeaturedActivityRecyclerAdapter(Context context,
                                                  List<ProductFeaturedAppVideoList> list) {
        this.list = list;
        this.context = context;

        if (list != null && list.size() > 0) {
            isCacheVideo = true;
        } else {
            isCacheVideo = false;
        }
    }

    /**
     * Replaces the rows in place and redraws all of them; the first-bind flags stay as they are,
     * so position 0's start work does not run again.
     */
    public void updateData(List<ProductFeaturedAppVideoList> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Adds the rows and refreshes the whole list, then queues a preload for the last new item
     * only.
     */
    public void appendData(List<ProductFeaturedAppVideoList> newList) {
        list.addAll(newList);
        notifyDataSetChanged();

        // 缓存新增的最后一个视频
        int preCacheCount = newList.size();
        // The preload index is counted within newList, not the full list. For example, appending 3
        // videos to 10 preloads newList item 2 (list row 12) with index 2. It runs on Wi-Fi, or on
        // other networks when the stored "fourg" flag is true (true when unset).
        if (preCacheCount > 0 && (TextUtils.equals(NetUtils.getNetworkType(), "Wifi") || AppFlagStore.getInstance().getBoolean("fourg",
                true))) {
            PreloadManager.getInstance(context)
                    .addPreloadTask(newList.get(preCacheCount - 1).getVideoPlayUrl(), preCacheCount - 1);
        }
    }


    @Override

    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the live list held by the adapter, so changes made through it change the adapter's
     * rows.
     */
    public List<ProductFeaturedAppVideoList> getVideoDetail() {
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductFeaturedViewHolder) {
            ((ProductFeaturedViewHolder) holder).update(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_product_featured, parent, false);
        ProductFeaturedViewHolder productholder = new ProductFeaturedViewHolder(itemview);
        // Storing the holder as the view's tag lets code that only has the item view reach the
        // holder.
        itemview.setTag(productholder);
        return productholder;
    }

    public void setOnSmallVideoAdapterInitStartVideoListener(OnSmallVideoAdapterInitStartVideoListener
                                                                     initStartVideoListener) {
        this.mSmallVideoinitListener = initStartVideoListener;
    }

    public void setOnPlayPositoinListener(OnPlayPositoinListener playPositoinListener) {
        this.mPlayPositoinListener = playPositoinListener;
    }

    public void setOnLoadingVisbleListener(OnLoadingVisbleListener onLoadingVisbleListener) {
        this.mOnLoadingVisbleListener = onLoadingVisbleListener;
    }

    /**
     * Switches whether the progress callback records current_mill and currentProgress_tag; any
     * row's auto-complete turns it off.
     */
    public void setClickVidePlayProgress(boolean clickVidePlayPrpgress) {
        isclick_videoPlay = clickVidePlayPrpgress;
    }

    public void setOnTouchProgressListener(OnTouchProgressListener
                                                   touchProgressListener) {
        this.mOnTouchProgressListener = touchProgressListener;
    }

    public void setOnFullPlayAutoComplatePositoinListener(OnFullPlayAutoComplatePositoinListener autoComplatePositoinListener) {
        mOnFullPlayAutoComplatePositoinListener = autoComplatePositoinListener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    //是否可以点击
    private boolean enable;

    /**
     * Arms the one-time report sent at 5 to 5.5 seconds of play; auto-complete turns it on and
     * sending that report turns it off.
     */
    public void setVideodetailClickEvent(boolean enable) {
        this.enable = enable;
    }


    /**
     * Passed on from a row player's progress-bar drag events after the row has changed its bottom
     * background.
     */
    public interface OnTouchProgressListener {

        void onStopTrackingTouch();

        void onStartTrackingTouch();
    }


    public interface OnSmallVideoAdapterInitStartVideoListener {
        void onAdatperVideoStart();
    }

    /**
     * Gets the video id and tracking ids together with the player's duration and position in
     * milliseconds.
     */
    public interface OnPlayPositoinListener {
        void onPosition(String videoId, long duration, long position, String tranceInfo, String sceneId, String
                aliyunVideoType);
    }

    public interface OnFullPlayAutoComplatePositoinListener {
        void FullPlayAutoComplate();
    }


    public interface OnLoadingVisbleListener {
        void onloadingVidble(int visble);
    }

    /**
     * Callbacks for share and comment taps, carrying the video's tracking ids and, for comments,
     * the row position.
     */
    public interface OnSmallVideoClickListener {
        void onShareClick(String videoId, ShareContent shareContent, String tranceInfo, String sceneId, String source,
                          String aliyunVideoType);

        void onSmallVideoCommentClick(int position, String videoId, String commentCount, String tranceInfo, String sceneId,
                                      String source, String aliyunVideoType);
    }


    /**
     * The video id and tracking id fields are overwritten on each bind. Product-click reports read
     * them when the click happens, so a recycled holder reports the row it shows at that moment.
     */
    public class ProductFeaturedViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout mClick;              //视频点击
        public JzVerticalVideoDetailHomeSmallView videoplayer;
        public FrameLayout mSameLayout;
        public LinearLayout mSameProductLayout;
        public TextView item_product_featured_count;
        public TextView mTitle;
        public RecyclerView mRecyclerView;
        /**
         * Progress seconds, as strings, are looked up as keys here; a new empty map is made on
         * each bind.
         */
        private Map<String, PopupProduct> questionMap;
        public String video_id = "";
        public String tranceInfo = "";
        public String sceneId = "";
        public String aliyunVideoType = "";


        /**
         * The horizontal layout manager is set up once per holder; each bind in addProductView
         * gives the strip a new adapter.
         */
        public ProductFeaturedViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            this.mClick = itemView.findViewById(R.id.item_product_featured_click);
            this.videoplayer = itemView.findViewById(R.id.item_product_featured_videoplayer);
            this.mSameLayout = itemView.findViewById(R.id.item_product_featured_same_layout);
            this.mSameProductLayout = itemView.findViewById(R.id.item_product_featured_same_bg);
            this.item_product_featured_count = itemView.findViewById(R.id.item_product_featured_count);
            this.mTitle = itemView.findViewById(R.id.item_product_featured_title);
            this.mRecyclerView = itemView.findViewById(R.id.item_product_featured_recommend);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(layoutManager);
        }

        /**
         * Binds one row: text and product strip first, then click handlers, preload and player
         * setup, autostart for position 0, the first-bind work and finally the player callbacks.
         * All click and player callbacks capture this position and appVideo.
         */
        public void update(final int position) {

            questionMap = new HashMap<>();

            // The position must be within the list. A null entry returns early and leaves the
            // views and listeners from the holder's last bind in place.
            final ProductFeaturedAppVideoList appVideo = list.get(position);
            if (appVideo == null) return;

            // Null or empty values become "", so reports built later, such as video_id + "-" +
            // time, never hold the text "null".
            video_id = TextUtils.isEmpty(appVideo.getVideoId()) ? "" : appVideo.getVideoId();
            tranceInfo = TextUtils.isEmpty(appVideo.getTranceInfo()) ? "" : appVideo.getTranceInfo();
            sceneId = TextUtils.isEmpty(appVideo.getSceneId()) ? "" : appVideo.getSceneId();
            aliyunVideoType = TextUtils.isEmpty(appVideo.getAliyunVideoType()) ? "" : appVideo.getAliyunVideoType();

            mTitle.setText(TextUtils.isEmpty(appVideo.getVideoTitle()) ? "" : appVideo.getVideoTitle());
            // The strip shows only for a non-empty product list, and the count label is its size,
            // so 3 products show "3".
            if(appVideo.getProductList()!=null && !appVideo.getProductList().isEmpty()){
                mSameLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                item_product_featured_count.setText(appVideo.getProductList().size()+"");
                // Passes the raw video id, not the normalized video_id, for the click reports.
                addProductView(mRecyclerView, appVideo.getVideoId(), appVideo.getProductList(), this);
            } else {
                mSameLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            }

            //点击播放
            mClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the shared media manager, not this row: when some video URL is loaded
                    // it pauses or resumes according to this player's state, and otherwise it
                    // starts this player.
                    if(JZMediaManager.getCurrentUrl() != null){
                        if(videoplayer.isPlaying()){
                            Jzvd.goOnPlayOnPause();
                        } else {
                            Jzvd.goOnPlayOnResume();
                        }
                    } else {
                        videoplayer.startVideo();
                    }
                }
            });

            //视频长按 不感兴趣
            videoplayer.textureViewContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Publishes the video id and row position under KEY_SMALLVIDEO_NOINEREST for
                    // any subscriber; String.valueOf turns a null id into the text "null".
                    // Returning false leaves the long click unconsumed.
                    SmallVideoNoInterest smallVideoInterest = new SmallVideoNoInterest(String.valueOf(appVideo.getVideoId()), position);
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_SMALLVIDEO_NOINEREST, smallVideoInterest);
                    return false;
                }
            });

            //点击商品
            mSameProductLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(appVideo.getProductList()!=null && !appVideo.getProductList().isEmpty()){
                        // Casting context to Activity means the adapter needs an Activity context
                        // for this sheet. The tracking array is read from the holder's fields when
                        // the click happens.
                        ProductBottomSheetUtils mProductBottomSheetUtils = new ProductBottomSheetUtils(context, appVideo.getProductList());
                        mProductBottomSheetUtils.showSheetDialog((Activity)context, appVideo.getVideoId(),
                                new String[]{tranceInfo, sceneId, "", aliyunVideoType});

                        try{
                            JSONObject jsonObject = new JSONObject();

                            JSONObject video_detail = new JSONObject();
                            video_detail.put("content_id", appVideo.getVideoId());
                            jsonObject.put("video_detail",video_detail);

                            JSONObject product_detail = new JSONObject();
                            // Puts a comma before each id and then drops the first character: ids
                            // 11 and 12 give ",11,12", then "11,12". The list is non-empty here,
                            // so substring(1) is always in range.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (ProductFeaturedProductList list : appVideo.getProductList()){
                                stringBuilder.append(",");
                                stringBuilder.append(list.getProId());
                            }
                            product_detail.put("productid",stringBuilder.substring(1));
                            jsonObject.put("product_detail",product_detail);

                            Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.VIEW_PRODUCT_CLICK,
                                    jsonObject.toString(), tranceInfo, sceneId, "", aliyunVideoType);
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Each bound row queues its own URL under the same network rule as appendData, with
            // the adapter position as index.
            if (TextUtils.equals(NetUtils.getNetworkType(), "Wifi") || AppFlagStore.getInstance().getBoolean
                    ("fourg", true)) {
                //预加载
                PreloadManager.getInstance(context)
                        .addPreloadTask(appVideo.getVideoPlayUrl(), position);
            }
            // The player plays through the cache proxy, so data already loaded by the preload
            // tasks can be reused.
            String proxyPath = ProxyVideoCacheManager.getProxy(context).getProxyUrl(appVideo.getVideoPlayUrl());


            if (TextUtils.equals(appVideo.getVideoType(), "smallVideo")) {
                // "smallVideo" rows get display type 2 with a center-cropped cover, and all others
                // get type 0 with the cover fit to the center. Because this is a class-level call,
                // the value is not tied to this row's player.
                Jzvd.setVideoImageDisplayType(2);
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                videoplayer.isEnableStartButtonVisible(true);
                DrawableTypeRequest<String> imageRequest = Glide.with(context).load(appVideo.getVideoCover());
                imageRequest.placeholder(R.drawable.default_stand_bg);
                imageRequest.centerCrop();
                imageRequest.into(videoplayer.thumbImageView);
            } else {
                Jzvd.setVideoImageDisplayType(0);
                videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                videoplayer.isEnableStartButtonVisible(true);
                DrawableTypeRequest<String> imageRequest1 = Glide.with(context).load(appVideo.getVideoCover());
                imageRequest1.placeholder(R.drawable.default_stand_bg);
                imageRequest1.fitCenter();
                imageRequest1.into(videoplayer.thumbImageView);
            }


            videoplayer.setUp(proxyPath, appVideo.getVideoTitle(), 1);

            //隐藏
            videoplayer.setFullScreenVisible(View.GONE);
            // Tagging the player with its position lets code that has only the player view find
            // its row.
            videoplayer.setTag(position);
            videoplayer.setStartButton(View.INVISIBLE);
            // Only position 0 starts its player here, the row shown when the list loads at the top.
            // A later row bound ahead of being shown leaves the video being watched alone; the
            // screen starts each such row once the list settles on it.
            if (position == 0 && !videoplayer.isPlaying()) {
                videoplayer.startVideo();
            }

            // The first bind of position 0 after building with a non-empty list shows the Wi-Fi
            // dialog and fires onAdatperVideoStart, then flips both flags so later rebinds of
            // position 0 skip it. If the adapter was built with an empty list, the first bind of
            // position 0 shows them once and sets isCacheVideoPlaying.
            // updateData never resets either flag.
            if (isCacheVideo) {
                if (position == 0) {
                    videoplayer.showWifiDialog();
                    if (mSmallVideoinitListener != null) {
                        mSmallVideoinitListener.onAdatperVideoStart();
                    }
                    isCacheVideo = false;
                    isCacheVideoPlaying = true;
                }
            } else {
                if (position == 0) {
                    //确定只加载过一次这个视频
                    if (!isCacheVideoPlaying) {
                        videoplayer.showWifiDialog();
                        if (mSmallVideoinitListener != null) {
                            mSmallVideoinitListener.onAdatperVideoStart();
                        }
                        isCacheVideoPlaying = true;
                    }
                }
            }


            // Converts duration from ms to seconds at one decimal, so 15300 ms is sent as
            // "videoId-15.3" with the row's tracking ids.
            videoplayer.setOnVideoPlayEndListener(new JzVerticalVideoDetailHomeSmallView.OnVideoPlayEndListener() {
                @Override
                public void onComplete(long duration) {
                    BigDecimal totalTime = ThtBigDecimal.div(duration, 1000.0, 1);     // 视频播放完成总时间
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.HOME_VIDEOLIST_VIDEOPLAY_ENDS, video_id +
                            "-" + totalTime.toString(), appVideo.getTranceInfo(), appVideo.getSceneId(), "detailShowTwo", appVideo.getAliyunVideoType());
                }
            });

            videoplayer.setOnViewStartButtonClickListener(new JzVerticalVideoDetailHomeSmallView.OnViewStartButtonClickListener() {
                @Override
                public void onClick() {
                    Utils.reqesutReportAgent(context, "videodetail_VideoPlayModule_button_play_click",
                            video_id, appVideo.getTranceInfo(), appVideo.getSceneId(), "detailShowTwo", appVideo.getAliyunVideoType());

                }
            });

            videoplayer.setOnFullScreenButtonClickListener(new JzVerticalVideoDetailHomeSmallView.OnFullScreenButtonClickListener() {
                @Override
                public void onClick() {
                    Utils.reqesutReportAgent(context, "videodetail_button_FullScreenPlay_click",
                            video_id, appVideo.getTranceInfo(), appVideo.getSceneId(), "detailShowTwo", appVideo.getAliyunVideoType());
                }
            });

            // On auto-complete, enable is re-armed and isclick_videoPlay is turned off. Both are
            // adapter fields, so this affects the callbacks of all rows, not only this one. It
            // then reports the time watched in the same "videoId-seconds" form.
            videoplayer.setOnAutoCompleteListener(new JzVerticalVideoDetailHomeSmallView.OnAutoCompleteListener() {
                @Override
                public void onComplete(long durarion) {
                    enable = true;
                    isclick_videoPlay = false;
                    BigDecimal endDuration = ThtBigDecimal.div(durarion, 1000.0, 1);           // 视频播放完成总时间

                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.SHORTVIDEO_VIDEO_DETAIL_VISITINGTIME,
                            video_id + "-" + endDuration.toString(), appVideo.getTranceInfo(), appVideo.getSceneId(), "detailShowTwo",
                            appVideo.getAliyunVideoType());
                }
            });

            videoplayer.setOnPlayPositoinListener(new JzVerticalVideoDetailHomeSmallView.OnPlayPositoinListener() {
                @Override
                public void onPosition(long videoDuration, long position) {
                    if (mPlayPositoinListener != null) {
                        // Sends the player's own getDuration() in place of the videoDuration the
                        // callback receives.
                        mPlayPositoinListener.onPosition(video_id, videoplayer.getDuration(), position, appVideo.getTranceInfo(), appVideo.getSceneId(),
                                appVideo.getAliyunVideoType());
                    }
                }
            });

            // The bottom background is hidden while the progress bar is dragged and shown again on
            // release, before each event is passed on.
            videoplayer.setOnTouchProgressListener(new JzVerticalVideoDetailHomeSmallView.OnTouchProgressListener() {
                @Override
                public void onStartTrackingTouch() {
                    videoplayer.setBottomBgVisible(View.GONE);
                    if (mOnTouchProgressListener != null) {
                        mOnTouchProgressListener.onStartTrackingTouch();
                    }
                }

                @Override
                public void onStopTrackingTouch() {
                    videoplayer.setBottomBgVisible(View.VISIBLE);
                    if (mOnTouchProgressListener != null) {
                        mOnTouchProgressListener.onStopTrackingTouch();
                    }
                }
            });

            //视频进度回调
            videoplayer.setOnPlayProgressListener(new JzVerticalVideoDetailHomeSmallView.OnPlayProgressListener() {
                @Override
                public void OnPlayProgressListener(long playTime, long currentDurationPlay) {
                    BigDecimal videoProgress;
                    // Whole seconds at scale 0, used as the key for questionMap.
                    videoProgress = ThtBigDecimal.div(playTime, 1000.0, 0);
                    System.out.println("OnPlayProgressListener-------->" + videoProgress.toString());


                    // A matching key only prints the value.
                    if (questionMap.containsKey(videoProgress.toString())) {
                        if (!TextUtils.equals(videoProgress.toString(), "")) {
                            videoProgress.toString();
                            System.out.println("-------------->" + videoProgress.toString());
                        }
                    }

                    if (enable) {
                        if (videoplayer.isPlaying()) {
                            // playTime is in ms, so 5230 ms gives 5.2 and falls in the window 5 ≤
                            // t < 5.5 s. The report is sent once, then enable is cleared until it
                            // is set again. It also needs enable and active playback.
                            BigDecimal bigDecimal = ThtBigDecimal.div(playTime + "", "1000", 1);
                            if (ThtBigDecimal.bigOrequal(bigDecimal.toString() + "", "5") && ThtBigDecimal.smallThan
                                    (bigDecimal.toString(), "5.5")) {
                                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.SMALL_VIDEODETAIL_VIDEOZONE_VIDEOPLAYWINDOW_CLICK_RECOMMEND, video_id + "",
                                        appVideo.getTranceInfo(), appVideo.getSceneId(),
                                        "detailShowTwo", appVideo.getAliyunVideoType());
                                enable = false;
                            }
                        }

                    }

                    // Both values are overwritten only when the whole second and the raw time both
                    // differ from what is stored. For example, with "4" and "4210" stored, a call
                    // with 5000 ms stores "5" and "5000".
                    if (isclick_videoPlay) {
                        BigDecimal currentPositionS = ThtBigDecimal.div(currentDurationPlay + "", "1000", 0);

                        if (!TextUtils.equals(current_mill, currentPositionS.toString()) && !TextUtils.equals(currentProgress_tag, String.valueOf
                                (playTime))) {
                            current_mill = currentPositionS.toString();
                            currentProgress_tag = String.valueOf(playTime);
                        }
                    }
                }
            });

            // Passes the player's loading-indicator visibility on unchanged.
            videoplayer.setOnLoadingVisbleListener(new JzVerticalVideoDetailHomeSmallView.OnLoadingVisbleListener() {
                @Override
                public void onloadingVidble(int visble) {
                    if (mOnLoadingVisbleListener != null) {
                        mOnLoadingVisbleListener.onloadingVidble(visble);
                    }
                }
            });

            videoplayer.setOnVideoUiChangeListener(new JzVerticalVideoDetailHomeSmallView.OnVideoUiChangeListener() {
                @Override
                public void onProgress(int progress, long secProgress, long currentTime) {
                }

                @Override
                public void setBufferProgress(int bufferProgress) {
                }


                @Override
                public void onStateAutoComplete() {

                }


                @Override
                public void resetProgressAndTime() {
                }
            });

            videoplayer.setOnStartVideoListener(new JzVerticalVideoDetailHomeSmallView.OnStartVideoListener() {
                @Override
                public void startVideo() {
                }
            });

        }
    }

    public void setOnVideoClickListener(OnSmallVideoClickListener smallVideoclickListener) {
    }

    // 添加商品列表
    private void addProductView( RecyclerView recyclerview, String videoId, final List<ProductFeaturedProductList> recommendGoods,
                                 final ProductFeaturedViewHolder viewHolder) {

        // Each bind builds a new product adapter for the strip.
        ProductFeaturedRecommendRecyclerAdapter recyclerAdapter = new ProductFeaturedRecommendRecyclerAdapter(context, recommendGoods);
        recyclerview.setAdapter(recyclerAdapter);
        // 复用的列表先移除旧的滚动监听，避免重复上报
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports exposure only when scrolling stops. A layout manager that is not a
                // LinearLayoutManager leaves both indexes at -1, and onScrollIdle ignores that.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int firstVisibleItem = -1, lastVisibleItem = -1;
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearManager = ((LinearLayoutManager) layoutManager);
                            firstVisibleItem = linearManager.findFirstVisibleItemPosition();
                            lastVisibleItem = linearManager.findLastVisibleItemPosition();
                        }
                        onScrollIdle(recommendGoods,recyclerView,firstVisibleItem,lastVisibleItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        recyclerAdapter.setClick(new ProductFeaturedRecommendRecyclerAdapter.onClick() {
            @Override
            public void onclick(String id, String type,String url) {
                Intent intent;
                // Type "1" opens the product page with productId, and "2" opens a web page with
                // the url. Any other type also opens the product page.
                if (TextUtils.equals(type,"1")){
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId",id);
                } else if (TextUtils.equals(type,"2")) {
                    intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_url",url);
                } else {
                    intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId",id);
                }
                context.startActivity(intent);

                try{
                    JSONObject jsonObject = new JSONObject();

                    JSONObject video_detail = new JSONObject();
                    // The content id is the videoId captured when the strip was built; the
                    // tracking ids come from the holder when the click happens.
                    video_detail.put("content_id",videoId);
                    jsonObject.put("video_detail",video_detail);

                    JSONObject product_detail = new JSONObject();
                    product_detail.put("productid",id);
                    jsonObject.put("product_detail",product_detail);

                    Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.PRODUCT_CLICK,
                            jsonObject.toString(), viewHolder.tranceInfo, viewHolder.sceneId, "", viewHolder.aliyunVideoType);

                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a comma-joined list of the visible products' ids, for example visible rows 1 to 3
     * give "id1,id2,id3". It sends this with the page class name as a mall exposure report and
     * logs the same JSON.
     */
    private  void onScrollIdle(List<ProductFeaturedProductList> mRecommendGoods,RecyclerView recyclerView,int firstVisibleItem, int lastVisibleItem) {

        try{
            StringBuilder stringBuilder = new StringBuilder();
            if (firstVisibleItem >=0  &&  lastVisibleItem >= 0) {
                // Both ends must be valid indexes into the product list, with first not after
                // last, so get(i) stays in range; otherwise nothing is reported.
                if (mRecommendGoods!= null
                        && lastVisibleItem >= firstVisibleItem
                        && mRecommendGoods.size() > firstVisibleItem
                        && mRecommendGoods.size() > lastVisibleItem) {

                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                        ProductFeaturedProductList goodsParcle = mRecommendGoods.get(i);
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(goodsParcle.getProId());

                    }

                    if (stringBuilder.length() > 0){

                        Map<String,String> mMap = new HashMap<>();
                        mMap.put("active_info",stringBuilder+"");
                        mMap.put("pageClass", BaseActivity.getClassChineseName("ProductFeaturedActivity"));

                        // This report overload is called with a null context.
                        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL, JSON.toJSONString(mMap));
                        LogUtil2.logInfoWithTag("TestScrollChanged-->",JSON.toJSONString(mMap));
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

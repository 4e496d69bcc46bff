/*
 * Binds search results into a RecyclerView of video cards, choosing one of two card layouts per
 * item from the item's videoType string. Both view holders read the item at the bound position
 * from the shared channeltablist. They load the cover with Glide, set up a HomeTabJzVideoView,
 * queue a preload and attach click handlers. Those handlers report events through
 * Utils.reqesutReportAgent and open the detail screen through Utils.toAbTest. The list is the
 * caller's own object and is changed in place by appendData and updateData. Share taps are passed
 * by position to an optional ShareOnClickListener.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.AbTestParamBean;
import com.norlavio.cheersmall.ui.home.view.HomeTabJzVideoView;
import com.norlavio.cheersmall.ui.search.entity.SearchVideoInfo;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.videocache.PreloadManager;
import com.norlavio.cheersmall.utils.videocache.ProxyVideoCacheManager;
import com.norlavio.cheersmall.view.aspect.AspectRatioVideoRelativeLayout;
import com.norlavio.net.util.DataCache;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 搜索页面of搜该好物列表
 *
 */


public class TalkSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder to pick
     * the layout and holder class; both sides must use the same values.
     */
    public int SEARCH_VIDEO_TYPE = 0;
    public int SEARCH_SMAILVIDEO_TYPE = 1;
    private Context context;
    /**
     * Backing data for every position; the holders index into it when binding and again later
     * inside their click and player callbacks.
     */
    private List<SearchVideoInfo.DataBean.VideoBean> channeltablist;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Optional callback for the share button; while it is null, share taps do nothing, not even
     * the analytics report.
     */
    private ShareOnClickListener shareOnClickListener;

    /**
     * Keeps the caller's list by reference, so appendData and updateData also change the caller's
     * list.
     */
    public TalkSearchAdapter(Context context, List<SearchVideoInfo.DataBean.VideoBean> list, LinearLayoutManager linearLayoutManager) {
        this.context = context;
        this.channeltablist = list;
        this.linearLayoutManager = linearLayoutManager;
    }

    /**
     * 更新数据
     */
    public void appendData(List<SearchVideoInfo.DataBean.VideoBean> dataNew) {
        // Captures the old size before adding so the insert range starts right after the existing
        // items, e.g. 10 items plus 5 new gives notifyItemRangeInserted(10, 5); dataNew must not
        // be null.
        int position = channeltablist.size();
        channeltablist.addAll(dataNew);
        notifyItemRangeInserted(position, dataNew.size());
    }

    @Override
    public int getItemCount() {
        // A null or empty list both report zero rows, so no bind or view-type lookup happens.
        if (channeltablist != null && channeltablist.size() > 0) {
            return channeltablist.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps videoType "0" to SEARCH_VIDEO_TYPE and "1" to SEARCH_SMAILVIDEO_TYPE; a null, empty
        // or other value drops to the default below.
        if (!TextUtils.isEmpty(channeltablist.get(position).getVideoType())) {
            if (channeltablist.get(position).getVideoType().equals("0"))
                return SEARCH_VIDEO_TYPE;
            else if (channeltablist.get(position).getVideoType().equals("1"))
                return SEARCH_SMAILVIDEO_TYPE;
        }
        // RecyclerView.Adapter returns 0 here, which equals SEARCH_VIDEO_TYPE, so an item with no
        // usable videoType gets the standard video card.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's class rather than the view type; each holder binds its own
        // fields from the list entry at this position.
        if (viewHolder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            videoViewHolder.update(position);
        } else if (viewHolder instanceof Video_List_ViewHolder) {
            Video_List_ViewHolder video_List_ViewHolder = (Video_List_ViewHolder) viewHolder;
            video_List_ViewHolder.update(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument carries the view type from getItemViewType, not an adapter position.
        if (position == SEARCH_VIDEO_TYPE) {
            // Inflated without a parent, and the holder is stored as the view's tag so code
            // holding only the view can reach it.
            View view = View.inflate(viewGroup.getContext(), R.layout.search_tab_item_videotwo, null);
            VideoViewHolder holder = new VideoViewHolder(view);
            view.setTag(holder);
            return holder;
        } else if (position == SEARCH_SMAILVIDEO_TYPE) {
            View view = View.inflate(viewGroup.getContext(), R.layout.search_smail_video_view, null);
            Video_List_ViewHolder holder = new Video_List_ViewHolder(view);
            view.setTag(holder);
            return holder;
        }
        return null;
    }

    public void setShareOnClickListener(ShareOnClickListener shareOnClickListener) {
        this.shareOnClickListener = shareOnClickListener;
    }

    /**
     * Replaces the contents in place, so the caller's list passed to the constructor is emptied
     * and refilled as well, then every row is rebound.
     */
    public void updateData(List<SearchVideoInfo.DataBean.VideoBean> data) {
        channeltablist.clear();
        channeltablist.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host screen to open sharing for the item at the given adapter position.
     */
    public interface ShareOnClickListener {
        void shareOnClick(int position);
    }


    /**
     * Card for videoType "0" (and for unknown types): player with a cover thumbnail, play count
     * and publisher line, title, and detail, share and play reporting handlers.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        HomeTabJzVideoView videoplayer;
        private TextView id_publish_name_tv;
        private TextView id_fans_number_tv;
        private final TextView id_video_tag_tv;
        private final TextView id_tranc_tag_tv;
        private final TextView id_scene_tag_tv;

        LinearLayout id_video_rl;
        private RelativeLayout id_tab_share_rl;
        private ImageView id_im_collection;
        private TextView id_collection_tv;
        private RelativeLayout id_video_cover_rl;

        AspectRatioVideoRelativeLayout id_aspectratio_rl;

        public VideoViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            id_aspectratio_rl = view.findViewById(R.id.id_aspectratio_rl);
            videoplayer = view.findViewById(R.id.videoplayer);
            id_video_rl = view.findViewById(R.id.id_video_rl);
            id_publish_name_tv = view.findViewById(R.id.id_publish_name_tv);
            id_fans_number_tv = view.findViewById(R.id.id_fans_number_tv);
            id_im_collection = view.findViewById(R.id.id_im_collection);
            id_collection_tv = view.findViewById(R.id.id_collection_tv);
            id_tab_share_rl = view.findViewById(R.id.id_tab_share_rl);
            id_video_cover_rl = view.findViewById(R.id.id_video_cover_rl);
            id_video_tag_tv = view.findViewById(R.id.id_video_tag_tv);
            id_tranc_tag_tv = view.findViewById(R.id.id_tranc_tag_tv);
            id_scene_tag_tv = view.findViewById(R.id.id_scene_tag_tv);
        }

        /**
         * Every callback set here captures this position and reads channeltablist again when it
         * fires, so it relies on the list not having shifted since the last bind; appendData only
         * adds at the end, and updateData rebinds all rows.
         */
        public void update(int position) {
            // Stores the item's ids on hidden text views as tags, using an empty string when a
            // value is null or empty, so code reading the tags gets a string.
            id_video_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getVideoId()) ? "" : channeltablist.get(position).getVideoId());//该好物videoid
            id_tranc_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getTranceInfo()) ? "" : channeltablist.get(position).getTranceInfo());//该好物traninfo
            id_scene_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getSceneId()) ? "" : channeltablist.get(position).getSceneId());//该好物sceneid

            // Preloads the raw video URL when the network type reads "Wifi", or when the stored
            // "fourg" flag is true; the flag defaults to true when it was never saved.
            if (TextUtils.equals(NetUtils.getNetworkType(), "Wifi") || DataCache.AppFlagStore.getInstance().getBoolean("fourg", true)) {//预加载视频
                PreloadManager.getInstance(context).addPreloadTask(channeltablist.get(position).getVideoUrl(), position);
            }
            // The cover is stretched to fill the thumbnail, and the placeholder shows until Glide
            // finishes loading.
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.into(videoplayer.thumbImageView);
            // This card plays the raw video URL directly, unlike the list card, which plays
            // through the cache proxy.
            videoplayer.setUp(channeltablist.get(position).getVideoUrl(), "", 1);
            videoplayer.setOnProgress(new HomeTabJzVideoView.OnProgress() {
                @Override
                public void OnProgress(long progress) {

                }
            });
            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {
                @Override
                public void onPosition(long position, long duration) {

                }
            });

            // Reports a play event with the video id when the player's start button is tapped.
            videoplayer.setOnViewStartButtonClickListener(new HomeTabJzVideoView.OnViewStartButtonClickListener() {
                @Override
                public void onClick() {
                    //好物播放次数
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_click", channeltablist.get(position).getVideoId());
                }
            });

            // Reports watch progress as the video id joined to the current position with a dash,
            // e.g. id "v1" at position 15000 sends "v1-15000".
            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {
                @Override
                public void onPosition(long currentPosition, long duration) {
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_shichang_click", channeltablist.get(position).getVideoId() + "-" + currentPosition);
                }
            });
            // With a named publisher the line reads play count, "次播放·", then the name; with no
            // publisher it shows only the count and "次播放". If a publisher exists but has an empty
            // name, the text is not set and keeps whatever it showed before.
            if (channeltablist.get(position).getPublishUser() != null) {
                if (!TextUtils.isEmpty(channeltablist.get(position).getPublishUser().getName())) {
                    String allNum = Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum()));//播放次数
                    id_publish_name_tv.setText(allNum + "次播放·" + "" + channeltablist.get(position).getPublishUser().getName());//账号
                }
            } else {
                id_publish_name_tv.setText(Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum())) + "次播放");
            }

            // Swaps the non-standard closing tag "</font color='#638FF8'>" in the title for a
            // plain "</font>" before showing it; an empty title leaves the previous text in place.
            if (!TextUtils.isEmpty(channeltablist.get(position).getTitle())) {
                String replacenewString = channeltablist.get(position).getTitle().replaceAll("</font color='#638FF8'>", "</font>");
                id_fans_number_tv.setText(replacenewString);
            }

            // Tapping the title area reports the click and opens the detail screen with the video
            // id, play URL, trace info and scene id.
            id_video_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击标题进入视频详情
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());

                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            // The cover area runs the same report and detail navigation as the title area.
            id_video_cover_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击封面进入视频详情
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            //分享
            id_tab_share_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The report and the callback run only when a share listener is registered;
                    // the listener receives the bound position.
                    if (shareOnClickListener != null) {
                        Utils.reqesutReportAgent(context, "search_detail_videowindow_more_icon_click", channeltablist.get(position).getVideoId());
                        shareOnClickListener.shareOnClick(position);
                    }
                }
            });
        }
    }

    /**
     * Card for videoType "1": a player over a blurred copy of the cover, played through the video
     * cache proxy, with full screen hidden.
     */
    public class Video_List_ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        RelativeLayout id_aspectratio_rl;
        HomeTabJzVideoView videoplayer;
        LinearLayout id_video_rl;
        private TextView id_publish_name_tv;
        private TextView id_fans_number_tv;
        private final TextView id_video_tag_tv;
        private final TextView id_tranc_tag_tv;
        private final TextView id_scene_tag_tv;

        private RelativeLayout id_tab_share_rl;
        private RelativeLayout id_video_cover_rl;
        private TextView id_collection_tv;
        private ImageView id_im_collection;

        public Video_List_ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            this.view = this.view;
            id_aspectratio_rl = view.findViewById(R.id.id_aspectratio_rl);
            videoplayer = view.findViewById(R.id.videoplayer);
            id_publish_name_tv = view.findViewById(R.id.id_publish_name_tv);
            id_fans_number_tv = view.findViewById(R.id.id_fans_number_tv);
            id_video_rl = view.findViewById(R.id.id_video_rl);
            id_tab_share_rl = view.findViewById(R.id.id_tab_share_rl);
            id_video_cover_rl = view.findViewById(R.id.id_video_cover_rl);
            id_video_tag_tv = view.findViewById(R.id.id_video_tag_tv);
            id_tranc_tag_tv = view.findViewById(R.id.id_tranc_tag_tv);
            id_scene_tag_tv = view.findViewById(R.id.id_scene_tag_tv);
        }

        /**
         * Binds the item at this position; the callbacks capture the position the same way as in
         * VideoViewHolder.update.
         */
        public void update(int position) {
            id_video_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getVideoId()) ? "" : channeltablist.get(position).getVideoId());//该好物videoid
            id_tranc_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getTranceInfo()) ? "" : channeltablist.get(position).getTranceInfo());//该好物traninfo
            id_scene_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getSceneId()) ? "" : channeltablist.get(position).getSceneId());//该好物sceneid

            // Makes the thumbnail background transparent so the blurred backdrop shows around the
            // cover image.
            videoplayer.thumbImageView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));

            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.into(videoplayer.thumbImageView);

            // Activity.isDestroyed exists only from API 17, hence the version check. When the
            // hosting activity is already destroyed, binding stops here: the cover load above has
            // started, but the blur, player setup, texts and click handlers below are skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (context instanceof Activity) {
                    if (((Activity) context).isDestroyed()) {
                        return;
                    }
                }
            }
            // Loads the same cover a second time, without animation and center-cropped, with a
            // blur applied, into the backdrop view behind the player.
            videoplayer.id_cover_blurtrans_bg.setVisibility(View.VISIBLE);
            DrawableTypeRequest<String> showbackgroundimg = Glide.with(context).load(channeltablist.get(position).getCover());
            showbackgroundimg.dontAnimate();
            showbackgroundimg.centerCrop();
            showbackgroundimg.bitmapTransform(new BlurTransformation(context, 14, 3));
            showbackgroundimg.into(videoplayer.id_cover_blurtrans_bg);


            // The player receives a URL from the cache proxy rather than the raw URL.
            String proxyUrl = ProxyVideoCacheManager.getProxy(context).getProxyUrl(channeltablist.get(position).getVideoUrl());
            videoplayer.setUp(proxyUrl, "", 1);
            videoplayer.setFullScreenVisible(View.GONE);
            // Preloading uses the raw URL under the same Wifi or "fourg" rule as the other card.
            if (TextUtils.equals(NetUtils.getNetworkType(), "Wifi") || DataCache.AppFlagStore.getInstance().getBoolean("fourg", true)) {//预加载视频
                PreloadManager.getInstance(context).addPreloadTask(channeltablist.get(position).getVideoUrl(), position);
            }
            videoplayer.setOnProgress(new HomeTabJzVideoView.OnProgress() {
                @Override
                public void OnProgress(long progress) {

                }
            });

            // Sends the same progress report as the other card, "videoId-currentPosition".
            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {
                @Override
                public void onPosition(long currentPosition, long duration) {
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_shichang_click", channeltablist.get(position).getVideoId() + "-" + currentPosition);
                }
            });

            // Here only the aspect-ratio container opens the detail screen, and it passes just the
            // video id and raw play URL, without trace info or scene id.
            id_aspectratio_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击进入视频详情
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            // Builds the play-count and publisher line by the same rules as VideoViewHolder.
            if (channeltablist.get(position).getPublishUser() != null) {
                if (!TextUtils.isEmpty(channeltablist.get(position).getPublishUser().getName())) {
                    String allNum = Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum()));//播放次数
                    id_publish_name_tv.setText(allNum + "次播放·" + channeltablist.get(position).getPublishUser().getName());//账号
                }
            } else {
                id_publish_name_tv.setText(Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum())) + "次播放");
            }


            if (!TextUtils.isEmpty(channeltablist.get(position).getTitle())) {
                String title = channeltablist.get(position).getTitle();
                String replacenewString = title.replaceAll("</font color='#638FF8'>", "</font>");
                id_fans_number_tv.setText(replacenewString);
            }

            // The title and cover areas get empty listeners, so tapping them on this card does
            // nothing.
            id_video_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            id_video_cover_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            //分享
            id_tab_share_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Share behaves as on the other card: it runs only when a listener is
                    // registered, reports the click, then calls back with the position.
                    if (shareOnClickListener != null) {
                        Utils.reqesutReportAgent(context, "search_detail_videowindow_more_icon_click", channeltablist.get(position).getVideoId());
                        shareOnClickListener.shareOnClick(position);
                    }
                }
            });
        }
    }

}

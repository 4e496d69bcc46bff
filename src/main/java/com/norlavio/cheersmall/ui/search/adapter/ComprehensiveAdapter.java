/*
 * Turns a list of search results into rows of a RecyclerView, with one of four layouts per item: a
 * landscape video, a vertical short video, a single-image article or a three-image article.
 * getItemViewType maps each item's type strings to an int, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder hands the position to that holder's update
 * method, which reads the item from the shared list channeltablist. The two video holders queue a
 * preload, play through a caching proxy URL, start muted and autoplay only row 0. A tap sends a
 * report event and opens a detail screen through Utils.toAbTest with a filled AbTestParamBean. The
 * caller owns the list, and appendData and updateData change it in place before notifying the
 * RecyclerView.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.norlavio.cheersmall.ui.search.entity.SearchComprehensiveInfo;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.videocache.PreloadManager;
import com.norlavio.cheersmall.utils.videocache.ProxyVideoCacheManager;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.aspect.AspectRatioDivImageView;
import com.norlavio.cheersmall.view.aspect.AspectRatioVideoRelativeLayout;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * The view-type ids are plain instance ints, and both getItemViewType and onCreateViewHolder
 * compare against these same fields, so changing a value here changes both sides together.
 */
public class ComprehensiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned for "video" items whose videoType is "0". RecyclerView.Adapter's default
     * getItemViewType also returns 0, so any item that matches no rule falls back to this
     * landscape video layout.
     */
    public int SEARCH_VIDEO_TYPE = 0;

    /**
     * Returned for "video" items whose videoType is "1". These rows are bound by
     * Video_List_ViewHolder, which shows a vertical short video.
     */
    public int SEARCH_SMAILVIDEO_TYPE = 1;
    //单图预览
    public int SIGLE_GRAPH_TYPE  = 3;
    //多图

    public int MULTIPLE_GRAPHS_TYPE = 4;

    //相关推荐
    public int RELATED_RECOMMENDATIONS_TYPE = 5;
    //视频合集
    public int VIDEO_COLLECTION_TYPE = 6;
    //图文合集
    public int PICTURE_TEXT_COLLECTION_TYPE = 7;

    /**
     * Used for Glide requests, resource lookups, report calls and the preload and proxy managers.
     * The destroyed-page check in Video_List_ViewHolder only applies when this is an Activity.
     */
    private Context context;
    /**
     * Held by reference, not copied, so the caller's list and the adapter's are one object.
     * appendData and updateData mutate it, and every holder reads its item from it by position at
     * bind and click time.
     */
    private List<SearchComprehensiveInfo.DataBean.VideoBean> channeltablist;
    /**
     * Search keyword prefixed to click report values as "keyword-videoId". Java string
     * concatenation renders an unset keyword as "null" in that value.
     */
    public String mword;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Optional callback. Only the landscape video holder's share button calls it, and while it is
     * null that tap does nothing.
     */
    private ShareOnClickListener shareOnClickListener;

    /**
     * Receives the adapter position that was captured when the row was last bound.
     */
    public interface ShareOnClickListener {
        void shareOnClick(int position);
    }


    /**
     * Does not rebind any row. The click handlers read mword when they fire, so the new word
     * appears in every report sent afterwards, including reports from rows already on screen.
     */
    public void SetWord(String word){
        this.mword=word;
    }
    /**
     * Stores the list itself, not a copy, so later changes the caller makes to it are seen here,
     * but only after a notify call.
     */
    public ComprehensiveAdapter(Context context, List<SearchComprehensiveInfo.DataBean.VideoBean> channeltablist
            , LinearLayoutManager linearLayoutManager) {
        this.context = context;
        this.channeltablist = channeltablist;
        this.linearLayoutManager = linearLayoutManager;

    }
    /**
     * Strips markup in three passes: whole script blocks, then whole style blocks, then any
     * remaining tag. It then deletes double spaces, newlines and tabs and trims. Example:
     * "<b>Ann</b>  Lee\n" becomes "Ann  Lee\n" after tag removal, "AnnLee\n" after the
     * double-space step and "AnnLee" at the end. Any exception, such as the one Pattern.matcher
     * throws for null input, yields "".
     */
    public static String Html2Text(String inputString) {
        String htmlStr = inputString;
        String textStr = "";
        java.util.regex.Pattern p_script;
        java.util.regex.Matcher m_script;
        java.util.regex.Pattern p_style;
        java.util.regex.Matcher m_style;
        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;
        try {
            // Lazy match from an opening script tag to the nearest closing one, allowing
            // whitespace inside the brackets. Together with CASE_INSENSITIVE this also catches
            // forms like "< SCRIPT >...</ script>".
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>";
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>";
            // Applied last on purpose. Stripping generic tags first would remove the script and
            // style tags but keep the code and CSS between them as visible text.
            String regEx_html = "<[^>]+>";
            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll("");
            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll("");
            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            m_html = p_html.matcher(htmlStr);
            htmlStr = m_html.replaceAll("");
            textStr = htmlStr;
            // Each pair of spaces is deleted, not collapsed to one space: "a  b" becomes "ab",
            // while "a   b" keeps one space and becomes "a b".
            textStr=textStr.replace("  ","");
            textStr=textStr.replace("\n","");
            textStr=textStr.replace("\t","");
            textStr=textStr.trim();
        } catch (Exception e) {
            textStr = "";
        }
        return textStr;
    }

    /**
     * The old size is read before addAll so that the insert notice starts at the old end. Example:
     * 10 items plus 5 more gives notifyItemRangeInserted(10, 5). A null argument makes addAll
     * throw before anything is notified.
     */
    public void appendData(List<SearchComprehensiveInfo.DataBean.VideoBean> moreVideoList) {
        int count = channeltablist.size();
        channeltablist.addAll(moreVideoList);
        notifyItemRangeInserted(count, moreVideoList.size());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the other methods are never asked for a position in
        // it.
        if(channeltablist!=null&&channeltablist.size()>0){
            return channeltablist.size();
        }else{
            return 0;
        }
    }

    /**
     * Rules, in order: type "video" with videoType "0" gives 0, and with "1" gives 1. Otherwise,
     * when getVideoType() equals "article", an empty articleImgShowType or "one" gives 3 and
     * "three" gives 4. Every other combination, including an empty type, falls to the default of
     * 0. A "video" item must carry a non-null videoType, because equals is called on it directly.
     */
    @Override
    public int getItemViewType(int position) {
        if(!TextUtils.isEmpty(channeltablist.get(position).getType())){
            if(TextUtils.equals(channeltablist.get(position).getType(),"video")){
                if(channeltablist.get(position).getVideoType().equals("0")){

                    return SEARCH_VIDEO_TYPE;
                }else if(channeltablist.get(position).getVideoType().equals("1")){
                    return SEARCH_SMAILVIDEO_TYPE;
                }
            }
            else if(TextUtils.equals(channeltablist.get(position).getVideoType(),"article")){
                if(TextUtils.isEmpty(channeltablist.get(position).getArticleImgShowType())){
                    return SIGLE_GRAPH_TYPE;
                }
                else if(channeltablist.get(position).getArticleImgShowType().equals("three")){
                    return   MULTIPLE_GRAPHS_TYPE;
                }//单图布局
                else if(channeltablist.get(position).getArticleImgShowType().equals("one")){
                    return  SIGLE_GRAPH_TYPE;
                }
            }

        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type. Each holder re-reads
        // channeltablist.get(position) itself, so the list must still hold that index when binding
        // happens.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).update(position);
        } else if (holder instanceof Video_List_ViewHolder) {
            ((Video_List_ViewHolder) holder).update(position);
        }else if(holder instanceof Sigle_Grape_ViewHolder){
            ((Sigle_Grape_ViewHolder) holder).update(position);
        }else if(holder instanceof Multiple_Graphs_ViewHolder){
            ((Multiple_Graphs_ViewHolder) holder).update(position);
        }
    }

    /**
     * 按类型创建对应的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0, 1, 3 and 4 get a holder. getItemViewType never produces 5, 6 or 7, so the
        // empty branches below are not reached from it.
        if (viewType == SEARCH_VIDEO_TYPE) {
            // attachToRoot is false because RecyclerView attaches the row itself. The tag lets
            // code that only has the row view get back to its holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tab_item_comprehensive, parent, false);
            VideoViewHolder itemViewHolder = new VideoViewHolder(view);
            view.setTag(itemViewHolder);
            return itemViewHolder;
        } else if (viewType == SEARCH_SMAILVIDEO_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tab_item_smail_video, parent, false);
            Video_List_ViewHolder itemViewHolder = new Video_List_ViewHolder(view);
            view.setTag(itemViewHolder);
            return itemViewHolder;
        }else if(viewType==SIGLE_GRAPH_TYPE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comprehensive_angle_picture, parent, false);
            Sigle_Grape_ViewHolder itemViewHolder = new Sigle_Grape_ViewHolder(view);
            view.setTag(itemViewHolder);
            return itemViewHolder;
        }else if(viewType==MULTIPLE_GRAPHS_TYPE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comprehensive_multiple_graphs, parent, false);
            Multiple_Graphs_ViewHolder itemViewHolder=new Multiple_Graphs_ViewHolder(view);
            view.setTag(itemViewHolder);
            return itemViewHolder;
        }else if(viewType==VIDEO_COLLECTION_TYPE){

        }else if(viewType==PICTURE_TEXT_COLLECTION_TYPE){

        }
        // Reached only for view types that have no branch above.
        return null;
    }

    /**
     * Holder for the landscape video row: a muted inline player with cover image, a duration
     * badge, the publisher's avatar and name with play count, the highlighted title and a share
     * button.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        AspectRatioVideoRelativeLayout id_aspectratio_rl;
        HomeTabJzVideoView videoplayer;
        LinearLayout id_video_rl;
        private ImageView id_publish_im;
        private ImageView id_im_collection;
        private TextView id_publish_name_tv;
        private TextView id_fans_number_tv;
        private TextView id_video_lenght_tv;
        private RelativeLayout id_video_lenght_ll;
        private TextView id_collection_tv;
        private RelativeLayout id_video_cover_rl;
        private final TextView id_video_tag_tv;
        private final TextView id_tranc_tag_tv;
        private final TextView id_scene_tag_tv;
        private RelativeLayout id_tab_share_rl;

        public VideoViewHolder(View view) {
            super(view);
            // Applies the AutoLayout size scaling once, when the row is created, instead of on
            // every bind.
            AutoUtils.auto(view);
            id_aspectratio_rl = (AspectRatioVideoRelativeLayout) view.findViewById(R.id.id_aspectratio_rl);
            videoplayer = (HomeTabJzVideoView) view.findViewById(R.id.videoplayer);
            id_video_rl = (LinearLayout) view.findViewById(R.id.id_video_rl);
            // Field names and view ids differ here: id_publish_name_tv is the view with id
            // id_des_tv and shows publisher name plus play count, while id_fans_number_tv is
            // id_title_tv and shows the title.
            id_publish_name_tv = (TextView) view.findViewById(R.id.id_des_tv);
            id_fans_number_tv = (TextView) view.findViewById(R.id.id_title_tv);
            id_publish_im = (ImageView) view.findViewById(R.id.id_publish_im);
            id_tab_share_rl = (RelativeLayout) view.findViewById(R.id.id_tab_share_rl);
            id_video_cover_rl = (RelativeLayout) view.findViewById(R.id.id_video_cover_ll);
            id_video_tag_tv = (TextView) view.findViewById(R.id.id_video_tag_tv);
            id_tranc_tag_tv = (TextView) view.findViewById(R.id.id_tranc_tag_tv);
            id_scene_tag_tv = (TextView) view.findViewById(R.id.id_scene_tag_tv);
            id_video_lenght_tv = (TextView) view.findViewById(R.id.id_video_lenght_tv);
            id_video_lenght_ll = (RelativeLayout) view.findViewById(R.id.id_video_lenght_ll);
        }

        /**
         * Holders are recycled, so every call rebinds all views and replaces all listeners. The
         * final position is captured by the anonymous listeners, which look the item up again in
         * channeltablist when they fire.
         */
        public void update(final int position) {

            // Stores the video id, trace info and scene id on hidden views as tags. An empty or
            // null value becomes "", so a tag is never null after binding.
            id_video_tag_tv.setTag((TextUtils.isEmpty(channeltablist.get(position).getVideoId()) ? "" : channeltablist.get(position).getVideoId()));
            id_tranc_tag_tv.setTag((TextUtils.isEmpty(channeltablist.get(position).getTranceInfo()) ? "" : channeltablist.get(position).getTranceInfo()));
            id_scene_tag_tv.setTag((TextUtils.isEmpty(channeltablist.get(position).getSceneId()) ? "" : channeltablist.get(position).getSceneId()));

            // Queues a preload when the network type string equals "Wifi" or the stored "fourg"
            // flag is on, and only when there is a URL. The flag defaults to true, so preloading
            // also runs on other networks while it has never been stored.
            if ((TextUtils.equals(NetUtils.getNetworkType(), "Wifi") || AppFlagStore.getInstance().getBoolean("fourg", true))
                    && !TextUtils.isEmpty(channeltablist.get(position).getVideoUrl())) {
                PreloadManager.getInstance(context).addPreloadTask(channeltablist.get(position).getVideoUrl(), position);
            }
            // Every bind starts the player muted, so a recycled player never plays sound carried
            // over from a previous row.
            videoplayer.setMute(true);

            // Playback goes through the caching proxy's local URL for the same source, which
            // matches the source URL queued for preload above. An empty source URL gives an empty
            // play URL.
            String playUrl = (!TextUtils.isEmpty(channeltablist.get(position).getVideoUrl()) ? ProxyVideoCacheManager.getProxy(context).getProxyUrl(channeltablist.get(position).getVideoUrl()) : "");
            videoplayer.setVideoSizeChanged(false);


            // Stretches the cover to fill the thumbnail without keeping its aspect ratio.
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            DrawableTypeRequest<String> coverRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            coverRequest.placeholder(R.drawable.default_stand_bg);
            coverRequest.into(videoplayer.thumbImageView);

            // The cover load is issued before setUp, so the thumbnail is ready to show while the
            // player is idle.
            videoplayer.setUp(playUrl, "", 1);

            // Only the first row starts playing on bind. Other rows show their cover until
            // playback is started another way.
            if (position == 0) {
                videoplayer.startVideo(true);
            }

            videoplayer.setOnProgress(new HomeTabJzVideoView.OnProgress() {
                @Override
                public void OnProgress(long currentPosition) {

                }
            });

            // While the player shows its loading state, the duration badge is hidden so the two do
            // not overlap.
            videoplayer.setOnLoadingVisibleListener(new HomeTabJzVideoView.OnLoadingVisibleListener() {
                @Override
                public void onVisible(int visible) {
                    if(visible==View.VISIBLE){
                        id_video_lenght_ll.setVisibility(View.GONE);
                    }
                }
            });

            // Once progress is reported the badge is hidden for the rest of playback.
            videoplayer.setOnProgress(new HomeTabJzVideoView.OnProgress() {
                @Override
                public void OnProgress(long currentPosition) {

                    id_video_lenght_ll.setVisibility(View.GONE);
                }
            });


            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {//播放位置
                @Override
                public void onPosition(long currentPosition, long allDuration) {
                    id_video_lenght_ll.setVisibility(View.VISIBLE);
                }
            });
            // Only reports the start-button tap with the video id. Playback itself is handled by
            // the player.
            videoplayer.setOnViewStartButtonClickListener(new HomeTabJzVideoView.OnViewStartButtonClickListener() {
                @Override
                public void onClick() {
                    Utils.reqesutReportAgent(context,"search_detail_videowindow_play_click",channeltablist.get(position).getVideoId());
                }
            });
            // Reports the play position as "videoId-position", for example "v42-3000", and shows
            // the badge again only when the item has a duration to show in it.
            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {//播放位置
                @Override
                public void onPosition(long currentPosition, long allDuration) {
                    Utils.reqesutReportAgent(context,"search_detail_videowindow_play_shichang_click",channeltablist.get(position).getVideoId()+"-"+currentPosition);
                    if (!TextUtils.isEmpty(channeltablist.get(position).getDuration())) {
                        id_video_lenght_ll.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Sets the initial badge state: visible with the duration text when one exists, hidden
            // otherwise, so a recycled row does not keep the previous item's badge.
            if (!TextUtils.isEmpty(channeltablist.get(position).getDuration())) {
                id_video_lenght_ll.setVisibility(View.VISIBLE);
                id_video_lenght_tv.setText(channeltablist.get(position).getDuration());
            } else {
                id_video_lenght_ll.setVisibility(View.GONE);
            }


            // A tap on the row body reports "keyword-videoId", copies the item's ids, URL, cover
            // and cleaned title into an AbTestParamBean and lets Utils.toAbTest open the detail
            // screen.
            id_video_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.SEARCHLIST_COMPLEX_LIST_VIDEO_CLICK,mword+"-"+channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());

                    // Removes the three forms of the highlight tag so the detail screen gets the
                    // plain title: "<font color='#638FF8'>cat</font> clip" becomes "cat clip". A
                    // null or empty title becomes "".
                    abTestParamBean.setTitle(TextUtils.isEmpty(channeltablist.get(position).getTitle()) ? "" : channeltablist.get(position).getTitle().replace("</font color='#638FF8'>","").replace("</font>","").replace("<font color='#638FF8'>",""));

                    // false marks this as a landscape video. The short-video holder passes true.
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(false);
                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());

                    Utils.toAbTest(context, abTestParamBean);
                }
            });
            // A tap on the cover area builds the same bean and report as a tap on the row body,
            // except that setVideo_vertical is not called.
            id_video_cover_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.SEARCHLIST_COMPLEX_LIST_VIDEO_CLICK,mword+"-"+channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());

                    abTestParamBean.setTitle(TextUtils.isEmpty(channeltablist.get(position).getTitle()) ? "" : channeltablist.get(position).getTitle().replace("</font color='#638FF8'>","").replace("</font>","").replace("<font color='#638FF8'>",""));
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });




            // The holder's position is passed on, so the listener can look the item up in the list
            // it gave the adapter.
            id_tab_share_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (shareOnClickListener != null) {
                        shareOnClickListener.shareOnClick(position);
                    }


                }
            });

            // With a publisher, the avatar is loaded cropped to a circle, with the default head
            // image as placeholder and on error. The text becomes the tag-stripped name, a
            // separator character, then the play count formatted by Utils.getVideoPlayNumber
            // followed by a fixed suffix.
            if (channeltablist.get(position).getPublishUser() != null) {

                DrawableTypeRequest<String> headRequest = Glide.with(context).load(channeltablist.get(position).getPublishUser().getThumbHeadImg());
                headRequest.crossFade();
                headRequest.placeholder(R.drawable.head_default);
                headRequest.error(context.getResources().getDrawable(R.drawable.head_default));
                headRequest.transform(new GlideCircleTransform(context));
                headRequest.into(id_publish_im);

                if (!TextUtils.isEmpty(channeltablist.get(position).getPublishUser().getName())) {
                    String playnumber = Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum()))+"\u6b21\u64ad\u653e";
                    String name=Html2Text(channeltablist.get(position).getPublishUser().getName());
                    id_publish_name_tv.setText( name+ "\u00b7" + playnumber);
                }
            } else {
                // Glide.clear cancels any avatar load still running for this recycled view, so an
                // earlier row's image cannot arrive after the view is blanked. Without a
                // publisher, only the play count is shown.
                Glide.clear(id_publish_im);
                id_publish_im.setImageDrawable(null);
                id_publish_name_tv.setText(Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum()))+"\u6b21\u64ad\u653e");
            }

            // Titles carry highlight markup. replaceAll turns the closing form "</font
            // color='#638FF8'>" into "</font>" so that Html.fromHtml ends the colored span where
            // intended.
            if (!TextUtils.isEmpty(channeltablist.get(position).getTitle())) {
                String des = channeltablist.get(position).getTitle();
                String replaceString = des.replaceAll("</font color='#638FF8'>","</font>");
                id_fans_number_tv.setText(Html.fromHtml(replaceString));
            } else {
                id_fans_number_tv.setText("");
            }
        }
    }

    /**
     * 小视频
     */
    public class Video_List_ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        HomeTabJzVideoView videoplayer;
        RelativeLayout id_aspectratio_rl;
        private ImageView id_publish_im;
        private TextView id_publish_name_tv;
        private TextView id_fans_number_tv;
        LinearLayout id_video_rl;
        private RelativeLayout id_tab_share_rl;
        private TextView id_video_lenght_tv;
        private RelativeLayout id_video_lenght_ll;
        private RelativeLayout id_video_cover_ll;
        private final TextView id_video_tag_tv;
        private final TextView id_tranc_tag_tv;
        private final TextView id_scene_tag_tv;

        /**
         * Looks up the same ids as the landscape holder, so id_des_tv again holds publisher and
         * play count and id_title_tv holds the title.
         */
        public Video_List_ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            this.view = view;
            id_aspectratio_rl = (RelativeLayout) itemView.findViewById(R.id.id_aspectratio_rl);
            videoplayer = (HomeTabJzVideoView) itemView.findViewById(R.id.videoplayer);
            id_publish_name_tv = (TextView) itemView.findViewById(R.id.id_des_tv);
            id_fans_number_tv = (TextView) itemView.findViewById(R.id.id_title_tv);
            id_publish_im = (ImageView) itemView.findViewById(R.id.id_publish_im);
            id_video_rl = (LinearLayout) itemView.findViewById(R.id.id_video_rl);
            id_tab_share_rl = (RelativeLayout) itemView.findViewById(R.id.id_tab_share_rl);
            id_video_tag_tv = (TextView) itemView.findViewById(R.id.id_video_tag_tv);
            id_tranc_tag_tv = (TextView) itemView.findViewById(R.id.id_tranc_tag_tv);
            id_scene_tag_tv = (TextView) itemView.findViewById(R.id.id_scene_tag_tv);
            id_video_lenght_tv = (TextView) itemView.findViewById(R.id.id_video_lenght_tv);
            id_video_lenght_ll = (RelativeLayout) itemView.findViewById(R.id.id_video_lenght_ll);
            id_video_cover_ll = (RelativeLayout) itemView.findViewById(R.id.id_video_cover_ll);
        }

        /**
         * Same binding steps as the landscape holder, plus a blurred copy of the cover behind the
         * player and a hidden fullscreen button. Three separate tap targets all open the detail
         * screen with vertical set to true.
         */
        public void update(final int position) {

            // Same tag scheme as the landscape row: an empty or null id, trace info or scene id is
            // stored as "".
            id_video_tag_tv.setTag((TextUtils.isEmpty(channeltablist.get(position).getVideoId()) ? "" : channeltablist.get(position).getVideoId()));
            id_tranc_tag_tv.setTag((TextUtils.isEmpty(channeltablist.get(position).getTranceInfo()) ? "" : channeltablist.get(position).getTranceInfo()));
            id_scene_tag_tv.setTag((TextUtils.isEmpty(channeltablist.get(position).getSceneId()) ? "" : channeltablist.get(position).getSceneId()));

            videoplayer.thumbImageView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));
            DrawableTypeRequest<String> coverRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            coverRequest.placeholder(R.drawable.default_stand_bg);
            coverRequest.into(videoplayer.thumbImageView);

            // 页面已销毁时不再继续绑定
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                    && context instanceof Activity && ((Activity) context).isDestroyed()) {
                // From this point on every step is skipped for a destroyed Activity: the blur
                // load, preload, player setup, listeners and text. Activity.isDestroyed exists
                // only from API 17, hence the version check in the condition.
                return;
            }
            // BlurTransformation takes radius 14 and sampling 3, so the image is scaled down by 3
            // before blurring, which keeps the blur cheap. dontAnimate shows the result without a
            // fade, and centerCrop fills the background view.
            videoplayer.id_cover_blurtrans_bg.setVisibility(View.VISIBLE);
            DrawableTypeRequest<String> blurRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            blurRequest.dontAnimate();
            blurRequest.centerCrop();
            blurRequest.bitmapTransform(new BlurTransformation(context, 14, 3));
            blurRequest.into(videoplayer.id_cover_blurtrans_bg);

            // Same network rule as the landscape row: Wi-Fi, or the "fourg" flag, which defaults
            // to true.
            if ((TextUtils.equals(NetUtils.getNetworkType(), "Wifi") || AppFlagStore.getInstance().getBoolean("fourg", true))
                    ) {
                PreloadManager.getInstance(context).addPreloadTask(channeltablist.get(position).getVideoUrl(), position);
            }

            videoplayer.setMute(true);

            String playUrl = (!TextUtils.isEmpty(channeltablist.get(position).getVideoUrl()) ? ProxyVideoCacheManager.getProxy(context).getProxyUrl(channeltablist.get(position).getVideoUrl()) : "");

            videoplayer.setUp(playUrl, "", 1);
            // Short videos hide the player's fullscreen button.
            videoplayer.setFullScreenVisible(View.GONE);
            if (position == 0) {
                videoplayer.startVideo(true);
            }
            videoplayer.setOnLoadingVisibleListener(new HomeTabJzVideoView.OnLoadingVisibleListener() {
                @Override
                public void onVisible(int visible) {
                    if(visible==View.VISIBLE){
                        id_video_lenght_ll.setVisibility(View.GONE);
                    }
                }
            });
            // As in the landscape row, the badge is hidden once playback progresses and is shown
            // again by the position callback.
            videoplayer.setOnProgress(new HomeTabJzVideoView.OnProgress() {
                @Override
                public void OnProgress(long currentPosition) {
                    id_video_lenght_ll.setVisibility(View.GONE);
                }
            });
            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {//播放位置
                @Override
                public void onPosition(long currentPosition, long allDuration) {
                    id_video_lenght_ll.setVisibility(View.VISIBLE);
                }
            });

            // Sets the badge from the item's duration, and hides it when there is none so a
            // recycled row does not show a stale value.
            if (!TextUtils.isEmpty(channeltablist.get(position).getDuration())) {
                id_video_lenght_ll.setVisibility(View.VISIBLE);
                id_video_lenght_tv.setText(channeltablist.get(position).getDuration());
            } else {
                id_video_lenght_ll.setVisibility(View.GONE);
            }

            // Reports the play position as "videoId-position", the same format the landscape row
            // uses.
            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {//播放位置
                @Override
                public void onPosition(long currentPosition, long allDuration) {
                    Utils.reqesutReportAgent(context,"search_detail_videowindow_play_shichang_click",channeltablist.get(position).getVideoId()+"-"+currentPosition);
                    if (!TextUtils.isEmpty(channeltablist.get(position).getDuration())) {
                        id_video_lenght_ll.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Same publisher binding as the landscape row: a circular avatar, then the name, a
            // separator and the play count with its suffix. Without a publisher, Glide.clear
            // cancels a pending avatar load and only the play count is shown.
            if (channeltablist.get(position).getPublishUser() != null) {

                DrawableTypeRequest<String> headRequest = Glide.with(context).load(channeltablist.get(position).getPublishUser().getThumbHeadImg());
                headRequest.crossFade();
                headRequest.placeholder(R.drawable.head_default);
                headRequest.error(context.getResources().getDrawable(R.drawable.head_default));
                headRequest.transform(new GlideCircleTransform(context));
                headRequest.into(id_publish_im);

                if (!TextUtils.isEmpty(channeltablist.get(position).getPublishUser().getName())) {
                    String playnumber =Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum()))+"\u6b21\u64ad\u653e";
                    String name=Html2Text(channeltablist.get(position).getPublishUser().getName());
                    id_publish_name_tv.setText(name + "\u00b7" + playnumber);
                }
            } else {

                Glide.clear(id_publish_im);
                id_publish_im.setImageDrawable(null);
                id_publish_name_tv.setText(Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum()))+"\u6b21\u64ad\u653e");

            }


            // Same highlight normalization as the landscape row before the title is rendered with
            // Html.fromHtml.
            if (!TextUtils.isEmpty(channeltablist.get(position).getTitle())) {
                String des = channeltablist.get(position).getTitle();
                if (TextUtils.isEmpty(des)) {
                    id_fans_number_tv.setText("");
                } else {
                    String replaceString = des.replaceAll("</font color='#638FF8'>","</font>");
                    id_fans_number_tv.setText(Html.fromHtml(replaceString));
                }
            }

            // The aspect-ratio area, the cover and the row body each build a bean with vertical
            // set to true. When any of them is tapped, the click is reported as "keyword-videoId".
            id_aspectratio_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.SEARCHLIST_COMPLEX_LIST_VIDEO_CLICK,mword+"-"+channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getPlayUrl());
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setTitle(TextUtils.isEmpty(channeltablist.get(position).getTitle()) ? "" : channeltablist.get(position).getTitle().replace("</font color='#638FF8'>","").replace("</font>","").replace("<font color='#638FF8'>",""));
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(true);
                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            // The cover tap does the same as the aspect-ratio tap, with the same title cleanup and
            // vertical flag.
            id_video_cover_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.SEARCHLIST_COMPLEX_LIST_VIDEO_CLICK,mword+"-"+channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getPlayUrl());
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setTitle(TextUtils.isEmpty(channeltablist.get(position).getTitle()) ? "" : channeltablist.get(position).getTitle().replace("</font color='#638FF8'>","").replace("</font>","").replace("<font color='#638FF8'>",""));
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(true);
                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            // The body tap builds the same bean as the two handlers above, except that no title is
            // set.
            id_video_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.SEARCHLIST_COMPLEX_LIST_VIDEO_CLICK,mword+"-"+channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getPlayUrl());
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(true);
                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            // A View keeps only one click listener, so this empty handler replaces whatever a
            // recycled view had. Share taps do nothing on this layout.
            id_tab_share_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }



    /**
     * 单图预览
     */
    public class Sigle_Grape_ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Root of the row, kept so update can attach the row's click handler to it.
         */
        private View view;

        private TextView id_airtcle_tv;

        private TextView id_airtcle_trans_tv;
        private TextView id_airtcle_scene_title;
        //图片
        private AspectRatioDivImageView only_ondimgid;
        //标题
        private TextView herbage_collection_title_TvId;
        //type
        private TextView herbage_collection_type_TvId;
        //内容
        private TextView herbage_conection_subtitle_TvId;
        //时间
        private TextView herbage_conection_time_TvId;
        /**
         * AutoLayout scaling is applied before the child views are looked up, once per created
         * row.
         */
        public Sigle_Grape_ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.view=itemView;
            AutoUtils.auto(itemView);
            only_ondimgid=(AspectRatioDivImageView)itemView.findViewById(R.id.only_ondimgid);
            herbage_collection_title_TvId=(TextView)itemView.findViewById(R.id.herbage_collection_title_tvid);
            herbage_collection_type_TvId=(TextView)itemView.findViewById(R.id.herbage_collection_type_tvid);
            herbage_conection_subtitle_TvId=(TextView)itemView.findViewById(R.id.herbage_conection_subtitle_tvid);
            id_airtcle_tv=(TextView)itemView.findViewById(R.id.id_airtcle_tv);
            id_airtcle_trans_tv=(TextView)itemView.findViewById(R.id.id_airtcle_trans_tv);
            id_airtcle_scene_title = (TextView) itemView.findViewById(R.id.id_airtcle_scene_title);
        }
        /**
         * The concatenation with "" makes the article-id tag a String whatever type getArticleId
         * returns. Trace info and scene id are stored as returned.
         */
        public void  update(final int position){
            id_airtcle_tv.setTag(channeltablist.get(position).getArticleId()+"");
            id_airtcle_trans_tv.setTag(channeltablist.get(position).getTranceInfo());
            id_airtcle_scene_title.setTag(channeltablist.get(position).getSceneId());

            // Loads only the first cover, and only when the list exists and is not empty.
            // Placeholder and error both fall back to the standard default background.
            if(channeltablist.get(position).getCoverList()!=null&&channeltablist.get(position).getCoverList().size()>=1){
                DrawableTypeRequest<String> coverRequest = Glide.with(context).load(channeltablist.get(position).getCoverList().get(0));
                coverRequest.crossFade();
                coverRequest.placeholder(R.drawable.default_stand_bg);
                coverRequest.error(R.drawable.default_stand_bg);
                coverRequest.into(only_ondimgid);
            }
            // Same highlight normalization as the video rows. An empty title clears the text so a
            // recycled row does not keep old text.
            if(!TextUtils.isEmpty(channeltablist.get(position).getTitle())){
                String title=channeltablist.get(position).getTitle();
                String replaceString = title.replaceAll("</font color='#638FF8'>","</font>");
                herbage_collection_title_TvId.setText(Html.fromHtml(replaceString));
            }else {
                herbage_collection_title_TvId.setText("");
            }

            // The name goes through Html2Text, so a null name shows as "" instead of throwing.
            if(channeltablist.get(position).getPublishUser()!=null){
                String adapter_content = Html2Text(channeltablist.get(position).getPublishUser().getName());
                herbage_conection_subtitle_TvId.setText(adapter_content);
            }
            // The label is shown only when both text and color exist. Its background must be a
            // GradientDrawable for the cast, and it gets a 1-pixel stroke in the tag color.
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name it knows, and throws
            // IllegalArgumentException on anything else.
            if(!TextUtils.isEmpty(channeltablist.get(position).getArticleTag())&&!TextUtils.isEmpty(channeltablist.get(position).getTagColor())){
                herbage_collection_type_TvId.setVisibility(View.VISIBLE);
                GradientDrawable gd = (GradientDrawable) herbage_collection_type_TvId.getBackground();
                gd.setStroke(1, Color.parseColor(channeltablist.get(position).getTagColor()));
                herbage_collection_type_TvId.setTextColor(Color.parseColor(channeltablist.get(position).getTagColor()));
                herbage_collection_type_TvId.setText(channeltablist.get(position).getArticleTag());

            }else {
                herbage_collection_type_TvId.setVisibility(View.GONE);
            }

            // Replaces any earlier click listener on the recycled row with one that does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }
    }

    /**
     * 多图布局
     */
    public class Multiple_Graphs_ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three images of a multi-image article, filled in order from entries 0, 1 and 2 of
         * the cover list.
         */
        private AspectRatioDivImageView mHCimgone;
        private AspectRatioDivImageView mHCimgtwo;
        private AspectRatioDivImageView mHCimgthree;
        //标题
        private TextView herbage_collection_title_TvId;
        //type
        private TextView herbage_collection_type_TvId;
        //内容
        private TextView herbage_conection_subtitle_TvId;
        //时间
        private TextView herbage_conection_time_TvId;
        private RelativeLayout tab_herbagecollection_llid;

        private TextView id_airtcle_tv;
        private TextView id_airtcle_trans_tv;
        private TextView id_airtcle_scene_title;

        /**
         * Same AutoLayout step and tag views as the single-image holder, plus the three images and
         * the clickable container.
         */
        public Multiple_Graphs_ViewHolder(@NonNull View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            mHCimgone=(AspectRatioDivImageView)itemView.findViewById(R.id.hcimgone);
            mHCimgtwo=(AspectRatioDivImageView)itemView.findViewById(R.id.hcimgtwo);
            mHCimgthree=(AspectRatioDivImageView)itemView.findViewById(R.id.hcimgthree);
            herbage_collection_title_TvId=(TextView)itemView.findViewById(R.id.herbage_collection_title_tvid);
            herbage_collection_type_TvId=(TextView)itemView.findViewById(R.id.herbage_collection_type_tvid);
            herbage_conection_subtitle_TvId=(TextView)itemView.findViewById(R.id.herbage_conection_subtitle_tvid);
            tab_herbagecollection_llid=(RelativeLayout) itemView.findViewById(R.id.tab_herbagecollection_llid);

            id_airtcle_tv=(TextView)itemView.findViewById(R.id.id_airtcle_tv);
            id_airtcle_trans_tv=(TextView)itemView.findViewById(R.id.id_airtcle_trans_tv);
            id_airtcle_scene_title = (TextView) itemView.findViewById(R.id.id_airtcle_scene_title);

        }
        /**
         * Tags are stored as Strings through concatenation, so a null article id or trace info
         * becomes the text "null".
         */
        public void update(final int position){

            id_airtcle_tv.setTag(""+channeltablist.get(position).getArticleId());
            id_airtcle_trans_tv.setTag(""+channeltablist.get(position).getTranceInfo());
            id_airtcle_scene_title.setTag(channeltablist.get(position).getSceneId());


            // Multi-image items must have a non-null cover list, since size() is called on it
            // directly. With at least three entries, the first three are loaded with a
            // GlideRoundTransform built with 5. With fewer entries no image load is issued.
            if(channeltablist.get(position).getCoverList().size()>=3){
                DrawableTypeRequest<String> firstRequest = Glide.with(context).load(channeltablist.get(position).getCoverList().get(0));
                firstRequest.crossFade();
                firstRequest.placeholder(R.drawable.default_stand_bg);
                firstRequest.error(R.drawable.default_stand_bg);
                firstRequest.transform(new GlideRoundTransform(context,5));
                firstRequest.into(mHCimgone);
                DrawableTypeRequest<String> secondRequest = Glide.with(context).load(channeltablist.get(position).getCoverList().get(1));
                secondRequest.crossFade();
                secondRequest.placeholder(R.drawable.default_stand_bg);
                secondRequest.error(R.drawable.default_stand_bg);
                secondRequest.transform(new GlideRoundTransform(context,5));
                secondRequest.into(mHCimgtwo);
                DrawableTypeRequest<String> thirdRequest = Glide.with(context).load(channeltablist.get(position).getCoverList().get(2));
                thirdRequest.crossFade();
                thirdRequest.placeholder(R.drawable.default_stand_bg);
                thirdRequest.error(R.drawable.default_stand_bg);
                thirdRequest.transform(new GlideRoundTransform(context,5));
                thirdRequest.into(mHCimgthree);
            }
            // The title, the publisher name, the tag label and the click handler are all bound
            // only inside this branch. An item with an empty title leaves every one of them as the
            // recycled row last had it.
            if(!TextUtils.isEmpty(channeltablist.get(position).getTitle())){
                String title=channeltablist.get(position).getTitle();
                String replaceString = title.replaceAll("</font color='#638FF8'>","</font>");
                herbage_collection_title_TvId.setText(Html.fromHtml(replaceString));

                if(channeltablist.get(position).getPublishUser()!=null){
                    String content = Html2Text(channeltablist.get(position).getPublishUser().getName());
                    herbage_conection_subtitle_TvId.setText(content);
                }

                // Same label rule as the single-image row: both tag text and color are needed, the
                // background is cast to GradientDrawable, and the color string must be one
                // Color.parseColor accepts.
                if(!TextUtils.isEmpty(channeltablist.get(position).getArticleTag())&&!TextUtils.isEmpty(channeltablist.get(position).getTagColor())){
                    herbage_collection_type_TvId.setVisibility(View.VISIBLE);
                    GradientDrawable gd = (GradientDrawable) herbage_collection_type_TvId.getBackground();
                    gd.setStroke(1, Color.parseColor(channeltablist.get(position).getTagColor()));
                    herbage_collection_type_TvId.setTextColor(Color.parseColor(channeltablist.get(position).getTagColor()));
                    herbage_collection_type_TvId.setText(channeltablist.get(position).getArticleTag());

                }else {
                    herbage_collection_type_TvId.setVisibility(View.GONE);
                }
                // A View keeps one click listener, so this empty one replaces any earlier listener
                // on the recycled container.
                tab_herbagecollection_llid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
    }

    /**
     * Can be set or replaced at any time, because the share handler reads this field when it
     * fires, not when the row is bound.
     */
    public void setShareOnClickListener(ShareOnClickListener shareOnClickListener) {
        this.shareOnClickListener = shareOnClickListener;
    }

    /**
     * Empties the held list and then copies the new items into that same list object, so the
     * caller's original list changes too. If the argument is that same list, clear empties it
     * first and the adapter ends up with no rows. notifyDataSetChanged then rebinds every visible
     * row.
     */
    public void updateData(List<SearchComprehensiveInfo.DataBean.VideoBean> channeltablist) {
        this.channeltablist.clear();
        this.channeltablist.addAll(channeltablist);
        notifyDataSetChanged();
    }
}

/*
 * Binds search-result videos into a RecyclerView as one of two row kinds, chosen per item by its
 * video type: a wide row with an inline player, and a muted vertical row over a blurred copy of
 * its cover. Both holders read the adapter's list channeltablist by position. updateData and
 * appendData must change that list so that their notify calls match what the holders read. Binding
 * a row queues a preload of its video, sets up the player and autostarts row 0. It then fills
 * author, play count, title and duration. Clicks report events tagged with mword and open the
 * detail flow through Utils.toAbTest, and share taps go to an optional ShareOnClickListener with
 * the row position.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.norlavio.cheersmall.ui.search.entity.SearchVideoInfo;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.videocache.PreloadManager;
import com.norlavio.cheersmall.utils.videocache.ProxyVideoCacheManager;
import com.norlavio.cheersmall.view.aspect.AspectRatioVideoRelativeLayout;
import com.norlavio.net.util.DataCache;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VideoSearchTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for Glide requests, resources, preloading and event reports; when it is an Activity,
     * both update methods check it for destruction before loading anything.
     */
    private Context context;

    /**
     * The constructor keeps the caller's list reference rather than a copy, so updateData's clear
     * and addAll change the caller's list too; every holder reads its item from here by position.
     */
    private List<SearchVideoInfo.DataBean.VideoBean> channeltablist;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Set through SetWord; click reports prefix it to the video id as word-id, so "cat" and id 123
     * give "cat-123", and an unset word reads as "null-123" by string concatenation.
     */
    public String mword;

    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder; both
     * methods read whatever these public fields hold when called, so the two stay in step only
     * while the fields are unchanged.
     */
    public int SEARCH_VIDEO_TYPE = 0;
    public int SEARCH_SMAILVIDEO_TYPE = 1;

    public VideoSearchTwoAdapter(Context mcontext, List<SearchVideoInfo.DataBean.VideoBean> list, LinearLayoutManager updateVideoStatuslinearLayoutManager) {
        this.context = mcontext;
        this.channeltablist = list;
        this.linearLayoutManager = updateVideoStatuslinearLayoutManager;
    }

    public void SetWord(String word) {
        this.mword = word;
    }

    /**
     * 刷新列表
     */
    public void updateData(List<SearchVideoInfo.DataBean.VideoBean> viewpagerListBeans) {
        // Replaces the contents in place and redraws every row; an empty input leaves the list
        // empty and getItemCount returns 0.
        channeltablist.clear();
        channeltablist.addAll(viewpagerListBeans);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void appendData(List<SearchVideoInfo.DataBean.VideoBean> viewpagerListBeans) {
        // The old size is the first new index: with 10 rows and 5 appended, rows 10 to 14 are
        // reported inserted, so rows already on screen are not rebound.
        int position = channeltablist.size();
        channeltablist.addAll(viewpagerListBeans);
        notifyItemRangeInserted(position, viewpagerListBeans.size());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (channeltablist != null && channeltablist.size() > 0) {
            return channeltablist.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // "0" maps to the wide row and "1" to the vertical row; a null, empty or other type falls
        // through to the base adapter's default of 0, which equals SEARCH_VIDEO_TYPE while it
        // keeps its initial value, so such items also get the wide layout.
        if (!TextUtils.isEmpty(channeltablist.get(position).getVideoType())) {
            if (channeltablist.get(position).getVideoType().equals("0")) {
                return SEARCH_VIDEO_TYPE;
            }
            else if (channeltablist.get(position).getVideoType().equals("1")) {
                return SEARCH_SMAILVIDEO_TYPE;
            }
        }
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vholder, final int position) {
        // Dispatches by holder class, which onCreateViewHolder chose from the view type; any other
        // holder is left unbound.
        if (vholder instanceof VideoViewHolder) {
            ((VideoViewHolder) vholder).update(position);
        }
        else if (vholder instanceof Video_List_ViewHolder) {
            ((Video_List_ViewHolder) vholder).update(position);
        }

    }

    /**
     * 返回相应的holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type inflates its own layout without attaching it to parent, as RecyclerView
        // requires; a type matching neither field returns null.
        if (viewType == SEARCH_VIDEO_TYPE) {
            // The holder is also set as the view's tag.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tab_item_comprehensive, parent, false);
            VideoViewHolder holder = new VideoViewHolder(view);
            view.setTag(holder);
            return holder;
        }
        else if (viewType == SEARCH_SMAILVIDEO_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tab_item_smail_video, parent, false);
            Video_List_ViewHolder holder = new Video_List_ViewHolder(view);
            view.setTag(holder);
            return holder;
        }
        return null;
    }


    /**
     * Strips markup in three passes: script blocks with their content, then style blocks with
     * their content, then any remaining tags. It then removes double spaces, newlines and tabs and
     * trims, so "<b>A  B</b>\n" becomes "AB". Any exception, as from null input, leaves the empty
     * initial result.
     */
    public  static String Html2Text(String inputString) {
        String htmlStr = inputString; // 含html标签的字符串
        String textStr = "";
        java.util.regex.Pattern p_script;
        java.util.regex.Matcher m_script;
        java.util.regex.Pattern p_style;
        java.util.regex.Matcher m_style;
        java.util.regex.Pattern p_html;
        java.util.regex.Matcher m_html;

        try {
            String regEx_script = "<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>"; // 定义script的正则表达式
            String regEx_style = "<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>"; // 定义style的正则表达式
            String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式
            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll(""); // 过滤script标签

            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll(""); // 过滤style标签

            p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            m_html = p_html.matcher(htmlStr);
            htmlStr = m_html.replaceAll(""); // 过滤html标签

            // Each pair of spaces is removed, so two spaces vanish and three shrink to one; single
            // spaces between words stay.
            textStr = htmlStr.replace("  ", "").replace("\n", "").replace("\t", "");
            textStr = textStr.trim();


        } catch (Exception e) {
            // 出错时返回空字符串
        }
        return textStr;// 返回文本字符串
    }

    /**
     * Removes all whitespace and returns "" for null, so "a b\nc" becomes "abc"; the \s* branch
     * also matches empty strings, which are replaced with nothing and so change nothing.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * Wide row: an inline player with stretched cover, round author avatar with play count,
     * highlighted title, duration badge and share icon.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        HomeTabJzVideoView videoplayer;
        LinearLayout id_video_rl;
        AspectRatioVideoRelativeLayout id_aspectratio_rl;
        private RelativeLayout id_video_cover_rl;
        private ImageView id_publish_im;
        private ImageView id_im_collection;
        private TextView id_collection_tv;
        private TextView id_des_tv;
        private TextView id_title_tv;
        private RelativeLayout id_tab_share_rl;
        private final TextView id_video_tag_tv;
        private final TextView id_tranc_tag_tv;
        private final TextView id_scene_tag_tv;
        private final TextView id_aliyunvideotype_tag_tv;
        private RelativeLayout id_video_lenght_ll;
        private TextView id_video_lenght_tv;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // Applies autolayout scaling to the inflated row before its children are looked up.
            AutoUtils.auto(itemView);
            id_aspectratio_rl = (AspectRatioVideoRelativeLayout) itemView.findViewById(R.id.id_aspectratio_rl);
            videoplayer = (HomeTabJzVideoView) itemView.findViewById(R.id.videoplayer);
            id_video_rl = (LinearLayout) itemView.findViewById(R.id.id_video_rl);
            id_des_tv = (TextView) itemView.findViewById(R.id.id_des_tv);
            id_title_tv = (TextView) itemView.findViewById(R.id.id_title_tv);
            id_publish_im= (ImageView) itemView.findViewById(R.id.id_publish_im);
            id_tab_share_rl= (RelativeLayout) itemView.findViewById(R.id.id_tab_share_rl);
            // The cover container is found by id_video_cover_ll but kept in id_video_cover_rl.
            id_video_cover_rl= (RelativeLayout) itemView.findViewById(R.id.id_video_cover_ll);

            // These views carry per-item ids as tags; update stores "" in place of null or empty
            // values, so a tag read back is never null.
            id_video_tag_tv= (TextView) itemView.findViewById(R.id.id_video_tag_tv);
            id_tranc_tag_tv= (TextView) itemView.findViewById(R.id.id_tranc_tag_tv);
            id_scene_tag_tv= (TextView) itemView.findViewById(R.id.id_scene_tag_tv);

            id_video_lenght_tv= (TextView) itemView.findViewById(R.id.id_video_lenght_tv);
            id_video_lenght_ll= (RelativeLayout) itemView.findViewById(R.id.id_video_lenght_ll);
            id_aliyunvideotype_tag_tv= (TextView) itemView.findViewById(R.id.id_aliyunvideotype_tag_tv);
        }

        /**
         * The player and click callbacks capture this bound position and look the item up again
         * when they fire; appendData only adds after the end and updateData rebinds every row, so
         * the index still names the same item.
         */
        public void update(final int position) {
            // Tags are written before the destroyed check, so they stay current even when the rest
            // of the bind is skipped.
            id_video_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getVideoId()) ? "" : channeltablist.get(position).getVideoId());
            id_tranc_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getTranceInfo()) ? "" : channeltablist.get(position).getTranceInfo());
            id_scene_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getSceneId()) ? "" : channeltablist.get(position).getSceneId());
            id_aliyunvideotype_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getAliyunVideoType()) ? "" : channeltablist.get(position).getAliyunVideoType());
            // 页面已销毁时不再继续加载: as in the small-video row, a row bound after its Activity is
            // destroyed keeps only its tags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
            }
            // Preloads only when the network type is reported as "Wifi" or the stored fourg flag
            // is true, which is its default when unset, and only for a non-empty URL; the row
            // position is passed with the URL.
            String nettype = NetUtils.getNetworkType();
            if (TextUtils.equals(nettype, "Wifi") || DataCache.AppFlagStore.getInstance().getBoolean("fourg", true)) {
                if (!TextUtils.isEmpty(channeltablist.get(position).getVideoUrl())) {
                    PreloadManager.getInstance(context).addPreloadTask(channeltablist.get(position).getVideoUrl(), position);
                }
            }
            // FIT_XY stretches the cover to fill the player frame regardless of its aspect ratio.
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            DrawableTypeRequest<String> coverRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            coverRequest.placeholder(R.drawable.default_stand_bg);
            coverRequest.into(videoplayer.thumbImageView);
            // The wide row plays the item's raw URL, while the vertical row goes through the cache
            // proxy; only row 0 starts on bind, and the others stay idle until started.
            videoplayer.setUp(channeltablist.get(position).getVideoUrl(), "", 1);
            if (position == 0) {
                videoplayer.startVideo(true);
            }
            // The player callbacks toggle the duration badge: hidden while loading and while
            // progress is reported, shown again on each play-position report, which also logs the
            // position against the video id.
            videoplayer.setOnLoadingVisibleListener(new HomeTabJzVideoView.OnLoadingVisibleListener() {
                @Override
                public void onVisible(int visibility) {
                    if (visibility == View.VISIBLE) {
                        id_video_lenght_ll.setVisibility(View.GONE);
                    }
                }
            });
            videoplayer.setOnProgress(new HomeTabJzVideoView.OnProgress() {
                @Override
                public void OnProgress(long progress) {
                    id_video_lenght_ll.setVisibility(View.GONE);
                }
            });
            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {
                @Override
                public void onPosition(long playPosition, long duration) {
                    id_video_lenght_ll.setVisibility(View.VISIBLE);
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_shichang_click", channeltablist.get(position).getVideoId() + "-" + playPosition);
                }
            });
            videoplayer.setOnViewStartButtonClickListener(new HomeTabJzVideoView.OnViewStartButtonClickListener() {
                @Override
                public void onClick() {
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_click", channeltablist.get(position).getVideoId());
                }
            });

            // With an author, the avatar is loaded round with a default image as placeholder and
            // on error, and the line becomes name, a dot, then the formatted play count and 次播放;
            // the name goes through Html2Text so markup in it is not shown.
            if (channeltablist.get(position).getPublishUser() != null) {
//                头像设置
                DrawableTypeRequest<String> headRequest = Glide.with(context).load(channeltablist.get(position).getPublishUser().getThumbHeadImg());
                headRequest.crossFade();
                headRequest.placeholder(R.drawable.head_default);
                headRequest.error(context.getResources().getDrawable(R.drawable.head_default));
                headRequest.transform(new GlideCircleTransform(context));
                headRequest.into(id_publish_im);
                if (!TextUtils.isEmpty(channeltablist.get(position).getPublishUser().getName())) {
                    String playNum = Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum())) + "次播放";
                    String authorName = Html2Text(channeltablist.get(position).getPublishUser().getName());
                    id_des_tv.setText(authorName + "·" + playNum);
                }
            } else {
                // Without an author, clearing the Glide request and the drawable keeps a recycled
                // row from showing the previous item's avatar, and the line falls back to the play
                // count alone.
                Glide.clear(id_publish_im);
                id_publish_im.setImageDrawable(null);
                String playNum = Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum())) + "次播放";
                id_des_tv.setText(playNum);
            }
            if (!TextUtils.isEmpty(channeltablist.get(position).getTitle())) {
                // Rewrites the closing tag that repeats the colour attribute into a plain </font>,
                // so Html.fromHtml ends the highlighted span where the title means it to.
                String title = channeltablist.get(position).getTitle().replaceAll("</font color='#638FF8'>", "</font>");
                id_title_tv.setText(Html.fromHtml(title));
            }
            // The duration text is shown as given; an empty duration hides the badge so a recycled
            // row does not keep the previous item's length.
            if (!TextUtils.isEmpty(channeltablist.get(position).getDuration())) {
                id_video_lenght_ll.setVisibility(View.VISIBLE);
                id_video_lenght_tv.setText(channeltablist.get(position).getDuration());
            }else  {
                id_video_lenght_ll.setVisibility(View.GONE);
            }

            // A cover click reports the search word with the id, then the id alone, and opens the
            // detail flow with the item's ids, URL, cover and type. Unlike the two handlers below,
            // it passes no title and leaves the vertical flag unset.
            id_video_cover_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "searchlist_video_list_click", mword +  "-" + channeltablist.get(position).getVideoId());
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });
            // Badge and row-body clicks report the same two events in the opposite order and open
            // the detail flow with the title added and the vertical flag false.
            id_video_lenght_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());
                    Utils.reqesutReportAgent(context, "searchlist_video_list_click", mword +  "-" + channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setTitle(channeltablist.get(position).getTitle());
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(false);

                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });
            id_video_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());
                    Utils.reqesutReportAgent(context, "searchlist_video_list_click", mword +  "-" + channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setTitle(channeltablist.get(position).getTitle());
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(false);

                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });
            // A share tap does nothing, not even the report, until setShareOnClickListener has
            // supplied a listener; the listener receives the bound position.
            id_tab_share_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareOnClickListener != null) {
                        LogUtil2.logWarn("调取分享界面");
                        Utils.reqesutReportAgent(context, "search_detail_videowindow_more_icon_click", channeltablist.get(position).getVideoId());
                        shareOnClickListener.shareOnClick(position);
                    }
                }
            });
        }
    }

    /**
     * Vertical row: a muted player over a blurred copy of its cover, with the same author, title,
     * duration and share bindings as the wide row.
     */
    public class Video_List_ViewHolder extends RecyclerView.ViewHolder {
        HomeTabJzVideoView videoplayer;
        LinearLayout id_video_rl;
        RelativeLayout id_aspectratio_rl;
        private View view;
        private ImageView id_publish_im;
        private ImageView id_im_collection;
        private TextView id_collection_tv;
        private TextView id_publish_name_tv;
        private TextView id_fans_number_tv;
        private RelativeLayout id_tab_share_rl;
        private final TextView id_video_tag_tv;
        private final TextView id_tranc_tag_tv;
        private final TextView id_scene_tag_tv;
        private TextView id_video_lenght_tv;
        private RelativeLayout id_video_lenght_ll;
        private RelativeLayout id_video_cover_ll;
        private RelativeLayout id_video_cover_rl;

        public Video_List_ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            view = view;
            id_aspectratio_rl = (RelativeLayout) itemView.findViewById(R.id.id_aspectratio_rl);
            videoplayer = (HomeTabJzVideoView) itemView.findViewById(R.id.videoplayer);
            // This layout reuses id_des_tv for the author line and id_title_tv for the title, so
            // these field names do not match their ids.
            id_publish_name_tv = (TextView) itemView.findViewById(R.id.id_des_tv);
            id_fans_number_tv = (TextView) itemView.findViewById(R.id.id_title_tv);
            id_video_rl = (LinearLayout) itemView.findViewById(R.id.id_video_rl);
            id_publish_im = (ImageView) itemView.findViewById(R.id.id_publish_im);
            id_tab_share_rl = (RelativeLayout) itemView.findViewById(R.id.id_tab_share_rl);
            id_video_tag_tv= (TextView) itemView.findViewById(R.id.id_video_tag_tv);
            id_tranc_tag_tv= (TextView) itemView.findViewById(R.id.id_tranc_tag_tv);
            id_scene_tag_tv= (TextView) itemView.findViewById(R.id.id_scene_tag_tv);
            id_video_lenght_tv= (TextView) itemView.findViewById(R.id.id_video_lenght_tv);
            id_video_lenght_ll= (RelativeLayout) itemView.findViewById(R.id.id_video_lenght_ll);
            id_video_cover_ll= (RelativeLayout) itemView.findViewById(R.id.id_video_cover_ll);
        }

        /**
         * Binds like the wide row, except that the thumbnail background is also set before the
         * destroyed check, and the cover is loaded before the preload instead of after it.
         */
        public void update(final int position) {
            id_video_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getVideoId()) ? "" : channeltablist.get(position).getVideoId());
            id_tranc_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getTranceInfo()) ? "" : channeltablist.get(position).getTranceInfo());
            id_scene_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getSceneId()) ? "" : channeltablist.get(position).getSceneId());
            // Runs before the destroyed check, so even a skipped bind makes the thumbnail
            // background transparent.
            videoplayer.thumbImageView.setBackgroundColor(context.getResources().getColor(R.color.trans_color));

            // 页面已销毁时不再继续加载
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // isDestroyed() exists only from API 17, hence the version check. Returning here
                // skips both cover requests, the preload, the player setup and every listener
                // below, so a row bound after its Activity is destroyed keeps only its tags.
                if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
            }
            DrawableTypeRequest<String> coverRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            coverRequest.placeholder(R.drawable.default_stand_bg);
            coverRequest.into(videoplayer.thumbImageView);

            // The cover is loaded a second time into the backdrop view, which is made visible
            // first. That copy is center-cropped, not animated, and blurred with radius 14 after
            // downsampling by 3.
            videoplayer.id_cover_blurtrans_bg.setVisibility(View.VISIBLE);
            DrawableTypeRequest<String> blurRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            blurRequest.dontAnimate();
            blurRequest.centerCrop();
            blurRequest.bitmapTransform(new BlurTransformation(context, 14, 3));
            blurRequest.into(videoplayer.id_cover_blurtrans_bg);

            String nettype = NetUtils.getNetworkType();
            if (TextUtils.equals(nettype, "Wifi") || DataCache.AppFlagStore.getInstance().getBoolean("fourg", true)) {
                if (!TextUtils.isEmpty(channeltablist.get(position).getVideoUrl())) {
                    PreloadManager.getInstance(context).addPreloadTask(channeltablist.get(position).getVideoUrl(), position);
                }
            }
            // Vertical rows start muted, play the URL the cache proxy returns for the item's video
            // URL, and hide the fullscreen button; as in the wide row, only row 0 starts on bind.
            videoplayer.setMute(true);//静音
            String proxyUrl = ProxyVideoCacheManager.getProxy(context).getProxyUrl(channeltablist.get(position).getVideoUrl());
            videoplayer.setUp(proxyUrl, "", 1);
            videoplayer.setFullScreenVisible(View.GONE);
            if (position == 0) {
                videoplayer.startVideo(true);
            }

            videoplayer.setOnLoadingVisibleListener(new HomeTabJzVideoView.OnLoadingVisibleListener() {
                @Override
                public void onVisible(int visibility) {
                    if (visibility == View.VISIBLE) {
                        id_video_lenght_ll.setVisibility(View.GONE);
                    }
                }
            });

            videoplayer.setOnProgress(new HomeTabJzVideoView.OnProgress() {
                @Override
                public void OnProgress(long progress) {
                    id_video_lenght_ll.setVisibility(View.GONE);
                }
            });
            videoplayer.setOnPlayPositoinListener(new HomeTabJzVideoView.OnPlayPositoinListener() {
                @Override
                public void onPosition(long playPosition, long duration) {
                    id_video_lenght_ll.setVisibility(View.VISIBLE);
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_shichang_click", channeltablist.get(position).getVideoId() + "-" + playPosition);
                }
            });
            // Clicking the player frame reports the search word with the id, then the id alone,
            // and opens the detail flow with the title and the vertical flag true.
            id_aspectratio_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "searchlist_video_list_click", mword +  "-" + channeltablist.get(position).getVideoId());
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setTitle(channeltablist.get(position).getTitle());
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(true);

                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            // Author handling matches the wide row, writing into the reused id_des_tv view.
            if (channeltablist.get(position).getPublishUser() != null) {
//                头像设置
                DrawableTypeRequest<String> headRequest = Glide.with(context).load(channeltablist.get(position).getPublishUser().getThumbHeadImg());
                headRequest.crossFade();
                headRequest.placeholder(R.drawable.head_default);
                headRequest.error(context.getResources().getDrawable(R.drawable.head_default));
                headRequest.transform(new GlideCircleTransform(context));
                headRequest.into(id_publish_im);
                if (!TextUtils.isEmpty(channeltablist.get(position).getPublishUser().getName())) {
                    String playNum = Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum())) + "次播放";
                    String authorName = Html2Text(channeltablist.get(position).getPublishUser().getName());
                    id_publish_name_tv.setText(authorName + "·" + playNum);
                }
            } else {
                Glide.clear(id_publish_im);
                id_publish_im.setImageDrawable(null);
                String playNum = Utils.getVideoPlayNumber(String.valueOf(channeltablist.get(position).getPlayNum())) + "次播放";
                id_publish_name_tv.setText(playNum);
            }
            // Same highlight-tag rewrite as the wide row, shown in the view held as
            // id_fans_number_tv.
            if (!TextUtils.isEmpty(channeltablist.get(position).getTitle())) {
                String title = channeltablist.get(position).getTitle().replaceAll("</font color='#638FF8'>", "</font>");
                id_fans_number_tv.setText(Html.fromHtml(title));
            }
            if (!TextUtils.isEmpty(channeltablist.get(position).getDuration())) {
                id_video_lenght_ll.setVisibility(View.VISIBLE);
                id_video_lenght_tv.setText(channeltablist.get(position).getDuration());
            }else  {
                id_video_lenght_ll.setVisibility(View.GONE);
            }
            // Cover-container and row-body clicks report and launch exactly as the frame click
            // does, also with the vertical flag true.
            id_video_cover_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "searchlist_video_list_click", mword +  "-" + channeltablist.get(position).getVideoId());
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setTitle(channeltablist.get(position).getTitle());
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(true);

                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });
            id_video_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "searchlist_video_list_click", mword +  "-" + channeltablist.get(position).getVideoId());
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setPlayUrl(channeltablist.get(position).getVideoUrl());
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    abTestParamBean.setCover(channeltablist.get(position).getCover());
                    abTestParamBean.setTitle(channeltablist.get(position).getTitle());
                    abTestParamBean.setGoodVideo(1);
                    abTestParamBean.setVideo_vertical(true);

                    abTestParamBean.setAliyunVideoType(channeltablist.get(position).getAliyunVideoType());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });
            // Same listener gate as the wide row's share icon, without its log line.
            id_tab_share_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareOnClickListener != null) {
                        Utils.reqesutReportAgent(context, "search_detail_videowindow_more_icon_click", channeltablist.get(position).getVideoId());
                        shareOnClickListener.shareOnClick(position);
                    }
                }
            });

        }

    }
    /**
     * Callback for share taps in either row kind; postion is the adapter position the tapped row
     * was bound with.
     */
    public interface ShareOnClickListener {
        void shareOnClick(int postion);
    }

    /**
     * Null until set; while it is null, share taps in both row kinds are ignored.
     */
    private ShareOnClickListener shareOnClickListener;

    public void setShareOnClickListener(ShareOnClickListener shareOnClickListener) {
        this.shareOnClickListener = shareOnClickListener;
    }
}
